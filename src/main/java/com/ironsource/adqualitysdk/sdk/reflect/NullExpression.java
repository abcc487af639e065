/*
 * Provides the null literal: evaluate returns a Result holding null, and toString returns decoded
 * text. A single shared instance is built in the static initializer after initStatics has set the
 * decode table, the subtracted length and the flags, and getInstance hands that instance out.
 * decode rebuilds a string in one of three ways chosen by sFlagB and sFlagA. With the values
 * initStatics sets, the byte path is taken.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.AndroidCharacter;

public final class NullExpression extends ExprNode {
    private static int sIndexA;
    private static boolean sFlagA;
    private static boolean sFlagB;
    private static int sLength;
    private static char[] sTable;
    private static NullExpression sInstance;
    private static int sIndexB;

    static {
        sIndexB = 1;
        // Runs before the instance is created, so the table and flags are set before any decode
        // call through it.
        initStatics();
        sInstance = new NullExpression();
        int i = sIndexA + 47;
        sIndexB = i % 128;
    }

    public NullExpression() {
        super(Config.of("", -1));
    }

    /**
     * Returns the instance made in the static initializer, holding the class lock while it reads
     * the instance and updates the counters. The public constructor can still make other
     * instances.
     */
    public static synchronized NullExpression getInstance() {
        int i = sIndexB;
        sIndexA = (i + 79) % 128;
        NullExpression nullExpression = sInstance;
        sIndexA = (i + 9) % 128;
        return nullExpression;
    }

    // Decodes an obfuscated string literal through the lookup table.
    private static String decode(int[] iArr, String str, int i, String str2) {
        try {
            int i2 = 0;
            // ISO-8859-1 maps each char to one byte, but Java bytes are signed, so chars above 127
            // become negative and shift the table index down.
            byte[] bytes = str2 != null ? str2.getBytes("ISO-8859-1") : null;
            char[] cArr = str != null ? str.toCharArray() : null;
            char[] cArr2 = sTable;
            int i3 = sLength;
            if (sFlagB) {
                int length = bytes.length;
                char[] cArr3 = new char[length];
                int i4 = sIndexA + 27;
                sIndexB = i4 % 128;
                for (; i2 < length; i2++) {
                    int i5 = sIndexA + 79;
                    sIndexB = i5 % 128;
                    // Reads the bytes last to first. With three bytes, output 0 is sTable[byte 2 +
                    // i] minus sLength and output 2 uses byte 0. sLength is 141 after initStatics.
                    cArr3[i2] = (char) (cArr2[bytes[length - 1 - i2] + i] - i3);
                }
                String result = new String(cArr3);
                int i6 = sIndexB + 113;
                sIndexA = i6 % 128;
                return result;
            }
            if (sFlagA) {
                int i4 = sIndexB + 105;
                sIndexA = i4 % 128;
                int length = cArr.length;
                char[] cArr3 = new char[length];
                while (i2 < length) {
                    int i5 = sIndexA + 43;
                    sIndexB = i5 % 128;
                    if (i5 % 2 == 0) {
                        cArr3[i2] = (char) (cArr2[cArr[(length - 1) * i2] % i] - i3);
                        i2 += 13;
                        continue;
                    }
                    // The char path also reads its input backwards, but it subtracts i from each
                    // char code before indexing sTable.
                    cArr3[i2] = (char) (cArr2[cArr[length - 1 - i2] - i] - i3);
                    i2++;
                }
                return new String(cArr3);
            }
            int length = iArr.length;
            char[] cArr3 = new char[length];
            for (; i2 < length; i2++) {
                int i4 = sIndexA + 67;
                sIndexB = i4 % 128;
                // The int path mirrors the char path, indexing sTable by each int minus i, taken
                // last to first.
                cArr3[i2] = (char) (cArr2[iArr[length - 1 - i2] - i] - i3);
            }
            return new String(cArr3);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Sets the values decode reads: both flags true so the byte path wins, an empty table, and 141
     * as the amount subtracted from every looked-up char.
     */
    static void initStatics() {
        sFlagB = true;
        sTable = new char[]{};
        sLength = 141;
        sFlagA = true;
    }

    @Override
    public final String toString() {
        int i = sIndexA + 1;
        sIndexB = i % 128;
        String intern = decode(null, null, i % 2 == 0 ? AndroidCharacter.getMirror('9') * 24499 : 175 - AndroidCharacter.getMirror('0'), "").intern();
        int i2 = sIndexB + 37;
        sIndexA = i2 % 128;
        if (i2 % 2 == 0) {
            return intern;
        }
        int length = ((Object[]) null).length;
        return intern;
    }

    @Override
    public final Result evaluate(Scope2 scope2, Context2 context2) {
        // Each call builds a fresh Result holding null instead of sharing one.
        Result result = new Result((Object) null);
        int i = sIndexB + 7;
        sIndexA = i % 128;
        if (i % 2 == 0) {
            return result;
        }
        int length = ((Object[]) null).length;
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
