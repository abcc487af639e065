/*
 * Contract that each ad library probe implements: an adapter factory, a display name, a path, a
 * request key and a marker class.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public interface SdkProbe {
    AdAdapter createAdapter(AdToolsBridge bridge);

    String getDisplayName();

    String getPath();

    AdFormats.RequestKey getNamePair();

    Class getProbeClass();
}
