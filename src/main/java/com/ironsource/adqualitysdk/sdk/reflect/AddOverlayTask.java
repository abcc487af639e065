/*
 * Task that lays the relative layout over the whole container and keeps one layout-change listener
 * on it.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class AddOverlayTask extends Task {
    private ViewGroup container;
    private View.OnLayoutChangeListener listener;
    private RelativeLayout layout;

    AddOverlayTask(ViewGroup viewGroup, RelativeLayout relativeLayout, View.OnLayoutChangeListener onLayoutChangeListener) {
        super();
        container = viewGroup;
        layout = relativeLayout;
        listener = onLayoutChangeListener;
    }

    @Override
    public void execute() {
        // -1 is MATCH_PARENT for both sides.
        container.addView(layout, new ViewGroup.LayoutParams(-1, -1));
        // Removing first means a rerun cannot add the listener twice.
        container.removeOnLayoutChangeListener(listener);
        container.addOnLayoutChangeListener(listener);
    }
}
