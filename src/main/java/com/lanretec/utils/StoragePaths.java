/*
 * Builds absolute paths under the app's own files directory. It uses the external directory when
 * shared storage is mounted and the internal one otherwise. Only getHomeTaskDir creates its
 * directory.
 */
package com.lanretec.utils;

import android.os.Environment;

import com.lanretec.parent.base.MyApplication;

import java.io.File;

public class StoragePaths {
    public static String getTempDir() {
        // The trailing slash, as in <base>/temp/, lets callers append a file name directly.
        return getBaseDir() + "/temp/";
    }

    public static String getBaseDir() {
        if (isExternalStorageMounted()) {
            return MyApplication.getInstance().getExternalFilesDir(null).getAbsolutePath();
        }
        return MyApplication.getInstance().getFilesDir().getAbsolutePath();
    }

    public static String getHomeTaskDir() {
        String dir = getBaseDir() + "/hometask/";
        File f = new File(dir);
        if (!f.exists()) {
            f.mkdirs();
        }
        return dir;
    }

    public static String getExternalRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
