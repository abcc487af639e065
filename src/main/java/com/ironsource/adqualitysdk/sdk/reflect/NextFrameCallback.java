/*
 * Choreographer frame callback that runs the stored FrameTickTask each time doFrame fires,
 * ignoring the frame timestamp.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.Choreographer;

final class NextFrameCallback implements Choreographer.FrameCallback {

    private FrameTickTask task;

    NextFrameCallback(FrameTickTask frameTask) {
        task = frameTask;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        task.run();
    }
}
