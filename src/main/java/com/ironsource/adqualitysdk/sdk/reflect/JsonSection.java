package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

/**
 * One JSON object section of a config, as {@link JsonSectionFactory} reads it by key.
 */
final class JsonSection {
    private final JSONObject json;

    JsonSection(JSONObject json) {
        this.json = json;
    }
}
