/*
 * Forwards debug messages to Android's log only while print_debug_logs is true, cutting long tags
 * first; the flag starts false, so nothing prints until a caller sets it.
 */
package com.seltevel.utils;

import android.util.Log;

public class Logger {

    public static final String DEBUG_TAG = "TutoAds";
    public static boolean print_debug_logs;

    public static void d(String tag, String log) {
        if(!print_debug_logs){
            return;
        }
        tag = getCorrectTag(tag);
        Log.d(tag,log);
    }

    // Android log tags are limited to 23 characters
    private static String getCorrectTag(String tag) {
        // A 30-character tag keeps only its first 23 characters.
        if(tag.length() > 23){
            tag = tag.substring(0,23);
        }
        return tag;
    }
}
