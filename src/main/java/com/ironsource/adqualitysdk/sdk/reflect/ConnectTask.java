package com.ironsource.adqualitysdk.sdk.reflect;

import android.os.AsyncTask;

/**
 * Background step of {@link BridgeController#connect}: params are the {@link ResponseHandler} and
 * the {@link BridgeController.MessageSupplier}. Without a network the request waits for the
 * connectivity receiver ({@link ConnectListener} retries it); otherwise the message is loaded and
 * the handler is told on the main thread: {@link SuccessTask} when an answer came back,
 * {@link ErrorTask} when none did.
 */
final class ConnectTask extends AsyncTask<Object, Object, Object> {
    final BridgeController controller;

    ConnectTask(final BridgeController controller) {
        this.controller = controller;
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        final ResponseHandler handler = (ResponseHandler) params[0];
        final BridgeController.MessageSupplier supplier = (BridgeController.MessageSupplier) params[1];
        if (!this.controller.receiver.isConnected()) {
            // Returns without telling the handler. The listener retries once the network is back.
            this.controller.receiver.addListener(new ConnectListener(this, handler, supplier));
            return null;
        }
        // The supplier runs on the background thread, so it may block.
        final BridgeMessage message = supplier.get();
        if (message == null) {
            // A null message means no answer came back, so ErrorTask gets no cause.
            TaskRunner.postToMain(new ErrorTask(null, handler));
        } else {
            TaskRunner.postToMain(new SuccessTask(handler, message));
        }
        return null;
    }
}
