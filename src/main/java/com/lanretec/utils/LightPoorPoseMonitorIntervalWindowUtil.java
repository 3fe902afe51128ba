/*
 * A bottom popup that lists monitoring interval options, marks one as selected and reports taps by
 * position. The constructor inflates the layout, binds views and wires the adapter, so the caller
 * must set an ItemClickListener before the user can tap. showWithDim dims the activity background
 * and dismiss restores it, so each opening and closing is paired.
 */
package com.lanretec.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretec.parent.R;
import com.lanretec.parent.activity.light.LightPoorSitPoseSettingActivity;
import com.lanretec.parent.adapter.LightPoorPoseMonitorIntervalAdapter;
import com.lanretec.parent.base.MyApplication;

import java.util.List;

public class LightPoorPoseMonitorIntervalWindowUtil extends PopupWindow {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    Activity mActivity;
    LightPoorPoseMonitorIntervalWindowUtil.ItemClickListener itemClickListener;

    /**
     * The height is fixed at 70% of the stored window height, replacing the WRAP_CONTENT passed to
     * super. For example, a stored height of 2000 gives 1400 pixels.
     */
    public LightPoorPoseMonitorIntervalWindowUtil(Activity context, List<LightPoorSitPoseSettingActivity.IntervalOption> intervalOptionList, LightPoorSitPoseSettingActivity.IntervalOption selectedItem) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mActivity = context;
        View root = LayoutInflater.from(context).inflate(R.layout.window_light_pose_monitor_interval, null);
        setContentView(root);

        // Being focusable and outside-touchable with a transparent background lets an outside tap
        // or the back key close the popup. Those closes go through the overridden dismiss, which
        // clears the dim.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.PopupWindowAnim);
        setHeight((int) (MyApplication.WINDOW_HEIGHT * 0.7));

        // Must run before the adapter setup, because mRecyclerView stays null until the binding
        // assigns it.
        ButterKnife.bind(this, root);

        // 初始化列表
        LightPoorPoseMonitorIntervalAdapter adapter = new LightPoorPoseMonitorIntervalAdapter(R.layout.item_light_pose_monitor_interval, intervalOptionList);
        adapter.setSelected(selectedItem);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // Forwards only the position, which the listener maps back into the same list passed in
        // here. The tap neither closes the popup nor moves the selection.
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> {
            itemClickListener.onItemClick(position);
        });
    }

    public void setItemClickListener(LightPoorPoseMonitorIntervalWindowUtil.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Does nothing while already showing, so the dim is not applied twice. The view only anchors
     * the popup to its window, at the bottom edge.
     */
    public void showWithDim(View view) {
        if (isShowing())
            return;
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        BackgroundAlphaUtil.setBackgroundAlpha(mActivity, 0.5f);
    }

    /**
     * Every close path, including the cancel button and outside taps, restores full opacity here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        BackgroundAlphaUtil.setBackgroundAlpha(mActivity, 1);
    }

    @OnClick(R.id.cancel)
    void onClicks() {
        dismiss();
    }

    public interface ItemClickListener {
        void onItemClick(Integer position);
    }


}
