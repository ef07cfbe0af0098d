/*
 * Measures and empties the app's internal and external cache folders by walking them recursively,
 * with FileUtil.deleteLoop doing the removal. getTotalCacheSize takes its Context from
 * App.context(), so it needs no Context from the caller.
 */
package com.android.farming.util;

import android.content.Context;

import com.android.farming.base.App;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存清理: the size of the app's cache folders and clearing them.
 */
public class DataCleanManager {

    /**
     * Size of the internal and external cache folders, for example "0 KB", "12.5 KB", "3.2 MB".
     */
    public static String getTotalCacheSize() {
        Context context = App.context();
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is unavailable, and
        // getFolderSize counts null as 0.
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * Deletes everything in the internal and external cache folders (the folders stay).
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Only the children are deleted, not dir itself, so the cache folder still exists for later
     * writes.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null on an I/O error or when the folder cannot be read.
        if (children == null) {
            return;
        }
        for (File child : children) {
            FileUtil.deleteLoop(child);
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

    private static String getFormatSize(long size) {
        if (size == 0) {
            return "0 KB";
        }
        // Sizes under 1 KB are still shown in KB; for example, 512 bytes gives "0.5 KB" once
        // trailing zeros are stripped.
        double kiloByte = size / 1024d;
        if (kiloByte < 1024) {
            // toPlainString avoids exponent form after stripping; for example, 100.00 strips to
            // 1E+2 but prints as "100".
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + " KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + " MB";
        }
        double gigaByte = megaByte / 1024;
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + " GB";
    }
}
