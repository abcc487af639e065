package com.ironsource.adqualitysdk.sdk.reflect;

import android.widget.VideoView;

import java.util.List;

public final class InvokeFunctions extends BaseFunctions {

    public static RequestFactory.MethodInvoker createInvokerArgs(List<Object> args) {
        List source = getArg(args, 0, List.class);
        int send = getArg(args, 1, Integer.class);
        return new RequestFactory.MethodInvoker(source, send);
    }

    public static Object invokeWithCallback(Context2 context, List<Object> args) throws Exception {
        Class obj = null;
        FieldRule handler = null;
        Object payload = null;
        Object secondArg = null;
        if (args.size() > 1) {
            obj = getArg(args, 0, Class.class);
            if (args.get(1) instanceof FieldRule) {
                handler = getArg(args, 1, FieldRule.class);
                if (args.size() > 2) {
                    secondArg = getArg(args, 2, Object.class);
                }
            } else if (args.size() > 2) {
                payload = getArg(args, 1, Object.class);
                handler = getArg(args, 2, FieldRule.class);
                if (args.size() > 3) {
                    secondArg = getArg(args, 3, Object.class);
                }
            }
        }
        return context.getBridge().readFieldValue(obj, payload, handler, secondArg);
    }

    public static Object resolveView(Context2 context, List<Object> args) {
        return context.getBridge().getMediaPlayer(getArg(args, 0, VideoView.class));
    }

    public final <T> FieldAccessor<T> invokeAsync(final Scope2 scope, final Context2 context, List<Object> args) {
        Object param = getArg(args, 0, Object.class);
        final RequestFactory invoker = getArg(args, 1, RequestFactory.class);
        final List<Object> callArgs = getListArg(args, 2);
        if (invoker != null) {
            RequestPolicy filter = invoker.createRequest(new InvokeFilter(invoker, scope, context, callArgs));
            return context.getBridge().createHolder(param, filter);
        }
        return null;
    }

    public final Object resolveValue(Scope2 scope, Context2 context, List<Object> args) {
        FieldAccessor session = invokeAsync(scope, context, args);
        return session != null ? session.getValue() : null;
    }
}
