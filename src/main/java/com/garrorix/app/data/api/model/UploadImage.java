/*
 * Wraps an image as a Retrofit TypedOutput so it can be sent as a multipart part, such as the pic
 * parts of the sign-up and ranking-list requests. A static factory checks its argument and calls
 * the private constructor. The constructor runs initSource at once, so the file name and byte
 * length are set before Retrofit reads them. For a bitmap, the JPEG bytes are made once at
 * construction and kept, so length() matches what writeTo later streams. For a file, only its name
 * and size are read up front, and the file is opened again on each writeTo.
 */
package com.garrorix.app.data.api.model;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.garrorix.app.utils.ParseUtils;
import com.garrorix.app.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import retrofit.mime.TypedOutput;

public class UploadImage implements TypedOutput {

    private static String IMAGE_MIME_TYPE = "image/*";

    private final ContentResolver resolver;
    private final Uri uri;
    private final File file;
    private final Bitmap bitmap;
    private final String contentType;
    /**
     * Byte count that Retrofit reads through length(); initSource sets it before the constructor
     * returns.
     */
    private long contentLength;
    private String displayName;
    /**
     * JPEG bytes encoded once from the bitmap. It stays null for file-backed instances, which is
     * why writeTo checks it before taking the bitmap branch.
     */
    private byte[] compressedBytes;

    private UploadImage(ContentResolver resolver, Uri uri, Bitmap bitmap, File file, String displayName) {
        this.contentType = IMAGE_MIME_TYPE;
        this.resolver = resolver;
        this.uri = uri;
        this.bitmap = bitmap;
        this.file = file;
        this.displayName = displayName;

        // Must come after every source field is assigned, because initSource chooses its branch by
        // which fields are non-null.
        initSource();
    }

    public static UploadImage fromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalArgumentException("bitmap is null");
        }
        return new UploadImage(null, null, bitmap, null, null);
    }

    /**
     * Like fromBitmap, but gives the part a file name; fromBitmap leaves fileName() null because
     * encodeBitmap sets no name.
     */
    public static UploadImage fromBitmapNamed(Bitmap bitmap, String displayName) {
        if (bitmap == null) {
            throw new IllegalArgumentException("bitmap is null");
        }
        return new UploadImage(null, null, bitmap, null, displayName);
    }

    /**
     * A missing file is rejected here, at construction; a file removed afterwards still makes the
     * FileInputStream in writeTo throw.
     */
    public static UploadImage fromFile(File file) {
        if (file == null || !file.exists()) {
            throw new IllegalArgumentException("file is null or does not exists");
        }
        return new UploadImage(null, null, null, file, null);
    }

    /**
     * Each factory supplies exactly one of bitmap or file, so only one branch applies; with no
     * source, construction fails with IllegalStateException.
     */
    private void initSource() {
        if (resolver != null && uri != null) {
            readMetadata(resolver, uri);
        } else if (bitmap != null) {
            encodeBitmap(bitmap);
        } else if (file != null) {
            readFileInfo(file);
        } else {
            throw new IllegalStateException("can't build UploadImage, check your arguments");
        }
    }

    private void readMetadata(ContentResolver contentResolver, Uri uri) {
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));

                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                String sizeString = "Unknown";
                if (!cursor.isNull(sizeIndex)) {
                    sizeString = cursor.getString(sizeIndex);
                }
                contentLength = ParseUtils.parseLongOrDefault(sizeString, 0L);
            } else {
                displayName = null;
                contentLength = 0;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Compressing once here means length() equals the number of bytes writeTo sends from the same
     * array.
     */
    private void encodeBitmap(Bitmap bitmap) {
        compressedBytes = compress(bitmap);
        contentLength = compressedBytes.length;
    }

    /**
     * Only the name and size are captured now; the content is read only when writeTo runs.
     */
    private void readFileInfo(File file) {
        displayName = file.getName();
        contentLength = file.length();
    }

    @Override
    public String fileName() {
        return displayName;
    }

    @Override
    public String mimeType() {
        return contentType;
    }

    @Override
    public long length() {
        return contentLength;
    }

    /**
     * Chooses the same source as initSource, then copies it to out in 4096-byte chunks until read
     * returns -1. The finally block closes the input stream even if a write fails. Any exception,
     * checked or not, reaches the caller unchanged through sneakyThrow, since this override
     * declares none.
     */
    @Override
    public void writeTo(OutputStream out) {
        try {
            InputStream inputStream;
            byte[] buffer = new byte[4096];
            int read;

            if (resolver != null && uri != null) {
                inputStream = resolver.openInputStream(uri);
            } else if (bitmap != null && compressedBytes != null) {
                inputStream = new ByteArrayInputStream(compressedBytes);
            } else if (file != null) {
                inputStream = new FileInputStream(file);
            } else {
                throw new IllegalStateException("can't build UploadImage, check your arguments");
            }

            try {
                while ((read = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                Utils.closeQuietly(inputStream);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Encodes as JPEG at quality 80 of 100, so any transparency in the bitmap is lost.
     */
    private byte[] compress(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        return baos.toByteArray();
    }

    // Rethrows the original throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
