package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Sets a ConnectorStatus, such as FAILED from InitConnectorTask, on the named ConnectorState; an
 * unregistered name is skipped without error.
 */
final class SetConnectorStatusTask extends Task {

  private ConnectorRegistry registry;
  private String name;
  private ConnectorState.ConnectorStatus status;

  SetConnectorStatusTask(
      ConnectorRegistry registry, String name, ConnectorState.ConnectorStatus status) {
    this.registry = registry;
    this.name = name;
    this.status = status;
  }

  @Override
  public final void run() {
    ConnectorState connectorState = registry.connectors.get(name);
    if (connectorState != null) {
      connectorState.setStatus(status);
    }
  }
}
