/*
 * Subtracts the right operand from the left and picks the result type from the operands' runtime
 * classes: a Double on either side gives a double, otherwise a Long on either side gives a long,
 * and anything else is done in int arithmetic. The operator text comes from decode, which rebuilds
 * a string from a start char plus a running sum of table-driven changes, using arguments that
 * operatorSymbol derives from the signs of platform values.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ExpandableListView;

/**
 * Arithmetic subtraction expression.
 */
public final class SubtractionExpression extends ArithmeticExpression {

    private static int flowState = 1;

    private static int flowStep;

    /**
     * Added to firstChar to give the first output char of decode.
     */
    private static int charBase = -191351280;

    private static short[] shortData;

    /**
     * Added to lengthOffset to give the output length; a sum of -1 makes decode read the length
     * from the table instead.
     */
    private static int lengthBase = 13;

    /**
     * Added to tableOffset to locate table entries in decode.
     */
    private static int indexBase = 1720816123;

    /**
     * Preferred table; shortData is read only while byteData is null.
     */
    private static byte[] byteData = {(byte) -12};

    /**
     * Creates a subtraction node.
     *
     * @param left left operand
     * @param right right operand
     * @param config configuration
     */
    public SubtractionExpression(ExprNode left, ExprNode right, Config config) {
        super(left, right, config);
    }

    private static String decode(byte xorMask, short delta, int lengthOffset, int firstChar, int tableOffset) {
        StringBuilder builder = new StringBuilder();
        int base = lengthBase;
        int count = lengthOffset + base;
        int fromTable;
        if (count == -1) {
            int step = flowState + 7;
            flowStep = step % 128;
            int parity = step % 2;
            fromTable = 1;
        } else {
            fromTable = 0;
        }
        if (fromTable != 0) {
            byte[] bytes = byteData;
            if (bytes != null) {
                count = (byte) (bytes[indexBase + tableOffset] + base);
            } else {
                count = (short) (shortData[indexBase + tableOffset] + base);
            }
        }
        // A count of zero or less yields an empty string.
        if (count > 0) {
            int step = flowState + 13;
            flowStep = step % 128;
            int start;
            int adjust;
            if (step % 2 == 0) {
                start = tableOffset + count - 2 + indexBase;
                if (fromTable == 0) {
                    adjust = 0;
                } else {
                    adjust = 1;
                }
            } else {
                start = tableOffset / count >>> 3 >>> indexBase;
                if (fromTable == 0) {
                    adjust = 0;
                } else {
                    adjust = 1;
                }
            }
            int position = start + adjust;
            char current = (char) (firstChar + charBase);
            builder.append(current);
            // Each further char adds (table entry + delta) XOR xorMask to the previous char, and
            // the table position moves down by one per char.
            for (int index = 1; index < count; index++) {
                byte[] bytes = byteData;
                int nextPosition;
                short change;
                if (bytes != null) {
                    nextPosition = position - 1;
                    change = (byte) (bytes[position] + delta);
                } else {
                    nextPosition = position - 1;
                    change = (short) (shortData[position] + delta);
                }
                current += change ^ xorMask;
                position = nextPosition;
                builder.append(current);
                int next = flowStep + 77;
                flowState = next % 128;
                int parity = next % 2;
            }
        }
        return builder.toString();
    }

    /**
     * Applies subtraction with mixed number widening strategy.
     *
     * @param left left numeric operand
     * @param right right numeric operand
     * @return subtracted numeric result
     */
    @Override
    public final Number applyOperator(Number left, Number right) {
        // The Double test runs first, so a Double paired with a Long still subtracts as double: 7L
        // minus 2.5 gives 4.5. A Float or any other Number that is neither Double nor Long takes
        // the int path and is truncated by intValue, so 1.5f minus 1 gives 0.
        if (!(left instanceof Double) && !(right instanceof Double)) {
            if (!(left instanceof Long)) {
                int step = flowStep + 33;
                flowState = step % 128;
                if (step % 2 == 0) {
                    boolean rightIsLong = right instanceof Long;
                    int unused = 56 / 0;
                    if (!rightIsLong) {
                        return left.intValue() - right.intValue();
                    }
                } else if (!(right instanceof Long)) {
                    // Int subtraction wraps on overflow, so Integer.MIN_VALUE minus 1 gives
                    // Integer.MAX_VALUE.
                    return left.intValue() - right.intValue();
                }
            }
            // Reached when either operand is a Long: Integer 7 minus Long 2 gives Long 5.
            Long difference = left.longValue() - right.longValue();
            int step = flowState + 23;
            flowStep = step % 128;
            int parity = step % 2;
            return difference;
        }
        return left.doubleValue() - right.doubleValue();
    }

    /**
     * Returns the operator text.
     *
     * @return operator text
     */
    @Override
    public final String operatorSymbol() {
        int step = flowState + 9;
        flowStep = step % 128;
        int parity = step % 2;
        float maxVolume = AudioTrack.getMaxVolume();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        byte xorMask = (byte) (97 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        short delta = (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 88);
        int lengthOffset = -15 - TextUtils.indexOf("", '0', 0, 0);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // Each argument is a fixed offset plus the sign (-1, 0 or 1) of a platform value, and the
        // decoded text is interned so repeated calls share one instance.
        String symbol = decode(xorMask, delta, lengthOffset, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 191351325,
                ExpandableListView.getPackedPositionGroup(0L) - 1720816123).intern();
        int next = flowStep + 57;
        flowState = next % 128;
        parity = next % 2;
        return symbol;
    }

}
