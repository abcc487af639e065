/*
 * Builds a tag prefix at runtime and routes log lines with it. logError passes the prefixed tag,
 * the message, the hex hash of the message and the throwable to ErrorReporter. logInfo passes the
 * prefixed tag and message to Logger. Both get the prefix from decryptString, which reads the
 * static tables, and both public methods step the shared stateA/stateB counters, which the % 128
 * keeps in 0..127.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class AdLog
{
  // Counters that drive the parity checks spread through this class
  private static int stateA;
  /**
   * Starts at 1, so the first logError call sets stateA to (1 + 77) % 128 = 78.
   */
  private static int stateB = 1;
  // Tables and offsets used to decode the obfuscated strings
  private static short[] shortTable;
  private static byte[] byteTable = {43, 85, 80, -127, 120, 125, 0, 0};
  private static int keyOffset = -1473852194;
  private static int charBase = 1550974768;
  private static int lengthBase = 34;

  public static void logError(String tag, String message, Throwable error)
  {
    // The decoded prefix is interned and joined before the tag. The message's hashCode is also
    // taken, so a null message throws NullPointerException here.
    ErrorReporter.report(decryptString((byte)((android.os.Process.myTid() >> 22) + 114), (short)(Drawable.resolveOpacity(0, 0) + 16), -31 - TextUtils.lastIndexOf("", '0', 0), TextUtils.getOffsetBefore("", 0) - 1550974685, 1473852197 - Color.alpha(0)).intern() + tag, message, Integer.toHexString(message.hashCode()), error, null, false);
    int step = stateB + 77;
    stateA = step % 128;
  }
  
  public static void logInfo(String tag, String message)
  {
    // Info lines go to Logger with the same kind of built prefix as errors.
    Logger.print(decryptString((byte)(Color.green(0) + 71), (short)(104 - (ViewConfiguration.getEdgeSlop() >> 16)), Color.alpha(0) - 30, TextUtils.indexOf("", "", 0, 0) - 1550974685, 1473852193 - ExpandableListView.getPackedPositionChild(0L)).intern() + tag, message);
    int step = stateB + 21;
    stateA = step % 128;
  }
  
  /**
   * The result is lengthSeed + lengthBase characters long, or a table entry long when that sum is
   * -1. The first char is firstChar + charBase, and each later char adds (table[index] + offset) ^
   * mask to the one before it, with index moving down by one per char.
   */
  private static String decryptString(byte mask, short offset, int lengthSeed, int firstChar, int tableIndex)
  {
    StringBuilder builder = new StringBuilder();
    int length = lengthSeed + lengthBase;
    int extra = 0;
    boolean fromTable;
    // A sum of -1 is the only case in which the length is read from the table at keyOffset +
    // tableIndex instead of being computed.
    if (length == -1) {
      fromTable = true;
    } else {
      fromTable = false;
    }
    if (fromTable)
    {
      int step = stateA + 79;
      stateB = step % 128;
      if (step % 2 != 0)
      {
        if (byteTable != null) {
          length = (byte) (byteTable[keyOffset + tableIndex] + lengthBase);
        } else {
          length = (short) (shortTable[keyOffset + tableIndex] + lengthBase);
        }
      }
      else
      {
        byte[] bytes = byteTable;
        ((AdLog) null).superHashCode();
        if (bytes != null) {
          length = (byte) (byteTable[keyOffset + tableIndex] + lengthBase);
        } else {
          length = (short) (shortTable[keyOffset + tableIndex] + lengthBase);
        }
      }
    }
    // A zero or negative length skips the loop, so the result is an empty string.
    if (length > 0)
    {
      int step = stateB + 113;
      int counter = step % 128;
      stateA = counter;
      // Example: with length 3 and fromTable false, reading starts at tableIndex + 1 + keyOffset
      // and takes that entry and the one below it, giving the deltas for chars 2 and 3.
      int index = tableIndex + length - 2 + keyOffset;
      if (fromTable)
      {
        counter += 97;
        stateB = counter % 128;
        extra = 1;
      }
      // When the length came from the table, reading starts one entry higher.
      index += extra;
      char c = (char) (firstChar + charBase);
      builder.append(c);
      for (int n = 1; n < length; n++)
      {
        byte[] bytes = byteTable;
        int nextIndex;
        short value;
        // byteTable is used whenever it is non-null; shortTable is read only when byteTable is
        // null.
        if (bytes != null)
        {
          nextIndex = index - 1;
          value = (byte) (bytes[index] + offset);
        }
        else
        {
          nextIndex = index - 1;
          value = (short) (shortTable[index] + offset);
        }
        // The sum is narrowed back to char, so it wraps at 16 bits.
        c += value ^ mask;
        index = nextIndex;
        builder.append(c);
      }
    }
    return builder.toString();
  }
  
  private int superHashCode()
  {
    return super.hashCode();
  }
}
