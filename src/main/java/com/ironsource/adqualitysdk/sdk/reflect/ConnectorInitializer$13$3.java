package com.ironsource.adqualitysdk.sdk.reflect;

final class ConnectorInitializer$13$3 extends Task {

  final ConnectorInitializer$13 outer;

  ConnectorInitializer$13$3(ConnectorInitializer$13 outer) {
    this.outer = outer;
  }

  public final void run() {
    TaskRunner.postToMain(new ConnectorInitializer$13$3$1(this));
  }
}
