package com.ironsource.adqualitysdk.sdk.reflect;

import android.os.Process;
import android.view.ViewConfiguration;

public final class LessOrEqualExpression extends RelationalExpression {

  private static char   cipherShift = 2;

  private static char[] alphabet    = {'<', '=', '>', '?'};

  public LessOrEqualExpression(final ExprNode left, final ExprNode right, final Config config) {
    super(left, right, config);
  }

  private static String decode(final String source, int length, final byte shift) {
    final char[] input = (source == null) ? null : source.toCharArray();
    final char[] table = LessOrEqualExpression.alphabet;
    final char width = LessOrEqualExpression.cipherShift;
    final char[] output = new char[length];
    // an odd trailing character is only shifted
    if (length % 2 != 0) {
      length--;
      output[length] = (char) (input[length] - shift);
    }
    if (length > 1) {
      for (int index = 0; index < length; index += 2) {
        final char first = input[index];
        final int nextIndex = index + 1;
        final char second = input[nextIndex];
        if (first == second) {
          output[index] = (char) (first - shift);
          output[nextIndex] = (char) (second - shift);
        }
        else {
          final int firstRow = IntMath.divide(first, width);
          final int firstColumn = IntMath.modulo(first, width);
          final int secondRow = IntMath.divide(second, width);
          final int secondColumn = IntMath.modulo(second, width);
          if (firstColumn == secondColumn) {
            final int firstPreviousRow = IntMath.previousIndex(firstRow, width);
            final int secondPreviousRow = IntMath.previousIndex(secondRow, width);
            final int firstCell = IntMath.multiplyAdd(firstPreviousRow, firstColumn, width);
            final int secondCell = IntMath.multiplyAdd(secondPreviousRow, secondColumn, width);
            output[index] = table[firstCell];
            output[nextIndex] = table[secondCell];
          }
          else if (firstRow == secondRow) {
            final int firstPreviousColumn = IntMath.previousIndex(firstColumn, width);
            final int secondPreviousColumn = IntMath.previousIndex(secondColumn, width);
            final int firstCell = IntMath.multiplyAdd(firstRow, firstPreviousColumn, width);
            final int secondCell = IntMath.multiplyAdd(secondRow, secondPreviousColumn, width);
            output[index] = table[firstCell];
            output[nextIndex] = table[secondCell];
          }
          else {
            final int firstCell = IntMath.multiplyAdd(firstRow, secondColumn, width);
            final int secondCell = IntMath.multiplyAdd(secondRow, firstColumn, width);
            output[index] = table[firstCell];
            output[nextIndex] = table[secondCell];
          }
        }
      }
    }
    final String decoded = new String(output);
    return decoded;
  }

  @Override
  public final String operatorSymbol() {
    final int length = 2 - (ViewConfiguration.getFadingEdgeLength() >> 16);
    final long elapsedCpuTime = Process.getElapsedCpuTime();
    return decode("\u0001\0", length,
        (byte) (90 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).intern();
  }

  @Override
  final boolean matchesCompareResult(final int comparison) {
    return comparison <= 0;
  }
}
