/*
 * Implements the multiplication arithmetic node. applyOperator multiplies in the widest type
 * present among the operands. operatorSymbol rebuilds its operator text with a pairwise table
 * cipher over starKey, using keyChar as the grid width.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.View;
import android.view.ViewConfiguration;

public final class MultiplyNumberOperator extends ArithmeticExpression {

  private static char   keyChar   = 1;

  private static char[] starKey   = new char[] { '*' };

  public MultiplyNumberOperator(final ExprNode left, final ExprNode right, final Config config) {
    super(left, right, config);
  }

  /**
   * Processes the input two chars at a time. The length argument, not the size of source, sets the
   * output size, so source must hold at least length chars.
   */
  private static String decode(final String source, int length, final byte shift) {
    final char[] input = (source != null) ? source.toCharArray() : null;
    final char[] table = MultiplyNumberOperator.starKey;
    final char width = MultiplyNumberOperator.keyChar;
    final char[] output = new char[length];
    // an odd trailing character is only shifted
    if (length % 2 != 0) {
      length--;
      // For example, a length of 1 becomes 0 here, output[0] is input[0] minus shift, and the pair
      // loop is skipped entirely.
      output[length] = (char) (input[length] - shift);
    }
    if (length > 1) {
      int index = 0;
      while (index < length) {
        final char first = input[index];
        final int nextIndex = index + 1;
        final char second = input[nextIndex];
        // For an identical pair, both chars are only shifted and no table lookup happens.
        if (first == second) {
          output[index] = (char) (first - shift);
          output[nextIndex] = (char) (second - shift);
        }
        else {
          // Each char is split into a row and a column by IntMath.divide and IntMath.modulo with
          // width, and every resulting cell index must fall inside table.
          final int firstRow = IntMath.divide(first, width);
          final int firstColumn = IntMath.modulo(first, width);
          final int secondRow = IntMath.divide(second, width);
          final int secondColumn = IntMath.modulo(second, width);
          // When both chars share a column, each takes the cell one row back, via
          // IntMath.previousIndex.
          if (firstColumn == secondColumn) {
            final int firstPreviousRow = IntMath.previousIndex(firstRow, width);
            final int secondPreviousRow = IntMath.previousIndex(secondRow, width);
            final int firstCell = IntMath.multiplyAdd(firstPreviousRow, firstColumn, width);
            final int secondCell = IntMath.multiplyAdd(secondPreviousRow, secondColumn, width);
            output[index] = table[firstCell];
            output[nextIndex] = table[secondCell];
          }
          else if (firstRow == secondRow) {
            // When both chars share a row, each takes the cell one column back.
            final int firstPreviousColumn = IntMath.previousIndex(firstColumn, width);
            final int secondPreviousColumn = IntMath.previousIndex(secondColumn, width);
            final int firstCell = IntMath.multiplyAdd(firstRow, firstPreviousColumn, width);
            final int secondCell = IntMath.multiplyAdd(secondRow, secondPreviousColumn, width);
            output[index] = table[firstCell];
            output[nextIndex] = table[secondCell];
          }
          else {
            // Otherwise the columns are swapped by the rectangle rule: the first char keeps its
            // row and takes the second's column, and the second does the reverse.
            final int firstCell = IntMath.multiplyAdd(firstRow, secondColumn, width);
            final int secondCell = IntMath.multiplyAdd(secondRow, firstColumn, width);
            output[index] = table[firstCell];
            output[nextIndex] = table[secondCell];
          }
        }
        index += 2;
      }
    }

    return new String(output);
  }

  @Override
  public final Number applyOperator(final Number left, final Number right) {
    // Double takes precedence over Long, and Long over the rest. Int and long products wrap on
    // overflow, so two Integer operands of 65536 give 0.
    if (left instanceof Double || right instanceof Double) {
      return left.doubleValue() * right.doubleValue();
    }
    else if (left instanceof Long || right instanceof Long) {
      return left.longValue() * right.longValue();
    }
    else {
      return left.intValue() * right.intValue();
    }
  }

  @Override
  public final String operatorSymbol() {
    return MultiplyNumberOperator.decode("4", (1 - View.resolveSize(0, 0)), (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10)).intern();
  }
}
