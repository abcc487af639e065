/*
 * Provides static helpers for URL and text handling, install-referrer fields, clocks, background
 * tasks, AES decryption and version comparison. URL work flows from getFirstParamValue through
 * decodeUrlRecursively, getFirstParam and findMatches, and from getHost through extractEmbeddedUrl
 * to java.net.URI; named query values come from getQueryParam via UrlQuerySanitizer. Literal
 * strings such as charset names, separators and algorithm names are built at run time by
 * decodeString and xorDecode from numeric arguments. Every method reads and rewrites the shared
 * static counters callIndex and stateIndex, whose parity picks branches, and no method is
 * synchronized, so concurrent callers share these counters.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlUtils {
    /**
     * Mixed into every character by xorDecode; the char cast there keeps only its low 16 bits.
     */
    private static long xorKey = 4772229707111912072L;
    /**
     * Subtracted from each character, or used as a modulus, by decodeString.
     */
    private static int shiftKey = 109;
    // Rolling counters that drive the obfuscated branch choices.
    private static int callIndex = 1;
    /**
     * Each update sets one counter to (the other + a constant) % 128, so both stay in 0..127 and
     * their parity selects branches.
     */
    private static int stateIndex = 0;

    /**
     * Builds a new object holding the input's value for each key from getKnownKeys plus GCLID and
     * ITSAPPUSID; a null input gives an empty object.
     */
    public static JSONObject copyKnownFields(final JSONObject jsonObject) {
        final JSONObject copy = new JSONObject();
        if (jsonObject != null) {
            stateIndex = (callIndex + 103) % 128;
            final List<String> knownKeys = getKnownKeys();
            // getKnownKeys returns a fresh list on each call, so these additions never reach
            // hasAnyValue's key list.
            knownKeys.add(StringTable.GCLID);
            knownKeys.add(StringTable.ITSAPPUSID);
            final Iterator<String> iterator = knownKeys.iterator();
            stateIndex = (callIndex + 109) % 128;
            while (iterator.hasNext()) {
                final String key = iterator.next();
                try {
                    // opt gives null for an absent key, and org.json's put with a null value
                    // removes the key instead of storing it, so absent keys stay absent in the
                    // copy.
                    copy.put(key, jsonObject.opt(key));
                } catch (JSONException ex) {
                    // a key that cannot be copied is skipped
                }
            }
        }
        return copy;
    }

    /**
     * Decodes repeatedly until a pass changes nothing, so multiply encoded input is fully
     * unwrapped: "%2541" decodes to "%41", then to "A", and the third pass returns "A" unchanged
     * and stops the loop.
     */
    private static String decodeUrlRecursively(String s) {
        String decoded;
        try {
            while (true) {
                // The charset name passed to URLDecoder is produced by decodeString from these
                // arguments on every pass.
                int rotation = 3 - ExpandableListView.getPackedPositionGroup(0L);
                float length = PointF.length(0.0F, 0.0F);
                decoded = URLDecoder.decode(s,
                        decodeString(rotation, 5 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        177 - (ViewConfiguration.getScrollBarSize() >> 8), false, "").intern());
                // A decode that leaves the text unchanged marks the fixed point; input with no
                // escapes exits after one pass.
                if (decoded.equals(s)) {
                    break;
                }
                s = decoded;
            }
        } catch (Exception ex) {
            // URL decoding failed: replace the escape sequences by hand until nothing changes.
            String replaced;
            final String from1 = xorDecode("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 49069).intern();
            final String to1 = decodeString(-TextUtils.lastIndexOf("", '0', 0), 1 - TextUtils.indexOf("", "", 0),
                    (KeyEvent.getMaxKeyCode() >> 16) + 146, true, "").intern();
            // Replacing until the text stops changing also catches occurrences that a previous
            // replacement formed.
            while (!(replaced = s.replace(from1, to1)).equals(s)) {
                stateIndex = (callIndex + 57) % 128;
                s = replaced;
            }
            stateIndex = (callIndex + 43) % 128;
            // The four replacement pairs run in a fixed order, and each loop finishes before the
            // next begins, so later pairs see the output of earlier ones.
            final String from2 = xorDecode("", TextUtils.indexOf("", "", 0, 0) + 30637).intern();
            final String to2 = decodeString(-ExpandableListView.getPackedPositionChild(0L), 1 - Color.blue(0),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 172, false, "").intern();
            while (!(replaced = s.replace(from2, to2)).equals(s)) {
                s = replaced;
            }
            stateIndex = (callIndex + 99) % 128;
            final String from3 = decodeString(-TextUtils.lastIndexOf("", '0', 0, 0),
                    2 - TextUtils.indexOf("", '0', 0, 0),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 162, false, "").intern();
            final String to3 = xorDecode("", 20431 - View.resolveSize(0, 0)).intern();
            while (!(replaced = s.replace(from3, to3)).equals(s)) {
                s = replaced;
            }
            callIndex = (stateIndex + 99) % 128;
            float length = PointF.length(0.0F, 0.0F);
            final String from4 = decodeString((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3,
                    3 - ExpandableListView.getPackedPositionType(0L),
                    161 - ExpandableListView.getPackedPositionGroup(0L), false, "").intern();
            int rotation = 1 - TextUtils.getOffsetAfter("", 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            final String to4 = decodeString(rotation, elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1,
                    156 - TextUtils.indexOf("", ""), false, "").intern();
            while (!(replaced = s.replace(from4, to4)).equals(s)) {
                s = replaced;
            }
            int next = callIndex + 17;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
            }
            // Returns the hand-replaced text when URLDecoder threw, for example on a malformed
            // escape.
            return s;
        }
        stateIndex = (callIndex + 43) % 128;
        return decoded;
    }

    /**
     * On the branch with an odd counter, drops the last suffix.length() characters without
     * checking that text really ends with suffix: ("abc.js", ".js") gives "abc", and a suffix
     * longer than text throws StringIndexOutOfBoundsException.
     */
    public static String stripSuffix(final String text, final String suffix) {
        int next = stateIndex + 23;
        callIndex = next % 128;
        return next % 2 == 0 ? text.substring(0, text.length() >> suffix.length())
                : text.substring(0, text.length() - suffix.length());
    }

    /**
     * Tries each parameter name of the array in order through getQueryParam and returns the first
     * non-null value, or null when none matches; optString yields "" for a non-string entry. A
     * null array throws.
     */
    public static String firstNonNullValue(final String s, final JSONArray jsonArray) {
        int counter = stateIndex;
        callIndex = (counter + 79) % 128;
        callIndex = (counter + 61) % 128;
        for (int n = 0; n < jsonArray.length(); ++n) {
            int next = callIndex + 23;
            stateIndex = next % 128;
            final String queryParam = getQueryParam(s, jsonArray.optString(n));
            if (next % 2 != 0) {
                int trap = 80 / 0;
            }
            if (queryParam != null) {
                callIndex = (stateIndex + 15) % 128;
                return queryParam;
            }
        }
        return null;
    }

    /**
     * For every match, adds each capturing group in order, or the whole match when the pattern has
     * no groups. With firstOnly it stops after the first item: regex "id=(\\d+)" on "id=1&id=2"
     * gives ["1", "2"], or just ["1"]. A group that did not take part in the match is added as
     * null.
     */
    private static List<String> findMatches(final String text, final String regex, final boolean firstOnly) {
        final List<String> list = new ArrayList<>();
        final Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            if (matcher.groupCount() != 0) {
                for (int n = 1; n <= matcher.groupCount(); n++) {
                    list.add(matcher.group(n));
                    if (firstOnly) {
                        stateIndex = (callIndex + 23) % 128;
                        return list;
                    }
                }
                // Grouped matches skip the whole-match branch below.
                continue;
            }
            list.add(matcher.group());
            if (firstOnly) {
                callIndex = (stateIndex + 27) % 128;
                break;
            }
        }
        return list;
    }

    /**
     * Returns true as soon as any key from getKnownKeys has a non-empty value; GCLID and
     * ITSAPPUSID are not checked. optString turns numbers into text, so a stored 0 counts as "0"
     * and yields true. Null input gives false.
     */
    public static boolean hasAnyValue(final JSONObject jsonObject) {
        if (jsonObject != null) {
            callIndex = (stateIndex + 25) % 128;
            final Iterator<String> iterator = getKnownKeys().iterator();
            callIndex = (stateIndex + 11) % 128;
            while (iterator.hasNext()) {
                if (!TextUtils.isEmpty(jsonObject.optString(iterator.next()))) {
                    callIndex = (stateIndex + 13) % 128;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Null or empty input returns null before any decoding. Otherwise the text is fully
     * URL-decoded first, so the patterns in getFirstParam see plain characters rather than
     * escapes.
     */
    public static String getFirstParamValue(final String s, final JSONArray jsonArray) {
        if (TextUtils.isEmpty(s)) {
            callIndex = (stateIndex + 61) % 128;
            return null;
        }
        final String firstParam = getFirstParam(decodeUrlRecursively(s), jsonArray);
        int next = stateIndex + 33;
        callIndex = next % 128;
        if (next % 2 != 0) {
            return firstParam;
        }
        ((Object) null).hashCode();
        return firstParam;
    }

    /**
     * Looks for a URL wrapped inside a query value. If a marker is present, each pair after it is
     * split into key and value and the value is URL-decoded. A value starting with either of two
     * prefixes is unwrapped recursively, so nested wrappers are peeled until none is left.
     * Otherwise the input comes back unchanged.
     */
    private static String extractEmbeddedUrl(final String url) {
        int next = stateIndex + 83;
        callIndex = next % 128;
        if (next % 2 == 0
                ? url.contains(decodeString(1 - android.os.Process.myPid() / 1,
                1 >>> ViewConfiguration.getScrollBarFadeDuration() - 68,
                11334 >> ViewConfiguration.getScrollDefaultDelay() + 14, false, "").intern())
                : url.contains(decodeString(1 - (android.os.Process.myPid() >> 22),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1,
                172 - (ViewConfiguration.getScrollDefaultDelay() >> 16), false, "").intern())) {
            try {
                int rotation = -TextUtils.lastIndexOf("", '0', 0, 0);
                int length = 1 - TextUtils.getOffsetAfter("", 0);
                float pointLength = PointF.length(0.0F, 0.0F);
                // Starts just past the first marker, so the marker is not part of the first pair.
                final String query = url.substring(url.indexOf(decodeString(rotation, length,
                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 172, false, "").intern()) + 1);
                float complexToFloat = TypedValue.complexToFloat(0);
                final String[] split = query.split(decodeString(
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1,
                        1 - Color.green(0), TextUtils.getOffsetBefore("", 0) + 147, true, "").intern());
                stateIndex = (callIndex + 25) % 128;
                for (int n = split.length, i = 0; i < n; ++i) {
                    final String[] keyValue = split[i].split(xorDecode("", View.MeasureSpec.getMode(0) + 20431).intern());
                    // Pairs without a value part are skipped rather than stopping the scan.
                    if (keyValue.length > 1) {
                        stateIndex = (callIndex + 73) % 128;
                        final String value = URLDecoder.decode(keyValue[1],
                                decodeString(3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                5 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 177, false, "").intern());
                        if (value.startsWith(xorDecode("", View.resolveSize(0, 0) + 2273).intern())
                                || value.startsWith(decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 1,
                                Color.green(0) + 8, (ViewConfiguration.getFadingEdgeLength() >> 16) + 198, true,
                                "").intern())) {
                            // The first qualifying value wins; later pairs are not examined.
                            return extractEmbeddedUrl(value);
                        }
                    }
                }
                // Reached when no value qualified; the caller then parses the URL as given.
                return url;
            } catch (Exception ex) {
                // Any failure, such as a bad escape in a value, is reported together with the URL,
                // and the method still returns the input URL.
                ErrorReporter.report(xorDecode("", 10831 - (android.os.Process.myTid() >> 22)).intern(),
                        decodeString(18 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        28 - TextUtils.lastIndexOf("", '0'), (KeyEvent.getMaxKeyCode() >> 16) + 203, true,
                        "").intern() + url, ex, false);
            }
        }
        return url;
    }

    /**
     * Unwraps any embedded URL first, then asks java.net.URI for its host, which can be null for
     * input without an authority part.
     */
    public static String getHost(final String url) {
        String host = extractEmbeddedUrl(url);
        try {
            host = new URI(host).getHost();
        } catch (URISyntaxException ex) {
            // On a parse error the text is cut at the first of two markers and parsed again; the
            // first marker is checked before the second.
            try {
                if (host.contains(decodeString(1 - Color.red(0), Color.green(0) + 1,
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 147, true, "").intern())) {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    final String prefix = host.substring(0,
                            host.indexOf(decodeString(1 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                            elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 147, true, "")
                            .intern()));
                    // Returns directly, bypassing the counter updates below.
                    return new URI(prefix).getHost();
                }
                if (!host.contains(decodeString(TextUtils.indexOf("", "") + 1, (ViewConfiguration.getTapTimeout() >> 16) + 1,
                        172 - (ViewConfiguration.getDoubleTapTimeout() >> 16), false, "").intern())) {
                    // Neither marker present means no prefix can be tried, so the result is null.
                    return null;
                }
                int rotation = 1 - View.MeasureSpec.getMode(0);
                int length = (ViewConfiguration.getTouchSlop() >> 8) + 1;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                final String prefix = host.substring(0,
                        host.indexOf(decodeString(rotation, length,
                        173 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        false, "").intern()));
                // A prefix that still fails to parse falls into the catch below.
                host = new URI(prefix).getHost();
            } catch (URISyntaxException ex2) {
                // Logs the text that failed to parse, then returns null.
                Logger.log(xorDecode("", 10831 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(),
                        xorDecode("", 29100 - TextUtils.lastIndexOf("", '0', 0, 0)).intern() + host, ex2);
                return null;
            }
            int next = stateIndex + 121;
            callIndex = next % 128;
            if (next % 2 != 0) {
                return host;
            }
            int trap = ((Object[]) null).length;
            return host;
        }
        stateIndex = (callIndex + 93) % 128;
        return host;
    }

    /**
     * Runs each regex of the array in order against the text and returns the first non-null match,
     * or null for a null array or when nothing matches. A pattern with no matches, or whose taken
     * match is a non-participating group, moves the search on to the next pattern.
     */
    public static String getFirstParam(final String text, final JSONArray jsonArray) {
        if (jsonArray != null) {
            int counter = callIndex;
            stateIndex = (counter + 7) % 128;
            stateIndex = (counter + 87) % 128;
            for (int n = 0; n < jsonArray.length(); ++n) {
                final List<String> matches = findMatches(text, jsonArray.optString(n), true);
                String match;
                if (matches.size() > 0) {
                    int next = callIndex + 85;
                    stateIndex = next % 128;
                    match = next % 2 == 0 ? matches.get(0) : matches.get(1);
                } else {
                    match = null;
                }
                if (match != null) {
                    return match;
                }
                stateIndex = (callIndex + 1) % 128;
            }
        }
        return null;
    }

    /**
     * Returns a fresh mutable list of eight referrer keys on every call, so callers can add to it
     * without affecting each other.
     */
    private static List<String> getKnownKeys() {
        final List<String> list = new ArrayList<>();
        list.add(StringTable.INSTALLREFERRER);
        list.add(StringTable.INSTALL_BEGIN_TIMESTAMP_SECONDS);
        list.add(StringTable.REFERRER_CLICK_TIMESTAMP_SECONDS);
        list.add(StringTable.REFERRER_CLICK_TIMESTAMP_SERVER_SECONDS);
        list.add(StringTable.INSTALL_VERSION);
        list.add(StringTable.GOOGLE_PLAY_INSTANT);
        list.add(StringTable.TEENO);
        list.add(StringTable.AP);
        int next = callIndex + 109;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 37 / 0;
        }
        return list;
    }

    /**
     * Splits on the delimiter as a regex and drops the text before its first occurrence. Each
     * later part is put back behind the literal delimiter and cut at a second separator:
     * "pre#ab#cd" with "#" gives ["#ab", "#cd"] when the parts hold no separator. Regex
     * metacharacters in the delimiter are re-added verbatim.
     */
    public static List<String> splitWithDelimiter(final String text, final String delimiter) {
        final List<String> list = new ArrayList<>();
        try {
            final String[] parts = text.split(delimiter);
            callIndex = (stateIndex + 113) % 128;
            for (int n = 1; n < parts.length; ++n) {
                list.add(delimiter + parts[n].split(decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5,
                        android.os.Process.getGidForName("") + 6,
                        166 - (ViewConfiguration.getFadingEdgeLength() >> 16), true, "").intern())[0]);
                callIndex = (stateIndex + 27) % 128;
            }
            // On an exception the failure is reported with the delimiter, and the items collected
            // so far are returned.
            return list;
        } catch (Exception ex) {
            ErrorReporter.report(xorDecode("", Color.green(0) + 10831).intern(),
                    xorDecode("", View.MeasureSpec.makeMeasureSpec(0, 0) + 36187).intern() + delimiter
                    + xorDecode("", 53617 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(),
                    ex, false);
        }
        return list;
    }

    /**
     * The parity of the updated counter decides whether only the first match or all matches are
     * returned.
     */
    public static List<String> findMatchesOf(final String text, final String regex) {
        int next = callIndex + 49;
        stateIndex = next % 128;
        return findMatches(text, regex, next % 2 != 0);
    }

    /**
     * Rewrites one run-time string into another across the whole URL before parsing, then returns
     * the named parameter's value from UrlQuerySanitizer. An absent parameter or a parse failure
     * yields null.
     */
    public static String getQueryParam(final String url, final String name) {
        try {
            final String normalizedUrl = url.replace(decodeString(1 - (ViewConfiguration.getTapTimeout() >> 16),
                    TextUtils.indexOf("", '0') + 6, 192 - (ViewConfiguration.getTapTimeout() >> 16), true,
                    "").intern(),
                    decodeString(Color.red(0) + 1, ExpandableListView.getPackedPositionType(0L) + 1,
                    TextUtils.getTrimmedLength("") + 147, true, "").intern());
            // The sanitizer parses the query section of the rewritten URL when it is constructed,
            // so hasParameter and getValue only look values up.
            final UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer(normalizedUrl);
            if (urlQuerySanitizer.hasParameter(name)) {
                int next = callIndex + 3;
                stateIndex = next % 128;
                final String value = urlQuerySanitizer.getValue(name);
                if (next % 2 != 0) {
                    int trap = 77 / 0;
                }
                callIndex = (stateIndex + 1) % 128;
                return value;
            }
        } catch (Exception ex) {
            // an unparsable query yields no value
        }
        int next = stateIndex + 35;
        callIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return null;
    }

    /**
     * Wall-clock milliseconds since the epoch, which move when the system clock is changed, unlike
     * getElapsedRealtime.
     */
    public static long getCurrentTimeMillis() {
        stateIndex = (callIndex + 3) % 128;
        final long timeInMillis = Calendar.getInstance().getTimeInMillis();
        int next = callIndex + 83;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            return timeInMillis;
        }
        int trap = ((Object[]) null).length;
        return timeInMillis;
    }

    /**
     * Appends the matches of each regex of the array in order; the counter's parity decides, per
     * step, whether only the first match is taken and how far the index advances. A null array
     * throws.
     */
    public static List<String> collectMatches(final String s, final JSONArray jsonArray) {
        final List<String> list = new ArrayList<>();
        int n = 0;
        while (n < jsonArray.length()) {
            int next = stateIndex + 73;
            callIndex = next % 128;
            if (next % 2 == 0) {
                list.addAll(findMatches(s, jsonArray.optString(n), true));
                n += 122;
            } else {
                list.addAll(findMatches(s, jsonArray.optString(n), false));
                ++n;
            }
            callIndex = (stateIndex + 103) % 128;
        }
        return list;
    }

    /**
     * Milliseconds since boot, counting deep sleep; it is monotonic and unaffected by clock
     * changes.
     */
    public static long getElapsedRealtime() {
        int next = stateIndex + 1;
        callIndex = next % 128;
        final long elapsedRealtime;
        if (next % 2 != 0) {
            elapsedRealtime = SystemClock.elapsedRealtime();
        } else {
            elapsedRealtime = SystemClock.elapsedRealtime();
            int trap = ((Object[]) null).length;
        }
        return elapsedRealtime;
    }

    /**
     * When the version check passes, the task runs on the shared thread pool so it can run beside
     * other tasks; otherwise execute() is used, whose executor depends on the platform version.
     * Each AsyncTask instance can be executed only once.
     */
    public static void executeTask(final AsyncTask<Object, Object, Object> asyncTask, final Object... array) {
        int next = stateIndex + 105;
        callIndex = next % 128;
        if (next % 2 == 0 ? Build.VERSION.SDK_INT >= 37 : Build.VERSION.SDK_INT >= 11) {
            stateIndex = (callIndex + 53) % 128;
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, array);
            return;
        }
        asyncTask.execute(array);
    }

    /**
     * Base64-decodes the data and discards its first 16 bytes. The key is derived from the
     * password and hex salt with one PBKDF iteration and 256 bits. The cipher runs with the hex
     * IV, truncated to one block, over a stream read in 8192-byte chunks. Data that decodes to
     * fewer than 16 bytes makes copyOfRange throw before the try.
     */
    public static String decryptAes(final String data, final String password, final String ivHex, final String saltHex) {
        final byte[] decoded = Base64.decode(data.getBytes(), Base64.DEFAULT);
        final byte[] cipherText = Arrays.copyOfRange(decoded, 16, decoded.length);
        final StringBuilder sb = new StringBuilder();
        InputStream cipherInputStream = null;
        try {
            try {
                final byte[] iv = hexToBytes(ivHex);
                final byte[] salt = hexToBytes(saltHex);
                final Cipher cipher = Cipher.getInstance(decodeString(10 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        TextUtils.lastIndexOf("", '0') + 21,
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 187, true, "").intern());
                // Iteration count 1 and key length 256 bits must match what the data was encrypted
                // with, or decryption fails.
                final PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1, 256);
                final String keyAlgorithm = decodeString(TextUtils.getOffsetAfter("", 0) + 5,
                        34 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        178 - TextUtils.getTrimmedLength(""), true, "").intern();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                cipher.init(Cipher.DECRYPT_MODE,
                        SecretKeyFactory.getInstance(keyAlgorithm,
                        xorDecode("", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                        + 20807).intern()).generateSecret(spec),
                        new IvParameterSpec(iv, 0, cipher.getBlockSize()));
                cipherInputStream = new CipherInputStream(new ByteArrayInputStream(cipherText), cipher);
                decodeString(Color.blue(0) + 3, AndroidCharacter.getMirror('0') - 43,
                        Color.green(0) + 177, false, "").intern();
                final byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream; each chunk is turned into text with
                // the run-time charset name.
                int read = cipherInputStream.read(buffer);
                stateIndex = (callIndex + 95) % 128;
                while (read >= 0) {
                    sb.append(new String(buffer, 0, read,
                            decodeString((android.os.Process.myTid() >> 22) + 3, 5 - Color.alpha(0),
                            177 - TextUtils.getOffsetBefore("", 0), false, "").intern()));
                    read = cipherInputStream.read(buffer);
                }
            } catch (Exception ex) {
                ErrorReporter.report(xorDecode("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10831).intern(),
                        xorDecode("", View.MeasureSpec.getSize(0) + 32251).intern(), ex, false);
                if (cipherInputStream != null) {
                    try {
                        cipherInputStream.close();
                    } catch (IOException closeError) {
                        return sb.toString();
                    }
                    callIndex = (stateIndex + 33) % 128;
                }
                return sb.toString();
            }
        } catch (Throwable error) {
            if (cipherInputStream != null) {
                try {
                    cipherInputStream.close();
                } catch (IOException closeError) {
                    throw error;
                }
                stateIndex = (callIndex + 121) % 128;
            }
            throw error;
        }
        // Normal completion reaches this close only after the loop ended, so the stream is known
        // to be open.
        try {
            cipherInputStream.close();
        } catch (IOException closeError) {
            // the data has already been read
        }
        return sb.toString();
    }

    /**
     * Turns each pair of hex digits into one byte, high nibble first: "1f" gives 0x1F = 31. An odd
     * length throws at charAt(n + 1), and a non-hex digit counts as -1, so "g0" gives (-1 << 4) +
     * 0 = -16, the byte 0xF0.
     */
    private static byte[] hexToBytes(final String s) {
        final int length = s.length();
        final byte[] array = new byte[length / 2];
        callIndex = (stateIndex + 11) % 128;
        for (int n = 0; n < length; n += 2) {
            callIndex = (stateIndex + 5) % 128;
            array[n / 2] = (byte) ((Character.digit(s.charAt(n), 16) << 4) + Character.digit(s.charAt(n + 1), 16));
        }
        return array;
    }

    /**
     * Strips characters matching one run-time regex from both versions, splits both on another,
     * skips the leading components that are equal as text, then compares the first differing pair
     * numerically. Equal inputs return 0, and a shorter prefix loses on length: ["1", "2"] against
     * ["1", "2", "0"] gives -1. A non-numeric component throws NumberFormatException.
     */
    public static int compareVersions(final String version1, final String version2) {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        final String[] split = version1.replaceAll(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4,
                6 - TextUtils.lastIndexOf("", '0', 0), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 176,
                false, "").intern(), "")
                .split(decodeString(1 - Color.argb(0, 0, 0, 0), 2 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 178, false, "").intern());
        float minVolume = AudioTrack.getMinVolume();
        final String stripped = version2.replaceAll(decodeString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5,
                6 - TextUtils.lastIndexOf("", '0', 0, 0), (ViewConfiguration.getScrollBarSize() >> 8) + 176, false,
                "").intern(), "");
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        final String[] split2 = stripped.split(decodeString(1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                TextUtils.indexOf("", "", 0, 0) + 2, 178 - ExpandableListView.getPackedPositionType(0L), false,
                "").intern());
        int n = 0;
        while (n < split.length) {
            callIndex = (stateIndex + 105) % 128;
            // Components are compared as strings here, so "01" and "1" differ; the numeric
            // comparison then sees 1 against 1 and returns 0 without examining later components:
            // ["01", "5"] against ["1", "2"] gives 0.
            if (n >= split2.length || !split[n].equals(split2[n])) {
                break;
            }
            n++;
        }
        if (n < split.length) {
            int next = stateIndex + 55;
            callIndex = next % 128;
            if (next % 2 == 0) {
                int length = split2.length;
                ((Object) null).hashCode();
                if (n < length) {
                    return Integer.signum(Integer.valueOf(split[n]).compareTo(Integer.valueOf(split2[n])));
                }
            } else if (n < split2.length) {
                // The first unequal component decides: 10 against 9 gives signum(1) = 1.
                return Integer.signum(Integer.valueOf(split[n]).compareTo(Integer.valueOf(split2[n])));
            }
        }
        // Reached when every shared component matched, so the longer version compares greater.
        return Integer.signum(split.length - split2.length);
    }

    // Decodes a string whose characters were XOR-ed with the index, the given key and xorKey.
    private static String xorDecode(final String s, final int n) {
        // s must be non-null: charArray stays null otherwise and the next line throws. The output
        // always has the same length as the input.
        char[] charArray = null;
        int next = stateIndex + 109;
        int counter = next % 128;
        callIndex = counter;
        if (s != null) {
            counter += 105;
            stateIndex = counter % 128;
            charArray = s.toCharArray();
        }
        final char[] array = new char[charArray.length];
        for (int n2 = 0; n2 < charArray.length; n2++) {
            stateIndex = (callIndex + 25) % 128;
            // Java precedence computes n2 * n first and then XORs left to right; the char cast
            // keeps only the low 16 bits.
            array[n2] = (char) (charArray[n2] ^ n2 * n ^ xorKey);
        }
        return new String(array);
    }

    // Decodes a shifted string, then optionally rotates it left by n characters and reverses it.
    private static String decodeString(final int n, final int n2, final int n3, final boolean b, final String s) {
        // n2 is the output length and must not exceed s's length; n3 is the additive offset; n is
        // the rotation count and must not exceed n2.
        char[] toCharArray = null;
        int next = stateIndex + 97;
        callIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        if (s != null) {
            int branch = callIndex + 17;
            stateIndex = branch % 128;
            toCharArray = s.toCharArray();
            if (branch % 2 != 0) {
                int trap = 58 / 0;
            }
        }
        char[] array = new char[n2];
        int n4 = 0;
        while (n4 < n2) {
            int counter = callIndex;
            int step = counter + 11;
            stateIndex = step % 128;
            if (step % 2 != 0) {
                // The odd-counter branch subtracts the character from n3 and reduces it modulo
                // shiftKey.
                array[n4] = (char) (n3 - toCharArray[n4]);
                array[n4] %= shiftKey;
                n4 += 28;
            } else {
                // Adds n3 and then subtracts shiftKey: a character 120 with n3 = 147 becomes 120 +
                // 147 - 109 = 158.
                array[n4] = (char) (toCharArray[n4] + n3);
                array[n4] -= shiftKey;
                n4++;
            }
            counter += 101;
            stateIndex = counter % 128;
        }
        // Rotates left by n: "abcde" with n = 2 becomes "cdeab"; with n equal to n2 the text is
        // unchanged.
        if (n > 0) {
            stateIndex = (callIndex + 111) % 128;
            final char[] array4 = new char[n2];
            System.arraycopy(array, 0, array4, 0, n2);
            int tail = n2 - n;
            System.arraycopy(array4, 0, array, tail, n);
            System.arraycopy(array4, n, array, 0, tail);
        }
        // Reverses the rotated text, so "cdeab" becomes "baedc"; reversal is applied after
        // rotation, never before.
        if (b) {
            int branch = stateIndex + 51;
            callIndex = branch % 128;
            final char[] array5 = new char[n2];
            int start = 0;
            if (branch % 2 == 0) {
                start = 1;
            }
            for (; start < n2; start++) {
                array5[start] = array[n2 - start - 1];
            }
            array = array5;
        }
        return new String(array);
    }
}
