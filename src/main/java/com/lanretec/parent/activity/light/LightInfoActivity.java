/*
 * Shows the device held in MyApplication.Device: the child's avatar, name, sex, grade and
 * relation, plus switches for eye care, screen lock and light. initOthers closes the screen when
 * no device is set, then asks the parent presenter for the device by serial number. onDevice
 * copies the returned feature flags into the shared Device and redraws the switches. Tapping a
 * switch flips it and sends the whole feature set through the settings presenter. Other rows open
 * child info, tools, homework, wrong questions, a training camp web page, or an audio or video
 * call through CallKitUI.
 */
package com.lanretec.parent.activity.light;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.yunxin.nertc.ui.CallKitUI;
import com.netease.yunxin.nertc.ui.base.CallParam;
import com.lanretec.bean.Device;
import com.lanretec.bean.DeviceParent;
import com.lanretec.bean.Grade;
import com.lanretec.bean.Plugin;
import com.lanretec.parent.R;
import com.lanretec.parent.activity.work.HomeTaskListActivity;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.utils.ChoosePhotoWindowUtil;
import com.lanretec.utils.ImageLoader;
import com.lanretec.utils.ToastUtils;

import app.api.DeviceFeatureApi;
import app.api.ParentApi;
import app.api.impl.DeviceFeatureApiImpl;
import app.api.impl.ParentApiImpl;

import app.view.DeviceView;
import app.view.ParentView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both DeviceView and ParentView so that one activity receives callbacks from both
 * presenters. Of those callbacks, only onDevice does anything.
 */
public class LightInfoActivity extends BaseActivity implements DeviceView, ParentView {
    @BindView(R.id.frag_me_user_head)
    ImageView mImageHead;
    @BindView(R.id.frag_me_text_user_name)
    TextView mTextUserName;
    @BindView(R.id.text_sex)
    TextView mTextSex;
    @BindView(R.id.text_grade_name)
    TextView mTextGradeName;
    @BindView(R.id.text_relation)
    TextView mTextRelation;
    @BindView(R.id.rl_btn_eye)
    View mLayoutBtnEye;
    @BindView(R.id.rl_btn_screen)
    View mLayoutBtnScreen;
    @BindView(R.id.rl_btn_light)
    View mLayoutBtnLight;

    /**
     * Sends feature changes; it is created in initOthers.
     */
    DeviceFeatureApi settingsPresenter;
    /**
     * Loads the device by serial number; its reply arrives through onDevice.
     */
    ParentApi deviceInfoPresenter;

    /**
     * Reuses the photo chooser popup with video and audio call labels; it is built on the first
     * tap of the call row.
     */
    ChoosePhotoWindowUtil callTypeWindow;
    /**
     * The call type handed to CallKitUI. It starts at 2 and is set again on every menu choice.
     */
    int callType = 2;

    private void bindDeviceInfo() {
        // Every label is filled from MyApplication.Device, so this relies on Device being set.
        // onResume calls it each time the screen returns.
        ImageLoader.loadAvatar(this, MyApplication.Device.getUserHeadImg(), mImageHead);
        mTextUserName.setText(MyApplication.Device.getNickName());

        // Example: a sex value equal to the sex_man string gives the male icon and that text. Any
        // other value gives the female icon and the sex_woman text.
        Drawable drawableSex = getResources().getDrawable(MyApplication.Device.getSex().equals(getString(R.string.sex_man)) ? R.drawable.ic_sex_male : R.drawable.ic_sex_female);

        mTextSex.setCompoundDrawablesWithIntrinsicBounds(drawableSex, null, null, null);
        mTextSex.setText(MyApplication.Device.getSex().equals(getString(R.string.sex_man)) ? getString(R.string.sex_man) : getString(R.string.sex_woman));
        mTextGradeName.setText(MyApplication.Device.getGradeName());
        // relation_prefix is a format string that takes the relation as its argument.
        mTextRelation.setText(String.format(getString(R.string.relation_prefix), MyApplication.Device.getRelation()));
        refreshSwitches();
    }

