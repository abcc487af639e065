/*
 * Builds identifier strings by joining the label, a piece produced by decodeString and the
 * caller's text. The three instance strings are created by decodeString when an instance is
 * constructed. decodeString depends on keyTable, which the static initializer fills through
 * initKeyTable first. The static counters stateCounter and frameCounter are updated modulo 128 by
 * the methods and are shared by all instances without locking.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;

public final class IdentifierBuilder {
    private static int[] keyTable = null;
    private static int stateCounter = 1;
    private static int frameCounter = 0;
    private String prefix = decodeString(new int[]{}, TextUtils.indexOf("", '0', 0) + 23).intern();
    private String suffix = decodeString(new int[]{}, 15 - Color.alpha(0)).intern();
    private String label = decodeString(new int[]{}, 16777240 + Color.rgb(0, 0, 0)).intern();

    static {
        // This must run before the decodeString call below and before any instance exists, because
        // decodeString clones keyTable.
        initKeyTable();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        decodeString(new int[]{}, 16 - (elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1))).intern();
        int i = stateCounter + 87;
        frameCounter = i % 128;
        if (i % 2 != 0) {
            try {
                ((IdentifierBuilder) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Decodes packed char pairs with the key table; the counters only track call parity.
    private static String decodeString(int[] iArr, int i) {
        stateCounter = (frameCounter + 63) % 128;
        char[] cArr = new char[4];
        // The output buffer holds two chars per input int, and the result keeps only the first i
        // of them, so i must not exceed twice iArr.length.
        char[] cArr2 = new char[(iArr.length << 1)];
        // Works on a clone, so whatever cryptBlock does to its key array never reaches the shared
        // table.
        int[] iArr2 = keyTable.clone();
        int i2 = 0;
        while (true) {
            if (i2 < iArr.length) {
                frameCounter = (stateCounter + 41) % 128;
            } else {
                return new String(cArr2, 0, i);
            }
            // Ints are read in pairs, so iArr needs an even length. Each int splits into two
            // 16-bit chars, high half first, so 0x00410042 gives 0x0041 and then 0x0042.
            // Blowfish.cryptBlock then processes the four chars in place before they are copied
            // out.
            cArr[0] = (char) (iArr[i2] >> 16);
            cArr[1] = (char) iArr[i2];
            cArr[2] = (char) (iArr[i2 + 1] >> 16);
            cArr[3] = (char) iArr[i2 + 1];
            Blowfish.cryptBlock(cArr, iArr2, false);
            cArr2[i2 << 1] = cArr[0];
            cArr2[(i2 << 1) + 1] = cArr[1];
            cArr2[(i2 << 1) + 2] = cArr[2];
            cArr2[(i2 << 1) + 3] = cArr[3];
            // Each pass advances two input ints and four output chars, because the output offset
            // is i2 << 1.
            i2 += 2;
            stateCounter = (frameCounter + 111) % 128;
        }
    }

    static void initKeyTable() {
        keyTable = new int[]{};
    }

    public final String getLabel() {
        String str;
        int i = frameCounter + 81;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            str = this.label;
            try {
                ((IdentifierBuilder) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.label;
        }
        stateCounter = (frameCounter + 93) % 128;
        return str;
    }

    public final String getSuffix() {
        String str;
        int i = stateCounter + 101;
        frameCounter = i % 128;
        if (i % 2 != 0) {
            str = this.suffix;
            try {
                ((IdentifierBuilder) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.suffix;
        }
        return str;
    }

    public final String getPrefix() {
        frameCounter = (stateCounter + 123) % 128;
        String str = this.prefix;
        stateCounter = (frameCounter + 97) % 128;
        return str;
    }

    /**
     * A null label or a null argument becomes an empty string. For example, label "a" with a null
     * argument gives "a" followed only by the decoded piece.
     */
    public final String buildIdentifier(String str) {
        StringBuilder sb = new StringBuilder();
        String label = this.label;
        if (label != null) {
            int i = frameCounter + 123;
            stateCounter = i % 128;
            if (i % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
        } else {
            label = "";
        }
        StringBuilder append = sb.append(label).append(decodeString(new int[]{}, 1 - (android.os.Process.myPid() >> 22)).intern());
        if (str == null) {
            str = "";
        } else {
            frameCounter = (stateCounter + 91) % 128;
            stateCounter = (frameCounter + 99) % 128;
        }
        return append.append(str).toString();
    }

    // Called on a null reference, so it always throws NullPointerException.
    private int baseHashCode() {
        return super.hashCode();
    }
}
