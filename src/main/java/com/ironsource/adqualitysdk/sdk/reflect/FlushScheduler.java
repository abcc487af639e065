package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Count listener that clears the tracker's queued callbacks and posts an
 * {@link FlushTask}. The task is delayed unless the tracker accepts the
 * reported count or this callback was created with {@code init} set.
 */
final class FlushScheduler implements DataRequest.OnCountListener {

    /** Reference to the parent tracker that owns this callback. */
    final EventTracker owner;

    /**
     * Indicates whether this callback corresponds to initialization mode.
     * If true, the task is posted without delay.
     */
    private boolean init;

    /**
     * Creates a flush scheduler bound to the given tracker and mode.
     *
     * @param owner the tracker instance owning the handler and delay
     * @param init  whether this callback is part of the initialization phase
     */
    FlushScheduler(EventTracker owner, boolean init) {
        this.owner = owner;
        this.init = init;
    }

    @Override
    public final void onCount(int count) {
        // Clears every callback queued on the tracker's handler, so a burst of counts leaves only
        // one flush pending.
        EventTracker.handlerOf(owner).removeCallbacksAndMessages(null);
        long delayMs = 0L;

        // A full batch or the init pass flushes at once; any other count waits one flush interval.
        if (!EventTracker.isBatchFull(owner, count) && !init) {
            delayMs = EventTracker.flushIntervalOf(owner);
        }
        EventTracker.handlerOf(owner).postDelayed(new FlushTask(this), delayMs);
    }
}
