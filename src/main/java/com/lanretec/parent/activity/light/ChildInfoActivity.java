/*
 * Shows and edits the profile of the child held in MyApplication.Device: avatar, nickname, grade,
 * sex, the current user's relation to the child, and unbinding. Button clicks arrive through
 * onClicks, which opens a wheel popup, the photo picker, a name-editing screen or a confirm
 * dialog. Each choice is sent through one of three API objects, and results come back through the
 * ParentView, UserProfileView and GradeView callbacks, which update both the labels and the cached
 * device. The avatar path chains activity results: the camera (request 1) or the gallery (request
 * 2) feeds a crop (request 3), whose output is decoded and uploaded. Popups and dialogs are built
 * on first use and reused after that.
 */
package com.lanretec.parent.activity.light;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.lanretec.bean.Device;
import com.lanretec.bean.DeviceParent;
import com.lanretec.bean.Grade;
import com.lanretec.parent.R;
import com.lanretec.parent.adapter.BindParentAdapter;
import com.lanretec.parent.adapter.ParentListAdapter;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.parent.common.UserSession;
import com.lanretec.utils.BackgroundAlphaUtil;
import com.lanretec.utils.ChoosePhotoWindowUtil;
import com.lanretec.utils.ConfirmDialogUtil;
import com.lanretec.utils.ImageLoader;
import com.lanretec.utils.StoragePaths;
import com.lanretec.utils.ToastUtils;

import app.api.GradeApi;
import app.api.ParentApi;
import app.api.RelationApi;
import app.api.impl.GradeApiImpl;
import app.api.impl.ParentApiImpl;
import app.api.impl.UserProfileApi;

import app.view.GradeView;
import app.view.ParentView;
import app.core.view.UserProfileView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements three callback interfaces so that one activity receives results from ParentApiImpl,
 * UserProfileApi and GradeApiImpl, each of which is constructed with this as both arguments.
 */
public class ChildInfoActivity extends BaseActivity implements ParentView, UserProfileView, GradeView {

    @BindView(R.id.img_user_head)
    ImageView mImageUserHeadImg;

    @BindView(R.id.text_name)
    TextView mTextName;

    @BindView(R.id.text_grade)
    TextView mTextGrade;

    @BindView(R.id.text_sex)
    TextView mTextSex;

    /**
     * Fixed file paths in the temp directory, set by launchCamera and cropImage. They are deleted
     * in the crop-result branch of onActivityResult and again in onAvatarUpdated.
     */
    String tmpPhotoPath = "";
    String cropPhotoPath = "";

    /**
     * Holds boy then girl, so wheel index 0 means boy and 1 means girl; updateSex is sent that
     * index directly.
     */
    List<String> sexList = new ArrayList<>();
    WheelView wheelSex;

    /**
     * Grades from the server and their names, kept in the same order, so one wheel index selects
     * both the name shown and the Grade whose id is sent on confirm.
     */
    List<Grade> gradeList = new ArrayList<>();
    List<String> gradesStrFromServer = new ArrayList<>();

    PopupWindow popupGrade, popupSex;
    WheelView wheelGrade;

    @BindView(R.id.parent_recyclerView)
    RecyclerView mRvParent;

    /**
     * bind_presenter handles parent lists, relation updates and unbinding. presenter handles sex,
     * nickname and avatar. gradeApi fetches grades and sets the grade and semester.
     */
    ParentApi bind_presenter;
    RelationApi presenter;
    GradeApi gradeApi;

    BindParentAdapter adapter;

    /**
     * parentListPop holds every entry from the server for the relation popup; parentList keeps
     * only entries with a nonzero user id, for the list on the main screen.
     */
    List<DeviceParent> parentList = new ArrayList<>();
    List<DeviceParent> parentListPop = new ArrayList<>();

    ChoosePhotoWindowUtil choosePicDialog;

