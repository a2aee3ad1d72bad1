/*
 * Gives one shared access point to the bundled SQLite database. Callers must call open before a
 * query and close after it; the queries read the database field and throw if open was never
 * called. Each query reads a whole table into Palabra objects tagged with a language code.
 */
package com.evbenix.aee.arupirwa.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evbenix.aee.arupirwa.obj.Palabra;

import java.util.ArrayList;

public class DatabaseAccess {

    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    /**
     * Created on the first getInstance call; later calls return it and ignore the Context they
     * pass.
     */
    private static DatabaseAccess instance;

    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    public void close() {
        // The guard only skips close when open was never called; after a close the field still
        // holds the closed database.
        if (database != null) {
            this.database.close();
        }
    }

    /**
     * Reads columns 1, 2 and 3 by position and skips column 0, so the table's column order must
     * stay fixed. Column 2 fills two constructor arguments. On an empty table moveToFirst fails,
     * isAfterLast is true, and an empty list is returned.
     */
    public ArrayList<Palabra> getPalabras() {
        ArrayList<Palabra> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM Palabras", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            list.add(new Palabra(
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(2),
                    cursor.getString(3),
                    "AY"
            ));

            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Same mapping as getPalabras, on the PalabrasEsp table, tagged "ES".
     */
    public ArrayList<Palabra> getPalabrasEsp() {
        ArrayList<Palabra> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM PalabrasEsp", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(new Palabra(
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(2),
                    cursor.getString(3),
                    "ES"
            ));

            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }
}
