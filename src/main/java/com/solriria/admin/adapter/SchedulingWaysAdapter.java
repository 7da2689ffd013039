/*
 * Lists a route's stop names, pairing each with the arrival date and time at the same index in two
 * lists set apart from the data; the date is shown as month and day through DateUtil.
 */
package com.solriria.admin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solriria.admin.R;
import com.solriria.admin.utils.DateUtil;

import java.util.List;

public class SchedulingWaysAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> mArrDates;
    private List<String> mArrTimes;

    public SchedulingWaysAdapter(List<String> waysNames) {
        super(R.layout.adapter_scheduling_ways, waysNames);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The arrival date and time of a stop stand at its own index; a short list leaves them blank.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        helper.setText(R.id.ways_name, item);
        helper.setText(R.id.arr_date, DateUtil.getMM_dd(getAt(mArrDates, position)));
        helper.setText(R.id.arr_time, getAt(mArrTimes, position));
    }

    private static String getAt(List<String> list, int position) {
        // For stops 0 and 1 with an arrival list of size 1, stop 1 gets an empty string.
        return list != null && position < list.size() ? list.get(position) : "";
    }

    public void setArrDates(List<String> arrDates) {
        mArrDates = arrDates;
    }

    public void setArrTimes(List<String> arrTimes) {
        mArrTimes = arrTimes;
    }
}
