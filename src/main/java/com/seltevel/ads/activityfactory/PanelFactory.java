package com.seltevel.ads.activityfactory;

import android.app.Activity;
import android.content.Context;

import com.seltevel.R;
import com.seltevel.ads.activity.panel.Panel;
import com.seltevel.ads.activity.panel.PanelDefault;
import com.seltevel.ads.models.AdModel;

/**
 * Picks the panel controller and its layout for a loaded panel model. Only the default panel
 * exists, so every creative layout keyword gets it.
 */
public class PanelFactory {

    public static Panel GetController(Activity activity, AdModel ad_model) {
        return new PanelDefault(activity, ad_model);
    }

    public static int GetLayoutID(Context context, AdModel ad_model) {
        return R.layout.panel_default;
    }
}
