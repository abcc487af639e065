package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.Choreographer;

final class FrameDispatcher$2$5 implements Choreographer.FrameCallback {

    private FrameDispatcher$2 task;

    FrameDispatcher$2$5(FrameDispatcher$2 frameTask) {
        task = frameTask;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        task.run();
    }
}
