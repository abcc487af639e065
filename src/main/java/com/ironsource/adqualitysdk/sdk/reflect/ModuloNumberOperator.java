/*
 * Implements the modulo arithmetic node. applyOperator picks a numeric width from the operand
 * types and takes the remainder. operatorSymbol produces its operator text through a rolling-state
 * decode in which CharArrayMixer advances a four-char state before each output char.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;

public final class ModuloNumberOperator extends ArithmeticExpression {

  private static char keyChar;

  private static long keyLongB = 3136972732812553632L;

  private static int  keyInt;

  public ModuloNumberOperator(final ExprNode left, final ExprNode right, final Config config) {
    super(left, right, config);
  }

  private static String decode(final int seed, final char firstKey, final String stateSource, final String mixSource,
      final String encoded) {
    final char[] input = (encoded == null) ? null : encoded.toCharArray();
    final char[] mixChars = (mixSource == null) ? null : mixSource.toCharArray();
    final char[] stateChars = (stateSource == null) ? null : stateSource.toCharArray();
    final char[] state = stateChars.clone();
    final char[] mix = mixChars.clone();
    state[0] = (char) (state[0] ^ firstKey);
    mix[2] += (char) seed;
    final int length = input.length;
    final char[] output = new char[length];
    for (int index = 0; index < length; index++) {
      CharArrayMixer.mix(state, mix, index);
      // Only the low 16 bits of the XOR of the input char, the selected state slot and the three
      // static keys are kept.
      output[index] = (char) (input[index] ^ state[(index + 3) % 4] ^ ModuloNumberOperator.keyLongB ^ ModuloNumberOperator.keyInt ^ ModuloNumberOperator.keyChar);
    }
    return new String(output);
  }

  @Override
  public final Number applyOperator(final Number left, final Number right) {
    // Double takes precedence over Long, and Long over everything else; any other Number type,
    // such as Float, falls to the int branch, so 7.5f % 2 yields 1.
    if (left instanceof Double || right instanceof Double) {
      return left.doubleValue() % right.doubleValue();
    }
    else {
      if (left instanceof Long || right instanceof Long) {
        // Integer and long remainders throw ArithmeticException when right is zero and take the
        // sign of left, so -7 % 3 is -1; the double branch gives NaN instead of throwing.
        return left.longValue() % right.longValue();
      }
      else {
        return left.intValue() % right.intValue();
      }
    }
  }

  @Override
  public final String operatorSymbol() {
    return ModuloNumberOperator.decode(197728858 - Drawable.resolveOpacity(0, 0),
        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 16054), "\u5a83\uc91a\ub60b\u063e",
        "\ueda0\u8160\uc414\u2b88", "\u139e").intern();
  }
}
