/*
 * Mirrors the logged-in user's name, token, id and avatar URL into the single-table content
 * provider, inserting a row the first time and updating afterwards. hasSavedUser decides between
 * the two by querying the provider, so saveUserState issues a query before every write.
 */
package com.garrorix.app.data.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.model.GarrorixUser;

import timber.log.Timber;

public class ContentProviderHelper {
    public static void saveUserState(UserManager userManager, ContentResolver resolver) {
        try {
            // Returns without writing unless there is a logged-in user with a cached profile and a
            // nickname, since the name column is not null.
            if (!userManager.isLoggedIn() || userManager.getCachedUser() == null || userManager.getCachedUser().getNickName() == null) {
                return;
            }

            ContentValues values = new ContentValues();
            final GarrorixUser user = userManager.getCachedUser();
            values.put("name", user.getNickName());
            values.put("token", userManager.getOauthToken());
            // Appending an empty string turns the user id into text for the text uid column.
            values.put("uid", userManager.getUserId() + "");
            values.put("url", user.getAvatarUrl() == null ? "" : user.getAvatarUrl()); // the column is not null

            if (!hasSavedUser(resolver)) {
                resolver.insert(GarrorixContentProvider.contentUri, values);
            } else {
                // A null selection updates every row in the table.
                resolver.update(GarrorixContentProvider.contentUri, values, null, null);
            }

        } catch (Exception e) {
            Timber.e(e, "savestate----");
            e.printStackTrace();
        }
    }

    /**
     * Reports whether the table holds at least one row; a null cursor counts as no user.
     */
    public static boolean hasSavedUser(ContentResolver resolver) {
        boolean hasUser = false;
        Cursor cursor = resolver.query(GarrorixContentProvider.contentUri, new String[]{
                "_id", "name", "token", "uid", "url"}, null, null, null);
        if (cursor == null) {
            Timber.d("cannot open media database");
        } else {
            try {
                while (cursor.moveToNext()) {
                    final String token = cursor.getString(cursor.getColumnIndex("token"));
                    Timber.d("getthedata========%s,%s,%s,%s", cursor.getString(cursor.getColumnIndex("name")),
                            token, cursor.getString(cursor.getColumnIndex("uid")),
                            cursor.getString(cursor.getColumnIndex("url")));

                    hasUser = true;
                }
            } finally {
                try {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return hasUser;
    }

}
