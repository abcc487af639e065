/*
 * Checks that the registry reports idle only once every registered connector has either started or
 * failed.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectorRegistryTest {

    @Test
    public void idleOnceEachConnectorHasStartedOrFailed() {
        ConnectorRegistry registry = new ConnectorRegistry();
        registry.addConnector("a");
        registry.addConnector("b");
        assertFalse(registry.isIdle());

        // Setting params and starting "a" still leaves "b" pending, so the registry is not idle.
        new SetConnectorParamsTask(registry, "a", new CallParams("key", "1.0"), true).run();
        new ConnectorEventTask(registry, "a", ConnectorState.ConnectorEvent.STARTED).run();
        assertFalse(registry.isIdle());

        // A FAILED status counts as finished, just as STARTED does.
        new SetConnectorStatusTask(registry, "b", ConnectorState.ConnectorStatus.FAILED).run();
        assertTrue(registry.isIdle());
    }
}
