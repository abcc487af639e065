/*
 * Main-thread step that passes the view snapshot captured by a ScanTask to that task's tracker's
 * trackViews.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

final class TrackViewsTask extends Task {

    private List views;
    private ScanTask scanTask;

    TrackViewsTask(ScanTask task, List views) {
        super();
        this.scanTask = task;
        this.views = views;
    }

    @Override
    public final void run() {
        scanTask.tracker.trackViews(views);
    }

}
