/*
 * Defers seek-complete events onto the script context: handleSeekComplete posts a Task via
 * Context2.post and returns right away. The held handler is called later with the same wrapper and
 * MediaPlayer once that task runs.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.media.MediaPlayer;

final class PostingSeekCompleteHandler implements SeekCompleteListenerWrapper.SeekCompleteHandler {
    private Context2 scriptContext;
    final SeekCompleteListenerWrapper.SeekCompleteHandler handler;

    PostingSeekCompleteHandler(Context2 context, SeekCompleteListenerWrapper.SeekCompleteHandler seekCompleteHandler) {
        scriptContext = context;
        handler = seekCompleteHandler;
    }

    @Override
    public final void handleSeekComplete(SeekCompleteListenerWrapper wrapper, MediaPlayer src) {
        scriptContext.post(new Task() {
            @Override
            public final void run() {
                handler.handleSeekComplete(wrapper, src);
            }
        });
    }
}
