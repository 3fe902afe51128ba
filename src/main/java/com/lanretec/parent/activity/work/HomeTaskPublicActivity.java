/*
 * Lets the user write homework text, set a deadline and attach files, then publish it through a
 * HomeworkApi. The buttons allow one video, one audio recording and up to nine images. Attachments
 * are kept in items and shown in a three-column grid. Image URLs are mirrored in imagePaths for
 * the image browser. Publishing with attachments first fetches upload credentials, then uploads
 * the items one at a time starting at uploadIndex, with each success replacing the item's local
 * path by the returned cosPath, and only then calls publishHomework. Audio is recorded in a popup
 * with a MediaRecorder and a one-second Timer whose ticks run off the UI thread and post view
 * updates back. The camera, gallery and microphone flows check runtime permissions first, and the
 * permission result resumes the same flow.
 */
package com.lanretec.parent.activity.work;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanretec.bean.HomeTask;
import com.lanretec.bean.HomeTaskDetailItem;
import com.lanretec.parent.R;
import com.lanretec.parent.activity.home.ImageBrowseActivity;
import com.lanretec.parent.adapter.HomeTaskDetailAdapter;
import com.lanretec.parent.base.BaseActivity;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;
import com.lanretec.parent.common.UserSession;
import com.lanretec.utils.BackgroundAlphaUtil;
import com.lanretec.utils.ChoosePhotoWindowUtil;
import com.lanretec.utils.ConfirmDialogUtil;
import com.lanretec.utils.CosUploadHelper;
import com.lanretec.utils.StoragePaths;
import com.lanretec.utils.ToastUtils;

import app.api.DeviceApi;
import app.api.impl.HomeworkApi;
import app.core.view.HomeTaskView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Acts as the HomeTaskView passed to HomeworkApi; showTask and showList do nothing on this screen.
 */
