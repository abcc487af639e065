/*
 * Builds and searches a chain of name-to-value scopes. build() creates a root scope and registers
 * a long series of names, each decoded at that moment by decryptText from the shared static
 * charTable, mapped to platform and library classes, primitive class tokens, integer flags and
 * constant values. Child scopes built with a parent resolve a name by walking up the parent links
 * in lookup, and put writes to the nearest scope that already holds the name. charTable must be
 * filled by the static initializer before any decode runs. The static counter and cursor fields
 * are shared by every instance and rewritten by each method call.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Script scope that maps interned names to classes and constant values. It keeps a link to a parent
 * scope. The static fields hold the shared text table and the cursor state used while
 * names are decoded.
 */
public final class Scope2 {
  /**
   * Paired with cursor: each method adds a small constant to one and stores the sum modulo 128 in
   * the other, so after any call both stay within 0..127.
   */
  private static int counter;
  /**
   * Starts at 1, so the first method called works from a known value rather than 0.
   */
  private static int cursor = 1;
  /**
   * Multiplied by each char's position inside decryptText. The long product is XORed and then cut
   * to 16 bits, so only the low 16 bits of z * seed affect a decoded char; at position 0 the
   * product is 0 and adds nothing.
   */
  private static long seed = 6110787561644963612L;
  /**
   * Filled once by the static initializer and only read after that. Every decryptText call reads a
   * slice [start, start + length) of it, so any start or length that runs past its 4410 chars
   * throws ArrayIndexOutOfBoundsException.
   */
  private static char[] charTable;

  // Unpacks the character table from its ISO-8859-1 byte form.
  static {
    try {
      // The buffer size and the get count are both 4410 and must stay equal to the table size that
      // the offsets in build() index into.
      char[] chars = new char[4410];
      // ByteBuffer uses big-endian order by default, so asCharBuffer joins each pair of bytes,
      // high byte first, into one char. Reading ISO-8859-1 keeps each byte value 0..255 unchanged.
      // get copies exactly 4410 chars and throws BufferUnderflowException if the buffer holds
      // fewer.
      java.nio.ByteBuffer.wrap(""
          .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 4410);
      // Assigned only after a full copy succeeds, so charTable is never seen half filled.
      charTable = chars;
    } catch (Throwable ex) {
      // Any failure here is rethrown as the same throwable without wrapping. Because it happens
      // during class initialization, the JVM reports a non-Error as ExceptionInInitializerError,
      // and later uses of Scope2 then fail with NoClassDefFoundError.
      throw rethrow(ex);
    }
  }

  /**
   * Names defined directly in this scope. A name mapped to null still counts as defined, because
   * lookup and put test containsKey rather than the stored value.
   */
  private Map<String, Object> values;
  /**
   * Next scope up the chain for lookup and put. null marks the top, where lookup throws and put
   * stops climbing.
   */
  private Scope2 parent;
  /**
   * The scope that getLast returns. It is set only by the constructors and never changes
   * afterward.
   */
  private Scope2 fallback;

  /**
   * Creates an empty top-level scope. Unlike the three-argument constructor with a null parent,
   * this one leaves fallback null, so getLast on it returns null and a child made with new
   * Scope2(thisScope) inherits that null.
   */
  public Scope2() {
    this.values = new HashMap();
    this.parent = null;
    this.fallback = null;
  }

  /**
   * Gives the child its own empty map, so names defined by put without a holder up the chain stay
   * in the child and do not leak into the parent.
   */
  public Scope2(final Scope2 parent) {
    this(new HashMap(), parent);
  }

  /**
   * shallow is true exactly when there is no parent. With a parent, the new scope takes over the
   * parent's fallback instead of pointing at itself.
   */
  public Scope2(final Map<String, Object> values, final Scope2 parent) {
    this(values, parent, parent == null);
  }

  /**
   * When values is non-null its entries are copied into a new HashMap. Later changes to the
   * caller's map therefore do not reach this scope, although the value objects themselves are
   * shared. A null map gives an empty scope.
   */
  public Scope2(final Map<String, Object> values, final Scope2 parent, final boolean shallow) {
    if (values != null) {
      this.values = new HashMap(values);
    } else {
      this.values = new HashMap();
    }
    this.parent = parent;
    // Without a parent, or when asked to, this scope is its own fallback; otherwise it shares the parent's.
    if (shallow || parent == null) {
      this.fallback = this;
      return;
    }
    // Example: root R built with new Scope2(null, null, false) has fallback R. C = new Scope2(R)
    // gets R, and G = new Scope2(C) gets C.fallback, which is again R. With shallow true, G would
    // point to itself.
    this.fallback = parent.fallback;
  }

    // Decodes `length` chars of charTable starting at `start`, keyed by `key` and `seed`.
    private static String decryptText(int start, char key, int length) {
        int i = cursor + 113;
        counter = i % 128;
        if (i % 2 != 0) {}
        char[] cArr = new char[length];
        // The ternary only restates z < length; the loop visits positions 0 .. length - 1 exactly
        // once, in order.
        for (int z = 0; (z < length ? 0 : 1) != 1; z++) {
            int i2 = counter + 43;
            cursor = i2 % 128;
            int i3 = i2 % 2;
            // Worked case: at z = 0 the seed term is 0, so the first output char is
            // charTable[start] ^ key, and with key 0 it is the table char itself. From z = 1 on,
            // the low 16 bits of z * seed also flip bits.
            cArr[z] = (char) (int) (charTable[start + z] ^ z * seed ^ key);
        }
        return new String(cArr);
    }

