/*
 * Lists a board's schedulings as start and end time and stop, with setDate supplying the board's
 * day so that getTime can prefix times on other days with their month and day.
 */
package com.solriria.admin.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solriria.admin.R;
import com.solriria.admin.utils.DateUtil;
import com.work.api.open.model.client.OpenScheduling;

import java.util.List;

public class SchedulingItemAdapter extends BaseQuickAdapter<OpenScheduling, BaseViewHolder> {

    private String mDate;

    public SchedulingItemAdapter(List<OpenScheduling> data) {
        super(R.layout.adapter_scheduling_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenScheduling item) {
        helper.setText(R.id.s_time, getTime(item.getStartDate(), item.getStartTime()));
        helper.setText(R.id.start_point, item.getStartStop());
        helper.setText(R.id.e_time, getTime(item.getEndDate(), item.getEndTime()));
        helper.setText(R.id.end_point, item.getEndStop());
    }

    /**
     * A time on another day than the board's date has that day's MM-dd before it.
     */
    private String getTime(String date, String time) {
        // With board date 2026-12-16, an end on 2026-12-17 at 10:00 shows as 12-17 10:00, a
        // same-day start shows only 08:00, and no date shows the bare time.
        return TextUtils.isEmpty(date) || date.equals(mDate) ? time : DateUtil.getMM_dd(date) + " " + time;
    }

    public void setDate(String date) {
        mDate = date;
    }
}
