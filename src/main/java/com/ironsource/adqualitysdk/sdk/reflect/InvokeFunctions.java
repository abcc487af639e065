/*
 * Provides invocation functions that unpack positional List<Object> arguments with the inherited
 * helpers and forward them to Context2's bridge or to a RequestFactory.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.widget.VideoView;

import java.util.List;

public final class InvokeFunctions extends BaseFunctions {

    /**
     * Expects a name list at position 0 and an Integer level at position 1. A null level throws
     * NullPointerException when it is unboxed to int.
     */
    public static RequestFactory.MethodInvoker createInvokerArgs(List<Object> args) {
        List names = getArg(args, 0, List.class);
        int level = getArg(args, 1, Integer.class);
        return new RequestFactory.MethodInvoker(names, level);
    }

    /**
     * Accepts either (class, rule[, default]) or (class, instance, rule[, default]). A FieldRule
     * at position 1 selects the first form. For example, [cls, obj, rule] sets instance to obj and
     * leaves default null. With fewer than two arguments, every value stays null.
     */
    public static Object invokeWithCallback(Context2 context, List<Object> args) throws Exception {
        Class targetClass = null;
        FieldRule rule = null;
        Object instance = null;
        Object defaultValue = null;
        if (args.size() > 1) {
            targetClass = getArg(args, 0, Class.class);
            if (args.get(1) instanceof FieldRule) {
                rule = getArg(args, 1, FieldRule.class);
                if (args.size() > 2) {
                    defaultValue = getArg(args, 2, Object.class);
                }
            } else if (args.size() > 2) {
                instance = getArg(args, 1, Object.class);
                rule = getArg(args, 2, FieldRule.class);
                if (args.size() > 3) {
                    defaultValue = getArg(args, 3, Object.class);
                }
            }
        }
        return context.getBridge().readFieldValue(targetClass, instance, rule, defaultValue);
    }

    public static Object resolveView(Context2 context, List<Object> args) {
        return context.getBridge().getMediaPlayer(getArg(args, 0, VideoView.class));
    }

    /**
     * Returns null when the RequestFactory at position 1 is null. Otherwise it wraps the target at
     * position 0 together with a request whose filter replays this call's scope, context and
     * arguments. The call arguments at position 2 are optional.
     */
    public final <T> FieldAccessor<T> invokeAsync(final Scope2 scope, final Context2 context, List<Object> args) {
        Object target = getArg(args, 0, Object.class);
        final RequestFactory invoker = getArg(args, 1, RequestFactory.class);
        final List<Object> callArgs = getListArg(args, 2);
        if (invoker != null) {
            RequestPolicy policy = invoker.createRequest(new InvokeFilter(invoker, scope, context, callArgs));
            return context.getBridge().createHolder(target, policy);
        }
        return null;
    }

    /**
     * Unwraps the holder's current value, or returns null when no invoker was given.
     */
    public final Object resolveValue(Scope2 scope, Context2 context, List<Object> args) {
        FieldAccessor accessor = invokeAsync(scope, context, args);
        return accessor != null ? accessor.getValue() : null;
    }
}
