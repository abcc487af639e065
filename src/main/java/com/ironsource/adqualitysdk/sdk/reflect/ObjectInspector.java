/*
 * Searches an object graph by reflection for the first field value a request's filter accepts, and
 * returns an accessor chain describing how that value was reached. inspect first replays a field
 * path cached per policy-and-class key through walkRoot, buildFieldPath and walkFields. If that
 * replay fails or misses the filter, it runs a depth-first walkObject/visit search that descends
 * into declared fields, listed classes, weak references and collection or map elements. A
 * Collector carries the visited set (extras), the collected items and a FieldLevelStack that
 * records the current path, and that stack is cached after a successful search. collectNames
 * reuses the same walk in a mode that gathers every string-valued match instead of stopping at the
 * first.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ObjectInspector {
    /**
     * Char table that decodeString slices: each call copies the run that starts at its int array's
     * first entry, with the length given by the second entry.
     */
    private static char[] encodedChars = {};
    // Control-flow state; some parities deliberately raise an exception.
    private static int flowCounter = 0;
    private static int flowState = 1;
    // Key parts passed to the label cipher.
    private static char keyPart1 = 29441;
    private static char keyPart3 = 42856;
    private static char keyPart4 = 25021;
    private static char keyPart2 = 22908;
    /**
     * Maps each policy settings value bound to a target class to the FieldLevelStack of the last
     * successful full search, so the next inspect of the same class can replay that path instead
     * of walking the whole graph; an entry is dropped when its replay fails or misses the filter,
     * and it is rewritten after each successful search.
     */
    private Map<RequestPolicy.Settings, FieldLevelStack> cache = new HashMap<RequestPolicy.Settings, FieldLevelStack>();

    /**
     * Tells whether obj's runtime class matches any entry of list via ReflectionUtils.matchesAny;
     * a null object is never listed, so callers can use the result to decide whether to descend
     * without a separate null check.
     */
    private static boolean isClassListed(final Object obj, final List<String> list) {
        int counter = flowCounter;
        flowState = (counter + 3) % 128;
        if (obj != null) {
            counter += 109;
            flowState = counter % 128;
            final boolean trap = counter % 2 == 0;
            final boolean has = ReflectionUtils.matchesAny(obj.getClass(), list);
            if (trap) {
                int length = ((Object[]) null).length;
            }
            return has;
        }
        return false;
    }

    /**
     * Follows list in order starting at target: each field is read from the current owner, a
     * ValueHolder linking that field, its owner and the previous accessor is chained on, and the
     * read value becomes the owner for the next field. With an empty list the incoming
     * fieldAccessor is returned unchanged. The fields are expected to have been made accessible
     * when walkObject first recorded them; otherwise field.get raises IllegalAccessException.
     */
    private static <T> FieldAccessor<T> buildFieldPath(Object target, final List<Field> list, FieldAccessor fieldAccessor) throws IllegalAccessException {
        flowCounter = (flowState + 47) % 128;
        for (final Field field : list) {
            flowCounter = (flowState + 1) % 128;
            Object value;
            // A field declared as a WeakReference is dereferenced so the next step reads from the
            // referent; a null reference field makes the get call throw, which walkFields and
            // walkRoot catch.
            if (WeakReference.class.isAssignableFrom(field.getType())) {
                final int state = flowState + 117;
                flowCounter = state % 128;
                value = ((WeakReference) field.get(target)).get();
                if (state % 2 != 0) {
                    ((ObjectInspector) null).hashCode();
                }
            } else {
                value = field.get(target);
            }
            // The holder is given the owner object rather than the value just read, so each link
            // keeps the field together with the object it belongs to.
            final FieldAccessor valueHolder = new ValueHolder<Object>(field, target, fieldAccessor);
            target = value;
            fieldAccessor = valueHolder;
        }
        final int state = flowCounter + 99;
        flowState = state % 128;
        if (state % 2 == 0) {
            int trap = 32 / 0;
        }
        return fieldAccessor;
    }

    // Rebuilds a string from the shared char table using the given offsets, bits and shifts.
    private static String decodeString(final int[] array, String intern, final boolean b) {
        try {
            Object source = intern;
            if (intern != null) {
                final int state = flowCounter + 13;
                flowState = state % 128;
                source = intern.getBytes("");
                if (state % 2 == 0) {
                    ((ObjectInspector) null).hashCode();
                }
            }
            final byte[] array2 = (byte[]) source;
            // The int array holds, in order, the offset into encodedChars, the number of chars, an
            // amount subtracted from each char in the last step, and the rotation distance.
            final int n = array[0];
            final int n2 = array[1];
            final int n3 = array[2];
            final int n4 = array[3];
            final char[] array3 = encodedChars;
            char[] array4 = new char[n2];
            System.arraycopy(array3, n, array4, 0, n2);
            // When a bit array is supplied, each output char is twice the table char plus its bit,
            // minus the previous output char. For example, table char 5 with bit 1 after a
            // previous char of 3 gives 10 + 1 - 3 = 8. Each result feeds the next position, so the
            // chars must be rebuilt in order.
            if (array2 != null) {
                final char[] array6 = new char[n2];
                flowState = (flowCounter + 81) % 128;
                char c = '\0';
                for (int i = 0; i < n2; i++) {
                    if (array2[i] == 1) {
                        array6[i] = (char) ((array4[i] << 1) + 1 - c);
                    } else {
                        array6[i] = (char) ((array4[i] << 1) - c);
                    }
                    c = array6[i];
                }
                array4 = array6;
            }
            // Rotates left by n4, moving the first n4 chars to the end; with length 5 and n4 of 2,
            // abcde becomes cdeab.
            if (n4 > 0) {
                final char[] array8 = new char[n2];
                System.arraycopy(array4, 0, array8, 0, n2);
                final int n6 = n2 - n4;
                System.arraycopy(array8, 0, array4, n6, n4);
                System.arraycopy(array8, n4, array4, 0, n6);
            }
            // When b is set, the chars are reversed into a fresh array.
            if (b) {
                final int state = flowState + 77;
                flowCounter = state % 128;
                final char[] array11 = new char[n2];
                int l = state % 2 != 0 ? 1 : 0;
                while (l < n2) {
                    final int step = flowState + 83;
                    flowCounter = step % 128;
                    if (step % 2 == 0) {
                        array11[l] = array4[n2 - l - 1];
                        l++;
                        continue;
                    }
                    array11[l] = array4[n2 % l / 0];
                    l += 94;
                }
                array4 = array11;
            }
            // A positive third entry is finally subtracted from every char.
            if (n3 > 0) {
                int n7 = 0;
                while (n7 < n2) {
                    final int step = flowCounter + 91;
                    flowState = step % 128;
                    if (step % 2 != 0) {
                        array4[n7] -= array[2];
                        n7++;
                        continue;
                    }
                    array4[n7] >>= array[3];
                    n7 += 24;
                }
            }
            return new String(array4);
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged through sneakyThrow, so this
            // method declares no exceptions; sneakyThrow never returns, and the throw keyword only
            // satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes a debug line built from the target, a decoded separator and the message. When an
     * accessor is present, its value is appended after a second decoded label, which is why
     * inspect passes null on a miss.
     */
    private static void logNode(final FieldAccessor fieldAccessor, final Object target, final String message) {
        flowCounter = (flowState + 107) % 128;
        if (fieldAccessor != null) {
            final float scrollFriction = ViewConfiguration.getScrollFriction();
            // The label length is 11 plus the sign of the scroll friction, so a positive friction
            // gives 12.
            Logger.debug(decodeLabel("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 11).intern(), new StringBuilder().append(target).append(decodeString(new int[0], "", false).intern()).append(message).append(decodeLabel("", AndroidCharacter.getMirror('0') - 40).intern()).append(fieldAccessor.getValue()).toString());
            flowState = (flowCounter + 69) % 128;
            return;
        }
        // Here the label length is 11 minus the gid looked up for an empty name.
        Logger.debug(decodeLabel("", 11 - android.os.Process.getGidForName("")).intern(), new StringBuilder().append(target).append(decodeString(new int[0], "", false).intern()).append(message).toString());
    }

    /**
     * Replays one container level of a cached path. Level n's fields are followed from each
     * element of the current container value, after wrapContainer records which container the
     * element came from, and the walk then recurses to level n + 1. Only an exception moves on to
     * the next element: the first element whose path builds returns whatever the deeper levels
     * return, even null. Once n reaches the level count, the accessor reached so far is the
     * answer, so level 0 must already have been applied by the caller.
     */
    private <T> FieldAccessor<T> walkFields(final FieldAccessor fieldAccessor, final FieldLevelStack fieldLevelStack, final int n) {
        if (n < fieldLevelStack.getLevels().size()) {
            final List<Field> list = fieldLevelStack.getLevels().get(n);
            final Object value = fieldAccessor.getValue();
            final List childrenOf = childrenOf(value, true, true);
            // If the value here is no longer a collection or map, the cached shape no longer fits;
            // the miss is logged with the value's class, and the null result leads inspect to drop
            // the entry and search afresh.
            if (childrenOf == null) {
                final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The label length is 11 minus the sign of the packed position for child 0 of
                // group 0.
                Logger.info(decodeLabel("", 11 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(), new StringBuilder().append(decodeString(new int[0], "", true).intern()).append(value.getClass()).toString());
                return null;
            }
            final Iterator iterator = childrenOf.iterator();
            while (iterator.hasNext()) {
                flowState = (flowCounter + 37) % 128;
                final Object next = iterator.next();
                final FieldAccessor path;
                try {
                    path = buildFieldPath(next, list, wrapContainer(value, next, fieldAccessor));
                    if (path == null) {
                        continue;
                    }
                } catch (Exception ex) {
                    continue;
                }
                final int state = flowState + 61;
                flowCounter = state % 128;
                try {
                    return state % 2 != 0 ? walkFields(path, fieldLevelStack, n + 1) : walkFields(path, fieldLevelStack, n + 1);
                } catch (Exception ex) {
                    // try the next child
                }
            }
            return null;
        }
        return fieldAccessor;
    }

    // Decodes a label two chars at a time with the key parts.
    private static String decodeLabel(String s, final int n) {
        // Each loop step decrypts one pair of chars with the four key parts, so the input length
        // must be even; the result is cut to its first n chars, so n cannot exceed that length.
        flowCounter = (flowState + 53) % 128;
        final char[] array = s != null ? s.toCharArray() : null;
        final char[] array2 = new char[array.length];
        final char[] array3 = new char[2];
        for (int n2 = 0; n2 < array.length; n2 += 2) {
            flowState = (flowCounter + 65) % 128;
            array3[0] = array[n2];
            array3[1] = array[n2 + 1];
            Xtea.decrypt(array3, keyPart1, keyPart2, keyPart3, keyPart4);
            array2[n2] = array3[0];
            array2[n2 + 1] = array3[1];
        }
        return new String(array2, 0, n);
    }

    /**
     * Decides what to do with one value reached through fieldAccessor at depth n, returning a
     * matching accessor or null. Values already in extras or items are skipped, which stops cycles
     * and repeated matches. When isBelowCap(n) holds and the handler accepts the value, it is the
     * match; if collector.isDone() also holds, it is added to items and callers keep searching
     * rather than returning it. Otherwise the value is entered through a listed WeakReference
     * referent, through its own listed class one level deeper, or through its collection or map
     * elements at the same depth.
     */
    private FieldAccessor visit(final FieldAccessor fieldAccessor, final Collector collector, final int n) {
        flowState = (flowCounter + 97) % 128;
        final Object value = fieldAccessor.getValue();
        final boolean contains = collector.getExtras().contains(value);
        FieldAccessor result = null;
        if (!contains && !collector.getItems().contains(value)) {
            if (collector.getSettings().isBelowCap(n) && matches(collector.getSettings().getHandler(), fieldAccessor)) {
                if (collector.isDone()) {
                    collector.addItem(value);
                }
                return fieldAccessor;
            }
            // A weak referent is followed only when it is non-null, isBatchSizeReached(n) holds
            // and its class is listed. Its result is returned as is, even null, so a followed
            // referent ends the handling of this value.
            if (value instanceof WeakReference) {
                final Reference reference = (WeakReference) value;
                if (reference.get() != null && collector.getSettings().isBatchSizeReached(n)) {
                    flowState = (flowCounter + 19) % 128;
                    if (isClassListed(reference.get(), collector.getSettings().getNames())) {
                        return walkObject(reference.get(), collector, n + 1, fieldAccessor);
                    }
                }
            }
            if (isClassListed(value, collector.getSettings().getNames())) {
                result = walkObject(value, collector, n + 1, fieldAccessor);
            } else {
                // Unlisted non-null values are marked in extras only when isEnabled() holds; with
                // it off, the same container can be expanded again when it is reached by another
                // path.
                if (collector.getSettings().isEnabled() && value != null) {
                    collector.getExtras().add(value);
                    flowCounter = (flowState + 9) % 128;
                }
                final RequestPolicy settings = collector.getSettings();
                // Whether collections and maps are expanded at this depth comes from
                // isMaxAgeReached(n) and isMinCountMet(n); any other value yields no children.
                final List childrenOf = childrenOf(value, settings.isMaxAgeReached(n), settings.isMinCountMet(n));
                final FieldLevelStack store = collector.getStore();
                if (childrenOf != null) {
                    final Iterator iterator = childrenOf.iterator();
                    while (iterator.hasNext()) {
                        flowState = (flowCounter + 17) % 128;
                        final FieldAccessor wrapped = wrapContainer(value, iterator.next(), fieldAccessor);
                        // push opens a new level in the path store before stepping into the
                        // element, and pop closes it afterwards. This is how the cached path
                        // separates the field runs that walkFields later replays for each element.
                        store.push();
                        // Elements are visited at the same depth n, so container nesting does not
                        // count toward the depth limit.
                        result = visit(wrapped, collector, n);
                        if (result != null && !collector.isDone()) {
                            final int state = flowCounter + 79;
                            flowState = state % 128;
                            if (state % 2 == 0) {
                                int trap = 17 / 0;
                            }
                            return result;
                        }
                        store.pop();
                    }
                }
            }
        }
        return result;
    }

    /**
     * Starts a replay: level 0 fields are followed directly from the root object with no parent
     * accessor, then walkFields handles the container levels from 1 on. Any failure is logged and
     * reported as null, which inspect treats as a stale cache entry.
     */
    private <T> FieldAccessor<T> walkRoot(final Object o, final FieldLevelStack fieldLevelStack) {
        flowCounter = (flowState + 87) % 128;
        final FieldAccessor result;
        try {
            result = walkFields(buildFieldPath(o, fieldLevelStack.getLevels().get(0), null), fieldLevelStack, 1);
        } catch (Exception ex) {
            Logger.error(decodeLabel("", 11 - TextUtils.indexOf("", '0', 0, 0)).intern(), decodeString(new int[0], null, true).intern(), ex);
            return null;
        }
        flowCounter = (flowState + 103) % 128;
        return result;
    }

    /**
     * Depth-first reflective search of o's fields at depth n. It returns null at the policy's
     * level limit, for a null object, for objects already in extras, and for an Activity reached
     * below the root, so an Activity is only searched when it is the object passed in at depth 0.
     * Each object is added to extras before its fields are read, which keeps cycles from recursing
     * forever.
     */
    private <T> FieldAccessor<T> walkObject(final Object o, final Collector<T> collector, final int n, final FieldAccessor fieldAccessor) {
        final int state = flowCounter + 17;
        flowState = state % 128;
        if (state % 2 == 0) {
            final int level = collector.getSettings().getLevel();
            int length = ((Object[]) null).length;
            if (n == level) {
                return null;
            }
        } else if (n == collector.getSettings().getLevel()) {
            return null;
        }
        final int nullCheckState = flowCounter + 35;
        flowState = nullCheckState % 128;
        if (nullCheckState % 2 == 0) {
            ((ObjectInspector) null).hashCode();
            if (o == null) {
                return null;
            }
        } else if (o == null) {
            return null;
        }
        if (!collector.getExtras().contains(o) && (n <= 0 || !(o instanceof Activity))) {
            collector.getExtras().add(o);
            try {
                Field[] fieldConfig;
                // Without a field config, the fields are o's declared fields plus those of up to
                // getCountAt(n) superclasses. For example, a count of 2 on C extends B extends A
                // adds B's fields and then A's. A count of 0 keeps only the declared fields, and a
                // negative count never equals n2, so the climb runs until getSuperclass returns
                // null.
                if (collector.getSettings().getConfig() == null) {
                    Class<?> clazz = o.getClass();
                    final int countAt = collector.getSettings().getCountAt(n);
                    fieldConfig = clazz.getDeclaredFields();
                    int n2 = 0;
                    while (clazz != null && n2 != countAt) {
                        clazz = clazz.getSuperclass();
                        if (clazz != null) {
                            flowState = (flowCounter + 111) % 128;
                            fieldConfig = ReflectionUtils.concatFields(fieldConfig, clazz.getDeclaredFields());
                        }
                        n2++;
                    }
                } else {
                    final int configState = flowState + 59;
                    flowCounter = configState % 128;
                    fieldConfig = collector.getSettings().getConfig().getFields(o);
                    if (configState % 2 != 0) {
                        ((ObjectInspector) null).hashCode();
                    }
                }
                final FieldLevelStack store = collector.getStore();
                // Each field is added to the path store while its value is visited and removed
                // afterwards unless it led to a returned match, so on success the store is left
                // holding the path that inspect caches.
                for (final Field field : fieldConfig) {
                    field.setAccessible(true);
                    store.add(field);
                    final FieldAccessor visit = visit(new ValueHolder<Object>(field, o, fieldAccessor), collector, n);
                    if (visit != null) {
                        flowState = (flowCounter + 1) % 128;
                        if (!collector.isDone()) {
                            return visit;
                        }
                    }
                    store.remove(field);
                }
                return null;
            } catch (Throwable e) {
                final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Logger.error(decodeLabel("", 11 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(), decodeString(new int[0], null, true).intern(), e);
                return null;
            }
        }
        return null;
    }

    /**
     * Builds the link for an element taken out of a collection or map, tying the element to its
     * container and the parent accessor; for any other container it yields null.
     */
    private static <T> FieldAccessor<T> wrapContainer(final Object obj, final Object o, final FieldAccessor fieldAccessor) {
        int state = (flowState + 1) % 128;
        flowCounter = state;
        if (obj instanceof Collection) {
            return new ValueHolder<>((Collection) obj, o, fieldAccessor);
        }
        if (obj instanceof Map) {
            return new ValueHolder<>((Map) obj, o, fieldAccessor);
        }
        state += 17;
        flowState = state % 128;
        if (state % 2 == 0) {
            int trap = 22 / 0;
        }
        return null;
    }

    /**
     * Runs the filter and treats any exception it throws as a non-match, so one failing value does
     * not abort the walk.
     */
    private static boolean matches(final Filter filter, final FieldAccessor fieldAccessor) {
        flowState = (flowCounter + 109) % 128;
        final boolean matches;
        try {
            matches = filter.matches(fieldAccessor);
        } catch (Exception ex) {
            return false;
        }
        flowState = (flowCounter + 17) % 128;
        return matches;
    }

    /**
     * Lists the elements to step into: a copy of a collection when expandCollections is set, or a
     * map's values followed by its keys when expandMaps is set. Every other case, including a null
     * object or a collection with its flag off, gives null rather than an empty list, and
     * walkFields treats that null as a failed replay.
     */
    private static List childrenOf(final Object obj, final boolean expandCollections, final boolean expandMaps) {
        final int state = flowCounter + 47;
        flowState = state % 128;
        List list = null;
        if (state % 2 == 0) {
            ((ObjectInspector) null).hashCode();
        }
        if (obj instanceof Collection && expandCollections) {
            return new ArrayList((Collection<?>) obj);
        }
        if (obj instanceof Map) {
            flowCounter = (flowState + 77) % 128;
            if (expandMaps) {
                final Map map = (Map) obj;
                list = new ArrayList(map.values());
                list.addAll(map.keySet());
            }
        }
        return list;
    }

    /**
     * Finds the first value in obj's graph that the policy's handler accepts and returns its
     * accessor chain, or null. obj must be non-null, because its class is part of the cache key. A
     * cached path is tried first and trusted only if the handler still accepts its end value;
     * otherwise the entry is dropped and a fresh Collector runs the full search from depth 0. Both
     * outcomes log the elapsed milliseconds, and a full search also logs the size of the visited
     * set.
     */
    public final <T> FieldAccessor<T> inspect(final Object obj, final RequestPolicy requestPolicy) {
        flowState = (flowCounter + 117) % 128;
        final long currentTimeMillis = System.currentTimeMillis();
        final RequestPolicy.Settings withTargetClass = requestPolicy.withTargetClass(obj.getClass());
        final FieldLevelStack fieldLevelStack = this.cache.get(withTargetClass);
        if (fieldLevelStack != null) {
            final FieldAccessor walkRoot = this.walkRoot(obj, fieldLevelStack);
            if (walkRoot != null) {
                flowState = (flowCounter + 89) % 128;
                if (matches(requestPolicy.getHandler(), walkRoot)) {
                    logNode(walkRoot, obj, new StringBuilder().append(decodeString(new int[0], "", true).intern()).append(System.currentTimeMillis() - currentTimeMillis).append(decodeString(new int[0], "", true).intern()).toString());
                    return walkRoot;
                }
            }
            final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Logger.info(decodeLabel("", 13 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), new StringBuilder().append(obj).append(decodeString(new int[0], "", false).intern()).toString());
            // Removing the key before the full search means a failed search leaves no stale path
            // behind.
            this.cache.remove(withTargetClass);
        }
        final Collector collector = new Collector<>(requestPolicy);
        final FieldAccessor walkObject = this.walkObject(obj, collector, 0, null);
        if (walkObject != null) {
            logNode(walkObject, obj, new StringBuilder().append(decodeLabel("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 9).intern()).append(System.currentTimeMillis() - currentTimeMillis).append(decodeLabel("", 4 - TextUtils.indexOf("", "")).intern()).append(collector.getExtras().size()).append(decodeString(new int[0], "", false).intern()).toString());
            // Only successful searches are cached; after a miss the key stays absent, so the next
            // call searches again.
            this.cache.put(withTargetClass, collector.getStore());
            return walkObject;
        }
        logNode(null, obj, new StringBuilder().append(decodeLabel("", 12 - ImageFormat.getBitsPerPixel(0)).intern()).append(System.currentTimeMillis() - currentTimeMillis).append(decodeLabel("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 4).intern()).append(collector.getExtras().size()).append(decodeString(new int[0], "", false).intern()).toString());
        return null;
    }

    /**
     * Builds a policy with batch size enabled from the given filter, field provider, names and n,
     * then runs inspect with it.
     */
    public final <T> FieldAccessor<T> inspectWith(final Object o, final Filter filter, final FieldProvider fieldProvider, final List<String> list, final int n) {
        final FieldAccessor<T> fieldAccessor = this.inspect(o, new RequestPolicy.Builder().setBatchSizeEnabled(true).build(filter, fieldProvider, list, n));
        final int state = flowState + 73;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            ((ObjectInspector) null).hashCode();
        }
        return fieldAccessor;
    }

    /**
     * Gathers every String value reachable from o instead of stopping at the first. The collector
     * is marked done before the walk, which makes visit add each match to items and keeps
     * walkObject going past matches. Strings already in items are skipped if they are reached
     * again, and the result is a new list copied from those items.
     */
    public final List<String> collectNames(final Object o, final List<String> list, final int n) {
        final Filter filter = new Filter() {
            @Override
            public final boolean matches(final FieldAccessor fieldAccessor) {
                return fieldAccessor.getValue() instanceof String;
            }
        };
        final RequestPolicy requestPolicy = new RequestPolicy.Builder().setMaxAgeEnabled(true).setCapEnabled(true).setResult(-1).buildWithoutConfig(filter, list, n);
        final Collector collector = new Collector<>(requestPolicy);
        collector.markDone();
        this.walkObject(o, collector, 0, null);
        final List<String> names = new ArrayList<String>(collector.getItems());
        flowState = (flowCounter + 123) % 128;
        return names;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
