/*
 * Opens the garrorix.db SQLite file at schema version 2 and hands table creation and upgrades to
 * UserTable.
 */
package com.garrorix.app.data.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MainDatabaseHelper extends SQLiteOpenHelper {

    MainDatabaseHelper(Context context) {
        super(context, "garrorix.db", null, VERSION);
    }

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases, which drops
     * stored rows.
     */
    public static final int VERSION = 2;

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        UserTable.createTable(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        UserTable.upgradeTable(sqLiteDatabase, oldVersion, newVersion);
    }


}
