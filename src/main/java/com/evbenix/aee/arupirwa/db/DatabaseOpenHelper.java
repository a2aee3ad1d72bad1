/*
 * Opens the bundled arupirwa.db through SQLiteAssetHelper, which copies the prebuilt database out
 * of the app's assets on first use instead of creating tables in code.
 */
package com.evbenix.aee.arupirwa.db;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "arupirwa.db";
    /**
     * SQLiteAssetHelper compares this with the installed database's version to decide whether to
     * run its upgrade handling.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
