package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Where the facade asks for the values behind a probe's name pair or a pair of url parts: the
 * value comes back at once, or later through the callback.
 */
public interface DataSource {

    /**
     * Callers must handle both paths: a value returned now, or one delivered later through the
     * callback.
     */
    String resolve(AdFormats.RequestKey key, StringCallback callback);

    String resolve(AdFormats.RequestPair pair, StringCallback callback);
}
