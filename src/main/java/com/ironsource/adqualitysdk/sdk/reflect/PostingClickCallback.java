/*
 * Wraps a click callback so that handleClick only posts a Task to the script context via
 * Context2.post and returns. The wrapped callback later runs from that queue with the same wrapper
 * and view.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.View;

final class PostingClickCallback implements ClickListenerWrapper.Callback {
    private Context2 scriptContext;
    final ClickListenerWrapper.Callback callback;

    PostingClickCallback(Context2 context, ClickListenerWrapper.Callback callback) {
        scriptContext = context;
        this.callback = callback;
    }

    @Override
    public final void handleClick(ClickListenerWrapper wrapper, View view) {
        scriptContext.post(new Task() {
            @Override
            public final void run() {
                callback.handleClick(wrapper, view);
            }
        });
    }
}
