/*
 * Collects a child's avatar, name, grade, sex and relation through popups, child screens and the
 * ParentApiImpl presenter, whose answers return through the ParentView overrides. The relation
 * list is fetched when the screen opens and the grade list on the first grade popup. The avatar
 * goes through picker, camera or gallery, crop and upload, and each step resumes in
 * onRequestPermissionsResult or onActivityResult. submit checks the fields in order and sends
 * addChild with the uploaded avatar address. onSaveSuccess announces the bind and closes the
 * screen, and every error lands in onMessage.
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
import android.provider.MediaStore;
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
import com.lanretec.bean.DeviceParent;
import com.lanretec.bean.Grade;
import com.lanretec.parent.R;
import com.lanretec.parent.adapter.ParentListAdapter;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.parent.common.UserSession;
import com.lanretec.utils.BackgroundAlphaUtil;
import com.lanretec.utils.ChoosePhotoWindowUtil;
import com.lanretec.utils.ImageLoader;
import com.lanretec.utils.StoragePaths;
import com.lanretec.utils.ToastUtils;

import app.api.ParentApi;
import app.api.impl.ParentApiImpl;
import app.view.ParentView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The child's information for a lamp that is not activated yet (opened by CameraScanActivity with
 * "sn" and "deviceUserId"): avatar, name, grade, sex and the parent's relation, then addChild
 * binds the lamp. Request codes: permission 0 camera, 1 storage; activity results 1 camera,
 * 2 gallery, 3 crop, 4 name edit.
 */
public class PerfectChildInfoActivity extends BaseActivity implements ParentView {

    @BindView(R.id.img_head)
    ImageView mImageHead;
    @BindView(R.id.text_nick_name)
    TextView mTextNickName;
    @BindView(R.id.text_grade)
    TextView mTextGrade;
    @BindView(R.id.text_sex)
    TextView mTextSex;
    @BindView(R.id.text_relation)
    TextView mTextRelation;

    /**
     * Serial number of the lamp to bind, sent with addChild.
     */
    String sn;
    /**
     * The lamp's account id, used for the relation list and the avatar upload; it is 0 when the
     * extra is missing.
     */
    int deviceUserId;

    /**
     * Created only after the extras pass their check in initOthers, so every later request has a
     * serial number and a nonzero deviceUserId.
     */
    ParentApi presenter;

    /**
     * Address of the uploaded avatar; empty until an avatar was uploaded.
     */
    String headImg = "";
    /**
     * Set only by the grade popup's confirm button; both its id and its name go to addChild.
     */
    Grade selectedGrade;
    /**
     * 0 is boy, 1 is girl, -1 not chosen yet.
     */
    int sexIndex = -1;
    /**
     * Name of a free relation picked in the parent popup; null until one is picked.
     */
    String relation;

    /**
     * gradeList and gradeNames run in parallel: wheel position i shows gradeNames entry i and
     * selects gradeList entry i.
     */
    List<Grade> gradeList = new ArrayList<>();
    List<String> gradeNames = new ArrayList<>();
    /**
     * Filled in initOthers with the boy and girl labels in that order, so indexes 0 and 1 match
     * sexIndex.
     */
    List<String> sexList = new ArrayList<>();
    /**
     * The same list object is given to ParentListAdapter, so onParentDevices changes it in place
     * and then refreshes the adapter.
     */
    List<DeviceParent> parentList = new ArrayList<>();

    PopupWindow popupGrade, popupSex, parentPopup;
    WheelView wheelGrade, wheelSex;
    ParentListAdapter parentListAdapter;

    ChoosePhotoWindowUtil choosePicDialog;
    /**
     * Temporary file paths, empty until the camera or the crop runs; both files are deleted after
     * a successful upload.
     */
    String tmpPhotoPath = "";
    String cropPhotoPath = "";
    /**
     * Kept from starting the camera or cropper until onActivityResult, which reads them back.
     */
    Uri photoUri, cropUri;

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect_child_info;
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
        setTitleText(getString(R.string.perfect_child_info_title));

