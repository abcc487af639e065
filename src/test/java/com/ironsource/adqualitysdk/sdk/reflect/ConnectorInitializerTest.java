/*
 * Checks which result the init listener receives after load completes. While a registered
 * connector has not started, the listener gets CONNECTOR_LOAD_TIMEOUT once 10 seconds of looper
 * time pass. After that connector reports STARTED, a second onLoadComplete leads to success.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectorInitializerTest {

    /**
     * Each listener call appends one entry: "success", or the error's enum name.
     */
    private final List<String> told = new ArrayList<>();

    private final ISAdQualityInitListener listener = new ISAdQualityInitListener() {
        @Override
        public void adQualitySdkInitSuccess() {
            told.add("success");
        }

        @Override
        public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
            told.add(error.name());
        }
    };

    @Test
    public void appIsToldConnectorTimeoutWhileOneIsStillLoadingElseSuccess() {
        ConnectorInitializer initializer =
                new ConnectorInitializer(RuntimeEnvironment.getApplication(), "app", null, listener);
        ConnectorRegistry registry = ConnectorInitializer.getConnectorRegistry(initializer);
        // Connector "a" is registered but has no event, so it counts as still loading.
        registry.addConnector("a");

        ConnectorInitializer.onLoadComplete(initializer);
        // Ten seconds of looper time is enough for the timeout to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of("CONNECTOR_LOAD_TIMEOUT"), told);

        // Running the task directly applies the STARTED event at once, without the looper.
        new ConnectorEventTask(registry, "a", ConnectorState.ConnectorEvent.STARTED).run();
        ConnectorInitializer.onLoadComplete(initializer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of("CONNECTOR_LOAD_TIMEOUT", "success"), told);
    }
}
