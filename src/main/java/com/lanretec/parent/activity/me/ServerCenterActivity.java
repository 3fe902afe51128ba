/*
 * Shows the current user's message thread in a RecyclerView and sends text and image messages
 * through a StudentApi presenter. History arrives in pages of 15 through showPagedMessages. Page 1
 * is asked for in initOthers, and older pages are asked for when the top row is scrolled fully
 * into view; each page is put in front of msgList in display order. A Timer asks every 5 s for
 * messages after lastMsgId, and those results are appended at the bottom, as are sent messages
 * that come back through showMessage. Images come from the camera or the gallery after a
 * permission check, are rotated, Base64-encoded and sent; permission requests use codes 0 and 1,
 * and activity results use 1 for the camera and 2 for the gallery.
 */
package com.lanretec.parent.activity.me;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lanretec.parent.R;
import com.lanretec.bean.ServerCenterMsg;
import com.lanretec.parent.adapter.ServerCenterAdapter;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.parent.common.UserSession;
import com.lanretec.utils.ChoosePhotoWindowUtil;
import com.lanretec.utils.ConfirmDialogUtil;
import com.lanretec.utils.PrefsUtils;
import com.lanretec.utils.StoragePaths;
import com.lanretec.utils.ToastUtils;

import app.api.StudentApi;
import app.api.impl.MessageApi;

