/*
 * Queues event-reporting work on a private HandlerThread and builds the JSON envelope each report
 * carries. sendEvent and sendEvents wrap their arguments in a SendEventTask or BatchEventTask and
 * post it to the handler, so tasks run one at a time in posting order. Those tasks call back into
 * collectDeviceInfo. It extends the superclass result with a wall-clock and elapsed-realtime pair,
 * the constructor's event name, the mode and the counter, and on request adds the device-info
 * block from addDeviceInfo. counter and position are package fields that SendEventTask changes
 * through the static helpers while running on the handler thread.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventSender extends DeviceInfoCollector {

    /**
     * Fixed at construction and written into every envelope, separate from the per-event name that
     * SendEventTask adds to its payload.
     */
    private String eventName;

    /**
     * Copied unchanged into every envelope by collectDeviceInfo.
     */
    private int mode;

    /**
     * Starts at 0 and rises only when SendEventTask sees one particular event name; the envelope
     * reports a 0 as 1.
     */
    int counter;

    /**
     * Starts at 1 and advances once per SendEventTask, giving single events the sequence numbers
     * 1, 2, 3 and so on.
     */
    int position;

    /**
     * Bound to the looper of the thread started in the constructor, so every posted task runs on
     * that one thread in order.
     */
    private Handler handler;

    static int stateA;
    private static char[] sTable;
    static int stateB;
    private static long keyLong;
    private static long sMask;

    static {
        sTable = new char[]{};
        keyLong = 2181581104810833239L;
        stateA = 0;
        stateB = 1;
        sMask = 8671498308220460920L;
    }

    // Decodes an obfuscated string from the character table.
    private static String decodeChars(int offset, char key, int length) {
        int index = 0;
        char[] chars = new char[length];
        while (true) {
            if (!(index < length)) {
                break;
            } else {
                // Each character is key XOR the low 16 bits of index times keyLong XOR sTable at
                // index plus offset, so sTable must hold offset plus length entries.
                chars[index] = (char) ((key ^ ((char) (index * keyLong))) ^ sTable[index + offset]);
                index++;
                int next = stateB + 121;
                stateA = next % 128;
                int parity = next % 2;
            }
        }
        String result = new String(chars);
        int next = stateA + 115;
        stateB = next % 128;
        if (next % 2 == 0) {
            Object obj = null;
            try {
                obj.hashCode();
                return result;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return result;
        }
    }

    // Decodes an obfuscated string with a position-dependent XOR mask.
    private static String decodeXor(String str, int key) {
        char[] chars;
        int next = stateB + 81;
        stateA = next % 128;
        int parity = next % 2;
        if (str != null) {
            int nextCheck = stateB + 27;
            stateA = nextCheck % 128;
            if (nextCheck % 2 != 0) {
                chars = str.toCharArray();
                Object obj = null;
                obj.hashCode();
            } else {
                chars = str.toCharArray();
            }
        } else {
            chars = null;
        }
        char[] result = new char[chars.length];
        for (int index = 0; index < chars.length; index++) {
            // Each character is XORed with index times key and then with the low 16 bits of sMask;
            // the output has the same length as the input.
            result[index] = (char) (((char) (chars[index] ^ (index * key))) ^ sMask);
        }
        return new String(result);
    }

    EventSender(Context context, ConfigState configState, int mode, String eventName) {
        super(context, configState);
        this.mode = mode;
        this.counter = 0;
        this.position = 1;
        this.eventName = eventName;
        // The thread is started before getLooper is called, because HandlerThread.getLooper
        // returns null for a thread that has not been started.
        HandlerThread handlerThread = new HandlerThread(
                decodeChars(ViewConfiguration.getScrollBarFadeDuration() >> 16, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 23 + View.MeasureSpec.getMode(0)).intern());
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    // Returns the current counter and increments it.
    static int incrementCounter(EventSender sender) {
        int next = stateB + 77;
        int nextState = stateA = next % 128;
        int parity = next % 2;
        // This read-modify-write is not synchronized; SendEventTask calls it from the handler
        // thread.
        int value = sender.counter;
        sender.counter = value + 1;
        int nextCheck = nextState + 113;
        stateB = nextCheck % 128;
        if (nextCheck % 2 != 0) {
            return value;
        }
        Object obj = null;
        obj.hashCode();
        return value;
    }

    // Returns the current position and advances it.
    static int incrementPosition(EventSender sender) {
        int next = stateA + 11;
        stateB = next % 128;
        int value;
        int updated;
        if (next % 2 != 0) {
            value = sender.position;
            updated = value + 1;
        } else {
            value = sender.position;
            updated = value + 1;
        }
        // Post-increment: a position of 3 returns 3 and leaves 4 stored.
        sender.position = updated;
        return value;
    }

    static int getPosition(EventSender sender) {
        int next = stateA + 113;
        stateB = next % 128;
        // Reads without changing anything; SendEventTask calls this before incrementPosition, so
        // the number it records is the value before advancing.
        int value = sender.position;
        if (next % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return value;
    }

    public final synchronized void sendEvent(String eventName, JSONObject payload, JSONObject extras, boolean sessionLogs, EventListener eventListener) {
        // Returns right after posting; the listener gets the result later on the main thread. The
        // method is synchronized on the same monitor that addDeviceInfo and the clock read in
        // collectDeviceInfo use.
        this.handler.post(new SendEventTask(this, eventName, payload, extras, sessionLogs, eventListener));
        int next = stateA + 29;
        stateB = next % 128;
        int parity = next % 2;
    }

    public final void sendEvents(JSONArray events, boolean sessionLogs, EventListener eventListener) {
        // Posts a batch task and returns at once; unlike sendEvent, it takes no lock.
        this.handler.post(new BatchEventTask(this, sessionLogs, events, eventListener));
        int next = stateA + 39;
        stateB = next % 128;
        int parity = next % 2;
    }

    private synchronized void addDeviceInfo(JSONObject payload) {
        int next = stateA + 33;
        stateB = next % 128;
        int parity = next % 2;
        DeviceInfo deviceInfo = SdkHolder.getInstance().getDeviceInfo();
        // Builds a nested object from the shared DeviceInfo's x, y, event time and down time, read
        // from SdkHolder at call time.
        JSONObject buildDeviceInfo = JsonUtils.buildDeviceInfo(deviceInfo.getX(), deviceInfo.getY(), deviceInfo.getEventTime(), deviceInfo.getDownTime());
        try {
            payload.put(decodeChars(57 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) (24327 - (ViewConfiguration.getTapTimeout() >> 16)), 16777225 + Color.rgb(0, 0, 0)).intern(), buildDeviceInfo);
            int nextCheck = stateA + 19;
            stateB = nextCheck % 128;
            if (nextCheck % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
        } catch (JSONException e) {
            float length = PointF.length(0.0F, 0.0F);
            Logger.log(decodeChars(TextUtils.getCapsMode("", 0, 0), (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), AndroidCharacter.getMirror('0') - 25).intern(), decodeXor("", 8387 + View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), e);
        }
    }

    @Override
    public final JSONObject collectDeviceInfo(JSONObject payload, boolean sessionLogs, boolean withDeviceInfo, boolean withDeviceId) throws JSONException {
        long currentTimeMillis;
        long elapsedRealtime;
        // Both clocks are sampled together under the instance lock, so the pair describes the same
        // moment.
        synchronized (this) {
            currentTimeMillis = UrlUtils.getCurrentTimeMillis();
            elapsedRealtime = UrlUtils.getElapsedRealtime();
        }
        JSONObject collectDeviceInfo = super.collectDeviceInfo(payload, sessionLogs, withDeviceInfo, withDeviceId);
        try {
            // optLong returns 0 when the key is absent, and the key is removed so the raw stored
            // value does not stay in the envelope.
            long optLong = collectDeviceInfo.optLong(StringTable.decodedText44);
            collectDeviceInfo.remove(StringTable.decodedText44);
            if (optLong != 0) {
                // Back-dates elapsed realtime by the same gap as the wall clock. For example, a
                // current wall time of 10000, an elapsed time of 5000 and a stored time of 9000
                // give 5000 - (10000 - 9000) = 4000. The current pair is kept under two other
                // keys.
                long adjustedRealtime = elapsedRealtime - (currentTimeMillis - optLong);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                collectDeviceInfo.put(decodeChars(23 - Color.blue(0), (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 24535), (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2).intern(), currentTimeMillis);
                collectDeviceInfo.put(decodeXor("", 16301 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), elapsedRealtime);
                currentTimeMillis = optLong;
                elapsedRealtime = adjustedRealtime;
            }
            // Holds the current clock pair, or the back-dated pair when a stored time was present.
            collectDeviceInfo.put(decodeXor("", 21881 - ExpandableListView.getPackedPositionType(0)).intern(), currentTimeMillis);
            collectDeviceInfo.put(decodeXor("", 50220 - TextUtils.indexOf("", '0')).intern(), elapsedRealtime);
            float maxVolume = AudioTrack.getMaxVolume();
            collectDeviceInfo.put(decodeChars((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 25, (char) Drawable.resolveOpacity(0, 0), 4 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), this.eventName);
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            collectDeviceInfo.put(decodeChars(30 + (KeyEvent.getMaxKeyCode() >> 16), (char) ((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 2785), 3 + TextUtils.getOffsetBefore("", 0)).intern(), this.mode);
            String counterKey = decodeXor("", 62017 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
            int currentCounter = this.counter;
            // A counter of 0 is reported as 1; any other value is reported as is.
            collectDeviceInfo.put(counterKey, currentCounter == 0 ? 1 : currentCounter);
            // SendEventTask passes true here and BatchEventTask passes false.
            if (withDeviceInfo) {
                addDeviceInfo(collectDeviceInfo);
            }
            return collectDeviceInfo;
        } catch (JSONException e) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Logger.log(decodeChars((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1, (char) (1 + TextUtils.lastIndexOf("", '0')), 24 + ImageFormat.getBitsPerPixel(0)).intern(), decodeChars(33 - Color.argb(0, 0, 0, 0), (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1), 24 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), e);
            // After logging, the partly filled envelope is still returned; a JSONException from
            // the superclass call is not caught here and propagates to the caller.
            return collectDeviceInfo;
        }
    }

    /**
     * Receives the finished report; both callback tasks invoke it through
     * TaskRunner.runOnMainThread.
     */
    public interface EventListener {
        void onEventGenerated(JSONObject event);
    }
}
