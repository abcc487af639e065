/*
 * Sends a single JSON document as a UTF-8 POST body and packages the reply into a BridgeMessage
 * with its decoded body, status code, status text and the current time. Any IOException, from
 * opening the URL to reading the reply, yields null. An opened connection is disconnected in the
 * finally block whether the call succeeds or fails.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Posts a JSON body to a URL and returns the answer as a {@link BridgeMessage} (body, status code,
 * status text, time of the answer); null when no answer could be had.
 */
final class MessageLoader {

    static BridgeMessage load(final JSONObject json, final String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            final OutputStream out = connection.getOutputStream();
            out.write(json.toString().getBytes("UTF-8"));
            out.close();
            final int code = connection.getResponseCode();
            // Codes of 400 and above read the error stream, since getInputStream throws for them;
            // a 404 therefore still returns a message carrying its code and body.
            final InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            final ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                final byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, read);
                }
                in.close();
            }
            return new BridgeMessage(body.toString("UTF-8"), code, connection.getResponseMessage(), UrlUtils.getCurrentTimeMillis());
        } catch (final IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
