package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {

    private static int cursor;
    private static int stride = 1;
    private static char gridWidth = '\u0005';
    private static char[] gridTable = {};
    private static boolean decodeBytes = true;
    private static char[] charTable = {};
    private static int charShift = 294;
    private static boolean decodeChars = true;

    private Context context;
    private ConfigState settings;

    public DeviceInfoCollector(Context context, ConfigState settings) {
        this.context = context;
        this.settings = settings;
        new ContextHelper(context);
    }

    // Decodes a key by reversing either the byte, char or int source and mapping it through charTable.
    private static String decode(int[] codes, String text, int offset, String encoded) {
        try {
            Object byteSource = encoded;
            Object charSource = text;
            int next = stride + 85;
            cursor = next % 128;
            int parity = next % 2;
            int index = 0;
            if (parity != 0) {
                int marker;
                try {
                    int length = ((Object[]) null).length;
                    marker = encoded != null ? 64 : 21;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker != 21) {
                    byteSource = encoded.getBytes("");
                }
            } else if ((encoded != null ? 0 : 1) == 0) {
                byteSource = encoded.getBytes("");
            }
            byte[] bytes = (byte[]) byteSource;
            char[] chars = (char[]) (text != null ? text.toCharArray() : charSource);
            char[] table = charTable;
            int shift = charShift;
            if ((decodeBytes ? 1 : 0) != 1) {
                if ((decodeChars ? 1 : 0) != 0) {
                    int step = stride + 85;
                    cursor = step % 128;
                    int length;
                    char[] result;
                    int position;
                    if ((step % 2 != 0 ? 23 : 37) != 23) {
                        length = chars.length;
                        result = new char[length];
                        position = 0;
                    } else {
                        length = chars.length;
                        result = new char[length];
                        position = 1;
                    }
                    while ((position < length ? 1 : 0) == 1) {
                        int round = cursor + 29;
                        stride = round % 128;
                        if ((round % 2 == 0 ? 23 : 93) != 93) {
                            result[position] = (char) (table[chars[length % 1 / position] >> offset] * shift);
                            position += 11;
                            continue;
                        }
                        result[position] = (char) (table[chars[length - 1 - position] - offset] - shift);
                        position++;
                    }
                    return new String(result);
                }
                int length = codes.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    result[index] = (char) (table[codes[length - 1 - index] - offset] - shift);
                }
                return new String(result);
            }
            int length = bytes.length;
            char[] result = new char[length];
            for (int position = 0; (position < length ? 1 : 0) != 0; position++) {
                result[position] = (char) (table[bytes[length - 1 - position] + offset] - shift);
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a key pair by pair through a square character grid.
    private static String decodePairs(String text, int count, byte delta) {
        char[] chars = (char[]) ((text != null ? 0 : 1) != 1 ? text.toCharArray() : text);
        char[] table = gridTable;
        char width = gridWidth;
        char[] result = new char[count];
        if (count % 2 != 0) {
            count--;
            result[count] = (char) (chars[count] - delta);
        }
        if (count > 1) {
            int index = 0;
            while ((index < count ? 68 : 24) == 68) {
                char first = chars[index];
                int pairIndex = index + 1;
                char second = chars[pairIndex];
                if ((first == second ? 1 : 0) != 1) {
                    int firstColumn = IntMath.divide(first, width);
                    int firstRow = IntMath.modulo(first, width);
                    int secondColumn = IntMath.divide(second, width);
                    int secondRow = IntMath.modulo(second, width);
                    if (firstRow == secondRow) {
                        int shiftedFirst = IntMath.previousIndex(firstColumn, width);
                        int shiftedSecond = IntMath.previousIndex(secondColumn, width);
                        int firstCell = IntMath.multiplyAdd(shiftedFirst, firstRow, width);
                        int secondCell = IntMath.multiplyAdd(shiftedSecond, secondRow, width);
                        result[index] = table[firstCell];
                        result[pairIndex] = table[secondCell];
                    } else if (firstColumn == secondColumn) {
                        int step = cursor + 75;
                        stride = step % 128;
                        int parity = step % 2;
                        int shiftedFirst = IntMath.previousIndex(firstRow, width);
                        int shiftedSecond = IntMath.previousIndex(secondRow, width);
                        int firstCell = IntMath.multiplyAdd(firstColumn, shiftedFirst, width);
                        int secondCell = IntMath.multiplyAdd(secondColumn, shiftedSecond, width);
                        result[index] = table[firstCell];
                        result[pairIndex] = table[secondCell];
                    } else {
                        int firstCell = IntMath.multiplyAdd(firstColumn, secondRow, width);
                        int secondCell = IntMath.multiplyAdd(secondColumn, firstRow, width);
                        result[index] = table[firstCell];
                        result[pairIndex] = table[secondCell];
                    }
                } else {
                    int step = cursor + 105;
                    stride = step % 128;
                    int parity = step % 2;
                    result[index] = (char) (first - delta);
                    result[pairIndex] = (char) (second - delta);
                }
                index += 2;
                int step = stride + 121;
                cursor = step % 128;
                int parity = step % 2;
            }
        }
        return new String(result);
    }

    public final ConfigState getSettings() {
        int i = cursor;
        int next = i + 11;
        stride = next % 128;
        int parity = next % 2;
        ConfigState cf = this.settings;
        int last = i + 19;
        stride = last % 128;
        int lastParity = last % 2;
        return cf;
    }

    public JSONObject collectDeviceInfo(JSONObject data, boolean isEnableSessionLogs, boolean isForegroundSdk, boolean isIncludeODIN) throws JSONException {
        data = (data == null) ? new JSONObject() : data;
        JSONObject copyData = JsonUtils.deepCopy(data);
        copyData.put(decodePairs("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6,
                (byte) (TextUtils.indexOf("", "") + 96)).intern(), settings.getValue());
        if ((isForegroundSdk ? 55 : 31) == 55) {
            int step = stride + 5;
            cursor = step % 128;
            int parity = step % 2;
            copyData.put(decode(null, null, KeyEvent.getDeadChar(0, 0) + 127, "").intern(), settings.getName());
            copyData.put(decodePairs("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2,
                    (byte) (Color.green(0) + 27)).intern(), settings.isEnabled());
            String offsetKey = decodePairs("", 1 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (byte) (15 - ExpandableListView.getPackedPositionChild(0L))).intern();
            copyData.put(offsetKey, Calendar.getInstance().getTimeZone().getRawOffset() / 3600000.0d);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            copyData.put(decodePairs("",
                    6 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (byte) (Color.red(0) + 54))
                    .intern(),
                    decodePairs("", 5 - Drawable.resolveOpacity(0, 0), (byte) (Color.blue(0) + 19)).intern());
            copyData.put(decodePairs("", 1 - (android.os.Process.myPid() >> 22),
                    (byte) ((android.os.Process.myPid() >> 22) + 57)).intern(), ConnectionInfo.getConnectionType());
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            copyData.put(decode(null, null, 126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                    "").intern(), DeviceStateUtils.getDeviceStatus(this.context));
            if (DeviceStateUtils.hasDeviceFlag(this.context)) {
                copyData.put(decode(null, null, 127 - Color.blue(0), "").intern(), true);
                int flagStep = stride + 21;
                cursor = flagStep % 128;
                int flagParity = flagStep % 2;
            }
            copyData.put(decodePairs("", 5 - View.resolveSize(0, 0),
                    (byte) (63 - (KeyEvent.getMaxKeyCode() >> 16))).intern(), AppInfo.getAppInfo(this.context));
            copyData.put(decode(null, null, TextUtils.indexOf("", "") + 127, "").intern(),
                    Build.MODEL);
            copyData.put(decodePairs("",
                    11 - ExpandableListView.getPackedPositionChild(0L),
                    (byte) (100 - (ViewConfiguration.getWindowTouchSlop() >> 8))).intern(), Build.MANUFACTURER);
            int keyLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8;
            float complexToFloat = TypedValue.complexToFloat(0);
            copyData.put(decodePairs("", keyLength,
                    (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 42)).intern(),
                    decode(null, null, TextUtils.lastIndexOf("", '0', 0) + 128,
                    "").intern());
            float scrollFriction = ViewConfiguration.getScrollFriction();
            copyData.put(decodePairs("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2,
                    (byte) (90 - (ViewConfiguration.getScrollBarSize() >> 8))).intern(), DeviceStateUtils.getCpuInfo());
            copyData.put(decode(null, null, 175 - AndroidCharacter.getMirror('0'), "").intern(),
                    DeviceStateUtils.getDisplayInfo(this.context));
            ConnectionInfo.addConnectionInfo(this.context, copyData);
            DeviceStateUtils.addDisplayInfo(this.context, copyData);
            DeviceStateUtils.addIdentifierInfo(this.context, copyData, isIncludeODIN);
            DeviceStateUtils.addStorageInfo(copyData);
            DeviceStateUtils.addMemoryInfo(copyData);
            copyData.put(decodePairs("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 4,
                    (byte) (TextUtils.getOffsetAfter("", 0) + 85)).intern(), isEnableSessionLogs);
            DeviceStateUtils.addSensorInfo(this.context, copyData);
            DeviceStateUtils.addLocaleInfo(this.context, copyData);
            DeviceStateUtils.addBatteryInfo(copyData);
            int lastStep = stride + 71;
            cursor = lastStep % 128;
            int lastParity = lastStep % 2;
        }
        int step = cursor + 91;
        stride = step % 128;
        int parity = step % 2;
        return copyData;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
