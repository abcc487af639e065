/*
 * Runs off the main thread, posted by WebViewTracker.trackView. It refills the tracker's shared
 * pendingViews list with matching views below the changed view, or from the whole current activity
 * when no view was given. It then hands a snapshot of that list to trackViews. The snapshot goes
 * through a main-thread TrackViewsTask when config.runAsync is set, and otherwise trackViews is
 * called directly on this thread.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class ScanTask extends Task {

    private Activity activity;
    private View view;

    final WebViewTracker tracker;

    ScanTask(WebViewTracker tracker, Activity activity, View view) {
        super();
        this.tracker = tracker;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        // pendingViews is reused by every scan, so the results of the previous scan must be
        // removed first.
        tracker.pendingViews.clear();
        if (view != null) {
            ViewFinder.collectMatchingViews(view, tracker.webViewClass, null, false, tracker.config.searchChildren, tracker.config.widgetIds, tracker.pendingViews);
        } else {
            ViewFinder.collectViewsFromActivity(activity, tracker.webViewClass, -1, null, false, tracker.config.searchChildren, tracker.config.widgetIds, tracker.pendingViews);
        }

        // The collection step looks below the view, so the root view itself is checked here and
        // appended when it matches.
        if (ViewFinder.matchesView(view, tracker.webViewClass, null, tracker.config.widgetIds)) {
            tracker.pendingViews.add(view);
        }

        // The copy keeps the list handed on intact when a later scan clears pendingViews.
        List<View> views = new ArrayList<>(tracker.pendingViews);

        if (tracker.config.runAsync) {
            TaskRunner.postToMain(new TrackViewsTask(this, views));
        } else {
            tracker.trackViews(views);
        }
    }

}
