/*
 * Prepares a camera capture into a new JPEG file inside a fixed folder under the public Pictures
 * directory, then asks the media scanner to index it. createCaptureIntent must come first: it
 * creates the file and records its path and name prefix. completeCapture later reads that path,
 * broadcasts the scan and clears both fields. If file creation fails, the path stays null, the
 * intent carries no output extra, and completeCapture does nothing.
 */
package com.garrorix.app.ui.images;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TakePhotoHandler {
    // 图片的文件名称
    private String filePrefix;
    private Context context;
    // 保存的图片的本地路径
    private String photoPath;

    public TakePhotoHandler(Context context, int requestId, int resultId) {
        // Keeping the application context means the handler holds no reference to the caller's own
        // context.
        this.context = context.getApplicationContext();
        photoPath = null;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getFilePrefix() {
        return filePrefix;
    }

    private String getDirectoryName() {
        return "garrorix";
    }

    private File getPictureDirectory() {
        File file = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            file = getPublicDirectory(getDirectoryName());
            if (file != null) {
                // mkdirs returns false both on failure and when the folder already exists, so
                // existence is checked before treating it as an error.
                if (!file.mkdirs()) {
                    if (!file.exists()) {
                        Log.d("TakePhotoHandler", "failed to create directory");
                        return null;
                    }
                }
            }
        } else {
            Log.v("TakePhotoHandler", "External storage is not mounted READ/WRITE.");
        }
        return file;
    }

    private File getPublicDirectory(String type) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), type);
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The timestamp has one-second resolution. createTempFile adds a unique part between
        // prefix and suffix, so two captures in the same second still get distinct files.
        String imageFileName = "IMG_" + timeStamp + "_";
        filePrefix = imageFileName;
        File storageDir = getPictureDirectory();
        if (storageDir == null) {
            throw new IOException("Picture directory is not available");
        }
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    private File createPhotoFile() throws IOException {
        return createImageFile();
    }


    // 调用相机的Intent
    public Intent createCaptureIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            File file = createPhotoFile();
            photoPath = file.getAbsolutePath();
            // With this extra, the camera app writes the full image to this file URI instead of
            // returning only a thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing the path makes completeCapture skip scanning.
            photoPath = null;
        }

        return intent;
    }

    public void completeCapture() {
        // Does nothing if no path was prepared, or if it is called a second time, since the first
        // call clears the path.
        if (photoPath != null) {
            scanMediaFile();
            photoPath = null;
            filePrefix = null;
        }
    }

    private void scanMediaFile() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(photoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * True when at least one activity can handle an image capture intent.
     */
    public static boolean isCameraAvailable(Context context) {
        return isIntentResolvable(context, MediaStore.ACTION_IMAGE_CAPTURE);
    }

    public static boolean isIntentResolvable(Context context, String sysIntentName) {
        return context.getPackageManager().queryIntentActivities(
                new Intent(sysIntentName), PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }
}
