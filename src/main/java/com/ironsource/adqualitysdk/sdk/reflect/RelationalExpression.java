/*
 * Base for ordered comparisons that keep the BigDecimal comparison inherited from
 * ComparisonExpression but refuse non-numeric operands: when either operand's text cannot be
 * parsed as a number, equalsFallback throws instead of returning a boolean. Subclasses still
 * decide through matchesCompareResult which compare signs count as true.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.TextUtils;
import android.view.ViewConfiguration;

/**
 * Comparison that only supports numeric operands; other operands raise an error.
 */
public abstract class RelationalExpression extends ComparisonExpression {

    private static int flowState;

    private static char charMask;

    private static int intMask;

    private static int flowStep = 1;

    private static long xorKey = 6122438748384916446L;

    /**
     * Creates a relational comparison node.
     *
     * @param left left operand
     * @param right right operand
     * @param config configuration
     */
    public RelationalExpression(ExprNode left, ExprNode right, Config config) {
        super(left, right, config);
    }

    /**
     * Clones the key and seed chars as working state, folds firstKey into the first key char and
     * keyOffset into seed[2], then for each data char lets CharArrayMixer.mix update the state and
     * XORs the char with one state slot and the three static masks.
     */
    private static String decode(int keyOffset, char firstKey, String keyText, String seedText, String dataText) {
        char[] data = null;
        if (dataText != null) {
            int step = flowState + 79;
            flowStep = step % 128;
            int parity = step % 2;
            data = dataText.toCharArray();
        }
        char[] seedChars = (seedText != null) ? seedText.toCharArray() : null;
        int index = 0;
        char[] keyChars = null;
        if (keyText != null) {
            int step = flowStep + 115;
            flowState = step % 128;
            if (step % 2 != 0) {
                keyChars = keyText.toCharArray();
                int unused = 47 / 0;
            } else {
                keyChars = keyText.toCharArray();
            }
        }
        char[] state = keyChars.clone();
        char[] seed = seedChars.clone();
        state[0] = (char) (firstKey ^ state[0]);
        seed[2] += (char) keyOffset;
        int length = data.length;
        char[] output = new char[length];
        while (index < length) {
            CharArrayMixer.mix(state, seed, index);
            // The state slot cycles as (index + 3) mod 4, so index 0 reads state[3], index 1 reads
            // state[0] and index 4 reads state[3] again.
            output[index] = (char) (data[index] ^ state[(index + 3) % 4] ^ xorKey ^ intMask ^ charMask);
            index++;
        }
        String result = new String(output);
        int step = flowStep + 93;
        flowState = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * Throws for operands that cannot be compared as numbers.
     *
     * @param left left operand object
     * @param right right operand object
     * @return never normally returns
     */
    @Override
    final boolean equalsFallback(Object left, Object right) {
        // Reached when the parent's BigDecimal parsing fails, for example when comparing "abc"
        // with 5 or when an operand is null; the exception message places the left and right
        // values between two decoded text pieces.
        throw new RuntimeException(new StringBuilder(decode(-541718467 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (char) (48890 - (android.os.Process.myPid() >> 22)), "", "", "").intern()).append(left).append(decode(608133541 + (ViewConfiguration.getEdgeSlop() >> 16), (char) (28557 - TextUtils.lastIndexOf("", '0')), "", "", "").intern()).append(right).toString());
    }

}
