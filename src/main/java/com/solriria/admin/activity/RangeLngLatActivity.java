package com.solriria.admin.activity;

import android.content.Intent;

/**
 * Opened by SchedulingTaskAdapter to view a completed task's path; what it shows lies outside this code.
 */
public class RangeLngLatActivity extends BaseActivity {

    public static void launcherRangeLngLat(BaseActivity activity, String id, double lng, double lat, boolean editable) {
        activity.startActivityForResult(new Intent(activity, RangeLngLatActivity.class)
                .putExtra(RangeLngLatActivity.class.getSimpleName(), id)
                .putExtra("lng", lng)
                .putExtra("lat", lat)
                .putExtra("editable", editable), 0);
    }
}
