package com.ironsource.adqualitysdk.sdk.reflect;

final class ConnectorInitializer$2 extends Task {

  private Connector connector;

  ConnectorInitializer$2(Connector connector) {
    this.connector = connector;
  }

  @Override
  public final void run() {
    connector.release();
  }
}
