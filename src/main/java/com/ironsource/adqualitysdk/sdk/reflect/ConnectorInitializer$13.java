package com.ironsource.adqualitysdk.sdk.reflect;

final class ConnectorInitializer$13 extends Task {

  final ConnectorInitializer initializer;
  final Runnable action;

  ConnectorInitializer$13(ConnectorInitializer initializer, Runnable action) {
    this.initializer = initializer;
    this.action = action;
  }

  public final void run() {
    TaskRunner.postToBackground(new ConnectorInitializer$13$3(this));
  }

}
