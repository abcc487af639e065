/*
 * A singleton matches each sent intent against the filters of registered receivers and records the
 * intent with its matched receivers. A main-looper message then drains that queue. The monitor of
 * the receivers map guards both the registrations and the pending list.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Per-application local broadcasts: intents sent here reach only the receivers registered here.
 * Delivery happens on the main looper through {@link MessageHandler} (message 1).
 */
final class Dispatcher {

    /**
     * Guards lazy creation so that concurrent first calls share one instance.
     */
    private static final Object LOCK = new Object();
    private static Dispatcher instance;

    private final Context appContext;
    private final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> receivers = new HashMap<>();
    private final ArrayList<Object[]> pending = new ArrayList<>();
    private final MessageHandler handler;

    private Dispatcher(Context context) {
        this.appContext = context;
        this.handler = new MessageHandler(this, context.getMainLooper());
    }

    static Dispatcher get(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                // Holding the application context keeps the singleton from pinning an activity.
                instance = new Dispatcher(context.getApplicationContext());
            }
            return instance;
        }
    }

    static void register(Dispatcher dispatcher, BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (dispatcher.receivers) {
            // A receiver can register several filters, which are kept in order; registering the
            // same pair twice stores it twice.
            ArrayList<IntentFilter> filters = dispatcher.receivers.get(receiver);
            if (filters == null) {
                filters = new ArrayList<>();
                dispatcher.receivers.put(receiver, filters);
            }
            filters.add(filter);
        }
    }

    static void unregister(Dispatcher dispatcher, BroadcastReceiver receiver) {
        synchronized (dispatcher.receivers) {
            // Drops all of the receiver's filters. Broadcasts already queued for it are still
            // delivered, since the matched list was captured at send time.
            dispatcher.receivers.remove(receiver);
        }
    }

    // Queues the intent for every receiver with a matching filter; true if any matched.
    final boolean send(Intent intent) {
        synchronized (receivers) {
            List<BroadcastReceiver> matched = new ArrayList<>();
            for (BroadcastReceiver receiver : receivers.keySet()) {
                for (IntentFilter filter : receivers.get(receiver)) {
                    // match returns a negative code when nothing matches; the last argument is
                    // only a log tag.
                    if (filter.match(intent.getAction(), intent.resolveTypeIfNeeded(appContext.getContentResolver()),
                            intent.getScheme(), intent.getData(), intent.getCategories(), "Dispatcher") >= 0) {
                        matched.add(receiver);
                        // Stopping at the first matching filter means a receiver gets each intent
                        // once.
                        break;
                    }
                }
            }
            if (matched.isEmpty()) {
                return false;
            }
            pending.add(new Object[]{intent, matched});
            // One pending message is enough, because delivery drains every record queued by then.
            if (!handler.hasMessages(1)) {
                handler.sendEmptyMessage(1);
            }
            return true;
        }
    }

    // Delivers the queued broadcasts (runs on the main looper).
    @SuppressWarnings("unchecked")
    final void deliverPendingBroadcasts() {
        // The loop is needed because receivers may send more intents during delivery; those are
        // picked up before returning.
        while (true) {
            Object[][] batch;
            synchronized (receivers) {
                if (pending.isEmpty()) {
                    return;
                }
                // The batch is taken under the lock and delivered outside it, so other threads can
                // send or register while receivers run.
                batch = pending.toArray(new Object[0][]);
                pending.clear();
            }
            for (Object[] record : batch) {
                for (BroadcastReceiver receiver : (List<BroadcastReceiver>) record[1]) {
                    receiver.onReceive(appContext, (Intent) record[0]);
                }
            }
        }
    }
}
