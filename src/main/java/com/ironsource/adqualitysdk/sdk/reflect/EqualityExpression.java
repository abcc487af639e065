package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.ImageFormat;

/**
 * Equality comparison expression.
 */
public final class EqualityExpression extends ComparisonExpression {

    private static int flowState;

    private static long xorKey = 3199560378843393882L;

    private static int flowStep = 1;

    /**
     * Creates an equality node.
     *
     * @param left left operand
     * @param right right operand
     * @param config configuration
     */
    public EqualityExpression(ExprNode left, ExprNode right, Config config) {
        super(left, right, config);
    }

    private static String decode(String text, int seed) {
        int step = flowState + 57;
        flowStep = step % 128;
        int parity = step % 2;
        char[] input = (text != null) ? text.toCharArray() : null;
        char[] output = BitPermutation.permute(xorKey, input, seed);
        int index = 4;
        while (index < output.length) {
            output[index] = (char) (output[index] ^ output[index % 4] ^ ((index - 4) * xorKey));
            index++;
            int next = flowState + 73;
            flowStep = next % 128;
            parity = next % 2;
        }
        return new String(output, 4, output.length - 4);
    }

    /**
     * Returns the operator text.
     *
     * @return operator text
     */
    @Override
    public final String operatorSymbol() {
        int step = flowStep + 13;
        flowState = step % 128;
        int parity = step % 2;
        String symbol = decode("", ImageFormat.getBitsPerPixel(0) + 1).intern();
        int next = flowState + 109;
        flowStep = next % 128;
        parity = next % 2;
        return symbol;
    }

    /**
     * Interprets zero compare result as true.
     *
     * @param compareResult comparison result
     * @return result interpretation
     */
    @Override
    final boolean matchesCompareResult(int compareResult) {
        if (compareResult != 0) {
            return false;
        }
        int current = flowStep;
        int step = current + 33;
        flowState = step % 128;
        int parity = step % 2;
        int next = current + 63;
        flowState = next % 128;
        parity = next % 2;
        return true;
    }

    /**
     * Equality fallback based on reference comparison.
     *
     * @param left first operand
     * @param right second operand
     * @return equality fallback
     */
    @Override
    final boolean equalsFallback(Object left, Object right) {
        int step = flowStep + 59;
        flowState = step % 128;
        if (step % 2 != 0) {
            // Always throws a NullPointerException
            ((EqualityExpression) null).superHashCode();
            if (left == right) {
                return true;
            }
        } else if (left == right) {
            return true;
        }
        int next = flowState + 89;
        flowStep = next % 128;
        int parity = next % 2;
        return false;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
