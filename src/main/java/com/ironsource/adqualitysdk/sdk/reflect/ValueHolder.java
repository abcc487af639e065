/*
 * Wraps one reflected value source (a Field on a target object, a Collection or a Map) together
 * with the FieldAccessor it came from. It exposes that source both as a FieldAccessor and as a
 * CommandHandler. Each constructor sets one source, and the has* checks report which one is
 * present. invoke answers named commands for reading or writing the value, for testing the kind of
 * source, and for returning the raw field, collection, map or accessor. Command names are matched
 * against strings that the private decoder produces at call time.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ValueHolder<T> extends BaseFunctions implements CommandHandler, FieldAccessor<T> {

    /**
     * Static XOR constant mixed into every decoded char.
     */
    private static long decodeKey = 7634149036904061898L;

    private Field field;
    private Collection collection;
    private Map map;
    private Object target;
    private FieldAccessor accessor;

    ValueHolder(Field f, Object target, FieldAccessor accessor) {
        this.field = f;
        this.target = target;
        this.accessor = accessor;
    }

    ValueHolder(Collection collection, Object target, FieldAccessor accessor) {
        this.collection = collection;
        this.target = target;
        this.accessor = accessor;
    }

    ValueHolder(Map map, Object target, FieldAccessor accessor) {
        this.map = map;
        this.target = target;
        this.accessor = accessor;
    }

    /**
     * Each output char is the input char XORed with index * key and with decodeKey, so the mask
     * changes with each position and with the key argument.
     */
    private static String decode(String encoded, int key) {
        char[] chars = encoded.toCharArray();
        char[] result = new char[chars.length];
        for (int index = 0; index < chars.length; index++) {
            result[index] = (char) (int) (chars[index] ^ index * key ^ decodeKey);
        }
        return new String(result);
    }

    private boolean hasField() {
        return field != null;
    }

    private boolean hasCollection() {
        return collection != null;
    }

    private boolean hasMap() {
        return map != null;
    }

    @Override
    public Field getField() {
        return field;
    }

    @Override
    public T getValue() {
        // Field reads go through reflection on target, and any exception, such as an access or
        // type failure, yields null instead of propagating.
        if (hasField()) {
            try {
                return (T)field.get(target);
            } catch (Exception e) {
                return null;
            }
        }

        // For collection and map holders, the returned value is target, not the stored collection
        // or map, which invoke exposes separately.
        if (hasCollection()) {
            return (T)target;
        }

        if (hasMap()) {
            return (T)target;
        }

        // Reached only when no source was set, which the constructors allow if their first
        // argument is null.
        return null;
    }

    @Override
    public Object invoke(String name, List<Object> args, BridgeContext bridge, Scope2 scope) {
        // command names are kept encoded; the hash selects the candidate, the decoded name confirms it
        switch (name.hashCode()) {
            // Each case first filters on the precomputed hash. It then builds its decoder key from
            // a constant adjusted by a platform call and compares the decoded name, so a hash
            // collision alone never runs a command.
            case 1967798203: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(decode("",
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 35752).intern())) {
                    return getValue();
                }
                break;
            }
            case 1406685743:
                if (name.equals(decode("",
                        62233 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    // Writes the first argument into the field only for field holders, while
                    // collection and map holders ignore it. A failed set is swallowed, and the
                    // command returns null in every case.
                    Object arg = getArg(args, 0, Object.class);
                    if (hasField()) {
                        try {
                            field.set(target, arg);
                        } catch (Exception e) {
                            return null;
                        }
                    }
                    return null;
                }
                break;
            case 2058833392:
                if (name.equals(decode("", 20593 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    return hasField();
                }
                break;
            case 1953253188:
                if (name.equals(decode("", TextUtils.getOffsetAfter("", 0) + 29077).intern())) {
                    return this.field;
                }
                break;
            case 429960040:
                if (name.equals(decode("", 4620 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    return hasCollection();
                }
                break;
            case -2039060844:
                if (name.equals(decode("", View.MeasureSpec.getSize(0) + 47609).intern())) {
                    return this.collection;
                }
                break;
            case 100472786:
                if (name.equals(decode("", TextUtils.getOffsetBefore("", 0) + 42689).intern())) {
                    return hasMap();
                }
                break;
            case -1249356250:
                if (name.equals(decode("",
                        65099 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    return this.map;
                }
                break;
            case 700591008:
                if (name.equals(decode("",
                        ExpandableListView.getPackedPositionGroup(0L) + 27817).intern())) {
                    return this.accessor;
                }
                break;
            default:
                break;
        }

        // Unknown names, and names whose hash matches but whose decoded name does not, end here
        // with null, so callers cannot tell an unknown command from a null result.
        return null;
    }
}
