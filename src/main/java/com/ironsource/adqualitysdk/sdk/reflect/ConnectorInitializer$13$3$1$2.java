package com.ironsource.adqualitysdk.sdk.reflect;

final class ConnectorInitializer$13$3$1$2 extends Task {

  private ConnectorInitializer$13$3$1 owner;

  ConnectorInitializer$13$3$1$2(ConnectorInitializer$13$3$1 owner) {
    this.owner = owner;
  }

  public final void run() {
    TaskRunner.postToMain(owner.outer.outer.action);
  }
}
