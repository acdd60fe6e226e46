/*
 * Lists finished recording sessions stored in the local database, one row per `groupId`, for every
 * device or only the device given in the "mac" extra. `mData` is a single list instance shared
 * with `RecordAdapter`. `initData` refills that list on every `onResume` and then notifies the
 * adapter, so the list reflects changes made on other screens. Sessions that are both short in
 * distance and short in span are dropped. A row's upload button opens `TrackDetailActivity` for
 * that session through `launchLocal`.
 */
package com.dy.brush.ui.phase3.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.dy.brush.R;
import com.dy.brush.track.activity.TrackDetailActivity;
import com.dy.brush.ui.phase3.adapter.RecordAdapter;
import com.dy.brush.ui.phase3.bean.RecordBean;
import com.dy.brush.ui.phase3.ble.utils.BleUtil;
import com.dy.brush.ui.phase3.db.DbHelper;
import com.dy.dylib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class UploadRecordActivity extends BaseActivity implements View.OnClickListener {

    private List<RecordBean> mData;
    private RecordAdapter mAdapter;
    private ListView mListView;
    private String mac;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_record);
        super.onCreate(savedInstanceState);
        mac = getIntent().getStringExtra("mac");
        findViewById(R.id.backIv).setOnClickListener(this);
        findViewById(R.id.upload_record_upload_all_tv).setOnClickListener(this);
        mListView = findViewById(R.id.upload_record_lv);
        mData = new ArrayList<>();
        // The adapter keeps a reference to `mData` itself, so `initData` must clear and refill
        // this same list; assigning a new list would leave the adapter showing stale rows.
        mAdapter = new RecordAdapter(mData, this, new RecordAdapter.OnItemClick() {
            @Override
            public void onItemClick(RecordBean bean) {
                TrackDetailActivity.Companion.launchLocal(context, bean.getGroupId(), bean.getMac());
            }
        });
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        mData.clear();
        // The column order fixes the array indices read below: 1 is the first time, 2 is the last
        // time, 3 is the largest distance, 4 is `groupId` and 5 is `mac`.
        String sql = "select id,min(time),max(time),max(distance),groupId,mac from record where complete=1 group by groupId order by time";
        List<String[]> list;
        // A missing or empty "mac" extra selects sessions from all devices; otherwise the value is
        // bound to the ? placeholder.
        if (TextUtils.isEmpty(mac)) {
            list = DbHelper.getInstance().selectList(sql, null);
        } else {
            sql = "select id,min(time),max(time),max(distance),groupId,mac from record where complete=1 and mac=? group by groupId order by time";
            list = DbHelper.getInstance().selectList(sql, new String[]{mac});
        }
        // Only a null result switches to the empty view; an empty list keeps the `ListView` shown
        // with no rows.
        if (list == null) {
            mListView.setVisibility(View.GONE);
            findViewById(R.id.upload_record_empty_ll).setVisibility(View.VISIBLE);
        } else {
            for (String[] s : list) {
                String minTime = s[1];
                String maxTime = s[2];
                String maxDistance = s[3];
                // An empty aggregate becomes "0", because `Integer.parseInt` throws on an empty
                // string.
                if (TextUtils.isEmpty(maxDistance)) {
                    maxDistance = "0";
                }
                if (TextUtils.isEmpty(minTime)) {
                    minTime = "0";
                }
                if (TextUtils.isEmpty(maxTime)) {
                    maxTime = "0";
                }
                // Example: a distance of 150 with times 1000 and 1100 gives a span of 100, so the
                // session is skipped; the same distance with a span of 300 is kept.
                int distance = Integer.parseInt(maxDistance);
                int time = Integer.parseInt(minTime);
                int time2 = Integer.parseInt(maxTime);
                // skip records that are both short in distance and short in duration
                if (distance < 200 && time2 - time < 120) {
                    continue;
                }
                // The distance is passed on as its original string, while the two times are passed
                // as parsed ints.
                RecordBean recordBean = BleUtil.getRecordBean(time, time2, maxDistance, s[5]);
                recordBean.setGroupId(s[4]);
                mData.add(recordBean);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIv:
                finish();
                break;
        }
    }
}
