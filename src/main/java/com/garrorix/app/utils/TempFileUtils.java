/*
 * Temporary image files of the app (crops, share pictures), kept together in one cache folder.
 */
package com.garrorix.app.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public final class TempFileUtils {

    private TempFileUtils() {
    }

    public static File getTempDirectory(Context context) {
        // External cache is null when external storage is unavailable; the internal cache is the
        // fallback.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        File dir = new File(cacheDir, "temp");
        // The result is ignored; mkdirs returns false when the folder already exists.
        dir.mkdirs();
        return dir;
    }

    public static File createTempFile(Context context) throws IOException {
        // createTempFile inserts a generated unique part between prefix and suffix, so repeated
        // calls never clash.
        return File.createTempFile("temp_", ".jpg", getTempDirectory(context));
    }

    public static void deleteTempFiles(Context context) {
        // listFiles gives null on an I/O error; only direct children are deleted, and non-empty
        // subfolders stay.
        File[] files = getTempDirectory(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