    /**
     * photoUri is where the camera writes its picture; cropUri is where the crop app writes its
     * output and where request 3 reads it back.
     */
    Uri photoUri, cropUri;
    File file = null;

    ConfirmDialogUtil dialog;

    /**
     * Both callers pass false, so neither wheel wraps around at its ends.
     */
    private void setWheelSet(WheelView wheelView, boolean isCirculation) {
        wheelView.setCyclic(isCirculation);
        wheelView.setDividerColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.tabWheather));
        wheelView.setTextSize(18);
        wheelView.setTextColorCenter(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_right_content_n));
        wheelView.setTextColorOut(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_right_content));
        wheelView.setItemsVisibleCount(9);
        wheelView.setLineSpacingMultiplier(2.0f);
    }

    /**
     * Rebuilds the two labels and gives wheelSex a new adapter over them. wheelSex must already be
     * inflated: showSexPopup does this before its first call, and onSexUpdated only follows a
     * confirm in that popup.
     */
    private void setSexList() {
        sexList.clear();
        sexList.add(getString(R.string.text_boy));
        sexList.add(getString(R.string.text_girl));

        // The adapter reads sexList live, so clearing and refilling the list is visible to the
        // wheel.
        wheelSex.setAdapter(new WheelAdapter() {
            @Override
            public Object getItem(int index) {
                return sexList.get(index);
            }

            @Override
            public int getItemsCount() {
                return sexList.size();
            }

            @Override
            public int indexOf(Object o) {
                return sexList.indexOf(o);
            }
        });
    }

    /**
     * Finishes at once if no device is cached. Otherwise it shows the cached data, wires the
     * parent list, creates the APIs and requests the parent list, which arrives in
     * onParentDevices.
     */
    @Override
    public void initOthers() {
        setDarkStatusBar();
        setTitleText(getString(R.string.have_a_baby));

        if (MyApplication.Device == null)
            finish();
        else {
            showUserInfo();

            adapter = new BindParentAdapter(R.layout.adapter_bind_parent, parentList);
            mRvParent.setLayoutManager(new LinearLayoutManager(this));
            mRvParent.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Only the row of the logged-in user opens the relation popup; taps on other
                    // users' rows are ignored.
                    if (parentList.get(position).getUserId() != UserSession.getCurrentUser().getId())
                        return;
                    showParentPopup(view);
                }
            });

            // The APIs exist only after this point, so every click handler that uses them depends
            // on initOthers having passed the null check.
            bind_presenter = new ParentApiImpl(this, this);
            presenter = new UserProfileApi(this, this);
            gradeApi = new GradeApiImpl(this, this);

            bind_presenter.getParentDevices(logTag, MyApplication.Device.getUserId());
        }
    }

    /**
     * Fills the header from cached device data. The sex label shows boy only when the stored sex
     * equals the boy string; any other value shows girl.
     */
    private void showUserInfo() {
        ImageLoader.loadAvatar(this, MyApplication.Device.getUserHeadImg(), mImageUserHeadImg);
        mTextName.setText(MyApplication.Device.getNickName());
        mTextGrade.setText(MyApplication.Device.getGradeName());
        mTextSex.setText(MyApplication.Device.getSex().equals(getString(R.string.text_boy)) ? getString(R.string.text_boy) : getString(R.string.text_girl));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_child_comfirm;
    }

    @Override
    public void onDevice(Device device) {

    }

    @Override
    public void onDeviceList(List<Device> deviceList) {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * A null or empty response leaves both lists unchanged. Example: the server returns father
     * (user 12) and mother (user 0). The main list shows only father, while the popup shows both,
     * so mother stays selectable there.
     */
    @Override
    public void onParentDevices(List<DeviceParent> deviceParentList) {
        if (deviceParentList == null || deviceParentList.size() == 0) { return; }

        // parentListPop is the same list instance that parentListAdapter wraps, so refilling it
        // updates the popup's data without a new adapter.
        parentListPop.clear();
        parentListPop.addAll(deviceParentList);

        parentList.clear();
        for (DeviceParent p: deviceParentList) {
            if (p.getUserId() != 0)
                parentList.add(p);
        }
        // Only the main adapter is notified here; the popup adapter is refreshed each time the
        // popup is shown.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGradeSemesterSet(int gradeId, String gradeText, int semesterId, String semesterText) {
        // The grade just sent is stored on the device and shown; the semester was sent unchanged.
        MyApplication.Device.setGradeId(gradeId);
        MyApplication.Device.setGradeName(gradeText);
        mTextGrade.setText(gradeText);

        // The grade popup stays open until this success callback closes it.
        if (popupGrade != null && popupGrade.isShowing())
            popupGrade.dismiss();
    }

    /**
     * Updates the label and the cached device with the name passed back, after toasting the server
     * message.
     */
    @Override
    public void onNameUpdated(String name, String msg) {
        ToastUtils.showToast(ChildInfoActivity.this, msg);
        mTextName.setText(name);
        MyApplication.Device.setNickName(name);
    }

    /**
     * A null list keeps the previous grades. This writes to wheelGrade, which exists here because
     * every getGradeList call is made from showGradePopup after that wheel is inflated.
     */
    @Override
    public void onGradeList(List<Grade> list) {
        if (list == null) { return; }

        gradeList.clear();
        gradeList.addAll(list);

        gradesStrFromServer.clear();
        for (Grade entry : gradeList)
            gradesStrFromServer.add(entry.getName());

        // The adapter reads gradesStrFromServer live. Below, the wheel starts at the child's
        // current grade. For example, if the cached name is at index 2, the wheel opens on index
        // 2.
        wheelGrade.setAdapter(new WheelAdapter() {
            @Override
            public Object getItem(int index) {
                return gradesStrFromServer.get(index);
            }

            @Override
            public int getItemsCount() {
                return gradesStrFromServer.size();
            }

            @Override
            public int indexOf(Object o) {
                return gradesStrFromServer.indexOf(o);
            }
        });

        //设置当前用户年级为选中年级
        if (!TextUtils.isEmpty(MyApplication.Device.getGradeName()))
            wheelGrade.setCurrentItem(gradesStrFromServer.indexOf(MyApplication.Device.getGradeName()));

        // Forces the wheel to measure and draw again with its new items and position.
        wheelGrade.requestLayout();
    }

    /**
     * Clears the loading indicator before showing the message, so a request that showed loading
     * ends here when no success callback follows.
     */
    @Override
    public void onMessage(String msg) {
        dismissLoading();
        ToastUtils.showToast(ChildInfoActivity.this, msg);
    }

    /**
     * Broadcasts the bind-change action and returns RESULT_OK so the caller can refresh, then
     * closes this screen.
     */
    @Override
    public void onDeviceUnbound() {
        CommonUtils.sendBroadcastAction("action_bind_success");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Status 0 maps to boy and any other status to girl, matching the wheel index sent. The cached
     * sex is taken from the label text, so it compares equal to the boy string in showUserInfo and
     * showSexPopup.
     */
    @Override
    public void onSexUpdated(int status, String message) {
        ToastUtils.showToast(ChildInfoActivity.this, message);

        mTextSex.setText(getString(status == 0 ? R.string.text_boy : R.string.text_girl));
        MyApplication.Device.setSex(mTextSex.getText().toString());

        if (popupSex != null && popupSex.isShowing()) {
            popupSex.dismiss();
        }

        // Rebuilds the wheel's adapter after the update.
        setSexList();
    }


    /**
     * 编辑家长身份的pop
     */
    PopupWindow parentPopup;
    /**
     * selectedParent is the last tapped popup entry; onSaveSuccess reads it to cache the new
     * relation.
     */
    ParentListAdapter parentListAdapter;
    DeviceParent selectedParent;

    /**
     * The popup is built once. Each showing marks the device's current relation as selected and
     * dims the activity to half alpha; the dismiss listener restores full alpha.
     */
    private void showParentPopup(View v) {

        if (parentPopup == null) {
            View upView = LayoutInflater.from(this).inflate(R.layout.popup_parent, null);
            upView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    parentPopup.dismiss();
                }
            });
            // Wraps parentListPop, so the popup includes entries with user id 0 that the main list
            // leaves out.
            parentListAdapter = new ParentListAdapter(R.layout.adapter_parent, parentListPop);
            RecyclerView recyclerView = upView.findViewById(R.id.parent_recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(parentListAdapter);
            parentListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    selectedParent = parentListPop.get(position);
                    if (selectedParent.getUserId() > 0) {  //已有其他人选中，点击无效
                        return;
                    }
                    // Marks the tapped name as selected right away, before the server replies.
                    parentListAdapter.setSelectedName(selectedParent.getName());
                    parentListAdapter.notifyDataSetChanged();
                    showLoading();
                    // The loading indicator is cleared in onSaveSuccess on success, or in
                    // onMessage otherwise.
                    bind_presenter.updateRelation(logTag, UserSession.getCurrentUser().getId(), MyApplication.Device.getUserId(), selectedParent.getName());
                }
            });

            // The popup is focusable and touchable outside, so back or a tap outside closes it,
            // and the dismiss listener then restores the background.
            parentPopup = new PopupWindow(upView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            parentPopup.setFocusable(true);
            parentPopup.setOutsideTouchable(true);
            // The background is fully transparent.
            parentPopup.setBackgroundDrawable(new ColorDrawable(0x0000000));
            parentPopup.setAnimationStyle(R.style.sharepopwindow_anim_style);
            parentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    BackgroundAlphaUtil.setBackgroundAlpha(ChildInfoActivity.this, 1.0f);
                }
            });
        }
        // Runs on every opening, so an unconfirmed earlier tap does not stay marked.
        parentListAdapter.setSelectedName(MyApplication.Device.getRelation());
        parentListAdapter.notifyDataSetChanged();
        parentPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        BackgroundAlphaUtil.setBackgroundAlpha(this, 0.5f);
    }

    /**
     * Closes the popup, caches the chosen relation, then fetches the parent list again so both
     * lists reflect the new assignment.
     */
    @Override
    public void onSaveSuccess() {
        dismissLoading();
        if (parentPopup != null && parentPopup.isShowing())
            parentPopup.dismiss();
        if (selectedParent != null) {
            MyApplication.Device.setRelation(selectedParent.getName());
        }
        bind_presenter.getParentDevices(logTag, MyApplication.Device.getUserId());
    }

    /**
     * 编辑年级的pop
     */
    private void showGradePopup(View v) {

        // On the first call the popup is built, and wheelGrade is inflated before getGradeList is
        // requested, because onGradeList writes to that wheel.
        if (popupGrade == null) {
            View upView = LayoutInflater.from(this).inflate(R.layout.popup_wheelview, null);
            TextView titleBack = upView.findViewById(R.id.title);
            wheelGrade = upView.findViewById(R.id.selectItem);
            setWheelSet(wheelGrade, false);
            titleBack.setText(getString(R.string.select_grade));

            // 确定按钮的点击事件
            upView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list is fetched again if it has not arrived yet.
                    if (gradeList.isEmpty()) {
                        gradeApi.getGradeList(logTag);
                        return;
                    }
                    // 选中的年级
                    Grade grade = gradeList.get(wheelGrade.getCurrentItem());
                    // The grade id and name come from the same index. For example, a wheel at 2
                    // sends the id and name of gradeList[2]; the result arrives in
                    // onGradeSemesterSet.
                    gradeApi.addGradeSemester(logTag, MyApplication.Device.getUserId(), grade.getId(), grade.getName(), MyApplication.Device.getSemesterId(), MyApplication.Device.getSemesterName());
                }
            });

            popupGrade = new PopupWindow(upView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupGrade.setFocusable(true); // 设置PopupWindow可获得焦点
            popupGrade.setOutsideTouchable(true); // 设置PopupWindow外部可触摸
            popupGrade.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupGrade.setAnimationStyle(R.style.sharepopwindow_anim_style);
            popupGrade.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    BackgroundAlphaUtil.setBackgroundAlpha(ChildInfoActivity.this, 1f);
                }
            });
            // Grades are fetched when the popup is first built. Later openings reuse the loaded
            // list; confirm fetches it again while it is empty.
            gradeApi.getGradeList(logTag);
        }
        popupGrade.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        BackgroundAlphaUtil.setBackgroundAlpha(this, 0.5f);
    }

    /**
     * 编辑性别的pop
     */
    private void showSexPopup(View v) {

        // On the first call the popup is built, and wheelSex is inflated before setSexList gives
        // it an adapter.
        if (popupSex == null) {

            View upView = LayoutInflater.from(this).inflate(R.layout.popup_wheelview, null);
            TextView titleBack = upView.findViewById(R.id.title);
            wheelSex = upView.findViewById(R.id.selectItem);
            setWheelSet(wheelSex, false);
            titleBack.setText(getString(R.string.select_gender));

            // 确定按钮的点击事件
            upView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the wheel index as the sex value: 0 for boy, 1 for girl, matching the
                    // order in setSexList and the mapping in onSexUpdated.
                    presenter.updateSex(logTag, MyApplication.Device.getUserId(), wheelSex.getCurrentItem());
                }
            });

            popupSex = new PopupWindow(upView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupSex.setFocusable(true); // 设置PopupWindow可获得焦点
            popupSex.setOutsideTouchable(true); // 设置PopupWindow外部可触摸
            popupSex.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupSex.setAnimationStyle(R.style.sharepopwindow_anim_style);
            popupSex.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    BackgroundAlphaUtil.setBackgroundAlpha(ChildInfoActivity.this, 1f);
                }
            });
            setSexList();
        }

        // Wheel position comes from the child's sex, as the label shows it: boy selects the first
        // item, any other value the second.
        wheelSex.setCurrentItem(MyApplication.Device.getSex().equals(getString(R.string.text_boy)) ? 0 : 1);
        popupSex.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        BackgroundAlphaUtil.setBackgroundAlpha(this, 0.5f);
    }

    /**
     * Action 1 opens the gallery as activity request 2; any other action opens the camera through
     * launchCamera as request 1. If permission is missing on Android M or later, it is requested
     * with code 0 (camera) or code 1 (storage), and onRequestPermissionsResult resumes the action.
     */
    private void showPhotoPicker(View v) {
        if (choosePicDialog == null) {
            choosePicDialog = new ChoosePhotoWindowUtil(this);
            choosePicDialog.setListener(new ChoosePhotoWindowUtil.PhotoChoiceListener() {
                @Override
                public void onChoose(int action) {

                    PackageManager pm = getPackageManager();
                    // 1 = 相册，其余为拍照
                    if (action != 1) {
                        boolean permission = (pm.checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED);

                        // Below Android M no runtime request is made, so the camera is launched
                        // straight away.
                        if (permission || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            launchCamera();
                        } else
                            ActivityCompat.requestPermissions(ChildInfoActivity.this, new String[]{Manifest.permission.CAMERA}, 0);
                    } else {
                        try {
                            boolean permission = (pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED);

                            // Storage permission is requested only on Android M or later when it
                            // is not granted; otherwise the picker opens at once.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permission)
                                ActivityCompat.requestPermissions(ChildInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            else {
                                Intent intent = new Intent(Intent.ACTION_PICK);
                                intent.setType("image/*");
                                startActivityForResult(intent, 2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(ChildInfoActivity.this, getString(R.string.open_gallery_failed));
                        }
                    }
                }
            });
        }
        choosePicDialog.showAtBottom(v);
    }

    /**
     * Every capture reuses the same path. Below Android N a file Uri is passed; from N on, a
     * FileProvider content Uri under the package name plus ".fileprovider". The result returns as
     * request 1, and any exception only shows a toast.
     */
    private void launchCamera() {
        try {
            File mDir = new File(StoragePaths.getTempDir());
            if (!mDir.exists()) {
                mDir.mkdirs();
            }
            // The file lands inside the temp directory only if getTempDir ends with a path
            // separator.
            tmpPhotoPath = StoragePaths.getTempDir() + "tmp_1.jpg";
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photoFile = new File(tmpPhotoPath);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                photoUri = Uri.fromFile(photoFile);
            } else {
                photoUri = FileProvider.getUriForFile(ChildInfoActivity.this, getPackageName() + ".fileprovider", photoFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            ToastUtils.showToast(ChildInfoActivity.this, getString(R.string.open_camera_failed));
        }
    }

    /**
     * A null uri does nothing. Otherwise it starts the system crop action for a 1:1 square scaled
     * to 186 by 186. The output is written to cropUri rather than returned in the intent, and the
     * result comes back as request 3.
     */
    public void cropImage(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent4Crop = new Intent("com.android.camera.action.CROP");
        try {
            File mDir = new File(StoragePaths.getTempDir());
            if (!mDir.exists()) {
                mDir.mkdirs();
            }
            cropPhotoPath = StoragePaths.getTempDir() + "tmp_1_crop.jpg";
            file = new File(cropPhotoPath);

            if (file != null) {
                // From Android N on, the output is a FileProvider Uri, and the ClipData and grant
                // flags let the crop app write to it. Below N, a file Uri is built from the path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent4Crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    cropUri = FileProvider.getUriForFile(this, "com.lanretec.parent" + ".fileprovider", file);
                    intent4Crop.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, cropUri));
                } else {
                    cropUri = Uri.parse("file:///" + file.getPath());
                }
                intent4Crop.setDataAndType(uri, "image/*");
                intent4Crop.putExtra("crop", "true");

                intent4Crop.putExtra("aspectX", 1);
                intent4Crop.putExtra("aspectY", 1);

                intent4Crop.putExtra("outputX", 186);
                intent4Crop.putExtra("outputY", 186);
                intent4Crop.putExtra("scale", true);
                intent4Crop.putExtra("return-data", false);
                intent4Crop.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
                // setFlags replaces all earlier flags with the same read and write grants.
                intent4Crop.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent4Crop, 3);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(ChildInfoActivity.this, getString(R.string.crop_failed));
        }
    }

    /**
     * Built once. The first listener only dismisses. The second dismisses, shows loading and asks
     * the server to unbind; success arrives in onDeviceUnbound.
     */
    private void showUnbindDialog() {
        if (dialog == null) {
            dialog = new ConfirmDialogUtil(this, SpannableString.valueOf(getString(R.string.unbind)), getString(R.string.unbind_tips), getString(R.string.unbind_confirm));
            dialog.setYesNoListeners(new ConfirmDialogUtil.ConfirmClickListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                }
            }, new ConfirmDialogUtil.ConfirmClickListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    showLoading();
                    bind_presenter.unbindDevice(logTag, UserSession.getCurrentUser().getId(), MyApplication.Device.getUserId());
                }
            });
        }
        dialog.show();
    }

    private void uploadHeadImage(Bitmap bitmap) {
        // The bitmap is sent base64-encoded. The new image URL arrives in onAvatarUpdated.
        String Base64Str = CommonUtils.bitmapToBase64(bitmap);

        presenter.updateAvatar(logTag, MyApplication.Device.getUserId(), Base64Str);
    }

    /**
     * Caches and shows the image URL from the server, then removes the temporary capture and crop
     * files.
     */
    @Override
    public void onAvatarUpdated(String headImg) {
        MyApplication.Device.setUserHeadImg(headImg);
        ImageLoader.loadAvatar(this, headImg, mImageUserHeadImg);

        //删除拍照和裁剪的临时图片
        CommonUtils.deleteFile(tmpPhotoPath);
        CommonUtils.deleteFile(cropPhotoPath);
    }


    /**
     * Dispatches the five bound buttons. The name button passes the cached device and the current
     * label to UpdateNameActivity and expects the new name back under "name" as request 4.
     */
    @OnClick({R.id.btn_update_user_basic, R.id.btn_update_name, R.id.btn_update_grade, R.id.btn_update_sex, R.id.btn_unbind})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.btn_update_user_basic:  //选择头像
                showPhotoPicker(view);
                break;

            case R.id.btn_update_name: {  //修改昵称
                Intent intent = new Intent(this, UpdateNameActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("device", MyApplication.Device);
                bundle.putString("name", mTextName.getText().toString());
                intent.putExtras(bundle);
                startActivityForResult(intent, 4);
                break;
            }

            case R.id.btn_update_grade:  //修改年级
                showGradePopup(view);
                break;

            case R.id.btn_update_sex:  //修改性别
                showSexPopup(view);
                break;

            case R.id.btn_unbind:  //解绑
                showUnbindDialog();
                break;
        }
    }

    /**
     * Code 0 is the camera and code 1 is storage, matching showPhotoPicker. A single grant resumes
     * the action that asked for it. A denial, or a result that does not have exactly one entry,
     * shows a toast. Other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 0) {
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                ToastUtils.showToast(ChildInfoActivity.this, getString(R.string.no_camera_permission));
            else
                launchCamera();
        } else if (requestCode == 1) {
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                ToastUtils.showToast(ChildInfoActivity.this, getString(R.string.no_one_permission));
            else {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 2);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Request codes are 1 for the camera, 2 for the gallery, 3 for the crop and 4 for the name
     * edit. The camera and gallery both feed cropImage, and the crop output is decoded and
     * uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Cropping starts only on RESULT_OK with mounted storage and a set photoUri; the
            // picker is dismissed only in that case.
            if (resultCode == RESULT_OK && StoragePaths.isExternalStorageMounted() && photoUri != null) {
                cropImage(photoUri);
                if (choosePicDialog != null)
                    choosePicDialog.dismiss();
            }
        } else if (requestCode == 2) {
            // The result code is not checked here; a returned data Uri alone decides. From Android
            // N on, the picked Uri is resolved to a file path and wrapped again as a FileProvider
            // Uri before cropping.
            if (data != null && data.getData() != null) {
                Uri imgUri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    imgUri = data.getData();
                } else {
                    String path = CommonUtils.getPathFromUri(this, data.getData());
                    imgUri = FileProvider.getUriForFile(ChildInfoActivity.this, getPackageName() + ".fileprovider", new File(path));
                }
                cropImage(imgUri);
            }
        } else if (requestCode == 3) {
            // cropUri is read whatever the result code. An IOException, including a missing output
            // file, is only logged. The finally block then deletes both temp files; the bitmap has
            // already been encoded inside uploadHeadImage by then.
            if (choosePicDialog != null)
                choosePicDialog.dismiss();
            try {
                InputStream in = getContentResolver().openInputStream(cropUri);
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();

                uploadHeadImage(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                File photoFile = new File(tmpPhotoPath);
                if (photoFile.exists())
                    photoFile.delete();
                File cropFile = new File(cropPhotoPath);
                if (cropFile.exists())
                    cropFile.delete();
            }
        } else if (requestCode == 4) {
            // A missing or empty name sends nothing; a nonempty name goes to the server and
            // returns in onNameUpdated.
            if (data == null) { return; }

            String name = data.getStringExtra("name");
            if (!TextUtils.isEmpty(name))
                presenter.updateNickname(logTag, MyApplication.Device.getUserId(), name);
        }
    }
}
