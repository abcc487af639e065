/*
 * Overlay that SdkHolder lays over a view group to record each touch passing through it.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchOverlayLayout extends RelativeLayout {
    private SdkHolder owner;

    TouchOverlayLayout(SdkHolder holder, Context context) {
        
         super(context);
         owner = holder;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Recording comes before the default handling, for every event this layout is asked to
        // intercept.
        SdkHolder.recordTouch(owner, ev);
        return super.onInterceptTouchEvent(ev);
    }
}
