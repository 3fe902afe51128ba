/*
 * Lets the signed-in user view and change their avatar and nickname. A bottom menu offers the
 * gallery or the camera. checkPermissionAndOpen either opens that source or shows a confirm dialog
 * that asks for the missing permission, and onRequestPermissionsResult opens the source once it is
 * granted. The picked or captured image goes to the system crop screen, is read back from cropUri,
 * encoded as Base64 and uploaded through the RelationApi presenter. The presenter's callbacks
 * onAvatarUpdated and onNameUpdated save the new value to UserSession and push it to the NIM user
 * service, while result codes 1 to 4 link the camera, gallery, crop and name-editor steps.
 */
package com.lanretec.parent.activity.light;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.lanretec.parent.R;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.parent.common.UserSession;
import com.lanretec.utils.ChoosePhotoWindowUtil;
import com.lanretec.utils.ConfirmDialogUtil;
import com.lanretec.utils.ImageLoader;
import com.lanretec.utils.StoragePaths;
import com.lanretec.utils.ToastUtils;

import app.api.RelationApi;
import app.api.impl.UserProfileApi;

import app.core.view.UserProfileView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity result codes are 1 camera, 2 gallery pick, 3 crop and 4 name editor. Permission request
 * codes are 0 camera and 1 storage; they arrive in a separate callback, so sharing the value 1
 * does not clash.
 */
public class InfoActivity extends BaseActivity implements UserProfileView {
    @BindView(R.id.image_user_head_img)
    ImageView mImageUserHeadImg;
    @BindView(R.id.text_name)
    TextView mTextName;

    /**
     * Created on the first tap of the avatar row and reused after that. It is dismissed once a
     * photo is taken or a crop result arrives.
     */
    ChoosePhotoWindowUtil photoWindow;
    /**
     * Set in initOthers. uploadAvatar and the name result both call it, so neither may run before
     * initOthers.
     */
    RelationApi presenter;

    // 摄像头拍照图片
    Uri cameraUri;
    /**
     * Set by openCamera to a fixed path, so every capture overwrites the same tmp_1.jpg. The file
     * is deleted after the crop result and again after a successful upload.
     */
    String cameraFilePath = "";

    // 裁剪头像
    Uri cropUri;
    File cropFile = null;
    /**
     * Set by cropImage to tmp_1_crop.jpg in the same temp directory; the crop screen writes its
     * output there through cropUri.
     */
    String cropFilePath = "";

    /*回显用户信息*/
    private void refreshUserInfo() {
        // Reads from UserSession, so onResume shows whatever onAvatarUpdated or onNameUpdated
        // last saved.
        ImageLoader.loadAvatar(this, UserSession.getCurrentUser().getPortrait(), mImageUserHeadImg);
        mTextName.setText(UserSession.getCurrentUser().getNickName());
    }

