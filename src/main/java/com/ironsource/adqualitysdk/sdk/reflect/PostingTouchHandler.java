/*
 * Posts each touch to the script context as a Task that later calls the wrapped handler with the
 * same wrapper, view and MotionEvent.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.MotionEvent;
import android.view.View;

final class PostingTouchHandler implements TouchListenerWrapper.TouchHandler {
    private Context2 scriptContext;
    final TouchListenerWrapper.TouchHandler handler;

    PostingTouchHandler(Context2 context, TouchListenerWrapper.TouchHandler handler) {
        scriptContext = context;
        this.handler = handler;
    }

    @Override
    public final boolean handleTouch(TouchListenerWrapper wrapper, View view, MotionEvent event) {
        scriptContext.post(new Task() {
            @Override
            public final void run() {
                handler.handleTouch(wrapper, view, event);
            }
        });
        // False is returned before the handler runs, so the touch is reported as not consumed.
        return false;
    }
}
