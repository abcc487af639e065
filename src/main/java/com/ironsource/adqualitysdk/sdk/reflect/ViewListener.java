/*
 * Notified when a tracked root view appears or disappears.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.View;

public interface ViewListener
{
    public void onViewAdded(View view);
    public void onViewRemoved(View view);
}
