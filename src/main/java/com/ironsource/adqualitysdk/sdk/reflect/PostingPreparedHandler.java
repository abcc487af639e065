/*
 * Defers prepared events: handlePrepared posts a Task through Context2.post and returns. The
 * stored delegate later gets the same wrapper and MediaPlayer when the script context runs that
 * task.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.media.MediaPlayer;

final class PostingPreparedHandler implements PreparedListenerWrapper.PreparedHandler {
    private Context2 scriptContext;
    final PreparedListenerWrapper.PreparedHandler delegate;

    PostingPreparedHandler(Context2 context, PreparedListenerWrapper.PreparedHandler handler) {
        scriptContext = context;
        delegate = handler;
    }

    @Override
    public final void handlePrepared(PreparedListenerWrapper wrapper, MediaPlayer src) {
        scriptContext.post(new Task() {
            @Override
            public final void run() {
                delegate.handlePrepared(wrapper, src);
            }
        });
    }
}
