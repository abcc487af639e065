package com.seltevel.ads.activityfactory;

import android.app.Activity;
import android.content.Context;

import com.seltevel.R;
import com.seltevel.ads.activity.panel.Panel;
import com.seltevel.ads.activity.panel.PanelDefault;
import com.seltevel.ads.models.AdModel;

/**
 * Picks the panel controller and its layout for a loaded panel model. The layout is
 * "panel_<creative layout keyword>", or panel_default when there is none by that name.
 */
public class PanelFactory {

    public static Panel GetController(Activity activity, AdModel ad_model) {
        // Every panel gets PanelDefault; only the layout varies by keyword.
        return new PanelDefault(activity, ad_model);
    }

    public static int GetLayoutID(Context context, AdModel ad_model) {

        // getIdentifier returns 0 when no layout by that name exists, hence the fallback; a null
        // keyword looks up "panel_null".
        int layout_id = context.getResources().getIdentifier("panel_" + ad_model.getCreativeLayoutKeyword(), "layout", context.getPackageName());

        if (layout_id == 0) {
            layout_id = R.layout.panel_default;
        }

        return layout_id;
    }
}
