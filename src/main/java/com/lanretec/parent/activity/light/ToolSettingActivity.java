/*
 * Shows five on/off tool switches for the current device and passes every change to
 * DeviceFeatureApi.updateFeatures. A selected button means the feature is off. updateToggleStates
 * draws the buttons from the flags on MyApplication.Device; each click flips one button and sends
 * all flags. onDevice, the DeviceView callback, copies the returned device's five tool flags into
 * MyApplication.Device and redraws. initOthers leaves the screen when there is no device, and it
 * builds the presenter that every click needs.
 */
package com.lanretec.parent.activity.light;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanretec.bean.Device;
import com.lanretec.parent.R;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.utils.ToastUtils;

import app.api.DeviceFeatureApi;
import app.api.impl.DeviceFeatureApiImpl;
import app.view.DeviceView;

public class ToolSettingActivity extends BaseActivity implements DeviceView {

    @BindView(R.id.btn_picture_book)
    View mLayoutBtnPictureBook;
    @BindView(R.id.btn_fm)
    View mLayoutBtnFm;
    @BindView(R.id.btn_sjxl)
    View mLayoutBtnSjxl;
    @BindView(R.id.btn_xsxl)
    View mLayoutBtnXsxl;
    @BindView(R.id.btn_ydxl)
    View mLayoutBtnYdxl;

    /**
     * Built in initOthers with this activity as both context and DeviceView; it is never built
     * when there is no current device.
     */
    DeviceFeatureApi presenter;

    // 选中表示该功能已关闭
    private void updateToggleStates() {
        // Each button shows the inverse of its flag, e.g. isEnableFM true leaves the FM button
        // unselected.
        mLayoutBtnPictureBook.setSelected(!MyApplication.Device.isEnablePictureBook());
        mLayoutBtnFm.setSelected(!MyApplication.Device.isEnableFM());

        mLayoutBtnSjxl.setSelected(!MyApplication.Device.isEnableSjxl());
        mLayoutBtnXsxl.setSelected(!MyApplication.Device.isEnableXsxl());
        mLayoutBtnYdxl.setSelected(!MyApplication.Device.isEnableYdxl());
    }

