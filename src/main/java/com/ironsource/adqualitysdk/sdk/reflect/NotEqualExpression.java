/*
 * Implements the not-equal operator on top of ComparisonExpression by supplying its symbol and two
 * predicates. matchesCompareResult answers true for any nonzero comparison value, and
 * equalsFallback answers true when the two operands are not the same reference. The symbol comes
 * from decode, which XORs each char of an embedded string with its index times a key and with
 * sKey.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.TextUtils;

public final class NotEqualExpression extends ComparisonExpression {
    private static int sIndexA = 1;
    private static long sKey = -5260986648106572282L;
    private static int sCounter;

    public NotEqualExpression(ExprNode left, ExprNode right, Config config) {
        super(left, right, config);
    }

    // Decodes an obfuscated string literal.
    private static String decode(String str, int i) {
        int i2 = 0;
        char[] cArr = str != null ? str.toCharArray() : null;
        char[] cArr2 = new char[cArr.length];
        while (i2 < cArr.length) {
            int i3 = sCounter + 47;
            sIndexA = i3 % 128;
            if (i3 % 2 == 0) {
                cArr2[i2] = (char) (int) ((cArr[i2] | i2 >>> i) * sKey);
                i2 += 104;
                continue;
            }
            // For index 4 and key i, the char is XORed with 4 * i and then with sKey, keeping the
            // low 16 bits. Because * binds tighter than ^, the product is taken first.
            cArr2[i2] = (char) (int) (cArr[i2] ^ i2 * i ^ sKey);
            i2++;
        }
        String result = new String(cArr2);
        int i4 = sCounter + 69;
        sIndexA = i4 % 128;
        return result;
    }

    @Override
    public final String operatorSymbol() {
        int i = sIndexA + 121;
        sCounter = i % 128;
        String intern = decode("", 62731 - TextUtils.getOffsetAfter("", 0)).intern();
        int i2 = sCounter + 89;
        sIndexA = i2 % 128;
        return intern;
    }

    /**
     * Only a comparison of exactly 0 returns false; values such as -1 and 5 both return true.
     */
    @Override
    final boolean matchesCompareResult(int comparison) {
        int i2 = sCounter + 3;
        sIndexA = i2 % 128;
        if (i2 % 2 != 0) {
            if (comparison != 0) {
                int i3 = sIndexA + 91;
                sCounter = i3 % 128;
                return true;
            }
        } else {
            ((NotEqualExpression) null).superHashCode();
            if (comparison != 0) {
                int i3 = sIndexA + 91;
                sCounter = i3 % 128;
                return true;
            }
        }
        int i4 = sIndexA + 105;
        sCounter = i4 % 128;
        return false;
    }

    /**
     * Compares by reference identity, not equals. Two distinct objects with equal contents
     * therefore count as not equal, and the result is true.
     */
    @Override
    final boolean equalsFallback(Object left, Object right) {
        if (left != right) {
            int i = sCounter + 19;
            sIndexA = i % 128;
            return true;
        }
        int i2 = sIndexA + 75;
        sCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return false;
        }
        int length = ((Object[]) null).length;
        return false;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
