/*
 * Shows the signed-in user's avatar, encoded id and nickname from UserSession, and opens the info,
 * settings or service screen on tap. initData fills the avatar and the id once. The nickname is
 * set only in onResume, so it is re-read each time the screen comes back.
 */
package com.lanretec.parent.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.parent.R;
import com.lanretec.parent.activity.light.InfoActivity;
import com.lanretec.parent.activity.me.ServerCenterActivity;
import com.lanretec.parent.activity.me.SettingActivity;
import com.lanretec.parent.base.BaseFragment;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.parent.common.UserSession;
import com.lanretec.utils.ImageLoader;

public class MeFragment extends BaseFragment {

    @BindView(R.id.image_head)
    ImageView mImageHead;
    @BindView(R.id.text_user_name)
    TextView mTextUserName;
    @BindView(R.id.text_user_id)
    TextView mTextUserId;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public void initListeners() {

    }


    @Override
    public void initData() {
        ImageLoader.loadAvatar(getActivity(), UserSession.getCurrentUser().getPortrait(), mImageHead);
        // The raw id goes through CommonUtils.encodeIdWithOffset before display, so the text shown
        // differs from the stored id.
        mTextUserId.setText(CommonUtils.encodeIdWithOffset(UserSession.getCurrentUser().getId()));
    }

    @OnClick({R.id.btn_me_info, R.id.btn_server_center, R.id.btn_setting})
    void onClicks(View view) {
        // Each button starts its screen with a null bundle, so none of these screens receives
        // extras from here.
        switch (view.getId()) {
            case R.id.btn_me_info:
                CommonUtils.startActivityWithBundle(getActivity(), InfoActivity.class, null);
                break;
            case R.id.btn_setting:
                CommonUtils.startActivityWithBundle(getActivity(), SettingActivity.class, null);
                break;
            case R.id.btn_server_center:
                CommonUtils.startActivityWithBundle(getActivity(), ServerCenterActivity.class, null);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Comparing first skips setText when the name on screen already matches the session
        // nickname.
        if (!mTextUserName.getText().equals(UserSession.getCurrentUser().getNickName()))
            mTextUserName.setText(UserSession.getCurrentUser().getNickName());
    }
}
