/*
 * Looks up fields by reflection. Static helpers return the first declared String field whose value
 * fully matches a regex. Instance methods keep fields that pass a FieldMatcher built from a
 * FieldRule or from a type-name prefix, and collectFields picks the candidate fields and makes the
 * kept ones accessible. The reused matcher, rule and result list are only touched under the
 * UrlUtils.class lock.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class FieldFinder {
    private FieldRule fieldRule;
    private List<Field> found;
    private FieldMatcher matcher;
    private Rect visibleRect = new Rect();

    /**
     * A null target leaves only static fields readable; instance fields throw on read and are
     * skipped.
     */
    public static String findStringField(Class c, final String regex) {
        return searchStringFields(null, c, regex);
    }

    private static String searchStringFields(Object obj, Class c, String regex) {
        Field[] declaredFields = c.getDeclaredFields();
        for (int i = 0; i < declaredFields.length; i++) {
            if (declaredFields[i].getType().equals(String.class)) {
                declaredFields[i].setAccessible(true);
                try {
                    String s = (String) declaredFields[i].get(obj);
                    // matches() needs the whole value to fit, so "a.c" accepts "abc" but not
                    // "xabc".
                    if (!(s == null || !Pattern.compile(regex).matcher(s).matches())) {
                        return s;
                    }
                } catch (Exception e) {
                    // Unreadable fields are skipped.
                }
            }
        }
        return null;
    }

    /**
     * o must be non-null, because its runtime class supplies the fields.
     */
    public static String findStringFieldOf(Object o, String regex) {
        return searchStringFields(o, o.getClass(), regex);
    }

    class FieldMatcher {
        private FieldRule rule;
        private int remaining;

        private FieldMatcher() {
        }

        public boolean matches(Field field) {
            if (this.rule == null) {
                return false;
            }
            // Every position bit must be set and no limit bit may be set; for example, position
            // STATIC with limit FINAL keeps static non-final fields.
            if ((field.getModifiers() & this.rule.getPosition()) != this.rule.getPosition()) {
                return false;
            }
            if ((field.getModifiers() & this.rule.getLimit()) != 0) {
                return false;
            }
            if (this.rule.getClasses().contains(field.getType())) {
                return false;
            }
            // An enabled rule needs the exact target type; otherwise subtypes pass, so a target of
            // View accepts a TextView field.
            if (this.rule.isEnabled()) {
                if (!field.getType().equals(this.rule.getTargetClass())) {
                    return false;
                }
            } else if (!this.rule.getTargetClass().isAssignableFrom(field.getType())) {
                return false;
            }
            // Skips the given number of matches before accepting one.
            int i = this.remaining;
            // With level 2 the first two matches fail, and the third and every later one pass.
            if (i == 0) {
                return true;
            }
            this.remaining = i - 1;
            return false;
        }

        /**
         * Without init every field fails, and each call restarts the skip count.
         */
        public final void init(FieldRule rule) {
            this.rule = rule;
            this.remaining = rule.getLevel();
        }

        public final FieldRule getRule() {
            return this.rule;
        }
    }

    private void collectFields(Class c, FieldMatcher fieldMatcher, List<Field> selected) {
        Field[] declaredFields;
        ScriptObject rule = fieldMatcher.getRule();
        // A null rule, as with the prefix matcher, or a cleared flag scans only the declared
        // fields.
        if (rule == null || !rule.isFlag()) {
            declaredFields = c.getDeclaredFields();
        } else {
            // The flag selects a superclass walk limited to getExtra() levels.
            declaredFields = getDeclaredFieldsInHierarchy(c, rule.isFlag(), rule.getExtra(), null);
        }
        for (Field declaredField : declaredFields) {
            if (fieldMatcher.matches(declaredField)) {
                declaredField.setAccessible(true);
                selected.add(declaredField);
            }
        }
    }

    private void collectFieldsWith(Class c, FieldRule rule, List<Field> selected) {
        // The single matcher holds per-search state, so init and the scan must not interleave
        // across threads.
        synchronized (UrlUtils.class) {
            if (this.matcher == null) {
                this.matcher = new FieldMatcher();
            }
            this.matcher.init(rule);
            collectFields(c, this.matcher, selected);
        }
    }

    public static Field[] getDeclaredFieldsInHierarchy(Class<?> clazz, boolean deep, int level, List<String> inheritance) {
        // Climbs until a class passes matchesAny with the list; if none does, the result is empty.
        while (clazz != null && !ReflectionUtils.matchesAny(clazz, inheritance)) {
            clazz = clazz.getSuperclass();
        }
        Field[] result = new Field[0];
        if (clazz != null) {
            result = ReflectionUtils.concatFields(clazz.getDeclaredFields(), clazz.getFields());
            if (!deep) {
                return result;
            }
            int levelCount = 0;
            Class<?> superclass = clazz.getSuperclass();
            // A level of 0 adds no superclass and 2 adds the parent and grandparent; a negative
            // level walks to the root.
            while (superclass != null && levelCount != level) {
                result = ReflectionUtils.concatFields(ReflectionUtils.concatFields(result, superclass.getDeclaredFields()), superclass.getFields());
                superclass = superclass.getSuperclass();
                levelCount++;
            }
        }
        return result;
    }

    public final List<Field> findFields(Class c, FieldRule rule) {
        List<Field> fields = new ArrayList<>();
        collectFieldsWith(c, rule, fields);
        return fields;
    }

    /**
     * Reuses one rect and returns true when any part of the view is visible on screen.
     */
    public final boolean isVisible(View view) {
        view.getHitRect(this.visibleRect);
        return view.getGlobalVisibleRect(this.visibleRect);
    }

    public final <T> Field findField(Class c, Class<T> targetClass, boolean deep, int level, int priority) {
        Field firstField;
        synchronized (UrlUtils.class) {
            if (this.fieldRule == null) {
                this.fieldRule = new FieldRule();
            }
            // The shared rule is reconfigured on every call, so it is only read inside this lock.
            this.fieldRule.configure(targetClass, 0, true, level, 0, false, 0);
            firstField = findFirstField(c, this.fieldRule);
        }
        return firstField;
    }

    public final Field findFieldByType(Class c, final String prefix) {
        // Ignores rules and skip counts and tests the type's full name for the prefix,
        // case-insensitively, so "android.widget" finds a TextView field.
        FieldMatcher prefixFieldMatcher = new FieldMatcher() {
            @Override
            public final boolean matches(Field f) {
                return f.getType().getName().toLowerCase().startsWith(prefix.toLowerCase());
            }
        };
        synchronized (UrlUtils.class) {
            if (this.found == null) {
                this.found = new ArrayList();
            }
            this.found.clear();
            collectFields(c, prefixFieldMatcher, this.found);
            if (this.found.isEmpty()) {
                return null;
            }
            return this.found.get(0);
        }
    }

    public final Field findFirstField(Class c, FieldRule rule) {
        Field field;
        // The lock is reentrant, so the nested lock in collectFieldsWith does not block; found is
        // reused, so its head is read before the lock is released.
        synchronized (UrlUtils.class) {
            if (this.found == null) {
                this.found = new ArrayList();
            }
            this.found.clear();
            collectFieldsWith(c, rule, this.found);
            field = this.found.isEmpty() ? null : this.found.get(0);
        }
        return field;
    }
}
