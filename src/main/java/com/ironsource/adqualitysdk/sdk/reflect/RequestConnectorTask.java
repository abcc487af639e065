package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Handles one probe request. If AppContext reports the probe ready for the initializer's known
 * connector names, it connects using cached data. Otherwise it builds a JSON object for the probe
 * and caches it under the probe name. The work runs in execute, which may throw.
 */
final class RequestConnectorTask extends Task {

  private ConnectorInitializer initializer;
  private String probeName;
  private Context context;
  private String appKey;
  private List probes;

  RequestConnectorTask(
      ConnectorInitializer initializer,
      String probeName,
      Context context,
      String appKey,
      List probes) {
    this.initializer = initializer;
    this.probeName = probeName;
    this.context = context;
    this.appKey = appKey;
    this.probes = probes;
  }

  @Override
  public final void execute() throws Exception {
    AppContext instance = AppContext.getInstance();
    if (instance.isReady(probeName, ConnectorInitializer.getConnectorNames(initializer))) {
      ConnectorInitializer.connectCached(initializer, context, appKey, probeName, probes);
    } else {
      JSONObject json = new JSONObject();
      ConnectorInitializer.populateJson(initializer, probeName, json);
      // The object is filled before it is cached, so readers of the cache see complete content.
      ConnectorInitializer.getJsonCache(initializer).put(probeName, json);
    }
  }

}
