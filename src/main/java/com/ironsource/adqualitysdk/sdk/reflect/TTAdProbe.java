/*
 * Answers the SdkProbe queries for the TTAdSdk library. Each string comes from decode, which, with
 * decodeBytes set, maps the reversed bytes of a non-null byte string through alphabet, adding a
 * start index and subtracting base. Most callers derive a start of 127 from framework constants
 * such as Color.rgb(0, 0, 0). Decoded values are interned and then returned, wrapped in a
 * RequestKey, or passed with the bridge to TTAdAdapter, while getProbeClass returns TTAdSdk.class.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class TTAdProbe implements SdkProbe {
    private static int branchState = 1;
    private static boolean decodeBytes = true;
    private static int branchCounter;
    private static char[] alphabet = {};
    /**
     * Subtracted from each table entry, so an entry of 300 gives char 107.
     */
    private static int base = 193;
    private static boolean decodeChars = true;

    // Reads the codes back to front and maps each one through the alphabet table
    private static String decode(int[] codes, String chars, int start, String bytes) {
        try {
            // A null bytes string passes through as a null array; the byte branch then fails on
            // byteCodes.length, and rethrow passes the NullPointerException on.
            byte[] byteCodes = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            int index = 0;
            char[] charCodes = (char[]) ((chars != null ? 1 : 0) == 1 ? chars.toCharArray() : chars);
            char[] table = alphabet;
            int shift = TTAdProbe.base;
            // With decodeBytes set this test is false and the byte branch after this block runs;
            // otherwise decodeChars chooses between the int codes and the char codes.
            if ((decodeBytes ? 8 : 88) != 8) {
                if ((decodeChars ? 1 : 0) != 1) {
                    int length = codes.length;
                    char[] result = new char[length];
                    for (; index < length; index++) {
                        result[index] = (char) (table[codes[length - 1 - index] - start] - shift);
                    }
                    return new String(result);
                }
                int next = branchState + 121;
                branchCounter = next % 128;
                int parity = next % 2;
                int length = charCodes.length;
                char[] result = new char[length];
                while ((index < length ? 11 : 74) != 74) {
                    int step = branchCounter + 101;
                    branchState = step % 128;
                    if ((step % 2 == 0 ? 25 : 98) != 25) {
                        // Reads the input back to front and subtracts start: for length 4,
                        // result[0] takes charCodes[3].
                        result[index] = (char) (table[charCodes[length - 1 - index] - start] - shift);
                        index++;
                        continue;
                    }
                    result[index] = (char) (table[charCodes[length % 0 << index] - start] + shift);
                    index += 26;
                }
                return new String(result);
            }
            int next = branchCounter + 121;
            branchState = next % 128;
            int length;
            char[] result;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                length = byteCodes.length;
                result = new char[length];
                index = 1;
            } else {
                length = byteCodes.length;
                result = new char[length];
            }
            // Adds start to each signed byte and reverses the order: with start 127 and index
            // starting at 0, a last byte of -127 gives result[0] = table[0] - 193.
            for (; index < length; index++) {
                result[index] = (char) (table[byteCodes[length - 1 - index] + start] - shift);
            }
            return new String(result);
        } catch (Throwable e) {
            // Checked exceptions from getBytes leave through rethrow without wrapping.
            throw rethrow(e);
        }
    }

    @Override
    public final AdAdapter createAdapter(AdToolsBridge bridge) {
        // AndroidCharacter.getMirror('0') returns '0' (48) because it has no mirror, so start is
        // 127.
        TTAdAdapter adapter = new TTAdAdapter(decode(null, null, 175 - AndroidCharacter.getMirror('0'),
                "").intern(), bridge);
        int next = branchState + 93;
        branchCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return adapter;
        }
        try {
            ((TTAdProbe) null).superHashCode();
            return adapter;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getDisplayName() {
        int next = branchState + 111;
        branchCounter = next % 128;
        // Java masks the shift 59 to 27, so velocities below 2^27 give start 0 on the odd branch;
        // the other branch gives 127 for velocities under 65536.
        return decode(null, null,
                (next % 2 != 0 ? 1 : 0) != 0 ? (ViewConfiguration.getMaximumFlingVelocity() >> 59) * 19
                : (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127,
                "").intern();
    }

    @Override
    public final String getPath() {
        int next = branchState + 49;
        branchCounter = next % 128;
        int parity = next % 2;
        // Packed position 0 is a group position of type 0, so start is 127.
        String path = decode(null, null, 127 - ExpandableListView.getPackedPositionType(0L),
                "")
                .intern();
        int after = branchCounter + 113;
        branchState = after % 128;
        if ((after % 2 == 0 ? 39 : 1) != 1) {
            try {
                int trap = 75 / 0;
                return path;
            } catch (Throwable e) {
                throw e;
            }
        }
        return path;
    }

    @Override
    public final AdFormats.RequestKey getNamePair() {
        // Color.red(0) is 0 and Color.rgb(0, 0, 0) is -16777216, so both starts work out to 127:
        // -16777089 + 16777216 = 127.
        AdFormats.RequestKey key = new AdFormats.RequestKey(decode(null, null, 127 - Color.red(0),
                "")
                .intern(), decode(null, null, -16777089 - Color.rgb(0, 0, 0), "").intern());
        int next = branchState + 17;
        branchCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            return key;
        }
        try {
            ((TTAdProbe) null).superHashCode();
            return key;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getProbeClass() {
        int next = branchState + 125;
        int counter = branchCounter = next % 128;
        int parity = next % 2;
        Class<TTAdSdk> probeClass = TTAdSdk.class;
        int after = counter + 115;
        branchState = after % 128;
        int afterParity = after % 2;
        return probeClass;
    }

    /**
     * Returns RuntimeException only so that callers can write throw; the unchecked cast rethrows
     * any Throwable as it is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
