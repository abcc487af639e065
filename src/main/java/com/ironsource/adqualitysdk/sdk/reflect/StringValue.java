/*
 * Holds a string constant and prints it between two decoded texts. decode turns each pair of ints
 * into four chars, deciphers each block with Blowfish.cryptBlock against a copy of sTable, and
 * keeps only the requested number of leading chars.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class StringValue extends ValueExpression<String> {
    private static int sIndexA = 1;
    private static int sCounter;
    private static int[] sTable = {};

    public StringValue(String str, Config config) {
        // The string goes through StringPool.intern before ValueExpression stores it.
        super(StringPool.intern(str), config);
    }

    // Decodes an obfuscated string literal, four chars per block.
    private static String decode(int[] iArr, int i) {
        char[] cArr3 = new char[4];
        // Each int carries two 16-bit chars, high half first, so n ints yield 2n chars. iArr needs
        // an even length because each pass reads two ints.
        char[] cArr = new char[iArr.length << 1];
        // Works on a copy, so any change cryptBlock makes to the key table stays local to this
        // call.
        int[] iArr2 = sTable.clone();
        int i2 = sCounter + 5;
        sIndexA = i2 % 128;
        for (int i3 = 0; i3 < iArr.length; i3 += 2) {
            int i4 = sIndexA + 95;
            sCounter = i4 % 128;
            cArr3[0] = (char) (iArr[i3] >> 16);
            cArr3[1] = (char) iArr[i3];
            cArr3[2] = (char) (iArr[i3 + 1] >> 16);
            cArr3[3] = (char) iArr[i3 + 1];
            Blowfish.cryptBlock(cArr3, iArr2, false);
            cArr[i3 << 1] = cArr3[0];
            cArr[(i3 << 1) + 1] = cArr3[1];
            cArr[(i3 << 1) + 2] = cArr3[2];
            cArr[(i3 << 1) + 3] = cArr3[3];
        }
        // i is the number of chars kept and must not exceed 2n. For example, an int of 0x00010002
        // contributes chars 1 and 2 before deciphering.
        return new String(cArr, 0, i);
    }

    @Override
    public final String toString() {
        String str = decode(new int[]{2071748458, -1094438228}, 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern() + super.toString() + decode(new int[]{2071748458, -1094438228}, TextUtils.indexOf("", "") + 1).intern();
        int i = sIndexA + 63;
        sCounter = i % 128;
        return str;
    }
}
