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
    private Surface video_surface;
    private boolean source_set = false;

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
        video_surface = new Surface(surface);
        try
        {
            // The data source is set once, for the first surface; a surface that becomes available
            // again, e.g. on a return to the activity, is only attached to the player.
            if (source_set)
            {
                media_player.setSurface(video_surface);
                return;
            }
            media_player.setDataSource(activity.getApplicationContext(), video_link);
            source_set = true;
            media_player.setSurface(video_surface);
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
        // Returning true lets the view release the SurfaceTexture; the Surface wrapper is released
        // here, and the player too once the activity is finishing or destroyed.
        if (activity.isFinishing() || activity.isDestroyed())
        {
            media_player.release();
        }
        else
        {
            media_player.setSurface(null);
        }
        video_surface.release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface)
    {

    }

    public void start()
    {
        media_player.start();
    }

    /**
     * Pauses, so that start resumes playback; a stopped player would need preparing again.
     */
    public void stop()
    {
        media_player.pause();
    }
}
