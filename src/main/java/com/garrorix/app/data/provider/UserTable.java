/*
 * Defines the user table, whose four text columns are all not null, and rebuilds it on upgrade.
 */
package com.garrorix.app.data.provider;

import android.database.sqlite.SQLiteDatabase;

public class UserTable {

    public static void createTable(SQLiteDatabase db) {
        db.execSQL("create table westeros(_id integer primary key autoincrement, name text not null, token text not null,url text not null,uid text not null );");
    }

    public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades from any version drop all rows before recreating the table.
        db.execSQL("DROP TABLE IF EXISTS westeros");
        UserTable.createTable(db);
    }
}