    /*打开相机*/
    private void openCamera() {
        try {
            // The temp directory is created first so the camera app has somewhere to write the
            // full-size photo.
            File dir = new File(StoragePaths.getTempDir());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            cameraFilePath = StoragePaths.getTempDir() + "tmp_1.jpg";

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            File cameraFile = new File(cameraFilePath);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                cameraUri = Uri.fromFile(cameraFile);
            } else {
                cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
            }

            // With EXTRA_OUTPUT the camera writes the image to cameraUri instead of returning a
            // thumbnail; result code 1 then crops from that Uri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(intent, 1);

        } catch (Exception e) {
            // Any failure here, such as getUriForFile rejecting the path, ends in a toast and the
            // camera is not launched.
            ToastUtils.showToast(this, getString(R.string.save_photo_err));
        }
    }

    /*判断相机权限*/
    private void requestCameraPermission() {
        // The system is asked only on M or later and only when the permission is missing. The
        // answer arrives in onRequestPermissionsResult with code 0, which opens the camera.
        boolean hasPermission = (getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    /*存储权限*/
    private void requestStoragePermission() {
        // Follows the same pattern as the camera check; code 1 makes onRequestPermissionsResult
        // open the gallery picker.
        boolean hasPermission = (getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /*选择图片*/
    private void showPhotoChooser(final View anchor) {
        if (photoWindow == null) {
            photoWindow = new ChoosePhotoWindowUtil(this);
            photoWindow.setListener(new ChoosePhotoWindowUtil.PhotoChoiceListener() {
                @Override
                public void onChoose(int which) {
                    // Choice 1 goes to the gallery by way of the storage permission; any other
                    // value goes to the camera.
                    if (which == 1) {//手机存储
                        try {
                            checkPermissionAndOpen(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_denied_storage));
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(InfoActivity.this, getString(R.string.choose_photo_err));
                        }
                    } else {// 相机
                        checkPermissionAndOpen(Manifest.permission.CAMERA, getString(R.string.permission_denied_camera));
                    }
                }
            });
        }
        photoWindow.showAtBottom(anchor);
    }

    /*上传头像*/
    private void uploadAvatar(Bitmap pic) {

        // The cropped bitmap is sent as a Base64 string together with the user id; the server's
        // reply comes back through onAvatarUpdated.
        String avatar = CommonUtils.bitmapToBase64(pic);

        presenter.updateAvatar(logTag, UserSession.getCurrentUser().getId(), avatar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    public void onMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initOthers() {
        setDarkStatusBar();
        setTitleText(getString(R.string.info_title));
        presenter = new UserProfileApi(this, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {//相机
            // Cropping starts once a photo was taken to the prepared camera Uri and external
            // storage is mounted.
            if (resultCode == RESULT_OK && StoragePaths.isExternalStorageMounted() && cameraUri != null) {
                cropImage(cameraUri);
                /*已拿到拍照图片, 关闭选择拍照或相册的菜单*/
                if (photoWindow != null)
                    photoWindow.dismiss();
            }
        } else if (requestCode == 2) {//相册
            // A cancelled pick returns no data, so nothing is cropped.
            if (data == null || data.getData() == null)
                return;

            Uri selectedImageUri = data.getData();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                cropImage(selectedImageUri);
            } else {
                // On N and later the picked Uri is turned into a file path and wrapped again as
                // this app's FileProvider Uri before it is handed to the crop screen.
                String filePath = CommonUtils.getPathFromUri(InfoActivity.this, selectedImageUri);
                File file = new File(filePath);

                Uri imageContentUri = FileProvider.getUriForFile(InfoActivity.this, getPackageName() + ".fileprovider", file);
                cropImage(imageContentUri);
            }
        } else if (requestCode == 3) {//拿到裁剪后的图片
            /*关闭拍照或相册菜单*/
            if (photoWindow != null)
                photoWindow.dismiss();

            // Reads the crop output from cropUri, which cropImage set before launching the crop
            // screen. Because return-data is false, the image is not in the result Intent.
            try {
                InputStream in = getContentResolver().openInputStream(cropUri);
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                uploadAvatar(bitmap);

            } catch (IOException e) {
                e.printStackTrace();

            } finally {
                // Runs on success and on IOException alike, so both temp images are
                // removed after every crop result.
                File cameraTempFile = new File(cameraFilePath);
                if (cameraTempFile.exists()) {
                    cameraTempFile.delete();
                }

                File cropTempFile = new File(cropFilePath);
                if (cropTempFile.exists()) {
                    cropTempFile.delete();
                }
            }

        } else if (requestCode == 4) {
            if (data == null)
                return;

            // UpdateNameActivity returns the new name in the name extra; an empty or missing name
            // leaves the nickname unchanged.
            String name = data.getStringExtra("name");
            if (TextUtils.isEmpty(name))
                return;
            // The screen and the session change only when the presenter calls onNameUpdated.
            presenter.updateNickname(logTag, UserSession.getCurrentUser().getId(), name);
        }
    }

    @OnClick
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.layout_btn_user_head_img://头像
                showPhotoChooser(v);
                break;
            case R.id.layout_btn_name://名称 , 编辑名字
                Intent intent = new Intent(this, UpdateNameActivity.class);
                // The current name is passed only when the label is not empty, so no name extra is
                // sent for an empty label.
                if (!TextUtils.isEmpty(mTextName.getText().toString())) {
                    intent.putExtra("name", mTextName.getText().toString());

                }
                startActivityForResult(intent, 4);
                break;
        }
    }

    /*裁剪*/
    public void cropImage(Uri uri) {
        // A null source Uri ends here without launching anything.
        if (uri == null) {
            return;
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        try {
            File dir = new File(StoragePaths.getTempDir());
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // Every crop writes to the same fixed file and overwrites the previous one.
            cropFilePath = StoragePaths.getTempDir() + "tmp_1_crop.jpg";// 裁剪出来的图片
            cropFile = new File(cropFilePath);

            if (cropFile != null) {
                // On N and later the output is a FileProvider content Uri, and the read/write
                // grant plus ClipData let the crop app write to it. Older versions use a plain
                // file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    cropUri = FileProvider.getUriForFile(InfoActivity.this, "com.lanretec.parent.fileprovider", cropFile);

                    intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, cropUri));
                } else {
                    cropUri = Uri.parse("file:///" + cropFile.getPath());
                }

                intent.setDataAndType(uri, "image/*");
                intent.putExtra("crop", "true");
                // An aspect of 1:1 with a 186 by 186 output gives a square avatar.
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", 186);
                intent.putExtra("outputY", 186);
                intent.putExtra("scale", true);

                // With return-data false the bitmap is not put in the result Intent. The crop app
                // writes it to cropUri, and result code 3 reads it back from there.
                intent.putExtra("return-data", false);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);

                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                );

                startActivityForResult(intent, 3);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(InfoActivity.this, getString(R.string.crop_failed));
        }
    }

    /*关闭对话框*/
    protected void dismissConfirmDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();

        }
    }

    /*上传头像成功返回*/
    @Override
    public void onAvatarUpdated(String headImg) {
        // The presenter calls this after the upload succeeds, passing the new avatar address. The
        // view, the saved session user and the NIM user profile are all updated to that address.
        ImageLoader.loadAvatar(this, headImg, mImageUserHeadImg);

        UserSession.getCurrentUser().setPortrait(headImg);

        UserSession.saveUser(UserSession.getCurrentUser());//更新用户信息
        //删除缓存图片
        CommonUtils.deleteFile(cameraFilePath);
        CommonUtils.deleteFile(cropFilePath);

        /*用户信息更新到SDK*/
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
        fields.put(UserInfoFieldEnum.AVATAR, headImg);
        NIMClient.getService(UserService.class).updateUserInfo(fields);
    }

    @Override
    public void onNameUpdated(String nickName, String msg) {
        // msg comes from the presenter and is shown as a toast. The nickname is then saved in the
        // session, shown on screen and pushed to the NIM profile.
        ToastUtils.showToast(this, msg);

        UserSession.getCurrentUser().setNickName(nickName);
        UserSession.saveUser(UserSession.getCurrentUser());//更新用户信息

        mTextName.setText(nickName);

        /*用户信息更新到SDK*/
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
        fields.put(UserInfoFieldEnum.Name, nickName);
        NIMClient.getService(UserService.class).updateUserInfo(fields);
    }

    /*权限用*/
    ConfirmDialogUtil confirmDialog;
    // 对话框确认时要申请的权限
    String pendingPermission;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 0 comes from requestCameraPermission. The length must be exactly 1, so an empty
        // grantResults, as when the request is interrupted, counts as denied.
        if (requestCode == 0) {
            dismissConfirmDialog();
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToastUtils.showToast(this, getString(R.string.no_camera_permission));
            }
        } else if (requestCode == 1) {
            // Code 1 comes from requestStoragePermission. When granted, it opens the same image
            // picker as checkPermissionAndOpen, with result code 2.
            dismissConfirmDialog();
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 2);
            } else {
                ToastUtils.showToast(this, getString(R.string.no_storage_permission));
            }
        } else {
            // All other codes go to BaseActivity.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Opens the camera or the image picker at once when the permission is held. Otherwise it
     * stores the permission in pendingPermission and shows the confirm dialog, whose third
     * listener requests it.
     */
    protected void checkPermissionAndOpen(String permission, String msg) {
        boolean hasPermission = (getPackageManager().checkPermission(permission, getPackageName()) == PackageManager.PERMISSION_GRANTED);

        if (hasPermission) {
            if (permission.equals(Manifest.permission.CAMERA)) {
                openCamera();
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 2);
            }
        } else {
            pendingPermission = permission;
            // The dialog and its listeners are built only once. The listeners read
            // pendingPermission when tapped, so a later call for the other permission still
            // requests the right one.
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialogUtil(this, SpannableString.valueOf(msg), getString(R.string.hint), getString(R.string.cancel));
                // The first two listeners close this activity; the third requests the pending
                // permission.
                confirmDialog.setAllListeners(
                        new ConfirmDialogUtil.ConfirmClickListener() {

                            @Override
                            public void onConfirm() {
                                finish();
                            }

                        }, new ConfirmDialogUtil.ConfirmClickListener() {

                            @Override
                            public void onConfirm() {
                                finish();
                            }

                        },
                        new ConfirmDialogUtil.ConfirmClickListener() {

                            @Override
                            public void onConfirm() {
                                if (pendingPermission.equals(Manifest.permission.CAMERA)) {
                                    requestCameraPermission();

                                } else {
                                    requestStoragePermission();
                                }
                            }
                        }
                );
            }

            confirmDialog.show();
            // The constructor keeps only the first message, so the message is set again on each
            // call to match the permission now being asked for.
            confirmDialog.setMessage(SpannableString.valueOf(msg));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes every time the screen returns to the front, including after UpdateNameActivity
        // closes.
        refreshUserInfo();
    }

    public void onRequestFailed(int code, String message) {

    }
}
