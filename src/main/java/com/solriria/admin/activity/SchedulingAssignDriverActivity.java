package com.solriria.admin.activity;

import android.content.Intent;

/**
 * Opened by SchedulingTaskAdapter to assign a driver to a scheduling; what it shows lies outside this code.
 */
public class SchedulingAssignDriverActivity extends BaseActivity {

    public static void launcherAssignDriver(BaseActivity activity, String id, String startDate, String startTime,
                                            String endDate, String endTime, int orderType) {
        activity.startActivityForResult(new Intent(activity, SchedulingAssignDriverActivity.class)
                .putExtra(SchedulingAssignDriverActivity.class.getSimpleName(), id)
                .putExtra("startDate", startDate)
                .putExtra("startTime", startTime)
                .putExtra("endDate", endDate)
                .putExtra("endTime", endTime)
                .putExtra("orderType", orderType), 0);
    }
}