import app.core.view.MessageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ServerCenterActivity extends BaseActivity implements MessageView {
    /**
     * Built in initOthers over msgList; every change to msgList below is followed by a notify call
     * on this adapter.
     */
    private ServerCenterAdapter adapter;

    @BindView(R.id.rv_page)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_content)
    EditText mEditInput;
    @BindView(R.id.btn_send)
    View mTextBtnSend;

    /**
     * Rows in display order, oldest at index 0 and newest at the end; older pages are inserted at
     * the front and new messages are appended.
     */
    private List<ServerCenterMsg> msgList = new ArrayList<>();

    /**
     * Highest history page asked for so far, starting at 1; onScrolled raises it before each older
     * request, and showPagedMessages treats 1 as the first load.
     */
    private int pageNum = 1;
    /**
     * pageLoading is true while a history page is on its way (page 1 from initOthers on), and
     * lastPage once a page shorter than 15 has brought the oldest messages.
     */
    private boolean pageLoading = true, lastPage = false;
    /**
     * Content of every message whose type is not 0, kept in the same oldest-first order as
     * msgList.
     */
    public ArrayList<String> messageTexts = new ArrayList<String>();
    /**
     * Runs pollTask on its own background thread; onDestroy cancels it and drops it.
     */
    private Timer pollTimer = new Timer();
    /**
     * Id of the newest message known so far. It starts at 0, which keeps the poll from asking
     * until the first page, a poll or a sent message has set it.
     */
    private int lastMsgId = 0;
    /**
     * Runs on the Timer's thread, not the main thread, every 5 s after a first delay of 5 s.
     */
    private TimerTask pollTask = new TimerTask() {
        @Override
        public void run() {
            // An exception escaping a TimerTask would end the Timer's thread and stop every later
            // poll, so it is caught and printed here.
            try {
                if(lastMsgId > 0) {
                    //定时拉取最后一条之后的新消息
                    presenter.getNewMessages(logTag, UserSession.getCurrentUser().getId(), lastMsgId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Set in initOthers before the timer is scheduled, so the poll never finds it unset.
     */
    private StudentApi presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_server_center;
    }

    @Override
    public void initOthers() {
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        setTitleText(getString(R.string.text_server_center));

        adapter = new ServerCenterAdapter(this, msgList, UserSession.getCurrentUser().getPortrait());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);

        // The presenter must exist before the first page request below and before pollTask first
        // runs 5 s later.
        presenter = new MessageApi(this, this);
        presenter.getMessagePage(logTag, UserSession.getCurrentUser().getId(), pageNum, 15);
        // First run after 5000 ms, then every 5000 ms until onDestroy cancels the timer.
        this.pollTimer.schedule(this.pollTask, 5000L, 5000L);


        //第一次进入消息中心的欢迎语
        if(CommonUtils.isFirstToday("XHZServerCenter") && MyApplication.MSG_NO_READ_COUNT == 0) {
            // The welcome row is only added locally and never sent. showPagedMessages inserts
            // pages at index 0, so a page that arrives later lands above it.
            ServerCenterMsg welcomeMsg = new ServerCenterMsg();
            welcomeMsg.setId(0);
            welcomeMsg.setContent(getString(R.string.text_welcome_server_xhz));
            welcomeMsg.setManagerId(1);
            welcomeMsg.setUserId(0);
            welcomeMsg.setCreateDate(CommonUtils.getNowDateTime());
            msgList.add(welcomeMsg);
            adapter.notifyDataSetChanged();
            // Stores today's date under the same key that was passed to isFirstToday.
            PrefsUtils.putPref(MyApplication.getInstance(), "XHZServerCenter", CommonUtils.formatNow("yyyy-MM-dd"));
        }
    }

    @Override
    public void initData() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast holds because initOthers gives this list a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int pos = layoutManager.findFirstCompletelyVisibleItemPosition();

                // When the top item is fully visible, no page is on its way and the oldest has not
                // come yet, ask for the next older page. pageNum is raised first, so the first
                // scroll asks for page 2.
                if (pos == 0 && !pageLoading && !lastPage) {
                    pageLoading = true;
                    pageNum++;
                    presenter.getMessagePage(logTag, UserSession.getCurrentUser().getId(), pageNum, 15);
                }
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch hides the keyboard first; returning false lets the touch still reach
                // the list so scrolling works.
                CommonUtils.hideKeyboardFromActivity(ServerCenterActivity.this);
                return false;
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        mEditInput.addTextChangedListener(textWatcher);

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Used after each append and after the first page, so the newest row is in view.
     */
    private void scrollToBottom() {
        mRecyclerView.scrollToPosition(adapter.getItemCount() -1);
    }

    @Override
    protected void goBack() {
        super.goBack();
        // The keyboard is hidden after the base class's goBack has run.
        CommonUtils.hideKeyboardFromActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 0 comes from requestCameraPermission. It counts as granted only when exactly one
        // result came back and it is granted; the camera then opens at once.
        if (requestCode == 0) {
            if(grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dismissPermissionDialog();
                // Permission Granted
                openCamera();
                return;
            }

            // Permission Denied
            dismissPermissionDialog();
            ToastUtils.showToast(this, getString(R.string.text_permission_allow));

        } else if (requestCode == 1) {
            // Code 1 comes from requestStoragePermission. The dialog is dismissed either way, and
            // on a grant the gallery picker opens with result code 2.
            dismissPermissionDialog();

            // Permission Granted
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 2);

            } else {
                // Permission Denied
                ToastUtils.showToast(this, getString(R.string.text_forbid_open_file));
            }
        } else {
            // Other request codes go to the base class untouched.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    ChoosePhotoWindowUtil choosePhotoWindow;
    ConfirmDialogUtil confirmDialog;

    /**
     * Writes the photo to tmp_1.jpg in the temp folder, so each shot replaces the last one; the
     * result comes back to onActivityResult with code 1.
     */
    private void openCamera() {
        try {
            File file = new File(StoragePaths.getTempDir());
            // Creates the temp folder when it is missing, since the camera app writes straight to
            // the file.
            if (!file.exists()) {
                file.mkdirs();
            }

            cameraImagePath = StoragePaths.getTempDir() + "tmp_1.jpg";

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File out = new File(cameraImagePath);
            // Before Android 7.0 a file Uri can be handed to the camera. From 7.0 on, passing one
            // to another app throws, so a content Uri from the app's FileProvider is used instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                photoUri = Uri.fromFile(out);

            } else {
                photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", out);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1);

        } catch (Exception e) {
            // Any failure while preparing the file or the intent ends in a toast instead of
            // opening the camera.
            ToastUtils.showToast(this, getString(R.string.message_permission_forbidden));
        }
    }

    /**
     * Static, so every instance of this screen shares it. onActivityResult and showMessage read
     * it after the camera returns.
     */
    private static String cameraImagePath = "";
    /**
     * The Uri handed to the camera as its output; onActivityResult decodes the bitmap from it for
     * code 1.
     */
    private Uri photoUri;

    private void requestCameraPermission() {
        boolean hasPermission = (getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED);

        // Asks only on Android 6.0 and later, and only when not yet granted; if the permission is
        // already held, nothing happens here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    private void requestStoragePermission() {
        boolean hasPermission = (getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Does nothing when the dialog was never built or is already hidden.
     */
    protected void dismissPermissionDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    /**
     * With the permission held, it acts at once: CAMERA opens the camera, and any other permission
     * opens the gallery picker with result code 2. Otherwise it shows a dialog whose first two
     * listeners close this screen and whose third asks the system for the permission.
     */
    protected void requestPermissionOrShowDialog(final String permission, String message) {
        boolean hasPermission = (getPackageManager().checkPermission(permission, getPackageName()) == PackageManager.PERMISSION_GRANTED);

        if (hasPermission) {
            if (permission.equals(Manifest.permission.CAMERA)) {
                this.openCamera();

            } else {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 2);
            }

        } else {
            // The dialog and its listeners are built on the first call only; later calls reuse
            // them.
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialogUtil(this, SpannableString.valueOf(message), getString(R.string.btn_go_set), getString(R.string.permission_btn_allow));
                confirmDialog.setAllListeners(new ConfirmDialogUtil.ConfirmClickListener() {

                    @Override
                    public void onConfirm() {
                        finish();
                    }

                }, new ConfirmDialogUtil.ConfirmClickListener() {

                    @Override
                    public void onConfirm() {
                        finish();
                    }

                }, new ConfirmDialogUtil.ConfirmClickListener() {

                    @Override
                    public void onConfirm() {
                        if (permission.equals(Manifest.permission.CAMERA)) {
                            requestCameraPermission();

                        } else {
                            requestStoragePermission();
                        }
                    }
                });
            }

            confirmDialog.show();
            // The text is set again on every show, since a dialog built on an earlier call may
            // carry another message.
            confirmDialog.setMessage(SpannableString.valueOf(message));
        }
    }

    /**
     * The send button was turned off when the text was sent, so it is turned back on after an
     * error too, and a failed history page lets the next scroll ask for another.
     */
    @Override
    public void onMessage(String error) {
        ToastUtils.showToast(this, error);
        mTextBtnSend.setEnabled(true);
        pageLoading = false;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Camera result, code 1; it is handled only while external storage is mounted.
        if (requestCode == 1) {
            if(StoragePaths.isExternalStorageMounted()) {

                try {
                    // The bitmap is read from photoUri and rotated by the degree readPictureDegree
                    // reports for the saved file; on failure the error is printed and nothing is
                    // sent.
                    sendImage(CommonUtils.rotateBitmap(CommonUtils.readPictureDegree(cameraImagePath), CommonUtils.getBitmapFromUri(this, photoUri)));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(choosePhotoWindow!=null){choosePhotoWindow.dismiss();}
            }

        } else if (requestCode  == 2) {
            // A null intent means nothing was picked; in that case the camera temp file is removed
            // instead.
            if (intent != null) {
                Uri uri = intent.getData();
                int orientationDegree = 0;
                // From Android 7.0 on, the picked Uri is turned into a file path to read its
                // rotation, then wrapped again as a FileProvider Uri. Below 7.0 the rotation stays
                // 0 and the Uri is used as given.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String realFile = CommonUtils.getPathFromUri(this, uri);
                    orientationDegree = CommonUtils.readPictureDegree(realFile);
                    uri = FileProvider.getUriForFile(this, getPackageName()+ ".fileprovider",new File(realFile));
                }

                try {
                    sendImage(CommonUtils.rotateBitmap(orientationDegree, CommonUtils.getBitmapFromUri(this, uri)));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                File pic = new File(cameraImagePath);
                if(pic.exists()) { pic.delete(); }
            }

            // The photo chooser is closed after a gallery result, whether or not something was
            // picked.
            if (choosePhotoWindow != null) { choosePhotoWindow.dismiss(); }
        }
    }

    @OnClick({R.id.btn_send, R.id.btn_add, R.id.btn_make_phote})
    void onClicks(View v) {
        switch(v.getId()) {
            case R.id.btn_send:
                // A user whose status is 2 gets a toast and nothing is sent; the add button below
                // checks the same way.
                if(UserSession.getCurrentUser().getStatus() == 2) {
                    ToastUtils.showToast(this, getString(R.string.text_account_stop));
                    return;
                }

                // Stays off until showMessage or onMessage turns it back on, so one message
                // cannot be sent twice.
                mTextBtnSend.setEnabled(false);
                // The reply arrives through showMessage, which clears the field and turns the
                // button back on.
                presenter.sendTextMessage(logTag, UserSession.getCurrentUser().getId(), mEditInput.getText().toString());
                break;

            case R.id.btn_add:
                if(UserSession.getCurrentUser().getStatus() == 2) {
                    ToastUtils.showToast(this, getString(R.string.text_account_stop));
                    return;
                }

                // Opens the photo chooser anchored at the tapped button.
                openChoosePhotoAlertDialog(v);
                break;

            case R.id.btn_make_phote:
                // Focuses the input and shows the keyboard, then waits 500 ms before scrolling to
                // the last row on the main thread.
                mEditInput.requestFocus();
                CommonUtils.showSoftInput(this, mEditInput);

                MyApplication.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        scrollToBottom();
                    }
                }, 500L);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the poll so no request is made after the screen is gone.
        if (this.pollTask != null) {
            this.pollTask.cancel();
            this.pollTask = null;
        }
        if (this.pollTimer != null) {
            this.pollTimer.cancel();
            this.pollTimer = null;
        }
    }

    /**
     * The chooser is built once. Position 1 goes to the gallery after the storage check, and any
     * other position goes to the camera after the camera check.
     */
    public void openChoosePhotoAlertDialog(View v) {
        if (choosePhotoWindow == null) {
            choosePhotoWindow = new ChoosePhotoWindowUtil(this);
            choosePhotoWindow.setListener(new ChoosePhotoWindowUtil.PhotoChoiceListener() {

                @Override
                public void onChoose(int selectedPosition) {
                    if (selectedPosition == 1) {
                        //选择本地相册
                        try {
                            requestPermissionOrShowDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.message_get_permission_forbidden));

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(ServerCenterActivity.this, getString(R.string.open_album_failed));
                        }

                    } else {
                        //相机
                        requestPermissionOrShowDialog(Manifest.permission.CAMERA, getString(R.string.message_get_permission_forbidden_photo));
                    }
                }
            });
        }

        choosePhotoWindow.showAtBottom(v);
    }

    @Override
    public void showMessages(List<ServerCenterMsg> list) {
        //直接加入列表末尾，刷新最后一条数据
        if(list == null || list.size() == 0) {
            return;
        }

        // Taken before duplicates are dropped, so the next poll starts after this batch even when
        // every item in it was already shown.
        lastMsgId = list.get(list.size()-1).getId();
        // A poll on its way while a message was sent can bring back that message, already shown.
        for (ServerCenterMsg shown : msgList) {
            // Walks the batch backwards so removing one item does not skip the next. For example,
            // shown ids 7 and 8 and a batch of 8 and 9 leave only 9.
            for (int i = list.size() - 1; i >= 0; i--) {
                if(list.get(i).getId() == shown.getId()) { list.remove(i); }
            }
        }

        this.msgList.addAll(list);
        // The range starts at the old size; if the loop emptied the batch, zero rows are inserted.
        adapter.notifyItemRangeInserted(msgList.size()-list.size(), list.size());
        scrollToBottom();

        // Records the content of new messages whose type is not 0, after they are displayed.
        for (ServerCenterMsg message : list) {
            if(message.getType() == 0) {
                continue;
            }
            this.messageTexts.add(message.getContent());
        }
    }

    @Override
    public void showPagedMessages(List<ServerCenterMsg> list) {
        pageLoading = false;
        // A full page of 15 means more may exist. For example, 15 items keep paging, while 7 items
        // or a null page mark the oldest as reached.
        lastPage = list == null || list.size() < 15;
        if(list == null || list.size() == 0) {
            return;
        }

        if(this.pageNum == 1) {
            // On the first page, the item at index 0 before the reversal below becomes the poll's
            // starting point; after the reversal it is that page's bottom row.
            this.lastMsgId = list.get(0).getId();
        }

        // Each content goes to index 0 while walking the page as received, which matches the
        // reversed row order; for example, page a, b, c puts c, b, a in front.
        for (ServerCenterMsg message : list) {
            if(message.getType() == 0) {
                continue;
            }
            this.messageTexts.add(0, message.getContent());
        }

        // For example, page a, b, c becomes rows c, b, a, with a sitting just above the rows
        // already shown.
        Collections.reverse(list);
        this.msgList.addAll(0, list);
        adapter.notifyItemRangeInserted(0, list.size());
        adapter.notifyItemChanged(0, adapter.getItemCount());
        if(this.pageNum==1) {//只有第一页需要滚动到底部
            scrollToBottom();

            //通知父亲列表刷新小圆点
            sendBroadcast(new Intent("close_me_point"));
        }
    }

    @Override
    public void showMessage(ServerCenterMsg message) {
        //直接加入列表末尾，刷新最后一条数据
        try {
            // For a type 1 message, the content is recorded and the camera temp file is deleted.
            // Any exception in this step is ignored, so the row is still added.
            if (message.getType() == 1) {
                this.messageTexts.add(message.getContent());

                //删除拍照生成的临时图片
                File file = new File(cameraImagePath);
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception ee) {
        }

        // The next poll asks for messages after this one.
        this.lastMsgId = message.getId();
        this.msgList.add(message);
        this.adapter.notifyItemInserted(msgList.size()-1);
        // Clears the input and turns the send button back on, ending what onClicks started.
        mEditInput.setText("");
        mTextBtnSend.setEnabled(true);

        scrollToBottom();
    }

    /**
     * Encodes the bitmap as a Base64 string and sends it; on failure the error is printed and
     * nothing is sent.
     */
    private void sendImage(Bitmap cameraBitmap) {
        try {
            String img = CommonUtils.bitmapToBase64(cameraBitmap);
            presenter.sendImageMessage(logTag, UserSession.getCurrentUser().getId(), img);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
