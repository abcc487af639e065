/*
 * Implements AdToolsBridge by forwarding each call to a helper: field lookups go through the
 * ReflectionHolder's FieldFinder and ObjectInspector, method lookups through a MethodFinder, and
 * request resolution through the injected DataSource. JSON, string and time work goes to JsonUtils
 * and UrlUtils, media and view listener wiring to MediaUtils and ViewFinder, and error reports to
 * ErrorReporter. The constructor must run first: it starts a dedicated HandlerThread, binds a
 * Handler to its looper, hands that handler to an SdkWorker, and registers the worker with
 * ErrorReporter. Instance fields are set once there and only read afterwards, while the static
 * counters and key chars are shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Facade exposing ad-tool helpers to the rest of the SDK.
 */
public final class SdkFacade implements AdToolsBridge {

    /**
     * Bound to the looper of the thread started in the constructor, so anything posted through it
     * runs on that thread rather than on the caller's; getHandler returns it as is.
     */
    private Handler handler;
    /**
     * Built with the same handler and the session callback; registered with ErrorReporter and
     * returned by getSessionInfo.
     */
    private SdkWorker worker;
    /**
     * Injected resolver used by getLabel for request keys and by buildUrl for base/path pairs.
     */
    private DataSource dataSource;
    /**
     * Supplies the FieldFinder and ObjectInspector that the field-related methods of this class go
     * through.
     */
    private ReflectionHolder reflector;
    /**
     * Shared by findMethod, findMethodOn, getMethods and getMethodsOf, so every method lookup from
     * this facade uses one finder.
     */
    private MethodFinder methodFinder;

    public SdkFacade(Context context, DataSource repo, SessionCallback sessionCallback) {
        // The thread name comes from unscrambleName. Its length argument is 15 minus
        // View.MeasureSpec.getSize(0), and getSize masks off the mode bits, so for 0 the length is
        // 15.
        HandlerThread handlerThread = new HandlerThread(
                unscrambleName("", 15 - View.MeasureSpec.getSize(0)).intern());
        // A HandlerThread has no looper until it is started, so start must come before getLooper
        // or the handler could not be built.
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        // The worker is created after the handler exists so it receives the live handler;
        // ErrorReporter.init then gets a fully constructed worker.
        this.worker = new SdkWorker(context, this.handler, sessionCallback);
        ErrorReporter.init(this.worker);
        this.dataSource = repo;
        this.reflector = new ReflectionHolder();
        this.methodFinder = new MethodFinder();
    }

    // Decodes the string two chars at a time with the keyed pair cipher, then keeps the first `length` chars.
    private static final String unscrambleName(String s, int length) {
        int tmp = stateIndex + 17;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        char[] chars = null;
        // Input must be non-null: with null, chars stays null and the allocation below throws
        // NullPointerException.
        if (s != null) {
            int tmp2 = stateValue + 1;
            stateIndex = tmp2 % 128;
            tmp2 = tmp2 % 2;
            chars = s.toCharArray();
        }
        char[] result = new char[chars.length];
        char[] pair = new char[2];
        // The loop steps by two and reads chars[i + 1], so the input length must be even; an odd
        // length indexes past the end. Each pair is decrypted in the two-char scratch array with
        // the keys in the order key3, key2, key1, key4, then copied back to the same positions.
        for (int i = 0; i < chars.length; i += 2) {
            int tmp3 = stateValue + 81;
            stateIndex = tmp3 % 128;
            tmp3 = tmp3 % 2;
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            Xtea.decrypt(pair, cipherKey3, cipherKey2, cipherKey1, cipherKey4);
            result[i] = pair[0];
            result[i + 1] = pair[1];
            int tmp4 = stateValue + 17;
            stateIndex = tmp4 % 128;
            tmp4 = tmp4 % 2;
        }
        // length must not exceed the input length or the String constructor throws
        // StringIndexOutOfBoundsException; extra decoded chars are dropped, e.g. 16 decoded chars
        // with length 15 keep the first 15.
        String decoded = new String(result, 0, length);
        int tmp5 = stateValue + 43;
        stateIndex = tmp5 % 128;
        tmp5 = tmp5 % 2;
        return decoded;
    }
    /**
     * Static counters shared by all instances; each write stores a value modulo 128, so for
     * non-negative inputs they stay within 0 to 127.
     */
    private static int stateIndex = 1;
    private static int stateValue = 0;

