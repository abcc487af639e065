/*
 * Drives SdkInitManager.initialize under Robolectric and checks what reaches the init listener. It
 * also checks two effects of init: battery state taken from a battery broadcast, and touches
 * recorded from activities created later. The listener writes each callback as a string into told,
 * so a single assertion on told checks both which callbacks came and how many. The connector tests
 * build a ConnectorInitializer tied to an InitTask on the same manager, drive its load completion
 * by hand, then advance the main looper 11 seconds.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.MotionEvent;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SdkInitManagerTest {

    /**
     * Robolectric's application context; init and the battery broadcast both go through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Listener callbacks in arrival order.
     */
    private final List<String> told = new ArrayList<>();

    private final ISAdQualityInitListener listener = new ISAdQualityInitListener() {
        @Override
        public void adQualitySdkInitSuccess() {
            told.add("success");
        }

        @Override
        public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
            // Failure text is the error and the message joined by a space, so an empty message
            // leaves a trailing space, as the timeout test expects.
            told.add(error + " " + message);
        }
    };

    // The init body dies on the facade's hidden thread name (reported, not thrown); the
    // connector initializer made with the init's own callback then tells the listener.
    private ConnectorInitializer startedConnector() {
        SdkInitManager manager = SdkInitManager.getInstance();
        manager.initialize(context, "key", listener);
        return new ConnectorInitializer(context, "key", null,
                new ConnectorInitListener(new InitTask(manager, "key")));
    }

    @Test
    public void connectorsLoadedReachTheInitListenerOnce() {
        ConnectorInitializer connector = startedConnector();
        // Reporting completion twice checks that the listener still hears only once.
        ConnectorInitializer.onLoadComplete(connector);
        ConnectorInitializer.onLoadComplete(connector);
        // Idling 11 simulated seconds lets any delayed completion or timeout callback run.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);

        assertEquals("[success]", told.toString());
    }

    @Test
    public void connectorStillLoadingReachesTheInitListenerAsTimeout() {
        ConnectorInitializer connector = startedConnector();
        // Registering a connector that never reports loaded keeps the load unfinished, so the wait
        // ends as CONNECTOR_LOAD_TIMEOUT.
        ConnectorInitializer.getConnectorRegistry(connector).addConnector("probe");
        ConnectorInitializer.onLoadComplete(connector);
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);

        assertEquals("[" + ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT + " ]", told.toString());
    }

    @Test
    public void initHearsTheBattery() throws Exception {
        SdkInitManager.getInstance().initialize(context, "key", listener);
        // Level 30 on a scale of 60, plugged value 1.
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 60)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 1));
        // Idling lets the receiver registered by init handle the broadcast before the state is
        // read.
        ShadowLooper.idleMainLooper();
        JSONObject battery = new JSONObject();
        DeviceStateUtils.addBatteryInfo(battery);

        // Battery is reported as a percentage, 30 / 60 * 100 = 50, and a plugged value of 1 reads
        // as charging.
        assertEquals("{\"battery\":50,\"charging\":true}", battery.toString());
    }

    @Test
    public void initLaysTheTouchOverlayOverEachNewActivity() {
        SdkInitManager.getInstance().initialize(context, "key", listener);
        // The activity is created after init, so init's hooks lay the overlay over it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Down time 500 ms, event time 520 ms, at x 12 and y 34.
        activity.getWindow().getDecorView().dispatchTouchEvent(
                MotionEvent.obtain(500L, 520L, MotionEvent.ACTION_DOWN, 12f, 34f, 0));
        // The overlay stores the latest touch on the shared DeviceInfo.
        DeviceInfo touch = SdkHolder.getInstance().getDeviceInfo();

        // The string lists x, y, event time and down time, in that order, so 520 comes before 500.
        assertEquals("12 34 520 500", touch.getX() + " " + touch.getY() + " "
                + touch.getEventTime() + " " + touch.getDownTime());
    }
}
