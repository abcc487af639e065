/*
 * Forwards method-lookup requests to Context2's bridge. The runtime type of position 0 selects the
 * overload: a Class is searched as a class, and any other value as an instance.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.lang.reflect.Method;
import java.util.List;

public final class ReflectionFunctions extends BaseFunctions {

    public static MethodRule.Builder getReflectSpec(Context2 context) {
        return context.getBridge().getMethodSpec();
    }

    /**
     * The MethodRule at position 1 is read before branching, so a wrong type there throws
     * ClassCastException whichever form position 0 has.
     */
    public static List<Method> findMethods(Context2 context, List<Object> args) {
        MethodRule target = getArg(args, 1, MethodRule.class);
        if (args.get(0) instanceof Class) {
            Class cls = getArg(args, 0, Class.class);
            return context.getBridge().getMethodsOf(cls, target);
        }
        Object obj = getArg(args, 0, Object.class);
        return context.getBridge().getMethods(obj, target);
    }

    /**
     * Same dispatch as findMethods but returns a single Method. A Class value at position 0 is
     * never treated as an instance to search.
     */
    public static Method findMethod(Context2 context, List<Object> args) {
        MethodRule target = getArg(args, 1, MethodRule.class);
        if (args.get(0) instanceof Class) {
            Class cls = getArg(args, 0, Class.class);
            return context.getBridge().findMethod(cls, target);
        }
        Object obj = getArg(args, 0, Object.class);
        return context.getBridge().findMethodOn(obj, target);
    }
}
