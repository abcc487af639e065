/*
 * Tests the install report sent for clicks that another app recorded for this app. Clicks are
 * written as JSON into shared preferences under a key built from the package name, each with a
 * referrer and a timestamp in seconds. trackCustom is then called, and the tests count the GET
 * requests that reach the local server's install URL. Setup makes this the first session of an
 * initialised core with a named platform and production id, and teardown puts those statics back.
 */
package com.seltevel.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.seltevel.ads.TutoAds;
import com.seltevel.tools.providers.SharedPrefsManager;
import com.seltevel.tools.utils.Data;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import server.AdServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class TutoAdsInstallTrackerTest {

    private Context context;
    private AdServerStandIn server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new AdServerStandIn().start();
        // The URL ends in "?", so the query appears straight after it, as in "/install?id=...".
        TutoAdsInstallTracker.setTrackingUrl(server.url("/install?"));
        Data.setPlatformName("CustomStore");
        Data.setProductionID("1001");
        TutoAds.initialized = true;
        // A session count of 0 makes this the first session, which the report needs.
        setSessionCount(0);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        Data.setPlatformName(null);
        Data.setProductionID("0");
        TutoAds.initialized = false;
        setSessionCount(0);
    }

    /**
     * session_count is a private static field in Data, so it is set through reflection.
     */
    private static void setSessionCount(int count) throws Exception {
        Field field = Data.class.getDeclaredField("session_count");
        field.setAccessible(true);
        field.setInt(null, count);
    }

    /** Records clicks for this app as the advertising app would, each [referrer, seconds ago]. */
    private void clicks(Object[]... clicks) {
        // Each timestamp is the current time in seconds minus the given seconds. For example,
        // {"recent", 100L} becomes now - 100, and a negative value such as -100 puts the click in
        // the future.
        StringBuilder json = new StringBuilder("[");
        for (Object[] click : clicks) {
            // A comma goes before every entry except the first, since the builder holds just "["
            // until then.
            json.append(json.length() > 1 ? "," : "").append("{\"referrer\":\"").append(click[0])
                    .append("\",\"timestamp\":").append(System.currentTimeMillis() / 1000 - (long) click[1]).append("}");
        }
        SharedPrefsManager.setValue(context, "tutoads_clicks_" + context.getPackageName(), json.append("]").toString());
    }

    /**
     * Always waits the full time, rather than stopping at the first hit, so that extra or late
     * reports are counted too.
     */
    private List<String> installHits(long waitMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMillis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return server.hits().stream().filter(h -> h.startsWith("GET /install?")).collect(Collectors.toList());
    }

    @Test
    public void onlyAClickBeforeNowAndWithin72HoursIsReported() throws Exception {
        clicks(new Object[]{"future", -100L});
        TutoAdsInstallTracker.trackCustom(context);
        // 72 * 3600 + 1 is 259201 seconds, one second past the 72-hour window.
        clicks(new Object[]{"old", 72 * 3600L + 1});
        TutoAdsInstallTracker.trackCustom(context);
        clicks(new Object[]{"recent", 100L});
        TutoAdsInstallTracker.trackCustom(context);

        // Three calls are made but only one hit arrives: the future and expired clicks are
        // ignored.
        List<String> hits = installHits(1500);
        assertEquals(1, hits.size());
        assertTrue(hits.get(0), hits.get(0).startsWith("GET /install?id=" + context.getPackageName()
                + "&production_app_id=1001&platform=CustomStore"));
        assertTrue(hits.get(0), hits.get(0).endsWith("&ref=recent"));
    }

    @Test
    public void theLatestOfSeveralReferrersIsReported() throws Exception {
        // The latest click is the one with the fewest seconds ago (100), not the last one in the
        // list.
        clicks(new Object[]{"older", 500L}, new Object[]{"latest", 100L}, new Object[]{"middle", 300L});
        TutoAdsInstallTracker.trackCustom(context);

        List<String> hits = installHits(1500);
        assertEquals(1, hits.size());
        assertTrue(hits.get(0), hits.get(0).endsWith("&ref=latest"));
    }

    @Test
    public void theReportWaitsUntilTheCoreIsInitialised() throws Exception {
        TutoAds.initialized = false;
        clicks(new Object[]{"recent", 100L});
        TutoAdsInstallTracker.trackCustom(context);
        // Advances the main looper by 3 seconds while the core is not initialised, and no report
        // is sent.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0, installHits(500).size());

        TutoAds.initialized = true;
        // Once initialised, one more second of looper time lets the waiting report go out.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, installHits(1500).size());
    }

    @Test
    public void nothingIsReportedAfterTheFirstSession() throws Exception {
        clicks(new Object[]{"recent", 100L});
        // A session count of 2 means this is no longer the first session.
        setSessionCount(2);
        TutoAdsInstallTracker.trackCustom(context);
        assertEquals(0, installHits(1000).size());
    }
}
