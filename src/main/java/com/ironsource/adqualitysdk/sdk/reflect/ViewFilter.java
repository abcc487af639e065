package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.View;

public interface ViewFilter {

    /**
     * @param view the View object on which the filter is applied.
     * @return true if the View object passes the filter, false otherwise.
     */
    boolean accept(View view);
}
