package com.seltevel.ads.activityfactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.seltevel.R;
import com.seltevel.ads.activity.video.VideoDefault;
import com.seltevel.ads.models.AdModel;

/**
 * Names the activity and the layout of a rewarded video (ad type 2). The layout is
 * "video_<creative layout keyword>", or video_default when there is none by that name.
 */
public class RewardedVideoFactory {

    public static Intent getActivityIntent(Context context, AdModel model) {

        // VideoDefault serves both video types and tells them apart by the model's ad type.
        Intent intent = new Intent(context, VideoDefault.class);
        intent.putExtra("ad_model", model);

        return intent;
    }

    public static int getLayoutID(Activity activity, AdModel model) {

        // Keyword "dark" resolves video_dark; getIdentifier returns 0 if no such layout exists.
        int layout_id = activity.getResources().getIdentifier("video_" + model.getCreativeLayoutKeyword(), "layout", activity.getPackageName());

        if (layout_id == 0) {
            layout_id = R.layout.video_default;
        }

        return layout_id;
    }
}
