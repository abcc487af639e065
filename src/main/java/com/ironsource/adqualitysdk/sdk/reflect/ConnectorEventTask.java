package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Task that forwards one ConnectorEvent to the ConnectorState registered under a name.
 */
final class ConnectorEventTask extends Task {

  private ConnectorRegistry registry;
  private String name;
  private ConnectorState.ConnectorEvent event;

  ConnectorEventTask(
      ConnectorRegistry registry, String name, ConnectorState.ConnectorEvent event) {
    this.registry = registry;
    this.name = name;
    this.event = event;
  }

  @Override
  public final void run() {
    ConnectorState connectorState = registry.connectors.get(name);
    // If no state is registered under the name, the event is dropped without error.
    if (connectorState != null) {
      connectorState.handleEvent(event);
    }
  }
}
