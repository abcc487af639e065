package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Wraps one connector's release in a Task, so the release can be posted to a runner.
 */
final class ReleaseConnectorTask extends Task {

  private Connector connector;

  ReleaseConnectorTask(Connector connector) {
    this.connector = connector;
  }

  @Override
  public final void run() {
    connector.release();
  }
}
