package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;

/**
 * Deferred connector launch: when run, it builds CallParams from the context, key and adapter,
 * then calls ConnectorInitializer.launchConnector with the flag true.
 */
final class LaunchConnectorTask extends Task {

  private ConnectorInitializer initializer;
  private Context context;
  private String key;
  private AdAdapter adapter;
  private String packageName;
  private String appName;
  private SdkProbe probe;

  LaunchConnectorTask(
      ConnectorInitializer initializer,
      Context context,
      String key,
      AdAdapter adapter,
      String packageName,
      String appName,
      SdkProbe probe) {
    this.initializer = initializer;
    this.context = context;
    this.key = key;
    this.adapter = adapter;
    this.packageName = packageName;
    this.appName = appName;
    this.probe = probe;
  }

  @Override
  public final void run() {
    // The params are built when the task runs, not when it is created.
    CallParams cp = ConnectorInitializer.buildCallParams(initializer, context, key, adapter);
    ConnectorInitializer.launchConnector(initializer, context, packageName, appName, probe, cp, true, adapter);
  }

}
