/*
 * Builds an ActionHandler for each keyed JSON object, tagging every handler with the source name
 * given at construction.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

final class HandlerConfigReader implements JsonUtils.ObjectValueReader {

    private String sourceName;

	HandlerConfigReader(String name) {
    	sourceName = name;
    }

    @Override
    public final Object read(JSONObject obj, String key) {
        // The map key goes in as the second constructor argument.
        return new ActionHandler(sourceName, key,  obj.optJSONObject(key));
    }
}
