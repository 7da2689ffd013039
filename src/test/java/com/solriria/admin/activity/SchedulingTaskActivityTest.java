/*
 * Robolectric tests drive SchedulingTaskActivity end to end. Each case seeds the session's rows
 * for a board type, launches the screen and lays the list out at a fixed size so that rows exist.
 * It then reads row texts, taps buttons, confirms dialogs and checks the next started screen and
 * its extras. Every action is followed by a looper idle and a layout pass.
 */
package com.solriria.admin.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solriria.admin.R;
import com.solriria.admin.adapter.SchedulingTaskAdapter;
import com.work.api.open.Cheoa;
import com.work.api.open.model.client.OpenDriver;
import com.work.api.open.model.client.OpenScheduling;
import com.work.api.open.model.client.OpenUser;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SchedulingTaskActivityTest {

    private SchedulingTaskActivity activity;

    /**
     * Seeds the session rows for the type only when rows are given, and sends type and date only
     * with a date, so launch(0, null, null) opens the screen on its intent defaults.
     */
    private void launch(int type, String date, String rows) {
        if (rows != null) {
            // Gson parses the unquoted keys and single quotes of these short literals; the list is
            // stored under the board type.
            Cheoa.getSession().rows.put(type, new Gson().fromJson(rows, new TypeToken<List<OpenScheduling>>() {
            }.getType()));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchedulingTaskActivity.class);
        if (date != null) {
            intent.putExtra("type", type).putExtra("date", date);
        }
        // setup takes the screen from create to visible, so onCreate has already sent the first
        // list request.
        activity = Robolectric.buildActivity(SchedulingTaskActivity.class, intent).setup().get();
        idle();
    }

    private void idle() {
        // Runs queued main-looper work first, then forces a measure and layout so that changed
        // rows get view holders.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // An exact 1080 by 5000 box gives room for every row these cases seed; a row outside it
        // would have no holder for row() to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
    }

    private View row(int position) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void click(int position, int id) {
        // Each tap is followed by idle so that its effects, including any dialog, are in place
        // before asserting.
        row(position).findViewById(id).performClick();
        idle();
    }

    private void confirm() {
        // Presses the newest alert dialog's positive button, which for ConfirmDialog runs the
        // confirm listener.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private Intent started(Class<?> screen) {
        // Pops the next started intent and fails if it targets another screen, so each expected
        // launch is checked once and in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The app's start (see README): its launcher on the stand-in's own rows, before another test replaces them.
     */
    @Test
    public void appStart() {
        // No rows are seeded and no extras are sent, so the screen uses its default type and
        // today.
        launch(0, null, null);
        View row = row(0);
        System.out.println("start: " + text(row, R.id.customer_name) + " " + text(row, R.id.s_date) + " " + text(row, R.id.s_time)
                + " " + text(row, R.id.start_point) + " -> " + text(row, R.id.e_date) + " " + text(row, R.id.e_time) + " " + text(row, R.id.end_point));
        assertEquals("王经理 12-16 12-16", text(row, R.id.customer_name) + " " + text(row, R.id.s_date) + " " + text(row, R.id.e_date));
    }

    @Test
    public void schedulingRows() {
        // Row a has contacts and dates but no drivers or end time; row b has one driver, an end
        // time and a route of two stops with only one arrival entry.
        launch(0, "2026-12-16", "[{id:'a',contactsName:'王经理',contactsPhone:'138',startDate:'2026-12-16',startTime:'08:00',endDate:'2026-12-18'},"
                + "{id:'b',sons:[{driverName:'张师傅'}],endTime:'18:00',routeDetail:{waysNames:['东站','西站'],arrDates:['2026-12-17'],arrTimes:['10:30']}}]");
        View bare = row(0);
        View full = row(1);
        assertEquals("王经理 138 未安排", text(bare, R.id.customer_name) + " " + text(bare, R.id.customer_phone) + " " + text(bare, R.id.title_status));
        assertEquals("12-16 12-18", text(bare, R.id.s_date) + " " + text(bare, R.id.e_date));
        assertEquals(View.INVISIBLE, bare.findViewById(R.id.e_time).getVisibility());
        // Row a, with no drivers, and row b, with one, take different status colors.
        assertEquals(activity.getColor(R.color.red_error), ((TextView) bare.findViewById(R.id.title_status)).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.color_2da0f0), ((TextView) full.findViewById(R.id.title_status)).getCurrentTextColor());
        assertEquals(View.GONE, bare.findViewById(R.id.driver_view).getVisibility());
        assertEquals("已安排 18:00", text(full, R.id.title_status) + " " + text(full, R.id.e_time));
        RecyclerView ways = full.findViewById(R.id.ways_view);
        View stop = ways.getChildAt(0);
        assertEquals("东站 12-17 10:30", text(stop, R.id.ways_name) + " " + text(stop, R.id.arr_date) + " " + text(stop, R.id.arr_time));
        // Stop 1 has no arrival entry, so its time is blank.
        assertEquals("", text(ways.getChildAt(1), R.id.arr_time));
        // A tap on the driver list is a tap on its row.
        ((RecyclerView) full.findViewById(R.id.driver_view)).getChildAt(0).performClick();
        // Keyed by the detail screen's simple name and holding row id b.
        assertEquals("b", started(SchedulingTaskDetailActivity.class).getStringExtra("SchedulingTaskDetailActivity"));
    }

    @Test
    public void publishGrab() {
        String rows = "[{id:'a',isGrab:1,schedulingStatus:2,startDate:'2026-12-16',startTime:'08:00',endDate:'2026-12-17',endTime:'09:00',orderType:3}]";
        // With useGrab '1', the left button publishes the row for grabbing after a confirm and is
        // then disabled.
        Cheoa.getSession().user = new Gson().fromJson("{useGrab:'1'}", OpenUser.class);
        launch(0, "2026-12-16", rows);
        assertEquals("发布抢单", text(row(0), R.id.btn_l));
        click(0, R.id.btn_l_layout);
        confirm();
        assertEquals("正在抢单", text(row(0), R.id.btn_l));
        assertFalse(row(0).findViewById(R.id.btn_l_layout).isEnabled());

        // With useGrab '2' on the same row, the left button instead opens driver assignment
        // without a dialog.
        Cheoa.getSession().user = new Gson().fromJson("{useGrab:'2'}", OpenUser.class);
        launch(0, "2026-12-16", rows);
        assertEquals("指派司机", text(row(0), R.id.btn_l));
        click(0, R.id.btn_l_layout);
        Intent intent = started(SchedulingAssignDriverActivity.class);
        // Every launcherAssignDriver extra is checked against the row's fields, ending with order
        // type 3.
        assertEquals("a 2026-12-16 08:00 2026-12-17 09:00 3", intent.getStringExtra("SchedulingAssignDriverActivity") + " " + intent.getStringExtra("startDate")
                + " " + intent.getStringExtra("startTime") + " " + intent.getStringExtra("endDate") + " " + intent.getStringExtra("endTime") + " " + intent.getIntExtra("orderType", 0));
    }

    @Test
    public void notifyAndCompleteTask() {
        launch(0, "2026-12-16", "[{id:'a',schedulingStatus:2},{id:'b',schedulingStatus:16}]");
        assertEquals("完成任务", text(row(1), R.id.btn_l));
        click(0, R.id.btn_r_layout);
        // The right button opens the add screen with the id under the key
        // SchedulingTaskAddKnockOffActivity.
        assertEquals("a", started(SchedulingTaskAddActivity.class).getStringExtra("SchedulingTaskAddKnockOffActivity"));
        click(0, R.id.btn_l_layout);
        confirm();
        assertEquals("已通知司机", text(row(0), R.id.btn_l));
        click(1, R.id.btn_l_layout);
        confirm();
        // After confirming, row b's buttons change: the left now opens RangeLngLatActivity and the
        // right opens SchedulingKnockOffActivity.
        assertEquals("查看轨迹 收车", text(row(1), R.id.btn_l) + " " + text(row(1), R.id.btn_r));
        click(1, R.id.btn_l_layout);
        assertEquals("b", started(RangeLngLatActivity.class).getStringExtra("RangeLngLatActivity"));
        click(1, R.id.btn_r_layout);
        assertEquals("b", started(SchedulingKnockOffActivity.class).getStringExtra("SchedulingTaskAddKnockOffActivity"));
    }

    @Test
    public void sharePath() {
        launch(0, "2026-12-16", "[{id:'a7'}]");
        // The s button asks for the share path; the answer reaches onResult, which opens a
        // chooser.
        click(0, R.id.btn_s_layout);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Intent.createChooser wraps the send intent under EXTRA_INTENT; the row id ends the
        // shared text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://localhost:8080/share/a7", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void driverAndVehicleBoards() {
        // Type 1 lists drivers with their schedulings keyed by date; the second row is empty and
        // shows a placeholder name.
        launch(1, "2026-12-16", "[{id:'d1',driverName:'张师傅',plateNo:'粤A1',vehicleId:'v1',schedulings:{'2026-12-16':"
                + "[{id:'s1',startDate:'2026-12-16',startTime:'08:00',startStop:'东站',endDate:'2026-12-17',endTime:'10:00',endStop:'西站'}]}},{}]");
        assertEquals("张师傅 待分配司机", text(row(0), R.id.driver_name) + " " + text(row(1), R.id.driver_name));
        View item = ((RecyclerView) row(0).findViewById(R.id.recycler_view)).getChildAt(0);
        // The start on the board date shows its bare time, while the next-day end gets a 12-17
        // prefix, as SchedulingItemAdapter.getTime does.
        assertEquals("08:00 东站 12-17 10:00 西站", text(item, R.id.s_time) + " " + text(item, R.id.start_point) + " "
                + text(item, R.id.e_time) + " " + text(item, R.id.end_point));
        item.performClick();
        assertEquals("s1", started(SchedulingTaskDetailActivity.class).getStringExtra("SchedulingTaskDetailActivity"));
        click(0, R.id.add);
        Intent add = started(SchedulingTaskAddActivity.class);
        OpenDriver driver = (OpenDriver) add.getSerializableExtra("OpenDriver");
        // Adding from a driver row passes that driver as a serializable extra along with the board
        // date.
        assertEquals("张师傅 粤A1 2026-12-16", driver.getDriverName() + " " + driver.getPlateNo() + " " + add.getStringExtra("date"));
        click(1, R.id.add);
        assertNull(started(SchedulingTaskAddActivity.class).getSerializableExtra("OpenDriver"));

        // Type 2 lists vehicles: the plate fills the name view, and adding passes no driver.
        launch(2, "2026-12-16", "[{id:'v1',plateNo:'粤A1'}]");
        assertEquals("粤A1", text(row(0), R.id.driver_name));
        click(0, R.id.add);
        assertNull(started(SchedulingTaskAddActivity.class).getSerializableExtra("OpenDriver"));
    }

    @Test
    public void cargoTasks() {
        // A type 3 cargo task at status 1, with two picked pieces and one driver at status 1.
        launch(3, "2026-12-16", "[{id:'c1',taskStatus:1,pickedCount:2,sons:[{driverName:'赵师傅',taskStatus:1}]}]");
        View driver = ((RecyclerView) row(0).findViewById(R.id.driver_view)).getChildAt(0);
        // Cargo task boards show the driver's status label, here the text for status 1.
        assertEquals("赵师傅 待通知 2件", text(driver, R.id.driver_name) + " " + text(driver, R.id.task_status) + " " + text(row(0), R.id.picked_count));
        click(0, R.id.btn_r_layout);
        assertEquals("c1", started(SchedulingCargoDriverActivity.class).getStringExtra("SchedulingCargoDriverActivity"));
        click(0, R.id.btn_l_layout);
        confirm();
        assertEquals("已通知司机", text(row(0), R.id.btn_l));
        click(0, R.id.btn_s_layout);
        // Once confirmed, the s button shows already_task and hides the button bar.
        confirm();
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.already_task).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.btn_layout).getVisibility());
    }

    @Test
    public void cargoGoods() {
        // g1 has four custom fields, the last without a value; g2 has status 2.
        launch(4, "2026-12-16", "[{id:'g1',goodsStatus:1,goodsName:'家电',quantity:'3',weight:'1吨',driverName:'赵师傅',openExtend:{customize:["
                + "{name:'包装',value:'木箱',type:1},{name:'签收',value:'陈',type:8},{name:'照片',image:'a.png;b.png',type:7},{name:'空',type:1}]}},"
                + "{id:'g2',goodsStatus:2,quantity:'1'}]");
        View goods = row(0);
        assertEquals("数量：3　重量：1吨", text(goods, R.id.goods_quantity_weight));
        LinearLayout extend = goods.findViewById(R.id.extend_view);
        // Four fields give three views, so the field without a value is left out.
        assertEquals(3, extend.getChildCount());
        assertEquals("包装 木箱", text(extend.getChildAt(0), R.id.name) + " " + text(extend.getChildAt(0), R.id.value));
        // A type 8 value takes the highlight color.
        assertEquals(activity.getColor(R.color.color_44A2FF), ((TextView) extend.getChildAt(1).findViewById(R.id.value)).getCurrentTextColor());
        // A type 7 image string with two semicolon-separated names gives two images.
        assertEquals(2, ((RecyclerView) extend.getChildAt(2).findViewById(R.id.other_recycler_view)).getAdapter().getItemCount());
        View driver = ((RecyclerView) goods.findViewById(R.id.driver_view)).getChildAt(0);
        assertEquals("赵师傅 已安排", text(driver, R.id.driver_name) + " " + text(goods, R.id.title_status));
        assertEquals(View.GONE, driver.findViewById(R.id.plate_no).getVisibility());
        // Goods at status 2 have both buttons disabled.
        assertFalse(row(1).findViewById(R.id.btn_s_layout).isEnabled());
        assertFalse(row(1).findViewById(R.id.btn_l_layout).isEnabled());

        click(0, R.id.btn_l_layout);
        // Dispatch sends the goods as a one-item list under OpenScheduling, which is the first
        // launcherCargoDriver form.
        List<?> dispatched = (List<?>) started(SchedulingCargoDriverActivity.class).getSerializableExtra("OpenScheduling");
        assertEquals("g1", ((OpenScheduling) dispatched.get(0)).getId());
        click(0, R.id.btn_r_layout);
        assertEquals("g1", started(SchedulingCargoGoodsEditorActivity.class).getStringExtra("SchedulingCargoGoodsEditorActivity"));
        click(0, R.id.btn_s_layout);
        // The s button opens GoodsSpliceDialog, whose message carries the goods name and quantity.
        assertEquals("货物：家电\n数量：3", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void goodsSelection() {
        launch(4, "2026-12-16", "[{id:'g1',goodsStatus:1,quantity:'2'},{id:'g2',goodsStatus:2,quantity:'2'}]");
        SchedulingTaskAdapter adapter = (SchedulingTaskAdapter) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
        // In selection mode the left button is expected to select its row instead of opening a
        // screen.
        adapter.setChecked(true);
        idle();
        click(0, R.id.btn_l_layout);
        click(1, R.id.checked);
        // Goods at status 2 are refused with a toast, and the box is unchecked again.
        assertEquals("只能选择待派车的货物", ShadowToast.getTextOfLatestToast());
        assertFalse(((CheckBox) row(1).findViewById(R.id.checked)).isChecked());
        assertEquals(1, adapter.getSelectData().size());
        assertEquals("g1", adapter.getSelectData().get(0).getId());
        assertNull(shadowOf(activity).getNextStartedActivity());
        adapter.setChecked(false);
        // Leaving selection mode empties the selection.
        assertTrue(adapter.getSelectData().isEmpty());
    }

    @Test
    public void cargoOrders() {
        // A type 5 order row: the left button opens the goods list and the right opens the cargo
        // add screen, both by id.
        launch(5, "2026-12-16", "[{id:'o1',customerName:'顺达',taskStatus:2,notPickedCount:4}]");
        assertEquals("顺达 已通知 4件", text(row(0), R.id.customer_name) + " " + text(row(0), R.id.title_status) + " " + text(row(0), R.id.not_picked_count));
        click(0, R.id.btn_l_layout);
        assertEquals("o1", started(SchedulingCargoGoodsListActivity.class).getStringExtra("SchedulingCargoGoodsListActivity"));
        click(0, R.id.btn_r_layout);
        assertEquals("o1", started(SchedulingCargoAddActivity.class).getStringExtra("SchedulingCargoAddActivity"));
    }
}
