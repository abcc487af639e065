/*
 * Holds three settings read once from a JSONObject in the constructor: two booleans and one
 * string. Each is looked up under a key produced by the static decode helper, and the string is
 * passed through StringPool.intern before it is stored. The getters only return the stored fields,
 * and nothing changes them after construction. decode builds its result from one of three input
 * forms, chosen by the static flags.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.text.TextUtils;

import org.json.JSONObject;

public final class FunctionConfig {
    // Control-flow state counters.
    private static int flowState;
    private static int flowIndex = 1;
    /**
     * decode tests this flag first, so while it is true the chars and codes inputs are ignored.
     */
    private static boolean decodeBytes = true;
    /**
     * Lookup table for decode. Each input value, shifted by offset, must be a valid index here.
     */
    private static char[] alphabet = {};
    /**
     * Subtracted from every table entry that decode picks.
     */
    private static int alphabetShift = 236;
    private static boolean decodeChars = true;
    private boolean required;
    private boolean enabled;
    private String value;

    /**
     * optBoolean and optString return defaults instead of throwing when a key is absent or has the
     * wrong type. A missing config therefore yields false, false and optString's default.
     */
    public FunctionConfig(JSONObject jsonObject) {
        this.required = jsonObject.optBoolean(decode((int[]) null, (String) null, 128 + TextUtils.indexOf("", '0', 0, 0), "").intern());
        this.enabled = jsonObject.optBoolean(decode((int[]) null, (String) null, 127 + TextUtils.indexOf("", ""), "").intern());
        // Color.red(0) is 0, so the offset passed here is 127.
        String raw = jsonObject.optString(decode((int[]) null, (String) null, 127 + Color.red(0), "").intern());
        this.value = StringPool.intern(raw);
    }

    // Decodes an obfuscated string literal from bytes, chars or code points.
    private static String decode(int[] codes, String chars, int offset, String bytes) {
        try {
            Object byteSource = bytes;
            Object charSource = chars;
            if (bytes != null) {
                int step = flowIndex + 93;
                flowState = step % 128;
                int parity = step % 2;
                byteSource = bytes.getBytes("");
            }

            byte[] byteData = (byte[]) byteSource;
            if (chars != null) {
                int step = flowIndex + 41;
                flowState = step % 128;
                int parity = step % 2;
                charSource = chars.toCharArray();
            }

            char[] charData = (char[]) charSource;
            char[] table = alphabet;
            int shift = alphabetShift;
            boolean useBytes = decodeBytes;
            int index = 0;
            if (useBytes) {
                int state = flowState;
                int step = state + 23;
                flowIndex = step % 128;
                int parity = step % 2;
                int length = byteData.length;
                char[] result = new char[length];
                step = state + 33;
                flowIndex = step % 128;
                parity = step % 2;
                int pos = 0;

                while ((pos < length ? 1 : 0) == 1) {
                    int next = flowState + 39;
                    flowIndex = next % 128;
                    if (next % 2 == 0) {
                        result[pos] = (char) (table[byteData[length >>> 1 >> pos] + offset] << shift);
                        pos += 67;
                        continue;
                    }
                    // Bytes are signed (-128 to 127), so the byte value plus offset must land
                    // inside alphabet for every input byte.
                    result[pos] = (char) (table[byteData[length - 1 - pos] + offset] - shift);
                    pos++;
                }

                return new String(result);
            }

            if (decodeChars) {
                int length = charData.length;
                char[] result = new char[length];
                int pos = 0;

                while ((pos < length ? 0 : 1) == 0) {
                    int next = flowState + 63;
                    flowIndex = next % 128;
                    if (next % 2 == 0) {
                        result[pos] = (char) (table[charData[length % 1 + pos] * offset] >>> shift);
                        pos += 124;
                        continue;
                    }
                    // In the char branch the offset is subtracted from the char value, not added
                    // as in the byte branch.
                    result[pos] = (char) (table[charData[length - 1 - pos] - offset] - shift);
                    pos++;
                }

                return new String(result);
            }

            // Reached only when both flags are false. codes must be non-null here, and each code
            // minus offset must index alphabet.
            int length = codes.length;
            char[] result = new char[length];

            for (; index < length; index++) {
                result[index] = (char) (table[codes[length - 1 - index] - offset] - shift);
            }

            return new String(result);
        } catch (Throwable thrown) {
            // Passes any failure on unchanged, including the checked encoding exception from
            // getBytes, without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns the enabled flag read in the constructor, which is false when the key was missing.
     */
    public final boolean isEnabled() {
        int state = flowIndex;
        int step = state + 23;
        flowState = step % 128;
        int parity = step % 2;
        boolean result = this.enabled;
        step = state + 103;
        flowState = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return result;
        }
        try {
            int length = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the interned string read in the constructor.
     */
    public final String getValue() {
        int step = flowIndex + 87;
        int state = flowState = step % 128;
        int parity = step % 2;
        String result = this.value;
        step = state + 67;
        flowIndex = step % 128;
        parity = step % 2;
        return result;
    }

    /**
     * Returns the required flag read in the constructor, which is false when the key was missing.
     */
    public final boolean isRequired() {
        int step = flowState + 101;
        int state = flowIndex = step % 128;
        int parity = step % 2;
        boolean result = this.required;
        step = state + 61;
        flowState = step % 128;
        parity = step % 2;
        return result;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
