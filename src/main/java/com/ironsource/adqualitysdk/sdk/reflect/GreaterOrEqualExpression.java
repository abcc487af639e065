/*
 * Implements the greater-or-equal relational node. The inherited comparison logic passes a compare
 * result to matchesCompareResult, which accepts zero or any positive value. operatorSymbol
 * rebuilds the operator text on each call by running decode over the static key tables and
 * offsets. It then interns the text so that repeated calls share one String instance.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class GreaterOrEqualExpression extends RelationalExpression {

  /**
   * Primary key table: while it is non-null, decode reads lengths and steps only from here, and
   * shortKeys is consulted only when this field is null.
   */
  private static byte[] byteKeys = {-12, 5};

  private static short[] shortKeys;

  private static int    lengthOffset = 14;

  private static int    charOffset   = 611415197;

  private static int    byteOffset   = -337522917;

  public GreaterOrEqualExpression(final ExprNode left, final ExprNode right, final Config config) {
    super(left, right, config);
  }

  /**
   * Builds a string whose first char is firstCharSeed + charOffset; each later char adds ((key +
   * shift) ^ mask) to the char before it, walking the key table backward. A computed length of
   * zero or less returns an empty string.
   */
  private static String decode(final byte mask, final short shift, final int lengthSeed, final int firstCharSeed,
      final int keyIndex) {
    final StringBuilder builder = new StringBuilder();
    int length = lengthSeed + GreaterOrEqualExpression.lengthOffset;
    // a length of -1 means the real length is read from the key table
    final boolean lengthFromKeys = length == -1;
    if (lengthFromKeys) {
      if (GreaterOrEqualExpression.byteKeys != null) {
        length = (byte) (GreaterOrEqualExpression.byteKeys[GreaterOrEqualExpression.byteOffset + keyIndex] + GreaterOrEqualExpression.lengthOffset);
      }
      else {
        length = (short) (GreaterOrEqualExpression.shortKeys[GreaterOrEqualExpression.byteOffset + keyIndex] + GreaterOrEqualExpression.lengthOffset);
      }
    }
    if (length > 0) {
      // The start index sits at the far end of the run and counts down; when the length came from
      // the table, the added one makes the run skip the slot holding that length. For example, a
      // length of 3 read from slot s reads keys s+2 and then s+1.
      int index = keyIndex + length - 2 + GreaterOrEqualExpression.byteOffset + (lengthFromKeys ? 1 : 0);
      char current = (char) (firstCharSeed + GreaterOrEqualExpression.charOffset);
      builder.append(current);
      for (int position = 1; position < length; position++) {
        if (GreaterOrEqualExpression.byteKeys != null) {
          current = (char) (current + ((byte) (GreaterOrEqualExpression.byteKeys[index] + shift) ^ mask));
        }
        else {
          current = (char) (current + ((short) (GreaterOrEqualExpression.shortKeys[index] + shift) ^ mask));
        }
        index--;
        builder.append(current);
      }
    }
    return builder.toString();
  }

  @Override
  public final String operatorSymbol() {
    return GreaterOrEqualExpression.decode((byte) TextUtils.indexOf("", ""),
        (short) (TextUtils.lastIndexOf("", '0', 0) - 5),
        -15 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), View.getDefaultSize(0, 0) - 611415135,
        TextUtils.getOffsetAfter("", 0) + 337522917).intern();
  }

  @Override
  final boolean matchesCompareResult(final int comparison) {
    // Equal operands, with a compare result of 0, match here, unlike in the strict greater-than
    // node.
    return comparison >= 0;
  }
}
