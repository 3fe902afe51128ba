/*
 * onCreate calls init, which stores the singleton, a Handler and a Volley queue in statics. It
 * then starts file download, analytics and push, music playback and upload setup. The static
 * getters return null until onCreate has run. The public static fields hold app-wide state read
 * and written by screens, and runOnMainThread and removeAllMessage share one Handler.
 */
package com.lanretec.parent.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzx.starrysky.f_2;
import com.lanretec.bean.Device;
import com.lanretec.parent.common.SdkInitializer;
import com.lanretec.utils.CosUploadHelper;
import com.lanretec.utils.PrefsUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class MyApplication extends Application {
    private static MyApplication mInstance;
    private static Handler mHandler;
    private static RequestQueue mRequestQueue;
    public static Device Device;
    public static int WINDOW_WIDTH;
    public static int WINDOW_HEIGHT;
    public static boolean IS_NOTCH_SCREEN = false;
    public static int LOGIN_PWD_ERROR_COUNT = 0;
    public static int MSG_NO_READ_COUNT = 0;

    public static boolean IS_RUN_FRONT = true;

    /**
     * Each reflective step has its own try block, so a failure in the first doesn't skip the
     * second; errors are only printed. The second block takes the current ActivityThread and sets
     * its mHiddenApiWarningShown field to true.
     */
    private void closeAndroidPDialog() {
        try {
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static MyApplication getInstance() {
        return mInstance;
    }

    public static RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    private void init() {
        // This must come first, because initUmengCenSus reads preferences through getInstance().
        mInstance = this;

        // Created in onCreate, which runs on the main thread, so the Handler is bound to the main
        // looper.
        mHandler = new Handler();
        mRequestQueue = Volley.newRequestQueue(MyApplication.this);
        // 应用更新下载 (AppUpdateDialogUtil)
        FileDownloader.setup(this);
        initUmengCenSus();
        // 初始化StarrySky音乐播放
        initStarrySky();
        // 初始化cos上传的client
        initCos();
        closeAndroidPDialog();
    }

    private void initCos() {
        CosUploadHelper.initCosService(this);
    }

    private void initStarrySky() {
        f_2.t(this)
                .e();//初始化
    }

    /**
     * 友盟统计
     */
    private void initUmengCenSus() {
        SdkInitializer.initAccs(this);
        // The consent preference defaults to false, so before the user agrees only initAccs runs.
        // The other SDKs start only in the main process.
        if ((boolean) PrefsUtils.getPref(getInstance(), "xhz_privacy_key", false) && isMainProcess()) {//已同意隐私政策,且只在主进程中初始化
            SdkInitializer.initSdks(getApplicationContext());
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes from secondary dex files can be loaded during init.
        MultiDex.install(this);
    }

    /**
     * Finds this process by pid among the running processes and compares its name with the package
     * name. Returns false when the pid isn't listed.
     */
    public boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getApplicationInfo().packageName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid) {
                return mainProcessName.equals(info.processName);
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    public void removeAllMessage() {
        // A null token removes every pending runnable and message on this Handler, including
        // delayed ones posted through runOnMainThread.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void runOnMainThread(Runnable r) {
        mHandler.post(r);
    }

    /**
     * delayMillis is unboxed, so passing null throws NullPointerException.
     */
    public void runOnMainThread(Runnable r, Long delayMillis) {
        mHandler.postDelayed(r, delayMillis);
    }

}
