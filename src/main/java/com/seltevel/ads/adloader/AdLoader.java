package com.seltevel.ads.adloader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.seltevel.ads.TrackEvent;
import com.seltevel.ads.capping.Capping;
import com.seltevel.ads.models.AdModel;
import com.seltevel.ads.models.TrackerModel;
import com.seltevel.ads.models.vast.VASTModel;
import com.seltevel.events.EventDispatcher;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.FileUtils;
import com.seltevel.utils.Logger;

import org.apache.commons.io.IOUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Loads ads of the five types (1 static, 2 rewarded video, 3 video interstitial, 4 panel, 5
 * playable) and keeps the loaded ones per type for the show calls. A load measures the connection,
 * requests a VAST document for the type, applies the capping rules, builds the AdModel (which
 * caches the media) and reports loaded, no fill or error to Unity on the main thread. Loads run one
 * at a time off the caller's thread. Static, video (types 2, 3 and 5) and panel have their own
 * auto-cache state and cache limit. The cache timeouts are in seconds, the connection timeout in
 * milliseconds, the speed-test packet size in bytes and the speed limit in kilobytes per second.
 */
public class AdLoader {

    private static final String SPEED_SMALL = "small";
    private static final String SPEED_LARGE = "large";

    private static Handler main_handler;
    /**
     * Loads run one at a time: this thread waits for each load to finish or time out before it
     * takes the next queued loadAd.
     */
    private static final ExecutorService loader = Executors.newSingleThreadExecutor();
    /**
     * The load itself runs here so the loader thread can wait on it with a timeout and interrupt
     * it.
     */
    private static final ExecutorService worker = Executors.newCachedThreadPool();

    // Caching
    private static boolean auto_cache_static = false;
    private static boolean auto_cache_video = false;
    private static boolean auto_cache_panel = false;
    private static int static_cache_limit = 1;
    private static int video_cache_limit = 1;
    private static int panel_cache_limit = 1;
    private static int cache_failed_timeout = 0;
    private static int cache_handle_timeout = 0;
    private static int cache_idle_timeout = 0;

    // Connection
    private static int connection_speed_limit = 0;
    private static int connection_timeout = 0;
    private static int speed_test_packet_size = 0;
    private static String speed_test_packet_url;
    private static String vast_url;

    /**
     * Ads loaded per type, oldest first. Every access is synchronized on this map, and cacheList
     * expects the caller to hold that lock.
     */
    private static final HashMap<Integer, ArrayList<CachedAd>> cache = new HashMap<>();

    private static class CachedAd {
        final AdModel model;
        final long cached_at;

        CachedAd(AdModel _model) {
            model = _model;
            // Wall-clock milliseconds, compared against the idle timeout in dropIdleAds.
            cached_at = System.currentTimeMillis();
        }
    }

