/*
 * Ends the drain chain by posting the action, reached as owner.outer.outer.action, through
 * TaskRunner.postToMain.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class DrainHandlerTask extends Task {

  private DrainMainTask owner;

  DrainHandlerTask(DrainMainTask owner) {
    this.owner = owner;
  }

  public final void run() {
    TaskRunner.postToMain(owner.outer.outer.action);
  }
}
