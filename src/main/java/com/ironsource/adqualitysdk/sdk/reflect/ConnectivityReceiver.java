/*
 * Runs the waiting listeners each time a connectivity broadcast arrives while the active network
 * is connected. Listeners stay registered and run again on every later such broadcast until they
 * are removed.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the network state; each time the device is connected again, the waiting listeners
 * (requests put off for lack of a network) are run.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    private final Context context;
    private final List<ReconnectListener> listeners = new ArrayList<>();

    public ConnectivityReceiver(final Context context) {
        this.context = context;
        // Registration happens in the constructor, so every instance must be released with
        // unregister(). Calling it twice throws, as unregisterReceiver does for an unknown
        // receiver.
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public final boolean isConnected() {
        final ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public final void addListener(final ReconnectListener listener) {
        synchronized (this.listeners) {
            // Duplicates are kept: a listener added twice runs twice, and each removeListener call
            // drops one occurrence.
            this.listeners.add(listener);
        }
    }

    public final void removeListener(final ReconnectListener listener) {
        synchronized (this.listeners) {
            this.listeners.remove(listener);
        }
    }

    public final void unregister() {
        this.context.unregisterReceiver(this);
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // The broadcast also fires when the network is lost; those broadcasts are ignored.
        if (!isConnected()) {
            return;
        }
        final List<ReconnectListener> waiting;
        synchronized (this.listeners) {
            // The list is copied under the lock and run outside it, so a listener can add or
            // remove listeners without a ConcurrentModificationException.
            waiting = new ArrayList<>(this.listeners);
        }
        for (final ReconnectListener listener : waiting) {
            listener.run();
        }
    }
}
