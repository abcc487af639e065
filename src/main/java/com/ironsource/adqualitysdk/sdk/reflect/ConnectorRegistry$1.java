package com.ironsource.adqualitysdk.sdk.reflect;

final class ConnectorRegistry$1 extends Task {

  private ConnectorRegistry registry;

  ConnectorRegistry$1(ConnectorRegistry registry) {
    this.registry = registry;
  }

  @Override
  public final void run() {
    registry.connectors.clear();
    registry.connectors = null;
  }
}
