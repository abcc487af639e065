package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * String store behind {@link LocalStorage}: one private preferences file per package name and
 * store type. Counts and entry lists are taken over the keys starting with a given prefix.
 */
final class KeyValueStore {

    private SharedPreferences preferences;

    KeyValueStore(Context context, String packageName, String storeType) {
        // Package name and store type are joined with no separator, so each pair must produce a
        // distinct file name.
        preferences = context.getSharedPreferences(packageName + storeType, Context.MODE_PRIVATE);
    }

    final String getString(String key) {
        return preferences.getString(key, null);
    }

    final void putString(String key, String value) {
        // commit writes synchronously, so the caller waits until the write has finished.
        preferences.edit().putString(key, value).commit();
    }

    final void remove(String key) {
        preferences.edit().remove(key).commit();
    }

    // Number of stored keys that start with the given prefix.
    final int getInt(String prefix) {
        int count = 0;
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                count++;
            }
        }
        return count;
    }

    // At most max string entries whose keys start with the given prefix.
    final HashMap<String, String> getEntries(String prefix, int max) {
        HashMap<String, String> entries = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // getAll has no defined order, so which entries fill the limit is unspecified; a max
            // of zero or less returns an empty map.
            if (entries.size() >= max) {
                break;
            }
            // Non-string values under the prefix are skipped here but still counted by getInt.
            if (entry.getKey().startsWith(prefix) && entry.getValue() instanceof String) {
                entries.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return entries;
    }
}
