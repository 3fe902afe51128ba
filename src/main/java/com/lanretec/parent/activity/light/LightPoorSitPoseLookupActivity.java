/*
 * Shows a titled screen with a RecyclerView laid out as a three-column grid and backed by a
 * LightPoorPoseAdapter built from an item layout. No data is handed to the adapter in this class,
 * and the remaining lifecycle, click and message hooks are empty.
 */
package com.lanretec.parent.activity.light;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanretec.parent.R;
import com.lanretec.parent.adapter.LightPoorPoseAdapter;
import com.lanretec.parent.base.BaseActivity;

public class LightPoorSitPoseLookupActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    LightPoorPoseAdapter mAdapter;

    @Override
    public int getLayoutId() { return R.layout.activity_light_poor_sit_pose_lookup; }

    @Override
    public void initOthers() {
        setDarkStatusBar();
        setTitleText(getString(R.string.light_poor_sit_pose_lookup_title));
        mAdapter = new LightPoorPoseAdapter(R.layout.item_light_poor_pose);
        mRecyclerView.setAdapter(mAdapter);
        // GridLayoutManager is a LinearLayoutManager, so setOrientation VERTICAL makes rows of 3
        // items scroll downward.
        LinearLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onMessage(String msg) {

    }
}
