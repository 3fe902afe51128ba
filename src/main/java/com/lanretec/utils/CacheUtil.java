/*
 * Measures and empties two cache roots: the internal cache, and the external cache only while
 * external storage is mounted. getTotalCacheSize sums getFolderSize over the roots and turns the
 * byte count into text with formatSize, while clearAllCache walks the same roots with deleteDir.
 */
package com.lanretec.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache directories: the internal cache and, when storage is
 * mounted, the external cache.
 */
public class CacheUtil {

    /**
     * The total size as text, such as "0K", "12.5KB" or "3.20MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The same mount check guards clearing, so size and clearing always cover the same roots;
        // getFolderSize also returns 0 for a null directory.
        if (StoragePaths.isExternalStorageMounted()) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (StoragePaths.isExternalStorageMounted()) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes what is inside the directory; the directory itself stays.
     */
    private static void deleteDir(File dir) {
        // A plain file returns here untouched; the caller's loop deletes it right after this call.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles gives null when the directory can't be read, and then nothing under it is
        // removed.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied before delete because File.delete fails on a directory that
            // still holds entries; failed deletes are ignored, so such files simply stay.
            deleteDir(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Worked examples: 1000 bytes is 0.98 KB, below 1, so "0K"; 12800 bytes is 12.5 KB, below 1
     * MB, so "12.50KB" after setScale(2).
     */
    private static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024d;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
