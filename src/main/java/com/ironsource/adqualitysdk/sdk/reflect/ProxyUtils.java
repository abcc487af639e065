/*
 * Wraps an object in a dynamic proxy that also implements the Source marker interface, so proxies
 * made here can later be recognized with isProxyOfMarker. Each call on the proxy goes to
 * ProxyInvocationHandler. The handler first notifies the MethodCallback, reporting but swallowing
 * anything it throws, and then forwards the call to the wrapped target. Calls whose method name
 * matches one fixed name skip both steps. For those calls the handler returns the target when the
 * name matches a second, separately compared name, and null otherwise.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Utility class for creating ad-quality markable dynamic proxies.
 */
public final class ProxyUtils {

    /**
     * Both checks must hold. A proxy class without Source gives false, and so does an ordinary
     * class implementing Source. A null argument throws NullPointerException from getClass.
     */
    public static boolean isProxyOfMarker(Object proxy) {
        return Proxy.isProxyClass(proxy.getClass()) && proxy instanceof Source;
    }

    /**
     * Receives each proxied call before it reaches the target; any exception it throws is reported
     * and not passed on to the caller.
     */
    public interface MethodCallback {
        void onCall(Object proxy, Method method, Object[] args);
    }

    /**
     * Creates a dynamic proxy implementing the given interface and {@link Source}.
     *
     * @param clazz    an interface the proxy implements.
     * @param entity   the object calls are forwarded to.
     * @param callback notified before each forwarded call.
     * @return created dynamic proxy.
     */
    public static Object createProxy(Class<?> clazz, Object entity, MethodCallback callback) {

        // The calling thread's context class loader defines the proxy class. clazz must therefore
        // be an interface visible from that loader, or newProxyInstance throws
        // IllegalArgumentException.
        return Proxy.newProxyInstance(
                Thread.currentThread().getContextClassLoader(),
                new Class[]{clazz, Source.class},
                new ProxyInvocationHandler(entity, callback)
        );
    }

    static final class ProxyInvocationHandler implements InvocationHandler {

        private Object target;
        private MethodCallback callback;

        ProxyInvocationHandler(final Object target, MethodCallback callback) {
            this.target = target;
            this.callback = callback;
        }

        private static char k0 = 0x3e59;
        private static char k1 = 0xef22;
        private static char k2 = 0xa75a;
        private static char k3 = 0x86cb;

        /**
         * Decrypts the text two chars at a time with Xtea under the four static keys, then keeps
         * only the first clen chars. The loop reads pairs, so the text length must be even.
         */
        private static String decode(final String txt, int clen) {
            char[] chars = null;
            {
                if (txt != null) {
                    chars = txt.toCharArray();
                }
            }
            char[] result = new char[chars.length];
            char[] buf = new char[2];
            for (int i = 0; i < chars.length; i+=2) {
                buf[0] = chars[i];
                buf[1] = chars[i+1];
                Xtea.decrypt(buf, k3, k1, k2, k0);
                result[i] = buf[0];
                result[i+1] = buf[1];
            }
            return new String(result, 0, clen);
        }

        /**
         * True only when the method name equals one decoded constant; such calls bypass both the
         * callback and the target.
         */
        private static boolean isIgnoredMethod(final Method method) {
            boolean isIgnored = false;
            if (method.getName().equals(decode("", TextUtils.lastIndexOf("", '0', 0, 0) + 21).intern())) {
                isIgnored = true;
            }
            return isIgnored;
        }

        @Override
        public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {

            // The callback runs before forwarding, so it sees the arguments before the target acts
            // on them. A callback failure is reported through ErrorReporter, and the call still
            // reaches the target.
            if (!isIgnoredMethod(method)) {
                try {

                    callback.onCall(proxy, method, args);
                } catch (Throwable e) {
                    ErrorReporter.report(decode("", 10 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(),
                            new StringBuilder().append(decode("", Color.alpha(0) + 23).intern()).append(target.toString())
                                    .append(decode("", 8 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern()).append(method.getName()).toString(),
                            e, true);
                }

                try {
                    // Reflection wraps the target's exceptions in InvocationTargetException;
                    // throwing the cause gives the proxy's caller the exception the target itself
                    // threw.
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            // Reached only for ignored methods. A matching name hands back the wrapped target
            // itself. Any error here is reported, and the call ends with null.
            try {
                if (method != null) {
                    if (method.getName().equals(decode("", 20 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        return target;
                    }
                }
            } catch (Throwable throwable) {
                ErrorReporter.report(decode("", (android.os.Process.myPid() >> 22) + 10).intern(),
                        new StringBuilder().append(decode("", TextUtils.lastIndexOf("", '0', 0) + 31).intern()).append(method.getName()).toString(),
                        throwable, true);
            }

            return null;
        }
    }
}
