/*
 * Builds a set of text constants once, when the class is first initialized. The static initializer
 * first calls loadEncodedChars to set xorKey and fill the 1899-entry encodedChars table. It then
 * calls decode many times, each with a start index, a 16-bit mask and a length computed from
 * platform calls, and interns the results into the public decodedText fields. decode rebuilds each
 * character from the table, its position and the shared key, and steps the cursor and guard
 * counters as it goes. loadEncodedChars must run before any decode, because decode indexes
 * encodedChars directly.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.ByteBuffer;

/**
 * All members are static and the class is final, so one copy of the table exists per class loader
 * and no instance is ever needed.
 */
public final class StringTable {
    /**
     * Shared key for decode. It is multiplied by the character position, so position 0 gets no key
     * bits and each later position gets a different multiple. Only the low 16 bits of that product
     * reach the output.
     */
    private static long xorKey;

    /**
     * Source of every decoded character. It is filled by loadEncodedChars and only read
     * afterwards. Each decode call reads the slice from offset to offset + count - 1, and that
     * slice must lie within the 1899 entries.
     */
    private static char[] encodedChars;

    // State counters stepped on every decode; they do not affect the decoded text.
    private static int cursor;

    /**
     * Second counter paired with cursor. It is set to 1 before the table loads and is updated
     * modulo 128 in decode and at the end of the static block, so once running it stays between 0
     * and 127.
     */
    private static int guard;

