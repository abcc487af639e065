package com.seltevel.ads.activityfactory;

import android.content.Context;
import android.content.Intent;

import com.seltevel.R;
import com.seltevel.ads.activity.playable.PlayableDefault;
import com.seltevel.ads.models.AdModel;

/**
 * Picks the playable activity and its layout for a loaded playable model. The layout is
 * "playable_<creative layout keyword>", or playable_default when there is none by that name.
 */
public class PlayableFactory {

    /**
     * The model goes in the intent under "ad_model", where AdActivityBase reads it back.
     */
    public static Intent getActivityIntent(Context context, AdModel ad_model) {
        // Always PlayableDefault, whatever the keyword; only the layout varies.
        Intent intent = new Intent(context, PlayableDefault.class);
        intent.putExtra("ad_model", ad_model);
        return intent;
    }

    public static int getLayoutID(Context context, AdModel ad_model) {

        // Looked up by name in the app's package: keyword "dark" needs a layout named
        // playable_dark, and 0 means none exists.
        int layout_id = context.getResources().getIdentifier("playable_" + ad_model.getCreativeLayoutKeyword(), "layout", context.getPackageName());

        if (layout_id == 0) {
            layout_id = R.layout.playable_default;
        }

        return layout_id;
    }
}