    private void showCallTypeMenu(View v) {
        if (callTypeWindow == null) {
            callTypeWindow = new ChoosePhotoWindowUtil(this);
            callTypeWindow.setButtonLabels(getString(R.string.video_call), getString(R.string.audio_call));
            callTypeWindow.setListener(new ChoosePhotoWindowUtil.PhotoChoiceListener() {
                @Override
                public void onChoose(int idx) {
                    // Choice 1 sets callType to 1; any other choice sets it to 2.
                    if (idx == 1) {
                        callType = 1;
                    } else {
                        callType = 2;
                    }
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The relation is sent as userName in the call's extra JSON.
                        jsonObject.putOpt("userName", MyApplication.Device.getRelation());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The device's user id is turned into a string to serve as the callee's
                    // account id.
                    CallParam param = new CallParam
                            .Builder()
                            .callType(callType)
                            .calledAccId(MyApplication.Device.getUserId() + "")
                            .callExtraInfo(jsonObject.toString())
                            .build();
                    CallKitUI.startSingleCall(LightInfoActivity.this, param);
                    // The menu is closed after the call screen has been started.
                    callTypeWindow.dismiss();
                }
            });
        }
        callTypeWindow.showAtBottom(v);
    }

    private void refreshSwitches() {
        mLayoutBtnEye.setSelected(MyApplication.Device.isEnableProtectEye());
        mLayoutBtnScreen.setSelected(MyApplication.Device.isEnableScreenLock());
        // Switches mirror the shared Device flags. onDevice refreshes those flags from the
        // server and then calls this.
        mLayoutBtnLight.setSelected(MyApplication.Device.isEnableLight());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_light;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onDeviceUnbound() {

    }

    @Override
    public void onParentDevices(List<DeviceParent> deviceParentList) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initOthers() {
        // Every binding reads MyApplication.Device, so the screen closes at once when no device is
        // selected.
        if (MyApplication.Device == null) {
            finish();
            return;
        }

        setDarkStatusBar();
        setTitleText(MyApplication.Device.getTitle());
        settingsPresenter = new DeviceFeatureApiImpl(this, this);

        deviceInfoPresenter = new ParentApiImpl(this, this);
        // Fetches the current flags by serial number; the answer arrives in onDevice.
        deviceInfoPresenter.getDeviceBySn(logTag, MyApplication.Device.getSn());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Redraws from the shared Device on each resume, which also sets the switches back to its
        // stored flags.
        bindDeviceInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If ChildInfoActivity returns RESULT_OK, this screen closes as well; any other result
        // leaves it open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            finish();
        }
    }

    @Override
    public void onDeviceList(List<Device> deviceList) {

    }

    @Override
    public void onSaveSuccess() {

    }

    @OnClick
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.rl_btn_child_info:
                startActivityForResult(new Intent(this, ChildInfoActivity.class), 1);
                break;
            case R.id.rl_btn_eye:
                // Only the switch view changes here; MyApplication.Device keeps its old eye-care
                // flag until onDevice replaces it.
                mLayoutBtnEye.setSelected(!mLayoutBtnEye.isSelected());

                // updateFeatures takes all nine flags. Eye, screen and light come from the
                // switches; posture and the last five come from Device unchanged.
                settingsPresenter.updateFeatures(logTag,
                        MyApplication.Device.getSn(),
                        MyApplication.Device.isEnablePosture(),
                        mLayoutBtnEye.isSelected(),
                        mLayoutBtnScreen.isSelected(),
                        mLayoutBtnLight.isSelected(),
                        MyApplication.Device.isEnablePictureBook(),
                        MyApplication.Device.isEnableFM(),
                        MyApplication.Device.isEnableSjxl(),
                        MyApplication.Device.isEnableXsxl(),
                        MyApplication.Device.isEnableYdxl()
                );

