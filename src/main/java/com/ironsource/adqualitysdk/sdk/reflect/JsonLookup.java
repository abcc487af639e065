/*
 * Resolves a key expression and a container expression, then reads one element chosen by the
 * container's runtime type: a JSONObject by String key, a JSONArray or List by integer index, a
 * Map by the key object, or a Java object array by index. An unsupported container type, or any
 * exception inside the lookup, is logged under the context's name with this node's text and yields
 * a Result wrapping null, so callers see a missing value instead of an error.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Expression node that looks up a key or index in a JSON object, JSON array, map, list or array.
 */
public final class JsonLookup extends LookupExpression {

    private static long xorKey = 5152837344242245640L;

    private static int flowState;

    private static int flowStep = 1;

    private static char[] cipherData = {};

    /**
     * Creates a JSON lookup node.
     *
     * @param container lookup container expression
     * @param key lookup key expression
     * @param config reflection configuration
     */
    public JsonLookup(ExprNode container, ExprNode key, Config config) {
        super(container, key, config);
    }

    /**
     * Builds length chars, each being cipherData[offset + index] XORed with index times xorKey and
     * with key, keeping the low 16 bits.
     */
    private static String decode(int offset, char key, int length) {
        int step = flowState + 91;
        flowStep = step % 128;
        int index;
        char[] chars;
        if (step % 2 == 0) {
            chars = new char[length];
            index = 1;
        } else {
            chars = new char[length];
            index = 0;
        }
        while (index < length) {
            int next = flowStep + 121;
            flowState = next % 128;
            int parity = next % 2;
            chars[index] = (char) (cipherData[offset + index] ^ index * xorKey ^ key);
            index++;
        }
        return new String(chars);
    }

    /**
     * Evaluates key/container lookup and delegates by container type.
     *
     * @param scope data bindings
     * @param context context
     * @return lookup result
     */
    @Override
    public final Result evaluate(Scope2 scope, Context2 context) {
        int step = flowState + 83;
        flowStep = step % 128;
        // The key is resolved before the try block, so a failure while resolving it propagates to
        // the caller instead of becoming a logged null result.
        Result key = getKey().resolve(scope, context);
        Result element;
        try {
            Object container = getLeft().resolve(scope, context).getValue();
            if (step % 2 == 0) {
                // Always throws; handled by the catch below
                int length = ((Object[]) null).length;
            }
            if (container instanceof JSONObject) {
                // A key that is not a String fails this cast and lands in the catch below; a key
                // the object lacks gives a null value through opt.
                Result value = new Result(((JSONObject) container).opt((String) key.getValue()));
                int next = flowState + 29;
                flowStep = next % 128;
                int parity = next % 2;
                return value;
            }
            if (container instanceof JSONArray) {
                // The key is truncated to an int, so a key of 2.7 reads index 2; opt returns null
                // instead of throwing when the index is out of range.
                return new Result(((JSONArray) container).opt(key.asNumber().intValue()));
            }
            if (container instanceof Map) {
                return new Result(((Map) container).get(key.getValue()));
            }
            if (container instanceof List) {
                // Unlike the JSONArray branch, an out-of-range index throws here and the catch
                // turns it into a logged null result.
                return new Result(((List) container).get(key.asNumber().intValue()));
            }
            // A null container also reaches this test and throws on getClass, which the catch
            // handles.
            if (!container.getClass().isArray()) {
                AdLog.logError(context.getName(), new StringBuilder(decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (40584 - TextUtils.indexOf("", "")), (TextUtils.indexOf("", '0', 0) + 43)).intern()).append(this).append(describe()).append(decode((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 42, (char) ((android.os.Process.myTid() >> 22) + 26334), 41 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()).append(container).toString(), null);
                return new Result(null);
            }
            // Primitive arrays such as int[] pass the isArray test but fail this cast, so they
            // also end in the catch with a null result.
            element = new Result(((Object[]) container)[key.asNumber().intValue()]);
        } catch (Exception e) {
            AdLog.logError(context.getName(), new StringBuilder(decode(TextUtils.indexOf("", '0') + 1, (char) (40584 - (ViewConfiguration.getTapTimeout() >> 16)), (ViewConfiguration.getEdgeSlop() >> 16) + 42).intern()).append(this).append(describe()).toString(), e);
            return new Result(null);
        }
        int next = flowStep + 71;
        flowState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return element;
    }
}
