package com.seltevel.ads;

import com.seltevel.utils.Logger;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends tracking links of the ads.
 */
public class TrackEvent {

    /**
     * A GET of the link on its own thread, so no network I/O runs on the caller's (often the main)
     * thread. Only the response code is read. A null or empty link does nothing.
     */
    public static void dispatchEvent(final String url) {

        if (url == null || url.isEmpty()) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any failure, a malformed link included, is only logged and never reaches the
                    // caller. Each call starts its own thread.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("GET");
                    // Sends the request and waits for the reply; the body is never read.
                    int code = connection.getResponseCode();
                    connection.disconnect();
                    Logger.d("TutoAds", "TrackEvent: " + code + " " + url);
                } catch (Exception e) {
                    Logger.d("TutoAds", "TrackEvent: failed " + url + " " + e);
                }
            }
        }).start();
    }
}
