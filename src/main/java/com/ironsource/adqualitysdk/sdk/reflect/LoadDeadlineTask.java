/*
 * When run, posts a LoadResultTask built from this task to the main thread; that task can reach
 * the initializer through outer.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class LoadDeadlineTask extends Task {

  final ConnectorInitializer outer;

  LoadDeadlineTask(ConnectorInitializer outer){
    this.outer = outer;
  }

  public final void run() {
    TaskRunner.runOnMainThread(new LoadResultTask(this));
  }

}
