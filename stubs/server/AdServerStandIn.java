package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the ad, tracking and install servers (not rebuilt): a small HTTP server on
 * 127.0.0.1, on a free port, started in-process by the start example and by tests. It serves what
 * was put on a path, answers every other path with an empty 200, and records every hit it gets so
 * a run can show them.
 */
public class AdServerStandIn {

    private final Map<String, byte[]> bodies = new HashMap<>();
    private final Map<String, String> contentTypes = new HashMap<>();
    private final List<String> hits = new ArrayList<>();
    private final Set<Integer> adTypes = new HashSet<>();
    private HttpServer server;

    public AdServerStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The full URL of a path on this server. */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Serves the body on the path (and any query on it). */
    public synchronized void serve(String path, String contentType, byte[] body) {
        bodies.put(path, body);
        contentTypes.put(path, contentType);
    }

    /**
     * The ad server: serves the placeholder media of stubs/media under /media/, a 64 KB speed-test
     * packet at /speedtest, and at /vast?ad_type=N a VAST document for each of the given ad types
     * (1 static, 2 rewarded video, 3 video interstitial, 4 panel, 5 playable) built from those
     * media; any other type gets the VAST no-fill answer, a document without an Ad.
     */
    public AdServerStandIn serveAds(int... types) throws IOException {
        for (String[] media : new String[][]{{"image_small.png", "image/png"}, {"image_large.png", "image/png"},
                {"video.mp4", "video/mp4"}, {"playable.html", "text/html"}, {"panel_icon.png", "image/png"}}) {
            serve("/media/" + media[0], media[1], Files.readAllBytes(Paths.get("stubs/media", media[0])));
        }
        serve("/speedtest", "application/octet-stream", new byte[64 * 1024]);
        synchronized (this) {
            for (int type : types) {
                adTypes.add(type);
            }
        }
        return this;
    }

    /** The VAST answer for the ad_type of the query; what VAST has no element for is in Extensions. */
    private synchronized byte[] vast(String query) {
        int type = 0;
        for (String param : query == null ? new String[0] : query.split("&")) {
            if (param.startsWith("ad_type=")) {
                type = Integer.parseInt(param.substring(8));
            }
        }
        if (!adTypes.contains(type)) {
            return "<VAST version=\"3.0\"/>".getBytes(StandardCharsets.UTF_8);
        }
        String track = url("/track/") + type + "/";
        StringBuilder media = new StringBuilder();
        StringBuilder sizes = new StringBuilder();
        if (type == 5) {
            media.append(mediaFile("m3", "text/html", 1280, 720, "playable.html"));
            sizes.append("<MediaSize mediaFile=\"m3\">original</MediaSize>");
        } else if (type == 4) {
            media.append(mediaFile("m5", "image/png", 64, 64, "panel_icon.png"));
            media.append(mediaFile("m4", "video/mp4", 64, 36, "video.mp4"));
            sizes.append("<MediaSize mediaFile=\"m5\">small</MediaSize><MediaSize mediaFile=\"m4\">small</MediaSize>");
        } else {
            media.append(mediaFile("m1", "image/png", 64, 36, "image_small.png"));
            media.append(mediaFile("m2", "image/png", 128, 72, "image_large.png"));
            sizes.append("<MediaSize mediaFile=\"m1\">small</MediaSize><MediaSize mediaFile=\"m2\">large</MediaSize>");
            if (type == 2 || type == 3) {
                media.append(mediaFile("m4", "video/mp4", 64, 36, "video.mp4"));
                sizes.append("<MediaSize mediaFile=\"m4\">small</MediaSize>");
            }
        }
        StringBuilder tracking = new StringBuilder();
        for (String event : new String[]{"ad_loaded", "open", "start", "firstQuartile", "midpoint", "thirdQuartile", "complete", "close"}) {
            tracking.append("<Tracking event=\"").append(event).append("\"><![CDATA[").append(track).append(event).append("]]></Tracking>");
        }
        String store = "market://details?id=com.seltevel.advertised";
        String web = url("/store?id=com.seltevel.advertised");
        String doc = "<VAST version=\"3.0\"><Ad id=\"" + (100 + type) + "\"><InLine>"
                + "<AdSystem>AdServerStandIn</AdSystem><AdTitle>Placeholder ad " + type + "</AdTitle>"
                + "<Impression><![CDATA[" + track + "impression]]></Impression>"
                + "<Error><![CDATA[" + track + "error]]></Error>"
                + "<Creatives><Creative id=\"" + (200 + type) + "\"><Linear><Duration>00:00:02</Duration>"
                + "<TrackingEvents>" + tracking + "</TrackingEvents>"
                + "<VideoClicks><ClickThrough><![CDATA[" + store + "]]></ClickThrough>"
                + "<ClickTracking><![CDATA[" + track + "click]]></ClickTracking></VideoClicks>"
                + "<MediaFiles>" + media + "</MediaFiles></Linear></Creative></Creatives>"
                + "<Extensions><Extension type=\"ad\">"
                + "<CampaignTitle>Placeholder campaign</CampaignTitle><CreativeTitle>Placeholder creative</CreativeTitle>"
                + "<CreativeLayout>default</CreativeLayout>"
                + "<BundleId>com.seltevel.advertised</BundleId><ProductionAppId>4242</ProductionAppId>"
                + "<Referrer>utm_source=TutoADS&amp;utm_campaign=" + (100 + type) + "</Referrer>"
                + "<ReferrerVideo>utm_source=TutoADS&amp;utm_medium=video</ReferrerVideo>"
                + "<ReferrerVideoInterstitial>utm_source=TutoADS&amp;utm_medium=video_interstitial</ReferrerVideoInterstitial>"
                + "<ClickThroughVideo><![CDATA[" + store + "]]></ClickThroughVideo>"
                + "<ClickThroughVideoInterstitial><![CDATA[" + store + "]]></ClickThroughVideoInterstitial>"
                + "<ClickThroughAlternative><![CDATA[" + web + "]]></ClickThroughAlternative>"
                + "<ClickThroughAlternativeVideo><![CDATA[" + web + "]]></ClickThroughAlternativeVideo>"
                + "<ClickThroughAlternativeVideoInterstitial><![CDATA[" + web + "]]></ClickThroughAlternativeVideoInterstitial>"
                + sizes
                + "<Tracking event=\"custom_link_impression\"><![CDATA[" + track + "custom_impression?campaign=[campaignID]]]></Tracking>"
                + "</Extension></Extensions></InLine></Ad></VAST>";
        return doc.getBytes(StandardCharsets.UTF_8);
    }

    private String mediaFile(String id, String type, int width, int height, String file) {
        return "<MediaFile id=\"" + id + "\" delivery=\"progressive\" type=\"" + type + "\" width=\"" + width
                + "\" height=\"" + height + "\"><![CDATA[" + url("/media/" + file) + "]]></MediaFile>";
    }

    /** Each hit as "METHOD path?query", in the order received. */
    public synchronized List<String> hits() {
        return new ArrayList<>(hits);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String hit = exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query);
        byte[] body;
        String type;
        synchronized (this) {
            hits.add(hit);
            body = bodies.get(path);
            type = contentTypes.get(path);
        }
        System.out.println("[ad server stand-in] " + hit);
        exchange.getRequestBody().readAllBytes();
        if (path.equals("/vast")) {
            body = vast(query);
            type = "application/xml";
        }
        if (body == null) {
            body = new byte[0];
        }
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
