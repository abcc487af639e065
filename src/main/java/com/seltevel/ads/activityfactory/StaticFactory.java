package com.seltevel.ads.activityfactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.seltevel.R;
import com.seltevel.ads.activity.interstitial.StaticDefault;
import com.seltevel.ads.models.AdModel;

/**
 * Names the activity and the layout of a static interstitial. The layout is
 * "interstitial_<creative layout keyword>", or interstitial_default when there is none by that name.
 */
public class StaticFactory {

    public static Intent getActivityIntent(Context context, AdModel model) {

        // Always StaticDefault, whatever the keyword; only the layout varies.
        Intent intent = new Intent(context, StaticDefault.class);
        intent.putExtra("ad_model", model);

        return intent;
    }

    public static int getLayoutID(Activity activity, AdModel model) {

        // Keyword "dark" resolves interstitial_dark; getIdentifier returns 0 if no such layout
        // exists.
        int layout_id = activity.getResources().getIdentifier("interstitial_" + model.getCreativeLayoutKeyword(), "layout", activity.getPackageName());

        if (layout_id == 0) {
            layout_id = R.layout.interstitial_default;
        }

        return layout_id;
    }
}
