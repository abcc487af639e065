/*
 * Computes a keyed hash of a string and returns it as lowercase hex using commons-codec.
 * computeHmac builds the Mac, the key and the text encodings from constants produced by
 * decodeString. It then strips two patterns from the input with replaceAll and hashes the
 * remaining bytes. Any exception along the way is logged through Logger and turns into a null
 * return, so callers must handle null.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

public final class StringHasher {

    /**
     * Never throws: every failure returns null instead. A null input also ends here, because
     * replaceAll on null throws NullPointerException inside the try.
     */
    public static String computeHmac(String input) {
        try {
            Mac mac = Mac.getInstance(new String(new char[]{}));
            SecretKeySpec keySpec = new SecretKeySpec(
                    decodeString(null, null, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127, "").intern()
                            .getBytes(decodeString(null, null,
                                    127 - (ViewConfiguration.getFadingEdgeLength() >> 16), "").intern()),
                    mac.getAlgorithm()
            );
            mac.init(keySpec);
            // Both removals happen before hashing, so inputs that differ only in text matching
            // those patterns give the same hash. replaceAll treats each pattern as a regular
            // expression.
            byte[] data = mac.doFinal(input.replaceAll(decodeString(null, null,
                    TextUtils.getCapsMode("", 0, 0) + 127, "").intern(), "")
                    .replaceAll(decodeString(null, null,
                            127 - (android.os.Process.myTid() >> 22), "").intern(), "")
                    .getBytes(decodeString(null, null, 127 - Color.green(0), "").intern()));
            return Hex.encodeHexString(data);
        } catch (Exception e) {
            long uptimeMillis = SystemClock.uptimeMillis();
            Logger.log(decodeString(null, null,
                    (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 126, "").intern(),
                    decodeString(null, null,
                            127 - (ViewConfiguration.getWindowTouchSlop() >> 8), "").intern() + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Lookup table indexed by decodeString; each entry minus charOffset becomes one output char.
     */
    private static char[] charTable = {};

    private static int charOffset = 288;

    /**
     * Checked first. While true, decodeString reads only the vacuum argument and returns before
     * the other branches.
     */
    private static boolean useXor = true;

    /**
     * Consulted only when useXor is false; it picks the groupName path over the ids path.
     */
    private static boolean useReverse = true;

    /**
     * Maps each input unit u to charTable[u + offset] - charOffset on the vacuum path, or to
     * charTable[u - offset] - charOffset on the groupName and ids paths. Results are written in
     * reverse, so for units {a, b} the first output char comes from b. An index outside charTable
     * throws ArrayIndexOutOfBoundsException.
     */
    private static String decodeString(int[] ids, String groupName, int offset, String vacuum) {
        try {
            byte[] vacuumBytes = null;
            char[] groupNameChars = null;
            {
                if (vacuum != null) {
                    vacuumBytes = vacuum.getBytes("");
                }
            }
            {
                if (groupName != null) {
                    groupNameChars = groupName.toCharArray();
                }
            }
            char[] charTable = StringHasher.charTable;
            int charOffset = StringHasher.charOffset;

            if (useXor) {
                char[] xorData = new char[vacuumBytes.length];

                for (int i = 0; i < xorData.length; i++) {
                    xorData[i] = (char) (charTable[vacuumBytes[xorData.length - 1 - i] + offset] - charOffset);
                }

                return new String(xorData);
            }

            if (useReverse) {
                char[] offsetData = new char[groupNameChars.length];
                for (int i = 0; i < offsetData.length; i++) {
                    offsetData[i] = (char) (charTable[groupNameChars[offsetData.length - 1 - i] - offset] - charOffset);
                }
                return new String(offsetData);
            }

            int[] offsetIndices = ids;
            char[] passthroughData = new char[offsetIndices.length];

            for (int i = 0; i < passthroughData.length; i++) {
                passthroughData[i] = (char) (charTable[offsetIndices[offsetIndices.length - 1 - i] - offset] - charOffset);
            }

            return new String(passthroughData);
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
