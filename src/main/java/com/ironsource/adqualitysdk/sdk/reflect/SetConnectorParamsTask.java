package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Stores CallParams on the named ConnectorState when the task runs; if no state is registered
 * under that name, nothing happens.
 */
final class SetConnectorParamsTask extends Task {

  private ConnectorRegistry registry;
  private String name;
  private CallParams params;
  private boolean flag;

  SetConnectorParamsTask(ConnectorRegistry registry, String name, CallParams params, boolean value) {
    this.registry = registry;
    this.name = name;
    this.params = params;
    this.flag = value;
  }

  @Override
  public final void run() {
    ConnectorState connectorState = registry.connectors.get(name);
    if (connectorState != null) {
      connectorState.setParams(params);
    }
  }
}
