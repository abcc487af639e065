package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * A script function: its name, the source it was declared in, its parameter names and its
 * body. A call binds the arguments to the parameters in a new scope under the caller's scope
 * and evaluates the body there.
 */
public class ActionHandler {

    private final String source;
    private final String name;
    private final JSONObject definition;
    private List<String> params;
    private Step body;

    public ActionHandler(String source, String name, JSONObject definition) {
        this.source = source;
        this.name = StringPool.intern(name);
        this.definition = definition;
    }

    public Result invoke(Scope2 scope, Context2 context, List<Object> args) {
        Scope2 local = new Scope2(new HashMap<String, Object>(), scope, true);
        local.reserveKeys(params);
        if (params != null) {
            // Extra arguments are dropped, and parameters past the last argument get no value
            // bound here.
            for (int i = 0; i < params.size() && i < args.size(); i++) {
                local.put(params.get(i), args.get(i));
            }
        }
        // The body runs in the new local scope, so parameter bindings never reach the caller's
        // scope.
        return body.evaluate(local, context);
    }

    public String getName() {
        return name;
    }
}
