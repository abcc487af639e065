/*
 * Keeps process-wide static values (platform name, production id, session count) and a private
 * SharedPreferences file holding the session count and boolean flags. The session count means
 * nothing until init has run in this process, and isFirstSession calls init itself to ensure that.
 * The remaining helpers read facts straight from the Context: package name, version, label, screen
 * height and whether the app's process is in the foreground.
 */
package com.seltevel.tools.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * App-wide values: the platform and production id Unity sets, facts about this app and device,
 * and small flags kept across runs in the app's SharedPreferences.
 */
public class Data {

    /**
     * The session count and the flags of setKeyValue share this one file, so a flag key equal to
     * "session_count" would collide with the counter.
     */
    private static final String PREFS_NAME = "TutoTools";
    private static final String SESSION_COUNT_KEY = "session_count";
    private static final String ANDROID_PLATFORM = "Android";

    private static String platform_name;
    /**
     * Stays "0" until setProductionID is called.
     */
    private static String production_id = "0";
    /**
     * Zero means init has not yet run in this process; after init it is at least 1.
     */
    private static int session_count;

    /**
     * Counts this run as a session once per process, however many parts call init.
     */
    public static synchronized void init(Context context) {
        // A nonzero count marks this process as already counted; with the method synchronized,
        // concurrent first callers still add one session only.
        if (session_count > 0) {
            return;
        }
        SharedPreferences prefs = getPrefs(context);
        // A stored 2 makes this session 3. apply writes asynchronously, but the in-memory value is
        // usable at once.
        session_count = prefs.getInt(SESSION_COUNT_KEY, 0) + 1;
        prefs.edit().putInt(SESSION_COUNT_KEY, session_count).apply();
    }

    public static boolean isFirstSession(Context context) {
        init(context);
        // True only when nothing (or 0) was stored before this process's init, as on the first run
        // after install or after app data is cleared.
        return session_count == 1;
    }

    public static String getPlatformName() {
        return platform_name;
    }

    public static void setPlatformName(String platformName) {
        platform_name = platformName;
    }

    public static String getProductionID() {
        return production_id;
    }

    public static void setProductionID(String productionID) {
        production_id = productionID;
    }

    /**
     * Any named platform other than Android is a custom one (a store outside Google Play).
     */
    public static boolean isCustomPlatform() {
        // The comparison ignores case, so "android" and "ANDROID" are not custom; null or "" is
        // not custom either, while "Other" is.
        return platform_name != null && !platform_name.isEmpty()
                && !platform_name.equalsIgnoreCase(ANDROID_PLATFORM);
    }

    public static boolean getBooleanValue(Context context, String key, boolean def) {
        return getPrefs(context).getBoolean(key, def);
    }

    public static void setKeyValue(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getBundleID(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersion(Context context) {
        try {
            // Returns null when the package manager cannot find this package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.d("Data:getAppVersion " + e.getMessage());
            return null;
        }
    }

    public static String getApplicationName(Context context) {
        // loadLabel returns a CharSequence, which String.valueOf turns into a String.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean inForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // getRunningAppProcesses can return null; that counts as not in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process named exactly as the package counts, so a secondary process such as
            // "pkg:remote" is never matched.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
