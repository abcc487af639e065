package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every probe the library has, under the name each gives itself.
 */
public final class ProbeRegistry {

    private static final SdkProbe[] PROBES = {
        new NetworkAdapters.UnityAdsAdapter(),
        new NetworkAdapters.UnityServicesAdapter(),
        new NetworkAdapters.AdUnitActivityAdapter(),
        new PresageProbe(),
        new FlurryProbe(),
        new TapjoyProvider(),
        new TTAdProbe(),
        new VerizonNetworkAdapter(),
        new SdkProbes.InneractiveProbe(),
        new AdKitProvider(),
    };

    public static Map<String, SdkProbe> getProbeNames() {
        Map<String, SdkProbe> probes = new LinkedHashMap<>();
        for (SdkProbe probe : PROBES) {
            probes.put(probe.getDisplayName(), probe);
        }
        return probes;
    }
}
