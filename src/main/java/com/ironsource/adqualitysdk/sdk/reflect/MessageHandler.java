/*
 * Runs on the given Looper and turns each message with what == 1 into a call to the owning
 * Dispatcher's deliverPendingBroadcasts. Any other code goes to the default Handler behaviour.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MessageHandler extends Handler {

    private Dispatcher owner;

    MessageHandler(Dispatcher dispatcher, Looper looper) {
        super(looper);
        this.owner = dispatcher;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                owner.deliverPendingBroadcasts();
                break;
            default:
                super.handleMessage(msg);
        }
    }
}
