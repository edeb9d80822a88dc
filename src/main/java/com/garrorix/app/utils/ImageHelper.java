package com.garrorix.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.ExifInterface;

import com.garrorix.app.data.model.enums.ImageSizeType;

import java.io.IOException;

public final class ImageHelper {

    private ImageHelper() {
    }

    /**
     * The rotation in degrees that the photo's EXIF orientation asks for.
     */
    public static int getRotation(String path) throws IOException {
        switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Decodes the file at the largest power-of-two reduction that still covers width x height.
     */
    public static Bitmap decodeSampledBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The URL of an image at one of the server's sizes, as an Upyun thumbnail version
     * ("<url>!<width>x<height>").
     */
    public static String getSizedImageUrl(String url, ImageSizeType sizeType) {
        if (url == null || url.length() == 0 || sizeType == null) {
            return url;
        }
        return url + "!" + sizeType.getName();
    }

    /**
     * Decodes the image a content or file Uri points at; null if it cannot be read.
     */
    public static Bitmap loadBitmap(android.content.Context context, android.net.Uri uri) {
        java.io.InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        } finally {
            Utils.closeQuietly(in);
        }
    }

    /**
     * Scales the bitmap down, keeping its proportions, so that its longer side is at most maxSize;
     * a smaller bitmap is returned as it is.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, float maxSize) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxSize) {
            return bitmap;
        }
        float scale = maxSize / longer;
        return resizeBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale));
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Decodes the file to a size x size square.
     */
    public static Bitmap decodeScaledBitmap(String path, int size) {
        Bitmap bitmap = decodeSampledBitmap(path, size, size);
        return bitmap == null ? null : resizeBitmap(bitmap, size, size);
    }

    /**
     * The avatar cut to a circle.
     */
    public static Bitmap createAvatarBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, paint);
        return output;
    }

    /**
     * Loads a small static map centred on and marked at "lat,lng" into the view, as a square the
     * height of the view (40 dp while it is not laid out yet).
     */
    public static void loadMapImage(com.squareup.picasso.Picasso picasso, android.widget.ImageView imageView, String location) {
        int size = imageView.getHeight();
        if (size == 0) {
            size = (int) (40 * imageView.getResources().getDisplayMetrics().density);
        }
        String url = "http://maps.googleapis.com/maps/api/staticmap?center=" + location
                + "&zoom=14&size=120x120&sensor=false&markers=color:red%7Clabel:%7C" + location;
        picasso.load(url).resize(size, size).centerCrop().into(imageView);
    }
}
