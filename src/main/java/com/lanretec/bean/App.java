package com.lanretec.bean;

/**
 * The app version record answered by the app-info GET. forceUpdate 0 means the update may be
 * skipped.
 */
public class App {

    private int androidServerVersionCode;
    private String serverVersionName;
    private String updateInfo;
    private int forceUpdate;
    private String apkUrl;

    public int getAndroidServerVersionCode() {
        return androidServerVersionCode;
    }

    public String getServerVersionName() {
        return serverVersionName;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
