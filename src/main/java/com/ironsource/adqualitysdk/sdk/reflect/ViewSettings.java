/*
 * Holds three strings read from a JSON object. The constructor decodes each key name with decrypt
 * and reads the matching value with optString; the getters return the stored values. decrypt
 * builds each key from the static charTable, using an offset, a mask and a length that the
 * constructor computes. decrypt and all three getters update the static counters seed and
 * tempState, which every instance shares.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class ViewSettings {

    // Control-flow counters; on some parities the accessors below throw.
    private static int tempState;
    private static int seed = 1;
    private static long key = 558407403880329131L;
    private static char[] charTable = {};

    private String name;

    private String description;

    private String url;

    /**
     * Construct a Source object from JSON
     *
     * @param json JSON object representing a source
     */
    public ViewSettings(JSONObject json) {
        // With null JSON no key is decoded, and name, description and url all stay null.
        if (json != null) {
            int offset = android.os.Process.myPid() >> 22;
            char mask = (char) (Color.alpha(0) + 7666);
            float complexToFloat = TypedValue.complexToFloat(0);
            // Each key is decoded and then interned before the lookup. optString gives an empty
            // string, not null, when the key is absent.
            name = json.optString(decrypt(offset, mask,
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 10).intern());
            // offset1 and offset2 set where the second and third keys start in charTable. The last
            // argument to decrypt sets each key's length.
            int offset1 = 9 - TextUtils.lastIndexOf("", '0', 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            description = json.optString(decrypt(offset1,
                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                    TextUtils.indexOf("", '0') + 8).intern());
            int offset2 = Color.alpha(0) + 17;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            url = json.optString(decrypt(offset2,
                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                    11 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern());
        }
    }

    /**
     * Decodes a string of the given length from the character table,
     * starting at the given offset and xor-ed with the key and mask.
     */
    static String decrypt(int offset, char q, int e) {
        // e is the length of the decoded string. In the branch that reads charTable at offset +
        // loop, offset + e must not exceed the table's length.
        char[] ret = new char[e];
        int next = seed + 27;
        tempState = next % 128;
        int loop = 0;
        // The parity of seed + 7 stays the same for the whole loop, because the loop writes only
        // tempState, so every character takes the same branch.
        while (loop < e) {
            int step = seed + 7;
            tempState = step % 128;
            if (step % 2 == 0) {
                // Each character xors the table entry at offset plus its index with index times
                // key and with the mask q, then narrows the result to a char.
                ret[loop] = (char) (charTable[offset + loop] ^ loop * key ^ q);
                loop++;
                continue;
            }
            ret[loop] = (char) ((charTable[offset / loop] ^ loop + key) / q);
            loop += 110;
        }
        return new String(ret);
    }

    /**
     * Get source URL
     *
     * @return string representing URL
     */
    public String getUrl() {
        // seed is derived from tempState first, and tempState is then derived from the new seed,
        // so the two counters are chained within one call.
        int next = tempState + 91;
        seed = next % 128;
        int step = seed + 85;
        tempState = step % 128;
        if (step % 2 != 0) {
            ((ViewSettings) null).superHashCode();
        }
        return url;
    }

    /**
     * Get source name
     *
     * @return string representing name
     */
    public String getName() {
        int next = seed + 65;
        int state = next % 128;
        tempState = state;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // seed is derived from the value just stored in tempState, plus 29.
        state += 29;
        seed = state % 128;
        if (state % 2 == 0) {
            ((ViewSettings) null).superHashCode();
        }
        return name;
    }

    /**
     * Get source description
     *
     * @return string representing description
     */
    public String getDescription() {
        int next = tempState + 69;
        seed = next % 128;
        int step = seed + 17;
        tempState = step % 128;
        if (step % 2 != 0) {
            int unused = 76 / 0;
        }
        return description;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
