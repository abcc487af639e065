/*
 * Hands the chain to the bridge handler of the initializer held by outer.outer, posting a
 * DrainHandlerTask there.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class DrainMainTask extends Task {

  final DrainBackgroundTask outer;

  DrainMainTask(DrainBackgroundTask outer) {
    this.outer = outer;
  }

  public final void run() {
    ConnectorInitializer.bridgeOf(outer.outer.initializer)
        .getHandler()
        .post(new DrainHandlerTask(this));
  }

}
