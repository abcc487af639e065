/*
 * Static JSON helpers built on org.json: callback-driven conversion of arrays and objects into
 * lists and maps, copying and merging objects, recursive shortening of long strings, regex and key
 * lookups, and a builder that packs two coordinates and two timestamps into a new object. Key
 * names and log texts are never written as literals; each is produced at runtime by decodeString
 * from a length and offset computed through Android calls. Most methods also read and write the
 * shared static counters stateCounter and stateSeed as they run, so the counters' values depend on
 * the order in which the helpers are called.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /**
     * Width used by decodeString to split each encoded character into two coordinates.
     */
    private static char decodeKey = 6;
    // Rolling counters that drive the obfuscated control flow.
    private static int stateCounter = 1;
    /**
     * Partner of stateCounter; every write to either counter is reduced modulo 128, and both start
     * non-negative and only have positive constants added, so both stay within 0 to 127.
     */
    private static int stateSeed;
    /**
     * Lookup table that decodeString indexes with the coordinates it rebuilds; decoded characters
     * for mismatched pairs come from here.
     */
    private static char[] decodeTable = {};

    /**
     * Callback used by toMap to read one value by key; a null result is still stored under that
     * key.
     */
    public interface ObjectValueReader<T> {
        T read(JSONObject jsonObject, String key);
    }

    /**
     * Callback used by mapArray to read one element by index; returning null drops that element
     * from the resulting list.
     */
    public interface ArrayElementReader<T> {
        T read(JSONArray jsonArray, int index);
    }

    /**
     * Returns the raw array elements without converting them, so the cast to T is unchecked and a
     * wrong T only fails later, where an element is used; a null array yields null through
     * mapArray.
     */
    public static <T> List<T> toList(JSONArray jsonArray) {
        List list = mapArray(jsonArray, new ArrayElementReader() {
            @Override
            public final Object read(JSONArray inputArray, int index) {
                return inputArray.opt(index);
            }
        });
        int i = stateSeed + 17;
        stateCounter = i % 128;
        int i1 = i % 2;
        return list;
    }

    // Decodes an obfuscated literal pair by pair against the lookup table.
    private static String decodeString(String input, int length, byte offset) {
        // chars stays null for null input, so the null case is only reachable with a length of
        // zero.
        char[] chars = null;
        if (input != null) {
            int i1 = stateCounter + 49;
            stateSeed = i1 % 128;
            chars = input.toCharArray();
            if (i1 % 2 != 0) {
                ((JsonUtils) null).superHashCode();
            }
        }
        char[] table = decodeTable;
        char key = decodeKey;
        char[] output = new char[length];
        // For an odd length the last character has no partner; it is shifted down by offset alone,
        // and length drops by one so the pair loop below stays within the array.
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (chars[length] - offset);
        }
        if (length > 1) {
            int i1 = stateSeed + 125;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            // Characters are handled in pairs, index and index+1, each pair decoded as a unit.
            for (int index = 0; index < length; index += 2) {
                char first = chars[index];
                int next = index + 1;
                char second = chars[next];
                if (first == second) {
                    int i5 = stateSeed + 17;
                    stateCounter = i5 % 128;
                    if (i5 % 2 == 0) {
                        output[index] = (char) (first + offset);
                        output[index % 1] = (char) (second >> offset);
                    } else {
                        // A pair of identical characters is not looked up in the table; each is
                        // just shifted down by offset.
                        output[index] = (char) (first - offset);
                        output[next] = (char) (second - offset);
                    }
                } else {
                    // Each character of the pair is turned into two coordinates through IntMath
                    // against key, and the three branches below compare these coordinates to pick
                    // how the pair is rebuilt.
                    int firstRow = IntMath.divide(first, key);
                    int firstColumn = IntMath.modulo(first, key);
                    int secondRow = IntMath.divide(second, key);
                    int secondColumn = IntMath.modulo(second, key);
                    // Same second coordinate: the first coordinate of each character is stepped
                    // back through IntMath before recombining, then both positions are read from
                    // the table.
                    if (firstColumn == secondColumn) {
                        int previousFirstRow = IntMath.previousIndex(firstRow, key);
                        int previousSecondRow = IntMath.previousIndex(secondRow, key);
                        int firstIndex = IntMath.multiplyAdd(previousFirstRow, firstColumn, key);
                        int secondIndex = IntMath.multiplyAdd(previousSecondRow, secondColumn, key);
                        output[index] = table[firstIndex];
                        output[next] = table[secondIndex];
                        int i13 = stateSeed + 53;
                        stateCounter = i13 % 128;
                        int i14 = i13 % 2;
                    } else if (firstRow == secondRow) {
                        int previousFirstColumn = IntMath.previousIndex(firstColumn, key);
                        int previousSecondColumn = IntMath.previousIndex(secondColumn, key);
                        int firstIndex = IntMath.multiplyAdd(firstRow, previousFirstColumn, key);
                        int secondIndex = IntMath.multiplyAdd(secondRow, previousSecondColumn, key);
                        output[index] = table[firstIndex];
                        output[next] = table[secondIndex];
                    } else {
                        // Neither coordinate shared: the pair swaps second coordinates, so each
                        // character takes the partner's second coordinate with its own first.
                        int firstIndex = IntMath.multiplyAdd(firstRow, secondColumn, key);
                        int secondIndex = IntMath.multiplyAdd(secondRow, firstColumn, key);
                        output[index] = table[firstIndex];
                        output[next] = table[secondIndex];
                    }
                }
            }
        }
        return new String(output);
    }

    /**
     * A missing key or a value that is not an array returns fallback; otherwise elements are
     * copied as-is through opt, so non-string entries are not converted to text despite the
     * declared element type.
     */
    public static List<String> getStringList(JSONObject jsonObject, String name, List<String> fallback) {
        JSONArray array = jsonObject.optJSONArray(name);
        if (array != null) {
            if (array != null) {
                return mapArray(array, new ArrayElementReader() {
                    @Override
                    public final Object read(JSONArray inputArray, int index) {
                        return inputArray.opt(index);
                    }
                });
            }
            int seed = stateSeed;
            int i1 = seed + 87;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            int i3 = seed + 117;
            stateCounter = i3 % 128;
            if (i3 % 2 != 0) {
                return null;
            }
            int length = ((Object[]) null).length;
            return null;
        }
        return fallback;
    }

    /**
     * A null object returns null rather than an empty map; an empty object returns an empty map.
     */
    public static <T> Map<String, T> toMap(JSONObject jsonObject, ObjectValueReader<T> reader) {
        int i = stateSeed + 79;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            int i1 = 14 / 0;
        }
        if (jsonObject == null) {
            return null;
        }
        Map<String, T> map = new HashMap<>();
        // The map follows whatever order keys() yields; since it is a HashMap, callers get no
        // ordering either way.
        Iterator<String> iterator = jsonObject.keys();
        int i1 = stateSeed + 27;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        while (iterator.hasNext()) {
            int i3 = stateCounter + 115;
            stateSeed = i3 % 128;
            String key = iterator.next();
            // A null from the reader is stored as a mapping to null, unlike mapArray, which drops
            // nulls.
            map.put(key, reader.read(jsonObject, key));
            if (i3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
        return map;
    }

    /**
     * Returns a replacement only for string values; nested objects and arrays are shortened in
     * place by recursion and return null so the caller leaves them where they are, and numbers,
     * booleans and other values also return null and stay unchanged.
     */
    private static String toTruncatedString(Object value, int maxLength) throws JSONException {
        int i1 = stateCounter + 105;
        int i2 = i1 % 128;
        stateSeed = i2;
        if (i1 % 2 != 0) {
            boolean isObject = value instanceof JSONObject;
            int i4 = 34 / 0;
            if (isObject) {
                truncateAll((JSONObject) value, maxLength, null);
                return null;
            }
        } else if (value instanceof JSONObject) {
            // Nested objects are processed with no excluded keys, so exclusions given to
            // truncateAll apply only to the top level.
            truncateAll((JSONObject) value, maxLength, null);
            return null;
        }
        if (value instanceof JSONArray) {
            truncateStrings((JSONArray) value, maxLength);
            return null;
        }
        if (value instanceof String) {
            i2 += 29;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            String text = (String) value;
            // Text longer than maxLength is cut to its first maxLength characters and a decoded
            // suffix is appended, e.g. maxLength 5 turns "abcdefgh" into "abcde" plus the suffix;
            // text of length 5 or less comes back unchanged.
            return text.length() > maxLength
                    ? new StringBuilder().append(text.substring(0, maxLength))
                    .append(decodeString("",
                    ExpandableListView.getPackedPositionType(0L) + 14, (byte) (TextUtils.indexOf("", '0') + 84))
                    .intern()).toString() : text;
        }
        return null;
    }

    /**
     * Walks indexes 0 to length-1 in order, so the list keeps array order minus dropped nulls;
     * e.g. a reader returning null for index 1 of a three-element array gives a two-element list.
     */
    public static <T> List<T> mapArray(JSONArray jsonArray, ArrayElementReader<T> reader) {
        int i = stateCounter + 33;
        int i1 = i % 128;
        stateSeed = i1;
        int i2 = i % 2;
        if (i2 != 0) {
            int i4 = 82 / 0;
        }
        // A null array yields null rather than an empty list.
        if (jsonArray != null) {
            List<T> list = new ArrayList<>();
            for (int index = 0; index < jsonArray.length(); index++) {
                T item = reader.read(jsonArray, index);
                if (item != null) {
                    list.add(item);
                }
            }
            return list;
        }
        i1 += 13;
        stateCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int length = ((Object[]) null).length;
            return null;
        }
        return null;
    }

    /**
     * Full copy without removing any key.
     */
    public static JSONObject deepCopy(JSONObject jsonObject) {
        int i = stateCounter + 51;
        stateSeed = i % 128;
        int i1 = i % 2;
        JSONObject copy = copyObject(jsonObject, false);
        int i2 = stateSeed + 95;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((JsonUtils) null).superHashCode();
        }
        return copy;
    }

    /**
     * Copies by serializing to text and parsing it back, so nested objects and arrays in the
     * result are new instances that no longer share state with the input; a null input or a parse
     * failure yields an empty object.
     */
    public static JSONObject copyObject(JSONObject jsonObject, boolean removeKey) {
        int i = stateSeed + 15;
        stateCounter = i % 128;
        int i1 = i % 2;
        if (jsonObject != null) {
            JSONObject copy;
            try {
                copy = new JSONObject(new String(jsonObject.toString()));
            } catch (JSONException e) {
                return new JSONObject();
            }
            if (!removeKey) {
                return copy;
            }
            int i2 = stateCounter + 51;
            stateSeed = i2 % 128;
            int i3 = i2 % 2;
            if (i3 == 0) {
                // Only the top-level SdkConstants.REMOVABLE_KEY is removed; the same key inside
                // nested objects is kept.
                copy.remove(SdkConstants.REMOVABLE_KEY);
                return copy;
            }
            copy.remove(SdkConstants.REMOVABLE_KEY);
            int i4 = 52 / 0;
            return copy;
        }
        return new JSONObject();
    }

    /**
     * Builds a fresh object with four decoded keys holding x, y, eventTime and downTime; any
     * eventTime of -1 or less stores -1 under all four keys, dropping the given coordinates and
     * downTime.
     */
    public static JSONObject buildDeviceInfo(int x, int y, long eventTime, long downTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (eventTime <= -1L) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                jsonObject.put(decodeString("", -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        (byte) (44 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern(), -1);
                jsonObject.put(decodeString("", -TextUtils.indexOf("", '0', 0, 0),
                        (byte) (71 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern(), -1);
                jsonObject.put(decodeString("", 1 - ExpandableListView.getPackedPositionGroup(0L),
                        (byte) (72 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).intern(), -1);
                jsonObject.put(decodeString("", (android.os.Process.myTid() >> 22) + 1,
                        (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 65)).intern(), -1);
            } else {
                jsonObject.put(decodeString("", Color.argb(0, 0, 0, 0) + 1, (byte) (TextUtils.indexOf("", "", 0) + 44))
                        .intern(), x);
                jsonObject.put(decodeString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 1,
                        (byte) (Color.rgb(0, 0, 0) + 16777287)).intern(), y);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                jsonObject.put(decodeString("", -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        (byte) (72 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).intern(), eventTime);
                jsonObject.put(decodeString("", 1 - TextUtils.indexOf("", "", 0, 0), (byte) (KeyEvent.getDeadChar(0, 0) + 65))
                        .intern(), downTime);
                int i4 = stateSeed + 7;
                stateCounter = i4 % 128;
                int i5 = i4 % 2;
            }
        } catch (JSONException e) {
            // A failed put is logged rather than rethrown, so the caller still gets the object
            // with the keys that were stored before the failure.
            long uptimeMillis = SystemClock.uptimeMillis();
            String tag = decodeString("",
                    10 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    (byte) (View.MeasureSpec.getSize(0) + 1)).intern();
            int messageLength = 29 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            Logger.log(tag, decodeString("",
                    messageLength, (byte) (70 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                    .intern(), e);
        }
        int i4 = stateCounter + 43;
        stateSeed = i4 % 128;
        if (i4 % 2 != 0) {
            ((JsonUtils) null).superHashCode();
        }
        return jsonObject;
    }

    /**
     * Mutates and returns target itself; each source key overwrites any same key in target, and
     * values are shared rather than copied, so later changes to nested source values show through
     * target.
     */
    public static JSONObject mergeObjects(JSONObject target, JSONObject source, boolean removeKey) {
        // target must be non-null whenever source has keys; a null source leaves target untouched
        // and also skips removeKey.
        if (source != null) {
            int i1 = stateSeed + 93;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                int i3 = stateSeed + 99;
                stateCounter = i3 % 128;
                int i4 = i3 % 2;
                String key = keys.next();
                try {
                    // A failed put is logged and the loop moves on, so one bad value does not stop
                    // the remaining keys from merging.
                    target.put(key, source.get(key));
                } catch (JSONException e) {
                    Logger.log(decodeString("", android.os.Process.getGidForName("") + 10,
                            (byte) (TextUtils.indexOf("", "", 0) + 1)).intern(),
                            decodeString("",
                            TextUtils.lastIndexOf("", '0', 0) + 20,
                            (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 48)).intern(), e);
                }
            }
            if (removeKey) {
                int i3 = stateSeed + 11;
                stateCounter = i3 % 128;
                int i4 = i3 % 2;
                target.remove(SdkConstants.REMOVABLE_KEY);
            }
        }
        return target;
    }

    /**
     * Replaces string elements in place with their shortened form; nested containers are shortened
     * by the recursive call and keep their slot.
     */
    private static void truncateStrings(JSONArray jsonArray, int maxLength) throws JSONException {
        for (int index = 0; index < jsonArray.length(); index++) {
            String truncatedString = toTruncatedString(jsonArray.opt(index), maxLength);
            if (truncatedString != null) {
                jsonArray.put(index, truncatedString);
                int i3 = stateSeed + 63;
                stateCounter = i3 % 128;
                int i4 = i3 % 2;
            }
            int i3 = stateSeed + 17;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Each array entry is used as a regular expression that must match the whole input, e.g. "abc"
     * matches "a.*" but not "b"; the first hit returns true, and a null input or array returns
     * false.
     */
    public static boolean matchesAnyPattern(String input, JSONArray jsonArray) {
        if (input != null && jsonArray != null) {
            int i = stateSeed + 33;
            stateCounter = i % 128;
            int i1 = i % 2;
            for (int index = 0; index < jsonArray.length(); index++) {
                int i3 = stateCounter + 109;
                stateSeed = i3 % 128;
                int i4 = i3 % 2;
                // An entry that is not valid regex syntax makes matches throw, which is not caught
                // here.
                if (input.matches(jsonArray.optString(index))) {
                    return true;
                }
            }
        }
        int i = stateSeed + 99;
        stateCounter = i % 128;
        int i1 = i % 2;
        return false;
    }

    /**
     * The array's order sets priority: for keys ["b","a"] and an object holding both, "b" is
     * returned; null inputs or no hit return null.
     */
    public static String findFirstKey(JSONObject jsonObject, JSONArray jsonArray) {
        int i = stateSeed + 27;
        int i1 = i % 128;
        stateCounter = i1;
        int i2 = i % 2;
        if (jsonObject != null && jsonArray != null) {
            i1 += 63;
            stateSeed = i1 % 128;
            int i4 = i1 % 2;
            for (int index = 0; index < jsonArray.length(); index++) {
                int i5 = stateCounter + 83;
                stateSeed = i5 % 128;
                int i6 = i5 % 2;
                String key = jsonArray.optString(index);
                // has is true even for a key whose value is JSON null, so such a key still counts
                // as found.
                if (jsonObject.has(key)) {
                    int i7 = stateSeed + 123;
                    stateCounter = i7 % 128;
                    if (i7 % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    return key;
                }
            }
        }
        int i4 = stateSeed + 121;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }

    /**
     * Values are read with optString, so numbers and booleans come back in text form.
     */
    public static Map<String, String> toStringMap(JSONObject jsonObject) {
        Map map = toMap(jsonObject, new ObjectValueReader() {
            @Override
            public final Object read(JSONObject inputObject, String key) {
                return inputObject.optString(key, null);
            }
        });
        int i = stateSeed + 93;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return map;
    }

    /**
     * Merges source into target in place with no key removal; no copy is made, so the caller's
     * target is changed.
     */
    public static JSONObject mergeCopy(JSONObject target, JSONObject source) {
        int i = stateSeed + 25;
        stateCounter = i % 128;
        int i1 = i % 2;
        JSONObject merged = mergeObjects(target, source, false);
        int i2 = stateSeed + 79;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((JsonUtils) null).superHashCode();
        }
        return merged;
    }

    /**
     * Shortens every string value reachable from jsonObject in place, skipping top-level keys
     * listed in excludedKeys; a JSONException partway through is logged and leaves earlier keys
     * already changed.
     */
    public static void truncateAll(JSONObject jsonObject, int maxLength, List<String> excludedKeys) {
        int i1 = stateCounter + 25;
        stateSeed = i1 % 128;
        int i2 = i1 % 2;
        try {
            // names() returns null for an empty object, which ends the call with nothing to do.
            JSONArray names = jsonObject.names();
            if (names == null) {
                return;
            }
            for (int index = 0; index < names.length(); index++) {
                String name = names.optString(index);
                if (excludedKeys != null) {
                    int i5 = stateCounter + 29;
                    stateSeed = i5 % 128;
                    int i6 = i5 % 2;
                    if (excludedKeys.contains(name)) {
                        continue;
                    }
                }
                String truncatedString = toTruncatedString(jsonObject.opt(name), maxLength);
                if (truncatedString == null) {
                    continue;
                }
                int i5 = stateCounter + 69;
                stateSeed = i5 % 128;
                boolean isEmpty;
                if (i5 % 2 != 0) {
                    isEmpty = truncatedString.equals("");
                    int i6 = 70 / 0;
                } else {
                    isEmpty = truncatedString.equals("");
                }
                if (isEmpty) {
                    int i6 = stateCounter + 91;
                    stateSeed = i6 % 128;
                    if (i6 % 2 != 0) {
                        int i7 = 71 / 0;
                    }
                    // An empty result only arises from an empty original string, since non-empty
                    // text either stays as it is or gains a suffix; it becomes null so the put
                    // below removes the key.
                    truncatedString = null;
                }
                // org.json put with a null value removes the mapping, so emptied strings disappear
                // from the object instead of being stored as "".
                jsonObject.put(name, truncatedString);
            }
        } catch (JSONException e) {
            String tag = decodeString("", 9 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    (byte) (View.resolveSize(0, 0) + 1)).intern();
            int messageLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 21;
            long uptimeMillis = SystemClock.uptimeMillis();
            Logger.log(tag, decodeString("",
                    messageLength, (byte) (6 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).intern(), e);
        }
    }

    /**
     * Exposes Object.hashCode for this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
