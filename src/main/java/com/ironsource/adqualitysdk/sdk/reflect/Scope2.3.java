package com.ironsource.adqualitysdk.sdk.reflect;
import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.widget.ExpandableListView;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class Scope2 {
    private static int cursor = 1;
    private static char[] charTable;
    private Scope2 parent;
    private Map<String, Object> values;

    private Scope2 fallback;
    private static long seed = 6110787561644963612L;
    private static int counter;

    // Decodes `length` chars of charTable starting at `start`, keyed by `key` and `seed`.
    private static String decryptText(int start, char key, int length) {
        int i = cursor + 113;
        counter = i % 128;
        if (i % 2 != 0) {}
        char[] cArr = new char[length];
        for (int z = 0; (z < length ? 0 : 1) != 1; z++) {
            int i2 = counter + 43;
            cursor = i2 % 128;
            int i3 = i2 % 2;
            cArr[z] = (char) (int) (charTable[start + z] ^ z * seed ^ key);
        }
        return new String(cArr);
    }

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
                // Reached only after every scope in the chain lacks the key; the message embeds
                // the requested key.
                throw new RuntimeException(new StringBuilder()
                        .append(decryptText(Color.red(0), (char) Color.argb(0, 0, 0, 0),
                        8 - ExpandableListView.getPackedPositionChild(0L)).intern()).append(key)
                        .append(decryptText(8 - TextUtils.indexOf("", '0', 0), (char) (TextUtils.getTrimmedLength("") + 1983),
                        58 - AndroidCharacter.getMirror('0')).intern()).toString());
            }
            // A key whose value is null still counts as present, so a null binding stops the walk
            // here instead of falling through to a parent.
            if ((scope2.values.containsKey(StringPool.intern(key)) ? 0 : 1) != 1) {
                i = counter + 95;
                cursor = i % 128;
                int i3 = i % 2 == 0 ? 1 : 0;
                // Keys are interned through StringPool on both store and read, so lookups match
                // values stored by put.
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
            // The parent chain is followed until null, so lookup cost grows with nesting depth.
            scope2 = scope2.parent;
        }
    }

    /**
     * A null list is ignored; duplicate keys are reset to null, dropping any value they held.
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
                // Binds each key to null in this scope only, so later put calls from child scopes
                // update this scope instead of defining the key locally.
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
        // Walks outward through parents; the first scope whose map already contains the key
        // receives the value, even if an inner scope shadows nothing.
        while (true) {
            if ((scope2 != null ? 0 : 1) != 0) {
                // Reached only when no scope in the chain holds the key, so the new binding always
                // lands in the starting scope, never in a parent.
                this.values.put(StringPool.intern(key), value);
                int i3 = cursor + 101;
                counter = i3 % 128;
                int i4 = i3 % 2;
                return;
            }
            if (scope2.values.containsKey(StringPool.intern(key))) {
                scope2.values.put(StringPool.intern(key), value);
                return;
            }
            scope2 = scope2.parent;
        }
    }

    /**
     * Throws any Throwable unchecked by casting to the inferred type parameter; it never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
