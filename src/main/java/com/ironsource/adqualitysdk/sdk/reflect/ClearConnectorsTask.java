package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Empties the registry's connector map and then sets the field to null.
 */
final class ClearConnectorsTask extends Task {

  private ConnectorRegistry registry;

  ClearConnectorsTask(ConnectorRegistry registry) {
    this.registry = registry;
  }

  @Override
  public final void run() {
    registry.connectors.clear();
    registry.connectors = null;
  }
}
