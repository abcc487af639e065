/*
 * Reads one configuration section from JSON: a url string, an enabled flag, a list of names, a
 * list of AdConfig items, and two maps of adapter configs and action handlers. The JSON keys are
 * rebuilt at run time by the private decodeString and interned before lookup. Each collection
 * falls back to an empty ArrayList or HashMap when JsonUtils returns null, so the four collection
 * getters never return null. The getters return the stored collections themselves, so any change a
 * caller makes is seen by every later reader.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class SdkConfig {

    /**
     * Comes from the constructor argument, not from the JSON.
     */
    private String type;

    /**
     * optString gives an empty string when the key is missing.
     */
    private String url;

    /**
     * optBoolean gives false when the key is missing or not a boolean.
     */
    private boolean enabled;

    private List<String> names;

    private List<AdConfig> items;

    private Map<String, FunctionConfig> adapters;

    /**
     * Each handler carries the sourceName passed to the constructor, together with its own key.
     */
    private Map<String, ActionHandler> handlers;

    /**
     * sourceName is used only for the handlers. typeName is interned and stored as the type.
     */
    public SdkConfig(String sourceName, String typeName, JSONObject json) {
    	  this.type = StringPool.intern(typeName);
          this.url = StringPool.intern(json.optString(decodeString(1 - (android.os.Process.getThreadPriority(0) + 20 >> 6), TextUtils.lastIndexOf("", '0') + 6, 163 - TextUtils.getCapsMode("", 0, 0), true, "").intern()));
          this.enabled = json.optBoolean(decodeString((ViewConfiguration.getZoomControlsTimeout() < 0 ? -1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : 1)) + 5, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 8, TextUtils.lastIndexOf("", '0', 0) + 159, true, "").intern());

          List<String> hostList = JsonUtils.mapArray(json.optJSONArray(decodeString(7 - (ViewConfiguration.getTapTimeout() >> 16), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7, 158 - TextUtils.indexOf("", "", 0), true, "").intern()), new HostListReader());
          // The fallback keeps getNames non-null when mapArray returns null.
          this.names = hostList == null ? new ArrayList<String>() : hostList;

          List<AdConfig> itemList = JsonUtils.mapArray(json.optJSONArray(decodeString(4 - (ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : 1)), (ViewConfiguration.getPressedStateDuration() >> 16) + 5, 164 - Color.green(0), true, "").intern()), new ItemListReader());
          this.items = itemList == null ? new ArrayList<AdConfig>() : itemList;

          // Each entry of the JSON object becomes a FunctionConfig under the same key.
          Map<String, FunctionConfig> propsMap = JsonUtils.toMap(json.optJSONObject(decodeString((ViewConfiguration.getTapTimeout() >> 16) + 5, (AudioTrack.getMaxVolume() > 0 ? 1 : (AudioTrack.getMaxVolume() == 0 ? 0 : -1)) + 5, View.MeasureSpec.getMode(0) + 162, true, "").intern()), new AdapterConfigReader());
          this.adapters = propsMap == null ? new HashMap<String, FunctionConfig>() : propsMap;

          // A new HandlerConfigReader is created per config, so each handler receives this
          // config's sourceName.
          Map<String, ActionHandler> handlerMap = JsonUtils.toMap(json.optJSONObject(decodeString(3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (ViewConfiguration.getScrollFriction() > 0 ? 1 : (ViewConfiguration.getScrollFriction() == 0 ? 0 : -1)) + 6, 160 - (PointF.length(0, 0) > 0 ? 1 : (PointF.length(0, 0) == 0 ? 0 : -1)), true, "").intern()), new HandlerConfigReader(sourceName));
          this.handlers = handlerMap == null ? new HashMap<String, ActionHandler>() : handlerMap;
	}

	/**
	 * Produces the result in three steps: it shifts the first length characters of encoded by
	 * offset minus key, rotates the result left by rotation when rotation is positive, and then
	 * reverses it if asked.
	 */
	private static String decodeString(int rotation, int length, int offset, boolean reverse, String encoded) {
        int step = state + 27;
        seed = step % 128;
        if (step % 2 == 0) {
        }
        int pos = 0;
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] decoded = new char[length];
        for (int j = 0; j < length; j++) {
            // The char cast wraps the value to 16 bits. For example, 'a' (97) with offset 10 and
            // key 52 becomes 55, which is '7'.
            decoded[j] = (char) (source[j] + offset);
            decoded[j] = (char) (decoded[j] - key);
        }
        // Left rotation. With length 5 and rotation 2, split is 3, so "abcde" becomes "cdeab".
        boolean rotate = rotation > 0;
        if (rotate) {
            char[] copy = new char[length];
            System.arraycopy(decoded, pos, copy, pos, length);
            int split = length - rotation;
            System.arraycopy(copy, pos, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, pos, split);
        }
        // Reversal runs after the rotation, so the example above turns "cdeab" into "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            while (pos < length) {
                // state is never written in this class, so it stays 0. next is then 65, which is
                // odd, so the loop always takes the per-character branch below.
                int next = state + 65;
                seed = next % 128;
                if (next % 2 == 0) {
                    reversed[pos] = decoded[length << pos << 1];
                    pos += 32;
                } else {
                    // Copies the characters back to front, for example position 0 takes
                    // decoded[length-1].
                    reversed[pos] = decoded[(length - pos) - 1];
                    pos++;
                }
            }
            decoded = reversed;
        }
        String result = new String(decoded);
        return result;
    }

    /**
     * The map is keyed exactly as in the JSON adapter object.
     */
    public final Map<String, FunctionConfig> getAdapters() {
        return adapters;
    }

    public final List<AdConfig> getItems() {
        return items;
    }

    public final Map<String, ActionHandler> getHandlers() {
        return handlers;
    }

    public final String getUrl() {
        return url;
    }

    public final String getType() {
        return type;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final List<String> getNames() {
        return names;
    }

    /**
     * Reassigned on every decodeString call.
     */
    private static int seed = 1;

    /**
     * Subtracted from every decoded character, after the offset has been added.
     */
    private static int key = 52;

    private static int state = 0;

}
