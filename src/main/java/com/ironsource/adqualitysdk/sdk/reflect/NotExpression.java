/*
 * Implements logical negation. evaluate resolves the wrapped node and returns the inverse of its
 * boolean value. toString prefixes the wrapped node's text with an operator label that decode
 * rebuilds.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.os.Process;

public final class NotExpression extends ExprNode {

  private ExprNode delegate;

  public NotExpression(final ExprNode operand, final Config config) {
    super(config);
    delegate = operand;
  }

  /**
   * Each pair of ints becomes four 16-bit chars, high half first, and is run through
   * Blowfish.cryptBlock with a per-call clone of keyTable. The output is twice encoded.length long
   * and is cut to length, so encoded needs an even count of ints.
   */
  private static String decode(final int[] encoded, final int length) {
    final char[] block = new char[4];
    final char[] output = new char[encoded.length << 1];
    final int[] key = NotExpression.keyTable.clone();
    for (int index = 0; index < encoded.length; index += 2) {
      block[0] = (char) (encoded[index] >> 16);
      block[1] = (char) encoded[index];
      block[2] = (char) (encoded[index + 1] >> 16);
      block[3] = (char) encoded[index + 1];
      Blowfish.cryptBlock(block, key, false);
      output[index << 1] = block[0];
      output[(index << 1) + 1] = block[1];
      output[(index << 1) + 2] = block[2];
      output[(index << 1) + 3] = block[3];
    }
    return new String(output, 0, length);
  }

  // cipher key table (placeholder)
  private static int[] keyTable = new int[18];

  @Override
  public final String toString() {
    return (NotExpression.decode(new int[] { -1829352696, 1035966889 }, (Process.getThreadPriority(0) + 20 >> 6) + 1)).intern() + delegate;
  }

  @Override
  public final Result evaluate(final Scope2 scope, final Context2 context) {
    return new Result(!delegate.resolve(scope, context).asBoolean());
  }
}
