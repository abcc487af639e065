/*
 * Declares, as one interface, the helper set that other code is handed: lookup of fields and
 * methods by rule or by type, view and listener access, JSON copy and merge, string formatting and
 * splitting, error logging, a timestamp and a Handler, plus everything in MediaViewBinder. No
 * behaviour is defined here, so each result depends on the implementing class.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface AdToolsBridge extends MediaViewBinder {
    /**
     * Marked deprecated, as are the type-based field lookups findFieldByType, findFieldLegacy and
     * findDeclaredFieldByType, while findField and getFields take a FieldRule instead.
     */
    @Deprecated
    Activity getActivity();

    /**
     * getMethodSpec and getFieldSpec return builders for the MethodRule and FieldRule values that
     * the lookup methods take.
     */
    MethodRule.Builder getMethodSpec();

    String buildUrl(String first, String second, StringCallback callback);

    <C> Field findField(Class cls, FieldRule fieldRule);

    @Deprecated
    <C> Field findFieldByType(Object obj, Class<C> cls);

    @Deprecated
    <C> Field findFieldLegacy(Class cls, Class<C> type);

    /**
     * findMethod starts from a Class and findMethodOn from an instance; getMethodsOf and
     * getMethods keep the same split but return a List instead of one Method.
     */
    Method findMethod(Class cls, MethodRule methodRule);

    Method findMethodOn(Object obj, MethodRule methodRule);

    <E extends View> E findViewByType(View view, Class<E> cls, boolean flag);

    void handleEvent(Callback callback);

    String buildString(Object obj, JSONArray array);

    String formatArray(String str, JSONArray array);

    String formatJson(JSONObject json, JSONArray array);

    List<String> extractStrings(String str, JSONArray array);

    int compareStrings(String first, String second);

    String concatValues(String first, String second);

    <C> C readFieldValue(Class cls, Object obj, FieldRule fieldRule, C value) throws Exception;

    String readString(Object obj, String str);

    String joinArray(String str, JSONArray array);

    String trimValue(String str);

    void dispatchEvent(Callback callback);

    JSONObject getExtras();

    @Deprecated
    <C> Field findDeclaredFieldByType(Class cls, Class<C> type);

    /**
     * logErrorWithDetails takes the same three strings and throwable as logError, plus a JSON
     * object and a boolean.
     */
    void logError(String first, String second, String third, Throwable throwable);

    void logErrorWithDetails(String first, String second, String third, Throwable throwable, JSONObject json, boolean flag);

    View.OnClickListener getClickListener(View view);

    boolean containsValue(String str, JSONArray array);

    long getTimestamp();

    Handler getHandler();

    WebView createWebView(Activity activity, int i, String str);

    List<Field> getFields(Class cls, FieldRule fieldRule);

    /**
     * copyJson and copyJsonWithFlag, like mergeJson and mergeJsonWithFlag, are pairs that differ
     * only by a trailing boolean.
     */
    JSONObject copyJsonWithFlag(JSONObject json, boolean flag);

    View.OnTouchListener getTouchListener(View view);

    boolean isViewVisible(View view);

    MediaPlayer getMediaPlayer(VideoView videoView);

    SdkWorker getSessionInfo();

    String getFieldValue(Class cls, String str);

    Field[] getDeclaredFields(Object obj, boolean flag);

    List<Method> getMethods(Object obj, MethodRule methodRule);

    Field getFieldByName(Class cls, String str);

    List<Method> getMethodsOf(Class cls, MethodRule methodRule);

    List<String> findStrings(String first, String second);

    boolean isEmptyJson(JSONObject json);

    JSONObject wrapJson(JSONObject json);

    FieldRule.Builder getFieldSpec();

    List<String> collectStrings(Object obj, List<String> list, int i);

    List<String> splitStrings(String first, String second);

    JSONObject copyJson(JSONObject json);

    void mergeJsonWithFlag(JSONObject first, JSONObject second, boolean flag);

    void mergeJson(JSONObject first, JSONObject second);
}
