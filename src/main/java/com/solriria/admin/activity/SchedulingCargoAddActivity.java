package com.solriria.admin.activity;

/**
 * Opened by SchedulingTaskAdapter with a row's id; what it shows lies outside this code.
 */
public class SchedulingCargoAddActivity extends BaseActivity {
}