    /**
     * Wired to the five buttons by the generated binding; the view id picks the case.
     */
    @OnClick({R.id.btn_picture_book, R.id.btn_fm, R.id.btn_sjxl, R.id.btn_xsxl, R.id.btn_ydxl})
    void onClicks(View view) {
        // Each case flips the button first and then sends all five tool flags from the current
        // button states (unselected means enabled). The four other flags go out as stored on
        // MyApplication.Device, which is not updated until onDevice.
        switch (view.getId()) {
            case R.id.btn_picture_book:
                mLayoutBtnPictureBook.setSelected(!mLayoutBtnPictureBook.isSelected());
                presenter.updateFeatures(logTag, MyApplication.Device.getSn(),
                        MyApplication.Device.isEnablePosture(),
                        MyApplication.Device.isEnableProtectEye(),
                        MyApplication.Device.isEnableScreenLock(),
                        MyApplication.Device.isEnableLight(),
                        !mLayoutBtnPictureBook.isSelected(),
                        !mLayoutBtnFm.isSelected(),
                        !mLayoutBtnSjxl.isSelected(),
                        !mLayoutBtnXsxl.isSelected(),
                        !mLayoutBtnYdxl.isSelected());

                // The toast follows the new button state and not any reply: a selected button
                // shows the close text, an unselected one the open text.
                ToastUtils.showToast(this, getString(mLayoutBtnPictureBook.isSelected() ? R.string.setting_tool_picture_book_close : R.string.setting_tool_picture_book_open));
                break;
            case R.id.btn_fm:
                // Example: FM enabled means the button is unselected; the click selects it,
                // updateFeatures gets false in the FM position, and the FM close toast shows.
                mLayoutBtnFm.setSelected(!mLayoutBtnFm.isSelected());
                presenter.updateFeatures(logTag, MyApplication.Device.getSn(),
                        MyApplication.Device.isEnablePosture(),
                        MyApplication.Device.isEnableProtectEye(),
                        MyApplication.Device.isEnableScreenLock(),
                        MyApplication.Device.isEnableLight(),
                        !mLayoutBtnPictureBook.isSelected(),
                        !mLayoutBtnFm.isSelected(),
                        !mLayoutBtnSjxl.isSelected(),
                        !mLayoutBtnXsxl.isSelected(),
                        !mLayoutBtnYdxl.isSelected());

                ToastUtils.showToast(this, getString(mLayoutBtnFm.isSelected() ? R.string.setting_tool_fm_close : R.string.setting_tool_fm_open));
                break;
            case R.id.btn_sjxl:
                // The remaining cases repeat the same flip, send and toast for their own button.
                mLayoutBtnSjxl.setSelected(!mLayoutBtnSjxl.isSelected());
                presenter.updateFeatures(logTag, MyApplication.Device.getSn(),
                        MyApplication.Device.isEnablePosture(),
                        MyApplication.Device.isEnableProtectEye(),
                        MyApplication.Device.isEnableScreenLock(),
                        MyApplication.Device.isEnableLight(),
                        !mLayoutBtnPictureBook.isSelected(),
                        !mLayoutBtnFm.isSelected(),
                        !mLayoutBtnSjxl.isSelected(),
                        !mLayoutBtnXsxl.isSelected(),
                        !mLayoutBtnYdxl.isSelected());

                ToastUtils.showToast(this, getString(mLayoutBtnSjxl.isSelected() ? R.string.setting_tool_sjxl_close : R.string.setting_tool_sjxl_open));
                break;
            case R.id.btn_xsxl:
                mLayoutBtnXsxl.setSelected(!mLayoutBtnXsxl.isSelected());
                presenter.updateFeatures(logTag, MyApplication.Device.getSn(),
                        MyApplication.Device.isEnablePosture(),
                        MyApplication.Device.isEnableProtectEye(),
                        MyApplication.Device.isEnableScreenLock(),
                        MyApplication.Device.isEnableLight(),
                        !mLayoutBtnPictureBook.isSelected(),
                        !mLayoutBtnFm.isSelected(),
                        !mLayoutBtnSjxl.isSelected(),
                        !mLayoutBtnXsxl.isSelected(),
                        !mLayoutBtnYdxl.isSelected());

                ToastUtils.showToast(this, getString(mLayoutBtnXsxl.isSelected() ? R.string.setting_tool_xsxl_close : R.string.setting_tool_xsxl_open));
                break;
            case R.id.btn_ydxl:
                mLayoutBtnYdxl.setSelected(!mLayoutBtnYdxl.isSelected());
                presenter.updateFeatures(logTag, MyApplication.Device.getSn(),
                        MyApplication.Device.isEnablePosture(),
                        MyApplication.Device.isEnableProtectEye(),
                        MyApplication.Device.isEnableScreenLock(),
                        MyApplication.Device.isEnableLight(),
                        !mLayoutBtnPictureBook.isSelected(),
                        !mLayoutBtnFm.isSelected(),
                        !mLayoutBtnSjxl.isSelected(),
                        !mLayoutBtnXsxl.isSelected(),
                        !mLayoutBtnYdxl.isSelected());

                ToastUtils.showToast(this, getString(mLayoutBtnYdxl.isSelected() ? R.string.setting_tool_ydxl_close : R.string.setting_tool_ydxl_open));
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initOthers() {
        // Every other method reads MyApplication.Device, so without one the screen closes before
        // the title, the presenter or the button states are set up.
        if (MyApplication.Device == null) {
            this.finish();
            return;
        }

        setDarkStatusBar();
        setTitleText(getString(R.string.setting_tools_function));

        presenter = new DeviceFeatureApiImpl(this, this);
        updateToggleStates();
    }

    @Override
    public int getLayoutId() {
        return R.layout.light_activity_tool_settings;
    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void onDevice(Device device) {
        if (device == null) return;
        MyApplication.Device.setEnablePictureBook(device.isEnablePictureBook());
        MyApplication.Device.setEnableFM(device.isEnableFM());

        MyApplication.Device.setEnableSjxl(device.isEnableSjxl());
        MyApplication.Device.setEnableXsxl(device.isEnableXsxl());
        MyApplication.Device.setEnableYdxl(device.isEnableYdxl());

        updateToggleStates();
    }
}