        sn = getIntent().getStringExtra("sn");
        // The id defaults to 0 when the extra is absent, which the check below treats as no lamp.
        deviceUserId = getIntent().getIntExtra("deviceUserId", 0);
        // Without the lamp there is nothing to bind.
        if (TextUtils.isEmpty(sn) || deviceUserId == 0) {
            finish();
            return;
        }

        sexList.add(getString(R.string.text_boy));
        sexList.add(getString(R.string.text_girl));

        presenter = new ParentApiImpl(this, this);
        // The relations a parent may take for this lamp's child.
        presenter.getParentDevices(logTag, deviceUserId);
    }

    @OnClick({R.id.rl_btn_head_img, R.id.rl_btn_nick_name, R.id.rl_btn_grade, R.id.rl_btn_sex, R.id.rl_btn_parent, R.id.text_btn_submit})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.rl_btn_head_img:
                showPhotoPicker(view);
                break;
            case R.id.rl_btn_nick_name: {
                // UpdateNameActivity without a "device" returns the typed name at once.
                Intent intent = new Intent(this, UpdateNameActivity.class);
                // Passes the current name so the edit screen starts with it; an empty label sends
                // no extra.
                if (!TextUtils.isEmpty(mTextNickName.getText().toString())) {
                    intent.putExtra("name", mTextNickName.getText().toString());
                }
                startActivityForResult(intent, 4);
                break;
            }
            case R.id.rl_btn_grade:
                showGradePopup(view);
                break;
            case R.id.rl_btn_sex:
                showSexPopup(view);
                break;
            case R.id.rl_btn_parent:
                showParentPopup(view);
                break;
            case R.id.text_btn_submit:
                submit();
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }

    private void submit() {
        // Fields are checked in screen order and the first missing one stops submit with its
        // toast. For example, a typed name with no grade shows the grade prompt and sends nothing.
        String name = mTextNickName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, getString(R.string.perfect_child_no_name));
            return;
        }
        if (selectedGrade == null) {
            ToastUtils.showToast(this, getString(R.string.perfect_child_no_grade));
            return;
        }
        if (sexIndex < 0) {
            ToastUtils.showToast(this, getString(R.string.perfect_child_no_sex));
            return;
        }
        if (TextUtils.isEmpty(relation)) {
            ToastUtils.showToast(this, getString(R.string.perfect_child_no_relation));
            return;
        }
        // The loading indicator stays until onSaveSuccess or onMessage dismisses it.
        showLoading();
        // The sex goes as its label, the form the lamp's Device.sex is read in.
        presenter.addChild(logTag, UserSession.getCurrentUser().getId(), sn, headImg, name,
                selectedGrade.getId(), selectedGrade.getName(), sexList.get(sexIndex), relation);
    }

    private void setWheelSet(WheelView wheelView) {
        // Non-cyclic, so the wheel stops at its first and last items instead of wrapping round.
        wheelView.setCyclic(false);
        wheelView.setDividerColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.tabWheather));
        wheelView.setTextSize(18);
        wheelView.setTextColorCenter(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_right_content_n));
        wheelView.setTextColorOut(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_right_content));
        wheelView.setItemsVisibleCount(9);
        wheelView.setLineSpacingMultiplier(2.0f);
    }

    private PopupWindow makePopup(View upView) {
        PopupWindow popup = new PopupWindow(upView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable, outside-touchable and given a background, the popup closes on a tap
        // outside it or on back.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popup.setAnimationStyle(R.style.sharepopwindow_anim_style);
        // Every way of closing the popup ends here and removes the dimming that showPopup applied.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroundAlphaUtil.setBackgroundAlpha(PerfectChildInfoActivity.this, 1f);
            }
        });
        return popup;
    }

    private void showPopup(PopupWindow popup, View v) {
        popup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Dims the screen to half while the popup is up.
        BackgroundAlphaUtil.setBackgroundAlpha(this, 0.5f);
    }

    /**
     * The grades are fetched when the popup is first built and fill the wheel in onGradeList.
     */
    private void showGradePopup(View v) {
        if (popupGrade == null) {
            View upView = LayoutInflater.from(this).inflate(R.layout.popup_wheelview, null);
            TextView title = upView.findViewById(R.id.title);
            title.setText(getString(R.string.select_grade));
            wheelGrade = upView.findViewById(R.id.selectItem);
            setWheelSet(wheelGrade);
            upView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Until onGradeList fills the list, or when no grade came back, the button
                    // does nothing and the popup stays open.
                    if (gradeList.isEmpty()) {
                        return;
                    }
                    selectedGrade = gradeList.get(wheelGrade.getCurrentItem());
                    mTextGrade.setText(selectedGrade.getName());
                    popupGrade.dismiss();
                }
            });
            popupGrade = makePopup(upView);
            // Requested only once and only after wheelGrade exists, because onGradeList writes
            // into it; later opens reuse the filled wheel.
            presenter.getGradeList(logTag);
        }
        showPopup(popupGrade, v);
    }

    private void showSexPopup(View v) {
        if (popupSex == null) {
            View upView = LayoutInflater.from(this).inflate(R.layout.popup_wheelview, null);
            TextView title = upView.findViewById(R.id.title);
            title.setText(getString(R.string.select_gender));
            wheelSex = upView.findViewById(R.id.selectItem);
            setWheelSet(wheelSex);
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
            upView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The wheel position is the sexIndex, which indexes sexList directly.
                    sexIndex = wheelSex.getCurrentItem();
                    mTextSex.setText(sexList.get(sexIndex));
                    popupSex.dismiss();
                }
            });
            popupSex = makePopup(upView);
        }
        // Each open starts on the current choice, or on the first label while nothing is chosen
        // yet.
        wheelSex.setCurrentItem(sexIndex < 0 ? 0 : sexIndex);
        showPopup(popupSex, v);
    }

    /**
     * Relations already taken by another parent (userId above 0) cannot be chosen.
     */
    private void showParentPopup(View v) {
        if (parentPopup == null) {
            View upView = LayoutInflater.from(this).inflate(R.layout.popup_parent, null);
            upView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    parentPopup.dismiss();
                }
            });
            // The adapter is created with the first popup, so relations loaded earlier are already
            // in parentList when it appears.
            parentListAdapter = new ParentListAdapter(R.layout.adapter_parent, parentList);
            RecyclerView recyclerView = upView.findViewById(R.id.parent_recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(parentListAdapter);
            parentListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    DeviceParent parent = parentList.get(position);
                    // A relation already taken ignores the tap and leaves the popup open.
                    if (parent.getUserId() > 0) {
                        return;
                    }
                    relation = parent.getName();
                    // setSelectedName and a full refresh mark the chosen row.
                    parentListAdapter.setSelectedName(relation);
                    parentListAdapter.notifyDataSetChanged();
                    mTextRelation.setText(relation);
                    parentPopup.dismiss();
                }
            });
            parentPopup = makePopup(upView);
        }
        // Refreshed on every open, so the mark follows relation and any list loaded since the last
        // open.
        parentListAdapter.setSelectedName(relation);
        parentListAdapter.notifyDataSetChanged();
        showPopup(parentPopup, v);
    }

    private void showPhotoPicker(View v) {
        if (choosePicDialog == null) {
            // Built once; its choice callback starts the camera or the gallery, or first asks for
            // the permission and continues in onRequestPermissionsResult.
            choosePicDialog = new ChoosePhotoWindowUtil(this);
            choosePicDialog.setListener(new ChoosePhotoWindowUtil.PhotoChoiceListener() {
                @Override
                public void onChoose(int action) {
                    // 1 = 相册，其余为拍照
                    if (action != 1) {
                        // The camera needs the CAMERA permission; request code 0 continues with
                        // launchCamera once it is granted.
                        if (ContextCompat.checkSelfPermission(PerfectChildInfoActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            launchCamera();
                        } else {
                            ActivityCompat.requestPermissions(PerfectChildInfoActivity.this, new String[]{Manifest.permission.CAMERA}, 0);
                        }
                    } else {
                        // The gallery is gated on WRITE_EXTERNAL_STORAGE; request code 1 continues
                        // with openGallery once it is granted.
                        if (ContextCompat.checkSelfPermission(PerfectChildInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            openGallery();
                        } else {
                            ActivityCompat.requestPermissions(PerfectChildInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        }
                    }
                }
            });
        }
        choosePicDialog.showAtBottom(v);
    }

    private void openGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // If the device has no image picker, starting it throws, and the catch shows the
            // failure toast.
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(this, getString(R.string.open_gallery_failed));
        }
    }

    private void launchCamera() {
        try {
            // The temp directory is created if missing, because the camera app writes the photo
            // into it.
            File mDir = new File(StoragePaths.getTempDir());
            if (!mDir.exists()) {
                mDir.mkdirs();
            }
            // A fixed name, so each new shot overwrites the previous temporary photo.
            tmpPhotoPath = StoragePaths.getTempDir() + "tmp_1.jpg";
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photoFile = new File(tmpPhotoPath);
            // Before N a file Uri is passed. From N on, a file Uri leaving the app throws, so a
            // FileProvider content Uri is used instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                photoUri = Uri.fromFile(photoFile);
            } else {
                photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            ToastUtils.showToast(this, getString(R.string.open_camera_failed));
        }
    }

    /**
     * Square 186 x 186 crop written to tmp_1_crop.jpg, read back under request code 3.
     */
    private void cropImage(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent4Crop = new Intent("com.android.camera.action.CROP");
        try {
            File mDir = new File(StoragePaths.getTempDir());
            if (!mDir.exists()) {
                mDir.mkdirs();
            }
            // A fixed name, so each crop overwrites the previous cropped file.
            cropPhotoPath = StoragePaths.getTempDir() + "tmp_1_crop.jpg";
            File file = new File(cropPhotoPath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cropUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                // From N on, the output Uri also goes into ClipData, so the read and write grant
                // flags set below cover it and the cropper may write there.
                intent4Crop.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, cropUri));
            } else {
                cropUri = Uri.fromFile(file);
            }
            intent4Crop.setDataAndType(uri, "image/*");
            intent4Crop.putExtra("crop", "true");
            intent4Crop.putExtra("aspectX", 1);
            intent4Crop.putExtra("aspectY", 1);
            intent4Crop.putExtra("outputX", 186);
            intent4Crop.putExtra("outputY", 186);
            intent4Crop.putExtra("scale", true);
            // return-data false makes the cropper write its result to cropUri rather than return a
            // bitmap in the result Intent.
            intent4Crop.putExtra("return-data", false);
            intent4Crop.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
            intent4Crop.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent4Crop, 3);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(PerfectChildInfoActivity.this, getString(R.string.crop_failed));
        }
    }

    private void uploadHeadImage(Bitmap bitmap) {
        showLoading();
        // The cropped bitmap is sent as Base64 text under the lamp's account id, not the parent's.
        presenter.uploadHeadImg(logTag, deviceUserId, CommonUtils.bitmapToBase64(bitmap));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 0) {
            // An interrupted request yields an empty grantResults, which counts as a refusal.
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                ToastUtils.showToast(this, getString(R.string.no_camera_permission));
            else
                launchCamera();
        } else if (requestCode == 1) {
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                ToastUtils.showToast(this, getString(R.string.no_one_permission));
            else
                openGallery();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // A cancelled shot has no RESULT_OK and does nothing; a taken photo goes straight to
            // the cropper.
            if (resultCode == RESULT_OK && photoUri != null) {
                cropImage(photoUri);
                if (choosePicDialog != null)
                    choosePicDialog.dismiss();
            }
        } else if (requestCode == 2) {
            // Only a result carrying the picked image's Uri is cropped.
            if (data != null && data.getData() != null) {
                Uri imgUri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    imgUri = data.getData();
                } else {
                    // From N on, the picked image is resolved to a file path and shared again
                    // through this app's FileProvider, so the cropper receives a content Uri that
                    // it can be granted.
                    String path = CommonUtils.getPathFromUri(this, data.getData());
                    imgUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
                }
                cropImage(imgUri);
            }
        } else if (requestCode == 3) {
            // The chooser is closed whether or not the crop succeeded.
            if (choosePicDialog != null)
                choosePicDialog.dismiss();
            if (resultCode != RESULT_OK || cropUri == null) {
                return;
            }
            try {
                // The crop output is read back through the content resolver, which takes both the
                // file Uri and the content Uri.
                InputStream in = getContentResolver().openInputStream(cropUri);
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                // A file that does not decode gives null, and nothing is uploaded.
                if (bitmap != null) {
                    uploadHeadImage(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 4) {
            if (data == null) {
                return;
            }
            // The name from the edit screen is trimmed; an empty one keeps the current label.
            String name = data.getStringExtra("name");
            if (!TextUtils.isEmpty(name)) {
                mTextNickName.setText(name.trim());
            }
        }
    }

    @Override
    public void onHeadImgUploaded(String data) {
        dismissLoading();
        // Kept for submit, which sends it with addChild; if no avatar was uploaded, the empty
        // string is sent.
        headImg = data;
        ImageLoader.loadAvatar(this, headImg, mImageHead);
        //删除拍照和裁剪的临时图片
        CommonUtils.deleteFile(tmpPhotoPath);
        // Both paths may still be empty when only one step ran; each one is passed to deleteFile
        // as it stands.
        CommonUtils.deleteFile(cropPhotoPath);
    }

    @Override
    public void onGradeList(List<Grade> grades) {
        // A null answer leaves the current grades and the wheel unchanged.
        if (grades == null) {
            return;
        }
        gradeList.clear();
        gradeList.addAll(grades);
        gradeNames.clear();
        for (Grade grade : gradeList) {
            gradeNames.add(grade.getName());
        }
        // wheelGrade exists here because showGradePopup creates it before it requests the grades.
        wheelGrade.setAdapter(new WheelAdapter() {
            @Override
            public Object getItem(int index) {
                return gradeNames.get(index);
            }

            @Override
            public int getItemsCount() {
                return gradeNames.size();
            }

            @Override
            public int indexOf(Object o) {
                return gradeNames.indexOf(o);
            }
        });
        // The wheel starts on the first grade, which the confirm button picks unless the wheel is
        // moved.
        wheelGrade.setCurrentItem(0);
        wheelGrade.requestLayout();
    }

    @Override
    public void onParentDevices(List<DeviceParent> deviceParents) {
        // A null answer leaves the relation list as it was.
        if (deviceParents == null) {
            return;
        }
        parentList.clear();
        parentList.addAll(deviceParents);
        // There is no adapter until the popup is first built; when it is created it reads
        // parentList directly.
        if (parentListAdapter != null) {
            parentListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The child is added and the lamp bound: the lamp list reloads and this screen closes.
     */
    @Override
    public void onSaveSuccess() {
        dismissLoading();
        // MainActivity's receiver reloads its lamp list on this action.
        CommonUtils.sendBroadcastAction("action_bind_success");
        ToastUtils.showToast(this, getString(R.string.perfect_child_bind_success));
        finish();
    }

    /**
     * Errors of every request arrive here (ParentView.showError).
     */
    @Override
    public void onMessage(String msg) {
        // Clears the loading indicator left by submit or by the avatar upload, whichever request
        // failed.
        dismissLoading();
        ToastUtils.showToast(this, msg);
    }
}
