package com.ironsource.adqualitysdk.sdk.reflect;

final class ConnectorRegistry$5 extends Task {

  private ConnectorRegistry registry;
  private String name;
  private ConnectorState.ConnectorEvent event;

  ConnectorRegistry$5(
      ConnectorRegistry registry, String name, ConnectorState.ConnectorEvent event) {
    this.registry = registry;
    this.name = name;
    this.event = event;
  }

  @Override
  public final void run() {
    ConnectorState connectorState = registry.connectors.get(name);
    if (connectorState != null) {
      connectorState.handleEvent(event);
    }
  }
}
