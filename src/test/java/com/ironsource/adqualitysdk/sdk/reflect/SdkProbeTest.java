package com.ironsource.adqualitysdk.sdk.reflect;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.flurry.android.FlurryAgent;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.snap.adkit.dagger.AdKitApplication;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.adunit.AdUnitActivity;
import com.unity3d.ads2.UnityAds;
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
        assertSame(FlurryAgent.class, new FlurryProbe().getProbeClass());
        assertSame(Presage.class, new PresageProbe().getProbeClass());
        assertSame(TTAdSdk.class, new TTAdProbe().getProbeClass());
        assertSame(Tapjoy.class, new TapjoyProvider().getProbeClass());
        assertSame(AdKitApplication.class, new AdKitProvider().getProbeClass());
        assertSame(VASAds.class, new VerizonNetworkAdapter().getProbeClass());
        assertSame(InneractiveAdManager.class, new SdkProbes.InneractiveProbe().getProbeClass());
        assertSame(UnityAds.class, new NetworkAdapters.UnityAdsAdapter().getProbeClass());
        assertSame(UnityServices.class, new NetworkAdapters.UnityServicesAdapter().getProbeClass());
        assertSame(AdUnitActivity.class, new NetworkAdapters.AdUnitActivityAdapter().getProbeClass());
    }

    @Test
    public void probesWhoseNamesAreNotHiddenMakeTheirSdksAdapter() {
        AdAdapter adKit = new AdKitProvider().createTask(null);
        assertTrue(adKit instanceof AdKitKT);
        assertSame(AdKitApplication.class, adKit.findClass(AdKitApplication.class.getName()));
        assertTrue(new SdkProbes.InneractiveProbe().createTask(null) instanceof InneractiveAdapters.Basic);
    }
}
