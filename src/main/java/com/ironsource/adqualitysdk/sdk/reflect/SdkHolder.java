package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Lays a transparent overlay ({@code TouchOverlayLayout}) over a view group to see the touches on it,
 * keeps it the topmost child when the group lays out again ({@code OverlayLayoutListener}), and keeps the
 * last touch as the {@link DeviceInfo} events carry.
 */
public final class SdkHolder {
    private static SdkHolder instance;

    private RelativeLayout overlay;
    /**
     * Every field stays -1 until the first touch is recorded.
     */
    private DeviceInfo deviceInfo = new DeviceInfo(-1, -1, -1L, -1L);

    public static synchronized SdkHolder getInstance() {
        if (instance == null) {
            instance = new SdkHolder();
        }
        return instance;
    }

    public final synchronized DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    final void attach(ViewGroup group) {
        // Each attach replaces the kept overlay, so keepOverlayOnTop only ever moves the latest
        // one.
        overlay = new TouchOverlayLayout(this, group.getContext());
        TaskRunner.runOnMainThread(new AddOverlayTask(group, overlay, new OverlayLayoutListener(this, group)));
    }

    // Puts the overlay back on top when another child was added above it.
    static void keepOverlayOnTop(SdkHolder holder, ViewGroup group, View.OnLayoutChangeListener listener) {
        RelativeLayout overlay = holder.overlay;
        // indexOfChild gives -1 when the overlay is not a child, so it is added then too, unless
        // the group is empty.
        if (overlay != null && group.indexOfChild(overlay) != group.getChildCount() - 1) {
            group.removeView(overlay);
            // Removing happens now but the add is posted, so the group is not grown again inside
            // the current call.
            TaskRunner.postToMain(new AddOverlayTask(group, overlay, listener));
        }
    }

    static void recordTouch(SdkHolder holder, MotionEvent event) {
        synchronized (holder) {
            // Raw coordinates are screen-based and truncated to int. A new object replaces the old
            // one under the lock, so a reader never sees a half-updated touch.
            holder.deviceInfo = new DeviceInfo((int) event.getRawX(), (int) event.getRawY(), event.getEventTime(), event.getDownTime());
        }
    }
}
