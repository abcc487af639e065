package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's player (the host engine is not rebuilt): it holds the activity Unity runs
 * in and prints each message that the plug-in sends to a Unity object, one line per message.
 */
public class UnityPlayer {
    public static Activity currentActivity;

    /**
     * This only prints, while Unity calls the method on the named GameObject.
     */
    public static void UnitySendMessage(String object, String method, String message) {
        System.out.println("UnitySendMessage(" + object + ", " + method + ", " + message + ")");
    }
}
