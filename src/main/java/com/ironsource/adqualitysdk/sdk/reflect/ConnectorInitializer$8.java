package com.ironsource.adqualitysdk.sdk.reflect;

final class ConnectorInitializer$8 extends Task {

  private Runnable action;

  ConnectorInitializer$8(Runnable action) {
    this.action = action;
  }

  @Override
  public final void run() {
    action.run();
  }
}
