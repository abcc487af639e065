/*
 * Provides adapters that unpack positional arguments and forward them to string and JSON helpers
 * on Context2's bridge. List arguments are wrapped in a new JSONArray before the call. Arguments
 * are type-checked with getArg, so a wrong type throws ClassCastException and a null passes
 * through.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonFunctions extends BaseFunctions {

    /**
     * Key at position 0, list at position 1. The list is copied into a JSONArray before
     * formatArray receives it.
     */
    public static String evaluateString(Context2 context, List<Object> args) {
        String key = getArg(args, 0, String.class);
        JSONArray json = new JSONArray(getArg(args, 1, List.class));
        return context.getBridge().formatArray(key, json);
    }

    public static String executeString(Context2 context, List<Object> args) {
        String key = getArg(args, 0, String.class);
        JSONArray json = new JSONArray(getArg(args, 1, List.class));
        return context.getBridge().joinArray(key, json);
    }

    /**
     * Same argument layout as evaluateString. The boolean comes straight from the bridge's
     * containsValue.
     */
    public static boolean checkArray(Context2 context, List<Object> args) {
        String key = getArg(args, 0, String.class);
        JSONArray json = new JSONArray(getArg(args, 1, List.class));
        return context.getBridge().containsValue(key, json);
    }

    /**
     * Expects an instance, a name list and an Integer level. A null level throws
     * NullPointerException when it is unboxed to int.
     */
    public static List<String> listObjects(Context2 context, List<Object> args) {
        final Object instance = getArg(args, 0, Object.class);
        List names = getArg(args, 1, List.class);
        int level = getArg(args, 2, Integer.class);
        return context.getBridge().collectStrings(instance, names, level);
    }

    /**
     * Position 0 must already be a JSONObject. Only the list at position 1 is wrapped.
     */
    public static String evaluateJsonObject(Context2 context, List<Object> args) {
        JSONObject obj = getArg(args, 0, JSONObject.class);
        JSONArray json = new JSONArray(getArg(args, 1, List.class));
        return context.getBridge().formatJson(obj, json);
    }

    /**
     * A String at position 1 is treated as a path for findStrings. Any other value must be a List,
     * which is wrapped and passed to extractStrings.
     */
    public static List<String> listByArg(Context2 context, List<Object> args) {
        String key = getArg(args, 0, String.class);
        if (args.get(1) instanceof String) {
            String path = getArg(args, 1, String.class);
            return context.getBridge().findStrings(key, path);
        }
        JSONArray json = new JSONArray(getArg(args, 1, List.class));
        return context.getBridge().extractStrings(key, json);
    }

    /**
     * Checks the cases in order: a Class at position 0 reads a field by path. Otherwise position 1
     * decides: a List is wrapped, a JSONArray is used as it is, and anything else must be a String
     * path. For example, ["x", jsonArray] reaches the JSONArray branch, while [SomeClass, list]
     * still takes the Class branch.
     */
    public static String invokeMixed(Context2 context, List<Object> args) {
        if (args.get(0) instanceof Class) {
            Class cls = getArg(args, 0, Class.class);
            String path = getArg(args, 1, String.class);
            return context.getBridge().getFieldValue(cls, path);
        }
        final Object key = getArg(args, 0, Object.class);
        if (args.get(1) instanceof List) {
            JSONArray json = new JSONArray(getArg(args, 1, List.class));
            return context.getBridge().buildString(key, json);
        }
        if (args.get(1) instanceof JSONArray) {
            JSONArray json = getArg(args, 1, JSONArray.class);
            return context.getBridge().buildString(key, json);
        }
        String path = getArg(args, 1, String.class);
        return context.getBridge().readString(key, path);
    }

    /**
     * Both positions must be Strings or null. They go to concatValues in the same order.
     */
    public static String callPair(Context2 context, List<Object> args) {
        String key = getArg(args, 0, String.class);
        String path = getArg(args, 1, String.class);
        return context.getBridge().concatValues(key, path);
    }

    /**
     * Only position 0 is read, and any further arguments are ignored.
     */
    public static String callSingle(Context2 context, List<Object> args) {
        String key = getArg(args, 0, String.class);
        return context.getBridge().trimValue(key);
    }

    /**
     * Same layout as callPair, forwarded to splitStrings.
     */
    public static List<String> listPair(Context2 context, List<Object> args) {
        String key = getArg(args, 0, String.class);
        String path = getArg(args, 1, String.class);
        return context.getBridge().splitStrings(key, path);
    }

    /**
     * The int result comes unchanged from the bridge's compareStrings, with first and second in
     * argument order.
     */
    public static int matchPair(Context2 context, List<Object> args) {
        String first = getArg(args, 0, String.class);
        String second = getArg(args, 1, String.class);
        return context.getBridge().compareStrings(first, second);
    }
}
