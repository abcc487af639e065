/*
 * Collects device facts into an event's JSON: interactivity, debug flag, ABIs, screen size and
 * density, sensor count, locale, optional Android ID, storage, heap memory and battery. Most add
 * methods write fixed keys into the caller's object and pass JSONException on.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device facts for the device info of an event. The battery state comes from the last
 * battery-changed broadcast handed to {@link #handleIntent(Intent)}.
 */
final class DeviceStateUtils {

    /**
     * -1 means no battery broadcast has been seen yet; addBatteryInfo then writes nothing.
     */
    private static int batteryLevel = -1;
    private static int batteryScale = -1;
    private static int plugged = -1;

    static void handleIntent(Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            // An intent that lacks an extra leaves -1 for it, which also suppresses the battery
            // keys.
            batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        }
    }

    // Whether the screen is on and the device in use.
    static boolean getDeviceStatus(Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Gives false when the power service is unavailable.
        return power != null && power.isInteractive();
    }

    // Whether the host app is a debuggable build.
    static boolean hasDeviceFlag(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    static JSONArray getCpuInfo() {
        JSONArray abis = new JSONArray();
        // SUPPORTED_ABIS lists the ABIs in the device's order of preference.
        for (String abi : Build.SUPPORTED_ABIS) {
            abis.put(abi);
        }
        return abis;
    }

    static String getDisplayInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Gives the pixel size as width x height; for example, 1080 by 2340 gives "1080x2340".
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    static void addDisplayInfo(Context context, JSONObject json) throws JSONException {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        json.put("density", metrics.density);
        json.put("dpi", metrics.densityDpi);
    }

    static void addSensorInfo(Context context, JSONObject json) throws JSONException {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Only the number of sensors is reported, and 0 if the sensor service is missing.
        json.put("sensors", sensors == null ? 0 : sensors.getSensorList(Sensor.TYPE_ALL).size());
    }

    static void addLocaleInfo(Context context, JSONObject json) throws JSONException {
        Locale locale = context.getResources().getConfiguration().locale;
        json.put("language", locale.getLanguage());
        json.put("country", locale.getCountry());
    }

    // The device id only when asked for.
    static void addIdentifierInfo(Context context, JSONObject json, boolean withDeviceId) throws JSONException {
        if (withDeviceId) {
            // Settings.Secure.getString may give null, and org.json's put with a null value
            // removes the key instead of storing it.
            json.put("android_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        }
    }

    static void addStorageInfo(JSONObject json) throws JSONException {
        // These figures are bytes of the data partition.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        json.put("storage_free", stat.getAvailableBytes());
        json.put("storage_total", stat.getTotalBytes());
    }

    static void addMemoryInfo(JSONObject json) throws JSONException {
        Runtime runtime = Runtime.getRuntime();
        // These are the app's Java heap figures in bytes, not the device's RAM.
        json.put("memory_free", runtime.freeMemory());
        json.put("memory_total", runtime.totalMemory());
        json.put("memory_max", runtime.maxMemory());
    }

    static void addBatteryInfo(JSONObject json) throws JSONException {
        if (batteryLevel >= 0 && batteryScale > 0) {
            // Gives an integer percentage, truncated: level 45 of scale 50 gives 90, and level 2
            // of scale 3 gives 66.
            json.put("battery", batteryLevel * 100 / batteryScale);
            // plugged is 0 on battery and -1 if unknown, and both give false; any power source
            // gives true.
            json.put("charging", plugged > 0);
        }
    }
}
