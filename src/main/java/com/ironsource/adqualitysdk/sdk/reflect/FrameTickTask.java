package com.ironsource.adqualitysdk.sdk.reflect;

import android.os.Build;
import android.view.Choreographer;

import java.util.Iterator;

final class FrameTickTask extends Task {

    private FrameDispatcher outer;

    FrameTickTask(FrameDispatcher dispatcher) {
        super();
        outer = dispatcher;
    }

    @Override
    public void execute() {

        // Listeners run while the dispatcher lock is held, so running and the listener list cannot
        // change during a tick.
        synchronized (outer) {
            if (outer.running) {
                Iterator iterator = outer.listeners.iterator();
                while(iterator.hasNext()) {
                    Callback listener = (Callback)iterator.next();
                    listener.run();
                }
                // Schedule the next tick on the next frame, or after 50 ms where Choreographer is unavailable.
                if (Build.VERSION.SDK_INT >= 16) {
                    if (outer.frameCallback == null){
                        outer.frameCallback = new NextFrameCallback(this);
                    }

                    // One pending callback at most, so a restarted chain does not tick twice a frame.
                    Choreographer.getInstance().removeFrameCallback(outer.frameCallback);
                    Choreographer.getInstance().postFrameCallback(outer.frameCallback);
                } else {
                    outer.handler.postDelayed(this, 50L);
                }
            } else {
                // Dropping the callback on stop makes the next start create a fresh
                // NextFrameCallback.
                outer.frameCallback = null;
            }
            
        }
        
    }
}
