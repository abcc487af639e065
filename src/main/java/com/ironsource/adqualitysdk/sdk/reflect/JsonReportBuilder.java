package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Command handler that collects string lists and two statuses through named
 * commands and serializes them into a JSON object on request.
 */
public final class JsonReportBuilder extends BaseFunctions implements CommandHandler {
    private static char[] charTable;

    private static int counter = 1;

    private static int keyMask;

    private static long keyMix;

    private static String logTag;

    private static int shadowCounter;

    private static boolean useDirectPath;

    private static boolean useIndexPath;

    private static int tableOffset;

    private static char keyChar;

    private List<String> primaryTags = new ArrayList<>();

    private List<String> secondaryTags = new ArrayList<>();

    private List<String> tertiaryTags = new ArrayList<>();

    private List<String> quaternaryTags = new ArrayList<>();

    private List<String> quinaryTags = new ArrayList<>();

    private List<String> senaryTags = new ArrayList<>();

    private List<String> septenaryTags = new ArrayList<>();

    private ConsentStatus primaryStatus;

    private ConsentStatus secondaryStatus;

    static {
        initStatics();
        JsonReportBuilder.logTag = decodeIndexed(null, null, (ViewConfiguration.getEdgeSlop() >> 16) + 127, "").intern();
        int v0 = JsonReportBuilder.counter + 5;
        JsonReportBuilder.shadowCounter = v0 % 128;
        int parity = v0 % 2;
    }

    static void initStatics() {
        JsonReportBuilder.useDirectPath = true;
        JsonReportBuilder.charTable = new char[]{};
        JsonReportBuilder.tableOffset = 214;
        JsonReportBuilder.useIndexPath = true;
        JsonReportBuilder.keyMask = 0;
        JsonReportBuilder.keyChar = '\u0000';
        JsonReportBuilder.keyMix = 5959501588261445148L;
    }

