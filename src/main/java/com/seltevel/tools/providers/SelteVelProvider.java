/*
 * Exposes one SQLite table of text key/value rows through the ContentProvider interface, so any
 * process that resolves this provider can query, insert, update and delete rows. onCreate only
 * builds the open helper; the database file and table are made on the first getReadableDatabase or
 * getWritableDatabase call. Every operation ignores the URI path, goes to the same table and hands
 * the caller's selection and selectionArgs straight to SQLite.
 */
package com.seltevel.tools.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * This app's side of the values shared between the maker's apps:
 * content://<bundle id>.SelteVelProvider/sharedPrefs, rows of (pref_key, pref_value) kept in
 * SQLite. SharedPrefsManager reads and writes every installed app's provider through it.
 */
public class SelteVelProvider extends ContentProvider {

    /**
     * Database file in this app's private storage; a new name starts from an empty store.
     */
    private static final String DATABASE_NAME = "selte_vel_shared_prefs.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which does nothing, so the existing
     * table is kept unchanged.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "sharedPrefs";

    private DatabaseHelper helper;

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // pref_key is the primary key, so a second insert with the same key fails and insert
            // returns null; existing keys must go through update.
            db.execSQL("CREATE TABLE " + TABLE + " (pref_key TEXT PRIMARY KEY, pref_value TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    @Override
    public boolean onCreate() {
        // Constructing the helper does not open the database, so provider startup does no disk
        // work until the first call.
        helper = new DatabaseHelper(getContext());
        return true;
    }

    // The selection comes from the caller with its values as selectionArgs ("pref_key=?").
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        // SQLiteDatabase.insert gives the new row id, or -1 on failure such as a duplicate
        // pref_key; row id 3 yields the request URI with "/3" appended.
        return id == -1 ? null : Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the number of rows changed: zero when the selection matches nothing, every row
        // when the selection is null.
        return helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Same counting as update: a null selection deletes all rows.
        return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Same type for every URI, built from the authority: "a.b.SelteVelProvider" gives
        // "vnd.android.cursor.dir/vnd.a.b.SelteVelProvider.sharedPrefs".
        return "vnd.android.cursor.dir/vnd." + uri.getAuthority() + "." + TABLE;
    }
}
