package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdConfig {

    // Control-flow counters; on some parities the accessors below throw.
    private static int tempState;
    private static int seed = 1;

    // Source characters for decode()
    private static char[] charTable = {};

    /**
     * Name of the item
     */
    private String title;

    /**
     * Extra parameters passed into the item
     */
    private JSONObject extras;

    /**
     * List of tags of the item
     */
    private List<String> tags;

    /**
     * Link associated with the item
     */
    private String link;

    /**
     * Construct AdConfig from a JSON Object
     *
     * @param json JSON object representing an item
     */
    public AdConfig(JSONObject json) {
        title = StringPool.intern(json.optString(decode(new int[]{}, "\u0001\u0001\u0001\u0001", false).intern()));
        extras = json.optJSONObject(decode(new int[]{}, "", false).intern());
        tags = JsonUtils.getStringList(json, decode(new int[]{}, "", true).intern(), new ArrayList<String>());
        link = StringPool.intern(json.optString(decode(new int[]{}, "", false).intern()));
    }

    /**
     * Get item name
     *
     * @return string representing item name
     */
    public String getTitle() {
        int next = seed + 37;
        int state = next % 128;
        tempState = state;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        state += 123;
        seed = state % 128;
        if (state % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return title;
    }

    /**
     * Get item extras
     *
     * @return JSON object containing extras
     */
    public JSONObject getExtras() {
        int next = seed + 85;
        tempState = next % 128;
        seed = (tempState + 63) % 128;
        return extras;
    }

    /**
     * Get item tags
     *
     * @return list of strings representing tags
     */
    public List<String> getTags() {
        int next = seed + 9;
        tempState = next % 128;
        seed = (tempState + 39) % 128;
        return tags;
    }

    /**
     * Get item link
     *
     * @return string representing link
     */
    public String getLink() {
        int next = seed + 95;
        tempState = next % 128;
        if (next % 2 != 0) {
            ((AdConfig) null).superHashCode();
        }
        return link;
    }

    /**
     * Decodes a string from the character table: flag bytes select the
     * doubling step, then the result is rotated, optionally reversed and shifted.
     */
    private static String decode(int[] position, String constants, boolean isSingleton) {
        try {
            Object source = constants;
            int i = 0;
            if (constants != null) {
                int next = seed + 45;
                tempState = next % 128;
                if (next % 2 != 0) {
                    source = constants.getBytes("");
                    int unused = 64 / 0;
                } else {
                    source = constants.getBytes("");
                }
            }
            byte[] b1 = (byte[]) source;
            int j = position[0];
            int k = position[1];
            int l = position[2];
            int i1 = position[3];
            char[] ac1 = charTable;
            char[] ac = new char[k];
            System.arraycopy(ac1, j, ac, 0, k);
            if (b1 != null) {
                char[] ac2 = new char[k];
                char c1 = '\0';
                for (int j1 = 0; j1 < k; j1++) {
                    if (b1[j1] != 1) {
                        ac2[j1] = (char) ((ac[j1] << 1) - c1);
                    } else {
                        int next = seed + 59;
                        tempState = next % 128;
                        ac2[j1] = (char) ((ac[j1] << 1) + 1 - c1);
                    }
                    c1 = ac2[j1];
                }
                ac = ac2;
            }
            if (i1 > 0) {
                char[] ac3 = new char[k];
                System.arraycopy(ac, 0, ac3, 0, k);
                System.arraycopy(ac3, 0, ac, k - i1, i1);
                System.arraycopy(ac3, i1, ac, 0, k - i1);
            }
            if (isSingleton) {
                char[] ac4 = new char[k];
                for (int k1 = 0; k1 < k; k1++) {
                    ac4[k1] = ac[(k - k1) - 1];
                }
                ac = ac4;
            }
            if (l > 0) {
                int next = seed + 97;
                tempState = next % 128;
                for (; i < k; i++) {
                    ac[i] -= position[2];
                }
            }
            return new String(ac);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
