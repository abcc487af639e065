/*
 * Checks that each probe resolves the SDK class it looks for, and that two probes build their
 * SDK's adapter. assertSame requires the very Class objects loaded on the test classpath.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.flurry.android.FlurryAgent;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.snap.adkit.dagger.AdKitApplication;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.adunit.AdUnitActivity;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityServices;
import com.verizon.ads.VASAds;

import io.presage.Presage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkProbeTest {

    @Test
    public void eachProbeFindsItsSdkClass() {
        // A probe that looked up the wrong name would return another class or null and fail here.
        assertSame(FlurryAgent.class, new FlurryProbe().getProbeClass());
        assertSame(Presage.class, new PresageProbe().getProbeClass());
        assertSame(TTAdSdk.class, new TTAdProbe().getProbeClass());
        assertSame(Tapjoy.class, new TapjoyProbe().getProbeClass());
        assertSame(AdKitApplication.class, new AdKitProbe().getProbeClass());
        assertSame(VASAds.class, new VerizonProbe().getProbeClass());
        // Probes grouped in SdkProbes and UnityAdsProbes are built and checked the same way as the
        // standalone ones.
        assertSame(InneractiveAdManager.class, new SdkProbes.InneractiveProbe().getProbeClass());
        assertSame(UnityAds.class, new UnityAdsProbes.UnityAdsProbe().getProbeClass());
        assertSame(UnityServices.class, new UnityAdsProbes.UnityServicesProbe().getProbeClass());
        assertSame(AdUnitActivity.class, new UnityAdsProbes.AdUnitActivityProbe().getProbeClass());
    }

    @Test
    public void probesWhoseNamesAreNotHiddenMakeTheirSdksAdapter() {
        // A null argument is enough for createAdapter in this case.
        AdAdapter adKit = new AdKitProbe().createAdapter(null);
        assertTrue(adKit instanceof AdKitAdapter);
        // The adapter resolves a full class name back to the same Class object.
        assertSame(AdKitApplication.class, adKit.findClass(AdKitApplication.class.getName()));
        // The probe from SdkProbes yields the InneractiveAdapters.Basic variant.
        assertTrue(new SdkProbes.InneractiveProbe().createAdapter(null) instanceof InneractiveAdapters.Basic);
    }
}