    /**
     * post and retryLater use main_handler, so this must run before the first load reports a
     * result.
     */
    public static void init(Context context) {
        main_handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Starts a load of the type off the caller's thread; the result reaches Unity as a loaded, no
     * fill or error event. A load first drops the type's idle ads; with the cache still full it
     * does not request and reports loaded.
     */
    public static void loadAd(final Context context, final int ad_type) {
        loader.execute(new Runnable() {
            @Override
            public void run() {
                // Idle ads are dropped first so that expired ads do not count toward the limit.
                // With a limit of 0 or less, the count always reaches it, so no request is made.
                dropIdleAds(ad_type);
                if (cachedCount(ad_type) >= getCacheLimit(ad_type)) {
                    Logger.d("TutoAds", "AdLoader: cache full for type " + ad_type);
                    // An ad of the type is already available, so the caller gets loaded rather
                    // than no fill.
                    post(ad_type, null, true);
                    return;
                }

                Future<?> job = worker.submit(new Runnable() {
                    @Override
                    public void run() {
                        load(context, ad_type);
                    }
                });

                // The handle timeout bounds one whole load (request and media); 0 or less waits
                // without limit.
                try {
                    if (cache_handle_timeout > 0) {
                        job.get(cache_handle_timeout, TimeUnit.SECONDS);
                    } else {
                        job.get();
                    }
                } catch (TimeoutException e) {
                    // cancel(true) interrupts the worker. A load that sees the interrupt deletes
                    // its files and reports nothing, so this timeout is the only report for it.
                    job.cancel(true);
                    onFailed(context, ad_type, "Ad loading timed out");
                } catch (Exception e) {
                    // An exception thrown by the load itself arrives wrapped in an
                    // ExecutionException and is reported with its text.
                    onFailed(context, ad_type, String.valueOf(e));
                }
            }
        });
    }

    private static void load(Context context, int ad_type) {

        // The speed is measured before every request and decides which size class of media AdModel
        // caches.
        String connection_speed = measureConnectionSpeed();

        VASTModel vast_model;
        try {
            // An HTTP error or a document that is not XML counts as failed; a document without an
            // Ad counts as no fill.
            vast_model = VASTModel.parse(requestVast(context, ad_type));
        } catch (Exception e) {
            onFailed(context, ad_type, "VAST request failed: " + e);
            return;
        }

        if (vast_model == null) {
            Logger.d("TutoAds", "AdLoader: no fill for type " + ad_type);
            onNoFill(context, ad_type);
            return;
        }

        // Capping is checked before the media are cached, so a capped ad costs no download.
        if (Capping.isCapped(vast_model, ad_type)) {
            Logger.d("TutoAds", "AdLoader: capped campaign " + vast_model.campaign_id + " creative " + vast_model.creative_id + " for type " + ad_type);
            onNoFill(context, ad_type);
            return;
        }

        AdModel ad_model = new AdModel(context, ad_type, vast_model, connection_speed);

        // Set when the loader timed out and cancelled this job. The timeout was already reported,
        // so the files are dropped silently.
        if (Thread.currentThread().isInterrupted()) {
            deleteFiles(ad_model);
            return;
        }

        if (!hasMedia(ad_model, ad_type)) {
            deleteFiles(ad_model);
            onFailed(context, ad_type, "Ad media could not be cached");
            return;
        }

        // Only loads whose media were cached count toward the capping rules.
        Capping.registerLoad(vast_model, ad_type);

        synchronized (cache) {
            cacheList(ad_type).add(new CachedAd(ad_model));
        }

        TrackEvent.dispatchEvent(ad_model.getTracker().getEventLink(TrackerModel.AD_LOAD));

        post(ad_type, null, true);
    }

    private static String requestVast(Context context, int ad_type) throws Exception {

        Uri uri = Uri.parse(vast_url).buildUpon()
                .appendQueryParameter("ad_type", String.valueOf(ad_type))
                .appendQueryParameter("bundle_id", Data.getBundleID(context))
                .appendQueryParameter("production_app_id", Data.getProductionID())
                .appendQueryParameter("platform", Data.getPlatformName() != null ? Data.getPlatformName() : "")
                .build();

        HttpURLConnection connection = open(uri.toString());
        try {
            int code = connection.getResponseCode();
            // Any status other than 200, including 204, is reported as failed rather than no fill.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + code);
            }
            InputStream input = connection.getInputStream();
            String vast = IOUtils.toString(input, StandardCharsets.UTF_8);
            input.close();
            return vast;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Times the download of the speed-test packet (up to speed_test_packet_size bytes, or all of it
     * when the size is 0 or less): at or above the speed limit the large media are chosen, below
     * it, or when the packet cannot be had, the small ones.
     */
    private static String measureConnectionSpeed() {

        // With no packet URL there is no test, and the small media are used.
        if (speed_test_packet_url == null || speed_test_packet_url.isEmpty()) {
            return SPEED_SMALL;
        }

        try {
            long start = System.nanoTime();
            HttpURLConnection connection = open(speed_test_packet_url);
            InputStream input = connection.getInputStream();
            byte[] buffer = new byte[8192];
            long total = 0;
            int read;
            while ((read = input.read(buffer)) != -1) {
                total += read;
                // Reads whole buffers, so the total can pass the size by up to 8191 bytes. The
                // extra bytes still count toward the speed.
                if (speed_test_packet_size > 0 && total >= speed_test_packet_size) {
                    break;
                }
            }
            input.close();
            connection.disconnect();

            // At least 1 ns, so the division cannot be by zero. For example, 512 KB read in 0.5 s
            // gives 1024 KB/s, which is large against a limit of 1000.
            double seconds = Math.max(System.nanoTime() - start, 1) / 1e9;
            double kilobytes_per_second = total / 1024.0 / seconds;
            Logger.d("TutoAds", "AdLoader: connection speed " + (int) kilobytes_per_second + " KB/s, limit " + connection_speed_limit);

            // With a limit of 0 or less, every successful test picks the large media.
            return kilobytes_per_second >= connection_speed_limit ? SPEED_LARGE : SPEED_SMALL;
        } catch (Exception e) {
            Logger.d("TutoAds", "AdLoader: speed test failed " + e);
            return SPEED_SMALL;
        }
    }

    private static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // HttpURLConnection treats 0 as no timeout and rejects negative values, so negative values
        // are clamped to 0.
        connection.setConnectTimeout(Math.max(connection_timeout, 0));
        connection.setReadTimeout(Math.max(connection_timeout, 0));
        return connection;
    }

    /**
     * Video types need a video, a panel accepts a video or an image, and static and any other type
     * need an image.
     */
    private static boolean hasMedia(AdModel ad_model, int ad_type) {
        switch (ad_type) {
            case 2:
            case 3:
                return ad_model.getVideoLink() != null;
            case 4:
                return ad_model.getVideoLink() != null || ad_model.getImageLink() != null;
            case 5:
                return ad_model.getPlayableLink() != null;
            default:
                return ad_model.getImageLink() != null;
        }
    }

    private static void deleteFiles(AdModel ad_model) {
        for (String path : new String[]{ad_model.getImageLink(), ad_model.getVideoLink(), ad_model.getPlayableLink()}) {
            if (path != null) {
                FileUtils.delete(path, "AdLoader:deleteFiles", "TutoAds");
            }
        }
    }

    private static void onNoFill(Context context, int ad_type) {
        // No error text means the event sent is no fill.
        post(ad_type, null, false);
        retryLater(context, ad_type);
    }

    private static void onFailed(Context context, int ad_type, String error) {
        Logger.d("TutoAds", "AdLoader: type " + ad_type + " " + error);
        post(ad_type, error, false);
        retryLater(context, ad_type);
    }

    /**
     * With auto caching on for the type, a failed or unfilled load is tried again after the
     * failed timeout; a timeout of 0 or less does not retry.
     */
    private static void retryLater(final Context context, final int ad_type) {
        // Playable (type 5) and unknown types have no auto-cache state, so they are never retried.
        if (canAutoCache(ad_type) && cache_failed_timeout > 0) {
            main_handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAd(context, ad_type);
                }
            }, cache_failed_timeout * 1000L);
        }
    }

    /**
     * Sends the result to Unity on the main thread: loaded, an error with its text, or no fill.
     */
    private static void post(final int ad_type, final String error, final boolean loaded) {
        main_handler.post(new Runnable() {
            @Override
            public void run() {
                // Loaded is checked first; the error text only matters for a load that did not
                // succeed.
                if (loaded) {
                    EventDispatcher.sendAdLoadedEvent(ad_type);
                } else if (error != null) {
                    EventDispatcher.sendErrorEvent(ad_type, error);
                } else {
                    EventDispatcher.sendNoFillEvent(ad_type);
                }
            }
        });
    }

    /**
     * Hands out (and takes from the cache) the oldest loaded ad of the type, or null. Ads cached
     * longer than the idle timeout (when above 0) are dropped with their files.
     */
    public static AdModel getAdModel(int ad_type) {
        synchronized (cache) {
            dropIdleAds(ad_type);
            ArrayList<CachedAd> list = cacheList(ad_type);
            // The ad is removed, so it is handed out once. The caller then owns the model and its
            // cached files.
            return list.isEmpty() ? null : list.remove(0).model;
        }
    }

    /** Drops the type's cached ads that are past the idle timeout (when above 0), with their files. */
    private static void dropIdleAds(int ad_type) {
        synchronized (cache) {
            ArrayList<CachedAd> list = cacheList(ad_type);
            // Walks backwards so that removing an entry does not shift the entries still to be
            // checked.
            for (int i = list.size() - 1; i >= 0; i--) {
                // For example, a timeout of 300 drops ads cached more than 300000 ms ago. A
                // timeout of 0 or less keeps them for good.
                if (cache_idle_timeout > 0 && System.currentTimeMillis() - list.get(i).cached_at > cache_idle_timeout * 1000L) {
                    Logger.d("TutoAds", "AdLoader: dropped idle ad of type " + ad_type);
                    deleteFiles(list.remove(i).model);
                }
            }
        }
    }

    /**
     * Creates the type's list on first use. The caller must hold the cache lock.
     */
    private static ArrayList<CachedAd> cacheList(int ad_type) {
        ArrayList<CachedAd> list = cache.get(ad_type);
        if (list == null) {
            list = new ArrayList<>();
            cache.put(ad_type, list);
        }
        return list;
    }

    private static int cachedCount(int ad_type) {
        synchronized (cache) {
            return cacheList(ad_type).size();
        }
    }

    /**
     * Everything that is not static (1) or panel (4) uses the video limit, including playable (5).
     */
    private static int getCacheLimit(int ad_type) {
        switch (ad_type) {
            case 1:
                return static_cache_limit;
            case 4:
                return panel_cache_limit;
            default:
                return video_cache_limit;
        }
    }

    private static boolean canAutoCache(int ad_type) {
        switch (ad_type) {
            case 1:
                return canAutoCacheStatic();
            case 2:
            case 3:
                return canAutoCacheVideo();
            case 4:
                return canAutoCachePanel();
            default:
                return false;
        }
    }

    public static boolean canAutoCacheStatic() {
        return auto_cache_static;
    }

    public static boolean canAutoCacheVideo() {
        return auto_cache_video;
    }

    public static boolean canAutoCachePanel() {
        return auto_cache_panel;
    }

    // Caching setters

    public static void setAutoCacheStaticState(boolean state) {
        auto_cache_static = state;
    }

    public static void setAutoCacheVideoState(boolean state) {
        auto_cache_video = state;
    }

    public static void setAutoCachePanelState(boolean state) {
        auto_cache_panel = state;
    }

    public static void setCacheStaticLimit(int limit) {
        static_cache_limit = limit;
    }

    public static void setCacheVideoLimit(int limit) {
        video_cache_limit = limit;
    }

    public static void setCachePanelLimit(int limit) {
        panel_cache_limit = limit;
    }

    public static void setCacheFailedTimeout(int timeout) {
        cache_failed_timeout = timeout;
    }

    public static void setCacheHandleTimeout(int timeout) {
        cache_handle_timeout = timeout;
    }

    public static void setCacheIdleTimeout(int timeout) {
        cache_idle_timeout = timeout;
    }

    // Connection setters

    public static void setConnectionSpeedLimit(int limit) {
        connection_speed_limit = limit;
    }

    public static void setConnectionTimeout(int timeout) {
        connection_timeout = timeout;
    }

    public static void setSpeedTestPacketSize(int size) {
        speed_test_packet_size = size;
    }

    public static void setSpeedTestPacketUrl(String url) {
        speed_test_packet_url = url;
    }

    public static void setVastUrl(String url) {
        vast_url = url;
    }
}
