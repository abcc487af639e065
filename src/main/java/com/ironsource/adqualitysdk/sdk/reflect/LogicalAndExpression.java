/*
 * Combines two subexpressions with boolean AND, converting each operand result with asBoolean and
 * resolving the right operand only when the left is true. The operator text comes from decode,
 * which maps character pairs through the alphabet table laid out as a grid gridWidth columns wide.
 * The static counters flowStep and flowState are shared by every instance and are stepped modulo
 * 128 during decode and operatorSymbol calls.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.TextUtils;

/**
 * Expression node for logical AND of two subexpressions.
 */
public final class LogicalAndExpression extends BinaryNode {
    private static int flowStep = 1;
    private static char gridWidth = (char) 1;
    private static int flowState;
    /**
     * Lookup table that decode indexes by grid position; gridWidth gives the number of grid
     * columns.
     */
    private static char[] alphabet = {'&'};

    /**
     * Creates an AND node.
     *
     * @param left left operand
     * @param right right operand
     * @param config configuration
     */
    public LogicalAndExpression(ExprNode left, ExprNode right, Config config) {
        super(left, right, config);
    }

    /**
     * Produces length chars from text, either shifting chars down by shift or replacing pairs
     * through grid lookups; text must hold at least length chars.
     */
    private static String decode(String text, int length, byte shift) {
        char[] input = (text != null) ? text.toCharArray() : null;
        char[] table = alphabet;
        char width = gridWidth;
        char[] output = new char[length];
        // With an odd length the last char is only shifted and length drops by one so the pair
        // loop sees whole pairs; for length 3, output[2] is input[2] minus shift and the loop
        // handles indexes 0 and 1.
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - shift);
        }
        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = input[index];
                int nextIndex = index + 1;
                char second = input[nextIndex];
                // Two equal chars skip the grid and are each shifted down by shift.
                if (first == second) {
                    output[index] = (char) (first - shift);
                    output[nextIndex] = (char) (second - shift);
                } else {
                    // Each char is split against width into a row (IntMath.divide) and a column
                    // (IntMath.modulo), which choose among the three cases below.
                    int firstRow = IntMath.divide(first, width);
                    int firstColumn = IntMath.modulo(first, width);
                    int secondRow = IntMath.divide(second, width);
                    int secondColumn = IntMath.modulo(second, width);
                    // Same column: each char takes the table entry at the previousIndex row within
                    // its own column.
                    if (firstColumn == secondColumn) {
                        int step = flowState + 35;
                        flowStep = step % 128;
                        int parity = step % 2;
                        int firstPrevious = IntMath.previousIndex(firstRow, width);
                        int secondPrevious = IntMath.previousIndex(secondRow, width);
                        int firstPosition = IntMath.multiplyAdd(firstPrevious, firstColumn, width);
                        int secondPosition = IntMath.multiplyAdd(secondPrevious, secondColumn, width);
                        output[index] = table[firstPosition];
                        output[nextIndex] = table[secondPosition];
                    } else if (firstRow == secondRow) {
                        int step = flowState + 49;
                        flowStep = step % 128;
                        int parity = step % 2;
                        int firstPrevious = IntMath.previousIndex(firstColumn, width);
                        int secondPrevious = IntMath.previousIndex(secondColumn, width);
                        int firstPosition = IntMath.multiplyAdd(firstRow, firstPrevious, width);
                        int secondPosition = IntMath.multiplyAdd(secondRow, secondPrevious, width);
                        output[index] = table[firstPosition];
                        output[nextIndex] = table[secondPosition];
                    } else {
                        int firstPosition = IntMath.multiplyAdd(firstRow, secondColumn, width);
                        int secondPosition = IntMath.multiplyAdd(secondRow, firstColumn, width);
                        output[index] = table[firstPosition];
                        output[nextIndex] = table[secondPosition];
                    }
                }
            }
        }
        String result = new String(output);
        int step = flowStep + 77;
        flowState = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * Evaluates using short-circuit boolean AND semantics.
     *
     * @param scope data bindings
     * @param context context
     * @return boolean result
     */
    @Override
    public final Result evaluate(Scope2 scope, Context2 context) {
        // Java's && skips the right operand entirely when the left is false, so the right side's
        // side effects and errors are never reached in that case.
        return new Result(getLeft().resolve(scope, context).asBoolean() && getRight().resolve(scope, context).asBoolean());
    }

    /**
     * Returns the operator text.
     *
     * @return operator text
     */
    @Override
    public final String operatorSymbol() {
        int step = flowState + 67;
        flowStep = step % 128;
        int length;
        int shift;
        if (step % 2 != 0) {
            length = TextUtils.indexOf("", "") + 2;
            shift = android.os.Process.myTid() >> 22;
        } else {
            length = 4 / TextUtils.indexOf("", "");
            shift = android.os.Process.myTid() - 3;
        }
        // Interning makes repeated calls hand back one shared String instance.
        String symbol = decode("&&", length, (byte) shift).intern();
        int next = flowState + 81;
        flowStep = next % 128;
        if (next % 2 != 0) {
            return symbol;
        }
        int unused = ((Object[]) null).length;
        return symbol;
    }

}
