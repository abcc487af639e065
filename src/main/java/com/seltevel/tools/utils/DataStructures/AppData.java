/*
 * Holds an app's bundle identifier and version string, set only by the constructor and read back
 * through getters.
 */
package com.seltevel.tools.utils.DataStructures;

public class AppData {
    private String bundle_id;
    private String app_version;

    public AppData(String bundleID, String appVersion){
        this.bundle_id = bundleID;
        this.app_version = appVersion;
    }

    public String getAppVersion(){
        return this.app_version;
    }

    public String getBundleID(){
        return this.bundle_id;
    }
}
