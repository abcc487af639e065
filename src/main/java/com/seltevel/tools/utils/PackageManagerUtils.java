/*
 * Looks for a substring in the names an app's package declares, using PackageInfo read for the
 * calling app's own package. getPackageInfo fetches that info with activities, permissions and
 * providers included, and containsDataInPackage scans four name lists in turn, stopping at the
 * first match.
 */
package com.seltevel.tools.utils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;

public class PackageManagerUtils {
    /**
     * Without these flags the activities, permissions and providers arrays come back null;
     * GET_PERMISSIONS also fills requestedPermissions.
     */
    private static final int pmFlags = PackageManager.GET_ACTIVITIES
            | PackageManager.GET_PERMISSIONS
            | PackageManager.GET_PROVIDERS;

    public static boolean containsDataInPackage(String string, PackageInfo pInfo) {
        // Matching is case-sensitive substring search, so INTERNET matches
        // android.permission.INTERNET but internet does not. pInfo is dereferenced without a
        // check, so a null from getPackageInfo must be handled before calling.
        return containsDataInPackageActivities(string, pInfo)
                || containsDataInPackagePermissions(string, pInfo)
                || containsDataInPackageRequestedPermissions(string, pInfo)
                || containsDataInPackageProviders(string, pInfo);
    }

    private static boolean containsDataInPackageActivities(String string, PackageInfo pInfo) {
        // A null or empty array counts as no match; the same guard appears in each list scan.
        if (pInfo.activities != null && pInfo.activities.length != 0) {
            for (ActivityInfo aInfo : pInfo.activities) {
                if (aInfo.name.contains(string)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean containsDataInPackagePermissions(String string, PackageInfo pInfo) {
        if (pInfo.permissions != null && pInfo.permissions.length != 0) {
            for (PermissionInfo pmInfo : pInfo.permissions) {
                if (pmInfo.name.contains(string)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean containsDataInPackageProviders(String string, PackageInfo pInfo) {
        if (pInfo.providers != null && pInfo.providers.length != 0) {
            for (ProviderInfo pvInfo : pInfo.providers) {
                if (pvInfo.name.contains(string)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean containsDataInPackageRequestedPermissions(String string, PackageInfo pInfo) {
        if (pInfo.requestedPermissions != null && pInfo.requestedPermissions.length != 0) {
            for (String permission : pInfo.requestedPermissions) {
                if (permission.contains(string)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static PackageInfo getPackageInfo(Context application_context) {
        PackageManager pm = application_context.getPackageManager();
        ApplicationInfo ai = application_context.getApplicationInfo();
        PackageInfo pInfo = null;
        try {
            // ai.packageName is the calling app's own package, so this inspects the app itself
            // rather than another installed one.
            pInfo = pm.getPackageInfo(ai.packageName, pmFlags);
        } catch (final PackageManager.NameNotFoundException e) {
            // The failure is only logged; null is returned and callers must check for it.
            Logger.d("Tools", "Tools:getPackageInfo " + e.getMessage());
        }
        return pInfo;
    }
}
