/*
 * Answers the SdkProbe queries for the Presage library by decoding table-mapped codes. Every
 * method passes null codes, null chars and a non-null byte string to decode, so with decodeBytes
 * set the byte branch produces each value, offset by a start index derived from Android framework
 * calls. The decoded text is interned and then returned, wrapped in a RequestKey, or given to
 * PresageAdapter together with the bridge. getProbeClass returns Presage.class on both branches,
 * and the static counters shared by all instances advance on each call.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import io.presage.Presage;

public final class PresageProbe implements SdkProbe {
    private static int branchState = 1;
    private static int branchCounter;
    /**
     * decodeBytes and decodeChars choose which input decode reads: the bytes first, then the
     * chars, and otherwise the int codes.
     */
    private static boolean decodeBytes = true;
    private static char[] alphabet = {};
    /**
     * Subtracted from every table lookup, so a table entry of 300 yields char 64.
     */
    private static int base = 236;
    private static boolean decodeChars = true;

    // Reads the codes back to front and maps each one through the alphabet table
    private static String decode(int[] codes, String chars, int start, String bytes) {
        try {
            Object source = chars;
            int next = branchState + 95;
            branchCounter = next % 128;
            int parity = next % 2;
            byte[] byteCodes = (byte[]) ((bytes != null ? 36 : 82) != 82 ? bytes.getBytes("") : bytes);
            int index = 0;
            if ((chars != null ? 1 : 0) != 0) {
                int step = branchCounter + 95;
                branchState = step % 128;
                if ((step % 2 == 0 ? 67 : 22) != 67) {
                    source = chars.toCharArray();
                } else {
                    source = chars.toCharArray();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            char[] charCodes = (char[]) source;
            char[] table = alphabet;
            int shift = base;
            // Start is added to each signed byte, so with start 127 a byte of -127 reads table[0]
            // and a byte of 0 reads table[127].
            if ((decodeBytes ? 89 : 72) != 72) {
                int length = byteCodes.length;
                char[] result = new char[length];
                for (int i = 0; (i < length ? 0 : 1) == 0; i++) {
                    // Output index i reads input length - 1 - i, so the text comes out reversed:
                    // for length 3, result[0] uses byteCodes[2].
                    result[i] = (char) (table[byteCodes[length - 1 - i] + start] - shift);
                }
                return new String(result);
            }
            if (decodeChars) {
                int length = charCodes.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    // The char and int branches subtract start instead of adding it, so a code of
                    // start + k reads table[k].
                    result[index] = (char) (table[charCodes[length - 1 - index] - start] - shift);
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                result[index] = (char) (table[codes[length - 1 - index] - start] - shift);
            }
            return new String(result);
        } catch (Throwable e) {
            // rethrow passes checked exceptions, such as the UnsupportedEncodingException that
            // getBytes declares, on without wrapping them.
            throw rethrow(e);
        }
    }

    @Override
    public final AdAdapter createAdapter(AdToolsBridge bridge) {
        // getScrollBarSize() >> 8 is 0 for bar sizes under 256, which gives start 127.
        PresageAdapter adapter = new PresageAdapter(decode(null, null, 127 - (ViewConfiguration.getScrollBarSize() >> 8),
                "").intern(), bridge);
        int next = branchState + 9;
        branchCounter = next % 128;
        int parity = next % 2;
        return adapter;
    }

    @Override
    public final String getDisplayName() {
        int next = branchCounter + 1;
        branchState = next % 128;
        // On the 47 branch MeasureSpec.getMode(0) is 0, so start is 127.
        String name = decode(null, null,
                (next % 2 == 0 ? 23 : 47) != 47 ? 101 / View.MeasureSpec.getMode(1) : 127 - View.MeasureSpec.getMode(0),
                "").intern();
        int after = branchCounter + 99;
        branchState = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 0) {
            try {
                int length = ((Object[]) null).length;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    @Override
    public final String getPath() {
        int next = branchCounter + 43;
        branchState = next % 128;
        // Format 0 is ImageFormat.UNKNOWN, for which getBitsPerPixel returns -1, so the first
        // branch starts at 127.
        return decode(null, null,
                (next % 2 == 0 ? 1 : 0) != 1 ? ImageFormat.getBitsPerPixel(0) + 128
                : 16712 - ImageFormat.getBitsPerPixel(1),
                "")
                .intern();
    }

    @Override
    public final AdFormats.RequestKey getNamePair() {
        // The second value uses start 127 whenever the long-press timeout is under 65536 ms.
        AdFormats.RequestKey key = new AdFormats.RequestKey(decode(null, null, 127 - TextUtils.getOffsetAfter("", 0),
                "")
                .intern(),
                decode(null, null, (ViewConfiguration.getLongPressTimeout() >> 16) + 127, "").intern());
        int next = branchCounter + 69;
        branchState = next % 128;
        if ((next % 2 == 0 ? 36 : 20) != 20) {
            try {
                int trap = 65 / 0;
                return key;
            } catch (Throwable e) {
                throw e;
            }
        }
        return key;
    }

    @Override
    public final Class getProbeClass() {
        int next = branchCounter + 11;
        branchState = next % 128;
        Class<Presage> probeClass;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            probeClass = Presage.class;
            try {
                ((PresageProbe) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            probeClass = Presage.class;
        }
        int after = branchCounter + 87;
        branchState = after % 128;
        int afterParity = after % 2;
        return probeClass;
    }

    /**
     * Declared to return RuntimeException so that callers can write throw rethrow(e); the
     * unchecked cast to T lets any Throwable leave without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
