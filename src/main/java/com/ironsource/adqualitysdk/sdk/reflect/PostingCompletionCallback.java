/*
 * Defers media-completion events: handleCompletion posts a Task through Context2.post and returns
 * at once. The wrapped callback later receives the same wrapper and MediaPlayer when that task
 * runs.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.media.MediaPlayer;

final class PostingCompletionCallback implements CompletionListenerWrapper.Callback {
    private Context2 scriptContext;
    final CompletionListenerWrapper.Callback callback;

    PostingCompletionCallback(Context2 context, CompletionListenerWrapper.Callback callback) {
        scriptContext = context;
        this.callback = callback;
    }

    @Override
    public final void handleCompletion(CompletionListenerWrapper wrapper, MediaPlayer src) {
        scriptContext.post(new Task() {
            @Override
            public final void run() {
                callback.handleCompletion(wrapper, src);
            }
        });
    }
}