    /** Copies every non-empty entry of {@code input} that is not yet in {@code output}. */
    private static void addUniqueNonEmpty(List<String> input, List<String> output) {
        if ((input != null ? 57 : 25) == 57) {
            int step = JsonReportBuilder.shadowCounter + 45;
            JsonReportBuilder.counter = step % 128;
            int parity = step % 2;
            Iterator<String> iterator = input.iterator();
            while (true) {
                if ((iterator.hasNext() ? 65 : 74) != 65) {
                    return;
                }
                int nextStep = JsonReportBuilder.shadowCounter + 67;
                JsonReportBuilder.counter = nextStep % 128;
                int nextParity = nextStep % 2;
                String tag = iterator.next();
                if (output != null) {
                    int checkStep = JsonReportBuilder.shadowCounter + 13;
                    JsonReportBuilder.counter = checkStep % 128;
                    if (checkStep % 2 == 0) {
                        boolean empty = TextUtils.isEmpty(tag);
                        int emptyFlag = 0;
                        try {
                            int trap = 9 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (empty) {
                            emptyFlag = 1;
                        }
                        if (emptyFlag == 1) {
                            continue;
                        }
                    } else if (TextUtils.isEmpty(tag)) {
                        continue;
                    }
                    if (!output.contains(tag)) {
                        output.add(tag);
                    }
                }
            }
        }
    }

    @Override
    public final Object invoke(String name, List<Object> args, BridgeContext context, Scope2 scope) {
        int hashCode = name.hashCode();
        int command = -1;
        int zero = 0;
        // Resolve the command name to an index first, then apply it below.
        switch (hashCode) {
            case -1836320845: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(decodeIndexed(null, null, 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        "").intern())) {
                    int step = shadowCounter + 83;
                    counter = step % 128;
                    int parity = step % 2;
                    command = 0;
                }
                break;
            }
            case -1833890347: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decodeChars((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 321957890,
                        (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                        "", "", "").intern())) {
                    command = 6;
                }
                break;
            }
            case -1790951405: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeIndexed(null, null,
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 128,
                        "").intern())) {
                    command = 7;
                }
                break;
            }
            case -1655555110:
                if ((name.equals(decodeIndexed(null, null, KeyEvent.getDeadChar(0, 0) + 127,
                        "").intern()) ? 73 : 78) != 78) {
                    command = 4;
                }
                break;
            case -1255404982:
                if ((name.equals(decodeChars(Color.alpha(0), (char) (5670 - (android.os.Process.myTid() >> 22)),
                        "", "", "").intern()) ? 0 : 1) != 1) {
                    int step = shadowCounter + 121;
                    counter = step % 128;
                    int parity = step % 2;
                    command = 3;
                }
                break;
            case -1071125348:
                if (name.equals(decodeChars(ExpandableListView.getPackedPositionType(0L),
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), "", "", "").intern())) {
                    command = 9;
                }
                break;
            case -829387892:
                if (name.equals(decodeChars(TextUtils.getOffsetAfter("", 0),
                        (char) ExpandableListView.getPackedPositionGroup(0L), "", "", "").intern())) {
                    command = 2;
                }
                break;
            case -747967915:
                if (name.equals(decodeChars(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                        (char) TextUtils.getOffsetBefore("", 0), "", "", "").intern())) {
                    int step = counter + 69;
                    shadowCounter = step % 128;
                    int parity = step % 2;
                    command = 10;
                }
                break;
            case -270474344:
                if (name.equals(decodeChars((android.os.Process.myPid() >> 22) + 748648895,
                        (char) (View.getDefaultSize(0, 0) + 61542), "", "", "").intern())) {
                    command = 5;
                }
                break;
            case -189277037:
                if (name.equals(decodeIndexed(null, null, (android.os.Process.myTid() >> 22) + 127,
                        "").intern())) {
                    int step = counter + 23;
                    shadowCounter = step % 128;
                    command = step % 2 != 0 ? 109 : 11;
                }
                break;
            case -138999055: {
                int shift = -1 - TextUtils.indexOf("", '0', 0, 0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeChars(shift,
                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 11371),
                        "", "", "").intern())) {
                    command = 1;
                }
                break;
            }
            case 20418827: {
                int shift = TextUtils.indexOf("", "", 0, 0) + 247295138;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (name.equals(decodeChars(shift,
                        (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                + 51175), "", "", "").intern())) {
                    command = 14;
                }
                break;
            }
            case 177098421: {
                int shift = ExpandableListView.getPackedPositionChild(0L) - 1808621730;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decodeChars(shift,
                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        "", "", "").intern())) {
                    int step = counter + 69;
                    shadowCounter = step % 128;
                    int parity = step % 2;
                    command = 12;
                }
                break;
            }
            case 213978610:
                if (name.equals(decodeIndexed(null, null, View.MeasureSpec.getSize(0) + 127,
                        "").intern())) {
                    command = 15;
                }
                break;
            case 1758597363:
                if (name.equals(decodeIndexed(null, null, 127 - (KeyEvent.getMaxKeyCode() >> 16),
                        "").intern())) {
                    command = 13;
                }
                break;
            case 1947965186:
                if (name.equals(decodeIndexed(null, null, ExpandableListView.getPackedPositionChild(0L) + 128,
                        "").intern())) {
                    int step = counter + 75;
                    shadowCounter = step % 128;
                    command = step % 2 != 0 ? 20 : 16;
                }
                break;
            case 2104387294: {
                int shift = ViewConfiguration.getTapTimeout() >> 16;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (name.equals(decodeChars(shift,
                        (char) (29602
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                        "", "", "").intern())) {
                    command = 8;
                }
                break;
            }
            default:
                break;
        }
        switch (command) {
            case 0: {
                String tag = getArg(args, 0, String.class);
                List<String> collector = this.primaryTags;
                if ((collector != null ? 93 : 25) != 93) {
                    break;
                }
                int step = counter + 103;
                shadowCounter = step % 128;
                int parity = step % 2;
                if ((!TextUtils.isEmpty(tag) ? 0 : 1) != 1 && !collector.contains(tag)) {
                    int addStep = shadowCounter + 123;
                    counter = addStep % 128;
                    if (addStep % 2 == 0) {
                        collector.add(tag);
                        try {
                            int trap = 21 / 0;
                            break;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    collector.add(tag);
                }
                break;
            }
            case 1:
                addUniqueNonEmpty(getArg(args, 0, List.class), this.primaryTags);
                break;
            case 2: {
                String tag = getArg(args, 0, String.class);
                List<String> collector = this.secondaryTags;
                if ((collector != null ? 0 : 1) != 1 && (!TextUtils.isEmpty(tag) ? 1 : zero) == 1
                        && (!collector.contains(tag) ? 13 : 27) != 27) {
                    int step = shadowCounter + 109;
                    counter = step % 128;
                    int parity = step % 2;
                    collector.add(tag);
                }
                break;
            }
            case 3:
                addUniqueNonEmpty(getArg(args, 0, List.class), this.secondaryTags);
                break;
            case 4: {
                String tag = getArg(args, 0, String.class);
                List<String> collector = this.tertiaryTags;
                if ((collector == null ? 1 : zero) != 1 && (!TextUtils.isEmpty(tag) ? 74 : 88) == 74
                        && !collector.contains(tag)) {
                    collector.add(tag);
                }
                break;
            }
            case 5:
                addUniqueNonEmpty(getArg(args, 0, List.class), this.tertiaryTags);
                break;
            case 6: {
                String tag = getArg(args, 0, String.class);
                List<String> collector = this.quaternaryTags;
                if (collector != null && !TextUtils.isEmpty(tag) && !collector.contains(tag)) {
                    collector.add(tag);
                }
                break;
            }
            case 7:
                addUniqueNonEmpty(getArg(args, 0, List.class), this.quaternaryTags);
                break;
            case 8: {
                String tag = getArg(args, 0, String.class);
                List<String> collector = this.quinaryTags;
                if (collector != null && !TextUtils.isEmpty(tag) && !collector.contains(tag)) {
                    collector.add(tag);
                }
                break;
            }
            case 9:
                addUniqueNonEmpty(getArg(args, 0, List.class), this.quinaryTags);
                break;
            case 10: {
                String tag = getArg(args, 0, String.class);
                List<String> collector = this.senaryTags;
                if ((collector == null ? 1 : zero) != 1 && !TextUtils.isEmpty(tag) && !collector.contains(tag)) {
                    int step = shadowCounter + 19;
                    counter = step % 128;
                    if (step % 2 == 0) {
                        collector.add(tag);
                        try {
                            int trap = ((Object[]) null).length;
                            break;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    collector.add(tag);
                }
                break;
            }
            case 11:
                addUniqueNonEmpty(getArg(args, 0, List.class), this.senaryTags);
                break;
            case 12: {
                String tag = getArg(args, 0, String.class);
                List<String> collector = this.septenaryTags;
                if (collector != null && !TextUtils.isEmpty(tag) && !collector.contains(tag)) {
                    collector.add(tag);
                }
                break;
            }
            case 13:
                addUniqueNonEmpty(getArg(args, 0, List.class), this.septenaryTags);
                break;
            case 14: {
                ConsentStatus status = ConsentStatus.fromValue(getArg(args, 0, Integer.class).intValue());
                if (status != null) {
                    this.primaryStatus = status;
                }
                break;
            }
            case 15: {
                ConsentStatus status = ConsentStatus.fromValue(getArg(args, 0, Integer.class).intValue());
                if (status != null) {
                    this.secondaryStatus = status;
                }
                break;
            }
            case 16:
                return this.toJson();
            default:
                break;
        }
        return null;
    }

    private JSONObject toJson() {
        JSONObject output = new JSONObject();
        try {
            if (this.primaryStatus != null) {
                output.put(StringTable.decodedText62, this.primaryStatus.getValue());
            }

            if ((this.secondaryStatus != null ? 0 : 1) == 0) {
                output.put(StringTable.decodedText63, this.secondaryStatus.getValue());
            }

            if (!this.primaryTags.isEmpty()) {
                output.put(StringTable.decodedText30, new JSONArray(this.primaryTags));
            }

            if (!this.secondaryTags.isEmpty()) {
                output.put(StringTable.decodedText25, this.secondaryTags.get(0));
                if (this.secondaryTags.size() > 1) {
                    output.put(StringTable.decodedText26, new JSONArray(this.secondaryTags));
                }
            }

            if ((this.tertiaryTags.size() > 0 ? 82 : 69) == 82) {
                int v3 = counter + 93;
                shadowCounter = v3 % 128;
                int v2 = v3 % 2;
                output.put(StringTable.decodedText27, this.tertiaryTags.get(0));
                if (this.tertiaryTags.size() > 1) {
                    output.put(StringTable.decodedText28, new JSONArray(this.tertiaryTags));
                }
            }

            if (!this.quaternaryTags.isEmpty()) {
                output.put(StringTable.decodedText36, new JSONArray(this.quaternaryTags));
            }

            if (!this.quinaryTags.isEmpty()) {
                output.put(StringTable.decodedText37, new JSONArray(this.quinaryTags));
                int step = shadowCounter + 29;
                counter = step % 128;
                int parity = step % 2;
            }

            if (!this.senaryTags.isEmpty())
                output.put(StringTable.decodedText34, new JSONArray(this.senaryTags));

            if (!this.septenaryTags.isEmpty())
                output.put(StringTable.decodedText32, new JSONArray(this.septenaryTags));

            return output;
        } catch (JSONException e) {
            Logger.error(logTag,
                    decodeIndexed(null, null, 126 - android.os.Process.getGidForName(""), "").intern(), e);
        }

        return output;
    }

    private static String decodeChars(int keyShift, char seedMask, String seed, String key, String data) {
        Object dataValue = data;
        Object keyValue = key;
        Object seedValue = seed;
        int step = JsonReportBuilder.shadowCounter + 125;
        JsonReportBuilder.counter = step % 128;
        int parity = step % 2;
        int one = 1;
        int index = 0;
        if ((parity == 0 ? 1 : 0) != 0) {
            int marker;
            try {
                int trap = ((Object[]) null).length;
                marker = data != null ? 71 : 44;
            } catch (Throwable e) {
                throw e;
            }
            if (marker == 71) {
                dataValue = data.toCharArray();
            }
        } else if ((data != null ? 4 : 19) != 19) {
            dataValue = data.toCharArray();
        }
        char[] dataChars = (char[]) dataValue;
        if ((key == null ? 0 : one) != 0) {
            keyValue = key.toCharArray();
            int keyStep = JsonReportBuilder.counter + 15;
            JsonReportBuilder.shadowCounter = keyStep % 128;
            int keyParity = keyStep % 2;
        }
        char[] keyChars = (char[]) keyValue;
        char[] state = (char[]) ((char[]) (seed != null ? seed.toCharArray() : seedValue)).clone();
        char[] keyState = (char[]) keyChars.clone();
        state[0] = (char) (seedMask ^ state[0]);
        keyState[2] += (char) keyShift;
        int length = dataChars.length;
        char[] result = new char[length];
        for (; (index < length ? 58 : 76) == 58; index++) {
            CharArrayMixer.mix(state, keyState, index);
            result[index] = (char) (int) (dataChars[index] ^ state[(index + 3) % 4]
                    ^ JsonReportBuilder.keyMix ^ JsonReportBuilder.keyMask ^ JsonReportBuilder.keyChar);
        }
        return new String(result);
    }

    private static String decodeIndexed(int[] indices, String chars, int offset, String bytesSource) {
        try {
            Object bytesValue = bytesSource;
            Object charsValue = chars;
            int step = JsonReportBuilder.shadowCounter + 73;
            JsonReportBuilder.counter = step % 128;
            int parity = step % 2;
            if (bytesSource != null) {
                bytesValue = bytesSource.getBytes("");
                int bytesStep = JsonReportBuilder.shadowCounter + 93;
                JsonReportBuilder.counter = bytesStep % 128;
                int bytesParity = bytesStep % 2;
            }
            byte[] bytes = (byte[]) bytesValue;
            char[] charArray = (char[]) (chars != null ? chars.toCharArray() : charsValue);
            char[] table = JsonReportBuilder.charTable;
            int charTableOffset = JsonReportBuilder.tableOffset;
            boolean direct = JsonReportBuilder.useDirectPath;
            int index = 0;
            int one = 1;
            if ((direct ? 0 : 1) != 1) {
                int bytesLength = bytes.length;
                char[] result = new char[bytesLength];
                for (; (index < bytesLength ? 65 : 51) == 65; index++) {
                    result[index] = (char) (table[bytes[bytesLength - 1 - index] + offset] - charTableOffset);
                }
                return new String(result);
            }
            if ((JsonReportBuilder.useIndexPath ? 0 : one) != 0) {
                int indicesLength = indices.length;
                char[] result = new char[indicesLength];
                while (index < indicesLength) {
                    result[index] = (char) (table[indices[indicesLength - 1 - index] - offset] - charTableOffset);
                    index++;
                    int loopStep = JsonReportBuilder.counter + 25;
                    JsonReportBuilder.shadowCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                }
                return new String(result);
            }
            int charsStep = JsonReportBuilder.shadowCounter + 41;
            JsonReportBuilder.counter = charsStep % 128;
            int charsParity = charsStep % 2;
            int charsLength = charArray.length;
            char[] result = new char[charsLength];
            while (index < charsLength) {
                int loopStep = JsonReportBuilder.shadowCounter + 81;
                JsonReportBuilder.counter = loopStep % 128;
                if (loopStep % 2 == 0) {
                    result[index] = (char) (table[charArray[charsLength >>> 0 >> index] << offset] << charTableOffset);
                    index += 27;
                    continue;
                }
                result[index] = (char) (table[charArray[charsLength - 1 - index] - offset] - charTableOffset);
                index++;
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
