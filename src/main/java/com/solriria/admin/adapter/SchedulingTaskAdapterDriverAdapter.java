/*
 * Lists the drivers of a scheduling row by name and phone. Two flags set by the caller decide
 * whether the plate and the cargo task status label show. getCargoStatus maps a status code to
 * that label's string resource and can also be used on its own.
 */
package com.solriria.admin.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solriria.admin.R;
import com.work.api.open.model.client.OpenDriver;

import java.util.List;

public class SchedulingTaskAdapterDriverAdapter extends BaseQuickAdapter<OpenDriver, BaseViewHolder> {

    private boolean isCargo;
    private boolean isTaskStatus;

    public SchedulingTaskAdapterDriverAdapter(List<OpenDriver> data) {
        super(R.layout.adapter_task_scheduling_driver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenDriver item) {
        helper.setText(R.id.driver_name, item.getDriverName());
        helper.setText(R.id.driver_phone, item.getDriverPhone());
        // Cargo rows carry no vehicle, so the plate is left out.
        helper.setText(R.id.plate_no, item.getPlateNo());
        helper.getView(R.id.plate_no).setVisibility(isCargo ? View.GONE : View.VISIBLE);
        helper.setText(R.id.task_status, getCargoStatus(item.getTaskStatus()));
        // Hidden unless setTaskStatus(true) was called; the label text is set either way.
        helper.getView(R.id.task_status).setVisibility(isTaskStatus ? View.VISIBLE : View.GONE);
    }

    /**
     * The flags take effect on the next bind, so set them before the rows are shown.
     */
    public void setCargo(boolean cargo) {
        isCargo = cargo;
    }

    public void setTaskStatus(boolean taskStatus) {
        isTaskStatus = taskStatus;
    }

    /**
     * The label of a cargo task status: 1 to notify, 2 notified, 8 completed, any other in progress.
     */
    public static int getCargoStatus(int taskStatus) {
        // For example, 4 and 0 both give text_cargo_status_other.
        switch (taskStatus) {
            case 1:
                return R.string.text_cargo_status_1;
            case 2:
                return R.string.text_cargo_status_2;
            case 8:
                return R.string.text_cargo_status_8;
            default:
                return R.string.text_cargo_status_other;
        }
    }
}
