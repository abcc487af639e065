/*
 * Static and instance functions that a script layer calls with a Context2 and an argument list.
 * They forward to the Context2's params and bridge, the AppContext singleton, or the
 * SdkInitManager connector. Arguments are taken by position through the inherited getArg and
 * getListArg. registerCallback wraps a looked-up ActionHandler in a JsCallback, so later callbacks
 * run it with the captured scope and context. Most methods also step the shared stateA/stateB
 * counters, which stay in 0..127 through % 128.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.content.Context;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class BridgeFunctions
        extends BaseFunctions
{
  // Counters that drive the parity checks spread through this class
  private static int stateA;
  /**
   * Starts at 1, so the first createHelper call sets stateA to (1 + 41) % 128 = 42.
   */
  private static int stateB = 1;
  // Tables and offsets used to decode the obfuscated strings
  private static short[] shortTable;
  private static byte[] byteTable = {-95, -40, -53, -51, -68};
  private static int keyOffset = -1543357928;
  private static int charBase = 107453182;
  private static int lengthBase = 100;

  public static String getPrimaryString(Context2 context2)
  {
    int step = stateA + 33;
    stateB = step % 128;
    boolean trap = step % 2 == 0;
    String value = context2.getParams().getPrimary();
    if (trap) {
      int trapValue = ((Object[]) null).length;
    }
    step = stateB + 93;
    stateA = step % 128;
    return value;
  }
  
  public static JsonReportBuilder createHelper()
  {
    JsonReportBuilder builder = new JsonReportBuilder();
    int step = stateB + 41;
    stateA = step % 128;
    return builder;
  }
  
  public static String getSecondaryString(Context2 context2)
  {
    int step = stateB + 67;
    stateA = step % 128;
    String value = context2.getParams().getSecondary();
    step = stateB + 9;
    stateA = step % 128;
    if (step % 2 == 0) {
      return value;
    }
    int trapValue = ((Object[]) null).length;
    return value;
  }
  
  /**
   * Decodes in the same way as AdLog.decryptString. The length is lengthSeed + lengthBase, or a
   * table entry when that is -1. The first char is firstChar + charBase, and each next char is the
   * previous one plus ((table[index] + offset) ^ mask), with index counting down.
   */
  private static String decryptString(byte mask, short offset, int lengthSeed, int firstChar, int tableIndex)
  {
    StringBuilder builder = new StringBuilder();
    int length = lengthSeed + lengthBase;
    boolean fromTable;
    if (length == -1)
    {
      int step = stateB + 115;
      stateA = step % 128;
      fromTable = true;
    }
    else
    {
      fromTable = false;
    }
    if (fromTable)
    {
      if (byteTable != null)
      {
        int step = stateB + 61;
        stateA = step % 128;
        // On an odd step the entry at tableIndex - keyOffset is shifted right instead of offset.
        // Java masks an int shift distance to 5 bits, so lengthBase 100 shifts by 4.
        length = (byte) (step % 2 == 0 ? byteTable[keyOffset + tableIndex] + lengthBase : byteTable[tableIndex - keyOffset] >> lengthBase);
      }
      else
      {
        length = (short) (shortTable[keyOffset + tableIndex] + lengthBase);
      }
    }
    if (length > 0)
    {
      int step = stateB + 39;
      stateA = step % 128;
      // This is the top of the run of delta entries, one higher when the length came from the
      // table.
      int index = tableIndex + length - 2 + keyOffset + (fromTable ? 1 : 0);
      char c = (char) (firstChar + charBase);
      builder.append(c);
      // Both parity branches read the same entry at index, and both prefer byteTable over
      // shortTable.
      for (int n = 1; n < length; n++)
      {
        int loopStep = stateA + 99;
        stateB = loopStep % 128;
        int nextIndex;
        short value;
        if (loopStep % 2 == 0)
        {
          byte[] bytes = byteTable;
          ((BridgeFunctions) null).superHashCode();
          if (bytes == null)
          {
            nextIndex = index - 1;
            value = (short) (shortTable[index] + offset);
          }
          else
          {
            nextIndex = index - 1;
            value = (byte) (byteTable[index] + offset);
          }
        }
        else if (byteTable == null)
        {
          nextIndex = index - 1;
          value = (short) (shortTable[index] + offset);
        }
        else
        {
          nextIndex = index - 1;
          value = (byte) (byteTable[index] + offset);
        }
        // Narrowing back to char makes the running value wrap at 16 bits.
        c += value ^ mask;
        index = nextIndex;
        builder.append(c);
      }
    }
    return builder.toString();
  }
  
  public static Object setKeyValue(Context2 context2, List<Object> args)
  {
    int step = stateB + 79;
    stateA = step % 128;
    // Argument 0 is the key String and argument 1 the JSONObject stored under it in context2. The
    // function returns null, so the script gets no value back.
    context2.putValue(getArg(args, 0, String.class), getArg(args, 1, JSONObject.class));
    step = stateA + 7;
    stateB = step % 128;
    return null;
  }
  
  public static String getKeyName()
  {
    int step = stateB + 73;
    stateA = step % 128;
    // The nested ternary is the sign of keyTimeout, so the mask is -119 minus -1, 0 or 1.
    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    String name = decryptString((byte) (-119 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1)),
            (short) (TextUtils.indexOf("", '0', 0) - 75), (android.os.Process.myTid() >> 22) - 101,
            -107453129 - TextUtils.indexOf("", '0', 0), AndroidCharacter.getMirror('0') + 1543357880).intern();
    step = stateB + 123;
    stateA = step % 128;
    if (step % 2 == 0) {
      return name;
    }
    int trapValue = 92 / 0;
    return name;
  }
  
  public static Activity getActivity(Context2 context2)
  {
    int step = stateB + 87;
    stateA = step % 128;
    boolean trap = step % 2 != 0;
    Activity activity = context2.getBridge().getActivity();
    if (trap) {
      int trapValue = ((Object[]) null).length;
    }
    step = stateA + 49;
    stateB = step % 128;
    return activity;
  }
  
  public static JSONObject getDeviceInfo()
  {
    int step = stateA + 91;
    stateB = step % 128;
    // Device info comes from the AppContext singleton, not from context2.
    JSONObject deviceInfo = AppContext.getInstance().getDeviceInfo();
    step = stateB + 67;
    stateA = step % 128;
    return deviceInfo;
  }
  
  public static JSONObject getJsonObject(Context2 context2)
  {
    int step = stateB + 3;
    stateA = step % 128;
    boolean trap = step % 2 != 0;
    JSONObject extras = context2.getBridge().getExtras();
    if (trap) {
      ((BridgeFunctions) null).superHashCode();
    }
    return extras;
  }
  
  public static Object getSubObject(Context2 context2)
  {
    int step = stateA + 67;
    stateB = step % 128;
    byte marker;
    if (step % 2 == 0) {
      marker = 84;
    } else {
      marker = 59;
    }
    Object params = context2.getParams();
    if (marker == 84) {
      int trapValue = 85 / 0;
    }
    return params;
  }
  
  public static Object getContext(Context2 context2)
  {
    int step = stateA + 61;
    stateB = step % 128;
    Context context = context2.getAndroidContext();
    step = stateA + 79;
    stateB = step % 128;
    return context;
  }
  
  public static long getLongValue(Context2 context2)
  {
    int step = stateA + 13;
    stateB = step % 128;
    boolean trap = step % 2 == 0;
    AdToolsBridge bridge = context2.getBridge();
    long timestamp = bridge.getTimestamp();
    if (trap) {
      ((BridgeFunctions) null).superHashCode();
    }
    return timestamp;
  }
  
  public final Object registerCallback(final Context2 context2, List<Object> args, final Scope2 scope)
  {
    int step = stateA + 77;
    stateB = step % 128;
    // Argument 0 names the function to look up. If no handler is found, nothing is registered and
    // null is still returned.
    final ActionHandler actionHandler = context2.lookupFunction(getArg(args, 0, String.class));
    if (actionHandler != null)
    {
      // The callback captures context2, scope and the handler. Each call invokes the handler with
      // [name, data] and casts the result's value to JSONObject, so any other value type throws
      // ClassCastException.
      context2.addCallback(new JsCallback()
      {
        @Override
        public final JSONObject call(String name, JSONObject data)
        {
          List<Object> callArgs = Arrays.asList(new Object[] { name, data });
          return (JSONObject) actionHandler.invoke(scope, context2, callArgs).getValue();
        }
      });
    }
    step = stateA + 9;
    stateB = step % 128;
    return null;
  }
  
  public final Object dispatchEvent(List<Object> args)
  {
    int step = stateA + 23;
    stateB = step % 128;
    String name = getArg(args, 0, String.class);
    // Argument 1 is read as the list of arguments forwarded to the connector.
    List<Object> eventArgs = getListArg(args, 1);
    ConnectorInitializer connector = SdkInitManager.getInstance().getConnector();
    // Before SdkInitManager has a connector, the event is dropped without error.
    if (connector != null)
    {
      int innerStep = stateB + 49;
      stateA = innerStep % 128;
      boolean trap = innerStep % 2 != 0;
      connector.execute(name, eventArgs);
      if (trap) {
        int trapValue = ((Object[]) null).length;
      }
    }
    step = stateA + 43;
    stateB = step % 128;
    return null;
  }
  
  private int superHashCode()
  {
    return super.hashCode();
  }
}
