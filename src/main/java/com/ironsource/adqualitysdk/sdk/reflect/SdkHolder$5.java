package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class SdkHolder$5 extends RelativeLayout {
    private SdkHolder owner;

    SdkHolder$5(SdkHolder holder, Context context) {
        
         super(context);
         owner = holder;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        SdkHolder.access$5900(owner, ev);
        return super.onInterceptTouchEvent(ev);
    }
}
