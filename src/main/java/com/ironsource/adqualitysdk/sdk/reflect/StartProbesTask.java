package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Starts probes after a config update. run pushes the AppContext config into the initializer,
 * starts every probe name from ProbeRegistry with the given action, and then registers a
 * TaskCallback on AppContext. When that callback executes, it pushes the config again, logs a
 * decoded message and calls onLoadComplete. Load completion is therefore signalled from the
 * callback, not from run.
 */
final class StartProbesTask extends Task {

  final ConnectorInitializer outer;
  private Context context;
  private Runnable action;

  StartProbesTask(ConnectorInitializer outer, Context context, Runnable action) {
    this.outer = outer;
    this.context = context;
    this.action = action;
  }

  @Override
  public final void run() {
    // The config is pushed first, so startProbes runs after the initializer holds the current
    // AppContext config.
    ConnectorInitializer.updateConfig(outer, AppContext.getInstance().getConfig());
    ConnectorInitializer.startProbes(outer, context, ProbeRegistry.getProbeNames(), action);

    AppContext.getInstance().addCallback(new TaskCallback() {
      private static int flowState;
      private static int flowSeed = 1;
      private static char firstKey = '\ud3a8';
      private static char thirdKey = '\ud1b2';
      private static char fourthKey = '\u3e51';
      private static char secondKey = '\ua183';

      // Decodes an encoded string literal two chars at a time
      private static String decrypt(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char[] result = new char[chars.length];
        char[] pair = new char[2];
        int index = 0;
        // Consumes input in pairs of chars; Xtea deciphers each pair with the four static key
        // chars.
        while (index < chars.length) {
          int counter = flowSeed + 9;
          flowState = counter % 128;
          int parity = counter % 2;
          pair[0] = chars[index];
          int next = index + 1;
          pair[1] = chars[next];
          Xtea.decrypt(pair, firstKey, secondKey, thirdKey, fourthKey);
          result[index] = pair[0];
          result[next] = pair[1];
          index += 2;
          int afterCounter = flowSeed + 35;
          flowState = afterCounter % 128;
          int afterParity = afterCounter % 2;
        }
        // The result is cut to the requested length.
        return new String(result, 0, length);
      }

      @Override
      public final void execute() {
        int counter = flowSeed + 109;
        flowState = counter % 128;
        int parity = counter % 2;
        // Reads the config again at callback time, when it may differ from the one read in run.
        ConnectorInitializer.updateConfig(outer, AppContext.getInstance().getConfig());
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // A child packed position sets the top bit, so packedPosition is negative and the length
        // passed is 16.
        String tag = decrypt("",
            15 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern();
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive global action key timeout gives length 32; zero gives 31.
        Logger.log(tag, decrypt("",
            (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 31).intern());
        // Called last, after the config refresh and the log line.
        ConnectorInitializer.onLoadComplete(outer);
        int afterCounter = flowSeed + 117;
        flowState = afterCounter % 128;
        int afterParity = afterCounter % 2;
      }
    });
  }

}
