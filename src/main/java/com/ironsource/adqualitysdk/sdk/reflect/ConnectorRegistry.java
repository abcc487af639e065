package com.ironsource.adqualitysdk.sdk.reflect;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds per-connector state keyed by name; tasks in this package read and write the connectors map
 * directly.
 */
public final class ConnectorRegistry {

  Map<String, ConnectorState> connectors = new HashMap();

  public ConnectorRegistry() {
    new Handler(Looper.getMainLooper());
  }

  public final synchronized boolean isIdle() {
    // Walks a snapshot of the values, so changes to the map cannot disturb the loop.
    Iterator<ConnectorState> iterator =
        new ArrayList<ConnectorState>(connectors.values()).iterator();
    while (iterator.hasNext()) {
      ConnectorState it = iterator.next();
      if (it.isBusy()) return false;
    }
    // Also true when the map is empty.
    return true;
  }

  final void addConnector(String connectorName) {
    // A repeated name replaces the earlier state with a fresh one.
    connectors.put(connectorName, new ConnectorState(connectorName));
  }

  final String getConnectorName(String name) {
    ConnectorState connectorState = connectors.get(name);
    return connectorState.getName();
  }
}
