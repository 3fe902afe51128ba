/*
 * Lists the current user's devices and opens a detail screen for the chosen one. initData builds
 * the adapter over the shared devices list and asks the ParentApiImpl presenter for the data. The
 * answer comes back through onDeviceList, which refills that list in place and switches between
 * the list and the empty-state view. On each resume, syncDeviceInfo copies the name and grade from
 * the global MyApplication.Device into the matching entry. The scan button hands the camera
 * permission check to the host MainActivity.
 */
package com.lanretec.parent.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ParentApi;
import app.api.impl.ParentApiImpl;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanretec.bean.Device;
import com.lanretec.bean.DeviceParent;
import com.lanretec.bean.Grade;
import com.lanretec.parent.R;
import com.lanretec.parent.activity.home.MainActivity;
import com.lanretec.parent.activity.light.LightInfoActivity;
import com.lanretec.parent.adapter.DeviceAdapter;
import com.lanretec.parent.base.BaseFragment;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.parent.common.UserSession;
import com.lanretec.utils.ToastUtils;

import app.view.ParentView;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment implements ParentView {

    @BindView(R.id.layout_no_bind_view)
    View mLayoutNoBindView;
    @BindView(R.id.rv_device)
    RecyclerView mRvDevice;

    ParentApi presenter;

    MainActivity mainActivity;
    DeviceAdapter adapter;
    /**
     * This backing list is shared with the adapter. It is only cleared and refilled, never
     * reassigned, so the adapter always sees the current data.
     */
    List<Device> devices = new ArrayList<>();

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public void initListeners() {

    }

    /**
     * Each entry whose user id equals that of MyApplication.Device gets its nickname, grade id and
     * grade name. When no global device is set, the method returns early and the adapter is not
     * refreshed.
     */
    private void syncDeviceInfo() {
        if (MyApplication.Device == null)
            return;
        for (Device device : devices) {
            if (device.getUserId() == MyApplication.Device.getUserId()) {
                device.setNickName(MyApplication.Device.getNickName());
                device.setGradeId(MyApplication.Device.getGradeId());
                device.setGradeName(MyApplication.Device.getGradeName());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        // The cast assumes the host is MainActivity. Both onDeviceList and the scan button call
        // methods through this reference.
        mainActivity = (MainActivity) getActivity();

        adapter = new DeviceAdapter(R.layout.adapter_device_item, devices);
        mRvDevice.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvDevice.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Device device = devices.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("device", device);
                // Only device type 1 reacts to a tap: it is stored in MyApplication.Device, which
                // later feeds syncDeviceInfo, and then LightInfoActivity opens. A tap on any other
                // type builds the bundle but starts nothing.
                if (device.getDeviceType() == 1) {
                    MyApplication.Device = device;
                    CommonUtils.startActivityWithBundle(getActivity(), LightInfoActivity.class, bundle);
                }
            }
        });

        presenter = new ParentApiImpl(getActivity(), this);
        loadDevices();
    }

    public void loadDevices() {
        // The result arrives in onDeviceList, because this fragment was passed to the presenter as
        // its view.
        presenter.getDeviceList(logTag, UserSession.getCurrentUser().getId());
    }

    @Override
    public void onDeviceList(List<Device> devices) {
        // With 0 devices the empty-state view shows and the list hides; with 1 or more it is the
        // other way round.
        mLayoutNoBindView.setVisibility(devices.size() == 0 ? View.VISIBLE : View.GONE);
        mRvDevice.setVisibility(devices.size() > 0 ? View.VISIBLE : View.GONE);
        this.devices.clear();
        this.devices.addAll(devices);
        adapter.notifyDataSetChanged();

        // The overlay permission check runs only when at least one device is returned: 2 devices
        // trigger it, 0 do not.
        if (devices.size() > 0) {
            mainActivity.checkOverlayPermission();
        }
    }

    @Override
    public void onDevice(Device device) {

    }

    @Override
    public void onGradeList(List<Grade> gradeList) {

    }

    @Override
    public void onParentDevices(List<DeviceParent> deviceParents) {

    }

    public void showLoading() {

    }

    public void hideLoading() {

    }

    public void onError(String message) {

    }

    @Override
    public void onMessage(String message) {
        ToastUtils.showToast(MyApplication.getInstance(), message);
    }

    @OnClick({R.id.btn_scan})
    void onClicks(View view) {

        switch (view.getId()) {
            case R.id.btn_scan:
                mainActivity.checkCameraPermission(getString(R.string.please_grant_camera_permission));
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list reflects whatever MyApplication.Device holds at that
        // moment.
        syncDeviceInfo();
    }
}
