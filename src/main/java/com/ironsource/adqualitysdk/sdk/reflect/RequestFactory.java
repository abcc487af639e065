/*
 * Builds request policies and handler rules from a series of commands, each named by a string tag.
 * MethodInvoker receives each command through invoke. It matches the tag first by hash code and
 * then by equality against a decoded string, and passes the first argument to one setter on a
 * RequestPolicy.Builder or a HandlerRule.Builder. Setter commands return the invoker so calls can
 * chain, while the closing command builds the HandlerRule, stores it in the owned RequestFactory
 * and returns that factory. Static counters in MethodInvoker are shared by every instance and are
 * changed by every invoke and decode call.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

public class RequestFactory {

    /**
     * The names and level are set once by MethodInvoker's constructor and passed unchanged to
     * every request this factory creates.
     */
    private List<String> names;
    private int level;
    /**
     * Stays null until the invoker handles its closing command (selector 15), which assigns the
     * built rule here.
     */
    private HandlerRule handler;
    /**
     * Collects the policy settings sent through MethodInvoker.invoke; it is assigned only in
     * MethodInvoker's constructor.
     */
    private RequestPolicy.Builder builder;

    /**
     * Delegates to the builder, which combines the filter with the stored names and level, so each
     * call reflects whatever settings the builder holds at that moment.
     */
    public final RequestPolicy createRequest(Filter filter) {
        return builder.buildWithoutConfig(filter, names, level);
    }

    /**
     * Returns null if the invoker has not yet processed the command that builds the handler.
     */
    public final HandlerRule getHandler() {
        return handler;
    }

    /**
     * Command target that fills a private RequestFactory step by step and finally hands it back to
     * the caller.
     */
    public static final class MethodInvoker extends BaseFunctions implements CommandHandler {

        /**
         * Static keys mixed into every decoded character; the same values serve all instances.
         */
        private static long mask = -8878189388446392736L;
        private static char separator;
        private static long salt = 6772364231178222228L;
        private static int offset;
        /**
         * index and stateCounter are static and updated in turn by invoke, decodeName and
         * decodeKey, so calls on different instances affect each other's values.
         */
        private static int index = 1;
        private static int stateCounter = 0;
        /**
         * Each invoker owns one factory and writes the policy builder, names, level and handler
         * into it directly through its private fields.
         */
        private RequestFactory owner = new RequestFactory();
        /**
         * Gathers type and name constraints across calls; it is built only by selector 15, so
         * constraint commands must come before that command.
         */
        private HandlerRule.Builder delegate;

        public MethodInvoker(List<String> names, int level) {
            owner.builder = new RequestPolicy.Builder();
            owner.names = names;
            owner.level = level;
            this.delegate = new HandlerRule.Builder();
        }

        @Override
        public final Object invoke(String tag, List<Object> args, BridgeContext context, Scope2 scope) {
            // With the initial index of 1, state is 52, stateCounter becomes 52 and the even value
            // skips the throwing branch below.
            int state = index + 51;
            stateCounter = state % 128;
            // Stays -1 when no case matches, which sends the second switch to its default and
            // returns null.
            int selector = -1;
            int hash = tag.hashCode();
            if (state % 2 != 0) {
                // deliberately throws ArithmeticException in this state
                int unreachable = 32 / 0;
            }
            // The hash only narrows the search: each case still confirms the tag with equals, so a
            // different tag that shares the hash leaves selector at -1.
            switch (hash) {
                case -1930334554: {
                    int shift = (ViewConfiguration.getEdgeSlop() >> 16) + 2139451610;
                    float length = PointF.length(0.0F, 0.0F);
                    // The char argument is 5516 minus the sign of PointF.length(0, 0); that length
                    // is 0, so the sign term adds nothing.
                    if (tag.equals(decodeKey(shift, (char) (5516 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                            "", "", "").intern())) {
                        selector = 7;
                    }
                    break;
                }
                case -1826216039:
                    if (tag.equals(decodeKey(ViewConfiguration.getLongPressTimeout() >> 16,
                            (char) (AndroidCharacter.getMirror('0') - 48), "", "", "").intern())) {
                        selector = 12;
                    }
                    break;
                case -994397843:
                    if (tag.equals(decodeKey(Process.myPid() >> 22,
                            (char) (View.MeasureSpec.getMode(0) + 47745), "", "", "").intern())) {
                        selector = 6;
                    }
                    break;
                case -941967812: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (tag.equals(decodeName("",
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 11272).intern())) {
                        selector = 3;
                    }
                    break;
                }
                case -770599694: {
                    int shift = Process.getGidForName("") - 1769006812;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (tag.equals(decodeKey(shift,
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 24963),
                            "", "", "").intern())) {
                        int opcode = index + 81;
                        stateCounter = opcode % 128;
                        selector = 0;
                    }
                    break;
                }
                case -235079533:
                    if (tag.equals(decodeName("", 21142 - TextUtils.indexOf("", '0')).intern())) {
                        int opcode = index + 103;
                        stateCounter = opcode % 128;
                        selector = 10;
                    }
                    break;
                case -213689933:
                    if (tag.equals(decodeName("", 50131 - KeyEvent.getDeadChar(0, 0)).intern())) {
                        int opcode = index + 47;
                        stateCounter = opcode % 128;
                        selector = 5;
                    }
                    break;
                case 94094958:
                    if (tag.equals(decodeName("", TextUtils.indexOf("", "", 0) + 46171).intern())) {
                        int opcode = stateCounter + 79;
                        index = opcode % 128;
                        selector = 15;
                    }
                    break;
                case 841006591:
                    if (tag.equals(decodeKey(1254797698 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (char) (TextUtils.indexOf("", '0', 0) + 1), "", "", "").intern())) {
                        int opcode = index + 5;
                        stateCounter = opcode % 128;
                        selector = 8;
                    }
                    break;
                case 902024524:
                    if (tag.equals(decodeName("", (Process.myTid() >> 22) + 37951).intern())) {
                        int opcode = index + 65;
                        stateCounter = opcode % 128;
                        selector = 13;
                    }
                    break;
                case 923334616:
                    if (tag.equals(decodeName("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 12479).intern())) {
                        selector = 14;
                    }
                    break;
                case 1080975014: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (tag.equals(decodeKey((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                            (char) (ViewConfiguration.getLongPressTimeout() >> 16), "", "", "").intern())) {
                        selector = 9;
                    }
                    break;
                }
                case 1083215325: {
                    float minVolume = AudioTrack.getMinVolume();
                    if (tag.equals(decodeName("",
                            2897 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        selector = 11;
                    }
                    break;
                }
                case 1202614773: {
                    long elapsedCpuTime = Process.getElapsedCpuTime();
                    if (tag.equals(decodeKey((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1025724446,
                            (char) (-1 - Process.getGidForName("")), "", "", "").intern())) {
                        int current = index;
                        stateCounter = (current + 125) % 128;
                        stateCounter = (current + 3) % 128;
                        selector = 2;
                    }
                    break;
                }
                case 1689765750:
                    if (tag.equals(decodeName("", 52501 - View.getDefaultSize(0, 0)).intern())) {
                        selector = 4;
                    }
                    break;
                case 1766229249:
                    if (tag.equals(decodeName("", TextUtils.getOffsetBefore("", 0) + 18553).intern())) {
                        selector = 1;
                    }
                    break;
                default:
                    break;
            }
            // Each setter reads only the first element of args as the type its setter needs; any
            // further arguments are ignored.
            switch (selector) {
                case 0:
                    owner.builder.setMinCount(getArg(args, 0, Integer.class).intValue());
                    // Returning the invoker lets the caller send the next setting to the same
                    // builders.
                    return this;
                case 1:
                    owner.builder.setResult(getArg(args, 0, Integer.class).intValue());
                    return this;
                case 2:
                    owner.builder.setEnabled(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                case 3:
                    owner.builder.setMaxAge(getArg(args, 0, Integer.class).intValue());
                    return this;
                case 4:
                    owner.builder.setBatchSize(getArg(args, 0, Integer.class).intValue());
                    return this;
                case 5:
                    owner.builder.setThresholdEnabled(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                case 6:
                    owner.builder.setCap(getArg(args, 0, Integer.class).intValue());
                    return this;
                case 7:
                    owner.builder.setMaxAgeEnabled(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                case 8:
                    owner.builder.setThreshold(getArg(args, 0, Integer.class).intValue());
                    return this;
                case 9:
                    owner.builder.setBatchSizeEnabled(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                case 10:
                    owner.builder.setCapEnabled(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                case 11: {
                    // Cases 11 to 13 each add a class constraint to the handler builder and leave
                    // the policy builder unchanged.
                    delegate.instanceOf(getArg(args, 0, Class.class));
                    int opcode = index + 57;
                    stateCounter = opcode % 128;
                    return this;
                }
                case 12:
                    delegate.exactType(getArg(args, 0, Class.class));
                    return this;
                case 13:
                    delegate.assignableTo(getArg(args, 0, Class.class));
                    return this;
                case 14: {
                    // The same name is recorded in both builders, so the handler and the policy
                    // see one value.
                    String name = getArg(args, 0, String.class);
                    delegate.withName(name);
                    owner.builder.setExtra(name);
                    return this;
                }
                case 15:
                    // Builds the handler from every constraint gathered so far and returns the
                    // factory instead of the invoker, which ends the chain.
                    owner.handler = delegate.build();
                    return owner;
                default:
                    // Reached for any tag that no case confirmed.
                    return null;
            }
        }

        // XOR-decodes an obfuscated string with a position-dependent key
        private static String decodeName(String encoded, int key) {
            char[] data = null;
            int state = stateCounter + 85;
            index = state % 128;
            if (state % 2 == 0) {
                // always throws: invoked on a null receiver
                ((MethodInvoker) null).superHashCode();
            }
            if (encoded != null) {
                int next = stateCounter + 9;
                index = next % 128;
                data = encoded.toCharArray();
            }
            // The output has exactly as many characters as the input.
            char[] result = new char[data.length];
            for (int i = 0; i < data.length; i++) {
                int next = index + 19;
                stateCounter = next % 128;
                // Each character is XORed with its position times the key and with mask, and the
                // cast keeps the low 16 bits. At position 0 the product is 0, so only mask applies
                // there.
                result[i] = (char) (data[i] ^ i * key ^ mask);
            }
            return new String(result);
        }

        // Decodes an obfuscated string using a rolling key advanced by KeyMixer
        private static String decodeKey(int shift, char keyMask, String keySource, String stateSource, String encoded) {
            char[] data = null;
            int state = stateCounter + 109;
            index = state % 128;
            if (state % 2 == 0) {
                // always throws: invoked on a null receiver
                ((MethodInvoker) null).superHashCode();
            }
            if (encoded != null) {
                data = encoded.toCharArray();
                int next = stateCounter + 87;
                index = next % 128;
            }
            char[] stateChars = stateSource != null ? stateSource.toCharArray() : null;
            // Both key and rolling are private copies, so the in-place mixing below changes no
            // shared data.
            char[] key = (keySource != null ? keySource.toCharArray() : null).clone();
            char[] rolling = stateChars.clone();
            // Before the loop, keyMask is folded into the first key character and shift is added
            // to the third rolling character, so both arguments change every later step.
            key[0] = (char) (keyMask ^ key[0]);
            rolling[2] += (char) shift;
            int length = data.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                // mix advances key and rolling in place before each character is read. Swapping
                // the two steps would pair every character with the previous step's key.
                CharArrayMixer.mix(key, rolling, i);
                // The key slot cycles through positions: i = 0 reads key[3], i = 1 reads key[0],
                // and so on. The result is also XORed with salt, offset and separator.
                result[i] = (char) (data[i] ^ key[(i + 3) % 4] ^ salt ^ offset ^ separator);
            }
            return new String(result);
        }

        /**
         * Exposes the inherited hashCode; it is referenced only from the even-state branches of
         * decodeName and decodeKey.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
