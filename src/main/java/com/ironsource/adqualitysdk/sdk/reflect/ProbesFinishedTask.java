package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Runs once the probes have done their work (or their time is up): after the connectors have had
 * their time, the app is told how they stand ({@code LoadDeadlineTask}).
 */
final class ProbesFinishedTask extends Task {
    private ConnectorInitializer initializer;

    ProbesFinishedTask(ConnectorInitializer initializer) {
        this.initializer = initializer;
    }

    /**
     * The task holds no state of its own, so running it twice calls onLoadComplete twice.
     */
    @Override
    public final void run() {
        ConnectorInitializer.onLoadComplete(this.initializer);
    }
}
