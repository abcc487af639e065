/*
 * Every attach method reads the current listener by reflection and returns early when it is
 * already the matching wrapper; otherwise it installs a wrapper around it. One shared FieldFinder
 * serves all lookups. View listeners are read from the view's listener holder object rather than
 * from the view itself. A missing field or an access failure yields null instead of an exception.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import java.lang.reflect.Field;

/**
 * Reads the listeners a view or media player already has (by field type) and puts a wrapper in
 * their place that calls the given handler and then the original listener.
 */
final class MediaUtils {
    /**
     * A single FieldFinder shared by every static lookup in this class.
     */
    private static final FieldFinder FIELDS = new FieldFinder();

    private MediaUtils() {
    }

    static void attachPreparedHandler(MediaPlayer player, PreparedListenerWrapper.PreparedHandler handler) {
        MediaPlayer.OnPreparedListener listener = read(player, MediaPlayer.class, MediaPlayer.OnPreparedListener.class);
        // This check keeps repeated calls from nesting wrappers. A player that is already wrapped
        // keeps its first handler, and the new one is not installed.
        if (!(listener instanceof PreparedListenerWrapper)) {
            player.setOnPreparedListener(new PreparedListenerWrapper(listener, handler));
        }
    }

    static void attachCompletionHandler(MediaPlayer player, CompletionListenerWrapper.Callback handler) {
        MediaPlayer.OnCompletionListener listener = read(player, MediaPlayer.class, MediaPlayer.OnCompletionListener.class);
        if (!(listener instanceof CompletionListenerWrapper)) {
            player.setOnCompletionListener(new CompletionListenerWrapper(listener, handler));
        }
    }

    static void attachInfoHandler(MediaPlayer player, InfoListenerWrapper.Callback handler) {
        MediaPlayer.OnInfoListener listener = read(player, MediaPlayer.class, MediaPlayer.OnInfoListener.class);
        if (!(listener instanceof InfoListenerWrapper)) {
            player.setOnInfoListener(new InfoListenerWrapper(listener, handler));
        }
    }

    static void attachSeekCompleteHandler(MediaPlayer player, SeekCompleteListenerWrapper.SeekCompleteHandler handler) {
        MediaPlayer.OnSeekCompleteListener listener = read(player, MediaPlayer.class, MediaPlayer.OnSeekCompleteListener.class);
        if (!(listener instanceof SeekCompleteListenerWrapper)) {
            player.setOnSeekCompleteListener(new SeekCompleteListenerWrapper(listener, handler));
        }
    }

    static void attachTouchHandler(View view, TouchListenerWrapper.TouchHandler handler) {
        // The listener is null when the view has none or has no holder object yet. A wrapper is
        // installed around it in either case.
        View.OnTouchListener listener = getTouchListener(view);
        if (!(listener instanceof TouchListenerWrapper)) {
            view.setOnTouchListener(new TouchListenerWrapper(listener, handler));
        }
    }

    static View.OnClickListener getClickListener(View view) {
        Object info = listenerInfo(view);
        // A view whose listener holder is not set yet yields null here.
        return info == null ? null : read(info, info.getClass(), View.OnClickListener.class);
    }

    static View.OnTouchListener getTouchListener(View view) {
        Object info = listenerInfo(view);
        return info == null ? null : read(info, info.getClass(), View.OnTouchListener.class);
    }

    static MediaPlayer getMediaPlayer(VideoView videoView) {
        // The VideoView's own MediaPlayer field, found by type. It is null when that field is
        // absent or holds nothing.
        return read(videoView, VideoView.class, MediaPlayer.class);
    }

    // The view keeps its listeners in one holder object of a nested class of View.
    private static Object listenerInfo(View view) {
        // The holder field is matched by the nested type's binary name, because this code has no
        // class reference to that type.
        Field field = FIELDS.findFieldByType(View.class, View.class.getName() + "$ListenerInfo");
        try {
            return field == null ? null : field.get(view);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private static <T> T read(Object owner, Class ownerClass, Class<T> type) {
        // IllegalAccessException is turned into null, so callers treat an unreadable field the
        // same as an unset one.
        Field field = FIELDS.findField(ownerClass, type, false, 0, 0);
        try {
            return field == null ? null : type.cast(field.get(owner));
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
