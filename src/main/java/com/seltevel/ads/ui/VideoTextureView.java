package com.seltevel.ads.ui;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

import com.seltevel.utils.Logger;

import java.io.IOException;

/**
 * Drives a looping MediaPlayer on a TextureView; playback is set up only once the view's surface
 * texture exists.
 */
public class VideoTextureView  implements TextureView.SurfaceTextureListener
{
    private final Activity activity;
    private final Uri video_link;
    private final MediaPlayer media_player;

    public VideoTextureView(Activity _activity, String _url, TextureView _texture_view)
    {
        activity = _activity;
        video_link = Uri.parse(_url);
        media_player = new MediaPlayer();
        media_player.setLooping(true);
        _texture_view.setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height)
    {
        Surface _surface = new Surface(surface);
        try
        {
            // The data source is set each time a surface becomes available; a second call on the
            // same player throws IllegalStateException, which is caught and logged.
            media_player.setDataSource(activity.getApplicationContext(), video_link);
            media_player.setSurface(_surface);
            // Preparation runs asynchronously, so playback starts from the prepared listener
            // rather than here.
            media_player.prepareAsync();
            media_player.setOnPreparedListener(mp -> mp.start());
            media_player.setOnInfoListener((mp, what, extra) -> true);
        }
        catch(IllegalArgumentException | SecurityException | IllegalStateException | IOException e)
        {
            Logger.d("TutoAds", e.getMessage());
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height)
    {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface)
    {
        // Returning false leaves releasing the SurfaceTexture to this listener rather than the
        // view.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface)
    {

    }

    public void start()
    {
        media_player.start();
    }

    public void stop()
    {
        media_player.stop();
    }
}
