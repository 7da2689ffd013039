/*
 * Shows one list of schedulings for a board type and day, read from the launching intent, and
 * loads it through the session's scheduling list request. onCreate wires the adapter and list
 * before the first load. onResult then routes each answer by its request type: a list answer
 * replaces the rows, a share-path answer opens a text share chooser, and any other answer reloads
 * the list. Row taps open the detail screen for that row's id.
 */
package com.solriria.admin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solriria.admin.R;
import com.solriria.admin.adapter.SchedulingTaskAdapter;
import com.work.api.open.Cheoa;
import com.work.api.open.model.GetSharePathReq;
import com.work.api.open.model.SchedulingListReq;
import com.work.api.open.model.client.OpenScheduling;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The start: one list of SchedulingTaskAdapter, its mode and date from the extras "type" and "date".
 */
public class SchedulingTaskActivity extends BaseActivity {

    private SchedulingTaskAdapter mAdapter;
    private int mType;
    private String mDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduling_task);
        // A missing type falls back to the adapter's scheduling board.
        mType = getIntent().getIntExtra("type", SchedulingTaskAdapter.SCHEDULING_TYPE);
        mDate = getIntent().getStringExtra("date");
        // A missing or empty date extra means today, in the same yyyy-MM-dd form, e.g. 2026-12-16.
        if (TextUtils.isEmpty(mDate)) {
            mDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        }
        // Starts with no rows; the first answer to loadData fills it.
        mAdapter = new SchedulingTaskAdapter(this, null);
        mAdapter.setSchedulingItemType(mType);
        mAdapter.setDate(mDate);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivityForResult(new Intent(this, SchedulingTaskDetailActivity.class)
                        .putExtra(SchedulingTaskDetailActivity.class.getSimpleName(), mAdapter.getItem(position).getId()), 0));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        SchedulingListReq req = new SchedulingListReq();
        req.setType(mType);
        req.setDate(mDate);
        Cheoa.getSession().getSchedulingList(req, this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(Object request, Object response) {
        // Lets the base close its loading dialog first.
        super.onResult(request, response);
        if (request instanceof SchedulingListReq) {
            mAdapter.setNewData((List<OpenScheduling>) response);
        } else if (request instanceof GetSharePathReq) {
            // The path is sent as plain text through the system chooser.
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, (String) response), null));
        } else {
            // Grab, status and task status change rows: ask again so they show their new state.
            loadData();
        }
    }
}
