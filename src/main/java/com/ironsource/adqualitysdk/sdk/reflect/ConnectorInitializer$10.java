package com.ironsource.adqualitysdk.sdk.reflect;

final class ConnectorInitializer$10 extends Task {

  final ConnectorInitializer outer;

  ConnectorInitializer$10(ConnectorInitializer outer){
    this.outer = outer;
  }

  public final void run() {
    TaskRunner.runOnMainThread(new ConnectorInitializer$10$2(this));
  }

}
