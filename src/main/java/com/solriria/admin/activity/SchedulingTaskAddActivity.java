package com.solriria.admin.activity;

import android.content.Intent;

import com.work.api.open.model.client.OpenDriver;

/**
 * Opened by SchedulingTaskAdapter to add a scheduling, or to edit one by its id; what it shows lies
 * outside this code.
 */
public class SchedulingTaskAddActivity extends BaseActivity {

    public static void launcherAddTask(BaseActivity activity, OpenDriver driver, String date) {
        activity.startActivityForResult(new Intent(activity, SchedulingTaskAddActivity.class)
                .putExtra(OpenDriver.class.getSimpleName(), driver)
                .putExtra("date", date), 0);
    }
}
