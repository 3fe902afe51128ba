/*
 * Lets the user pick one relation entry for a device user from a three-column grid and saves that
 * choice through the ParentApi presenter. initOthers reads deviceUserId from the intent, builds
 * the adapter over the shared parentList and requests the entries, which onParentDevices copies
 * in. A save can be sent in two ways: tapping a free entry sends it at once, and the bind button
 * resends whatever name is selected. onSaveSuccess broadcasts "action_bind_success" and closes the
 * screen, while onMessage and showError only hide the loading and show a toast.
 */
package com.lanretec.parent.activity.light;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lanretec.parent.R;
import com.lanretec.bean.Device;
import com.lanretec.bean.DeviceParent;
import com.lanretec.bean.Grade;
import com.lanretec.parent.adapter.ParentGridAdapter;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.parent.common.UserSession;
import com.lanretec.utils.ToastUtils;

import app.api.ParentApi;
import app.api.impl.ParentApiImpl;
import app.view.ParentView;

import java.util.ArrayList;
import java.util.List;

//Choose Relative
public class ChooseParentActivity extends BaseActivity implements ParentView {

    /**
     * Zero means no target device user; initOthers closes the screen in that case.
     */
    int deviceUserId;
    /**
     * Kept as the same instance for the whole screen: onParentDevices clears and refills it in
     * place, then notifies the adapter that was built over it.
     */
    List<DeviceParent> parentList;
    ParentGridAdapter adapter;
    @BindView(R.id.rv_parent)
    RecyclerView mRvParent;
    @BindView(R.id.text_btn_bind)
    TextView mTextBtnBind;

    /**
     * Null until the end of initOthers, and stays null when the screen closes early because
     * deviceUserId is zero.
     */
    ParentApi presenter;

    public ChooseParentActivity() {
        deviceUserId = 0;
        parentList = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_parent;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initOthers() {
        setDarkStatusBar();
        setTitleText(getString(R.string.choose_parent_title));
        // A missing extra also yields 0, so both a missing and a zero id end the screen.
        deviceUserId = getIntent().getIntExtra("deviceUserId", 0);
        if (deviceUserId == 0) {
            finish();
        } else {
            adapter = new ParentGridAdapter(R.layout.item_light_parent_grid, parentList);
            // Three entries per row; for example, seven entries fill rows of 3, 3 and 1.
            mRvParent.setLayoutManager(new GridLayoutManager(this, 3));
            mRvParent.setAdapter(adapter);
            // Only taps on the tv_title child reach the listener below; taps elsewhere on an item
            // are ignored.
            adapter.addChildClickViewIds(R.id.tv_title);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                    // The position indexes parentList directly, so the list must match what the
                    // adapter shows.
                    DeviceParent parent = parentList.get(position);
                    // Entries already linked to a user cannot be chosen
                    if (parent.getUserId() <= 0) {
                        // The selection is stored by name, and notifyDataSetChanged redraws every
                        // item so the grid shows the new choice.
                        adapter.setSelectedName(parent.getName());
                        adapter.notifyDataSetChanged();
                        // This tap sends the save at once without showing the loading; the result
                        // arrives in onSaveSuccess or onMessage.
                        presenter.updateRelation(logTag, UserSession.getCurrentUser().getId(), deviceUserId, parent.getName());
                        return;
                    }
                }
            });
            // The grid stays empty until onParentDevices fills it, so no item tap can reach the
            // presenter before it is assigned here.
            presenter = new ParentApiImpl(this, this);
            presenter.getParentDevices(logTag, deviceUserId);
        }
    }

    public void onRetry() {
    }

    @Override
    public void onDevice(Device device) {
    }

    @Override
    public void onDeviceList(List<Device> list) {
    }

    @Override
    public void onParentDevices(List<DeviceParent> list) {
        // A null or empty response leaves the current entries on screen unchanged.
        if (list != null && list.size() != 0) {
            parentList.clear();
            parentList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGradeList(List<Grade> list) {
    }

    @Override
    public void onSaveSuccess() {
        // The broadcast is sent before finish, so any receiver hears of the new binding while this
        // screen closes.
        CommonUtils.sendBroadcastAction("action_bind_success");
        dismissLoading();
        ToastUtils.showToast(this, getString(R.string.choose_parent_bind_success));
        finish();
    }

    @Override
    public void onMessage(String msg) {
        dismissLoading();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showError(String error) {
        // Errors get the same handling as messages: the loading is hidden and the text is shown as
        // a toast.
        onMessage(error);
    }

    @OnClick({R.id.text_btn_bind})
    void onClicks(View view) {
        // Guards against views other than the bind button, even though only that button is wired
        // to this method.
        if (view.getId() != R.id.text_btn_bind) {
            return;
        }
        // Nothing is sent until an entry has been selected. The loading shown here is dismissed by
        // onSaveSuccess or onMessage.
        if (!TextUtils.isEmpty(adapter.getSelectedName())) {
            showLoading();
            presenter.updateRelation(logTag, UserSession.getCurrentUser().getId(), deviceUserId, adapter.getSelectedName());
        }
    }

    @Override
    public void onClick(View view) {

    }
}
