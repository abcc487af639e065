package com.ironsource.adqualitysdk.sdk.reflect;

final class ConnectorInitializer$13$3$1 extends Task {

  final ConnectorInitializer$13$3 outer;

  ConnectorInitializer$13$3$1(ConnectorInitializer$13$3 outer) {
    this.outer = outer;
  }

  public final void run() {
    ConnectorInitializer.getTaskHandler(outer.outer.initializer)
        .getHandler()
        .post(new ConnectorInitializer$13$3$1$2(this));
  }

}
