package com.seltevel.tools.providers;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.seltevel.tools.utils.DataStructures.AppData;
import com.seltevel.tools.utils.InstalledAppsUtils;
import com.seltevel.tools.utils.Logger;
import com.seltevel.tools.utils.crypto.DataObfuscator;

import java.util.List;

public class SharedPrefsManager {

    /**
     * Returns the decoded value from the first app, in list order, whose provider has a row for
     * key. Returns def when the app list is empty or no provider yields that row.
     */
    public static String getValue(Context context, String key, String def) {

        List<AppData> selteVelApps = InstalledAppsUtils.getAppList(context);

        for (AppData appData : selteVelApps) {
            ContentProviderClient client = null;
            Cursor cursor = null;
            try {

                Uri sharedPrefs = Uri.parse(
                       "content://" + appData.getBundleID()  + ".SelteVelProvider"
                                                             + "/" + "sharedPrefs");
                ContentResolver resolver = context.getContentResolver();
                // When no provider matches the authority, this client is null, the query below
                // throws, and the catch block logs it and moves on to the next app.
                client = resolver.acquireContentProviderClient(sharedPrefs);
                String columns [] = new String[] {
                        "pref_value"
                };
                String where = "pref_key" + "=?";
                String whereArgs [] = new String[]{key};
                cursor = client.query(sharedPrefs, columns, where, whereArgs, null);
                if (cursor == null) {
                    Logger.d("TutoTools", "Error: SharedPrefsManager::getPrefValue: Query Failed at bundle ID: " + appData.getBundleID());
                    // The finally block still runs on continue, so the client is released before
                    // the next app is tried.
                    continue;
                }

                if (cursor.moveToFirst()) {
                    // Right after moveToFirst the position is 0, so this reads column 0, which is
                    // pref_value, the only projected column.
                    String encryptedPrefValue = cursor.getString(cursor.getPosition());
                    return DataObfuscator.unobfuscate(encryptedPrefValue, key);
                } else {
                    Logger.d("TutoTools", "Error: SharedPrefsManager::getPrefValue: key: " + key + " not found  at bundle ID: " + appData.getBundleID());
                }
            } catch (Exception e) {
                // An exception here only skips this app, so a broken provider cannot hide a value
                // held by a later app.
                Logger.d("TutoTools", "Exception: SharedPrefsManager::getPrefValue: at bundle ID: " + appData.getBundleID() + " with error: " +  e.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (client != null) {
                    client.close();
                }
            }
        }

        // This line is reached only when every app was skipped or lacked the key.
        return def;
    }

    /**
     * Deletes key's row from each listed app's provider that currently has it. Apps with no
     * matching row get no delete call.
     */
    public static void removeValue(Context context, String key) {
        ContentResolver resolver = context.getContentResolver();

        List<AppData> selteVelApps = InstalledAppsUtils.getAppList(context);

        for (AppData appData : selteVelApps) {
            ContentProviderClient client = null;
            Cursor cursor = null;
            try {
                Uri sharedPrefs = Uri.parse(
                        "content://" + appData.getBundleID()  + ".SelteVelProvider"
                                + "/" + "sharedPrefs");
                ContentResolver queryResolver = context.getContentResolver();
                client = queryResolver.acquireContentProviderClient(sharedPrefs);
                String columns [] = new String[] {
                        "pref_value"
                };
                String where = "pref_key" + "=?";
                String whereArgs [] = new String[]{key};
                cursor = client.query(sharedPrefs, columns, where, whereArgs, null);
                if (cursor == null) {
                    Logger.d("TutoTools", "Error: SharedPrefsManager::removeValue: Query Failed at bundle ID: " + appData.getBundleID());
                    continue;
                }

                if (cursor.moveToFirst()) {
                    // The delete goes through the resolver rather than the acquired client, with
                    // the same selection and arguments as the query.
                    resolver.delete(sharedPrefs, where, whereArgs);
                }
            } catch (Exception e) {
                Logger.d("TutoTools", "Exception: SharedPrefsManager::removeValue: at bundle ID: " + appData.getBundleID() + " with error: " +  e.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (client != null) {
                    client.close();
                }
            }
        }
    }

    /**
     * Writes value for key into every listed app's provider. It inserts where no row matches and
     * updates otherwise, so each reachable copy holds the same encoded value.
     */
    public static void setValue(Context context, String key, String value) {

        // Built once and reused for every app. It carries both pref_key and the encoded
        // pref_value, so an update also rewrites pref_key with the same key.
        ContentValues values = new ContentValues();
        ContentResolver resolver = context.getContentResolver();

        values.put("pref_key", key);
        values.put(
                "pref_value",
                DataObfuscator.obfuscate(value, key));

        List<AppData> selteVelApps = InstalledAppsUtils.getAppList(context);

        for (AppData appData : selteVelApps) {
            ContentProviderClient client = null;
            Cursor cursor = null;
            try {
                Uri sharedPrefs = Uri.parse(
                        "content://" + appData.getBundleID()  + ".SelteVelProvider"
                                + "/" + "sharedPrefs");
                ContentResolver queryResolver = context.getContentResolver();
                client = queryResolver.acquireContentProviderClient(sharedPrefs);
                String columns [] = new String[] {
                        "pref_value"
                };
                String where = "pref_key" + "=?";
                String whereArgs [] = new String[]{key};
                cursor = client.query(sharedPrefs, columns, where, whereArgs, null);
                if (cursor == null) {
                    Logger.d("TutoTools", "Error: SharedPrefsManager::setPrefValue: Query Failed at bundle ID: " + appData.getBundleID());
                    continue;
                }

                // The row count decides the case. Zero rows means insert, and one or more means
                // update every row matching pref_key.
                if (cursor.getCount() == 0) {
                    resolver.insert(sharedPrefs, values);
                } else {
                    resolver.update(sharedPrefs, values, where, whereArgs);
                }
            } catch (Exception e) {
                Logger.d("TutoTools", "Exception: SharedPrefsManager::setPrefValue: at bundle ID: " + appData.getBundleID() + " with error: " +  e.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (client != null) {
                    client.close();
                }
            }
        }
    }
}
