/*
 * Builds the JSON report for a single event on the EventSender's handler thread. execute may bump
 * the sender's counter, takes the next position number, and stamps a copy of the payload with the
 * event name, the position and a label taken from extras or a default. It then has the sender wrap
 * the copy with collectDeviceInfo, including the device-info block. EventCallbackTask delivers the
 * result to the listener on the main thread. Since the handler runs tasks in posting order,
 * position numbers follow the order in which sendEvent was called.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

final class SendEventTask extends Task {
    /**
     * Package-visible because EventCallbackTask reads it to deliver the result.
     */
    final EventSender.EventListener listener;

    private EventSender sender;

    private String eventName;

    private JSONObject payload;

    /**
     * May be null; when present, it supplies the label and two optional fields.
     */
    private JSONObject extras;

    /**
     * Passed to collectDeviceInfo as its sessionLogs argument.
     */
    private boolean option;

    private static int stateC;
    private static short[] sTableShort;
    private static int stateD;
    private static byte[] sBytes;
    private static int sBase;
    private static int sXorKey;
    private static int sShift;

    static {
        sBytes = new byte[]{};
        sShift = 18;
        sXorKey = 537968219;
        stateC = 0;
        stateD = 1;
        sBase = 1854567536;
    }

    // Decodes an obfuscated string from the byte or short table.
    private static String decodeBytes(byte mask, short shift, int lengthOffset, int firstChar, int tableOffset) {
        StringBuilder sb = new StringBuilder();
        // With sShift at 18, a lengthOffset of -19 gives -1, which means the length is read from
        // the table instead of taken from the argument.
        int length = lengthOffset + sShift;
        boolean fromTable = length == -1;
        if (fromTable) {
            if (sBytes != null) {
                length = (byte) (sBytes[sBase + tableOffset] + sShift);
            } else {
                length = (short) (sTableShort[sBase + tableOffset] + sShift);
                int next = stateC + 83;
                stateD = next % 128;
                int parity = next % 2;
            }
        }
        // The first character is firstChar plus sXorKey. Each later character adds (table value
        // plus shift) XOR mask to the previous one while index walks downward.
        if (length > 0) {
            int next = stateD + 73;
            stateC = next % 128;
            int end = tableOffset + length;
            int index;
            if (next % 2 == 0) {
                end -= 2;
                index = end + sBase;
            } else {
                index = end % 2 % sBase;
            }
            // The starting index moves by one when the length came from the table.
            index += fromTable ? 1 : 0;
            char c = (char) (firstChar + sXorKey);
            sb.append(c);
            for (int count = 1; count < length; count++) {
                int step = stateD + 51;
                stateC = step % 128;
                int stepParity = step % 2;
                short value;
                if (sBytes != null) {
                    value = (byte) (sBytes[index] + shift);
                } else {
                    value = (short) (sTableShort[index] + shift);
                }
                index--;
                c += value ^ mask;
                sb.append(c);
            }
        }
        String result = sb.toString();
        int next = stateC + 25;
        stateD = next % 128;
        if (next % 2 == 0) {
            int zero = 85 / 0;
        }
        return result;
    }

    SendEventTask(EventSender sender, String eventName, JSONObject payload, JSONObject extras, boolean option, EventSender.EventListener eventListener) {
        this.sender = sender;
        this.eventName = eventName;
        this.payload = payload;
        this.extras = extras;
        this.option = option;
        this.listener = eventListener;
    }

    @Override
    public final void execute() throws Exception {
        String str = this.eventName;
        byte b = (byte) (-17 - (android.os.Process.myTid() >> 22));
        short mirror = (short) (48 - AndroidCharacter.getMirror('0'));
        int resolveSize = -19 - View.resolveSize(0, 0);
        int indexOf = TextUtils.indexOf("", "", 0, 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Only a match with this one decoded name bumps the sender's counter; str.equals requires
        // a non-null eventName.
        if (str.equals(decodeBytes(b, mirror, resolveSize, indexOf - 537968103, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1854567537).intern())) {
            int next = stateC + 75;
            stateD = next % 128;
            int parity = next % 2;
            EventSender.incrementCounter(this.sender);
        }
        // The position is read and then advanced, so a sender at 1 stamps this event with 1 and is
        // left at 2.
        int position = EventSender.getPosition(this.sender);
        EventSender.incrementPosition(this.sender);
        // All later puts go to the object returned by JsonUtils.deepCopy, not to this.payload
        // itself.
        JSONObject deepCopy = JsonUtils.deepCopy(this.payload);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        deepCopy.put(decodeBytes((byte) (-50 - TextUtils.getOffsetAfter("", 0)), (short) (android.os.Process.myTid() >> 22), ExpandableListView.getPackedPositionGroup(0L) - 19, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 537968109, -1854567522 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(), this.eventName);
        deepCopy.put(decodeBytes((byte) ((ViewConfiguration.getLongPressTimeout() >> 16) - 106), (short) Drawable.resolveOpacity(0, 0), (android.os.Process.myTid() >> 22) - 19, -537968118 - TextUtils.indexOf("", "", 0, 0), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1854567519).intern(), position);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The first default label, which is replaced when extras are present.
        String label = decodeBytes((byte) (Color.green(0) - 43), (short) (ViewConfiguration.getTapTimeout() >> 16), (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 20, Color.green(0) - 537968103, -1854567517 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern();
        if (this.extras != null) {
            // optString returns an empty string when the key is missing, which lets the isEmpty
            // check below pick the second default.
            label = this.extras.optString(StringTable.decodedText14);
            // A null default makes org.json's put remove the key, so missing extras fields are
            // absent rather than stored as null.
            deepCopy.put(StringTable.decodedText18, this.extras.optString(StringTable.decodedText18, null));
            deepCopy.put(StringTable.decodedText12, this.extras.optString(StringTable.decodedText12, null));
        }
        if (TextUtils.isEmpty(label)) {
            float complexToFloat = TypedValue.complexToFloat(0);
            label = decodeBytes((byte) (View.resolveSize(0, 0) + 122), (short) (android.os.Process.myPid() >> 22), -20 - TextUtils.lastIndexOf("", '0', 0), android.os.Process.getGidForName("") - 537968108, -1854567508 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern();
        }
        deepCopy.put(StringTable.decodedText15, label);
        // This key receives the label only when the payload did not already carry it, so a
        // caller-supplied value is kept.
        if (!deepCopy.has(StringTable.decodedText16)) {
            int next = stateC + 95;
            stateD = next % 128;
            if (next % 2 == 0) {
                deepCopy.put(StringTable.decodedText16, label);
                int zero = 33 / 0;
            } else {
                deepCopy.put(StringTable.decodedText16, label);
            }
        }
        // Device info is always requested here; the device-id flag is true only when the event
        // name equals another decoded name.
        JSONObject result = this.sender.collectDeviceInfo(deepCopy, this.option, true, this.eventName.equals(decodeBytes((byte) (TextUtils.getOffsetAfter("", 0) - 87), (short) TextUtils.indexOf("", "", 0), -19 - View.MeasureSpec.getMode(0), -537968104 - TextUtils.indexOf("", '0', 0), (ViewConfiguration.getJumpTapTimeout() >> 16) - 1854567504).intern()));
        // Posted to the main thread, where EventCallbackTask hands the result to the listener.
        TaskRunner.runOnMainThread(new EventCallbackTask(this, result));
        int next = stateD + 9;
        stateC = next % 128;
        if (next % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }
}
