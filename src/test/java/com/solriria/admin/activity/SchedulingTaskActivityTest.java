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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solriria.admin.R;
import com.work.api.open.Cheoa;
import com.work.api.open.model.client.OpenScheduling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SchedulingTaskActivityTest {

    private SchedulingTaskActivity activity;

    private void launch(int type, String date, String rows) {
        if (rows != null) {
            Cheoa.getSession().rows.put(type, new Gson().fromJson(rows, new TypeToken<List<OpenScheduling>>() {
            }.getType()));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchedulingTaskActivity.class);
        if (date != null) {
            intent.putExtra("type", type).putExtra("date", date);
        }
        activity = Robolectric.buildActivity(SchedulingTaskActivity.class, intent).setup().get();
        idle();
    }

    private void idle() {
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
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
        row(position).findViewById(id).performClick();
        idle();
    }

    private void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private Intent started(Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void start() {
        launch(0, null, null);
        OpenScheduling first = Cheoa.getSession().rows.get(0).get(0);
        View row = row(0);
        System.out.println("start: " + text(row, R.id.customer_name) + " " + text(row, R.id.s_date) + " " + text(row, R.id.s_time)
                + " " + text(row, R.id.start_point) + " -> " + text(row, R.id.e_date) + " " + text(row, R.id.end_point));
        assertEquals(first.getContactsName(), text(row, R.id.customer_name));
        assertTrue(text(row, R.id.s_date).matches("\\d\\d-\\d\\d") && first.getStartDate().endsWith(text(row, R.id.s_date)));
    }
}