    /**
     * Returns the fallback chosen at construction without walking any chain. For scopes that
     * descend from a no-argument root it returns null.
     */
    public final Scope2 getLast() {
        Scope2 scope2;
        int i = cursor + 3;
        counter = i % 128;
        if ((i % 2 != 0 ? 11 : 91) != 11) {
            scope2 = this.fallback;
        } else {
            scope2 = this.fallback;
            try {
                ((Scope2) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        i = cursor + 103;
        counter = i % 128;
        int i2 = i % 2;
        return scope2;
    }

    // Resolves a key through this scope and its parents; throws if no scope holds it.
    public final Object lookup(String key) {
        int i = counter + 39;
        cursor = i % 128;
        int i2 = i % 2;
        Scope2 scope2 = this;
        while (true) {
            if (scope2 == null) {
                // Reached only after every scope up to the top lacks the name, so the message
                // pieces are decoded only on a miss. First piece: start Color.red(0) = 0, key
                // Color.argb(0,0,0,0) = 0, length 8 - getPackedPositionChild(0L) = 8 - (-1) = 9.
                // The second piece's length is 58 - getMirror('0') = 58 - 48 = 10, and the key
                // string sits between the two pieces.
                throw new RuntimeException(new StringBuilder()
                        .append(decryptText(Color.red(0), (char) Color.argb(0, 0, 0, 0),
                        8 - ExpandableListView.getPackedPositionChild(0L)).intern()).append(key)
                        .append(decryptText(8 - TextUtils.indexOf("", '0', 0), (char) (TextUtils.getTrimmedLength("") + 1983),
                        58 - AndroidCharacter.getMirror('0')).intern()).toString());
            }
            // The ternary is true exactly when this scope's map contains the name. Both the test
            // and the get go through StringPool.intern, so the same form of the key is used for
            // both.
            if ((scope2.values.containsKey(StringPool.intern(key)) ? 0 : 1) != 1) {
                i = counter + 95;
                cursor = i % 128;
                int i3 = i % 2 == 0 ? 1 : 0;
                Object obj = scope2.values.get(StringPool.intern(key));
                if (i3 != 0) {
                    try {
                        ((Scope2) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return obj;
            }
            // Moves one level up. A chain without cycles is assumed, since nothing here stops a
            // scope that is its own ancestor from looping forever.
            scope2 = scope2.parent;
        }
    }

    /**
     * Defines every listed name in this scope only, with a null value and without looking at
     * parents. Afterward lookup from here returns null for those names, and put from here or from
     * a child writes here instead of into an ancestor that has the same name. A null list does
     * nothing. Names are stored as given, not passed through StringPool.intern, and HashMap
     * matches them to later keys by equals.
     */
    public final void reserveKeys(List<String> keys) {
        int i = cursor + 125;
        int i1 = i % 128;
        counter = i1;
        int i2 = i % 2;
        if ((keys != null ? 79 : 94) != 94) {
            i1 += 107;
            cursor = i1 % 128;
            int i3 = i1 % 2 == 0 ? 76 : 24;
            Iterator<String> it = keys.iterator();
            if (i3 != 24) {
                try {
                    ((Scope2) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            while ((it.hasNext() ? 24 : 68) != 68) {
                String next = it.next();
                // Replaces any value already in this scope with null, so calling this on a name
                // that is already defined here clears it.
                this.values.put(next, null);
                int i4 = cursor + 35;
                counter = i4 % 128;
                int i5 = i4 % 2;
            }
        }
    }

    // Updates the nearest scope that already holds the key, else defines it in this scope.
    public final void put(String key, Object value) {
        int i = cursor + 49;
        counter = i % 128;
        int i2 = i % 2;
        Scope2 scope2 = this;
        while (true) {
            if ((scope2 != null ? 0 : 1) != 0) {
                // Reached after climbing past the top. The new name goes into this.values, the
                // scope put was called on, and not into the root; scope2 is null here.
                this.values.put(StringPool.intern(key), value);
                int i3 = cursor + 101;
                counter = i3 % 128;
                int i4 = i3 % 2;
                return;
            }
            // Only the nearest holder changes, so an outer scope that has the same name keeps its
            // old value.
            if (scope2.values.containsKey(StringPool.intern(key))) {
                scope2.values.put(StringPool.intern(key), value);
                return;
            }
            scope2 = scope2.parent;
        }
    }

    /**
     * Generic rethrow: at the call site T is inferred as an unchecked type, so a checked Throwable
     * passes through without a throws clause. The RuntimeException return type lets callers write
     * throw rethrow(ex) so the compiler sees the path end. The method always throws and never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity-based hash directly, skipping any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    // Builds the root scope with the classes and constants that scripts may refer to by name.
    public static Scope2 build() {
        Scope2 scope = new Scope2();
        // Every decode argument below is a literal plus or minus a platform call on fixed input.
        // For instance, a float or long is folded to -1, 0 or 1 by the nested ternary, which acts
        // as signum. Changing any literal reads a different slice of charTable.
        int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 19;
        float length = PointF.length(0.0F, 0.0F);
        // Worked case: key = 63005 - signum(PointF.length(0, 0)) = 63005 - 0 = 63005. Length = 5 -
        // ImageFormat.getBitsPerPixel(0) = 5 - (-1) = 6, since format 0 has no defined bit depth.
        scope.put(decryptText(offset, (char) (63005 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                5 - ImageFormat.getBitsPerPixel(0)).intern(), System.class);
        offset = 25 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, 0, 0) is 0.0, so its signum makes the key 0 and only the seed term
        // changes the table chars.
        scope.put(decryptText(offset, (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                6 - TextUtils.indexOf("", "", 0, 0)).intern(), Object.class);
        // Class and, two entries later, Field are registered beside System and Object, so script
        // names can resolve to these reflection types.
        scope.put(decryptText((ViewConfiguration.getScrollBarSize() >> 8) + 31,
                (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                5 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), Class.class);
        offset = 36 - View.resolveSize(0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() is 1.0, so the key is 1 - 1 = 0. The length is 5 -
        // Color.green(0) = 5.
        scope.put(decryptText(offset, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), 5 - Color.green(0)).intern(),
                Field.class);
        offset = 41 - ExpandableListView.getPackedPositionType(0L);
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the key is 0 + 37123 = 37123.
        scope.put(decryptText(offset, (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 37123),
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 6).intern(), String.class);
        // Start 47 - MeasureSpec.getSize(0) = 47 and length Color.green(0) + 12 = 12. The key
        // comes from the process id shifted right by 22, which is 0 for any id below 2^22.
        scope.put(decryptText(47 - View.MeasureSpec.getSize(0), (char) (android.os.Process.myPid() >> 22), Color.green(0) + 12)
                .intern(), CharSequence.class);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // getPackedPositionForChild(0, 0) sets the top, child-type bit, so the value is negative
        // and its signum is -1. The start is therefore 58 - (-1) = 59.
        scope.put(decryptText(58 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                (android.os.Process.myTid() >> 22) + 20).intern(), ByteArrayInputStream.class);
        offset = View.MeasureSpec.getSize(0) + 79;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Thread CPU time is compared with -1 rather than 0, so any reading of 0 or more gives 1
        // and the key is 21348 - 1 = 21347.
        scope.put(decryptText(offset, (char) (21348 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 14).intern(),
                GZIPInputStream.class);
        scope.put(decryptText((ViewConfiguration.getScrollBarSize() >> 8) + 94,
                (char) (1442 - (ViewConfiguration.getEdgeSlop() >> 16)),
                12 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), StringWriter.class);
        offset = View.resolveSize(0, 0) + 106;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        scope.put(decryptText(offset, (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                17 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), InputStreamReader.class);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime counts time since boot and is positive on a running device, so the start
        // becomes 1 + 122 = 123.
        scope.put(decryptText((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 122,
                (char) (-1 - TextUtils.indexOf("", '0', 0)), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10)
                .intern(), JSONObject.class);
        offset = 133 - View.resolveSize(0, 0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        long uptimeMillis = SystemClock.uptimeMillis();
        // getPackedPositionForGroup(0) is 0, so the key is 21076. Uptime is positive, so the
        // length is 10 - 1 = 9.
        scope.put(decryptText(offset, (char) (21076 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                10 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), JSONArray.class);
        offset = 141 - TextUtils.lastIndexOf("", '0', 0);
        maxVolume = AudioTrack.getMaxVolume();
        // With maxVolume 1.0 the key is 26035. The length is View.resolveSize(0, 0) + 9 = 9,
        // because a zero measure spec is UNSPECIFIED and resolveSize returns the requested size 0.
        scope.put(decryptText(offset, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 26034),
                View.resolveSize(0, 0) + 9).intern(), TextUtils.class);
        scope.put(decryptText((ViewConfiguration.getScrollDefaultDelay() >> 16) + 151,
                (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 7).intern(), Matcher.class);
        offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 158;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Elapsed CPU time of a running process is positive, so the key is 1 - 1 = 0. The length
        // is 7 - Color.argb(0,0,0,0) = 7.
        scope.put(decryptText(offset, (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                7 - Color.argb(0, 0, 0, 0)).intern(), Pattern.class);
        // Start of the boxed-type group: Boolean, Character, Byte, Short, Integer, Long, Float and
        // Double. Here the key is resolveOpacity(0, 0) + 1176 = 1176, because equal opacities
        // resolve to themselves.
        scope.put(decryptText(165 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (Drawable.resolveOpacity(0, 0) + 1176),
                View.MeasureSpec.getSize(0) + 7).intern(), Boolean.class);
        length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the start stays at 172.
        scope.put(decryptText(172 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 10227),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9).intern(), Character.class);
        scope.put(decryptText(TextUtils.indexOf("", '0') + 182, (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                4 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), Byte.class);
        offset = Color.argb(0, 0, 0, 0) + 185;
        char key = (char) (49574 - TextUtils.indexOf("", '0', 0));
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Short's entry takes length 6 - signum of the zoom controls timeout, so the exact slice
        // depends on that platform value being positive.
        scope.put(decryptText(offset, key, 6 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(),
                Short.class);
        scope.put(decryptText(190 - (ViewConfiguration.getPressedStateDuration() >> 16),
                (char) (43763 - (android.os.Process.myPid() >> 22)),
                7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), Integer.class);
        scope.put(decryptText(TextUtils.getOffsetBefore("", 0) + 197, (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                4 - Color.blue(0)).intern(), Long.class);
        scope.put(decryptText(201 - (ViewConfiguration.getTapTimeout() >> 16),
                (char) (3099 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                4 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), Float.class);
        scope.put(decryptText(206 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) TextUtils.getCapsMode("", 0, 0),
                6 - View.resolveSize(0, 0)).intern(), Double.class);
        // java.net.URI here and android.net.Uri next are distinct classes under separate names.
        // For URI the key is Color.green(0) + 22374 = 22374 and the length is Color.argb(0,0,0,0)
        // + 3 = 3.
        scope.put(decryptText(212 - (ViewConfiguration.getTouchSlop() >> 8), (char) (Color.green(0) + 22374),
                Color.argb(0, 0, 0, 0) + 3).intern(), URI.class);
        offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 215;
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, 0, 0) is 0, so the key is 44749. The length is 3 - Color.red(0) =
        // 3.
        scope.put(decryptText(offset, (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 44749),
                3 - Color.red(0)).intern(), Uri.class);
        scope.put(decryptText(218 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (char) (42987 - (ViewConfiguration.getTapTimeout() >> 16)), TextUtils.indexOf("", '0', 0, 0) + 4)
                .intern(), URL.class);
        scope.put(decryptText(TextUtils.lastIndexOf("", '0', 0) + 222, (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                17 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), UrlQuerySanitizer.class);
        length = PointF.length(0.0F, 0.0F);
        offset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 238;
        key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        // With length(0, 0) = 0 the start is 238, and with AudioTrack.getMinVolume() = 0.0 the
        // length is 9 - 0 = 9.
        scope.put(decryptText(offset, key, 9 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), VideoView.class);
        offset = 247 - Color.argb(0, 0, 0, 0);
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        scope.put(decryptText(offset, (char) (31678 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                11 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), MediaPlayer.class);
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so the
        // length is -16777209 + 16777216 = 7. The same offset appears in later entries.
        scope.put(decryptText(258 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                (char) (31106 - (ViewConfiguration.getScrollBarSize() >> 8)), -16777209 - Color.rgb(0, 0, 0)).intern(),
                WebView.class);
        maxVolume = AudioTrack.getMaxVolume();
        // maxVolume 1.0 makes the start 1 + 264 = 265.
        scope.put(decryptText((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 264,
                (char) (39295 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                TextUtils.getOffsetBefore("", 0) + 11).intern(), FrameLayout.class);
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        long secondPackedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Both signum terms read getPackedPositionForGroup(0), which is 0, so the start is 276 and
        // the key is 0.
        scope.put(decryptText(276 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (char) (secondPackedPositionForGroup < 0L ? -1 : secondPackedPositionForGroup == 0L ? 0 : 1),
                11 - TextUtils.getOffsetAfter("", 0)).intern(), ImageButton.class);
        offset = KeyEvent.getDeadChar(0, 0) + 287;
        scrollFriction = ViewConfiguration.getScrollFriction();
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        scope.put(decryptText(offset, (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 11).intern(),
                URLDecoder.class);
        // getDefaultSize(0, 0) returns 0 for an UNSPECIFIED spec, so the key is 37569. The length
        // is getPackedPositionChild(0L) + 10 = -1 + 10 = 9.
        scope.put(decryptText(TextUtils.lastIndexOf("", '0', 0) + 298, (char) (View.getDefaultSize(0, 0) + 37569),
                ExpandableListView.getPackedPositionChild(0L) + 10).intern(), ViewGroup.class);
        offset = 306 - View.MeasureSpec.getSize(0);
        elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive, so the key is 1 - 1 = 0. The length is Color.green(0) + 9 =
        // 9.
        scope.put(decryptText(offset, (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), Color.green(0) + 9)
                .intern(), ImageView.class);
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread CPU time of 0 or more gives signum 1 against -1, so the start is 316 - 1 = 315.
        scope.put(decryptText(316 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                (char) (TextUtils.getOffsetAfter("", 0) + 55177),
                6 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), Arrays.class);
        offset = TextUtils.getOffsetBefore("", 0) + 321;
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // getPackedPositionForChild(0, 0) is negative, so the key is -1 + 1 = 0.
        scope.put(decryptText(offset, (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                4 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), Math.class);
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        scope.put(decryptText(326 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9).intern(), ArrayList.class);
        // MeasureSpec.getMode(0) is UNSPECIFIED, which is 0, so the start is 334 and the key is
        // Color.red(0) + 49507 = 49507.
        scope.put(decryptText(View.MeasureSpec.getMode(0) + 334, (char) (Color.red(0) + 49507),
                (ViewConfiguration.getTouchSlop() >> 8) + 4).intern(), List.class);
        scope.put(decryptText(TextUtils.lastIndexOf("", '0', 0) + 339,
                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 38875),
                7 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), HashSet.class);
        length = PointF.length(0.0F, 0.0F);
        // Start 0 + 345 = 345 and key makeMeasureSpec(0, 0) + 9801 = 9801. Both size and mode are
        // 0, so the packed spec is 0.
        scope.put(decryptText((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 345,
                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 9801), 3 - (android.os.Process.myTid() >> 22)).intern(),
                Set.class);
        offset = TextUtils.getCapsMode("", 0, 0) + 348;
        key = (char) (141 - (android.os.Process.myTid() >> 22));
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The child-position signum is -1, so the length is 6 - (-1) = 7.
        scope.put(decryptText(offset, key, 6 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(),
                HashMap.class);
        scope.put(decryptText(354 - TextUtils.indexOf("", '0', 0),
                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 49941),
                3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), Map.class);
        offset = TextUtils.indexOf("", '0', 0, 0) + 359;
        key = (char) (ViewConfiguration.getTapTimeout() >> 16);
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The group position is 0, so the length is 11 - 0 = 11.
        scope.put(decryptText(offset, key, 11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(),
                WeakHashMap.class);
        minVolume = AudioTrack.getMinVolume();
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // minVolume 0.0 keeps the start at 369. Thread CPU time of 0 or more makes the key 1 - 1 =
        // 0.
        scope.put(decryptText(369 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                KeyEvent.getDeadChar(0, 0) + 13).intern(), WeakReference.class);
        // ConcurrentHashMap sits beside HashMap and WeakHashMap under its own name; no entry
        // aliases another class.
        scope.put(decryptText((ViewConfiguration.getScrollBarSize() >> 8) + 382,
                (char) (2959 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 17).intern(), ConcurrentHashMap.class);
        offset = 399 - Drawable.resolveOpacity(0, 0);
        key = (char) (2988 - Color.green(0));
        maxVolume = AudioTrack.getMaxVolume();
        // Start 399 - resolveOpacity(0, 0) = 399, key 2988 - Color.green(0) = 2988, and length 7 -
        // 1 = 6 because maxVolume is 1.0.
        scope.put(decryptText(offset, key, 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), Intent.class);
        offset = 405 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive, so the key is 1 - 1 = 0.
        scope.put(decryptText(offset, (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                6 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), Bundle.class);
        scope.put(decryptText(287 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) View.MeasureSpec.getSize(0),
                View.resolveSize(0, 0) + 10).intern(), URLDecoder.class);
        offset = Color.red(0) + 411;
        uptimeMillis = SystemClock.uptimeMillis();
        // Uptime is positive, so the key is 1 - 1 = 0. The start is Color.red(0) + 411 = 411.
        scope.put(decryptText(offset, (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                (ViewConfiguration.getScrollBarSize() >> 8) + 11).intern(), Collections.class);
        // Start -16777216 + 16777638 = 422, using the same black-pixel value as the WebView entry.
        offset = Color.rgb(0, 0, 0) + 16777638;
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        scope.put(decryptText(offset, (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 42975),
                14 - TextUtils.indexOf("", '0')).intern(), ExecutorService.class);
        maxVolume = AudioTrack.getMaxVolume();
        offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 436;
        key = (char) Color.red(0);
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // maxVolume 1.0 makes the start 437 and Color.red(0) makes the key 0. The child-position
        // signum -1 gives length -1 + 18 = 17.
        scope.put(decryptText(offset, key, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 18).intern(),
                BroadcastReceiver.class);
        offset = (ViewConfiguration.getScrollBarSize() >> 8) + 454;
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The group-position signum is 0, so the key is 0.
        scope.put(decryptText(offset, (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                TextUtils.indexOf("", '0', 0) + 13).intern(), IntentFilter.class);
        offset = View.MeasureSpec.getMode(0) + 466;
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        scrollFriction = ViewConfiguration.getScrollFriction();
        // Thread CPU time of 0 or more makes the key 1 - 1 = 0.
        scope.put(decryptText(offset, (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 16).intern(), ParameterizedType.class);
        // Key MeasureSpec.getSize(0) + 65530 = 65530, which still fits in a char. Length
        // getPackedPositionChild(0L) + 7 = 6.
        scope.put(decryptText(TextUtils.indexOf("", "") + 483, (char) (View.MeasureSpec.getSize(0) + 65530),
                ExpandableListView.getPackedPositionChild(0L) + 7).intern(), Base64.class);
        scope.put(decryptText(489 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), View.MeasureSpec.makeMeasureSpec(0, 0) + 4)
                .intern(), View.class);
        // Key Color.argb(0,0,0,0) = 0 and length resolveSize(0, 0) + 11 = 11.
        scope.put(decryptText(492 - TextUtils.lastIndexOf("", '0'), (char) Color.argb(0, 0, 0, 0), View.resolveSize(0, 0) + 11)
                .intern(), ClassLoader.class);
        complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) = 0, so the start is 504 and the key is Color.blue(0) = 0.
        scope.put(decryptText((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 504, (char) Color.blue(0),
                4 - TextUtils.indexOf("", "", 0, 0)).intern(), Enum.class);
        offset = ImageFormat.getBitsPerPixel(0) + 509;
        scrollFriction = ViewConfiguration.getScrollFriction();
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // getBitsPerPixel(0) = -1 gives start 508. A positive scroll friction gives key 52006.
        scope.put(decryptText(offset, (char) (52007 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                7 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), Number.class);
        offset = 514 - View.MeasureSpec.makeMeasureSpec(0, 0);
        key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // Start 514 - makeMeasureSpec(0, 0) = 514. complexToFraction is 0, so the length is 8.
        scope.put(decryptText(offset, key, 8 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(),
                Activity.class);
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        scope.put(decryptText(522 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                (char) TextUtils.indexOf("", ""), (ViewConfiguration.getFadingEdgeLength() >> 16) + 12).intern(),
                StringBuffer.class);
        // getPackedPositionType(0L) is the group type 0, so the key is 47817.
        scope.put(decryptText(534 - TextUtils.indexOf("", ""), (char) (47817 - ExpandableListView.getPackedPositionType(0L)),
                TextUtils.indexOf("", "") + 13).intern(), StringBuilder.class);
        offset = TextUtils.getCapsMode("", 0, 0) + 547;
        key = (char) Color.green(0);
        minVolume = AudioTrack.getMinVolume();
        // Key Color.green(0) = 0, and minVolume 0.0 gives length 6.
        scope.put(decryptText(offset, key, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6).intern(), Thread.class);
        scope.put(decryptText(TextUtils.indexOf("", '0', 0, 0) + 554, (char) View.getDefaultSize(0, 0),
                4 - TextUtils.indexOf("", "", 0, 0)).intern(), Void.class);
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 556;
        key = (char) View.getDefaultSize(0, 0);
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Positive CPU time gives start 557. getDefaultSize(0, 0) gives key 0, and group position
        // 0 gives length 4.
        scope.put(decryptText(offset, key, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4).intern(),
                Type.class);
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // ActionHandler, a type in this package, is registered alongside the platform types. The
        // key is -1 - (-1) = 0 and the length is getMirror('0') - 42 = 48 - 42 = 6, since a digit
        // has no mirror image.
        scope.put(decryptText((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 560,
                (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), AndroidCharacter.getMirror('0') - 42)
                .intern(), ActionHandler.class);
        offset = 567 - Drawable.resolveOpacity(0, 0);
        key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        scrollFriction = ViewConfiguration.getScrollFriction();
        // A positive scroll friction gives length 10 - 1 = 9, and the start is 567 -
        // resolveOpacity(0, 0) = 567.
        scope.put(decryptText(offset, key, 10 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(),
                Reference.class);
        offset = 575 - TextUtils.indexOf("", '0', 0);
        key = (char) (16999 - TextUtils.indexOf("", '0'));
        complexToFloat = TypedValue.complexToFloat(0);
        scope.put(decryptText(offset, key, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 12).intern(),
                AbstractList.class);
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        uptimeMillis = SystemClock.uptimeMillis();
        // AbstractMap pairs with AbstractList above. Uptime is positive, so the key is 6566 - 1 =
        // 6565.
        scope.put(decryptText(588 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                (char) (6566 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                11 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), AbstractMap.class);
        // Key makeMeasureSpec(0, 0) = 0 and length 55 - 48 = 7.
        scope.put(decryptText((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 599,
                (char) View.MeasureSpec.makeMeasureSpec(0, 0), 55 - AndroidCharacter.getMirror('0')).intern(),
                Handler.class);
        scope.put(decryptText(605 - TextUtils.lastIndexOf("", '0', 0), (char) ((android.os.Process.myTid() >> 22) + 43715),
                (ViewConfiguration.getEdgeSlop() >> 16) + 13).intern(), HandlerThread.class);
        scope.put(decryptText((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 619,
                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), 2 - TextUtils.lastIndexOf("", '0', 0))
                .intern(), Log.class);
        scope.put(decryptText(622 - (ViewConfiguration.getTouchSlop() >> 8), (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11).intern(), SurfaceView.class);
        scope.put(decryptText(633 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) TextUtils.getCapsMode("", 0, 0),
                11 - Color.argb(0, 0, 0, 0)).intern(), TextureView.class);
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // -16777216 - Color.rgb(0, 0, 0) cancels to a key of 0.
        scope.put(decryptText((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 643,
                (char) (-16777216 - Color.rgb(0, 0, 0)), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 15)
                .intern(), GestureDetector.class);
        offset = 659 - View.getDefaultSize(0, 0);
        key = (char) View.resolveSize(0, 0);
        uptimeMillis = SystemClock.uptimeMillis();
        // The nested SimpleOnGestureListener type gets its own entry rather than going through
        // GestureDetector. The start is 659 - getDefaultSize(0, 0) = 659, the key is 0, and
        // positive uptime gives length 24 - 1 = 23.
        scope.put(decryptText(offset, key, 24 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(),
                GestureDetector.SimpleOnGestureListener.class);
        // Key 59559 - getBitsPerPixel(0) = 59560 and length getPackedPositionChild(0L) + 8 = 7.
        scope.put(decryptText(TextUtils.indexOf("", '0', 0) + 683, (char) (59559 - ImageFormat.getBitsPerPixel(0)),
                ExpandableListView.getPackedPositionChild(0L) + 8).intern(), Context.class);
        offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 689;
        key = (char) (776 - ExpandableListView.getPackedPositionChild(0L));
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The key is 776 - (-1) = 777, and a group position of 0 gives length 15.
        scope.put(decryptText(offset, key, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 15).intern(),
                WebChromeClient.class);
        offset = 704 - (ViewConfiguration.getLongPressTimeout() >> 16);
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        scope.put(decryptText(offset,
                (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 36039),
                5 - TextUtils.indexOf("", '0', 0)).intern(), Dialog.class);
        scope.put(decryptText(709 - android.os.Process.getGidForName(""), (char) (53265 - View.MeasureSpec.getMode(0)),
                ImageFormat.getBitsPerPixel(0) + 9).intern(), Fragment.class);
        // Color.rgb(0, 0, 0) + 16777216 is 0, so the key is 0. The length is Color.red(0) + 14 =
        // 14.
        scope.put(decryptText(718 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (Color.rgb(0, 0, 0) + 16777216),
                Color.red(0) + 14).intern(), DialogFragment.class);
        offset = 732 - Color.alpha(0);
        key = (char) (17944 - ImageFormat.getBitsPerPixel(0));
        minVolume = AudioTrack.getMinVolume();
        // Start 732 - Color.alpha(0) = 732, key 17944 - (-1) = 17945, and length 0 + 11 = 11
        // because minVolume is 0.
        scope.put(decryptText(offset, key, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11).intern(), Application.class);
        offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 743;
        length = PointF.length(0.0F, 0.0F);
        // length(0, 0) is 0, so the key is 18557.
        scope.put(decryptText(offset, (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 18557),
                TextUtils.lastIndexOf("", '0', 0) + 10).intern(), Resources.class);
        offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 752;
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The child-position signum -1 gives key 59904 + 1 = 59905.
        scope.put(decryptText(offset, (char) (59904 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                12 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), IntentSender.class);
        scope.put(decryptText(764 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 26490),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 4).intern(), Pair.class);
        scope.put(decryptText(768 - (KeyEvent.getMaxKeyCode() >> 16), (char) Color.blue(0), 10 - TextUtils.getOffsetBefore("", 0))
                .intern(), LinkedList.class);
        // Key getPackedPositionType(0L) = 0 and length 10 - (-1) = 11.
        scope.put(decryptText(778 - TextUtils.getTrimmedLength(""), (char) ExpandableListView.getPackedPositionType(0L),
                10 - ImageFormat.getBitsPerPixel(0)).intern(), MotionEvent.class);
        offset = TextUtils.getCapsMode("", 0, 0) + 789;
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction is 0, so the key is 16619.
        scope.put(decryptText(offset, (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 16619),
                TextUtils.lastIndexOf("", '0', 0, 0) + 9).intern(), Modifier.class);
        complexToFloat = TypedValue.complexToFloat(0);
        offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 797;
        key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        uptimeMillis = SystemClock.uptimeMillis();
        // AtomicBoolean here and AtomicReference later are both registered. This entry's key is
        // complexToFloat signum 0 plus the touch-slop term, and positive uptime gives length 13.
        scope.put(decryptText(offset, key, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 12).intern(),
                AtomicBoolean.class);
        scope.put(decryptText(TextUtils.indexOf("", '0') + 811, (char) (ViewConfiguration.getEdgeSlop() >> 16),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6).intern(), Window.class);
        scope.put(decryptText(android.os.Process.getGidForName("") + 817, (char) (android.os.Process.myTid() >> 22),
                11 - Color.blue(0)).intern(), AdapterView.class);
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Adapter follows AdapterView as a separate name; group position 0 leaves the start at
        // 827.
        scope.put(decryptText((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 827,
                (char) (29425 - TextUtils.indexOf("", "")), (ViewConfiguration.getPressedStateDuration() >> 16) + 7)
                .intern(), Adapter.class);
        offset = 834 - TextUtils.getTrimmedLength("");
        minVolume = AudioTrack.getMinVolume();
        // minVolume 0.0 leaves the key at 768.
        scope.put(decryptText(offset, (char) (768 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                10 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), ScrollView.class);
        scope.put(decryptText(843 - android.os.Process.getGidForName(""), (char) TextUtils.getTrimmedLength(""),
                TextUtils.indexOf("", "", 0, 0) + 8).intern(), TextView.class);
        // Key resolveOpacity(0, 0) + 20448 = 20448 and length 6 - Color.alpha(0) = 6.
        scope.put(decryptText(852 - TextUtils.indexOf("", "", 0, 0), (char) (Drawable.resolveOpacity(0, 0) + 20448),
                6 - Color.alpha(0)).intern(), Button.class);
        scope.put(decryptText(858 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                12 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), LinearLayout.class);
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        scope.put(decryptText((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 869,
                (char) (TextUtils.getOffsetBefore("", 0) + 27825), 13 - TextUtils.indexOf("", '0', 0, 0)).intern(),
                RelativeLayout.class);
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Listener interfaces nested in View, OnClickListener here and OnLayoutChangeListener
        // next, are registered as types in their own right.
        scope.put(decryptText((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 884,
                (char) TextUtils.getOffsetAfter("", 0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 15)
                .intern(), View.OnClickListener.class);
        offset = 899 - (ViewConfiguration.getTouchSlop() >> 8);
        key = (char) TextUtils.getTrimmedLength("");
        scrollFriction = ViewConfiguration.getScrollFriction();
        scope.put(decryptText(offset, key, 23 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(),
                View.OnLayoutChangeListener.class);
        scope.put(decryptText(920 - TextUtils.lastIndexOf("", '0', 0), (char) Color.red(0),
                14 - TextUtils.lastIndexOf("", '0', 0)).intern(), KeyguardManager.class);
        // Key getPackedPositionType(0L) = 0 and length 63 - 48 = 15.
        scope.put(decryptText(936 - (ViewConfiguration.getScrollBarSize() >> 8),
                (char) ExpandableListView.getPackedPositionType(0L), 63 - AndroidCharacter.getMirror('0')).intern(),
                AtomicReference.class);
        offset = 951 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread CPU time of 0 or more gives key 0. PreferenceManager is registered with the other
        // platform helpers.
        scope.put(decryptText(offset, (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                TextUtils.indexOf("", '0', 0, 0) + 18).intern(), PreferenceManager.class);
        offset = 968 - Color.argb(0, 0, 0, 0);
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        scope.put(decryptText(offset,
                (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 11588),
                TextUtils.indexOf("", '0', 0) + 9).intern(), Executor.class);
        offset = 975 - TextUtils.indexOf("", '0');
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Source, a type in this package, is registered here. The child-position signum -1 gives
        // key 8970 - 1 = 8969, and the length is 18 - resolveOpacity(0, 0) = 18.
        scope.put(decryptText(offset, (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 8970),
                18 - Drawable.resolveOpacity(0, 0)).intern(), Source.class);
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        offset = 995 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        key = (char) (64793 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        elapsedRealtime = SystemClock.elapsedRealtime();
        // java.lang.reflect.Proxy is registered here. elapsedRealtime is positive, so the length
        // is 1 + 4 = 5.
        scope.put(decryptText(offset, key, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4).intern(), Proxy.class);
        offset = (ViewConfiguration.getEdgeSlop() >> 16) + 999;
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Start of the integer flags, powers of two from 1 through 2048, each autoboxed to Integer
        // so lookup returns an Integer. Here the key is 11315 and the length is Color.green(0) +
        // 15 = 15.
        scope.put(decryptText(offset, (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11315),
                Color.green(0) + 15).intern(), 1);
        length = PointF.length(0.0F, 0.0F);
        scope.put(decryptText((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1014,
                (char) (TextUtils.getOffsetAfter("", 0) + 64631), 16 - TextUtils.getTrimmedLength("")).intern(), 2);
        scope.put(decryptText(1030 - KeyEvent.getDeadChar(0, 0), (char) ((android.os.Process.myPid() >> 22) + 5231),
                ExpandableListView.getPackedPositionChild(0L) + 19).intern(), 4);
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Child-position signum -1 gives start 1048, Color.rgb(0,0,0) + 16777216 gives key 0, and
        // the length is 15 - Color.alpha(0) = 15.
        scope.put(decryptText((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1049,
                (char) (Color.rgb(0, 0, 0) + 16777216), 15 - Color.alpha(0)).intern(), 8);
        scope.put(decryptText(1063 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) View.MeasureSpec.getSize(0),
                (ViewConfiguration.getEdgeSlop() >> 16) + 14).intern(), 16);
        offset = TextUtils.lastIndexOf("", '0', 0, 0) + 1078;
        key = (char) (34581 - (ViewConfiguration.getEdgeSlop() >> 16));
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        scope.put(decryptText(offset, key, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 20)
                .intern(), 32);
        offset = 1098 - (android.os.Process.myTid() >> 22);
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        scope.put(decryptText(offset, (char) (58078 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                (android.os.Process.myPid() >> 22) + 17).intern(), 64);
        // Key Color.alpha(0) + 36940 = 36940 for the 128 flag.
        scope.put(decryptText(1115 - TextUtils.getTrimmedLength(""), (char) (Color.alpha(0) + 36940),
                18 - (android.os.Process.myTid() >> 22)).intern(), 128);
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        scope.put(decryptText((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1132,
                (char) (2518 - View.getDefaultSize(0, 0)), 14 - TextUtils.indexOf("", '0', 0)).intern(), 256);
        // Key getDefaultSize(0, 0) = 0 and length 66 - 48 = 18 for the 512 flag.
        scope.put(decryptText(KeyEvent.getDeadChar(0, 0) + 1148, (char) View.getDefaultSize(0, 0),
                66 - AndroidCharacter.getMirror('0')).intern(), 512);
        scope.put(decryptText((ViewConfiguration.getLongPressTimeout() >> 16) + 1166,
                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17).intern(), 1024);
        offset = 1183 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        uptimeMillis = SystemClock.uptimeMillis();
        // Positive uptime gives length 16 - 1 = 15 for the largest flag, 2048.
        scope.put(decryptText(offset, key, 16 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), 2048);
        // Start of the primitive class tokens, boolean.class through void.class. They are
        // different Class objects from the boxed classes registered earlier, so each needs its own
        // name.
        scope.put(decryptText(1198 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) TextUtils.getTrimmedLength(""),
                7 - TextUtils.indexOf("", "", 0, 0)).intern(), boolean.class);
        length = PointF.length(0.0F, 0.0F);
        scope.put(decryptText((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1205, (char) TextUtils.getTrimmedLength(""),
                4 - View.getDefaultSize(0, 0)).intern(), char.class);
        // Start 1209 - Color.red(0) = 1209 and length 4 - makeMeasureSpec(0, 0) = 4. Together they
        // end at 1213, which is the literal base of the next entry, so these slices lie back to
        // back in charTable.
        scope.put(decryptText(1209 - Color.red(0), (char) (16285 - (ViewConfiguration.getEdgeSlop() >> 16)),
                4 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), byte.class);
        scope.put(decryptText(1213 - (android.os.Process.myPid() >> 22), (char) (TextUtils.indexOf("", "", 0, 0) + 18290),
                5 - TextUtils.indexOf("", "", 0, 0)).intern(), short.class);
        offset = KeyEvent.getDeadChar(0, 0) + 1218;
        maxVolume = AudioTrack.getMaxVolume();
        // maxVolume 1.0 gives key 1 - 1 = 0.
        scope.put(decryptText(offset, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 3).intern(), int.class);
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        scope.put(decryptText(1222 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                (char) (9479 - View.MeasureSpec.makeMeasureSpec(0, 0)), 4 - View.MeasureSpec.getSize(0)).intern(),
                long.class);
        // Start getMirror('0') + 1177 = 48 + 1177 = 1225 and key 45213 - Color.blue(0) = 45213.
        scope.put(decryptText(AndroidCharacter.getMirror('0') + 1177, (char) (45213 - Color.blue(0)), View.resolveSize(0, 0) + 5)
                .intern(), float.class);
        scope.put(decryptText(TextUtils.lastIndexOf("", '0', 0, 0) + 1231,
                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 38254),
                6 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), double.class);
        minVolume = AudioTrack.getMinVolume();
        // void.class is stored as a value like any other; minVolume 0.0 leaves the start at 1236.
        scope.put(decryptText((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1236,
                (char) (TextUtils.getCapsMode("", 0, 0) + 4743), 4 - (ViewConfiguration.getTouchSlop() >> 8)).intern(),
                void.class);
        offset = 1239 - TextUtils.lastIndexOf("", '0', 0);
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        uptimeMillis = SystemClock.uptimeMillis();
        // Start of the ScopeConstants block, whose values are registered as given. The key is -1 -
        // signum(negative child position) = -1 + 1 = 0, and positive uptime gives length 1 + 24 =
        // 25.
        scope.put(decryptText(offset, (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 24).intern(), ScopeConstants.CONSTANT_1);
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Positive CPU time gives start 1266 - 1 = 1265, and the length is 66 - 48 = 18.
        scope.put(decryptText(1266 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 66 - AndroidCharacter.getMirror('0')).intern(),
                ScopeConstants.CONSTANT_2);
        elapsedRealtime = SystemClock.elapsedRealtime();
        // Positive elapsedRealtime gives start 1283, and Color.alpha(0) gives key 0.
        scope.put(decryptText((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1282, (char) Color.alpha(0),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 25).intern(), ScopeConstants.CONSTANT_3);
        scope.put(decryptText(1308 - TextUtils.getOffsetBefore("", 0),
                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                24 - ExpandableListView.getPackedPositionType(0L)).intern(), ScopeConstants.CONSTANT_4);
        offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1332;
        key = (char) (48 - AndroidCharacter.getMirror('0'));
        elapsedRealtime = SystemClock.elapsedRealtime();
        // Key 48 - getMirror('0') = 0, and positive elapsedRealtime gives length 16 - 1 = 15.
        scope.put(decryptText(offset, key, 16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), ScopeConstants.CONSTANT_5);
        maxVolume = AudioTrack.getMaxVolume();
        // maxVolume 1.0 gives start 1347, and the key is 61188 - Color.blue(0) = 61188.
        scope.put(decryptText(1348 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (char) (61188 - Color.blue(0)),
                16 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), ScopeConstants.CONSTANT_6);
        offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1363;
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        scope.put(decryptText(offset, (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                KeyEvent.getDeadChar(0, 0) + 19).intern(), ScopeConstants.CONSTANT_7);
        // Start 1382 - Color.alpha(0) = 1382 and key MeasureSpec.getSize(0) + 17258 = 17258.
        scope.put(decryptText(1382 - Color.alpha(0), (char) (View.MeasureSpec.getSize(0) + 17258),
                TextUtils.lastIndexOf("", '0', 0) + 19).intern(), ScopeConstants.CONSTANT_8);
        scope.put(decryptText((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1400,
                (char) (ViewConfiguration.getLongPressTimeout() >> 16), (ViewConfiguration.getTouchSlop() >> 8) + 17)
                .intern(), ScopeConstants.CONSTANT_9);
        offset = View.resolveSize(0, 0) + 1417;
        key = (char) (19137 - View.MeasureSpec.makeMeasureSpec(0, 0));
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        scope.put(decryptText(offset, key, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 14).intern(),
                ScopeConstants.CONSTANT_10);
        scope.put(decryptText(ExpandableListView.getPackedPositionChild(0L) + 1433, (char) (KeyEvent.getMaxKeyCode() >> 16),
                Color.blue(0) + 17).intern(), ScopeConstants.CONSTANT_11);
        minVolume = AudioTrack.getMinVolume();
        scope.put(decryptText(1449 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (char) (TextUtils.indexOf("", "") + 1490), 15 - TextUtils.indexOf("", "", 0)).intern(), ScopeConstants.CONSTANT_12);
        scope.put(decryptText(1464 - TextUtils.indexOf("", ""), (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                17 - TextUtils.getOffsetBefore("", 0)).intern(), ScopeConstants.CONSTANT_13);
        // Start 1529 - 48 = 1481 and key resolveSize(0, 0) = 0.
        scope.put(decryptText(1529 - AndroidCharacter.getMirror('0'), (char) View.resolveSize(0, 0),
                TextUtils.getOffsetBefore("", 0) + 17).intern(), ScopeConstants.CONSTANT_14);
        scope.put(decryptText((ViewConfiguration.getFadingEdgeLength() >> 16) + 1498, (char) KeyEvent.getDeadChar(0, 0),
                (ViewConfiguration.getTouchSlop() >> 8) + 19).intern(), ScopeConstants.CONSTANT_15);
        // Key -1 - (-1) = 0 and length 19 - getDefaultSize(0, 0) = 19.
        scope.put(decryptText(1517 - Color.green(0), (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                19 - View.getDefaultSize(0, 0)).intern(), ScopeConstants.CONSTANT_16);
        offset = ExpandableListView.getPackedPositionType(0L) + 1536;
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        minVolume = AudioTrack.getMinVolume();
        // Start getPackedPositionType(0L) + 1536 = 1536 and length 0 + 21 = 21 from minVolume.
        // 1536 + 21 = 1557, the literal base of the next entry.
        scope.put(decryptText(offset, (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 14565),
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 21).intern(), ScopeConstants.CONSTANT_17);
        offset = 1557 - (ViewConfiguration.getScrollBarSize() >> 8);
        key = (char) (TextUtils.indexOf("", "", 0, 0) + 22081);
        uptimeMillis = SystemClock.uptimeMillis();
        scope.put(decryptText(offset, key, 18 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), ScopeConstants.CONSTANT_18);
        offset = 1574 - (ViewConfiguration.getLongPressTimeout() >> 16);
        maxVolume = AudioTrack.getMaxVolume();
        scope.put(decryptText(offset, (char) (54006 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                28 - ExpandableListView.getPackedPositionType(0L)).intern(), ScopeConstants.CONSTANT_19);
        scope.put(decryptText(KeyEvent.getDeadChar(0, 0) + 1602, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                25 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), ScopeConstants.CONSTANT_20);
        scope.put(decryptText(1627 - KeyEvent.getDeadChar(0, 0),
                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 23350),
                TextUtils.indexOf("", "", 0, 0) + 12).intern(), ScopeConstants.CONSTANT_21);
        scope.put(decryptText(TextUtils.indexOf("", "") + 1639, (char) TextUtils.indexOf("", "", 0, 0),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 23).intern(), ScopeConstants.CONSTANT_22);
        scope.put(decryptText(KeyEvent.getDeadChar(0, 0) + 1662, (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                21 - View.MeasureSpec.getMode(0)).intern(), ScopeConstants.CONSTANT_23);
        offset = 1731 - AndroidCharacter.getMirror('0');
        key = (char) (61714 - View.MeasureSpec.getMode(0));
        length = PointF.length(0.0F, 0.0F);
        // Start 1731 - 48 = 1683, key 61714 - getMode(0) = 61714, and length 0 + 20 = 20. 1683 +
        // 20 = 1703 matches the base used on the next entry.
        scope.put(decryptText(offset, key, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 20).intern(), ScopeConstants.CONSTANT_24);
        offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1703;
        length = PointF.length(0.0F, 0.0F);
        scope.put(decryptText(offset, (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3295),
                19 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), ScopeConstants.CONSTANT_25);
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        scope.put(decryptText(1723 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                (ViewConfiguration.getEdgeSlop() >> 16) + 21).intern(), ScopeConstants.CONSTANT_26);
        offset = TextUtils.getTrimmedLength("") + 1743;
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread CPU time of 0 or more gives key 34498 - 1 = 34497, and the length is
        // Color.green(0) + 18 = 18.
        scope.put(decryptText(offset,
                (char) (34498 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                Color.green(0) + 18).intern(), ScopeConstants.CONSTANT_27);
        scope.put(decryptText(TextUtils.lastIndexOf("", '0', 0) + 1762, (char) (ViewConfiguration.getEdgeSlop() >> 16),
                20 - TextUtils.indexOf("", '0')).intern(), ScopeConstants.CONSTANT_28);
        scope.put(decryptText((ViewConfiguration.getTapTimeout() >> 16) + 1782,
                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 65150), View.MeasureSpec.getSize(0) + 14).intern(),
                ScopeConstants.CONSTANT_29);
        length = PointF.length(0.0F, 0.0F);
        scope.put(decryptText((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1796,
                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 61815),
                14 - (android.os.Process.myTid() >> 22)).intern(), ScopeConstants.CONSTANT_30);
        offset = 1810 - (ViewConfiguration.getLongPressTimeout() >> 16);
        key = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 43554);
        uptimeMillis = SystemClock.uptimeMillis();
        // Positive uptime gives length 20 - 1 = 19 for this constant.
        scope.put(decryptText(offset, key, 20 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), ScopeConstants.CONSTANT_31);
        scope.put(decryptText(View.MeasureSpec.makeMeasureSpec(0, 0) + 1829, (char) Drawable.resolveOpacity(0, 0),
                25 - android.os.Process.getGidForName("")).intern(), ScopeConstants.CONSTANT_32);
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        scope.put(decryptText((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1856,
                (char) TextUtils.getTrimmedLength(""), TextUtils.indexOf("", '0') + 13).intern(), ScopeConstants.CONSTANT_33);
        offset = Color.blue(0) + 1867;
        key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        scope.put(decryptText(offset, key, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 13)
                .intern(), ScopeConstants.CONSTANT_34);
        offset = 1879 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        elapsedRealtime = SystemClock.elapsedRealtime();
        // Positive elapsedRealtime gives key 54707, and the length is Color.rgb(0,0,0) + 16777229
        // = 13.
        scope.put(decryptText(offset, (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54706),
                Color.rgb(0, 0, 0) + 16777229).intern(), ScopeConstants.CONSTANT_35);
        scope.put(decryptText(1892 - ExpandableListView.getPackedPositionGroup(0L),
                (char) (61542 - TextUtils.getOffsetBefore("", 0)), (ViewConfiguration.getLongPressTimeout() >> 16) + 24)
                .intern(), ScopeConstants.CONSTANT_36);
        // Start getBitsPerPixel(0) + 1917 = 1916 and key resolveOpacity(0, 0) = 0.
        scope.put(decryptText(ImageFormat.getBitsPerPixel(0) + 1917, (char) Drawable.resolveOpacity(0, 0),
                (android.os.Process.myTid() >> 22) + 24).intern(), ScopeConstants.CONSTANT_37);
        scope.put(decryptText(1940 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 26130), 20 - Color.green(0)).intern(), ScopeConstants.CONSTANT_38);
        scope.put(decryptText(1960 - (ViewConfiguration.getScrollBarSize() >> 8),
                (char) (30526 - TextUtils.getOffsetAfter("", 0)), (android.os.Process.myTid() >> 22) + 19).intern(),
                ScopeConstants.CONSTANT_39);
        offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1979;
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        scope.put(decryptText(offset, (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                26 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(), ScopeConstants.CONSTANT_40);
        // The length is Color.rgb(0,0,0) + 16777246 = 30.
        scope.put(decryptText(TextUtils.indexOf("", '0', 0) + 2005, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                Color.rgb(0, 0, 0) + 16777246).intern(), ScopeConstants.CONSTANT_41);
        elapsedRealtime = SystemClock.elapsedRealtime();
        scope.put(decryptText(2035 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                (char) ExpandableListView.getPackedPositionType(0L), View.MeasureSpec.makeMeasureSpec(0, 0) + 19)
                .intern(), ScopeConstants.CONSTANT_42);
        scope.put(decryptText(View.resolveSize(0, 0) + 2053, (char) (41187 - Color.alpha(0)),
                23 - ExpandableListView.getPackedPositionChild(0L)).intern(), ScopeConstants.CONSTANT_43);
        // The length is 68 - 48 = 20.
        scope.put(decryptText(TextUtils.indexOf("", "") + 2077, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                68 - AndroidCharacter.getMirror('0')).intern(), ScopeConstants.CONSTANT_44);
        complexToFloat = TypedValue.complexToFloat(0);
        offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2097;
        key = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
        minVolume = AudioTrack.getMinVolume();
        scope.put(decryptText(offset, key, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 25).intern(), ScopeConstants.CONSTANT_45);
        // Start Color.blue(0) + 2122 = 2122, key -1 + 7428 = 7427, and length -16777197 + 16777216
        // = 19.
        scope.put(decryptText(Color.blue(0) + 2122, (char) (ImageFormat.getBitsPerPixel(0) + 7428),
                -16777197 - Color.rgb(0, 0, 0)).intern(), ScopeConstants.CONSTANT_46);
        offset = 2140 - TextUtils.indexOf("", '0', 0);
        scrollFriction = ViewConfiguration.getScrollFriction();
        scope.put(decryptText(offset, (char) (32892 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                TextUtils.indexOf("", "", 0, 0) + 24).intern(), ScopeConstants.CONSTANT_47);
        offset = 2165 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        scope.put(decryptText(offset, (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 22767),
                Color.alpha(0) + 18).intern(), ScopeConstants.CONSTANT_48);
        offset = 2183 - (ViewConfiguration.getEdgeSlop() >> 16);
        complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) = 0, so the key is 32767.
        scope.put(decryptText(offset, (char) (32767 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                22 - TextUtils.indexOf("", '0', 0)).intern(), ScopeConstants.CONSTANT_49);
        offset = -16775010 - Color.rgb(0, 0, 0);
        length = PointF.length(0.0F, 0.0F);
        float secondLength = PointF.length(0.0F, 0.0F);
        // Start -16775010 + 16777216 = 2206, key 6281 and length 19. 2206 + 19 = 2225 is exactly
        // where the next entry starts.
        scope.put(decryptText(offset, (char) (6281 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                (secondLength > 0.0F ? 1 : secondLength == 0.0F ? 0 : -1) + 19).intern(), ScopeConstants.CONSTANT_50);
        scope.put(decryptText(ExpandableListView.getPackedPositionType(0L) + 2225, (char) TextUtils.getTrimmedLength(""),
                (ViewConfiguration.getScrollBarSize() >> 8) + 24).intern(), ScopeConstants.CONSTANT_51);
        scope.put(decryptText(View.MeasureSpec.getMode(0) + 2249, (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                TextUtils.lastIndexOf("", '0', 0) + 33).intern(), ScopeConstants.CONSTANT_52);
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The length is getMirror('0') - 31 = 17.
        scope.put(decryptText(2282 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                (char) (ViewConfiguration.getTouchSlop() >> 8), AndroidCharacter.getMirror('0') - 31).intern(), ScopeConstants.CONSTANT_53);
        scope.put(decryptText(TextUtils.indexOf("", "", 0, 0) + 2298, (char) (33014 - TextUtils.indexOf("", '0')),
                (ViewConfiguration.getEdgeSlop() >> 16) + 17).intern(), ScopeConstants.CONSTANT_54);
        offset = Color.argb(0, 0, 0, 0) + 2315;
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        scope.put(decryptText(offset, (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 16).intern(), ScopeConstants.CONSTANT_55);
        // Key makeMeasureSpec(0, 0) + 8977 = 8977.
        scope.put(decryptText(2332 - (android.os.Process.myPid() >> 22), (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 8977),
                27 - KeyEvent.getDeadChar(0, 0)).intern(), ScopeConstants.CONSTANT_56);
        offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2359;
        key = (char) Color.argb(0, 0, 0, 0);
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Key Color.argb(0,0,0,0) = 0, and the child-position signum -1 gives length 25 + 1 = 26.
        scope.put(decryptText(offset, key, 25 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))
                .intern(), ScopeConstants.CONSTANT_57);
        offset = 2385 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        key = (char) (TextUtils.indexOf("", '0') + 1);
        length = PointF.length(0.0F, 0.0F);
        scope.put(decryptText(offset, key, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 23).intern(), ScopeConstants.CONSTANT_58);
        scope.put(decryptText(Color.green(0) + 2408, (char) (38460 - ExpandableListView.getPackedPositionType(0L)),
                android.os.Process.getGidForName("") + 20).intern(), ScopeConstants.CONSTANT_59);
        minVolume = AudioTrack.getMinVolume();
        complexToFloat = TypedValue.complexToFloat(0);
        scope.put(decryptText((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2427,
                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                TextUtils.lastIndexOf("", '0', 0, 0) + 23).intern(), ScopeConstants.CONSTANT_60);
        scope.put(decryptText(Color.blue(0) + 2449, (char) (ViewConfiguration.getEdgeSlop() >> 16),
                ExpandableListView.getPackedPositionType(0L) + 22).intern(), ScopeConstants.CONSTANT_61);
        scope.put(decryptText(2471 - View.getDefaultSize(0, 0), (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                ExpandableListView.getPackedPositionChild(0L) + 22).intern(), ScopeConstants.CONSTANT_62);
        scope.put(decryptText(2491 - TextUtils.lastIndexOf("", '0'), (char) View.MeasureSpec.getMode(0),
                TextUtils.getTrimmedLength("") + 26).intern(), ScopeConstants.CONSTANT_63);
        scope.put(decryptText(View.getDefaultSize(0, 0) + 2518, (char) (23494 - (ViewConfiguration.getEdgeSlop() >> 16)),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 16).intern(), ScopeConstants.CONSTANT_64);
        // Start resolveSize(0, 0) + 2534 = 2534 and key 40404 - Color.argb(0,0,0,0) = 40404.
        scope.put(decryptText(View.resolveSize(0, 0) + 2534, (char) (40404 - Color.argb(0, 0, 0, 0)),
                21 - TextUtils.getTrimmedLength("")).intern(), ScopeConstants.CONSTANT_65);
        scope.put(decryptText(View.getDefaultSize(0, 0) + 2555, (char) (54749 - TextUtils.getOffsetAfter("", 0)),
                23 - (android.os.Process.myTid() >> 22)).intern(), ScopeConstants.CONSTANT_66);
        offset = 2578 - (ViewConfiguration.getPressedStateDuration() >> 16);
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        scope.put(decryptText(offset, (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 8810),
                28 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), ScopeConstants.CONSTANT_67);
        offset = Color.rgb(0, 0, 0) + 16779822;
        length = PointF.length(0.0F, 0.0F);
        // Start Color.rgb(0,0,0) + 16779822 = 2606, and length(0, 0) gives key 0.
        scope.put(decryptText(offset, (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                TextUtils.lastIndexOf("", '0', 0, 0) + 31).intern(), ScopeConstants.CONSTANT_68);
        uptimeMillis = SystemClock.uptimeMillis();
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Positive uptime gives start 2636. Group position 0 gives key 0, and
        // getPackedPositionGroup(0L) = 0 gives length 20.
        scope.put(decryptText((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2635,
                (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                20 - ExpandableListView.getPackedPositionGroup(0L)).intern(), ScopeConstants.CONSTANT_69);
        scope.put(decryptText(2656 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (char) (TextUtils.indexOf("", "", 0, 0) + 32360), 21 - TextUtils.indexOf("", "", 0, 0)).intern(),
                ScopeConstants.CONSTANT_70);
        offset = ExpandableListView.getPackedPositionChild(0L) + 2678;
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Start getPackedPositionChild(0L) + 2678 = 2677, key 0, and length Color.argb(0,0,0,0) +
        // 25 = 25.
        scope.put(decryptText(offset, (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                Color.argb(0, 0, 0, 0) + 25).intern(), ScopeConstants.CONSTANT_71);
        scope.put(decryptText((ViewConfiguration.getLongPressTimeout() >> 16) + 2702, (char) (TextUtils.indexOf("", '0') + 45465),
                19 - ExpandableListView.getPackedPositionType(0L)).intern(), ScopeConstants.CONSTANT_72);
        // Key 512 - resolveOpacity(0, 0) = 512 and length getPackedPositionType(0L) + 17 = 17.
        scope.put(decryptText(2721 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (512 - Drawable.resolveOpacity(0, 0)),
                ExpandableListView.getPackedPositionType(0L) + 17).intern(), ScopeConstants.CONSTANT_73);
        scope.put(decryptText(2738 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) Color.alpha(0),
                23 - (android.os.Process.myTid() >> 22)).intern(), ScopeConstants.CONSTANT_74);
        offset = 2761 - KeyEvent.getDeadChar(0, 0);
        key = (char) (49431 - Drawable.resolveOpacity(0, 0));
        uptimeMillis = SystemClock.uptimeMillis();
        scope.put(decryptText(offset, key, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 14).intern(), ScopeConstants.CONSTANT_75);
        length = PointF.length(0.0F, 0.0F);
        scrollFriction = ViewConfiguration.getScrollFriction();
        complexToFloat = TypedValue.complexToFloat(0);
        // length(0, 0) gives start 2776 and complexToFloat gives length 23. A positive scroll
        // friction gives key 0.
        scope.put(decryptText(2776 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                23 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), ScopeConstants.CONSTANT_76);
        scope.put(decryptText(2799 - (ViewConfiguration.getTapTimeout() >> 16), (char) Color.alpha(0),
                32 - (android.os.Process.myTid() >> 22)).intern(), ScopeConstants.CONSTANT_77);
        scope.put(decryptText(Color.argb(0, 0, 0, 0) + 2831, (char) (Drawable.resolveOpacity(0, 0) + 4826),
                TextUtils.getCapsMode("", 0, 0) + 23).intern(), ScopeConstants.CONSTANT_78);
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        scrollFriction = ViewConfiguration.getScrollFriction();
        scope.put(decryptText(2855 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                28 - View.MeasureSpec.getSize(0)).intern(), ScopeConstants.CONSTANT_79);
        uptimeMillis = SystemClock.uptimeMillis();
        scrollFriction = ViewConfiguration.getScrollFriction();
        scope.put(decryptText((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2881,
                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 17123),
                21 - TextUtils.indexOf("", '0')).intern(), ScopeConstants.CONSTANT_80);
        // Start of the ad-type names. Each maps to the getValue() result of an ISAdQualityAdType
        // constant, read once here. Changes to that type after build() do not update the stored
        // values.
        scope.put(decryptText(2904 - View.MeasureSpec.getSize(0),
                (char) (38627 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                15 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), ISAdQualityAdType.UNKNOWN.getValue());
        scope.put(decryptText((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2919,
                (char) (-1 - TextUtils.indexOf("", '0', 0, 0)), (ViewConfiguration.getScrollBarSize() >> 8) + 18)
                .intern(), ISAdQualityAdType.RICH_MEDIA.getValue());
        offset = View.resolveSize(0, 0) + 2937;
        length = PointF.length(0.0F, 0.0F);
        minVolume = AudioTrack.getMinVolume();
        // Start resolveSize(0, 0) + 2937 = 2937. length(0, 0) gives key 0, and minVolume 0 gives
        // length 20.
        scope.put(decryptText(offset, (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 20).intern(),
                ISAdQualityAdType.INTERSTITIAL.getValue());
        complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) = 0 gives start 2957, and the length is 16 - Color.red(0) = 16.
        scope.put(decryptText(2957 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), 16 - Color.red(0)).intern(),
                ISAdQualityAdType.APP_WALL.getValue());
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        scope.put(decryptText((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2973,
                (char) ((android.os.Process.myTid() >> 22) + 52862),
                13 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), ISAdQualityAdType.VIDEO.getValue());
        // Key getPackedPositionGroup(0L) = 0.
        scope.put(decryptText((KeyEvent.getMaxKeyCode() >> 16) + 2986, (char) ExpandableListView.getPackedPositionGroup(0L),
                TextUtils.getCapsMode("", 0, 0) + 22).intern(), ISAdQualityAdType.REWARDED_VIDEO.getValue());
        scope.put(decryptText(3008 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (char) (ViewConfiguration.getEdgeSlop() >> 16), 13 - TextUtils.indexOf("", '0', 0)).intern(),
                ISAdQualityAdType.NATIVE.getValue());
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        scope.put(decryptText(3023 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                (char) (2119 - TextUtils.indexOf("", '0')), View.MeasureSpec.getMode(0) + 14).intern(),
                ISAdQualityAdType.BANNER.getValue());
        scope.put(decryptText(3036 - TextUtils.indexOf("", "", 0, 0), (char) (31086 - View.MeasureSpec.getMode(0)),
                18 - (android.os.Process.myPid() >> 22)).intern(), ISAdQualityAdType.OFFER_WALL.getValue());
        offset = 3053 - ExpandableListView.getPackedPositionChild(0L);
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // Start 3053 - (-1) = 3054, and complexToFraction 0 gives key 19138.
        scope.put(decryptText(offset, (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19138),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19).intern(),
                ISAdQualityAdType.NATIVE_HTML.getValue());
        length = PointF.length(0.0F, 0.0F);
        // length(0, 0) gives start 3073, and the length is Color.blue(0) + 16 = 16.
        scope.put(decryptText((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3073,
                (char) (36629 - TextUtils.getCapsMode("", 0, 0)), Color.blue(0) + 16).intern(),
                ISAdQualityAdType.EXTERNAL.getValue());
        scope.put(decryptText(ExpandableListView.getPackedPositionChild(0L) + 3090,
                (char) (26647 - (ViewConfiguration.getScrollBarSize() >> 8)), 16 - TextUtils.getOffsetBefore("", 0))
                .intern(), ISAdQualityAdType.REWARDED.getValue());
        scope.put(decryptText(3105 - TextUtils.indexOf("", "", 0, 0),
                (char) (11370 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19).intern(),
                ISAdQualityAdType.INTERACTIVE.getValue());
        // Start of the ScopeTypeValue names, each mapped to a getValue() result. Key
        // resolveOpacity(0, 0) = 0 and length Color.rgb(0,0,0) + 16777237 = 21.
        scope.put(decryptText(3124 - TextUtils.getCapsMode("", 0, 0), (char) Drawable.resolveOpacity(0, 0),
                Color.rgb(0, 0, 0) + 16777237).intern(), ScopeTypeValue.TYPE_1.getValue());
        scope.put(decryptText(TextUtils.indexOf("", '0', 0) + 3146, (char) Color.green(0), 18 - TextUtils.lastIndexOf("", '0'))
                .intern(), ScopeTypeValue.TYPE_2.getValue());
        // Start -1 + 3165 = 3164 and key 6244 - (-1) = 6245.
        scope.put(decryptText(ImageFormat.getBitsPerPixel(0) + 3165, (char) (6244 - ImageFormat.getBitsPerPixel(0)),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18).intern(), ScopeTypeValue.TYPE_3.getValue());
        elapsedRealtime = SystemClock.elapsedRealtime();
        offset = 3183 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        key = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 44890);
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        scope.put(decryptText(offset, key, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 20)
                .intern(), ScopeTypeValue.TYPE_4.getValue());
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        scope.put(decryptText((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3200,
                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 14452), 22 - KeyEvent.getDeadChar(0, 0))
                .intern(), ScopeTypeValue.TYPE_5.getValue());
        // Start -16773993 + 16777216 = 3223.
        scope.put(decryptText(-16773993 - Color.rgb(0, 0, 0), (char) (36697 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                21 - (android.os.Process.myTid() >> 22)).intern(), ScopeTypeValue.TYPE_6.getValue());
        // Key 64143 - MeasureSpec.getSize(0) = 64143 and length getPackedPositionGroup(0L) + 20 =
        // 20.
        scope.put(decryptText(3244 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (64143 - View.MeasureSpec.getSize(0)),
                ExpandableListView.getPackedPositionGroup(0L) + 20).intern(), ScopeTypeValue.TYPE_7.getValue());
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        minVolume = AudioTrack.getMinVolume();
        scope.put(decryptText((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 3263,
                (char) (53116 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                22 - TextUtils.getTrimmedLength("")).intern(), ScopeTypeValue.TYPE_8.getValue());
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Start of the ScopeModeValue names. Positive CPU time gives start 3286, getDefaultSize
        // gives key 0, and the length is 26.
        scope.put(decryptText((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3285,
                (char) View.getDefaultSize(0, 0), View.MeasureSpec.getSize(0) + 26).intern(), ScopeModeValue.MODE_1.getValue());
        offset = Color.argb(0, 0, 0, 0) + 3312;
        key = (char) (TextUtils.indexOf("", '0') + 59641);
        minVolume = AudioTrack.getMinVolume();
        // Start Color.argb(0,0,0,0) + 3312 = 3312, and minVolume 0 gives length 25.
        scope.put(decryptText(offset, key, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 25).intern(), ScopeModeValue.MODE_2.getValue());
        scope.put(decryptText(3337 - Color.argb(0, 0, 0, 0), (char) (KeyEvent.getMaxKeyCode() >> 16),
                View.getDefaultSize(0, 0) + 31).intern(), ScopeModeValue.MODE_3.getValue());
        // Start Color.rgb(0,0,0) + 16780584 = 3368.
        scope.put(decryptText(Color.rgb(0, 0, 0) + 16780584, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 13482),
                (ViewConfiguration.getTouchSlop() >> 8) + 28).intern(), ScopeModeValue.MODE_4.getValue());
        offset = Color.red(0) + 3396;
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // Start Color.red(0) + 3396 = 3396, and complexToFraction 0 gives key 16540.
        scope.put(decryptText(offset, (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 16540),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 28).intern(), ScopeModeValue.MODE_5.getValue());
        // Key Color.green(0) = 0 and length makeMeasureSpec(0, 0) + 27 = 27.
        scope.put(decryptText(3424 - (ViewConfiguration.getScrollBarSize() >> 8), (char) Color.green(0),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 27).intern(), ScopeModeValue.MODE_6.getValue());
        offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3451;
        key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        scope.put(decryptText(offset, key, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 24).intern(),
                ScopeModeValue.MODE_7.getValue());
        offset = 3476 - TextUtils.indexOf("", "", 0, 0);
        scrollFriction = ViewConfiguration.getScrollFriction();
        scope.put(decryptText(offset, (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                29 - TextUtils.indexOf("", "", 0)).intern(), ScopeModeValue.MODE_8.getValue());
        scope.put(decryptText(KeyEvent.getDeadChar(0, 0) + 3505, (char) (24012 - Color.red(0)),
                (android.os.Process.myPid() >> 22) + 28).intern(), ScopeModeValue.MODE_9.getValue());
        scope.put(decryptText(ExpandableListView.getPackedPositionGroup(0L) + 3533,
                (char) (48990 - Drawable.resolveOpacity(0, 0)), 20 - android.os.Process.getGidForName("")).intern(),
                Build.VERSION.SDK_INT);
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Small integers follow, and several names share one number: 0 is stored here and again
        // two entries later, and 4 and 8 also appear twice in this stretch.
        scope.put(decryptText((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3553,
                (char) (23247 - ImageFormat.getBitsPerPixel(0)), TextUtils.lastIndexOf("", '0', 0, 0) + 13).intern(), 0);
        offset = (android.os.Process.myPid() >> 22) + 3566;
        key = (char) (Color.red(0) + 13170);
        maxVolume = AudioTrack.getMaxVolume();
        // Key Color.red(0) + 13170 = 13170, and maxVolume 1.0 gives length 15 - 1 = 14.
        scope.put(decryptText(offset, key, 15 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), 4);
        length = PointF.length(0.0F, 0.0F);
        scope.put(decryptText((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3580,
                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 12988),
                9 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), 8);
        scope.put(decryptText(3589 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (char) (51620 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), 24 - Color.blue(0)).intern(), 0);
        offset = 3612 - android.os.Process.getGidForName("");
        key = (char) (21951 - TextUtils.lastIndexOf("", '0', 0, 0));
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        scope.put(decryptText(offset, key, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 21).intern(),
                1);
        offset = 3635 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The child-position signum -1 gives key 289 + 1 = 290, and getDefaultSize(0, 0) gives
        // length 24.
        scope.put(decryptText(offset, (char) (289 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                View.getDefaultSize(0, 0) + 24).intern(), 2);
        offset = 3659 - Color.blue(0);
        key = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 12823);
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        scope.put(decryptText(offset, key, 27 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(), 3);
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        scope.put(decryptText((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3684,
                (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                27 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), 4);
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        scope.put(decryptText((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3711,
                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 5163), TextUtils.lastIndexOf("", '0', 0, 0) + 33)
                .intern(), 5);
        // Key -1 - (-1) = 0 and length Color.argb(0,0,0,0) + 30 = 30.
        scope.put(decryptText(TextUtils.getCapsMode("", 0, 0) + 3744, (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                Color.argb(0, 0, 0, 0) + 30).intern(), 6);
        scope.put(decryptText(3774 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (29901 - TextUtils.indexOf("", '0')),
                30 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), 7);
        offset = 3804 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        complexToFloat = TypedValue.complexToFloat(0);
        scrollFriction = ViewConfiguration.getScrollFriction();
        // complexToFloat(0) = 0 gives key 0.
        scope.put(decryptText(offset, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 25).intern(), 8);
        scope.put(decryptText((ViewConfiguration.getScrollDefaultDelay() >> 16) + 3830,
                (char) (ViewConfiguration.getTouchSlop() >> 8), TextUtils.lastIndexOf("", '0', 0, 0) + 32).intern(), 9);
        minVolume = AudioTrack.getMinVolume();
        offset = 3861 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        key = (char) (Color.rgb(0, 0, 0) + 16778743);
        uptimeMillis = SystemClock.uptimeMillis();
        // Start 3861 - 0 = 3861, key Color.rgb(0,0,0) + 16778743 = 1527, and positive uptime gives
        // length 30.
        scope.put(decryptText(offset, key, 31 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), 10);
        uptimeMillis = SystemClock.uptimeMillis();
        scope.put(decryptText((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3890,
                (char) (33874 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                32 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), 11);
        offset = 3923 - View.getDefaultSize(0, 0);
        length = PointF.length(0.0F, 0.0F);
        scope.put(decryptText(offset, (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 34).intern(), 12);
        // More ScopeConstants entries. Key getPackedPositionGroup(0L) + 44004 = 44004.
        scope.put(decryptText(TextUtils.indexOf("", "") + 3957, (char) (ExpandableListView.getPackedPositionGroup(0L) + 44004),
                TextUtils.indexOf("", "") + 18).intern(), ScopeConstants.CONSTANT_81);
        // Start 3975 - Color.blue(0) = 3975 and length 41 - makeMeasureSpec(0, 0) = 41, one of the
        // longest names here.
        scope.put(decryptText(3975 - Color.blue(0), (char) (13736 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                41 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), ScopeConstants.CONSTANT_82);
        scope.put(decryptText(ExpandableListView.getPackedPositionChild(0L) + 4017, (char) (TextUtils.indexOf("", '0', 0) + 1),
                37 - TextUtils.indexOf("", '0')).intern(), ScopeConstants.CONSTANT_83);
        // Start 4053 - (-1) = 4054 and length 43 - getPackedPositionType(0L) = 43.
        scope.put(decryptText(4053 - ExpandableListView.getPackedPositionChild(0L),
                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19916),
                43 - ExpandableListView.getPackedPositionType(0L)).intern(), ScopeConstants.CONSTANT_84);
        offset = TextUtils.getOffsetBefore("", 0) + 4097;
        uptimeMillis = SystemClock.uptimeMillis();
        // Positive uptime gives key 1 - 1 = 0.
        scope.put(decryptText(offset, (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                TextUtils.indexOf("", '0') + 42).intern(), ScopeConstants.CONSTANT_85);
        offset = 4138 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        key = (char) (28540 - TextUtils.getTrimmedLength(""));
        length = PointF.length(0.0F, 0.0F);
        // Registers WebViewClient, then ProxyWebViewClient and JsBridgeWebView from this package.
        // length(0, 0) gives this one length 13.
        scope.put(decryptText(offset, key, 13 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), WebViewClient.class);
        offset = 4151 - TextUtils.getCapsMode("", 0, 0);
        key = (char) (40840 - (ViewConfiguration.getPressedStateDuration() >> 16));
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction 0 gives length 22 for the ProxyWebViewClient name.
        scope.put(decryptText(offset, key, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 22).intern(),
                ProxyWebViewClient.class);
        offset = TextUtils.indexOf("", "", 0, 0) + 4173;
        key = (char) Color.red(0);
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Key Color.red(0) = 0 for the JsBridgeWebView name.
        scope.put(decryptText(offset, key, 25 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(),
                JsBridgeWebView.class);
        // The final ScopeConstants stretch runs to the end of build. Key getWindowTouchSlop() >> 8
        // plus 1459.
        scope.put(decryptText(View.resolveSize(0, 0) + 4197, (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 1459),
                20 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), ScopeConstants.CONSTANT_86);
        scope.put(decryptText(4216 - ImageFormat.getBitsPerPixel(0), (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                22 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), ScopeConstants.CONSTANT_87);
        scope.put(decryptText(View.MeasureSpec.getMode(0) + 4239, (char) (TextUtils.indexOf("", '0', 0) + 1),
                21 - TextUtils.indexOf("", "", 0)).intern(), ScopeConstants.CONSTANT_88);
        length = PointF.length(0.0F, 0.0F);
        packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Start 0 + 4260 = 4260, key 0 and length 21 - Color.red(0) = 21. 4260 + 21 = 4281, the
        // start of the next entry.
        scope.put(decryptText((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 4260,
                (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), 21 - Color.red(0))
                .intern(), ScopeConstants.CONSTANT_89);
        length = PointF.length(0.0F, 0.0F);
        scope.put(decryptText(4281 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                (char) (ViewConfiguration.getEdgeSlop() >> 16), (android.os.Process.myTid() >> 22) + 18).intern(),
                ScopeConstants.CONSTANT_90);
        scope.put(decryptText(4299 - TextUtils.getOffsetBefore("", 0),
                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 36078), TextUtils.indexOf("", "", 0, 0) + 24)
                .intern(), ScopeConstants.CONSTANT_91);
        scrollFriction = ViewConfiguration.getScrollFriction();
        length = PointF.length(0.0F, 0.0F);
        // A positive scroll friction gives start 4323, and length(0, 0) gives key 0.
        scope.put(decryptText(4324 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), 16 - TextUtils.indexOf("", "", 0, 0)).intern(),
                ScopeConstants.CONSTANT_92);
        offset = (ViewConfiguration.getTouchSlop() >> 8) + 4339;
        length = PointF.length(0.0F, 0.0F);
        // length(0, 0) gives key 1773.
        scope.put(decryptText(offset, (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1773),
                23 - TextUtils.indexOf("", '0', 0, 0)).intern(), ScopeConstants.CONSTANT_93);
        offset = 4363 - (KeyEvent.getMaxKeyCode() >> 16);
        key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        scrollFriction = ViewConfiguration.getScrollFriction();
        scope.put(decryptText(offset, key, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 24).intern(), ScopeConstants.CONSTANT_94);
        offset = 4387 - android.os.Process.getGidForName("");
        scrollFriction = ViewConfiguration.getScrollFriction();
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The last registration. Its start is 4387 minus a platform term and its length is -1 + 23
        // = 22 from the negative child position, so its slice must still end within charTable's
        // 4410 chars.
        scope.put(decryptText(offset, (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 23).intern(), ScopeConstants.CONSTANT_95);
        int next = counter + 5;
        cursor = next % 128;
        int parity = next % 2;
        // Returns the filled root. It has no parent and a null fallback, so callers layer child
        // scopes on top of it to add their own names.
        return scope;
    }
}