    static {
        // These locals are scratch values reused for many entries. Each is written just before the
        // decode call that reads it, and all of a call's arguments are evaluated before the next
        // assignment, so reuse never mixes one entry's inputs into another's.
        long longValue;
        long secondLongValue;
        float floatValue;
        float secondFloatValue;
        int offset;
        char mask;
        // Set before the table loads so the counters start from a known pair: cursor at its
        // default 0 and guard at 1.
        guard = 1;
        // Must come first, because decode reads encodedChars and xorKey, and a decode call before
        // this would index a null table.
        loadEncodedChars();
        offset = TextUtils.getOffsetBefore("", 0);
        longValue = ViewConfiguration.getGlobalActionKeyTimeout();
        floatValue = ViewConfiguration.getScrollFriction();
        // Arguments are start index, mask and length, in that order. The nested conditional is a
        // sign test giving -1, 0 or 1, so each argument is a fixed base moved by at most one. The
        // mask is cast to char, keeping only its low 16 bits. intern returns the JVM's canonical
        // instance, so equal texts share one object.
        decodedText01 =
            decode(offset, (char) (5785 - (longValue < 0L ? -1 : longValue == 0L ? 0 : 1)), (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 46).intern();
        // AudioTrack.getMinVolume() returns 0.0, so its sign test gives 0 and the start index here
        // is 47.
        floatValue = AudioTrack.getMinVolume();
        offset = (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 47;
        mask = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        // The elapsed time since boot is positive, so this sign test gives 1 and the length for
        // this entry is 48.
        longValue = SystemClock.elapsedRealtime();
        decodedText02 =
            decode(offset, mask, (longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 47).intern();
        offset = ImageFormat.getBitsPerPixel(0) + 96;
        longValue = ViewConfiguration.getZoomControlsTimeout();
        decodedText03 =
            decode(offset, (char) ((longValue < 0L ? -1 : longValue == 0L ? 0 : 1) - 1), 48 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
        longValue = SystemClock.currentThreadTimeMillis();
        // This sign test compares with -1 rather than 0. It gives 0 only when the thread time
        // equals -1, and 1 for any larger value. A non-negative thread time, as this clock
        // returns, therefore gives a start index of 143.
        decodedText04 =
            decode(144 - (longValue < -1L ? -1 : longValue == -1L ? 0 : 1), (char) (TextUtils.getTrimmedLength("") + 2796), 48 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        floatValue = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedText05 =
            decode((floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 191, (char) (TextUtils.indexOf("", '0') + 1), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 48).intern();
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, and the
        // large constants cancel it. The mask becomes -16734555 + 16777216 = 42661 and the length
        // becomes 16777266 - 16777216 = 50.
        decodedText06 = decode(239 - TextUtils.indexOf("", ""), (char) (-16734555 - Color.rgb(0, 0, 0)), Color.rgb(0, 0, 0) + 16777266).intern();
        longValue = Process.getElapsedCpuTime();
        secondLongValue = ViewConfiguration.getZoomControlsTimeout();
        decodedText07 =
            decode(290 - (longValue < 0L ? -1 : longValue == 0L ? 0 : 1), (char) ((secondLongValue < 0L ? -1 : secondLongValue == 0L ? 0 : 1) + 26528), ExpandableListView.getPackedPositionGroup(0L) + 58).intern();
        decode(AndroidCharacter.getMirror('0') + 299, (char) (TextUtils.lastIndexOf("", '0') + 1), Color.alpha(0) + 44).intern();
        decode((ViewConfiguration.getEdgeSlop() >> 16) + 391, (char) (-1 - Process.getGidForName("")), 49 - TextUtils.getTrimmedLength("")).intern();
        offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 440;
        mask = (char) (-1 - Process.getGidForName(""));
        longValue = ViewConfiguration.getZoomControlsTimeout();
        decode(offset, mask, (longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 42).intern();
        decode(TextUtils.indexOf("", "") + 483, (char) View.MeasureSpec.getMode(0), 42 - View.getDefaultSize(0, 0)).intern();
        decode(525 - (ViewConfiguration.getTapTimeout() >> 16), (char) (41361 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), TextUtils.indexOf("", '0') + 42).intern();
        decodedText08 =
            decode(565 - ExpandableListView.getPackedPositionChild(0L), (char) ((Process.myPid() >> 22) + 8176), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 48).intern();
        offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 614;
        // With Color.rgb(0, 0, 0) equal to -16777216, this mask works out to -16777216 + 16777216
        // = 0. The table characters are then changed only by the key term.
        mask = (char) (-16777216 - Color.rgb(0, 0, 0));
        longValue = ExpandableListView.getPackedPositionForGroup(0);
        decodedText09 =
            decode(offset, mask, (longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 48).intern();
        decode(TextUtils.indexOf("", "", 0, 0) + 662, (char) (Process.getThreadPriority(0) + 20 >> 6), View.resolveSize(0, 0) + 48).intern();
        decodedText10 =
            decode(710 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (64238 - (ViewConfiguration.getScrollBarSize() >> 8)), 13 - TextUtils.getCapsMode("", 0, 0)).intern();
        // Color.argb(0, 0, 0, 0) packs four zero channels into 0, so this entry starts at 723 and,
        // through the same call in its length argument, reads 8 characters.
        offset = 723 - Color.argb(0, 0, 0, 0);
        longValue = SystemClock.currentThreadTimeMillis();
        decodedText11 =
            decode(offset, (char) ((longValue < -1L ? -1 : longValue == -1L ? 0 : 1) + 39736), 8 - Color.argb(0, 0, 0, 0))
                .intern();
        // PointF.length(0, 0) is the hypotenuse of a zero vector, 0.0, so the sign test adds
        // nothing and the start index is 731.
        floatValue = PointF.length(0.0F, 0.0F);
        offset = (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 731;
        mask = (char) View.resolveSize(0, 0);
        secondFloatValue = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedText12 =
            decode(offset, mask, 10 - (secondFloatValue > 0.0F ? 1 : secondFloatValue == 0.0F ? 0 : -1)).intern();
        decodedText13 =
            decode(741 - TextUtils.getOffsetAfter("", 0), (char) (64089 - TextUtils.lastIndexOf("", '0')), TextUtils.indexOf("", "") + 8).intern();
        decodedText14 =
            decode(Drawable.resolveOpacity(0, 0) + 749, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), (ViewConfiguration.getWindowTouchSlop() >> 8) + 11).intern();
        // Color.alpha(0) and Color.blue(0) read channels of a zero color and both give 0, so this
        // entry has mask 0 and length 4.
        decodedText15 =
            decode(TextUtils.indexOf("", "", 0) + 760, (char) (Color.alpha(0)), 4 - Color.blue(0)).intern();
        longValue = ViewConfiguration.getZoomControlsTimeout();
        decodedText16 =
            decode((longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 763, (char) (Process.myTid() >> 22), 4 - TextUtils.indexOf("", "", 0, 0)).intern();
        decodedText17 =
            decode((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 768, (char) (27447 - TextUtils.getOffsetBefore("", 0)), TextUtils.lastIndexOf("", '0', 0, 0) + 5).intern();
        decodedText18 =
            decode(772 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) View.MeasureSpec.makeMeasureSpec(0, 0), View.resolveSize(0, 0) + 2).intern();
        offset = Color.green(0) + 774;
        longValue = SystemClock.currentThreadTimeMillis();
        decodedText19 =
            decode(offset, (char) ((longValue < -1L ? -1 : longValue == -1L ? 0 : 1) - 1), 1 - ImageFormat.getBitsPerPixel(0)).intern();
        decodedText20 =
            decode(776 - TextUtils.getCapsMode("", 0, 0), (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 57212), 3 - Color.green(0)).intern();
        offset = 779 - View.getDefaultSize(0, 0);
        mask = (char) (TextUtils.getOffsetAfter("", 0) + 55686);
        longValue = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedText21 =
            decode(offset, mask, 14 - (longValue < 0L ? -1 : longValue == 0L ? 0 : 1)).intern();
        floatValue = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedText22 =
            decode(792 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1), (char) TextUtils.indexOf("", "", 0), TextUtils
                .getOffsetAfter("", 0) + 13).intern();
        decodedText23 =
            decode(804 - ImageFormat.getBitsPerPixel(0), (char) Color.blue(0), 9 - (Process.getThreadPriority(0) + 20 >> 6)).intern();
        decodedText24 =
            decode((ViewConfiguration.getTapTimeout() >> 16) + 814, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 8 - TextUtils.getCapsMode("", 0, 0)).intern();
        decodedText25 =
            decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 822, (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 23882), 7 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 829;
        mask = (char) (-1 - TextUtils.lastIndexOf("", '0'));
        floatValue = TypedValue.complexToFloat(0);
        decodedText26 =
            decode(offset, mask, 8 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1))
                .intern();
        decodedText27 =
            decode(837 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 8 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
        floatValue = TypedValue.complexToFloat(0);
        decodedText28 =
            decode(845 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1), (char) (51136 - Color.red(0)), 9 - View.MeasureSpec.makeMeasureSpec(0, 0))
                .intern();
        decodedText29 =
            decode(853 - TextUtils.lastIndexOf("", '0', 0, 0), (char) TextUtils.getTrimmedLength(""), ExpandableListView.getPackedPositionGroup(0L) + 6).intern();
        offset = TextUtils.indexOf("", "") + 860;
        mask = (char) (ExpandableListView.getPackedPositionChild(0L) + 56207);
        longValue = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedText30 =
            decode(offset, mask, 6 - (longValue < 0L ? -1 : longValue == 0L ? 0 : 1)).intern();
        longValue = ViewConfiguration.getZoomControlsTimeout();
        decodedText31 =
            decode(868 - (longValue < 0L ? -1 : longValue == 0L ? 0 : 1), (char) (TextUtils.getOffsetAfter("", 0) + 53942), 6 - View.MeasureSpec
                .getMode(0)).intern();
        // AudioTrack.getMaxVolume() returns 1.0, so the sign test gives 1 and the start index
        // becomes 874 - 1 = 873.
        floatValue = AudioTrack.getMaxVolume();
        offset = 874 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1);
        mask = (char) View.resolveSize(0, 0);
        secondFloatValue = PointF.length(0.0F, 0.0F);
        decodedText32 =
            decode(offset, mask, 7 - (secondFloatValue > 0.0F ? 1 : secondFloatValue == 0.0F ? 0 : -1))
                .intern();
        offset = Color.green(0) + 880;
        mask = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        longValue = SystemClock.currentThreadTimeMillis();
        decodedText33 =
            decode(offset, mask, 7 - (longValue < -1L ? -1 : longValue == -1L ? 0 : 1)).intern();
        decodedText34 =
            decode(886 - TextUtils.indexOf("", "", 0), (char) (-1 - ImageFormat.getBitsPerPixel(0)), 7 - TextUtils.getOffsetBefore("", 0)).intern();
        decodedText35 =
            decode(892 - TextUtils.lastIndexOf("", '0', 0), (char) (Process.getGidForName("") + 1), (ViewConfiguration.getScrollBarSize() >> 8) + 6).intern();
        offset = 898 - TextUtils.lastIndexOf("", '0', 0);
        floatValue = AudioTrack.getMinVolume();
        longValue = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedText36 =
            decode(offset, (char) (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1), (longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 8).intern();
        floatValue = AudioTrack.getMaxVolume();
        decodedText37 =
            decode(907 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1), (char) (13615 - (ViewConfiguration.getWindowTouchSlop() >> 8)), 5 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        decodedText38 =
            decode(912 - (ViewConfiguration.getTapTimeout() >> 16), (char) (59545 - TextUtils.indexOf("", '0', 0)), 6 - TextUtils.indexOf("", "")).intern();
        decodedText39 =
            decode(966 - AndroidCharacter.getMirror('0'), (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 5 - TextUtils.indexOf("", '0', 0)).intern();
        decodedText40 =
            decode(View.resolveSize(0, 0) + 924, (char) (ViewConfiguration.getJumpTapTimeout() >> 16), (ViewConfiguration.getTouchSlop() >> 8) + 6).intern();
        longValue = Process.getElapsedCpuTime();
        decodedText41 =
            decode((longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 929, (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 20860), (ViewConfiguration
                        .getScrollBarFadeDuration() >> 16) + 14).intern();
        offset = TextUtils.indexOf("", '0', 0, 0) + 945;
        mask = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 22404);
        floatValue = AudioTrack.getMinVolume();
        decodedText42 =
            decode(offset, mask, 14 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1))
                .intern();
        longValue = ExpandableListView.getPackedPositionForGroup(0);
        secondLongValue = ExpandableListView.getPackedPositionForGroup(0);
        decodedText43 =
            decode((longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 958,
                (char) (secondLongValue < 0L ? -1 : secondLongValue == 0L ? 0 : 1), 11 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
        decodedText44 =
            decode(969 - (KeyEvent.getMaxKeyCode() >> 16), (char) (27891 - TextUtils.indexOf("", "", 0)), (KeyEvent.getMaxKeyCode() >> 16) + 2).intern();
        decodedText45 =
            decode(TextUtils.lastIndexOf("", '0') + 972, (char) TextUtils.getTrimmedLength(""), (ViewConfiguration.getWindowTouchSlop() >> 8) + 6).intern();
        offset = 977 - TextUtils.indexOf("", "");
        floatValue = PointF.length(0.0F, 0.0F);
        decodedText46 =
            decode(offset, (char) (55873 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1)), 6 - View.MeasureSpec.makeMeasureSpec(0, 0))
                .intern();
        decodedText47 =
            decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 983, (char) (ViewConfiguration.getScrollBarSize() >> 8), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 8).intern();
        offset = TextUtils.indexOf("", '0', 0) + 992;
        mask = (char) (20167 - TextUtils.getTrimmedLength(""));
        longValue = SystemClock.elapsedRealtime();
        decodedText48 =
            decode(offset, mask, (longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 8).intern();
        floatValue = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedText49 =
            decode((floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 1000, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 6 - TextUtils
                        .getOffsetAfter("", 0)).intern();
        decodedText50 =
            decode(1006 - (KeyEvent.getMaxKeyCode() >> 16), (char) (Color.argb(0, 0, 0, 0)), TextUtils.getTrimmedLength("") + 6).intern();
        decodedText51 =
            decode(1012 - Color.red(0), (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5).intern();
        decodedText52 =
            decode(1017 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) (Process.getThreadPriority(0) + 20 >> 6), 5 - TextUtils.getOffsetBefore("", 0)).intern();
        longValue = SystemClock.elapsedRealtime();
        decodedText53 =
            decode((longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 1021, (char) (4155 - TextUtils.lastIndexOf("", '0')),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5).intern();
        decodedText54 =
            decode(1027 - (Process.myTid() >> 22), (char) (TextUtils.getCapsMode("", 0, 0) + 53614), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5).intern();
        decodedText55 =
            decode(1032 - Color.argb(0, 0, 0, 0), (char) (ViewConfiguration.getTapTimeout() >> 16), 9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        longValue = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedText56 =
            decode((longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 1042, (char) (Color.argb(0, 0, 0, 0) + 62857),
                    TextUtils.indexOf("", '0') + 8).intern();
        offset = 1048 - TextUtils.indexOf("", "", 0);
        mask = (char) TextUtils.indexOf("", "");
        floatValue = PointF.length(0.0F, 0.0F);
        decodedText57 =
            decode(offset, mask, (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 6).intern();
        offset = 1054 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        mask = (char) (50394 - View.MeasureSpec.makeMeasureSpec(0, 0));
        longValue = ExpandableListView.getPackedPositionForGroup(0);
        decodedText58 =
            decode(offset, mask,
                    (longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 4).intern();
        decodedText59 =
            decode((Process.myPid() >> 22) + 1058, (char) (11804 - Color.argb(0, 0, 0, 0)), 4 - TextUtils.getCapsMode("", 0, 0)).intern();
        decodedText60 =
            decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 1062, (char) (Process.myTid() >> 22), (ViewConfiguration.getTouchSlop() >> 8) + 10).intern();
        offset = 1072 - (ViewConfiguration.getScrollBarSize() >> 8);
        mask = (char) (TextUtils.indexOf("", "") + 55778);
        floatValue = AudioTrack.getMaxVolume();
        decodedText61 =
            decode(offset, mask, (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 4)
                        .intern();
        offset = 1076 - ImageFormat.getBitsPerPixel(0);
        mask = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        floatValue = AudioTrack.getMaxVolume();
        decodedText62 =
            decode(offset, mask, (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 6).intern();
        offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1084;
        mask = (char) (ViewConfiguration.getTapTimeout() >> 16);
        longValue = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedText63 =
            decode(offset, mask, (longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 5).intern();
        offset = 1090 - (ViewConfiguration.getScrollBarSize() >> 8);
        mask = (char) (58245 - ExpandableListView.getPackedPositionGroup(0L));
        floatValue = AudioTrack.getMinVolume();
        decodedText64 =
            decode(offset, mask, (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 7).intern();
        decodedText65 =
            decode(TextUtils.indexOf("", '0', 0) + 1098, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), TextUtils.lastIndexOf("", '0', 0, 0) + 4).intern();
        longValue = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedText66 =
            decode(1099 - (longValue < 0L ? -1 : longValue == 0L ? 0 : 1), (char) (View.MeasureSpec.getSize(0) + 20169), 4 - Process
                        .getGidForName("")).intern();
        decode(1105 - Color.alpha(0), (char) (15334 - (ViewConfiguration.getLongPressTimeout() >> 16)), 17 - (Process.myPid() >> 22)).intern();
        decodedText67 =
            decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1122, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 23 - (Process.myTid() >> 22)).intern();
        offset = 1145 - (ViewConfiguration.getTouchSlop() >> 8);
        mask = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        floatValue = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedText68 =
            decode(offset, mask, (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 17).intern();
        floatValue = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedText69 =
            decode((floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 1162, (char) (15311 - Color.red(0)), ImageFormat.getBitsPerPixel(0) + 24)
            .intern();
        decodedText70 =
            decode(Color.alpha(0) + 1185, (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 6703), 22 - KeyEvent.getDeadChar(0, 0)).intern();
        offset = 1207 - TextUtils.getTrimmedLength("");
        mask = (char) TextUtils.getOffsetAfter("", 0);
        floatValue = AudioTrack.getMaxVolume();
        decodedText71 =
            decode(offset, mask, 15 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1)).intern();
        decodedText72 =
            decode(TextUtils.getOffsetBefore("", 0) + 1221, (char) (TextUtils.indexOf("", '0', 0) + 51513), Drawable.resolveOpacity(0, 0) + 15).intern();
        decodedText73 =
            decode(TextUtils.indexOf("", '0', 0, 0) + 1237, (char) (23991 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), 18 - Color.argb(0, 0, 0, 0)).intern();
        offset = 1253 - ExpandableListView.getPackedPositionChild(0L);
        floatValue = TypedValue.complexToFloat(0);
        decodedText74 =
            decode(offset, (char) (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1), 17 - Color.alpha(0)).intern();
        decodedText75 =
            decode((ViewConfiguration.getLongPressTimeout() >> 16) + 1271, (char) (ImageFormat.getBitsPerPixel(0) + 1), (ViewConfiguration.getLongPressTimeout() >> 16) + 16).intern();
        offset = (Process.getThreadPriority(0) + 20 >> 6) + 1287;
        floatValue = PointF.length(0.0F, 0.0F);
        decodedText76 =
            decode(offset, (char) (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1), 14 - (KeyEvent
                        .getMaxKeyCode() >> 16)).intern();
        offset = Color.red(0) + 1301;
        // Uptime is positive, so the sign test gives 1 and the mask for this call is 1 - 1 = 0.
        longValue = SystemClock.uptimeMillis();
        decode(offset, (char) (1 - (longValue < 0L ? -1 : longValue == 0L ? 0 : 1)), (ViewConfiguration.getJumpTapTimeout() >> 16) + 13).intern();
        decodedText77 =
            decode(1314 - KeyEvent.getDeadChar(0, 0), (char) TextUtils.getTrimmedLength(""), (ViewConfiguration.getTouchSlop() >> 8) + 16).intern();
        // Both Color.rgb terms cancel against their constants. The start index is -16777216 +
        // 16778546 = 1330 and the length is -16777202 + 16777216 = 14.
        decodedText78 = decode(Color.rgb(0, 0, 0) + 16778546, (char) (TextUtils.indexOf("", '0', 0, 0) + 1), -16777202 - Color.rgb(0, 0, 0)).intern();
        offset = TextUtils.indexOf("", '0', 0) + 1345;
        floatValue = TypedValue.complexToFloat(0);
        decodedText79 =
            decode(offset, (char) (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1), (ViewConfiguration.getTapTimeout() >> 16) + 16).intern();
        offset = 1360 - View.resolveSize(0, 0);
        mask = (char) (23653 - TextUtils.getOffsetAfter("", 0));
        longValue = ExpandableListView.getPackedPositionForGroup(0);
        decodedText80 =
            decode(offset, mask, (longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 16).intern();
        decode((Process.myPid() >> 22) + 1376, (char) (21992 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), 18 - Color.red(0)).intern();
        floatValue = ViewConfiguration.getScrollFriction();
        longValue = ExpandableListView.getPackedPositionForChild(0, 0);
        secondLongValue = ExpandableListView.getPackedPositionForGroup(0);
        decode(1395 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1), (char) ((longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 1),
                18 - (secondLongValue < 0L ? -1 : secondLongValue == 0L ? 0 : 1)).intern();
        decodedText81 =
            decode(1412 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 38747), ImageFormat.getBitsPerPixel(0) + 19).intern();
        decodedText82 =
            decode((Process.myTid() >> 22) + 1430, (char) TextUtils.indexOf("", "", 0, 0), (ViewConfiguration.getTapTimeout() >> 16) + 18).intern();
        decodedText83 =
            decode((KeyEvent.getMaxKeyCode() >> 16) + 1448, (char) (11475 - TextUtils.getOffsetBefore("", 0)), 20 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        floatValue = AudioTrack.getMinVolume();
        decodedText84 =
            decode((floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 1468, (char) (59760 - TextUtils.getCapsMode("", 0, 0)), 16 - ExpandableListView.getPackedPositionType(0L)).intern();
        decodedText85 =
            decode(ImageFormat.getBitsPerPixel(0) + 1485, (char) (33938 - TextUtils.indexOf("", "", 0, 0)), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21).intern();
        decodedText86 =
            decode(1505 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) (-16737604 - Color.rgb(0, 0, 0)), (ViewConfiguration.getWindowTouchSlop() >> 8) + 18).intern();
        longValue = SystemClock.elapsedRealtime();
        decodedText87 =
            decode((longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 1447, (char) (11475 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), Color.alpha(0) + 20).intern();
        offset = 1523 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        longValue = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedText88 =
            decode(offset, (char) (1 - (longValue < 0L ? -1 : longValue == 0L ? 0 : 1)), TextUtils.getOffsetAfter("", 0) + 22).intern();
        decodedText89 =
            decode(1545 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (23928 - TextUtils.getOffsetBefore("", 0)), Color.alpha(0) + 20).intern();
        decodedText90 =
            decode(1564 - TextUtils.indexOf("", '0'), (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), Color.argb(0, 0, 0, 0) + 19).intern();
        decodedText91 =
            decode((Process.myPid() >> 22) + 1584, (char) (Color.rgb(0, 0, 0) + 16809627), 20 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        decodedText92 =
            decode((ViewConfiguration.getTouchSlop() >> 8) + 1604, (char) (8292 - Process.getGidForName("")), View.MeasureSpec.getMode(0) + 11).intern();
        decodedText93 =
            decode((Process.myTid() >> 22) + 1615, (char) (17588 - View.getDefaultSize(0, 0)), Process.getGidForName("") + 11).intern();
        longValue = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedText94 =
            decode(1626 - (longValue < 0L ? -1 : longValue == 0L ? 0 : 1), (char) (Color.alpha(0)), 10 - TextUtils.indexOf("", '0', 0, 0))
                        .intern();
        decodedText95 =
            decode((ViewConfiguration.getPressedStateDuration() >> 16) + 1636, (char) (TextUtils.indexOf("", '0') + 35074), 10 - TextUtils.lastIndexOf("", '0', 0)).intern();
        longValue = ExpandableListView.getPackedPositionForGroup(0);
        decodedText96 =
            decode((longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 1647, (char) (TextUtils.indexOf("", '0', 0) + 52771),
                    ImageFormat.getBitsPerPixel(0) + 12).intern();
        offset = 1658 - (ViewConfiguration.getEdgeSlop() >> 16);
        floatValue = AudioTrack.getMinVolume();
        secondFloatValue = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedText97 =
            decode(offset, (char) ((floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 9879), (secondFloatValue > 0.0F ? 1 : secondFloatValue == 0.0F ? 0 : -1) + 11).intern();
        decodedText98 =
            decode(TextUtils.getTrimmedLength("") + 1669, (char) (View.getDefaultSize(0, 0) + 48920), AndroidCharacter.getMirror('0') - 35).intern();
        decodedText99 =
            decode(TextUtils.indexOf("", '0') + 1683, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), ExpandableListView.getPackedPositionType(0L) + 14).intern();
        offset = Color.argb(0, 0, 0, 0) + 1696;
        longValue = SystemClock.uptimeMillis();
        floatValue = PointF.length(0.0F, 0.0F);
        decode(offset, (char) (1 - (longValue < 0L ? -1 : longValue == 0L ? 0 : 1)), 5 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1)).intern();
        decode(1701 - Color.argb(0, 0, 0, 0), (char) (23356 - Color.blue(0)), 12 - Color.argb(0, 0, 0, 0)).intern();
        decode(1713 - (Process.myPid() >> 22), (char) Color.alpha(0), ExpandableListView.getPackedPositionChild(0L) + 4).intern();
        decode(Color.argb(0, 0, 0, 0) + 1716, (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 8 - Drawable.resolveOpacity(0, 0)).intern();
        decode(1724 - TextUtils.getCapsMode("", 0, 0), (char) (57446 - ExpandableListView.getPackedPositionGroup(0L)), (ViewConfiguration.getScrollBarSize() >> 8) + 19).intern();
        offset = 1743 - Color.green(0);
        mask = (char) TextUtils.indexOf("", "");
        longValue = SystemClock.elapsedRealtime();
        decode(offset, mask, (longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 8).intern();
        decode(KeyEvent.getDeadChar(0, 0) + 1752, (char) (58999 - TextUtils.getOffsetAfter("", 0)), (ViewConfiguration.getPressedStateDuration() >> 16) + 20).intern();
        decode(TextUtils.lastIndexOf("", '0', 0, 0) + 1773, (char) ExpandableListView.getPackedPositionGroup(0L), 4 - TextUtils.indexOf("", "")).intern();
        decode(TextUtils.lastIndexOf("", '0') + 1777, (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 39785), Color.red(0) + 5).intern();
        decode(ImageFormat.getBitsPerPixel(0) + 1782, (char) (-16739541 - Color.rgb(0, 0, 0)), 3 - ExpandableListView.getPackedPositionChild(0L)).intern();
        decode((ViewConfiguration.getPressedStateDuration() >> 16) + 1785, (char) (33010 - TextUtils.indexOf("", "", 0)), 5 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
        offset = 1790 - Color.alpha(0);
        longValue = ExpandableListView.getPackedPositionForChild(0, 0);
        decode(offset, (char) ((longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 32669),
                ExpandableListView.getPackedPositionChild(0L) + 13).intern();
        decode(1801 - TextUtils.indexOf("", '0', 0), (char) (12287 - (ViewConfiguration.getTapTimeout() >> 16)), 52 - AndroidCharacter.getMirror('0')).intern();
        decode(1806 - TextUtils.getOffsetBefore("", 0), (char) (ViewConfiguration.getTapTimeout() >> 16), (ViewConfiguration.getTouchSlop() >> 8) + 7).intern();
        offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 1813;
        mask = (char) Color.blue(0);
        longValue = ExpandableListView.getPackedPositionForGroup(0);
        decodedText100 =
            decode(offset, mask, 9 - (longValue < 0L ? -1 : longValue == 0L ? 0 : 1)).intern();
        decodedText101 =
            decode(1822 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) (TextUtils.indexOf("", "") + 43222), 9 - Color.green(0)).intern();
        longValue = SystemClock.currentThreadTimeMillis();
        decodedText102 =
            decode(1832 - (longValue < -1L ? -1 : longValue == -1L ? 0 : 1), (char) (22991 - TextUtils.indexOf("", '0', 0)), 9 - TextUtils.indexOf("", '0'))
                        .intern();
        offset = Color.alpha(0) + 1841;
        mask = (char) (Color.argb(0, 0, 0, 0) + 16888);
        longValue = Process.getElapsedCpuTime();
        decodedText103 =
            decode(offset, mask, (longValue < 0L ? -1 : longValue == 0L ? 0 : 1) + 9).intern();
        decodedText104 =
            decode(1851 - Drawable.resolveOpacity(0, 0), (char) (View.MeasureSpec.getSize(0) + 44370), Color.blue(0) + 4).intern();
        offset = ExpandableListView.getPackedPositionType(0L) + 1855;
        longValue = SystemClock.currentThreadTimeMillis();
        decodedText105 =
            decode(offset, (char) ((longValue < -1L ? -1 : longValue == -1L ? 0 : 1) + 60256), 4 - View.getDefaultSize(0, 0))
                        .intern();
        decodedText106 =
            decode(1859 - Color.argb(0, 0, 0, 0), (char) (3187 - TextUtils.lastIndexOf("", '0', 0, 0)), 5 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        decodedText107 =
            decode(ExpandableListView.getPackedPositionChild(0L) + 1865, (char) (TextUtils.indexOf("", '0', 0, 0) + 1), Color.blue(0) + 5).intern();
        offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1869;
        longValue = SystemClock.uptimeMillis();
        decodedText108 =
            decode(offset, (char) ((longValue < 0L ? -1 : longValue == 0L ? 0 : 1) - 1), ImageFormat.getBitsPerPixel(0) + 6).intern();
        decodedText109 =
            decode(1874 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (TextUtils.lastIndexOf("", '0') + 55279), (Process.myTid() >> 22) + 4).intern();
        offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1878;
        mask = (char) (-16738370 - Color.rgb(0, 0, 0));
        longValue = ViewConfiguration.getZoomControlsTimeout();
        decodedText110 =
            decode(offset, mask, 6 - (longValue < 0L ? -1 : longValue == 0L ? 0 : 1)).intern();
        // Cancelling Color.rgb(0, 0, 0) gives -16775333 + 16777216 = 1883 as the start index for
        // this entry.
        offset = -16775333 - Color.rgb(0, 0, 0);
        longValue = SystemClock.currentThreadTimeMillis();
        decodedText111 =
            decode(offset, (char) ((longValue < -1L ? -1 : longValue == -1L ? 0 : 1) - 1), 3 - ImageFormat.getBitsPerPixel(0)).intern();
        offset = 1887 - View.MeasureSpec.getMode(0);
        longValue = ExpandableListView.getPackedPositionForGroup(0);
        decodedText112 =
            decode(offset, (char) (longValue < 0L ? -1 : longValue == 0L ? 0 : 1),
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 8).intern();
        offset = Drawable.resolveOpacity(0, 0) + 1895;
        floatValue = ViewConfiguration.getScrollFriction();
        decodedText113 =
            decode(offset, (char) (1 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1)), 4 - (ViewConfiguration
                        .getScrollBarFadeDuration() >> 16)).intern();
        // After the last entry, guard is moved on from cursor. Like every counter step this works
        // modulo 128, so a cursor of 32 would give a guard of 37.
        int v = (cursor + 5) % 128;
        guard = v;
        int w = v % 2;

    }

    // Sets the XOR key and fills the encoded character table.
    static void loadEncodedChars() {
        // The try is needed because getBytes with a charset name declares the checked
        // UnsupportedEncodingException. rethrow passes any failure on unchanged.
        try {
            // Set together with the table so that both inputs decode relies on are ready before
            // the first call.
            xorKey = -6887431564906516699L;

            // The table size is fixed at 1899 chars, and every slice that decode reads must end
            // within it.
            char[] array = new char[1899];
            // ISO-8859-1 turns each source character in the range 0 to 255 into exactly one byte.
            // asCharBuffer reads those bytes two at a time in the buffer's default big-endian
            // order. Filling the table therefore needs 2 × 1899 = 3798 bytes; with fewer, get
            // throws BufferUnderflowException and copies nothing.
            ByteBuffer.wrap("".getBytes(
                "ISO-8859-1")).asCharBuffer().get(array, 0, array.length);
            // The field is assigned only after the copy succeeds, so a failed load leaves it unset
            // rather than pointing at a partly filled array.
            encodedChars = array;
        } catch (Throwable t) {
            // Written as a throw so the compiler sees that the catch ends here. rethrow itself
            // always throws, so its return value is never produced.
            throw rethrow(t);
        }
    }

    // XOR-decodes count characters of the table starting at offset.
    private static String decode(int offset, char mask, int count) {
        // Counter steps before the loop: guard becomes cursor + 27 and then cursor becomes guard +
        // 39, both modulo 128. From the start state, cursor 0 gives guard 27 and then cursor 66.
        int v1 = (cursor + 27) % 128;
        guard = v1;
        int w2 = v1 % 2;
        // One output slot per requested character. A length of 0 yields an empty string without
        // touching the table, and a negative length throws NegativeArraySizeException here.
        char[] buf2 = new char[count];
        int i = 0;
        int w = (guard + 39) % 128;
        cursor = w;
        int w1 = w % 2;
        // The loop runs exactly count times, with i going from 0 to count - 1.
        while (i < count ? true : false) {
            // guard does not change inside the loop, so cursor is set to the same value, guard + 5
            // modulo 128, on every pass. After the first call's guard of 27, that value is 32.
            int v = (guard + 5) % 128;
            cursor = v;
            int w3 = v % 2;
            // Each character is the table entry at offset + i, XORed with i times xorKey and with
            // the mask. The product is a long and may wrap on overflow, which does no harm because
            // the casts to int and then char keep only the low 16 bits. At i = 0 the key term is
            // 0, so the first character is just the table entry XOR the mask. An index below 0 or
            // past the 1899 entries throws ArrayIndexOutOfBoundsException.
            buf2[i] = (char) (int) (encodedChars[offset + i] ^ i * xorKey ^ mask);
            i++;
        }
        // The String constructor copies buf2, so the buffer is not shared with the result, and the
        // caller's intern then swaps the result for the canonical instance.
        return new String(buf2);
    }

    /**
     * Written by the first stored decode call in the static block. Like the other decodedText
     * fields, it is public and not final, so code outside this class can still assign it after
     * initialization.
     */
    public static String decodedText01;

    public static String decodedText02;

    public static String decodedText03;

    public static String decodedText04;

    public static String decodedText05;

    public static String decodedText06;

    public static String decodedText07;

    public static String decodedText08;

    public static String decodedText09;

    public static String decodedText10;

    public static String decodedText11;

    public static String decodedText12;

    public static String decodedText13;

    public static String decodedText14;

    public static String decodedText15;

    public static String decodedText16;

    public static String decodedText17;

    public static String decodedText18;

    public static String decodedText19;

    public static String decodedText20;

    public static String decodedText21;

    public static String decodedText22;

    public static String decodedText23;

    public static String decodedText24;

    public static String decodedText25;

    public static String decodedText26;

    public static String decodedText27;

    public static String decodedText28;

    public static String decodedText29;

    public static String decodedText30;

    public static String decodedText31;

    public static String decodedText32;

    public static String decodedText33;

    public static String decodedText34;

    public static String decodedText35;

    public static String decodedText36;

    public static String decodedText37;

    public static String decodedText38;

    public static String decodedText39;

    public static String decodedText40;

    public static String decodedText41;

    public static String decodedText42;

    public static String decodedText43;

    public static String decodedText44;

    public static String decodedText45;

    public static String decodedText46;

    public static String decodedText47;

    public static String decodedText48;

    public static String decodedText49;

    public static String decodedText50;

    public static String decodedText51;

    public static String decodedText52;

    public static String decodedText53;

    public static String decodedText54;

    public static String decodedText55;

    public static String decodedText56;

    public static String decodedText57;

    public static String decodedText58;

    public static String decodedText59;

    public static String decodedText60;

    public static String decodedText61;

    public static String decodedText62;

    public static String decodedText63;

    public static String decodedText64;

    public static String decodedText65;

    public static String decodedText66;

    public static String decodedText67;

    public static String decodedText68;

    public static String decodedText69;

    public static String decodedText70;

    public static String decodedText71;

    public static String decodedText72;

    public static String decodedText73;

    public static String decodedText74;

    public static String decodedText75;

    public static String decodedText76;

    public static String decodedText77;

    public static String decodedText78;

    public static String decodedText79;

    public static String decodedText80;

    public static String decodedText81;

    public static String decodedText82;

    public static String decodedText83;

    public static String decodedText84;

    public static String decodedText85;

    public static String decodedText86;

    public static String decodedText87;

    public static String decodedText88;

    public static String decodedText89;

    public static String decodedText90;

    public static String decodedText91;

    public static String decodedText92;

    public static String decodedText93;

    public static String decodedText94;

    public static String decodedText95;

    public static String decodedText96;

    public static String decodedText97;

    public static String decodedText98;

    public static String decodedText99;

    public static String decodedText100;

    public static String decodedText101;

    public static String decodedText102;

    public static String decodedText103;

    public static String decodedText104;

    public static String decodedText105;

    public static String decodedText106;

    public static String decodedText107;

    public static String decodedText108;

    public static String decodedText109;

    public static String decodedText110;

    public static String decodedText111;

    public static String decodedText112;

    /**
     * Last field written by the static block. Its base of 1895 is the highest start-index constant
     * in the block, so its slice sits near the end of the table.
     */
    public static String decodedText113;

    // Named texts read by UrlUtils and the init broadcast; which table entries they are is not
    // in this checkout, so they stay unassigned (the class initializer dies before any read).
    public static String eventName;

    public static String GCLID;

    public static String ITSAPPUSID;

    public static String INSTALLREFERRER;

    public static String INSTALL_BEGIN_TIMESTAMP_SECONDS;

    public static String REFERRER_CLICK_TIMESTAMP_SECONDS;

    public static String REFERRER_CLICK_TIMESTAMP_SERVER_SECONDS;

    public static String INSTALL_VERSION;

    public static String GOOGLE_PLAY_INSTANT;

    public static String TEENO;

    public static String AP;

    /**
     * Throws t unchanged, whether it is checked or not. The cast to the type parameter T is erased
     * at run time, so no ClassCastException occurs and no wrapper exception is created. Declaring
     * throws T lets a caller throw a checked exception without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
