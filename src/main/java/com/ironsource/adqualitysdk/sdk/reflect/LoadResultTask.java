package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

/**
 * Reports how connector loading turned out to the owner's callback, reaching the initializer
 * through owner.outer. If any connector in the registry is still busy, it signals
 * adQualitySdkInitFailed with CONNECTOR_LOAD_TIMEOUT and a decoded message. Otherwise it signals
 * adQualitySdkInitSuccess.
 */
final class LoadResultTask extends Task {

  private static int flowState;
  private static int flowSeed = 1;
  private static long xorKey = 6245564267573478785L;

  private LoadDeadlineTask owner;

  LoadResultTask(LoadDeadlineTask owner){
    this.owner = owner;
  }

  // Decodes an encoded string literal
  private static String decrypt(String encoded, int step) {
    Object source = encoded;
    int counter = flowSeed + 111;
    flowState = counter % 128;
    int parity = counter % 2;
    int index = 0;
    if (encoded != null) {
      source = encoded.toCharArray();
      int nextCounter = flowSeed + 107;
      flowState = nextCounter % 128;
      int nextParity = nextCounter % 2;
    }
    char[] chars = (char[]) source;
    char[] result = new char[chars.length];
    for (; index < chars.length; index++) {
      // Each char is XORed with index * step and the low 16 bits of xorKey; with step 3257, index
      // 2 XORs with 6514.
      result[index] = (char) (int) (chars[index] ^ index * step ^ xorKey);
    }
    return new String(result);
  }

  public final void run() {
    // isIdle is false when at least one connector still reports busy.
    if (!ConnectorInitializer.getConnectorRegistry(owner.outer).isIdle()) {
      owner.outer.getCallback().adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT,
          decrypt("", 3257 - Color.alpha(0)).intern());
    } else {
      int counter = flowSeed + 89;
      flowState = counter % 128;
      owner.outer.getCallback().adQualitySdkInitSuccess();
      // flowSeed never changes here, so the odd branches below never run
      if (counter % 2 != 0) {
        int length = ((Object[]) null).length;
      }
      int nextCounter = flowSeed + 43;
      flowState = nextCounter % 128;
      if (nextCounter % 2 != 0) {
        int quotient = 88 / 0;
      }
    }
  }

}
