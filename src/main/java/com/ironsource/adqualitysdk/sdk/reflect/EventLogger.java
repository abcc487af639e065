/*
 * Sends one event string to a callback as a JSON object. The JSON key, the result name and both
 * error-log texts are not stored as literals but produced at call time by a private char-mixing
 * decoder. Each decoder call gets a shift and a seed computed from a platform call combined with a
 * constant.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventLogger {

    private static long cipherKey;
    private static int cipherOffset;
    private static char cipherSeed = '\ub778';

    /**
     * Builds the output one char at a time. Before the loop, the seed is folded into the first
     * state char and the shift into the third key char. At each index, CharArrayMixer.mix first
     * updates the four-slot state from the key copy and the index, and then the data char is XORed
     * with state slot (index + 3) % 4 and with the three static cipher fields, so every output
     * char depends on both shift and seed.
     */
    private static String decode(int shift, char seed, String state, String key, String data) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] stateChars = state.toCharArray().clone();
        char[] keyCopy = keyChars.clone();
        stateChars[0] = (char) (seed ^ stateChars[0]);
        keyCopy[2] += (char) shift;
        int length = dataChars.length;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            CharArrayMixer.mix(stateChars, keyCopy, index);
            result[index] = (char) (int) (dataChars[index] ^ stateChars[(index + 3) % 4] ^ cipherKey ^ cipherOffset ^ cipherSeed);
        }
        return new String(result);
    }

    public static void sendEvent(String event, SessionCallback callback) {
        JSONObject jsonObject = new JSONObject();

        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            // A positive uptime makes the sign term 1, so the shift passed to the decoder is 0.
            jsonObject.put(decode((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1, (char) (TextUtils.indexOf("", "", 0) + 1735), "", "\0\0\0\0", "").intern(), event);
            float complexToFloat = TypedValue.complexToFloat(0);
            callback.onResult(decode(1583712866 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), ((char) (ViewConfiguration.getScrollBarSize() >> 8)), "", "\0\0\0\0", "").intern(), jsonObject);
        } catch (JSONException e) {
            String tag = decode(-1 - TextUtils.indexOf("", '0', 0, 0), ((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "", "\0\0\0\0", "").intern();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Logger.logError(tag, decode(143460865 - TextUtils.lastIndexOf("", '0', 0), ((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 48526)), "", "\0\0\0\0", "").intern(), e);
        }
    }
}
