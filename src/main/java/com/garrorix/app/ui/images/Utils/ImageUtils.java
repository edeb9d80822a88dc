/*
 * Loads a picked local image as a bitmap through a decoding helper and rotates it by both its
 * stored orientation and its EXIF rotation. It also writes bitmaps back as full-quality JPEG files
 * into a fixed folder under the public Pictures directory. garrorixBucketId is that folder's
 * bucket id, computed once when the class loads. File naming follows the same pattern as the
 * camera handler.
 */
package com.garrorix.app.ui.images.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;

import com.garrorix.app.ui.photos.data.LocalImage;
import com.garrorix.app.ui.photos.picker.AlbumListActivity;
import com.garrorix.app.utils.ImageHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class ImageUtils {

    /**
     * Derived once, at class load, from the album folder's full path through the picker's
     * bucket-id function.
     */
    public static final int garrorixBucketId = AlbumListActivity.getBucketId(Environment.getExternalStorageDirectory().toString()
            + "/Pictures/garrorix");

    public static Bitmap loadRotatedBitmap(Context context, LocalImage imageset) {

        if (imageset == null) {
            return null;
        }

        Bitmap srcBitmap = null;
        // The stored orientation is applied first, and any EXIF rotation is added after it.
        int degrees = imageset.orientation;
        if (!(new File(imageset.filePath).exists())) {
            return null;
        }

        try {
            srcBitmap = ImageHelper.decodeSampledBitmap(imageset.filePath, 1000, 1000);

            Timber.d("degrees: %d", degrees);

            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);

            int exifRotation = 0;

            // An unreadable EXIF block is logged and treated as no rotation, so the load
            // continues.
            try {
                Timber.d("to get exifRotation: %s", imageset.filePath);

                exifRotation = ImageHelper.getRotation(imageset.filePath);

            } catch (IOException e) {
                e.printStackTrace();

            }

            Timber.d("exifRotation: %d", exifRotation);

            // The two rotations add up: an orientation of 90 with an EXIF rotation of 90 gives
            // 180. When both are zero, the decoded bitmap is returned as is, without a copy.
            if (Math.abs(degrees) != 0 || exifRotation != 0) {
                if (exifRotation != 0) {
                    matrix.postRotate(exifRotation);
                }

                Bitmap resultBitmap = Bitmap.createBitmap(srcBitmap,
                        0,
                        0,
                        srcBitmap.getWidth(),
                        srcBitmap.getHeight(),
                        matrix,
                        true);

                // createBitmap may return the same object when nothing changes. Recycling only a
                // distinct source avoids freeing the bitmap being returned.
                if (resultBitmap != srcBitmap) {
                    srcBitmap.recycle();
                }

                return resultBitmap;

            }

            return srcBitmap;

        } catch (Exception e) {
            Timber.e(e, "convertImageSetToBitmap");
        } catch (OutOfMemoryError e) {
            // Running out of memory during decoding or rotation is caught, so the caller just gets
            // null.
            Timber.e("convertImageSetToBitmap out of memory");
        }
        return null;

    }

    public static File saveBitmap(Bitmap finalBitmap, File file) {
        // A null bitmap yields null. A null file means a new timestamped file is created in the
        // album folder.
        if (finalBitmap == null) return null;
        FileOutputStream fos = null;

        if (file == null) {
            try {
                file = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // The image is compressed at quality 100 into memory first; only the resulting bytes are
        // written to the file.
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] array = baos.toByteArray();

        try {
            fos = new FileOutputStream(file);
            fos.write(array);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Flush and close run whether or not the write failed. A close error is only logged,
            // and the file is still returned if the write succeeded.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    public static File saveBitmap(Bitmap finalBitmap) {
        return saveBitmap(finalBitmap, null);
    }

    public static File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getPictureDirectory();
        // A null folder is passed straight to createTempFile, which then falls back to the system
        // default temporary directory.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    private static String getDirectoryName() {
        return "garrorix";
    }

    public static File getPictureDirectory() {
        File file = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            file = getPublicDirectory(getDirectoryName());
            if (file != null) {
                // As in the camera handler, a false result from mkdirs is an error only when the
                // folder still does not exist.
                if (!file.mkdirs()) {
                    if (!file.exists()) {
                        return null;
                    }
                }
            }
        }
        return file;
    }


    private static File getPublicDirectory(String type) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), type);
    }
}
