/*
 * Binds one RecyclerView list of OpenScheduling records in one of six display modes chosen for the
 * whole adapter, not per item: scheduling tasks, driver rows, vehicle rows, cargo tasks, cargo
 * goods and cargo orders. convert branches on that mode, fills the matching layout, reuses nested
 * driver, route and schedule lists cached on their views, and wires buttons that either open
 * activities or, after a ConfirmDialog, send status requests through Cheoa.getSession() together
 * with the hosting BaseActivity. The cargo-goods mode adds a selection mode: setChecked shows
 * checkboxes and empties the shared selection that getSelectData exposes. setSchedulingItemType
 * and setDate only affect rows bound after they are called, since neither triggers a refresh.
 */
package com.solriria.admin.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solriria.admin.R;
import com.solriria.admin.activity.BaseActivity;
import com.solriria.admin.activity.RangeLngLatActivity;
import com.solriria.admin.activity.SchedulingAssignDriverActivity;
import com.solriria.admin.activity.SchedulingCargoAddActivity;
import com.solriria.admin.activity.SchedulingCargoDriverActivity;
import com.solriria.admin.activity.SchedulingCargoGoodsEditorActivity;
import com.solriria.admin.activity.SchedulingCargoGoodsListActivity;
import com.solriria.admin.activity.SchedulingKnockOffActivity;
import com.solriria.admin.activity.SchedulingTaskAddActivity;
import com.solriria.admin.activity.SchedulingTaskAddKnockOffActivity;
import com.solriria.admin.activity.SchedulingTaskDetailActivity;
import com.solriria.admin.dialog.ConfirmDialog;
import com.solriria.admin.dialog.GoodsSpliceDialog;
import com.solriria.admin.utils.DateUtil;
import com.pull.refresh.divider.HorizontalDividerItemDecoration;
import com.pull.refresh.divider.VerticalDividerItemDecoration;
import com.work.api.open.Cheoa;
import com.work.api.open.model.GetSharePathReq;
import com.work.api.open.model.SetGrabingReq;
import com.work.api.open.model.UpdateStatusReq;
import com.work.api.open.model.client.OpenCustomize;
import com.work.api.open.model.client.OpenDriver;
import com.work.api.open.model.client.OpenExtend;
import com.work.api.open.model.client.OpenScheduling;
import com.work.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Multi-item adapter whose view type comes from one adapter-wide field rather than from each item,
 * so all rows in a list share one layout and one branch of convert.
 */
public class SchedulingTaskAdapter extends BaseMultiItemQuickAdapter<OpenScheduling, BaseViewHolder> {

    /**
     * Display modes; each maps to a layout in the constructor and to one branch of convert. The
     * driver and vehicle modes share a layout and differ only in which fields fill it.
     */
    public static final int SCHEDULING_TYPE = 0;
    public static final int SCHEDULING_DRIVER_TYPE = 1;
    public static final int SCHEDULING_VEHICLE_TYPE = 2;
    public static final int SCHEDULING_CARGO = 3;
    public static final int SCHEDULING_CARGO_GOODS = 4;
    public static final int SCHEDULING_CARGO_ORDER = 5;
    /**
     * Adapter-wide mode returned by getDefItemViewType for every position; defaults to the
     * scheduling layout.
     */
    private int mSchedulingItemType = SCHEDULING_TYPE;
    /**
     * Day key used to pick each driver or vehicle row's schedules out of its per-date map, and
     * passed on when adding a task; null until setDate is called.
     */
    private String mDate;
    /**
     * Selection mode for cargo goods rows: shows the checkboxes and makes the dispatch button
     * toggle them instead of opening dispatch.
     */
    private boolean isChecked;
    /**
     * Host activity used to start activities, show dialogs and the loading indicator, read user
     * settings, and pass along with each network request.
     */
    final BaseActivity mActivity;
    /**
     * A single splice dialog, created on first use and reused for every row, with the tapped row's
     * item set just before each show.
     */
    private GoodsSpliceDialog mGoodsSpliceDialog;
    /**
     * Goods picked in selection mode, shared across all rows; created lazily on the first pick, so
     * it stays null until then.
     */
    private List<OpenScheduling> mSelectData;
    /**
     * Created on the first bind of a goods row; extendView relies on it being set.
     */
    private LayoutInflater mInflater;

    /**
     * Registers one layout per mode; which mode is used is chosen later through
     * setSchedulingItemType.
     */
    public SchedulingTaskAdapter(BaseActivity activity, List<OpenScheduling> data) {
        super(data);
        mActivity = activity;

        addItemType(SCHEDULING_TYPE, R.layout.adapter_task_scheduling);
        addItemType(SCHEDULING_DRIVER_TYPE, R.layout.adapter_task_scheduling_driver_vehicle);
        addItemType(SCHEDULING_VEHICLE_TYPE, R.layout.adapter_task_scheduling_driver_vehicle);
        addItemType(SCHEDULING_CARGO, R.layout.adapter_task_scheduling_cargo);
        addItemType(SCHEDULING_CARGO_GOODS, R.layout.adapter_task_scheduling_cargo_goods);
        addItemType(SCHEDULING_CARGO_ORDER, R.layout.adapter_task_scheduling_cargo_order);
    }

