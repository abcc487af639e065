/*
 * Posts a DrainMainTask through TaskRunner.postToMain, passing itself so the chain can reach
 * outer's action.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class DrainBackgroundTask extends Task {

  final DrainQueuesTask outer;

  DrainBackgroundTask(DrainQueuesTask outer) {
    this.outer = outer;
  }

  public final void run() {
    TaskRunner.postToMain(new DrainMainTask(this));
  }
}
