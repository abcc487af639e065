/*
 * Exposes JSON operations to scripts as static functions. Each one reads typed arguments by
 * position with getArg and delegates to the context's bridge, except getJsonSnapshot, which
 * returns the context's snapshot.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

import org.json.JSONObject;

public final class JsonBridge extends BaseFunctions {
    public static JSONObject loadJson(Context2 sc, List<Object> objs) {
        // The Boolean at index 1 is optional and defaults to true when only one argument is given.
        return sc.getBridge().copyJsonWithFlag(getArg(objs, 0, JSONObject.class), objs.size() > 1 ? getArg(objs, 1, Boolean.class).booleanValue() : true);
    }

    public static JSONObject getJsonSnapshot(Context2 sc) {
        return sc.getSnapshot();
    }

    public static JSONObject getJsonValue(Context2 sc, List<Object> objs) {
        return sc.getBridge().copyJson(getArg(objs, 0, JSONObject.class));
    }

    public static boolean isJsonValid(Context2 sc, List<Object> objs) {
        // Returns the bridge's isEmptyJson result for the object at index 0.
        return sc.getBridge().isEmptyJson(getArg(objs, 0, JSONObject.class));
    }

    public static JSONObject saveJson(Context2 sc, List<Object> objs) {
        // Passes the JSONObjects at index 0 and 1, plus a flag at index 2 that defaults to true,
        // and returns null to the script.
        sc.getBridge().mergeJsonWithFlag(getArg(objs, 0, JSONObject.class), getArg(objs, 1, JSONObject.class), objs.size() > 2 ? getArg(objs, 2, Boolean.class).booleanValue() : true);
        return null;
    }
}
