/*
 * Reports the VASAds class and builds its path, request key pair, display name and adapter name
 * through decodeString. Each call passes null keys and chars, an empty xPath and a kChar offset
 * computed from an Android API. decodeString picks its source from the static flags
 * kCharUseMetaData and kCharUser, walks that source from the last element to the first, and maps
 * each element through charTable minus kCharLastKey. The two static counters are stepped mod 128
 * across the methods, and in getPath a step's parity chooses between two offset expressions.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.verizon.ads.VASAds;

/**
 * Probe for the Verizon Ads SDK.
 */
public final class VerizonProbe implements SdkProbe {
    // Counters driving the obfuscated control flow; some parities deliberately throw.
    private static int opCounter = 1;
    /**
     * Second counter, 0 by default; the methods alternate which counter they read and which they
     * write.
     */
    private static int opIndex;

    // Decodes a string by reading its source backwards through the lookup table.
    private static String decodeString(int[] keys, String name, int kChar, String xPath) {
        // Output char i is charTable[src[len - 1 - i] ± kChar] - kCharLastKey, so the result is
        // the source reversed and mapped through the table. Any failure, checked or not, leaves
        // unwrapped through sneakyThrow.
        try {
            int step = opIndex + 119;
            opCounter = step % 128;
            if (step % 2 == 0) {
                ((VerizonProbe) null).hashCode();
            }
            byte[] nameBytes = xPath != null ? xPath.getBytes("") : null;
            char[] chars = name != null ? name.toCharArray() : null;

            char[] decraw;
            String result;

            // The key is read once per call, so every char of one result is shifted by the same
            // amount, 0xCD (205) as initialised.
            int intKey = kCharLastKey;

            // Metadata bytes add kChar to reach the table index, while the chars and keys branches
            // subtract it. Bytes are signed, so a byte of -100 with kChar 127 reads charTable[27].
            if (kCharUseMetaData) {
                step = opIndex + 65;
                opCounter = step % 128;
                decraw = new char[nameBytes.length];
                int count = 0;
                while (count < nameBytes.length) {
                    step = opCounter + 55;
                    opIndex = step % 128;
                    int offset = nameBytes[nameBytes.length - 1 - count] + kChar;
                    int rawData = charTable[offset];
                    decraw[count] = (char) (rawData - intKey);
                    count++;
                }
                result = new String(decraw);
            }
            else
            {
                // This branch runs only when kCharUseMetaData is false, and kCharUser then chooses
                // the name chars over the keys array.
                if (kCharUser) {
                    decraw = new char[chars.length];
                    int count = 0;
                    while (count < chars.length) {
                        int offset = chars[chars.length - 1 - count] - kChar;
                        int rawData = charTable[offset];
                        decraw[count] = (char) (rawData - intKey);
                        count++;
                    }

                    result = new String(decraw);
                }
                else
                {
                    decraw = new char[keys.length];
                    int count = 0;
                    while (count < keys.length) {
                        int offset = keys[keys.length - 1 - count] - kChar;
                        int rawData = charTable[offset];
                        decraw[count] = (char) (rawData - intKey);
                        count++;
                    }
                    result = new String(decraw);
                }

            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * With the flags as initialised the metadata branch is taken, so the name and keys arguments
     * are not read.
     */
    private static boolean kCharUseMetaData = true;
    private static int kCharLastKey = 0xCD;
    private static boolean kCharUser = true;
    private static char charTable[] = {};

    @Override
    public final String getPath() {
        int step = opIndex + 81;
        opCounter = step % 128;
        // For an even step the shift distance 92 reduces to 28, so any pid below 2^28 gives offset
        // 0. An odd step gives 127 for pids below 2^22.
        String ret = (decodeString(null,
            null,
            (step % 2) == 0 ? (android.os.Process.myPid() >> 92) * 12 : 127 - (android.os.Process.myPid() >> 22),
            ""
        )).intern();
        step = opIndex + 15;
        opCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return ret;
    }

    @Override
    public final Class getProbeClass() {
        Class ret;
        int skip = 99 + opCounter;
        opIndex = skip % 128;
        ret = VASAds.class;
        opCounter = (73 + opIndex) % 128;

        return ret;
    }

    @Override
    public final AdFormats.RequestKey getNamePair() {
        // A scroll bar size under 256 shifts to 0 and Color.alpha(0) is 0, so both offsets are
        // 127.
        AdFormats.RequestKey ret = new AdFormats.RequestKey((decodeString(null,
            null,
            (ViewConfiguration.getScrollBarSize() >> 8) + 127,
            ""
        )).intern(), (decodeString(null,
            null,
            127 - Color.alpha(0),
            ""
        )).intern());
        opIndex = (opCounter + 39) % 128;
        return ret;
    }

    @Override
    public final AdAdapter createAdapter(AdToolsBridge bridge) {
        // getOffsetAfter on an empty string at offset 0 returns 0, so the offset is 127; the
        // decoded name and the caller's bridge build the VerizonAdapter.
        VerizonAdapter ret = new VerizonAdapter((decodeString(null,
            null,
            127 - TextUtils.getOffsetAfter("", 0),
            ""
        )).intern(), bridge);
        int step = opCounter + 67;
        opIndex = step % 128;
        if (step % 2 != 0) {
            ((VerizonProbe) null).hashCode();
        }
        return ret;
    }

    @Override
    public final String getDisplayName() {
        int step = opIndex + 47;
        opCounter = step % 128;
        // A child packed position sets the sign bit, so the value is negative and the offset
        // becomes -1 + 128 = 127.
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        String ret = (decodeString(null,
            null,
            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 128,
            ""
        )).intern();
        step = opCounter + 101;
        opIndex = step % 128;
        if (step % 2 != 0) {
            int failure = 6 / 0;
        }

        return ret;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so a checked throwable passes through neither
        // wrapped nor declared. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
