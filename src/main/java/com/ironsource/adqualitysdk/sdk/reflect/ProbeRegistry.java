/*
 * Builds a display-name map over a fixed array of ten probe instances each time getProbeNames is
 * called.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every probe the library has, under the name each gives itself.
 */
public final class ProbeRegistry {

    private static final SdkProbe[] PROBES = {
        new UnityAdsProbes.UnityAdsProbe(),
        new UnityAdsProbes.UnityServicesProbe(),
        new UnityAdsProbes.AdUnitActivityProbe(),
        new PresageProbe(),
        new FlurryProbe(),
        new TapjoyProbe(),
        new TTAdProbe(),
        new VerizonProbe(),
        new SdkProbes.InneractiveProbe(),
        new AdKitProbe(),
    };

    public static Map<String, SdkProbe> getProbeNames() {
        // LinkedHashMap keeps array order; a repeated display name replaces the earlier probe's
        // value while keeping its original position.
        Map<String, SdkProbe> probes = new LinkedHashMap<>();
        for (SdkProbe probe : PROBES) {
            probes.put(probe.getDisplayName(), probe);
        }
        return probes;
    }
}
