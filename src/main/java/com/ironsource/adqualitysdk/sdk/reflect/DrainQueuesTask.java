package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Moves work to the background: when run, it posts a DrainBackgroundTask that carries this task's
 * initializer and action.
 */
final class DrainQueuesTask extends Task {

  final ConnectorInitializer initializer;
  final Runnable action;

  DrainQueuesTask(ConnectorInitializer initializer, Runnable action) {
    this.initializer = initializer;
    this.action = action;
  }

  public final void run() {
    TaskRunner.postToBackground(new DrainBackgroundTask(this));
  }

}
