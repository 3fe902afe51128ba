/*
 * Settings screen for poor sitting-pose reminders: it holds a fixed list of four interval options
 * and shows the chosen one in a text view. Clicks wired by the binding class arrive at onClicks,
 * which opens the lookup screen, opens a popup window to pick an interval, or flips the selected
 * state of three toggle buttons. Picking a popup item replaces mSelectedInterval, refreshes the
 * text and closes the window. Nothing chosen here is saved or sent anywhere in this class.
 */
package com.lanretec.parent.activity.light;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.parent.R;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.utils.LightPoorPoseMonitorIntervalWindowUtil;

import java.util.ArrayList;
import java.util.List;

public class LightPoorSitPoseSettingActivity extends BaseActivity {

    @BindView(R.id.text_poor_sit_pose_monitor_interval)
    TextView mIntervalTextView;

    private List<IntervalOption> mIntervals;
    private IntervalOption mSelectedInterval;
    LightPoorPoseMonitorIntervalWindowUtil mIntervalWindow;

    @Override
    public int getLayoutId() { return R.layout.activity_light_poor_sit_pose_setting; }

    @Override
    public void initOthers() {
        setDarkStatusBar();
        setTitleText(getString(R.string.light_poor_sit_pose_setting_title));

        List<IntervalOption> opts = new ArrayList<>();
        opts.add(new IntervalOption(10));
        opts.add(new IntervalOption(15));
        opts.add(new IntervalOption(20));
        opts.add(new IntervalOption(0));

        // The first option, 10 seconds, is the default; it must be set before updateIntervalText,
        // which reads it.
        mSelectedInterval = opts.get(0);

        mIntervals = opts;
        updateIntervalText();
    }

    void updateIntervalText() {
        // Any positive value shows as seconds, e.g. 15 gives "15秒"; the 0 option shows "不提醒"
        // instead.
        if(mSelectedInterval.seconds > 0)
            mIntervalTextView.setText(mSelectedInterval.seconds + "秒");
        else mIntervalTextView.setText("不提醒");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.view_lookup_poor_pose:
                navigateTo(this, LightPoorSitPoseLookupActivity.class);
                break;
            case R.id.view_monitor_interval: {
                // A new window is built on every tap with the full list and the current choice,
                // replacing any earlier one held in mIntervalWindow.
                mIntervalWindow = new LightPoorPoseMonitorIntervalWindowUtil(this, mIntervals, mSelectedInterval);
                mIntervalWindow.setItemClickListener(pos -> {
                    // pos is used as an index into mIntervals, so it must follow the order of the
                    // list given to the window.
                    mSelectedInterval = mIntervals.get(pos);
                    updateIntervalText();
                    mIntervalWindow.dismiss();
                });
                if(!mIntervalWindow.isShowing()) {
                    mIntervalWindow.showWithDim(v);
                }
            }
                break;
            case R.id.image_btn_is_manual_open:
            case R.id.image_btn_is_sit_pose_notify:
            case R.id.image_btn_is_study_process_open:
                // Only the view's selected state changes; no value is stored.
                v.setSelected(!v.isSelected());
                break;
        }
    }

    public class IntervalOption {
        String tip;
        int seconds;

        /**
         * Any value other than 10, 15 or 20 keeps the tip "暂时不提醒"; e.g. 20 gives "坐姿不良20秒时提醒".
         */
        IntervalOption(int seconds) {
            this.seconds = seconds;
            tip = "暂时不提醒";
            if(seconds == 10 || seconds == 15 || seconds == 20) {
                tip = "坐姿不良" + seconds + "秒时提醒";
            }
        }

        public String getTip() { return tip; }
    }
}