                // The toast is chosen from the switch state just set, not from any server reply.
                ToastUtils.showToast(this, getString(mLayoutBtnEye.isSelected() ? R.string.eye_care_enabled : R.string.eye_care_disabled));
                break;
            case R.id.rl_btn_screen:
                // Same flow as the eye-care row, for the screen-lock flag.
                mLayoutBtnScreen.setSelected(!mLayoutBtnScreen.isSelected());

                settingsPresenter.updateFeatures(logTag,
                        MyApplication.Device.getSn(),
                        MyApplication.Device.isEnablePosture(),
                        mLayoutBtnEye.isSelected(),
                        mLayoutBtnScreen.isSelected(),
                        mLayoutBtnLight.isSelected(),
                        MyApplication.Device.isEnablePictureBook(),
                        MyApplication.Device.isEnableFM(),
                        MyApplication.Device.isEnableSjxl(),
                        MyApplication.Device.isEnableXsxl(),
                        MyApplication.Device.isEnableYdxl()
                );

                ToastUtils.showToast(this, getString(mLayoutBtnScreen.isSelected() ? R.string.screen_enabled : R.string.screen_disabled));
                break;
            case R.id.rl_btn_light:
                // Same flow again, for the light flag.
                mLayoutBtnLight.setSelected(!mLayoutBtnLight.isSelected());

                settingsPresenter.updateFeatures(logTag,
                        MyApplication.Device.getSn(),
                        MyApplication.Device.isEnablePosture(),
                        mLayoutBtnEye.isSelected(),
                        mLayoutBtnScreen.isSelected(),
                        mLayoutBtnLight.isSelected(),
                        MyApplication.Device.isEnablePictureBook(),
                        MyApplication.Device.isEnableFM(),
                        MyApplication.Device.isEnableSjxl(),
                        MyApplication.Device.isEnableXsxl(),
                        MyApplication.Device.isEnableYdxl()
                );

                ToastUtils.showToast(this, getString(mLayoutBtnLight.isSelected() ? R.string.light_enabled : R.string.light_disabled));
                break;

            case R.id.rl_btn_tool_setting:
                CommonUtils.startActivityWithBundle(this, ToolSettingActivity.class, null);
                break;

            case R.id.text_btn_home_work:
                CommonUtils.startActivityWithBundle(this, HomeTaskListActivity.class, null);
                break;

            case R.id.text_btn_wrong_question:
                CommonUtils.startActivityWithBundle(this, TextBookQuestionActivity.class, null);
                break;
            case R.id.ll_btn_video_call:
                showCallTypeMenu(v);
                break;

            case R.id.text_btn_math:
                // Opens the training camp web page full screen. A Plugin carrying the name and url
                // strings is passed under the key plugin, with type 2.
                Bundle bundle = new Bundle();
                Plugin plugin = new Plugin();
                plugin.setName(getString(R.string.training_camp));
                plugin.setUrl(getString(R.string.group_camp_url));
                bundle.putSerializable("plugin",plugin);
                bundle.putInt("type",2);
                navigateToWithBundle(this, DiscoverWebViewFullScreenActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onHeadImgUploaded(String url) {

    }

    @Override
    public void onGradeList(List<Grade> gradeList) {

    }

    @Override
    public void onDevice(com.lanretec.bean.Device device) {
        // A null device leaves the flags and switches as they were.
        if (device == null)
            return;

        // All nine flags are copied, so later updateFeatures calls resend the server's values for
        // the flags this screen does not show.
        MyApplication.Device.setEnableProtectEye(device.isEnableProtectEye());
        MyApplication.Device.setEnableScreenLock(device.isEnableScreenLock());
        MyApplication.Device.setEnableLight(device.isEnableLight());
        MyApplication.Device.setEnablePictureBook(device.isEnablePictureBook());
        MyApplication.Device.setEnableFM(device.isEnableFM());
        MyApplication.Device.setEnableSjxl(device.isEnableSjxl());
        MyApplication.Device.setEnableXsxl(device.isEnableXsxl());
        MyApplication.Device.setEnableYdxl(device.isEnableYdxl());
        MyApplication.Device.setEnablePosture(device.isEnablePosture());

        refreshSwitches();
    }
}
