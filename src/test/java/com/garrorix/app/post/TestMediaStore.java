/*
 * Registers a content provider under MediaStore's authority in Robolectric and backs it with an
 * in-memory SQLite table of images. install must run before any resolver call to the media store.
 * addPhoto writes a solid-colour JPEG through writePhoto, then inserts its path, name and time
 * through the content resolver, which lands in insert here. insert fills the bucket columns from
 * the file's parent folder, so queries can group photos by folder. query passes selection and sort
 * order straight to the table; delete, update and getType change nothing.
 */
package com.garrorix.app.post;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The device's photo store, which Robolectric lacks: rows of photos in a database, their album
 * (bucket) taken from the file's folder as the platform does.
 */
public class TestMediaStore extends ContentProvider {

    /**
     * Created in onCreate and held for the provider's life; every query and insert goes to its
     * single images table.
     */
    private SQLiteDatabase db;

    /**
     * Binds this class to MediaStore.AUTHORITY, so resolver calls on EXTERNAL_CONTENT_URI reach
     * insert and query below.
     */
    static void install() {
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Saves a photo of one colour in the folder and adds it to the store, as a camera app does. */
    static File addPhoto(File folder, String name, int color) throws IOException {
        File file = new File(folder, name);
        // Creates missing folders before the stream opens; an existing folder is left as it is.
        folder.mkdirs();
        writePhoto(file, color);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        // Goes through the resolver rather than the database, so insert adds the bucket columns;
        // the returned row uri is dropped.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    static void writePhoto(File file, int color) throws IOException {
        // A 120 by 80 bitmap of one colour, saved as JPEG at quality 90; try-with-resources closes
        // the stream even if compress throws.
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Override
    public boolean onCreate() {
        // create(null) opens an in-memory database; the column names are the MediaStore column
        // values used in addPhoto and insert.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, bucket_id INTEGER,"
                + " bucket_display_name TEXT, datetaken INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is ignored, so every uri reads the same table with no grouping.
        return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // DATA must hold a path that has a parent folder; the photo's album is that folder.
        File folder = new File(values.getAsString(MediaStore.Images.Media.DATA)).getParentFile();
        // Lower-casing before hashing gives the same bucket id to "/sdcard/DCIM/Camera" and
        // "/sdcard/dcim/camera".
        values.put(MediaStore.Images.Media.BUCKET_ID, folder.getPath().toLowerCase().hashCode());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder.getName());
        // The new row id from db.insert is appended to the caller's uri.
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is removed and 0 rows are reported, whatever the selection.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
