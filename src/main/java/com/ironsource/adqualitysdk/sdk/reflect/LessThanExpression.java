/*
 * Implements the strict less-than node, which matches only negative compare results.
 * operatorSymbol derives its operator text through decode, which runs a rolling four-char state
 * that CharArrayMixer updates for every output char.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.TextUtils;

public final class LessThanExpression extends RelationalExpression {

  private static long keyLong = -3440221221475059237L;

  private static char keyChar;

  private static int  keyA;

  public LessThanExpression(final ExprNode left, final ExprNode right, final Config config) {
    super(left, right, config);
  }

  private static String decode(final int seed, final char firstKey, final String stateSource, final String mixSource,
      final String encoded) {
    final char[] input = (encoded == null) ? null : encoded.toCharArray();
    final char[] mixChars = (mixSource == null) ? null : mixSource.toCharArray();
    final char[] stateChars = (stateSource == null) ? null : stateSource.toCharArray();
    // state must hold at least four chars and mix at least three, because state[3] and mix[2] are
    // indexed directly below.
    final char[] state = stateChars.clone();
    final char[] mix = mixChars.clone();
    state[0] = (char) (state[0] ^ firstKey);
    // The char cast truncates seed to its low 16 bits before the addition, and the sum wraps
    // within char range.
    mix[2] += (char) seed;
    final int length = input.length;
    final char[] output = new char[length];
    for (int index = 0; index < length; index++) {
      // The state advances before each char is produced, so output i uses the state after i+1
      // mixing steps; index 0 reads state[3] and index 1 reads state[0].
      CharArrayMixer.mix(state, mix, index);
      final char decoded = (char) (input[index] ^ state[(index + 3) % 4] ^ LessThanExpression.keyLong ^ LessThanExpression.keyA ^ LessThanExpression.keyChar);
      output[index] = decoded;
    }
    final String result = new String(output);
    return result;
  }

  @Override
  public final String operatorSymbol() {
    return LessThanExpression.decode(TextUtils.getTrimmedLength("") + 737779000,
        (char) (60105 - TextUtils.indexOf("", "", 0)), "\u382e\uf99d\uc92b\u9dea", "\uf9db\ub137\ue106\ud041",
        "\ucf8c").intern();
  }

  @Override
  final boolean matchesCompareResult(final int comparison) {
    return comparison < 0;
  }
}
