package com.solriria.admin.activity;

import android.content.Intent;

import com.work.api.open.model.client.OpenScheduling;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened by SchedulingTaskAdapter to dispatch goods to drivers or edit a cargo task's drivers; what it
 * shows lies outside this code.
 */
public class SchedulingCargoDriverActivity extends BaseActivity {

    public static void launcherCargoDriver(BaseActivity activity, List<OpenScheduling> goods) {
        activity.startActivityForResult(new Intent(activity, SchedulingCargoDriverActivity.class)
                .putExtra(OpenScheduling.class.getSimpleName(), new ArrayList<>(goods)), 0);
    }

    public static void launcherCargoDriver(BaseActivity activity, String id) {
        activity.startActivityForResult(new Intent(activity, SchedulingCargoDriverActivity.class)
                .putExtra(SchedulingCargoDriverActivity.class.getSimpleName(), id), 0);
    }
}
