/*
 * Posts each media-info event as a Task to the script context, which later calls the wrapped
 * callback with identical arguments.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.media.MediaPlayer;

final class PostingInfoCallback implements InfoListenerWrapper.Callback {
    private Context2 scriptContext;
    final InfoListenerWrapper.Callback callback;

    PostingInfoCallback(Context2 context, InfoListenerWrapper.Callback callback) {
        scriptContext = context;
        this.callback = callback;
    }

    @Override
    public final boolean handleInfo(InfoListenerWrapper wrapper, MediaPlayer src, int what, int extra) {
        scriptContext.post(new Task() {
            @Override
            public final void run() {
                callback.handleInfo(wrapper, src, what, extra);
            }
        });
        // Returns false immediately, since the delegate has not run yet; its eventual result is
        // dropped.
        return false;
    }
}
