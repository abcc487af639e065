/*
 * Holds one configuration entry: a name, a string value and two flags, enabled (starts true) and
 * active (starts false), each with a plain getter and setter. Every accessor also updates the
 * static counters callCount and statusCount, which all instances share. Each update adds a
 * constant and reduces the sum modulo 128. In several accessors, the parity of that sum chooses
 * between two branches that read or write the same field. Only setName and getName are
 * synchronized, and they lock on the instance, so the shared counters are not guarded.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

public final class ConfigState {
    private boolean active = false;
    private boolean enabled = true;
    private String name = decryptString(1223090527 - AndroidCharacter.getMirror('0'), (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "", "", "").intern();
    private String value = "";
    /**
     * Static key parts are XORed into every output char of decryptString. Because keyLong makes
     * the expression a long, the char cast keeps only its low 16 bits.
     */
    private static int keyMask = 0;
    private static long keyLong = 6961982885995473504L;
    private static char keyChar = 0;
    /**
     * Shared counters that always store a sum modulo 128, so they stay between 0 and 127 from
     * these non-negative starting values.
     */
    private static int statusCount = 1;
    private static int callCount;

    // Decodes an obfuscated string; the static counters only track call parity.
    private static String decryptString(int i, char c, String str, String str2, String str3) {
        char[] charArray;
        char[] charArray2;
        char[] charArray3;
        // str3 is the text being transformed, and its length sets the output length. str and str2
        // supply working arrays that must hold at least four and three chars, because indices up
        // to 3 and 2 are read.
        if (!(str3 == null)) {
            statusCount = (callCount + 69) % 128;
            charArray = str3.toCharArray();
            callCount = (statusCount + 113) % 128;
        } else {
            charArray = null;
        }
        if (!(str2 == null)) {
            charArray2 = str2.toCharArray();
        } else {
            charArray2 = null;
        }
        if (!(str == null)) {
            charArray3 = str.toCharArray();
            callCount = (statusCount + 53) % 128;
        } else {
            charArray3 = null;
        }
        // The clones are modified below, so the input arrays stay intact. Before the loop, c is
        // folded into the first working char and i is added to clone2[2].
        char[] clone = charArray3.clone();
        char[] clone2 = charArray2.clone();
        clone[0] = (char) (clone[0] ^ c);
        clone2[2] = (char) (clone2[2] + ((char) i));
        int length = charArray.length;
        char[] cArr = new char[length];
        int i2 = 0;
        // At each position, CharArrayMixer.mix is called first with both working arrays and the
        // index. The input char is then XORed with working char (i2 + 3) % 4 and the static keys,
        // so position 0 uses clone[3], position 1 uses clone[0], and position 5 uses clone[0]
        // again.
        while (i2 < length) {
            CharArrayMixer.mix(clone, clone2, i2);
            cArr[i2] = (char) (charArray[i2] ^ (clone[(i2 + 3) % 4] ^ keyLong ^ keyMask ^ keyChar));
            i2++;
        }
        return new String(cArr);
    }

    /**
     * Stores the reference as given, null included, and getValue returns it unchanged.
     */
    public final void setValue(String value) {
        this.value = value;
        callCount = (statusCount + 61) % 128;
        statusCount = (callCount + 83) % 128;
    }

    public final boolean isEnabled() {
        try {
            int i = statusCount + 29;
            callCount = i % 128;
            boolean z2 = this.enabled;
            if (i % 2 != 0) {
                ((ConfigState) null).baseHashCode();
            }
            int i2 = callCount + 119;
            statusCount = i2 % 128;
            if (i2 % 2 == 0) {
                ((ConfigState) null).baseHashCode();
            }
            return z2;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void setEnabled(boolean enabled) {
        try {
            int i = statusCount + 41;
            callCount = i % 128;
            if (i % 2 != 0) {
                this.enabled = enabled;
                int i2 = 18 / 0;
            } else {
                this.enabled = enabled;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    public final synchronized void setName(String name) {
        this.name = name;
        callCount = (statusCount + 25) % 128;
        int i = callCount + 67;
        statusCount = i % 128;
        if (i % 2 == 0) {
            int i2 = 61 / 0;
        }
    }

    public final boolean isActive() {
        // callCount is read once, so both writes to statusCount come from the same snapshot and
        // the second replaces the first. For example, callCount 30 gives 35, then 5.
        int i = callCount;
        statusCount = (i + 5) % 128;
        try {
            boolean z = this.active;
            statusCount = (i + 103) % 128;
            return z;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final synchronized String getName() {
        String str;
        callCount = (statusCount + 43) % 128;
        int i = callCount + 47;
        statusCount = i % 128;
        if (i % 2 == 0) {
            str = this.name;
            ((ConfigState) null).baseHashCode();
        } else {
            str = this.name;
        }
        return str;
    }

    public final String getValue() {
        String str;
        int i = statusCount + 21;
        callCount = i % 128;
        if (i % 2 != 0) {
            str = this.value;
            ((ConfigState) null).baseHashCode();
        } else {
            str = this.value;
        }
        return str;
    }

    public final void setActive(boolean active) {
        try {
            int i = callCount + 121;
            statusCount = i % 128;
            if (i % 2 != 0) {
                this.active = active;
            } else {
                this.active = active;
                ((ConfigState) null).baseHashCode();
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    // Called on a null reference, so it always throws NullPointerException.
    private int baseHashCode() {
        return super.hashCode();
    }
}
