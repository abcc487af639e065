/*
 * Implements the strict greater-than node, in which only a positive compare result matches.
 * operatorSymbol rebuilds its operator text with a position-keyed XOR and interns it.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.ViewConfiguration;

public final class GreaterThanExpression extends RelationalExpression {

  private static long xorKey = -2294525958862464726L;

  public GreaterThanExpression(final ExprNode left, final ExprNode right, final Config config) {
    super(left, right, config);
  }

  private static String decode(final String source, final int step) {
    final char[] input = source.toCharArray();
    final int length = input.length;
    final char[] output = new char[length];
    for (int index = 0; index < length; index++) {
      // Each char is XORed with index * step and with xorKey, and the cast keeps only the low 16
      // bits. At index 0 the step term is zero, so only xorKey applies.
      final char decoded = (char) (input[index] ^ index * step ^ GreaterThanExpression.xorKey);
      output[index] = decoded;
    }
    final String result = new String(output);
    return result;
  }

  @Override
  public final String operatorSymbol() {
    return GreaterThanExpression.decode("\u1914", 42641 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
  }

  @Override
  final boolean matchesCompareResult(final int comparison) {
    return comparison > 0;
  }
}
