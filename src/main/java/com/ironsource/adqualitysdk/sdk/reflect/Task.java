package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Base of the work items posted to handlers and queues. Subclasses put their work in
 * {@link #execute()} (or override {@link #run()} directly); a failure of the work is reported
 * instead of reaching the handler's thread.
 */
public abstract class Task implements Runnable {

    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable e) {
            // Throwable is caught, errors included, so run itself never throws to the handler's
            // thread.
            ErrorReporter.report(getClass().getName(), "run", e, false);
        }
    }

    /**
     * Empty by default, so a subclass overriding neither method does nothing.
     */
    public void execute() throws Exception {
    }
}
