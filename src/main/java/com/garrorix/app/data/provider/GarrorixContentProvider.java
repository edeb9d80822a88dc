/*
 * Exposes the single user table through a content URI, matching either the whole table or one row
 * by numeric id. Each operation opens the database through the helper created in onCreate and,
 * after a change, notifies observers of the given URI. Insert accepts only the table URI, query
 * and update accept both forms, and delete applies its selection to the table whatever URI is
 * given.
 */
package com.garrorix.app.data.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;

public class GarrorixContentProvider extends ContentProvider {

    /**
     * -1 is UriMatcher.NO_MATCH, returned for any URI not registered below.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(-1);
    public static final Uri contentUri = Uri.parse("content://com.garrorix.provider/westeros");
    private MainDatabaseHelper databaseHelper = null;

    static {
        // Code 10 matches the table and 20 a single row; # accepts only digits, so "westeros/5"
        // matches 20 and "westeros/abc" matches nothing.
        uriMatcher.addURI("com.garrorix.provider", "westeros", 10);
        uriMatcher.addURI("com.garrorix.provider", "westeros/#", 20);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = this.databaseHelper.getWritableDatabase().delete("westeros", selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = uriMatcher.match(uri);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        switch (match) {
            case 10:
                long id = db.insert("westeros", null, values);
                getContext().getContentResolver().notifyChange(uri, null);
                // The returned URI ends in the new row id, or -1 if the insert failed.
                return Uri.withAppendedPath(contentUri, String.valueOf(id));
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public boolean onCreate() {
        // The helper opens the database lazily, on the first getWritableDatabase call.
        this.databaseHelper = new MainDatabaseHelper(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // Rejects projections naming any column not in the table, before the URI is even matched.
        checkProjection(projection);
        qb.setTables("westeros");
        switch (uriMatcher.match(uri)) {
            // Falls through on purpose: a row URI adds an id filter and then runs the same query
            // as the table URI; the id is appended as-is, since # matched only digits.
            case 20:
                qb.appendWhere("_id=" + uri.getLastPathSegment());
            case 10:
                SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
                Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
                // Registers the cursor so it is told when notifyChange fires for this URI.
                c.setNotificationUri(getContext().getContentResolver(), uri);
                return c;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        int count;
        switch (match) {
            case 10:
                count = db.update("westeros", values, selection, selectionArgs);
                break;
            case 20:
                final String id = uri.getLastPathSegment();
                // With no caller selection only the id filter applies; otherwise both must match,
                // so updating "westeros/5" with "uid=?" becomes "_id=5 and uid=?".
                if (TextUtils.isEmpty(selection)) {
                    count = db.update("westeros", values, "_id=" + id, (String[]) null);
                } else {
                    count = db.update("westeros", values, "_id=" + id + " and " + selection, selectionArgs);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    private void checkProjection(String[] projection) {
        String[] availableColumns = {"name", "token", "_id", "uid", "url"};
        // A null projection means all columns and passes unchecked.
        if (projection != null) {
            HashSet<String> requestedColumns = new HashSet<String>(Arrays.asList(projection));
            HashSet<String> availableColumnsSet = new HashSet<String>(Arrays.asList(availableColumns));
            if (!availableColumnsSet.containsAll(requestedColumns)) {
                throw new IllegalArgumentException("Unknown columns in projection");
            }
        }
    }


}
