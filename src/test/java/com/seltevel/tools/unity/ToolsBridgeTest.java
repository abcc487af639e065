/*
 * Exercises the tools side of UnityBridge under Robolectric, with a local server standing in for
 * the install-tracking endpoint. Setup resets the session count to the first session, then gets
 * the bridge instance, names the Unity event object "Receiver", sets the production app id and
 * calls init. The tests cover shared value storage, how stored values are encoded, the manifest
 * check, and messages printed to Unity. They also cover the subscription click-then-install report
 * and the licence check.
 */
package com.seltevel.tools.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.seltevel.tools.events.SubscriptionInstallTracker;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.crypto.DataObfuscator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import server.AdServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class ToolsBridgeTest {

    private Context context;
    private AdServerStandIn server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Reset before the bridge is set up, so init runs in the first session.
        setSessionCount(0);
        UnityBridge.getInstance(context);
        UnityBridge.setEventObjectName("Receiver");
        UnityBridge.setProductionAppId("1001");
        UnityBridge.init(null, context);
        server = new AdServerStandIn().start();
        SubscriptionInstallTracker.setTrackingUrl(server.url("/install?"));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        setSessionCount(0);
        // The production id set through the bridge is static, so it goes back to "0" for other
        // tests.
        Data.setProductionID("0");
    }

    private static void setSessionCount(int count) throws Exception {
        Field field = Data.class.getDeclaredField("session_count");
        field.setAccessible(true);
        field.setInt(null, count);
    }

    /**
     * Captures what the calls print, since messages to Unity go to standard output. Standard
     * output is restored in finally even if a call throws.
     */
    private static String unityMessages(Runnable calls) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            calls.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void sharedValuesRoundTripAndFallBackToTheDefault() {
        // A missing key gives the default, the later write wins, and removing the key brings the
        // default back.
        assertEquals("def", UnityBridge.getValue("coins", "def"));
        UnityBridge.setValue("coins", "250");
        UnityBridge.setValue("coins", "300");
        assertEquals("300", UnityBridge.getValue("coins", "def"));
        UnityBridge.removeValue("coins");
        assertEquals("def", UnityBridge.getValue("coins", "def"));
    }

    @Test
    public void sharedValueCallsCloseTheirCursorsAndProviderClients() {
        // ShadowCloseGuard records objects released without being closed. It is reset first, so
        // only the calls below count. The test fails if any error comes from an unclosed provider
        // client or cursor.
        ShadowCloseGuard.reset();
        UnityBridge.setValue("coins", "250");
        UnityBridge.setValue("coins", "300");
        assertEquals("300", UnityBridge.getValue("coins", "def"));
        UnityBridge.removeValue("coins");
        for (Throwable open : ShadowCloseGuard.getErrors()) {
            String message = String.valueOf(open.getMessage());
            assertFalse(message, message.contains("ContentProviderClient.close") || message.contains("Cursor.close"));
        }
    }

    @Test
    public void storedValuesDecodeOnlyWithTheirKey() {
        String encoded = DataObfuscator.obfuscate("250 coins", "coins");
        assertNotEquals("250 coins", encoded);
        assertEquals("250 coins", DataObfuscator.unobfuscate(encoded, "coins"));
        // Decoding with another key ("gems") must not give back the text stored under "coins".
        assertNotEquals("250 coins", DataObfuscator.unobfuscate(encoded, "gems"));
    }

    @Test
    public void packageCheckLooksAtThisAppsManifest() {
        // The app under test declares something containing "SelteVelProvider" in its manifest, and
        // nothing containing the second name.
        assertTrue(UnityBridge.containsDataInPackage("SelteVelProvider"));
        assertFalse(UnityBridge.containsDataInPackage("com.example.Missing"));
    }

    @Test
    public void deviceIdGoesToTheEventObject() {
        // Robolectric's settings store takes this value as the device's Android ID, which is then
        // expected verbatim in the message.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        String printed = unityMessages(UnityBridge::requestDeviceId);
        assertTrue(printed, printed.contains("UnitySendMessage(Receiver, OnDeviceId, a1b2c3)"));
    }

    @Test
    public void clickThenFirstSessionInstallReachesTheServerWithTheReferrer() throws Exception {
        UnityBridge.trackSubscriptionClick("com.seltevel.app.other", context.getPackageName());
        // Lets more than a second pass between the click and the install.
        Thread.sleep(1100);
        UnityBridge.trackSubscriptionInstall("CustomStore");
        // Polls for at most 100 × 20 ms = 2 seconds and stops at the first hit.
        for (int i = 0; i < 100 && server.hits().isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(1, server.hits().size());
        assertTrue(server.hits().get(0), server.hits().get(0).contains("platform=CustomStore&ref=com.seltevel.app.other"));
    }

    @Test
    public void noInstallIsReportedWithoutAClickOrAfterTheFirstSession() throws Exception {
        // No click has been recorded yet, so this install must send nothing.
        UnityBridge.trackSubscriptionInstall("CustomStore");
        UnityBridge.trackSubscriptionClick("com.seltevel.app.other", context.getPackageName());
        Thread.sleep(1100);
        // The click now exists, but a session count of 2 means this is no longer the first
        // session.
        setSessionCount(2);
        UnityBridge.trackSubscriptionInstall("CustomStore");
        // Gives any report half a second to arrive before asserting that none did.
        Thread.sleep(500);
        assertTrue(server.hits().toString(), server.hits().isEmpty());
    }

    @Test
    public void licenceCheckReportsNotLicensed() {
        String printed = unityMessages(() -> UnityBridge.requestGooglePlayDRM("no-key", "salt", 2));
        assertTrue(printed, printed.contains("UnitySendMessage(Receiver, OnGooglePlayDRM, NOT_LICENSED)"));
        // "NOT_LICENSED" itself contains "LICENSED", so the check looks for the full
        // "OnGooglePlayDRM, LICENSED" to rule out a positive result.
        assertFalse(printed, printed.contains("OnGooglePlayDRM, LICENSED"));
    }
}