    /**
     * Fills one recycled row according to the adapter-wide mode. Nested adapters and layout
     * managers are created only the first time a row view is bound and are refilled through
     * setNewData afterwards, while the button listeners are set again on every bind so they
     * capture the current item and status.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final OpenScheduling item) {
        if (getSchedulingItemType() == SCHEDULING_TYPE) {
            // 排班/调度项目
            helper.setText(R.id.customer_name, item.getContactsName());
            TextView mCustomerPhone = helper.getView(R.id.customer_phone);
            mCustomerPhone.setText(item.getContactsPhone());

            RecyclerView mDriverView = helper.getView(R.id.driver_view);
            // A layout manager already on the nested list marks a row view bound before, so the
            // divider decoration is added only once instead of stacking on every rebind.
            if (mDriverView.getLayoutManager() == null) {
                mDriverView.setLayoutManager(new LinearLayoutManager(getContext()));
                mDriverView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                        .color(Color.TRANSPARENT)
                        .sizeResId(R.dimen.dp_10)
                        .build());
            }
            List<OpenDriver> mDriverList = item.getSons();
            // The nested adapter is cached in the view's tag so a recycled row swaps new data into
            // it instead of building a new adapter.
            SchedulingTaskAdapterDriverAdapter adapter = (SchedulingTaskAdapterDriverAdapter) mDriverView.getTag();
            if (adapter == null) {
                adapter = new SchedulingTaskAdapterDriverAdapter(mDriverList);
                mDriverView.setAdapter(adapter);
                mDriverView.setTag(adapter);
                // A tap on a driver inside the nested list is reported as a tap on this row,
                // through this adapter's own item listener with a null view. The position is read
                // at tap time and shifted by the header count, so it stays correct after the row
                // moves.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    getOnItemClickListener().onItemClick(this, null, helper.getLayoutPosition() - getHeaderLayoutCount());
                });
            } else {
                adapter.setNewData(mDriverList);
            }
            TextView mTitleStatus = helper.getView(R.id.title_status);
            // Red badge when the nested adapter reports no items, blue badge otherwise.
            if (adapter.getItemCount() == 0) {
                mTitleStatus.setText(R.string.label_scheduling_report_type_1);
                mTitleStatus.setBackgroundResource(R.drawable.shape_bg_fffcfc_border_feb7b7_r_2);
                mTitleStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.red_error));
            } else {
                mTitleStatus.setText(R.string.label_scheduling_status);
                mTitleStatus.setBackgroundResource(R.drawable.shape_bg_f1f9ff_border_2da0f0_r_2);
                mTitleStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_2da0f0));
            }
            // Hidden when sons is null or empty.
            mDriverView.setVisibility(mDriverList != null && mDriverList.size() > 0 ? View.VISIBLE : View.GONE);

            RecyclerView mWaysView = helper.getView(R.id.ways_view);
            // The route list is shown only when a route detail exists. Dates and times are set on
            // the adapter before the names, so the refresh that setNewData triggers reads matching
            // arrays.
            if (item.getRouteDetail() != null) {
                // Here the existing adapter itself, not a tag, tells whether the list was set up
                // before.
                SchedulingWaysAdapter mWaysAdapter = (SchedulingWaysAdapter) mWaysView.getAdapter();
                List<String> mWaysList = item.getRouteDetail().getWaysNames();
                List<String> arrDates = item.getRouteDetail().getArrDates();
                List<String> arrTimes = item.getRouteDetail().getArrTimes();
                if (mWaysAdapter == null) {
                    mWaysView.setLayoutManager(new LinearLayoutManager(getContext()));
                    mWaysAdapter = new SchedulingWaysAdapter(mWaysList);
                    mWaysAdapter.setArrDates(arrDates);
                    mWaysAdapter.setArrTimes(arrTimes);
                    mWaysView.setAdapter(mWaysAdapter);
                    // Forwards touches on the route list to the row view, so touching the stops
                    // behaves like touching the row.
                    mWaysView.setOnTouchListener((v, event) -> helper.itemView.onTouchEvent(event));
                } else {
                    mWaysAdapter.setArrDates(arrDates);
                    mWaysAdapter.setArrTimes(arrTimes);
                    mWaysAdapter.setNewData(mWaysList);
                }
                mWaysView.setVisibility(View.VISIBLE);
            } else {
                mWaysView.setVisibility(View.GONE);
            }

            // Dates are reformatted through DateUtil.getMM_dd; times and stop names are shown as
            // received.
            helper.setText(R.id.s_date, DateUtil.getMM_dd(item.getStartDate()));
            helper.setText(R.id.s_time, item.getStartTime());
            helper.setText(R.id.start_point, item.getStartStop());

            helper.setText(R.id.e_date, DateUtil.getMM_dd(item.getEndDate()));
            TextView e_time = helper.getView(R.id.e_time);
            // With no end time the field becomes INVISIBLE rather than GONE, so it still takes up
            // its space, sized by the placeholder text.
            if (TextUtils.isEmpty(item.getEndTime())) {
                e_time.setVisibility(View.INVISIBLE);
                e_time.setText("00:00");
            } else {
                e_time.setVisibility(View.VISIBLE);
                e_time.setText(item.getEndTime());
            }
            helper.setText(R.id.end_point, item.getEndStop());

            ImageView btn_l_icon = helper.getView(R.id.btn_l_icon);
            TextView btn_l = helper.getView(R.id.btn_l);
            LinearLayout btn_l_layout = helper.getView(R.id.btn_l_layout);

            ImageView btn_r_icon = helper.getView(R.id.btn_r_icon);
            TextView btn_r = helper.getView(R.id.btn_r);
            LinearLayout btn_r_layout = helper.getView(R.id.btn_r_layout);

            // Defaults for the left and right buttons, which the status and grab checks below
            // override. Every field is reset here because a recycled row view keeps the previous
            // item's text, icon and enabled state.
            btn_l.setText(R.string.text_scheduling_notice_driver);
            btn_l_icon.setImageResource(R.mipmap.paiban_tongzhi);
            btn_l_layout.setEnabled(false);

            btn_r.setText(R.string.text_scheduling_editor);
            btn_r_icon.setImageResource(R.mipmap.paiban_bianji);

            // Each test (mask & status) == status passes when status has no bits outside the mask.
            // The masks 2, 4, 0x38 (8, 16, 32) and 0x3c0 (64, 128, 256, 512) share no bits, so a
            // nonzero status matches at most one of them. Example: for status 16, (0x38 & 16) = 16
            // gives the complete-task button. Status 0 passes all four tests, and the last block,
            // view path, wins.
            int status = item.getSchedulingStatus();
            if ((2 & status) == status) {
                // 可通知司机
                btn_l_layout.setEnabled(true);
            }
            // Checked after the mask 2, so a status of 4 keeps the left button disabled from the
            // defaults and only changes its label.
            if ((4 & status) == status) {
                // 已通知司机
                btn_l.setText(R.string.text_scheduling_already_notice_driver);
            }
            if ((0x38 & status) == status) {
                // 执行中
                btn_l.setText(R.string.text_scheduling_complete_task);
                btn_l_layout.setEnabled(true);
                btn_l_icon.setImageResource(R.mipmap.paiban_ok);
            }
            // Finished tasks also switch the right button from edit to knock-off.
            if ((0x3c0 & status) == status) {
                // 已完成
                btn_l.setText(R.string.text_scheduling_viewing_path);
                btn_l_layout.setEnabled(true);
                btn_l_icon.setImageResource(R.mipmap.paiban_guiji);

                btn_r.setText(R.string.text_scheduling_knock_off);
                btn_r_icon.setImageResource(R.mipmap.paiban_shouche);
            }

            // The grab state is applied after the status, so a grab value of 1 or 4 replaces
            // whatever left-button text and enabled state the status gave.
            int isGrab = item.getIsGrab();
            if (isGrab == 1) {
                // 可发布抢单
                btn_l.setText(R.string.text_scheduling_notice_grab);
                // A user setting of "2" turns grab publishing into direct driver assignment; the
                // click handler checks the same value.
                if ("2".equals(mActivity.getUser_2().getUseGrab())) {
                    btn_l.setText(R.string.text_scheduling_use_grab);
                }
                btn_l_layout.setEnabled(true);
                btn_l_icon.setImageResource(R.mipmap.paiban_qiang);
            } else if (isGrab == 4) {
                // 正在抢单
                btn_l.setText(R.string.text_scheduling_grab_ing);
                // While grabbing is in progress the button is disabled, whatever the status had
                // enabled.
                btn_l_layout.setEnabled(false);
                btn_l_icon.setImageResource(R.mipmap.paiban_qiang);
            }

            // The lambda captures status and isGrab as they were at bind time. A changed status
            // only reaches this listener after the row is rebound.
            btn_l_layout.setOnClickListener(v -> {
                // Checks run in a fixed order and the first match acts: grab value 1, then the
                // in-progress group, then the notifiable status 2, then the finished group.
                if (isGrab == 1) {
                    if ("2".equals(mActivity.getUser_2().getUseGrab())) {
                        // 指派司机
                        SchedulingAssignDriverActivity.launcherAssignDriver(mActivity, item.getId(), item.getStartDate(), item.getStartTime(),
                                item.getEndDate(), item.getEndTime(), item.getOrderType());
                    } else {
                        // 发布抢单
                        new ConfirmDialog()
                                .setContent(R.string.text_scheduling_notice_grab_content)
                                .setOnConfirmListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Publishes the task for grabbing; the loading indicator
                                        // is shown before the request, which carries the activity.
                                        SetGrabingReq mSetGrabingReq = new SetGrabingReq();
                                        mSetGrabingReq.setSchedulingId(item.getId());
                                        mActivity.showProgressLoading(false, false);
                                        Cheoa.getSession().setGrabing(mSetGrabingReq, mActivity);
                                    }
                                })
                                .show(mActivity.getSupportFragmentManager(), "grab");
                    }
                } else if ((0x38 & status) == status) {
                    // 完成任务
                    new ConfirmDialog()
                            .setContent(R.string.text_scheduling_complete_task_content)
                            .setOnConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UpdateStatusReq mUpdateStatusReq = new UpdateStatusReq();
                                    mUpdateStatusReq.setIds(item.getId());
                                    // 64 lies inside the finished mask 0x3c0, so once the row is
                                    // rebound with it the left button shows view path and the
                                    // right one knock-off.
                                    mUpdateStatusReq.setSchedulingStatus(64);
                                    mActivity.showProgressLoading(false, false);
                                    Cheoa.getSession().updateStatus(mUpdateStatusReq, mActivity);
                                }
                            })
                            .show(mActivity.getSupportFragmentManager(), "update_status");
                } else if ((2 & status) == status) {
                    // 通知司机
                    new ConfirmDialog()
                            .setContent(R.string.text_scheduling_notice_driver_content)
                            .setOnConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UpdateStatusReq mUpdateStatusReq = new UpdateStatusReq();
                                    mUpdateStatusReq.setIds(item.getId());
                                    // 4 is the notified status, which the display turns into the
                                    // already-notified label with the left button left disabled.
                                    mUpdateStatusReq.setSchedulingStatus(4);
                                    mActivity.showProgressLoading(false, false);
                                    Cheoa.getSession().updateStatus(mUpdateStatusReq, mActivity);
                                }
                            })
                            .show(mActivity.getSupportFragmentManager(), "update_status");
                } else if ((0x3c0 & status) == status) {
                    // 查看轨迹
                    RangeLngLatActivity.launcherRangeLngLat(mActivity, item.getId(), 0, 0, false);
                }
            });

            btn_r_layout.setOnClickListener(v -> {
                // Finished tasks open the knock-off screen and all others the editor; both pass
                // the task id under the same extra key, with request code 0.
                if ((0x3c0 & status) == status) {
                    // 收车
                    mActivity.startActivityForResult(new Intent(mActivity, SchedulingKnockOffActivity.class)
                            .putExtra(SchedulingTaskAddKnockOffActivity.class.getSimpleName(), item.getId()), 0);
                } else {
                    // 编辑
                    mActivity.startActivityForResult(new Intent(mActivity, SchedulingTaskAddActivity.class)
                            .putExtra(SchedulingTaskAddKnockOffActivity.class.getSimpleName(), item.getId()), 0);
                }
            });

            helper.getView(R.id.btn_s_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 分享轨迹
                    mActivity.showProgressLoading(false, false);
                    // Asks for a shareable path of this task, whatever its status.
                    GetSharePathReq mReq = new GetSharePathReq();
                    mReq.setSchedulingId(item.getId());
                    Cheoa.getSession().getSharePath(mReq, mActivity);
                }
            });
        } else if (getSchedulingItemType() == SCHEDULING_DRIVER_TYPE || getSchedulingItemType() == SCHEDULING_VEHICLE_TYPE) {
            // 排班车辆司机列表
            if (TextUtils.isEmpty(item.getId())) {
                // Rows without an id show a placeholder label for the driver or vehicle mode
                // instead of a name.
                helper.setText(R.id.driver_name, getSchedulingItemType() == SCHEDULING_DRIVER_TYPE ? R.string.text_scheduling_type_driver_no_id : R.string.text_scheduling_type_vehicle_no_id);
            } else {
                helper.setText(R.id.driver_name, getSchedulingItemType() == SCHEDULING_DRIVER_TYPE ? item.getDriverName() : item.getPlateNo());
            }
            List<OpenScheduling> mItemList;
            // getSchedulings maps a day to that day's schedules, and mDate selects the day; rows
            // without the map get an empty list.
            if (item.getSchedulings() != null) {
                mItemList = item.getSchedulings().get(mDate);
            } else {
                mItemList = new ArrayList<>();
            }
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                        .color(Color.TRANSPARENT)
                        .sizeResId(R.dimen.dp_4)
                        .build());
            }
            // Cached in the tag like the driver list above. The date is pushed to the adapter on
            // both paths because a recycled row may be bound for another day.
            SchedulingItemAdapter itemAdapter = (SchedulingItemAdapter) recyclerView.getTag();
            if (itemAdapter == null) {
                itemAdapter = new SchedulingItemAdapter(mItemList);
                itemAdapter.setDate(mDate);
                recyclerView.setAdapter(itemAdapter);
                recyclerView.setTag(itemAdapter);
                // Opens the detail screen with the tapped schedule's id; the null check covers a
                // position that no longer holds an item.
                itemAdapter.setOnItemClickListener((adapter, view, position) -> {
                    OpenScheduling itemBean = (OpenScheduling) adapter.getItem(position);
                    if (itemBean != null) {
                        mActivity.startActivityForResult(new Intent(mActivity, SchedulingTaskDetailActivity.class)
                                .putExtra(SchedulingTaskDetailActivity.class.getSimpleName(), itemBean.getId()), 0);
                    }
                });
            } else {
                itemAdapter.setDate(mDate);
                itemAdapter.setNewData(mItemList);
            }

            helper.getView(R.id.add).setOnClickListener(v -> {
                if (!TextUtils.isEmpty(item.getId())) {
                    OpenDriver driver = new OpenDriver();
                    String driverId = "";
                    String vehicleId = "";
                    // In driver mode the row id is the driver and vehicleId its vehicle; in
                    // vehicle mode the row id is the vehicle and driverId its driver.
                    if (getSchedulingItemType() == SCHEDULING_DRIVER_TYPE) {
                        driverId = item.getId();
                        vehicleId = item.getVehicleId();
                    } else if (getSchedulingItemType() == SCHEDULING_VEHICLE_TYPE) {
                        driverId = item.getDriverId();
                        vehicleId = item.getId();
                    }
                    // A prefilled OpenDriver is passed only when both ids are present. For
                    // example, a driver row with an id but no vehicleId opens the add screen with
                    // null and just the date.
                    if (!TextUtils.isEmpty(driverId) && !TextUtils.isEmpty(vehicleId)) {
                        driver.setVehicleName(item.getVehicleName());
                        driver.setVehicleModel(item.getVehicleModel());
                        driver.setPlateNo(item.getPlateNo());

                        driver.setDriverName(item.getDriverName());
                        driver.setDriverPhone(item.getDriverPhone());

                        driver.setId(driverId);
                        driver.setVehicleId(vehicleId);

                        SchedulingTaskAddActivity.launcherAddTask(mActivity, driver, mDate);
                    } else {
                        SchedulingTaskAddActivity.launcherAddTask(mActivity, null, mDate);
                    }
                } else {
                    SchedulingTaskAddActivity.launcherAddTask(mActivity, null, mDate);
                }
            });
        } else if (getSchedulingItemType() == SCHEDULING_CARGO) {
            // 货运任务
            RecyclerView mDriverView = helper.getView(R.id.driver_view);
            if (mDriverView.getLayoutManager() == null) {
                mDriverView.setLayoutManager(new LinearLayoutManager(getContext()));
                mDriverView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                        .color(Color.TRANSPARENT)
                        .sizeResId(R.dimen.dp_10)
                        .build());
            }
            List<OpenDriver> data = item.getSons();
            SchedulingTaskAdapterDriverAdapter adapter = (SchedulingTaskAdapterDriverAdapter) mDriverView.getTag();
            if (adapter == null) {
                adapter = new SchedulingTaskAdapterDriverAdapter(data);
                // These flags are set only when the adapter is created; later binds reuse the
                // adapter with the flags already in place.
                adapter.setCargo(true);
                adapter.setTaskStatus(true);
                mDriverView.setAdapter(adapter);
                mDriverView.setTag(adapter);
                adapter.setOnItemClickListener((adapter1, view, position) ->
                        getOnItemClickListener().onItemClick(this, null, helper.getLayoutPosition() - getHeaderLayoutCount()));
            } else {
                adapter.setNewData(data);
            }

            helper.setText(R.id.s_date, DateUtil.getMM_dd(item.getStartDate()));
            helper.setText(R.id.s_time, item.getStartTime());
            helper.setText(R.id.e_date, DateUtil.getMM_dd(item.getEndDate()));
            TextView e_time = helper.getView(R.id.e_time);
            e_time.setText(item.getEndTime());
            helper.setText(R.id.goods_number, item.getTaskNumber());
            // The picked and not-picked counts share one format string.
            helper.setText(R.id.picked_count, getContext().getString(R.string.label_picked_count_val, item.getPickedCount()));
            helper.setText(R.id.not_picked_count, getContext().getString(R.string.label_picked_count_val, item.getNotPickedCount()));
            helper.setText(R.id.remark, item.getRemark());

            ImageView btn_l_icon = helper.getView(R.id.btn_l_icon);
            TextView btn_l = helper.getView(R.id.btn_l);
            LinearLayout btn_l_layout = helper.getView(R.id.btn_l_layout);

            ImageView btn_r_icon = helper.getView(R.id.btn_r_icon);
            TextView btn_r = helper.getView(R.id.btn_r);
            LinearLayout btn_r_layout = helper.getView(R.id.btn_r_layout);

            LinearLayout btn_s_layout = helper.getView(R.id.btn_s_layout);

            // All buttons start disabled and the button bar hidden; the task status checks below
            // enable them.
            btn_s_layout.setEnabled(false);

            btn_l.setText(R.string.text_scheduling_notice_driver);
            btn_l_icon.setImageResource(R.mipmap.paiban_tongzhi);
            btn_l_layout.setEnabled(false);

            btn_r.setText(R.string.text_scheduling_editor);
            btn_r_icon.setImageResource(R.mipmap.paiban_bianji);
            btn_r_layout.setEnabled(false);

            View already_task = helper.getView(R.id.already_task);
            already_task.setVisibility(View.GONE);

            View btn_layout = helper.getView(R.id.btn_layout);
            btn_layout.setVisibility(View.GONE);

            // Cargo task status uses the same subset test with single bits: 1 notifiable, 2
            // notified, 8 finished. Status 1 enables notify, edit and finish. Status 2 shows the
            // already-notified label with notify disabled but edit and finish enabled. Status 8
            // hides the bar and shows the finished marker.
            int status = item.getTaskStatus();
            if ((1 & status) == status) {
                // 可通知司机
                btn_l_layout.setEnabled(true);
                btn_layout.setVisibility(View.VISIBLE);
            }
            if ((2 & status) == status) {
                // 已通知司机
                btn_l.setText(R.string.text_scheduling_already_notice_driver);
                btn_layout.setVisibility(View.VISIBLE);
            }
            if ((8 & status) != status) {
                // 可编辑
                btn_r_layout.setEnabled(true);
                btn_s_layout.setEnabled(true);
                btn_layout.setVisibility(View.VISIBLE);
            } else if ((8 & status) == status) {
                // 已完成任务
                already_task.setVisibility(View.VISIBLE);
            } else {
                btn_layout.setVisibility(View.VISIBLE);
            }

            // Only a notifiable task acts on a tap; it sends task status 2, the notified value,
            // after confirmation.
            btn_l_layout.setOnClickListener(v -> {
                if ((1 & status) == status) {
                    // 通知司机
                    new ConfirmDialog()
                            .setContent(R.string.text_scheduling_notice_driver_content)
                            .setOnConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UpdateStatusReq mUpdateStatusReq = new UpdateStatusReq();
                                    mUpdateStatusReq.setIds(item.getId());
                                    mUpdateStatusReq.setTaskStatus(2);
                                    mActivity.showProgressLoading(false, false);
                                    Cheoa.getSession().updateTaskStatus(mUpdateStatusReq, mActivity);
                                }
                            })
                            .show(mActivity.getSupportFragmentManager(), "update_task");
                }
            });
            // Opens driver dispatch for the whole cargo task by its id, while the goods branch
            // passes a list of goods instead.
            btn_r_layout.setOnClickListener(v -> {
                // 编辑
                SchedulingCargoDriverActivity.launcherCargoDriver(mActivity, item.getId());
            });
            // Sends task status 8, the finished value, after confirmation; this button is enabled
            // only while the status has bits outside 8.
            btn_s_layout.setOnClickListener(v -> {
                // 完成
                new ConfirmDialog()
                        .setContent(R.string.text_scheduling_complete_task_content)
                        .setOnConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UpdateStatusReq mUpdateStatusReq = new UpdateStatusReq();
                                mUpdateStatusReq.setIds(item.getId());
                                mUpdateStatusReq.setTaskStatus(8);
                                mActivity.showProgressLoading(false, false);
                                Cheoa.getSession().updateTaskStatus(mUpdateStatusReq, mActivity);
                            }
                        })
                        .show(mActivity.getSupportFragmentManager(), "update_task");
            });
        } else if (getSchedulingItemType() == SCHEDULING_CARGO_GOODS) {
            // 货物
            if (mInflater == null) {
                mInflater = LayoutInflater.from(getContext());
            }
            CheckBox mChecked = helper.getView(R.id.checked);
            // Checkboxes appear only in selection mode; outside it their checked state is left
            // untouched.
            mChecked.setVisibility(isChecked ? View.VISIBLE : View.GONE);

            if (isChecked) {
                // The checked state is restored from the shared selection on every bind, since the
                // checkbox of a recycled row still shows the last item.
                mChecked.setChecked(mSelectData != null && mSelectData.contains(item));
                mChecked.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only goods with status 1 can be picked. A tap on any other item reverts
                        // the box the click just toggled and shows a toast. Picks toggle through
                        // List contains and remove, so they rely on OpenScheduling equality.
                        if (item.getGoodsStatus() == 1) {
                            if (mSelectData == null) {
                                mSelectData = new ArrayList<>();
                            }
                            if (mSelectData.contains(item)) {
                                mSelectData.remove(item);
                            } else {
                                mSelectData.add(item);
                            }
                        } else {
                            mChecked.setChecked(false);
                            ToastUtil.info(getContext(), R.string.toast_goods_select_error);
                        }
                    }
                });
            }

            LinearLayout task_extend_view = helper.getView(R.id.task_extend_view);
            // Recycled rows keep the children added before, so the container is emptied before the
            // extension fields are rebuilt, and it is hidden when nothing is added.
            task_extend_view.removeAllViews();
            OpenExtend taskExtend = item.getTaskOpenExtend();
            if (taskExtend != null) {
                extendView(taskExtend.getCustomize(), task_extend_view);
            }
            task_extend_view.setVisibility(task_extend_view.getChildCount() == 0 ? View.GONE : View.VISIBLE);

            helper.setText(R.id.customer_name, item.getCustomerName());
            helper.setText(R.id.date, item.getDate());
            helper.setText(R.id.start_point, item.getStartName());
            helper.setText(R.id.end_point, item.getEndName());
            // 司机列表
            RecyclerView mDriverView = helper.getView(R.id.driver_view);
            if (mDriverView.getLayoutManager() == null) {
                mDriverView.setLayoutManager(new LinearLayoutManager(getContext()));
                mDriverView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                        .color(Color.TRANSPARENT)
                        .sizeResId(R.dimen.dp_10)
                        .build());
            }
            List<OpenDriver> mDriverList = item.getSons();
            String driverName = item.getDriverName();
            // Goods with no sons list but a driver name get a one-entry list built from that name,
            // with the goods status as the driver's task status, so the driver list and badge
            // still show who carries it.
            if (mDriverList == null && !TextUtils.isEmpty(driverName)) {
                OpenDriver driver = new OpenDriver();
                driver.setDriverName(driverName);
                driver.setTaskStatus(item.getGoodsStatus());

                mDriverList = new ArrayList<>();
                mDriverList.add(driver);
            }
            SchedulingTaskAdapterDriverAdapter adapter = (SchedulingTaskAdapterDriverAdapter) mDriverView.getTag();
            if (adapter == null) {
                adapter = new SchedulingTaskAdapterDriverAdapter(mDriverList);
                // Only the cargo flag is set here; the task-status flag that the cargo task branch
                // turns on stays unset.
                adapter.setCargo(true);
                mDriverView.setAdapter(adapter);
                mDriverView.setTag(adapter);
                // Same row-level forwarding as the other driver lists, with the outer adapter
                // named explicitly.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        getOnItemClickListener().onItemClick(SchedulingTaskAdapter.this, null, helper.getLayoutPosition() - getHeaderLayoutCount());
                    }
                });
            } else {
                adapter.setNewData(mDriverList);
            }
            TextView mTitleStatus = helper.getView(R.id.title_status);
            if (adapter.getItemCount() == 0) {
                mTitleStatus.setText(R.string.label_scheduling_report_type_1);
                mTitleStatus.setBackgroundResource(R.drawable.shape_bg_fffcfc_border_feb7b7_r_2);
                mTitleStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.red_error));
            } else {
                mTitleStatus.setText(R.string.label_scheduling_status);
                mTitleStatus.setBackgroundResource(R.drawable.shape_bg_f1f9ff_border_2da0f0_r_2);
                mTitleStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_2da0f0));
            }
            mDriverView.setVisibility(mDriverList != null && mDriverList.size() > 0 ? View.VISIBLE : View.GONE);
            helper.setText(R.id.goods_name, item.getGoodsName());
            helper.setText(R.id.goods_quantity_weight, getContext().getString(R.string.text_goods_quantity_weight, item.getQuantity(), item.getWeight()));
            helper.setText(R.id.goods_code, item.getGoodsCode());

            LinearLayout extend_view = helper.getView(R.id.extend_view);
            extend_view.removeAllViews();
            OpenExtend mExtend = item.getOpenExtend();
            if (mExtend != null) {
                extendView(mExtend.getCustomize(), extend_view);
            }
            extend_view.setVisibility(extend_view.getChildCount() == 0 ? View.GONE : View.VISIBLE);

            helper.setText(R.id.remark, item.getRemark());

            ImageView btn_l_icon = helper.getView(R.id.btn_l_icon);
            TextView btn_l = helper.getView(R.id.btn_l);
            LinearLayout btn_l_layout = helper.getView(R.id.btn_l_layout);

            ImageView btn_r_icon = helper.getView(R.id.btn_r_icon);
            TextView btn_r = helper.getView(R.id.btn_r);
            LinearLayout btn_r_layout = helper.getView(R.id.btn_r_layout);

            LinearLayout btn_s_layout = helper.getView(R.id.btn_s_layout);

            // Splicing is disabled only when the quantity equals the string "1"; any other value,
            // null included, enables it.
            btn_s_layout.setEnabled(!"1".equals(item.getQuantity()));

            // The left button always reads as driver assignment in this mode, and the test below
            // enables it for goods status 1 or 0.
            btn_l.setText(R.string.text_scheduling_use_grab);
            btn_l_icon.setImageResource(R.mipmap.paiban_qiang);
            btn_l_layout.setEnabled(false);

            btn_r.setText(R.string.text_scheduling_editor);
            btn_r_icon.setImageResource(R.mipmap.paiban_bianji);

            int goodsStatus = item.getGoodsStatus();
            if ((1 & goodsStatus) == goodsStatus) {
                // 可派司机
                btn_l_layout.setEnabled(true);
            }
            btn_l_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In selection mode the button drives the row's checkbox through performClick,
                    // which toggles it and runs its listener, so the same status check and
                    // selection update apply. Otherwise the single goods item is wrapped in a list
                    // and sent to driver dispatch.
                    if ((1 & goodsStatus) == goodsStatus) {
                        // 选择模式下切换勾选，否则派司机
                        if (isChecked) {
                            mChecked.performClick();
                        } else {
                            List<OpenScheduling> mSchedulingList = new ArrayList<>();
                            mSchedulingList.add(item);
                            SchedulingCargoDriverActivity.launcherCargoDriver(mActivity, mSchedulingList);
                        }
                    }
                }
            });
            btn_r_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 编辑
                    mActivity.startActivityForResult(new Intent(mActivity, SchedulingCargoGoodsEditorActivity.class)
                            .putExtra(SchedulingCargoGoodsEditorActivity.class.getSimpleName(), item.getId()), 0);
                }
            });
            btn_s_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 拼单
                    if (mGoodsSpliceDialog == null) {
                        mGoodsSpliceDialog = new GoodsSpliceDialog();
                        mGoodsSpliceDialog.setActivity(mActivity);
                    }
                    mGoodsSpliceDialog.setScheduling(item);
                    mGoodsSpliceDialog.show(mActivity.getSupportFragmentManager(), "splice");
                }
            });
        } else if (getSchedulingItemType() == SCHEDULING_CARGO_ORDER) {
            // 货运订单
            helper.setText(R.id.customer_name, item.getCustomerName());
            helper.setText(R.id.customer_phone, item.getContactsPhone());
            // The raw start date string is shown here, while the other branches format dates to
            // MM-dd.
            helper.setText(R.id.date, item.getStartDate());
            helper.setText(R.id.goods_number, item.getTaskNumber());
            helper.setText(R.id.picked_count, getContext().getString(R.string.label_picked_count_val, item.getPickedCount()));
            helper.setText(R.id.not_picked_count, getContext().getString(R.string.label_picked_count_val, item.getNotPickedCount()));
            helper.setText(R.id.remark, item.getRemark());
            TextView mTitleStatus = helper.getView(R.id.title_status);
            // The badge text comes from the driver adapter's cargo status mapping of the task
            // status.
            mTitleStatus.setText(SchedulingTaskAdapterDriverAdapter.getCargoStatus(item.getTaskStatus()));

            ImageView btn_l_icon = helper.getView(R.id.btn_l_icon);
            TextView btn_l = helper.getView(R.id.btn_l);
            LinearLayout btn_l_layout = helper.getView(R.id.btn_l_layout);

            ImageView btn_r_icon = helper.getView(R.id.btn_r_icon);
            TextView btn_r = helper.getView(R.id.btn_r);
            LinearLayout btn_r_layout = helper.getView(R.id.btn_r_layout);

            btn_l.setText(R.string.text_scheduling_checked_goods);
            btn_l_icon.setImageResource(R.mipmap.paiban_qiang);

            btn_r.setText(R.string.text_scheduling_editor);
            btn_r_icon.setImageResource(R.mipmap.paiban_bianji);

            // Both buttons are active in this mode: the left one lists the order's goods and the
            // right one opens the order editor.
            btn_l_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.startActivityForResult(new Intent(mActivity, SchedulingCargoGoodsListActivity.class)
                            .putExtra(SchedulingCargoGoodsListActivity.class.getSimpleName(), item.getId()), 0);
                }
            });
            btn_r_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 编辑
                    mActivity.startActivityForResult(new Intent(mActivity, SchedulingCargoAddActivity.class)
                            .putExtra(SchedulingCargoAddActivity.class.getSimpleName(), item.getId()), 0);
                }
            });
        }
    }

    /**
     * Appends one inflated view per customize entry that has a value or an image, in list order;
     * entries with both empty are skipped. Type 7 becomes a horizontal image strip, and every
     * other type becomes a name and value line, with type 8 values in a highlight color. Requires
     * mInflater to be set.
     */
    private void extendView(List<OpenCustomize> customize, LinearLayout parent) {
        for (OpenCustomize item : customize) {
            View mExtendView;
            if (!TextUtils.isEmpty(item.getValue()) || !TextUtils.isEmpty(item.getImage())) {
                if (item.getType() == 7) {
                    // 图片
                    mExtendView = mInflater.inflate(R.layout.extend_item_img, null);
                    // 图片集合
                    String imgList = item.getImage();
                    // A type 7 entry with only a value still adds its row with the name but no
                    // images in the strip.
                    if (!TextUtils.isEmpty(imgList)) {
                        // Image paths are separated by semicolons, so "a.jpg;b.jpg" gives two
                        // thumbnails. The layout manager has reverseLayout set to true, so the
                        // first image is laid out at the far end of the strip.
                        String[] imgArr = imgList.split(";");
                        ArrayList<String> mImageList = new ArrayList<>(Arrays.asList(imgArr));
                        DetailImageAdapter imageAdapter = new DetailImageAdapter(R.layout.adapter_detail_image_small, mImageList);
                        RecyclerView mRecyclerView = mExtendView.findViewById(R.id.other_recycler_view);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
                        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                                .color(Color.TRANSPARENT)
                                .sizeResId(R.dimen.dp_10)
                                .build());
                        mRecyclerView.setAdapter(imageAdapter);
                    }
                } else {
                    // 文本
                    mExtendView = mInflater.inflate(R.layout.extend_item_text, null);
                    TextView mValueView = mExtendView.findViewById(R.id.value);
                    mValueView.setText(item.getValue());
                    if (item.getType() == 8) {
                        mValueView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_44A2FF));
                    }
                }
                // Every added view, image or text, shows the entry's name.
                TextView mNameView = mExtendView.findViewById(R.id.name);
                mNameView.setText(item.getName());
                parent.addView(mExtendView);
            }
        }
    }

    /**
     * Returns the adapter-wide mode for every position, so items never choose their own layout.
     */
    @Override
    protected int getDefItemViewType(int position) {
        return mSchedulingItemType;
    }

    public int getSchedulingItemType() {
        return mSchedulingItemType;
    }

    /**
     * Does not refresh the list; rows already bound keep their layout until they are rebound.
     */
    public void setSchedulingItemType(int schedulingItemType) {
        this.mSchedulingItemType = schedulingItemType;
    }

    /**
     * Also not refreshed here; driver and vehicle rows pick up the new day on their next bind.
     */
    public void setDate(String date) {
        this.mDate = date;
    }

    /**
     * Switching selection mode requests a full rebind and empties the selection. The clear runs
     * right after the notify and before the rows actually rebind on the next layout pass, so every
     * checkbox is bound unchecked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        notifyDataSetChanged();
        if (mSelectData != null) {
            mSelectData.clear();
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Returns the live selection list, not a copy. It is null if nothing was ever picked, and
     * setChecked empties it.
     */
    public List<OpenScheduling> getSelectData() {
        return mSelectData;
    }
}
