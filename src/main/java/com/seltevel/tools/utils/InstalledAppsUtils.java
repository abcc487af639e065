package com.seltevel.tools.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.seltevel.tools.utils.DataStructures.AppData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the maker's apps installed on the device: those whose manifest declares the shared values
 * provider (SelteVelProvider), this app included.
 */
public class InstalledAppsUtils {

    private static final String PROVIDER_NAME = "SelteVelProvider";

    public static List<AppData> getAppList(Context context) {
        List<AppData> apps = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        // Without GET_PROVIDERS the providers of each PackageInfo are not filled in.
        for (PackageInfo pInfo : pm.getInstalledPackages(PackageManager.GET_PROVIDERS)) {
            if (PackageManagerUtils.containsDataInPackage(PROVIDER_NAME, pInfo)) {
                // versionName may be null.
                apps.add(new AppData(pInfo.packageName, pInfo.versionName));
            }
        }
        return apps;
    }
}