    /**
     * The four static key chars are passed together to Xtea.decrypt by unscrambleName; changing
     * any one of them changes every decoded name.
     */
    private static char cipherKey1 = 0x774A;

    private static char cipherKey2 = 0xC4A3;

    private static char cipherKey3 = 0x5EF6;

    private static char cipherKey4 = 0x46F9;

    /**
     * Returns a new, empty FieldRule.Builder on each call, so callers never share builder state;
     * the built rule is what findField, getFields and readFieldValue accept.
     */
    @Override
    public final FieldRule.Builder getFieldSpec() {
        this.reflector.getFieldFinder();
        FieldRule.Builder builder = new FieldRule.Builder();
        int idx2 = stateValue;
        int tmp = idx2+99;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        return builder;
    }

    /**
     * Returns a new MethodRule.Builder on each call; its rules are consumed by findMethod,
     * findMethodOn, getMethods and getMethodsOf.
     */
    @Override
    public final MethodRule.Builder getMethodSpec() {
        MethodRule.Builder builder = new MethodRule.Builder();
        int idx2 = stateValue;
        int tmp = idx2+1;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        return builder;
    }

    /**
     * Resolves the request key through the injected data source with the caller's callback and
     * returns the resolver's result unchanged.
     */
    @Override
    public final String getLabel(AdFormats.RequestKey type, StringCallback callback) {
        int idx2 = stateValue;
        int tmp = idx2 + 103;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        String result = this.dataSource.resolve(type, callback);
        int idx3 = stateValue;
        int tmp2 = idx3 + 115;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Looks up a String field by name on the given object through FieldFinder's static helper.
     * getFieldValue is the Class-based counterpart, and buildString repeats this lookup over
     * several names.
     */
    @Override
    public final String readString(Object instance, String fieldName) {
        int idx2 = stateValue;
        int tmp = idx2+105;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        this.reflector.getFieldFinder();
        String result = FieldFinder.findStringFieldOf(instance, fieldName);
        int idx3 = stateIndex;
        int tmp2 = idx3+93;
        stateValue = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Class-based counterpart of readString: the name is looked up on targetClass rather than on
     * an object.
     */
    @Override
    public final String getFieldValue(Class targetClass, String fieldName) {
        int idx2 = stateValue;
        int tmp = idx2+85;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        this.reflector.getFieldFinder();
        String result = FieldFinder.findStringField(targetClass, fieldName);
        int idx3 = stateIndex;
        int tmp2 = idx3+97;
        stateValue = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Packs baseUrl and path into an AdFormats.RequestPair and resolves it through the same data
     * source as getLabel.
     */
    @Override
    public final String buildUrl(String baseUrl, String path, StringCallback callback) {
        String result = this.dataSource.resolve(new AdFormats.RequestPair(baseUrl, path), callback);
        int idx2 = stateValue;
        int tmp = idx2+7;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        return result;
    }

    /**
     * Returns only the first field of targetClass that matches the rule; getFields returns every
     * match, and readFieldValue reads the value of this same first match.
     */
    @Override
    public final <T> Field findField(Class targetClass, FieldRule query) {
        int idx2 = stateIndex;
        int tmp = idx2+15;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        Field result = this.reflector.getFieldFinder().findFirstField(targetClass, query);
        int idx3 = stateIndex;
        int tmp2 = idx3+19;
        stateValue = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Searches the runtime class of instance, so fields declared by the concrete subclass are
     * found; instance must be non-null. It passes the same flag and zeros as
     * findDeclaredFieldByType, so the two differ only in taking an object instead of a class.
     */
    @Override
    public final <T> Field findFieldByType(Object instance, Class<T> type) {
        int idx2 = stateValue;
        int tmp = idx2+85;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        Class<?> cls = instance.getClass();
        Field f = this.reflector.getFieldFinder().findField(cls, type, true, 0, 0);
        int idx3 = stateValue;
        int tmp2 = idx3+111;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return f;
    }

    /**
     * Synchronized on this facade, so concurrent calls on one instance build their objects one at
     * a time. The x, y, event time and down time are read from the DeviceInfo held by the
     * SdkHolder singleton and passed to JsonUtils.buildDeviceInfo.
     */
    @Override
    public final synchronized JSONObject getExtras() {
        int idx2 = stateIndex;
        int tmp = idx2+65;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        DeviceInfo info = SdkHolder.getInstance().getDeviceInfo();
        JSONObject result = JsonUtils.buildDeviceInfo(info.getX(), info.getY(), info.getEventTime(), info.getDownTime());
        int idx3 = stateIndex;
        int tmp2 = idx3+25;
        stateValue = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Registers the callback as a listener with the FrameDispatcher singleton; dispatchEvent
     * removes it, so each registration should be paired with that call.
     */
    @Override
    public final void handleEvent(Callback allowed) {
        int idx2 = stateIndex;
        int tmp = idx2+67;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        FrameDispatcher.getInstance().addListener(allowed);
        int idx3 = stateIndex;
        int tmp2 = idx3+97;
        stateValue = tmp2 % 128;
        tmp2 = tmp2 % 2;
    }

    /**
     * Merges the two objects through JsonUtils.mergeObjects with the flag false; mergeJsonWithFlag
     * makes the same call with a caller-chosen flag.
     */
    @Override
    public final void mergeJson(JSONObject a, JSONObject b) {
        int idx2 = stateValue;
        int tmp = idx2+11;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        JsonUtils.mergeObjects(a, b, false);
        int idx3 = stateValue;
        int tmp2 = idx3+67;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
    }

    /**
     * Returns the handler created in the constructor, so posted work runs on this facade's own
     * background thread.
     */
    @Override
    public final Handler getHandler() {
        int idx2 = stateIndex;
        int tmp = idx2+29;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        return this.handler;
    }

    /**
     * Delegates to ObjectInspector.inspect with the caller's policy. The raw accessor is returned
     * as FieldAccessor<T> without a check, so T is whatever the caller assumes.
     */
    @Override
    public final <T> FieldAccessor<T> createHolder(Object instance, RequestPolicy policy) {
        int idx2 = stateValue;
        int tmp = idx2 + 53;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        FieldAccessor holder = this.reflector.getObjectInspector().inspect(instance, policy);
        int idx3 = stateIndex;
        int tmp2 = idx3+99;
        stateValue = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return holder;
    }

    /**
     * Returns the result of UrlUtils.getFirstParam for the template and array unchanged.
     */
    @Override
    public final String joinArray(String template, JSONArray array) {
        int idx2 = stateIndex;
        int tmp = idx2 + 33;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        return UrlUtils.getFirstParam(template, array);
    }

    /**
     * Searches targetClass directly with the same arguments findFieldByType uses on an object's
     * class; findFieldLegacy differs only in passing 25 as the fourth argument.
     */
    @Override
    public final <T> Field findDeclaredFieldByType(Class targetClass, Class<T> paramType) {
        int idx2 = stateIndex;
        int tmp = idx2+91;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        return this.reflector.getFieldFinder().findField(targetClass, paramType, true, 0, 0);
    }

    /**
     * Passes the field name string to FieldFinder.findFieldByType on targetClass and returns the
     * field it yields.
     */
    @Override
    public final Field getFieldByName(Class targetClass, String fieldName) {
        int idx2 = stateValue;
        int tmp = idx2+39;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        Field f = this.reflector.getFieldFinder().findFieldByType(targetClass, fieldName);
        int idx3 = stateValue;
        int tmp2 = idx3+9;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return f;
    }

    /**
     * Searches the given class; findMethodOn makes the same call on an object's runtime class.
     */
    @Override
    public final Method findMethod(Class targetClass, MethodRule query) {
        int idx2 = stateIndex;
        int tmp = idx2 + 61;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        return this.methodFinder.findMethod(targetClass, query);
    }

    /**
     * Returns every field of targetClass matching the rule, in contrast to findField, which keeps
     * only the first.
     */
    @Override
    public final List<Field> getFields(Class targetClass, FieldRule query) {
        int idx2 = stateValue;
        int tmp = idx2 + 65;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        List<Field> result = this.reflector.getFieldFinder().findFields(targetClass, query);
        int idx3 = stateIndex;
        int tmp2 = idx3 + 79;
        stateValue = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Delegates to ObjectInspector.collectNames, passing the names list and flags through
     * unchanged.
     */
    @Override
    public final List<String> collectStrings(Object instance, List<String> fieldNames, int flags) {
        int idx2 = stateValue;
        int tmp = idx2+17;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        List<String> result = this.reflector.getObjectInspector().collectNames(instance, fieldNames, flags);
        int idx3 = stateIndex;
        int tmp2 = idx3+7;
        stateValue = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Splits the template with UrlUtils.splitWithDelimiter, using the regex argument as the
     * delimiter.
     */
    @Override
    public final List<String> splitStrings(String template, String regex) {
        int idx2 = stateValue;
        int tmp = idx2 + 39;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        List<String> result = UrlUtils.splitWithDelimiter(template, regex);
        int idx3 = stateValue;
        int tmp2 = idx3+17;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Attaches the prepared handler through MediaUtils. The completion, info and seek-complete
     * handlers below are each attached by one similar MediaUtils call.
     */
    @Override
    public final void setMediaStartListener(MediaPlayer player, PreparedListenerWrapper.PreparedHandler handler) {
        int idx2 = stateIndex;
        int tmp = idx2+111;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        MediaUtils.attachPreparedHandler(player, handler);
        int idx3 = stateIndex;
        int tmp2 = idx3+17;
        stateValue = tmp2 % 128;
        tmp2 = tmp2 % 2;
    }

    /**
     * Asks the FieldFinder whether the view counts as visible and returns its answer.
     */
    @Override
    public final boolean isViewVisible(View view) {
        int idx2 = stateValue;
        int tmp = idx2 + 41;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        boolean result = this.reflector.getFieldFinder().isVisible(view);
        int idx3 = stateValue;
        int tmp2 = idx3+17;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Reads the view's current click listener through MediaUtils; attachClickBinding makes the
     * same read before deciding whether to wrap.
     */
    @Override
    public final View.OnClickListener getClickListener(View view) {
        int idx2 = stateIndex;
        int tmp = idx2+25;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        View.OnClickListener listener = MediaUtils.getClickListener(view);
        int idx3 = stateValue;
        int tmp2 = idx3+93;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return listener;
    }

    /**
     * Creates nothing: it returns the activity's existing content view, looked up by
     * android.R.id.content.
     */
    @Override
    public final View createView(Activity activity) {
        int idx2 = stateValue;
        int tmp = idx2 + 1;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        View v = activity.findViewById(android.R.id.content);
        int idx3 = stateValue;
        int tmp2 = idx3 + 81;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return v;
    }

    /**
     * Both branches of the conditional yield this.worker, so the result is always the worker built
     * in the constructor.
     */
    @Override
    public final SdkWorker getSessionInfo() {
        int idx2 = stateValue;
        int tmp = idx2 + 125;
        stateIndex = tmp % 128;
        SdkWorker sessionInfo = tmp % 2 == 0? this.worker: this.worker;
        tmp = idx2 + 59;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        return sessionInfo;
    }

    /**
     * Finds the first field matching the rule and, if there is one, returns Field.get on instance
     * cast to T; the cast is unchecked, so a wrong T fails later at the caller with
     * ClassCastException. Errors from Field.get such as IllegalAccessException propagate through
     * the throws clause. When no field matches, defaultVal is returned, e.g. a rule matching
     * nothing with a default of 0 returns 0.
     */
    @Override
    public final <T> T readFieldValue(Class targetClass, Object instance, FieldRule query, T defaultVal) throws Exception {
        int idx2 = stateIndex;
        int tmp = idx2+41;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        Field f = this.reflector.getFieldFinder().findFirstField(targetClass, query);
        if (f != null) {
            return (T)f.get(instance);
        }
        int idx3 = stateValue;
        int tmp2 = idx3+11;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return defaultVal;
    }

    /**
     * Tries each name in array order and returns the first non-null string field value. For
     * example, with names a and b, where a is missing and b holds "x", the result is "x". A null
     * array, or no hit at all, returns null.
     */
    @Override
    public final String buildString(Object instance, JSONArray fieldNames) {
        int idx2 = stateIndex;
        int tmp = idx2+1;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        this.reflector.getFieldFinder();
        if (!(fieldNames == null)) {
            for (int i = 0; i < fieldNames.length(); i++) {
                String result = FieldFinder.findStringFieldOf(instance, fieldNames.optString(i));
                if (!(result == null)) {
                    return result;
                }
            }
        }
        int idx3 = stateValue;
        int tmp2 = idx3 + 53;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return null;
    }

    /**
     * Reports with a null payload and the flag false; logErrorWithDetails passes the caller's
     * payload and flag instead.
     */
    @Override
    public final void logError(String area, String operation, String detail, Throwable err) {
        int idx2 = stateValue;
        int tmp = idx2+13;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        ErrorReporter.report(area, operation, detail, err, null, false);
        int idx3 = stateValue;
        int tmp2 = idx3+71;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
    }

    /**
     * Forwards every argument to ErrorReporter.report unchanged.
     */
    @Override
    public final void logErrorWithDetails(String area, String phase, String step, Throwable err, JSONObject payload, boolean flush) {
        int idx2 = stateValue;
        int tmp = idx2+21;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        ErrorReporter.report(area, phase, step, err, payload, flush);
    }

    /**
     * Attaches the touch handler to the view through MediaUtils.attachTouchHandler.
     */
    @Override
    public final void attachViewListener(View view, TouchListenerWrapper.TouchHandler handler) {
        int idx2 = stateValue;
        int tmp = idx2 + 77;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        this.reflector.getFieldFinder();
        MediaUtils.attachTouchHandler(view, handler);
        int idx3 = stateValue;
        int tmp2 = idx3 + 47;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
    }

    /**
     * Removes the callback from the FrameDispatcher singleton, undoing a registration made by
     * handleEvent.
     */
    @Override
    public final void dispatchEvent(Callback allowed) {
        int idx2 = stateValue;
        int tmp = idx2 + 77;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        FrameDispatcher.getInstance().removeListener(allowed);
        int idx3 = stateIndex;
        int tmp2 = idx3 + 61;
        stateValue = tmp2 % 128;
        tmp2 = tmp2 % 2;
    }

    /**
     * Reads the format rules from the SdkCore singleton's config on every call and passes them
     * with value to UrlUtils.firstNonNullValue, so SdkCore must already hold a config.
     */
    @Override
    public final String trimValue(String value) {
        int idx2 = stateIndex;
        int tmp = idx2+55;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        String trimmed = UrlUtils.firstNonNullValue(value, SdkCore.getInstance().getConfig().getFormatRules());
        int idx3 = stateValue;
        int tmp2 = idx3+97;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return trimmed;
    }

    /**
     * Returns the result of UrlUtils.getQueryParam for the two strings.
     */
    @Override
    public final String concatValues(String first, String second) {
        int idx2 = stateValue;
        int tmp = idx2 + 91;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        String result = UrlUtils.getQueryParam(first, second);
        int idx3 = stateValue;
        int tmp2 = idx3 + 35;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Returns the result of UrlUtils.getFirstParamValue for the pattern and array.
     */
    @Override
    public final String formatArray(String pattern, JSONArray values) {
        int idx2 = stateIndex;
        int tmp = idx2+47;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        String result = UrlUtils.getFirstParamValue(pattern, values);
        int idx3 = stateValue;
        int tmp2 = idx3+15;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Returns the result of JsonUtils.findFirstKey for the object and the key list.
     */
    @Override
    public final String formatJson(JSONObject map, JSONArray keys) {
        int idx2 = stateIndex;
        int tmp = idx2+71;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        String result = JsonUtils.findFirstKey(map, keys);
        int idx3 = stateIndex;
        int tmp2 = idx3+11;
        stateValue = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Uses the runtime class of instance, so instance must be non-null and methods of its concrete
     * subclass are searched.
     */
    @Override
    public final Method findMethodOn(Object instance, MethodRule query) {
        int idx2 = stateValue;
        int tmp = idx2+21;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        Class<?> cls = instance.getClass();
        Method m = this.methodFinder.findMethod(cls, query);
        int idx3 = stateValue;
        int tmp2 = idx3+13;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return m;
    }

    /**
     * Attaches the completion callback to the player through MediaUtils.attachCompletionHandler.
     */
    @Override
    public final void attachCompletionListener(MediaPlayer player, CompletionListenerWrapper.Callback handler) {
        int idx2 = stateValue;
        int tmp = idx2+63;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        MediaUtils.attachCompletionHandler(player, handler);
        int idx3 = stateIndex;
        int tmp2 = idx3+119;
        stateValue = tmp2 % 128;
        tmp2 = tmp2 % 2;
    }

    /**
     * Attaches the info callback to the player through MediaUtils.attachInfoHandler.
     */
    @Override
    public final void attachInfoListener(MediaPlayer player, InfoListenerWrapper.Callback handler) {
        int idx2 = stateIndex;
        int tmp = idx2+31;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        MediaUtils.attachInfoHandler(player, handler);
    }

    /**
     * Attaches the seek-complete handler to the player through
     * MediaUtils.attachSeekCompleteHandler.
     */
    @Override
    public final void attachSeekCompleteListener(MediaPlayer player, SeekCompleteListenerWrapper.SeekCompleteHandler handler) {
        int idx2 = stateIndex;
        int tmp = idx2+103;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        MediaUtils.attachSeekCompleteHandler(player, handler);
        int idx3 = stateIndex;
        int tmp2 = idx3+17;
        stateValue = tmp2 % 128;
        tmp2 = tmp2 % 2;
    }

    /**
     * Reads the current listener and replaces it only when it is not already a
     * ClickListenerWrapper; the wrapper keeps the previous listener, which may be null. Because of
     * the instanceof check, repeated calls never nest wrappers, but a second call leaves the first
     * wrapper and its handler in place.
     */
    @Override
    public final void attachClickBinding(View view, ClickListenerWrapper.Callback handler) {
        int idx2 = stateValue;
        int tmp = idx2+121;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        this.reflector.getFieldFinder();
        View.OnClickListener listener = MediaUtils.getClickListener(view);
        if (!(listener instanceof ClickListenerWrapper)) {
            view.setOnClickListener(new ClickListenerWrapper(listener, handler));
            int idx3 = stateIndex;
            int tmp2 = idx3+9;
            stateValue = tmp2 % 128;
            tmp2 = tmp2 % 2;
        }
    }

    /**
     * Returns UrlUtils.hasAnyValue for the object unchanged, with no negation.
     */
    @Override
    public final boolean isEmptyJson(JSONObject json) {
        int idx2 = stateValue;
        int tmp = idx2+97;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        return UrlUtils.hasAnyValue(json);
    }

    /**
     * Walks the runtime class of instance with the caller's deep flag, -1 and null; instance must
     * be non-null.
     */
    @Override
    public final Field[] getDeclaredFields(Object instance, boolean deep) {
        int idx2 = stateValue;
        int tmp = idx2+115;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        this.reflector.getFieldFinder();
        Field[] fields = FieldFinder.getDeclaredFieldsInHierarchy(instance.getClass(), deep, -1, null);
        int idx3 = stateValue;
        int tmp2 = idx3+33;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return fields;
    }

    /**
     * Collects every matching view under root into a list before picking one, then returns the
     * first element, or null when nothing matched; includeHidden is passed through unchanged.
     */
    @Override
    public final <T extends View> T findViewByType(View root, Class<T> viewType, boolean includeHidden) {
        List collected = new ArrayList<>();
        ViewFinder.collectViews(root, viewType, true, includeHidden, null, collected);
        T first;
        if (!collected.isEmpty()) {
            int idx2 = stateValue;
            int tmp = idx2+99;
            stateIndex = tmp % 128;
            tmp = tmp % 2;
            first = (T) collected.get(0);
        } else {
            int idx3 = stateValue;
            int tmp2 = idx3+53;
            stateIndex = tmp2 % 128;
            tmp2 = tmp2 % 2;
            first = null;
        }
        return first;
    }

    /**
     * Creates nothing: it searches the activity for WebView instances, passing maxWebViews and
     * webViewName to ViewFinder, and returns the first one collected, or null when the list is
     * empty.
     */
    @Override
    public final WebView createWebView(Activity activity, int maxWebViews, String webViewName) {
        List collected = new ArrayList<>();
        ViewFinder.collectViewsFromActivity(activity, WebView.class, maxWebViews,
                webViewName, true, false, null, collected);
        WebView selected;
        if (collected.size() <= 0) {
            selected = null;
        } else {
            int idx2 = stateIndex;
            int tmp = idx2+67;
            stateValue = tmp % 128;
            tmp = tmp % 2;
            selected = (WebView)collected.get(0);
        }
        int idx3 = stateValue;
        int tmp2 = idx3+65;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return selected;
    }

    /**
     * Returns the MediaPlayer that MediaUtils obtains for the VideoView.
     */
    @Override
    public final MediaPlayer getMediaPlayer(VideoView video) {
        int idx2 = stateIndex;
        int tmp = idx2+83;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        MediaPlayer player = MediaUtils.getMediaPlayer(video);
        int idx3 = stateValue;
        int tmp2 = idx3+55;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return player;
    }

    /**
     * Lists every method of the object's runtime class that matches the rule; instance must be
     * non-null.
     */
    @Override
    public final List<Method> getMethods(Object instance, MethodRule query) {
        int idx2 = stateIndex;
        int tmp = idx2+51;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        Class<?> cls = instance.getClass();
        List<Method> result = this.methodFinder.findMethods(cls, query);
        int idx3 = stateIndex;
        int tmp2 = idx3+13;
        stateValue = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Reads the view's current touch listener through MediaUtils and returns it.
     */
    @Override
    public final View.OnTouchListener getTouchListener(View view) {
        int idx2 = stateIndex;
        int tmp = idx2 + 95;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        View.OnTouchListener listener = MediaUtils.getTouchListener(view);
        int idx3 = stateValue;
        int tmp2 = idx3+49;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return listener;
    }

    /**
     * Copies through JsonUtils.copyObject with the flag false; copyJsonWithFlag lets the caller
     * choose the flag.
     */
    @Override
    public final JSONObject copyJson(JSONObject json) {
        int idx2 = stateIndex;
        int tmp = idx2+49;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        JSONObject result = JsonUtils.copyObject(json, false);
        int idx3 = stateValue;
        int tmp2 = idx3+73;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Same copy as copyJson, with includeRoot passed straight to JsonUtils.copyObject.
     */
    @Override
    public final JSONObject copyJsonWithFlag(JSONObject json, boolean includeRoot) {
        int idx2 = stateIndex;
        int tmp = idx2+19;
        stateValue = tmp % 128;
        tmp= tmp % 2;
        JSONObject result = JsonUtils.copyObject(json, includeRoot);
        int idx3 = stateIndex;
        int tmp2 = idx3+35;
        stateValue = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Returns UrlUtils.compareVersions for the two strings, with the integer result unchanged.
     */
    @Override
    public final int compareStrings(String left, String right) {
        int idx2 = stateIndex;
        int tmp = idx2+99;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        int result = UrlUtils.compareVersions(left, right);
        int idx3 = stateIndex;
        int tmp2 = idx3+101;
        stateValue = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Returns the time reported by UrlUtils.getCurrentTimeMillis.
     */
    @Override
    public final long getTimestamp() {
        int idx2 = stateIndex;
        int tmp = idx2+39;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        long ts = UrlUtils.getCurrentTimeMillis();
        int idx3 = stateIndex;
        int tmp2 = idx3+93;
        stateValue = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return ts;
    }

    /**
     * Same lookup as findDeclaredFieldByType except that 25 is passed in place of the first 0.
     */
    @Override
    public final <T> Field findFieldLegacy(Class targetClass, Class<T> type) {
        int idx2 = stateIndex;
        int tmp = idx2 + 63;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        Field result = this.reflector.getFieldFinder().findField(targetClass, type, true, 25, 0);
        int idx3 = stateIndex;
        int tmp2 = idx3+61;
        stateValue = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Class-based counterpart of getMethods: returns every matching method of targetClass.
     */
    @Override
    public final List<Method> getMethodsOf(Class targetClass, MethodRule query) {
        int idx2 = stateIndex;
        int tmp = idx2+121;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        List<Method> result = this.methodFinder.findMethods(targetClass, query);
        int idx3 = stateValue;
        int tmp2 = idx3+19;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Returns the matches UrlUtils.findMatchesOf finds for the pattern in the template.
     */
    @Override
    public final List<String> findStrings(String template, String pattern) {
        int idx2 = stateValue;
        int tmp = idx2+13;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        List<String> result = UrlUtils.findMatchesOf(template, pattern);
        int idx3 = stateValue;
        int tmp2 = idx3+71;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Returns the matches UrlUtils.collectMatches gathers from the template using the values
     * array.
     */
    @Override
    public final List<String> extractStrings(String template, JSONArray values) {
        int idx2 = stateIndex;
        int tmp = idx2+53;
        stateValue = tmp % 128;
        tmp = tmp % 2;
        List<String> result = UrlUtils.collectMatches(template, values);
        int idx3 = stateValue;
        int tmp2 = idx3+59;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Returns the object built by UrlUtils.copyKnownFields from the input.
     */
    @Override
    public final JSONObject wrapJson(JSONObject json) {
        int idx2 = stateValue;
        int tmp = idx2+65;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        JSONObject result = UrlUtils.copyKnownFields(json);
        int idx3 = stateValue;
        int tmp2 = idx3+99;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

    /**
     * Same merge as mergeJson, with the caller's flag passed to JsonUtils.mergeObjects instead of
     * false.
     */
    @Override
    public final void mergeJsonWithFlag(JSONObject base, JSONObject updates, boolean prefix) {
        int idx2 = stateValue;
        int tmp = idx2+33;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        JsonUtils.mergeObjects(base, updates, prefix);
        int idx3 = stateValue;
        int tmp2 = idx3+17;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
    }

    /**
     * Returns whether JsonUtils.matchesAnyPattern finds a match for key among the values.
     */
    @Override
    public final boolean containsValue(String key, JSONArray values) {
        int idx2 = stateValue;
        int tmp = idx2 + 121;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        return JsonUtils.matchesAnyPattern(key, values);
    }

    /**
     * Reads the current activity from the ActivityTracker singleton on each call; nothing is
     * stored here, so consecutive calls can return different activities.
     */
    @Override
    @Deprecated
    public final Activity getActivity() {
        int idx2 = stateValue;
        int tmp = idx2+91;
        stateIndex = tmp % 128;
        tmp = tmp % 2;
        Activity result = ActivityTracker.getInstance().getCurrentActivity();
        int idx3 = stateValue;
        int tmp2 = idx3+21;
        stateIndex = tmp2 % 128;
        tmp2 = tmp2 % 2;
        return result;
    }

}
