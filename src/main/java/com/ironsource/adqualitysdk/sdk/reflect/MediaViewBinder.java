/*
 * Declares hooks that attach callback wrappers to views and MediaPlayer instances (click, touch,
 * completion, info, seek-complete and prepared), plus helpers that create a view for an Activity,
 * a field holder for an object under a RequestPolicy, and a label for a request key.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

public interface MediaViewBinder {
    void attachClickBinding(View view, ClickListenerWrapper.Callback callback);

    void attachCompletionListener(MediaPlayer mediaPlayer, CompletionListenerWrapper.Callback callback);

    void attachInfoListener(MediaPlayer mediaPlayer, InfoListenerWrapper.Callback callback);

    void attachSeekCompleteListener(MediaPlayer mediaPlayer, SeekCompleteListenerWrapper.SeekCompleteHandler seekCompleteHandler);

    void attachViewListener(View view, TouchListenerWrapper.TouchHandler touchHandler);

    <C> FieldAccessor<C> createHolder(Object obj, RequestPolicy requestPolicy);

    View createView(Activity activity);

    String getLabel(AdFormats.RequestKey requestKey, StringCallback stringCallback);

    void setMediaStartListener(MediaPlayer mediaPlayer, PreparedListenerWrapper.PreparedHandler preparedHandler);
}
