/*
 * Builds one JSON report for a batch of events. EventSender posts this task to its handler thread.
 * There, execute asks the sender for the common envelope from collectDeviceInfo, attaches the
 * given JSONArray under a key produced by decodeReverse, and passes the result to
 * BatchCallbackTask. That callback task runs on the main thread, so building happens off the main
 * thread and the listener is called on it. If attaching the array throws a JSONException, the
 * error is logged and the envelope is delivered without the array.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BatchEventTask extends Task {
    /**
     * Package-visible because BatchCallbackTask reads it through its task reference to deliver the
     * result.
     */
    final EventSender.EventListener listener;

    private EventSender sender;

    private JSONArray events;

    private boolean sessionLogs;
    private static int stateE;
    private static int stateF;
    private static int sKey;

    static {
        stateE = 0;
        sKey = 171;
        stateF = 1;
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
    private static String decodeReverse(int rotation, int length, int shift, boolean reverse, String str) {
        int next = stateE + 5;
        stateF = next % 128;
        int parity = next % 2;
        char[] source;
        if (str != null) {
            source = str.toCharArray();
        } else {
            source = null;
        }
        char[] decoded = new char[length];
        // Each output character is the input character plus shift minus sKey, and only the first
        // length characters of str are read.
        for (int index = 0; index < length; index++) {
            decoded[index] = (char) (source[index] + shift);
            decoded[index] -= sKey;
        }
        // Rotates left by rotation places: with length 6 and rotation 2, characters 2..5 move to
        // positions 0..3 and characters 0..1 move to 4..5.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
            next = stateF + 17;
            stateE = next % 128;
            parity = next % 2;
        }
        // Reversal happens after rotation, so swapping these two steps would give a different
        // string.
        if (reverse) {
            next = stateE + 109;
            stateF = next % 128;
            parity = next % 2;
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                next = stateF + 73;
                stateE = next % 128;
                parity = next % 2;
                reversed[index] = decoded[length - index - 1];
            }
            decoded = reversed;
        }
        return new String(decoded);
    }

    BatchEventTask(EventSender sender, boolean sessionLogs, JSONArray events, EventSender.EventListener eventListener) {
        this.sender = sender;
        this.sessionLogs = sessionLogs;
        this.events = events;
        this.listener = eventListener;
    }

    @Override
    public final void execute() throws Exception {
        JSONObject result;
        int next = stateE + 93;
        stateF = next % 128;
        int parity = next % 2;
        // Passes a null payload and false for both the device-info and device-id flags, so
        // addDeviceInfo is never reached for batches.
        result = this.sender.collectDeviceInfo(null, this.sessionLogs, false, false);
        try {
            result.put(decodeReverse(2 - (ViewConfiguration.getLongPressTimeout() >> 16), 6 - TextUtils.indexOf("", ""), ImageFormat.getBitsPerPixel(0) + 282, true, "").intern(), this.events);
            next = stateF + 73;
            stateE = next % 128;
            parity = next % 2;
        } catch (JSONException e) {
            float maxVolume = AudioTrack.getMaxVolume();
            String tag = decodeReverse(AndroidCharacter.getMirror('0') - 30, 23 - TextUtils.indexOf("", "", 0), 275 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), true, "").intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            float secondMaxVolume = AudioTrack.getMaxVolume();
            Logger.log(tag, decodeReverse(20 - Color.red(0), 25 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), (secondMaxVolume > 0.0F ? 1 : secondMaxVolume == 0.0F ? 0 : -1) + 268, false, "").intern(), e);
        }
        // Reached whether or not the array was attached, so the listener still receives the
        // envelope after a logged JSONException.
        TaskRunner.runOnMainThread(new BatchCallbackTask(this, result));
    }
}
