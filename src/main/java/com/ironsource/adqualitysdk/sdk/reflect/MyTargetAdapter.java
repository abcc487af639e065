/*
 * Resolves classes of the MyTarget ad SDK by name, reads that SDK's version string, and supplies a
 * message handler that reports a reward's type, on top of an AdAdapter built from a class name and
 * an AdToolsBridge. Each name it compares or looks up is a string constant decoded at run time by
 * one of two private routines: cipherString, which XORs against a key stream, or rotateString,
 * which shifts, rotates and optionally reverses. Their numeric arguments are computed from Android
 * platform calls. Most methods also advance the two shared static counters modulo 128, so those
 * values depend on the order and number of calls made across all instances.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MyTargetAdapter extends AdAdapter {
    /**
     * parityState and branchState are shared by every instance and every method here; each update
     * sets one from the other plus a constant, reduced modulo 128.
     */
    private static int parityState = 1;
    private static int branchState = 0;
    /**
     * Subtracted from every char that rotateString produces.
     */
    private static int charOffset = 173;
    /**
     * These three values are XORed into every char that cipherString outputs.
     */
    private static long xorLong;
    private static char xorChar = 62951;
    private static int xorInt = 0;

    public MyTargetAdapter(String className, AdToolsBridge bridge) {
        super(className, bridge);
    }

    // Decodes an encrypted string constant using a key stream built from key and nonce.
    private static String cipherString(int nonceOffset, char keyMask, String key, String nonce, String data) {
        // The arguments are first held as plain Objects, so a null argument passes through
        // unchanged; a null data then fails with a NullPointerException when its length is read.
        Object dataValue = data;
        Object nonceValue = nonce;
        Object keyValue = key;
        if ((data != null ? 11 : 88) == 11) {
            int next = branchState + 19;
            parityState = next % 128;
            int parity = next % 2;
            dataValue = data.toCharArray();
        }
        char[] input = (char[]) dataValue;
        int marker = 51;
        char[] nonceChars = (char[]) ((nonce != null ? 29 : 51) != 51 ? nonce.toCharArray() : nonceValue);
        int index = 0;
        if ((key != null ? 0 : 1) != 1) {
            keyValue = key.toCharArray();
            int next = branchState + 115;
            parityState = next % 128;
            int parity = next % 2;
        }
        // Works on clones, so the mixing step never alters the arrays built from key and nonce; a
        // null key or nonce fails at this clone.
        char[] keyChars = (char[]) ((char[]) keyValue).clone();
        char[] nonceCopy = (char[]) nonceChars.clone();
        // Before the key stream starts, the first key char is XORed with keyMask and the third
        // nonce char is raised by nonceOffset, so the key needs at least one char and the nonce at
        // least three.
        keyChars[0] = (char) (keyMask ^ keyChars[0]);
        nonceCopy[2] += (char) nonceOffset;
        int length = input.length;
        char[] output = new char[length];
        // For each output char, CharArrayMixer.mix is called with the key, the nonce and the
        // index, and one key char is then used. (index + 3) % 4 gives 3, 0, 1, 2 for indices 0 to
        // 3, so the key must hold four chars. The output has the same length as data.
        for (; index < length; index++) {
            CharArrayMixer.mix(keyChars, nonceCopy, index);
            // Because xorLong is a long, the expression is computed as a long, and the casts keep
            // only the low 16 bits.
            output[index] = (char) (int) (input[index] ^ keyChars[(index + 3) % 4] ^ xorLong ^ xorInt ^ xorChar);
        }
        String result = new String(output);
        // The counters are advanced once more after decoding, and the decoded string is returned.
        int next = parityState + 91;
        branchState = next % 128;
        if ((next % 2 != 0 ? 86 : marker) != 86) {
            return result;
        }
        try {
            ((MyTargetAdapter) null).super$hashCode();
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the reward's public type field as it stands, so a null reward throws a
     * NullPointerException.
     */
    static String rewardTypeOf(Reward reward) {
        int next = parityState + 107;
        branchState = next % 128;
        int skipCheck = next % 2 != 0 ? 0 : 1;
        String type = reward.type;
        if (skipCheck != 1) {
            try {
                ((MyTargetAdapter) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return type;
    }

    // Decodes a string constant by shifting, rotating and optionally reversing its chars.
    private static String rotateString(int rotation, int length, int shift, boolean reverse, String value) {
        int next = branchState + 1;
        parityState = next % 128;
        int parity = next % 2;
        // A null value leaves chars null, so a positive length then throws; a length of 0 returns
        // an empty string.
        char[] chars = (char[]) (value != null ? value.toCharArray() : value);
        char[] result = new char[length];
        int step = parityState + 105;
        branchState = step % 128;
        int stepParity = step % 2;
        for (int index = 0; index < length; index++) {
            int loopStep = parityState + 97;
            branchState = loopStep % 128;
            int loopParity = loopStep % 2;
            // The char is promoted to int and cast back, so adding shift and subtracting
            // charOffset wraps modulo 65536. value must have at least length chars.
            result[index] = (char) (chars[index] + shift);
            result[index] -= charOffset;
        }
        // Rotates left by rotation: the first rotation chars move to the end. With length 5 and
        // rotation 2, "abcde" becomes "cdeab". rotation must not exceed length.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int tail = length - rotation;
            System.arraycopy(copy, 0, result, tail, rotation);
            System.arraycopy(copy, rotation, result, 0, tail);
        }
        if ((reverse ? 1 : 0) == 1) {
            char[] reversed = new char[length];
            int index = 0;
            while ((index < length ? 1 : 0) == 1) {
                int loopStep = branchState + 43;
                parityState = loopStep % 128;
                if (loopStep % 2 == 0) {
                    reversed[index] = result[length / index / 1];
                    index += 16;
                    continue;
                }
                // Mirrors the array: with length 4, reversed[0] takes result[3] and reversed[3]
                // takes result[0].
                reversed[index] = result[length - index - 1];
                index++;
            }
            int endStep = branchState + 33;
            parityState = endStep % 128;
            int endParity = endStep % 2;
            result = reversed;
        }
        return new String(result);
    }

    @Override
    public final String getVersion() {
        // Returns the version string, or null if neither lookup succeeds.
        int next = parityState + 47;
        branchState = next % 128;
        int parity = next % 2;
        String version;
        try {
            // get(null) reads a static field. A missing field, an access failure or a value that
            // is not a String each raises an Exception and leads to the bridge fallback.
            version = (String) MyTargetVersion.class
                    .getDeclaredField(rotateString(4 - TextUtils.indexOf("", ""), 7 - View.MeasureSpec.getMode(0),
                    251 - Drawable.resolveOpacity(0, 0), true, "").intern()).get(null);
        } catch (Exception e) {
            try {
                // Falls back to the bridge's field reader, using a name decoded by cipherString; a
                // second failure also yields null.
                return getBridge()
                        .getFieldValue(MyTargetVersion.class,
                        cipherString(ViewConfiguration.getJumpTapTimeout() >> 16, (char) (ViewConfiguration.getTouchSlop() >> 8),
                        "", "\0\0\0\0",
                        "").intern());
            } catch (Exception e2) {
                return null;
            }
        }
        int endStep = parityState + 7;
        branchState = endStep % 128;
        int endParity = endStep % 2;
        return version;
    }

    @Override
    final Class findClass(String name) {
        // Works in two stages. The first switch picks a candidate by the name's hash code, then
        // confirms it with equals against a decoded constant, because different strings can share
        // a hash. The second switch maps the resulting index to a class, and -1 means no match.
        int hashCode = name.hashCode();
        // Starts at 1 because one case below changes the index only on a mismatch; a match there
        // keeps 1 and returns MyTargetManager.
        int caseIndex = 1;
        int zero = 0;
        switch (hashCode) {
            case -2103294848:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // The ternary gives 1 on a match, so a mismatch sets -1 and a match sets 9,
                    // which maps to AudioData.
                    if ((name.equals(cipherString((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1611502214,
                            (char) ExpandableListView.getPackedPositionType(0L), "", "\0\0\0\0",
                            "").intern()) ? 1 : zero) != 1) {
                        caseIndex = -1;
                        break;
                    }
                    caseIndex = 9;
                    break;
                }
            case -1850459313:
                if (name.equals(rotateString(3 - TextUtils.lastIndexOf("", '0', 0),
                        ExpandableListView.getPackedPositionType(0L) + 6, Color.alpha(0) + 275, true,
                        "").intern())) {
                    caseIndex = 13;
                    break;
                }
                caseIndex = -1;
                break;
            case -1766129765:
                if (name.equals(rotateString(10 - Color.blue(0), 15 - View.getDefaultSize(0, 0), 276 - Color.alpha(0), true,
                        "").intern())) {
                    caseIndex = 2;
                    break;
                }
                caseIndex = -1;
                break;
            case -1282477456:
                // Only a mismatch resets the index here; a match leaves the initial 1.
                if ((name.equals(rotateString((ViewConfiguration.getScrollBarSize() >> 8) + 7,
                        15 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 273, true,
                        "")
                        .intern()) ? 69 : 67) != 69) {
                    caseIndex = -1;
                }
                break;
            case -958537051:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals(rotateString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 8,
                            Color.alpha(0) + 9, 270 - View.resolveSize(0, 0), true,
                            "").intern())) {
                        int next = parityState + 33;
                        branchState = next % 128;
                        // On a match the index depends on the counter's parity: 7 maps to
                        // VideoData, and any other value falls to the default and returns null.
                        caseIndex = (next % 2 != 0 ? 1 : zero) != 1 ? 7 : 116;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case -609786639:
                if (name.equals(cipherString(View.getDefaultSize(0, 0), (char) Color.alpha(0), "",
                        "\0\0\0\0", "").intern())) {
                    caseIndex = 14;
                    break;
                }
                caseIndex = -1;
                break;
            case -498709917:
                if (name.equals(rotateString(android.os.Process.getGidForName("") + 17,
                        22 - ExpandableListView.getPackedPositionType(0L),
                        (ViewConfiguration.getEdgeSlop() >> 16) + 276, false,
                        "")
                        .intern())) {
                    caseIndex = 12;
                    break;
                }
                caseIndex = -1;
                break;
            case -393802555:
                if (name.equals(rotateString((ViewConfiguration.getPressedStateDuration() >> 16) + 16,
                        ExpandableListView.getPackedPositionGroup(0L) + 18, (KeyEvent.getMaxKeyCode() >> 16) + 273,
                        true,
                        "")
                        .intern())) {
                    caseIndex = 15;
                    break;
                }
                caseIndex = -1;
                break;
            case 65555862:
                if (name.equals(cipherString(Color.red(0), (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                        "", "\0\0\0\0",
                        "")
                        .intern())) {
                    caseIndex = 19;
                    break;
                }
                caseIndex = -1;
                break;
            case 320151695:
                {
                    int rotation = -16777207 - Color.rgb(0, 0, 0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(rotateString(rotation, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13,
                            -16776941 - Color.rgb(0, 0, 0), false,
                            "").intern())) {
                        caseIndex = 11;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 421929408:
                if (name.equals(rotateString(7 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        18 - View.MeasureSpec.getSize(0), 274 - ExpandableListView.getPackedPositionType(0L), true,
                        "")
                        .intern())) {
                    int next = parityState + 91;
                    branchState = next % 128;
                    int parity = next % 2;
                    caseIndex = 10;
                    break;
                }
                caseIndex = -1;
                break;
            case 448638071:
                {
                    int rotation = TextUtils.indexOf("", '0') + 12;
                    int length = 11 - ImageFormat.getBitsPerPixel(0);
                    float minVolume = AudioTrack.getMinVolume();
                    // The test is negated, so a match gives zero and sets 16 (CustomParams), and a
                    // mismatch sets -1.
                    if ((!name.equals(rotateString(rotation, length, 276 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), false,
                            "").intern()) ? 1 : zero) != 1) {
                        caseIndex = 16;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 487251537:
                if (name.equals(cipherString(AndroidCharacter.getMirror('0') - 48,
                        (char) (58269 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                        "", "\0\0\0\0",
                        "").intern())) {
                    caseIndex = 5;
                    break;
                }
                caseIndex = -1;
                break;
            case 544598087:
                if (name.equals(cipherString((ViewConfiguration.getWindowTouchSlop() >> 8) - 925794895,
                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), "",
                        "\0\0\0\0",
                        "")
                        .intern())) {
                    caseIndex = 4;
                    break;
                }
                caseIndex = -1;
                break;
            case 1125320581:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(rotateString((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 4,
                            10 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            268 - (ViewConfiguration.getDoubleTapTimeout() >> 16), true,
                            "").intern())) {
                        int next = parityState + 123;
                        branchState = next % 128;
                        // On a match the index depends on the counter's parity: 8 maps to
                        // ImageData, and any other value falls to the default and returns null.
                        caseIndex = next % 2 != 0 ? 36 : 8;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 1146816194:
                if (name.equals(rotateString(TextUtils.getTrimmedLength("") + 5, TextUtils.indexOf("", '0', 0, 0) + 13,
                        Color.rgb(0, 0, 0) + 16777491, false,
                        "").intern())) {
                    caseIndex = 17;
                    break;
                }
                caseIndex = -1;
                break;
            case 1413638316:
                {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (name.equals(rotateString((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1,
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 16,
                            TextUtils.indexOf("", "", 0, 0) + 276, false,
                            "").intern())) {
                        caseIndex = 3;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 1955824356:
                {
                    int nonceOffset = KeyEvent.getMaxKeyCode() >> 16;
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(cipherString(nonceOffset, (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 24649),
                            "", "\0\0\0\0", "").intern())) {
                        caseIndex = 18;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 1982630644:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if ((name.equals(cipherString(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) (17059 - TextUtils.indexOf("", "")), "", "\0\0\0\0",
                            "").intern()) ? 96 : 3) != 96) {
                        caseIndex = -1;
                        break;
                    }
                    int next = parityState + 115;
                    branchState = next % 128;
                    // On a match the index depends on the counter's parity: 6 maps to BaseAd, and
                    // any other value falls to the default and returns null.
                    caseIndex = next % 2 != 0 ? 22 : 6;
                    break;
                }
            case 2040577055:
                // The ternary gives 0 on a match, so a match sets 0 (MyTargetConfig) and a
                // mismatch sets -1.
                if ((name.equals(rotateString(Color.rgb(0, 0, 0) + 16777222, Drawable.resolveOpacity(0, 0) + 14,
                        273 - Color.blue(0), false,
                        "").intern())
                        ? 0 : 1) != 1) {
                    caseIndex = 0;
                    break;
                }
                caseIndex = -1;
                break;
            default:
                caseIndex = -1;
                break;
        }
        // Nested types such as InterstitialAdListener, RewardedAdListener, AdSize and
        // MyTargetViewListener are returned for their own indices, separately from their outer
        // classes.
        switch (caseIndex) {
            case 0:
                return MyTargetConfig.class;
            case 1:
                return MyTargetManager.class;
            case 2:
                return MyTargetVersion.class;
            case 3:
            // Indices 3 and 4 come from two different hash cases but both resolve to
            // MyTargetActivity.
            case 4:
                return MyTargetActivity.class;
            case 5:
                return MyTargetActivity.ActivityEngine.class;
            case 6:
                return BaseAd.class;
            case 7:
                return VideoData.class;
            case 8:
                return ImageData.class;
            case 9:
                return AudioData.class;
            case 10:
                return BaseInterstitialAd.class;
            case 11:
                return InterstitialAd.class;
            case 12:
                return InterstitialAd.InterstitialAdListener.class;
            case 13:
                return Reward.class;
            case 14:
                return RewardedAd.class;
            case 15:
                return RewardedAd.RewardedAdListener.class;
            case 16:
                return CustomParams.class;
            case 17:
                return MyTargetView.class;
            case 18:
                return MyTargetView.AdSize.class;
            case 19:
                return MyTargetView.MyTargetViewListener.class;
            // Any index without a case, including -1, yields null, so callers must handle an
            // unknown name.
            default:
                return null;
        }
    }

    @Override
    final Map<String, MessageHandler> createHandlers() {
        // A new map is built on each call, so callers never share handler instances.
        Map<String, MessageHandler> handlers = new HashMap<>();
        int nonceOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 264265318;
        // Registers one handler under a key decoded by cipherString.
        handlers.put(cipherString(nonceOffset, (char) (20038 - View.getDefaultSize(0, 0)), "", "\0\0\0\0",
                "").intern(),
                new MessageHandler() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // The first argument must be a Reward: an empty list throws
                // IndexOutOfBoundsException and another type throws ClassCastException.
                return MyTargetAdapter.rewardTypeOf((Reward) args.get(0));
            }
        });
        int next = branchState + 107;
        parityState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            return handlers;
        }
        try {
            ((MyTargetAdapter) null).super$hashCode();
            return handlers;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the superclass's hashCode, bypassing any override in this class.
     */
    private int super$hashCode() {
        return super.hashCode();
    }
}
