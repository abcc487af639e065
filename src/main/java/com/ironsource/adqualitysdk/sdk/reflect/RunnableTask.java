package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Adapts a plain Runnable to Task by calling it from run.
 */
final class RunnableTask extends Task {

  private Runnable action;

  RunnableTask(Runnable action) {
    this.action = action;
  }

  @Override
  public final void run() {
    action.run();
  }
}
