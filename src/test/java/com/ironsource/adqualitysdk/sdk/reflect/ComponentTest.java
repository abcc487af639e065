/*
 * Checks that Component.pair forwards each bridge entry callback to two adapters: the first
 * receives it at once on the calling thread, the second only after the main looper runs. The
 * Recorder overrides three dispatch stages and records which ones are reached, and in what order.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComponentTest {

    /**
     * Records the stage name of each dispatch; stage six also records the value passed with it.
     */
    private static final class Recorder extends BridgeAdapter {
        final List<String> calls = new ArrayList<>();

        @Override
        public void dispatchStageOne(JSONObject json, WebView view, Activity activity) {
            calls.add("one");
        }

        @Override
        public void dispatchStageEight(JSONObject json, WebView view, Activity activity) {
            calls.add("eight");
        }

        @Override
        public void dispatchStageSix(JSONObject json, WebView view, Object value, Activity activity) {
            calls.add("six:" + value);
        }
    }

    @Test
    public void pairedHandlersGetEachEntryFirstAtOnceThenSecondThroughTheQueue() {
        // handleEvent and onSessionUpdated do nothing, so only the pairing is exercised.
        Component component = new Component() {
            @Override
            protected void handleEvent(String name, Object target) {
            }

            @Override
            protected void onSessionUpdated() {
            }
        };
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        BridgeAdapter pair = component.pair(first, second);

        JSONObject entry = new JSONObject();
        // Per the expected list, added maps to stage one, read to stage eight, and update with a
        // value to stage six.
        pair.onEntryAdded(entry, null, null);
        pair.onEntryRead(entry, null, null);
        pair.onEntryUpdatedWithValue(entry, null, "v", null);
        assertEquals(List.of("one", "eight", "six:v"), first.calls);
        // The second adapter has received nothing before the looper runs.
        assertEquals(List.of(), second.calls);

        // Running the queued work delivers the same three calls to the second adapter, in the same
        // order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("one", "eight", "six:v"), second.calls);
        component.stop();
    }
}
