package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;

/**
 * StringCallback that launches a connector once a key is delivered. The received key, not a stored
 * one, goes into buildCallParams. launchConnector is then called with the flag false, where
 * LaunchConnectorTask passes true.
 */
final class LaunchOnKeyCallback implements StringCallback {

  private ConnectorInitializer initializer;
  private Context context;
  private AdAdapter adapter;
  private String packageName;
  private String appName;
  private SdkProbe probe;

  LaunchOnKeyCallback(
      ConnectorInitializer initializer,
      Context context,
      AdAdapter adapter,
      String packageName,
      String appName,
      SdkProbe probe) {
    this.initializer = initializer;
    this.context = context;
    this.adapter = adapter;
    this.packageName = packageName;
    this.appName = appName;
    this.probe = probe;
  }

  @Override
  public final void onResult(String key) {
    CallParams cp = ConnectorInitializer.buildCallParams(initializer, context, key, adapter);
    ConnectorInitializer.launchConnector(initializer, context, packageName, appName, probe, cp, false, adapter);
  }
}
