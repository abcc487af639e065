/*
 * Represents a continue statement. evaluate returns a Result holding null with its continue mark
 * set, which BlockStep treats as a signal to skip its remaining steps. toString yields text
 * rebuilt by decode from an embedded string and a numeric key.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.KeyEvent;

public final class ContinueStep extends Step {
    private static int sCounter = 1;
    private static int sIndexA;
    /**
     * Mixed into every decoded char; only its low 16 bits survive the cast to char.
     */
    private static long sKey = -5735371126156797010L;

    // Decodes an obfuscated string literal.
    private static String decode(String str, int i) {
        char[] cArr = null;
        int i2 = sCounter + 27;
        int i3 = i2 % 128;
        sIndexA = i3;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (str != null) {
            i3 += 27;
            sCounter = i3 % 128;
            cArr = str.toCharArray();
            if (i3 % 2 == 0) {
                ((ContinueStep) null).superHashCode();
            }
        }
        char[] cArr2 = new char[cArr.length];
        int i4 = 0;
        while (i4 < cArr.length) {
            int i5 = sCounter + 91;
            sIndexA = i5 % 128;
            if (i5 % 2 != 0) {
                cArr2[i4] = (char) (int) ((cArr[i4] ^ i4 - i) / sKey);
                i4 += 91;
                continue;
            }
            // Each char is XORed with its index times i and with sKey, then cut to 16 bits. For
            // index 2 and i of 3, the char is XORed with 6 and with the low bits of sKey.
            cArr2[i4] = (char) (int) (cArr[i4] ^ i4 * i ^ sKey);
            i4++;
        }
        return new String(cArr2);
    }

    @Override
    public final String toString() {
        int i = sIndexA + 21;
        sCounter = i % 128;
        String intern = decode("", KeyEvent.getDeadChar(0, 0) + 38767).intern();
        int i2 = sIndexA + 31;
        sCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 85 / 0;
            return intern;
        }
        return intern;
    }

    @Override
    public final Result evaluate(Scope2 scope2, Context2 context2) {
        Result result = new Result((Object) null);
        // The continue mark is the only thing that sets this result apart from an empty one.
        // Without it, an enclosing BlockStep would go on to its next step.
        result.markContinue();
        int i = sCounter + 83;
        sIndexA = i % 128;
        if (i % 2 == 0) {
            return result;
        }
        int length = ((Object[]) null).length;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
