package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;
import java.util.Map;

/**
 * What a probe makes for the ad SDK it found: it hands that SDK's classes and version to the
 * scripts and answers their named calls through its message handlers.
 */
public abstract class AdAdapter implements CommandHandler {

    private final String className;

    private final AdToolsBridge bridge;

    /**
     * This stays null until the first invoke, and the map is built once and then kept.
     */
    private Map<String, MessageHandler> handlers;

    private String value;

    public AdAdapter(String className, AdToolsBridge bridge) {
        this.className = className;
        this.bridge = bridge;
    }

    public final AdToolsBridge getBridge() {
        return bridge;
    }

    public abstract String getVersion();

    abstract Class findClass(String name);

    abstract Map<String, MessageHandler> createHandlers();

    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the string given to setValue, or null before that.
     */
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object invoke(String name, List<Object> args, BridgeContext bridgeContext, Scope2 scope) {
        if (handlers == null) {
            handlers = createHandlers();
        }
        MessageHandler handler = handlers.get(name);
        // A name with no handler yields null rather than an error.
        return handler == null ? null : handler.handle(args, bridgeContext);
    }

    static Object firstArg(List<Object> args, Class type) {
        // Throws if args is empty or its first element is not of the given type.
        return type.cast(args.get(0));
    }

    static Object findClassOf(AdAdapter adapter, String name) {
        return adapter.findClass(name);
    }

    static Object classNameOf(AdAdapter adapter) {
        return adapter.className;
    }

    // The version of the SDK that holds the given class, as its package states it.
    static String versionOf(Class sdkClass) {
        Package sdkPackage = sdkClass.getPackage();
        // Null when the class has no package, or when its package states no version.
        return sdkPackage == null ? null : sdkPackage.getImplementationVersion();
    }

    // A class of the SDK that holds the given class, by name; null if the app has none.
    static Class classOf(Class sdkClass, String name) {
        try {
            // Passing false finds the class without initialising it, so none of its static code
            // runs here.
            return Class.forName(name, false, sdkClass.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public interface MessageHandler {
        Object handle(List<Object> args, BridgeContext bridgeContext);
    }
}
