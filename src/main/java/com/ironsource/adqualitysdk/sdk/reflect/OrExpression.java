/*
 * Implements logical or over two child expressions. evaluate converts each side's Result with
 * asBoolean and wraps the outcome in a new Result. operatorSymbol returns text that decode
 * rebuilds from an embedded string, using a key derived from 8329.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.ViewConfiguration;

public final class OrExpression extends BinaryNode {
    private static long sKey = 4955813048345319646L;
    private static int sIndexA;
    private static int sCounter = 1;

    public OrExpression(ExprNode left, ExprNode right, Config config) {
        super(left, right, config);
    }

    // Decodes an obfuscated string literal.
    private static String decode(String str, int i) {
        char[] cArr = null;
        int i2 = sCounter + 67;
        sIndexA = i2 % 128;
        if (i2 % 2 == 0) {
            if (str != null) {
                cArr = str.toCharArray();
            }
        } else {
            ((OrExpression) null).superHashCode();
            if (str != null) {
                cArr = str.toCharArray();
            }
        }
        char[] cArr2 = new char[cArr.length];
        int i3 = 0;
        while (i3 < cArr.length) {
            int i4 = sIndexA + 87;
            int i5 = sCounter = i4 % 128;
            // Each char is XORed with its index times i and with sKey, then cut to 16 bits.
            cArr2[i3] = (char) (int) (cArr[i3] ^ i3 * i ^ sKey);
            i3++;
            int i6 = i5 + 111;
            sIndexA = i6 % 128;
        }
        return new String(cArr2);
    }

    @Override
    public final Result evaluate(Scope2 scope2, Context2 context2) {
        // Java's || short-circuits, so the right side is never evaluated when the left is true,
        // and any effects its evaluation would have are skipped.
        return new Result(getLeft().evaluate(scope2, context2).asBoolean() || getRight().evaluate(scope2, context2).asBoolean());
    }

    @Override
    public final String operatorSymbol() {
        int i = sIndexA + 65;
        sCounter = i % 128;
        // For any pressed-state duration below 65536, the shift gives 0, so the key is 8329.
        String intern = decode("", 8329 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        int i2 = sCounter + 59;
        sIndexA = i2 % 128;
        if (i2 % 2 == 0) {
            return intern;
        }
        int i3 = 52 / 0;
        return intern;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
