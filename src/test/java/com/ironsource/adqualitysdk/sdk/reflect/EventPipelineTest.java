/*
 * Robolectric tests for pieces of the event pipeline: prefix-keyed storage, local broadcasts, the
 * event recorder, flush scheduling, retries on reconnect, and forwarding of batch answers. Tests
 * inspect the main looper's queue to read scheduled delays, and idle it to run posted work.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class EventPipelineTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only the flush interval and batch size matter to the checks here, so every other argument is
     * null or false.
     */
    private EventTracker tracker(long flushInterval, int batchSize) {
        return new EventTracker(context, null, null, null, null, null, null, flushInterval, batchSize, false);
    }

    /**
     * Time until the next task queued on the main looper; 0 means it was posted to run now.
     */
    private long nextTaskDelay() {
        return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    @Test
    public void storageKeepsStringsAndCountsAndListsByKeyPrefix() {
        LocalStorage storage = new LocalStorage(context, "app", "events");
        storage.putString("q1", "a");
        storage.putString("q2", "b");
        storage.putString("other", "c");
        storage.remove("q2");

        assertEquals("a", storage.getString("q1"));
        assertNull(storage.getString("q2"));
        // getInt counts the keys that start with "q": q2 was removed and "other" does not match,
        // leaving only q1, so the count is 1.
        assertEquals(1, storage.getInt("q"));
        // getEntries returns the matching entries as a map, up to the given limit of 10.
        assertEquals("{q1=a}", storage.getEntries("q", 10).toString());
    }

    @Test
    public void broadcastReachesOnlyMatchingLocalReceiversOnTheMainLooper() {
        final List<String> got = new ArrayList<>();
        Dispatcher dispatcher = Dispatcher.get(context);
        Dispatcher.register(dispatcher, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                got.add(intent.getAction() + " " + intent.getStringExtra(SdkConstants.extraKey));
            }
        }, new IntentFilter("event"));

        EventBroadcaster.broadcast(context, "event", jsonOf(1));
        EventBroadcaster.broadcast(context, "other", jsonOf(2));
        // Delivery is posted, not synchronous, so nothing arrives before the looper idles.
        assertEquals(0, got.size());

        shadowOf(Looper.getMainLooper()).idle();
        // Only the "event" action matches the filter; the payload arrives as a JSON string extra
        // under SdkConstants.extraKey.
        assertEquals("[event {\"n\":1}]", got.toString());
    }

    private static JSONObject jsonOf(int n) {
        try {
            return new JSONObject().put("n", n);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void recordedEventsReachTheListenersOnTheMainThread() throws Exception {
        final List<JSONObject> got = new ArrayList<>();
        EventRecorder recorder = new EventRecorder();
        recorder.addListener(new EventSender.EventListener() {
            @Override
            public void onEventGenerated(JSONObject event) {
                got.add(event);
            }
        });
        JSONObject event = jsonOf(3);

        recorder.record(event);

        // Under Robolectric the test thread is the main thread, so the listener has already run
        // when record returns.
        assertEquals(1, got.size());
        assertEquals(event, got.get(0));
    }

    @Test
    public void flushWaitsTheIntervalUnlessTheBatchIsFullOrItIsTheFirstCheck() {
        EventTracker tracker = tracker(30000L, 5);

        // A count of 2, below the batch size of 5, waits the full 30000 ms interval.
        new FlushScheduler(tracker, false).onCount(2);
        assertEquals(30000L, nextTaskDelay());

        // A count equal to the batch size flushes at once, with a delay of 0.
        new FlushScheduler(tracker, false).onCount(5);
        assertEquals(0L, nextTaskDelay());

        // On the first check the flush is immediate, even with a count of 1.
        new FlushScheduler(tracker, true).onCount(1);
        assertEquals(0L, nextTaskDelay());
    }

    @Test
    public void waitingRequestRunsOnceTheNetworkIsBack() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the connectivity broadcast must not run the listener.
        shadowOf(manager).setActiveNetworkInfo(null);
        ConnectivityReceiver receiver = new ConnectivityReceiver(context);
        final int[] runs = {0};
        receiver.addListener(new ReconnectListener() {
            @Override
            public void run() {
                runs[0]++;
            }
        });

        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, runs[0]);

        // Once a connected Wi-Fi network is active, the next broadcast runs the listener exactly
        // once.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);
    }

    @Test
    public void batchAnswerIsPassedOnAsSuccessOrWithTheFailureReason() {
        final List<String> got = new ArrayList<>();
        // The forwarder starts with an empty event array and an empty request list.
        GeneratedEventForwarder forwarder = new GeneratedEventForwarder(tracker(1000L, 5), new JSONArray(),
                new ArrayList<RequestData>(), new ResponseHandler() {
                    @Override
                    public void onSuccess(BridgeMessage message) {
                        got.add("ok " + message.getArgs().getCode());
                    }

                    @Override
                    public void onFailure(BridgeMessage message, String reason) {
                        got.add("failed " + reason);
                    }
                });
        EventSendTask answer = new EventSendTask(forwarder);

        // A success is passed on with its response code, here 200.
        answer.onSuccess(new BridgeMessage("{}", 200, "OK", 0L));
        // A failure with a null message passes its reason through unchanged.
        answer.onFailure(null, "no answer");
        // Both answers reach the handler only after the looper idles, in the order they were
        // given.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[ok 200, failed no answer]", got.toString());
    }
}
