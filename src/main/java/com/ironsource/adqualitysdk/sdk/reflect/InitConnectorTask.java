package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * Initializes one connector. It logs the app key and calls ConnectorInitializer.initConnector. On
 * any Throwable it posts a FAILED status to the main thread, stores the stack trace under the
 * package name in the initializer's error map, and reports the error. The static key fields feed
 * the private decoder that builds the log and report texts. The flow counters change as a side
 * effect of decoding and of a successful run.
 */
final class InitConnectorTask extends Task {

  private static int flowState;
  private static long keyLong;
  private static int keyInt;
  private static int flowSeed = 1;
  private static char keyChar = '\u0dbd';

  private ConnectorInitializer initializer;
  private String appKey;
  private Context context;
  private String packageName;
  /**
   * Passed unchanged to initConnector.
   */
  private List probes;

  InitConnectorTask(
      ConnectorInitializer initializer,
      String appKey,
      Context context,
      String packageName,
      List probes) {
    this.initializer = initializer;
    this.appKey = appKey;
    this.context = context;
    this.packageName = packageName;
    this.probes = probes;
  }

  // Decodes an encoded string literal
  private static String decrypt(int offset, char seed, String key, String state, String encoded) {
    Object stateSource = state;
    Object keySource = key;
    char[] chars = encoded != null ? encoded.toCharArray() : null;
    int index = 0;
    if (state != null) {
      int counter = flowSeed + 37;
      flowState = counter % 128;
      stateSource = state.toCharArray();
      if (counter % 2 != 0) {
        int quotient = 46 / 0;
      }
    }
    if (key != null) {
      int counter = flowSeed + 69;
      flowState = counter % 128;
      keySource = key.toCharArray();
      if (counter % 2 != 0) {
        int length = ((Object[]) null).length;
      }
    }
    // The decoder works on clones, so the source arrays stay unchanged; the seed is XORed into the
    // first key char and the offset is added to the third state char.
    char[] keyChars = ((char[]) keySource).clone();
    char[] stateChars = ((char[]) stateSource).clone();
    keyChars[0] = (char) (seed ^ keyChars[0]);
    stateChars[2] += (char) offset;
    int length = chars.length;
    char[] result = new char[length];
    for (; index < length; index++) {
      // mix updates the key array before each char is produced. The output XORs the input char
      // with key slot (index + 3) % 4 and the three static keys; for example, index 0 reads
      // keyChars[3] and index 1 reads keyChars[0].
      CharArrayMixer.mix(keyChars, stateChars, index);
      result[index] = (char) (int) (chars[index] ^ keyChars[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
    }
    return new String(result);
  }

  @Override
  public final void run() {
    // The log message is a decoded prefix with the app key appended; String.valueOf turns a null
    // key into the text "null".
    Logger.log(
        decrypt(android.os.Process.myPid() >> 22,
            (char) (43647 - (ViewConfiguration.getTouchSlop() >> 8)), "", "\0\0\0\0", "").intern(),
        decrypt((ViewConfiguration.getLongPressTimeout() >> 16) - 385858889,
            (char) (ViewConfiguration.getTapTimeout() >> 16), "", "\0\0\0\0", "").intern()
            .concat(String.valueOf(appKey)));
    // Throwable is caught, not just Exception, so Errors from initialization are handled here too.
    try {
      ConnectorInitializer.initConnector(initializer, context, packageName, appKey, probes);
    } catch (Throwable e) {
      // Posted to the main thread, so the status changes there rather than on the current thread.
      TaskRunner.runOnMainThread(
          new SetConnectorStatusTask(
              ConnectorInitializer.getConnectorRegistry(initializer),
              appKey,
              ConnectorState.ConnectorStatus.FAILED));
      // Records the stack trace text under the package name.
      ConnectorInitializer.getErrorMap(initializer)
          .put(packageName, ErrorReporter.stackTraceOf(e).toString());
      float scrollFriction = ViewConfiguration.getScrollFriction();
      ErrorReporter.report(
          decrypt(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
              (char) (43647 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "", "\0\0\0\0", "").intern(),
          decrypt(android.os.Process.getGidForName("") + 948173655,
              (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), "", "\0\0\0\0", "").intern()
              .concat(String.valueOf(appKey)),
          e,
          true,
          true,
          true);
      // Returns early, so the counter update below happens only after a successful init.
      return;
    }
    int counter = flowState + 123;
    // Worked example: flowState 10 gives counter 133, so flowSeed becomes 5.
    flowSeed = counter % 128;
    int parity = counter % 2;
  }
}