public class HomeTaskPublicActivity extends BaseActivity implements HomeTaskView {
    @Override
    public void initOthers() {
        // Publishing reads MyApplication.Device.getUserId(), so without a device the screen closes
        // before any view is set up.
        if (MyApplication.Device == null) {
            finish();
            return;
        }
        setDarkStatusBar();
        setTitleText(getString(R.string.title_home_task));
        mTextLength.setText(String.format(getString(R.string.string_bottom_length_home_task), 0));
        // The default deadline is the end of the current day; showDatePicker replaces the day part
        // and keeps the same 23:59:59 time.
        mTextExpiredDate.setText(CommonUtils.formatNow("yyyy-MM-dd") + " 23:59:59");

        adapter = new HomeTaskDetailAdapter(items, true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRvUpload.setLayoutManager(layoutManager);
        mRvUpload.setAdapter(adapter);
        // Tapping a tile previews it through previewItem: video opens externally, audio
        // plays, images open in the browser.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeTaskDetailItem task = items.get(position);
                previewItem(task);
            }
        });
        // Only the remove icon delivers child clicks. It drops the item and a file this screen
        // captured for it, then re-enables the matching upload button.
        adapter.addChildClickViewIds(R.id.image_remove);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeTaskDetailItem task = items.get(position);
                if (view.getId() == R.id.image_remove) {
                    removeItemByUrl(task.getUrl());
                    updateUploadButtons();
                }
            }
        });
        // Both publish paths, in onClicks and submitTask, call publishHomework on this instance.
        deviceApi = new HomeworkApi(this, this);
    }


    @Override
    public void showTask(HomeTask task) {
    }

    @Override
    public void showList(List<HomeTask> taskList) {
    }

    @Override
    public void onPublishSuccess() {
        // Returns RESULT_OK to the starting activity before closing.
        dismissLoading();
        ToastUtils.showToast(this, getString(R.string.homework_publish_success));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onMessage(String message) {
        // Also reached from UploadProgressCallback.onError with the upload's cause, after the
        // failure listener has hidden the loading view.
        dismissLoading();
        ToastUtils.showToast(this, message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_work_public;
    }

    @Override
    public void initData() {
        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is refreshed on every edit, and the done action is offered only
                // while some text is entered; tapping it only hides the keyboard.
                mTextLength.setText(String.format(getString(R.string.string_bottom_length_home_task), s.length()));
                updateRightText(s.length() > 0);
            }
        });
    }

    /**
     * Output URI of the latest camera launch, shared by photo and video capture; onActivityResult
     * checks it for non-null only for photos.
     */
    Uri photoUri;
    /**
     * Local file the camera writes the photo to; it becomes the item URL when request 1 returns
     * OK.
     */
    String photoPath;
    ChoosePhotoWindowUtil photoChoiceWindow;
    DeviceApi deviceApi;
    HomeTaskDetailAdapter adapter;
    ConfirmDialogUtil exitDialog;
    PopupWindow recordPopup;
    TextView timerView;
    TextView pauseButton;
    TextView confirmRecordButton;
    /**
     * Non-null from a successful start until stopRecording, including while paused;
     * stopRecordIfRunning relies on this.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Ticks once a second while the popup records; resetRecordTimer cancels it together with its
     * task.
     */
    private Timer recordTimer;
    private TimerTask recordTimerTask;
    /**
     * Target file of the latest video capture; its existence is checked when request 4 returns.
     */
    private String videoPath;
    /**
     * Output file of the latest startRecording call; the confirm button attaches whatever path is
     * here.
     */
    private String audioPath;


    /**
     * The three upload buttons, whose enabled state updateUploadButtons derives from the current
     * items.
     */
    @BindView(R.id.text_upload_video)
    TextView mTextBtnUploadVideo;

    @BindView(R.id.text_upload_audio)
    TextView mTextBtnUploadAudio;

    @BindView(R.id.text_upload_image)
    TextView mTextBtnUploadImage;

    @BindView(R.id.edit_content)
    EditText mEditContent;

    @BindView(R.id.text_length)
    TextView mTextLength;

    @BindView(R.id.text_expired_date)
    TextView mTextExpiredDate;

    @BindView(R.id.rv_upload)
    RecyclerView mRvUpload;

    @Override
    public void initListeners() {

    }

    /**
     * Routes the five clickable areas. Activity result codes used on this screen are 1 for a
     * camera photo, 2 for a gallery pick and 4 for video capture.
     */
    @OnClick({R.id.layout_expired_date, R.id.ll_btn_public, R.id.text_upload_video, R.id.text_upload_audio, R.id.text_upload_image})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.text_upload_audio:
                boolean audioAccessible = getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO, getPackageName()) == PackageManager.PERMISSION_GRANTED;
                // Runtime permissions exist from API 23; below that the check is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!audioAccessible) {
                        // On grant, onRequestPermissionsResult opens the popup anchored to the
                        // text field instead of this button.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 2);
                        return;
                    }
                }
                showRecordPopup(view);
                break;
            case R.id.text_upload_image:
                showPhotoChoice(view);
                break;
            case R.id.text_upload_video:
                boolean cameraAccessible = getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!cameraAccessible) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 3);
                        return;
                    }
                }
                launchVideoCapture();
                break;
            case R.id.ll_btn_public:
                // There is nothing to publish: no attachments and no text.
                if (items.size() == 0 && TextUtils.isEmpty(mEditContent.getText().toString())) {
                    ToastUtils.showToast(this, getString(R.string.string_prompt_input_home_task_content));
                    return;
                }
                // Files must be uploaded before publishing, so startSubmit runs first. A text-only
                // task is published at once with empty URL fields and zero counts.
                if (items.size() > 0) {
                    startSubmit();
                } else {
                    showLoading();
                    deviceApi.publishHomework(logTag, UserSession.getCurrentUser().getId(), MyApplication.Device.getUserId(), mEditContent.getText().toString(), mTextExpiredDate.getText().toString(), "", "", 0, "", 0);
                }
                break;
            case R.id.layout_expired_date:
                showDatePicker(0);
                break;
        }
    }

    /**
     * Video goes to a new UUID-named .mp4 in the home task directory, and the result arrives with
     * request code 4.
     */
    private void launchVideoCapture() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        videoPath = StoragePaths.getHomeTaskDir() + UUID.randomUUID() + ".mp4";
        File videoFile = new File(videoPath);
        // Below API 24 a plain file URI is passed. From API 24 handing a file URI to another app
        // throws, so a FileProvider content URI with the package-based authority is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            photoUri = Uri.fromFile(videoFile);
        } else {
            photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", videoFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 4);
    }

    /**
     * Recounts all items by type, and anything neither video nor audio counts as an image. Each
     * button stays enabled until its limit is reached: one video, one recording, nine images. For
     * example, eight images leave the image button on, and a ninth turns it off.
     */
    private void updateUploadButtons() {
        int videoCount = 0;
        int audioCount = 0;
        int imageCount = 0;
        for (HomeTaskDetailItem item : items) {
            if (item.getItemType() == Type_Video) {
                videoCount++;
            } else if (item.getItemType() == Type_Audio) {
                audioCount++;
            } else {
                imageCount++;
            }
        }
        mTextBtnUploadVideo.setEnabled(videoCount == 0);
        mTextBtnUploadAudio.setEnabled(audioCount == 0);
        mTextBtnUploadImage.setEnabled(imageCount < 9);
    }

    /**
     * Removes every item with this URL and keeps imagePaths aligned with the image items, so
     * browser positions stay right, and uploadIndex aligned with the items not yet uploaded. Then
     * deletes the local file if it is one of this screen's captures, never a gallery original.
     */
    private void removeItemByUrl(String url) {
        Iterator<HomeTaskDetailItem> iterator = items.iterator();
        // position is the element's index in the list as shrunk so far, the same way uploadIndex
        // counts. For example, with [A, B, C] and uploadIndex 2, removing A at position 0 moves
        // uploadIndex to 1, which still points at C.
        int position = 0;
        while (iterator.hasNext()) {
            HomeTaskDetailItem item = iterator.next();
            if (item.getUrl().equals(url)) {
                iterator.remove();
                if (position < uploadIndex) {
                    uploadIndex--;
                }
                if (item.getItemType() == Type_Image) {
                    // remove(Object) drops the first equal path, one for each removed image item.
                    imagePaths.remove(item.getUrl());
                }
            } else {
                position++;
            }
        }
        adapter.notifyDataSetChanged();
        try {
            File file = new File(url);
            if (file.exists() && url.startsWith(StoragePaths.getHomeTaskDir())) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each start writes a fresh file and zeroes the seconds counter. So below API 24 a "resume"
     * begins a new recording, and the earlier file is no longer referenced. If setup throws,
     * recording stays false and the recorder is released, so the next tap starts afresh.
     */
    public void startRecording() {

        try {
            mediaRecorder = new MediaRecorder();
            // 这里指定音频源是 麦克
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 这里是指定MediaRecorder的输出格式
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            // 这里是指定编码格式
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            // 这里是指定采样率
            mediaRecorder.setAudioSamplingRate(44100);

            // A new UUID name on each start keeps earlier takes from being overwritten.
            audioPath = StoragePaths.getHomeTaskDir() + UUID.randomUUID() + ".mp3";
            File file = new File(audioPath);
            mediaRecorder.setOutputFile(file.getAbsolutePath());// 指定储存文件的地方
            mediaRecorder.prepare();// 准备好
            mediaRecorder.start();// 激活
            // The timer starts before recording is set to true, and its ticks count only once
            // recording is true.
            startRecordTimer();

            recording = true;
            updateRecordButton();
        } catch (Exception ex) {
            ex.printStackTrace();
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
    }


    /**
     * recording is cleared first so timer ticks stop counting; then the recorder is stopped and
     * released and the timer cancelled. recordSeconds keeps its value until the next
     * startRecordTimer, and the confirm button reads it after calling this.
     */
    public void stopRecording() {
        recording = false;
        updateRecordButton();
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // Stopping before any audio came in fails; the recorder is released all the same.
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        resetRecordTimer();
    }

    /**
     * Touches views, so it must run on the UI thread. Its callers are startRecordTimer and
     * stopRecording, and the latter is posted from the timer thread when the limit is hit.
     */
    private void resetRecordTimer() {
        timerView.setText("00:00");
        confirmRecordButton.setVisibility(View.INVISIBLE);
        if (recordTimerTask != null) {
            recordTimerTask.cancel();
            recordTimerTask = null;
        }
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }

    /**
     * While recording, the button shows the pause icon and label; otherwise it shows the continue
     * label.
     */
    private void updateRecordButton() {
        Drawable drawable = getResources().getDrawable(recording ? R.drawable.ic_uploading : R.drawable.ic_upload_record);
        pauseButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        pauseButton.setText(getString(recording ? R.string.string_pause_record : R.string.string_continue_record));
    }

    /**
     * Created once with the activity and never updated, so the picker always opens on the day the
     * screen was created, not on a day chosen earlier.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);

    public void showDatePicker(int theme) {
        DatePickerDialog pd = new DatePickerDialog(this, theme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months start at 0, hence month + 1. Month and day are not
                // zero-padded, so month index 2 and day 5 give -3-5 before the time.
                mTextExpiredDate.setText(year + "-" + (month + 1) + "-" + day + " 23:59:59");
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        pd.show();
    }

    /**
     * Zeroes the count and cancels any previous timer before creating a new one, so only one timer
     * ticks. The first tick is scheduled immediately, then one every 1000 ms.
     */
    private void startRecordTimer() {
        recordSeconds = 0;
        resetRecordTimer();
        recordTimer = new Timer();
        recordTimerTask = new RecordTimerTask();
        recordTimer.schedule(recordTimerTask, 0, 1000);
    }

    private void updateRightText(boolean enable) {
        setRightText(enable ? getString(R.string.string_btn_done) : "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.hideKeyboardFromActivity(HomeTaskPublicActivity.this);
            }
        });
    }

    /**
     * Every attachment in grid order, handed to the adapter at creation. Each change here is
     * followed by notifyDataSetChanged. A URL stays local until its upload succeeds.
     */
    List<HomeTaskDetailItem> items = new ArrayList<>();
    /**
     * Image URLs only, in the order they were added; handed to ImageBrowseActivity along with the
     * tapped image's index.
     */
    ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Built once and reused. The first listener only closes the dialog; the second also finishes
     * the activity.
     */
    private void showExitConfirm() {
        if (exitDialog == null) {
            exitDialog = new ConfirmDialogUtil(this, SpannableString.valueOf(MyApplication.getInstance().getString(R.string.string_alter_title_sure_get_out_home_task)), MyApplication.getInstance().getString(R.string.string_prompt_bottom_sure_get_out_home_task), MyApplication.getInstance().getString(R.string.string_alter_btn_exit));
            exitDialog.setYesNoListeners(new ConfirmDialogUtil.ConfirmClickListener() {
                @Override
                public void onConfirm() {
                    exitDialog.dismiss();
                }
            }, new ConfirmDialogUtil.ConfirmClickListener() {
                @Override
                public void onConfirm() {
                    exitDialog.dismiss();
                    HomeTaskPublicActivity.this.finish();
                }
            });
        }
        exitDialog.show();
    }

    @Override
    protected void goBack() {
        // Leaving asks for confirmation when there are attachments or text; an empty form goes
        // straight back.
        if (items.size() > 0 || !TextUtils.isEmpty(mEditContent.getText().toString())) {
            showExitConfirm();
        } else {
            super.goBack();
        }
    }

    /**
     * Built on first use; later calls only show it again. The views found here are used by the
     * recording and timer methods, so recording can start only after this has run once.
     */
    private void showRecordPopup(View parent) {
        if (recordPopup == null) {
            View v = LayoutInflater.from(this).inflate(R.layout.pop_upload_record, null);
            TextView textClose = v.findViewById(R.id.text_close);
            textClose.setVisibility(View.GONE);
            timerView = v.findViewById(R.id.text_timer);
            TextView textCancel = v.findViewById(R.id.text_cancel);
            pauseButton = v.findViewById(R.id.text_pause);
            confirmRecordButton = v.findViewById(R.id.text_continue);
            textClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissPopups();
                }
            });
            // Cancel discards the take: the dismiss listener stops the recorder, and nothing is
            // added to items.
            textCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissPopups();
                }
            });
            // One button toggles between pausing while recording and resuming otherwise. The first
            // tap finds no recorder and so starts a fresh recording.
            pauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recording) {
                        pauseRecording();
                    } else {
                        resumeRecording();
                    }
                }
            });
            confirmRecordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Recordings under 2 seconds are not attached. The duration kept by
                    // setAudioTime is sent with the audio URL when publishing.
                    if (recordSeconds >= 2) {
                        stopRecording();
                        HomeTaskDetailItem item = new HomeTaskDetailItem();
                        item.setUrl(audioPath);
                        items.add(item);
                        adapter.setAudioTime(recordSeconds);
                        adapter.notifyDataSetChanged();
                        updateUploadButtons();
                    }
                    dismissPopups();
                }
            });
            // Full-width popup at the bottom. It is focusable and touchable outside, so a touch
            // outside closes it.
            recordPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            recordPopup.setFocusable(true);
            recordPopup.setOutsideTouchable(true);
            recordPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            recordPopup.setAnimationStyle(R.style.popwindow_anim_style);
            // Every way of closing the popup ends here, including confirm, cancel and outside
            // touches. The listener stops a running or paused recorder and restores the screen's
            // full brightness.
            recordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    stopRecordIfRunning();
                    BackgroundAlphaUtil.setBackgroundAlpha(HomeTaskPublicActivity.this, 1f);
                }
            });
        }
        recordPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Dims the activity while the popup is up.
        BackgroundAlphaUtil.setBackgroundAlpha(this, 0.5f);
    }

    /**
     * MediaRecorder.resume exists only from API 24. Below that, or when no recorder exists yet
     * (first tap or after a stop), a fresh recording starts instead.
     */
    private void resumeRecording() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || mediaRecorder == null) {
            startRecording();
            return;
        }
        mediaRecorder.resume();
        recording = true;
        updateRecordButton();
    }

    /**
     * Only called while recording is true, which is set only after the recorder has started or
     * resumed, so mediaRecorder is non-null on the API 24 path. Below API 24, pausing means
     * stopping.
     */
    private void pauseRecording() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            stopRecording();
            return;
        }
        mediaRecorder.pause();
        recording = false;
        updateRecordButton();
    }

    /**
     * Dismissing the record popup fires its dismiss listener, which stops any recording.
     */
    private void dismissPopups() {
        if (recordPopup != null && recordPopup.isShowing()) {
            recordPopup.dismiss();
        }
        if (photoChoiceWindow != null && photoChoiceWindow.isShowing()) {
            photoChoiceWindow.dismiss();
        }
    }

    /**
     * Checks the recorder rather than recording, so a paused recorder is stopped too.
     */
    private void stopRecordIfRunning() {
        if (mediaRecorder != null) {
            stopRecording();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a cancelled capture adds nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            // A photo is added only when storage is mounted and takePhoto created a capture URI.
            // Its path goes into both items and imagePaths.
            if (StoragePaths.isExternalStorageMounted()) {
                if (photoUri != null) {
                    HomeTaskDetailItem item = new HomeTaskDetailItem();
                    item.setUrl(photoPath);
                    items.add(item);
                    adapter.notifyDataSetChanged();
                    imagePaths.add(photoPath);
                    updateUploadButtons();
                    dismissPopups();
                }
            }
        } else if (requestCode == 2) {
            if (data != null && data.getData() != null) {
                // The picked content URI is resolved to a path by CommonUtils.getPathFromUri, and
                // that path is used both as the item URL and as the image path.
                String url = CommonUtils.getPathFromUri(this, data.getData());
                HomeTaskDetailItem item = new HomeTaskDetailItem();
                item.setUrl(url);
                items.add(item);
                adapter.notifyDataSetChanged();
                imagePaths.add(url);
                updateUploadButtons();
                dismissPopups();
            }
        } else if (requestCode == 4) {
            // Accepted when the camera wrote videoPath, whether or not the intent carries a URI.
            if (videoPath != null && new File(videoPath).exists()) {
                HomeTaskDetailItem item = new HomeTaskDetailItem();
                item.setUrl(videoPath);
                items.add(item);
                adapter.notifyDataSetChanged();
                updateUploadButtons();
            }
        }
    }

    /**
     * Creates the home task directory if needed, names the photo by the current time in
     * milliseconds and launches the camera with request code 1. Any exception, such as no app
     * handling the intent, shows the open-camera-failed toast.
     */
    private void takePhoto() {
        try {
            File dir = new File(StoragePaths.getHomeTaskDir());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            photoPath = StoragePaths.getHomeTaskDir() + System.currentTimeMillis() + ".jpg";
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photoImg = new File(photoPath);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                photoUri = Uri.fromFile(photoImg);
            } else {
                photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoImg);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1);
            dismissPopups();
        } catch (Exception e) {
            ToastUtils.showToast(this, getString(R.string.string_prompt_open_camera_failed));
        }
    }

    /**
     * The window is built once. Choice type 1 opens the gallery picker after the storage check
     * (permission request 1); any other type opens the camera after the camera check (permission
     * request 0).
     */
    private void showPhotoChoice(View parent) {
        if (photoChoiceWindow == null) {
            photoChoiceWindow = new ChoosePhotoWindowUtil(this);
            photoChoiceWindow.setListener(new ChoosePhotoWindowUtil.PhotoChoiceListener() {
                @Override
                public void onChoose(int type) {
                    PackageManager permissionManager = getPackageManager();
                    if (type == 1) {
                        try {
                            boolean hasGalleryPermission = permissionManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (!hasGalleryPermission) {
                                    ActivityCompat.requestPermissions(HomeTaskPublicActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                    return;
                                }
                            }
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            startActivityForResult(intent, 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(HomeTaskPublicActivity.this, getString(R.string.string_prompt_open_photo_failed));
                        }
                    } else {
                        boolean hasCameraPermission = permissionManager.checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!hasCameraPermission) {
                                ActivityCompat.requestPermissions(HomeTaskPublicActivity.this, new String[]{Manifest.permission.CAMERA}, 0);
                                return;
                            }
                        }
                        takePhoto();
                    }
                }
            });
        }
        photoChoiceWindow.showAtBottom(parent);
    }

    /**
     * Type codes compared against getItemType. They also pick the upload folder in uploadNext.
     */
    private static final int Type_Video = 1;
    private static final int Type_Audio = 2;
    private static final int Type_Image = 3;

    /**
     * Video goes to CommonUtils.openMediaFile. Images open the browser at the tapped image's index
     * in imagePaths; tapping the second image added gives position 1.
     */
    private void previewItem(HomeTaskDetailItem task) {
        Bundle mBundle = new Bundle();
        if (task.getItemType() == Type_Video) {
            CommonUtils.openMediaFile(this, task.getUrl());
        } else if (task.getItemType() == Type_Audio) {
            if (com.lzx.starrysky.e_2.d().g()) {
                com.lzx.starrysky.e_2.d().j();
            }
            com.lzx.starrysky.e_2.d().c();
            com.lzx.starrysky.e_2.d().k(task.getUrl());
        } else {
            mBundle.putInt("position", imagePaths.indexOf(task.getUrl()));
            mBundle.putStringArrayList("pic", imagePaths);
            CommonUtils.startActivityWithBundle(this, ImageBrowseActivity.class, mBundle);
        }
    }

    /**
     * Shows loading and fetches upload credentials first; uploads begin only on success. A
     * credential failure shows a network error toast and leaves items unchanged.
     */
    private void startSubmit() {
        showLoading();
        CosUploadHelper.fetchCredentials(new CosUploadHelper.CredentialCallback() {
            @Override
            public void onFailure() {
                dismissLoading();
                ToastUtils.showToast(HomeTaskPublicActivity.this, getString(R.string.string_network_error));
            }

            @Override
            public void onSuccess() {
                uploadAllThenSubmit();
            }
        });
    }

    /**
     * Runs the upload chain and publishes once every item is uploaded. A failure only hides the
     * loading view, leaving uploadIndex at the failed item.
     */
    private void uploadAllThenSubmit() {
        uploadNext(new UploadResultListener() {
            @Override
            public void onSuccess() {
                submitTask();
                dismissLoading();
            }

            @Override
            public void onFailure() {
                dismissLoading();
            }
        });
    }


    /**
     * Each code resumes the action that asked for it: 0 takes a photo, 1 opens the gallery picker,
     * 2 shows the record popup, 3 launches video capture. Only a single granted result counts. Any
     * other code goes to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 0) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                ToastUtils.showToast(this, getString(R.string.string_permission_denied_sure_camera));
            }
        } else if (requestCode == 1) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 2);
            } else {
                ToastUtils.showToast(this, getString(R.string.string_permission_denied_sure_album));
            }
        } else if (requestCode == 2) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showRecordPopup(mEditContent);
            } else {
                ToastUtils.showToast(this, getString(R.string.string_permission_denied_sure_record));
            }
        } else if (requestCode == 3) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchVideoCapture();
            } else {
                ToastUtils.showToast(this, getString(R.string.string_permission_denied_sure_camera_first));
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDelete() {

    }

    /**
     * Position in items of the next upload. It is never reset, only moved back when an item before
     * it is removed, so after a failure a new submit resumes at the failed item, and items already
     * uploaded hold remote paths.
     */
    int uploadIndex = 0;

    // Uploads the items one after another, then reports to the listener
    void uploadNext(UploadResultListener listener) {
        // The chain ends when uploadIndex reaches the end of items, and publishing follows.
        if (uploadIndex == items.size()) {
            listener.onSuccess();
            return;
        }
        HomeTaskDetailItem item = items.get(uploadIndex);
        File file = new File(item.getUrl());
        int count = items.size();
        // The label shows the 1-based item number and the total; the second of three items starts
        // as (2/3)0.00%. The doubled %% prints a literal percent sign.
        showLoadingWithText(String.format(Locale.getDefault(), "上传中(%d/%d)0.00%%", uploadIndex + 1, count));
        // The remote key is xlzn/homework/ plus a type folder and the local file name, so a video
        // item at .../abc.mp4 becomes xlzn/homework/video/abc.mp4. The callback continues the
        // chain when this upload ends.
        CosUploadHelper.uploadFile(this, "xlzn/homework/" + (item.getItemType() == Type_Video ? "video" : item.getItemType() == Type_Audio ? "audio" : item.getItemType() == Type_Image ? "image" : "") + "/" + file.getName(), item.getUrl(), new UploadProgressCallback(this, item, listener, count));
    }

    /**
     * Reads the URLs that uploads have replaced. Image URLs are joined with a trailing pipe, so
     * two images give a|b|. The video and audio fields take the last such item, or stay empty if
     * there is none. The adapter's getAudioTime and getCount values are passed along.
     */
    private void submitTask() {
        StringBuilder urls = new StringBuilder();
        String videoUrl = "";
        String audioUrl = "";
        for (HomeTaskDetailItem item : items) {
            if (item.getItemType() == Type_Video) {
                videoUrl = item.getUrl();
            } else if (item.getItemType() == Type_Audio) {
                audioUrl = item.getUrl();
            } else {
                urls.append(item.getUrl());
                urls.append("|");
            }
        }

        deviceApi.publishHomework(logTag, UserSession.getCurrentUser().getId(),
                MyApplication.Device.getUserId(), mEditContent.getText().toString(),
                mTextExpiredDate.getText().toString(),
                urls.toString(), audioUrl, adapter.getAudioTime(), videoUrl, adapter.getCount());
    }


    /**
     * Seconds in the current take. It is written on the timer thread and read on the UI thread by
     * the confirm button and by posted runnables.
     */
    private int recordSeconds = 0;

    /**
     * Runs on the Timer's background thread once a second, so every view change is posted through
     * timerView.
     */
    class RecordTimerTask extends TimerTask {
        @Override
        public void run() {
            // Ticks while paused are skipped, so paused time is not counted.
            if (!recording) {
                return;
            }
            // At 600 seconds (ten minutes) the recording is stopped on the UI thread, and the
            // count stops rising.
            if (recordSeconds == 600) {
                timerView.post(new Runnable() {
                    @Override
                    public void run() {
                        stopRecording();
                    }
                });
                return;
            }
            recordSeconds++;
            // For example, 75 seconds gives 01:15.
            int minutes = recordSeconds / 60;
            int seconds = recordSeconds % 60;
            String timeText = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
            timerView.post(new Runnable() {
                @Override
                public void run() {
                    timerView.setText(timeText);
                    // The confirm button appears once two seconds are reached, matching the
                    // minimum it accepts.
                    if (recordSeconds == 2) {
                        confirmRecordButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * True only while the recorder is actively capturing; false while paused or stopped.
     */
    boolean recording = false;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running or paused recording is stopped, releasing the microphone and the timer.
        stopRecordIfRunning();
        // The captures and recordings made here are all under this directory, so leaving the
        // screen removes them, whether uploaded or not.
        CommonUtils.deleteFile(StoragePaths.getHomeTaskDir());
    }

    /**
     * Final outcome of the upload chain: onSuccess once all items are uploaded, onFailure as soon
     * as one upload fails.
     */
    interface UploadResultListener {
        void onSuccess();

        void onFailure();
    }
}
