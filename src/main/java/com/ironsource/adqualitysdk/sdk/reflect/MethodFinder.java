/*
 * Selects methods by reflection. Each lookup builds a fresh MethodMatcher from a MethodRule and
 * scans the declared methods, or a superclass walk when the rule's flag is set. It keeps the
 * methods that pass the modifier, return-type and parameter tests after a priority-based skip. No
 * state outlives a call, so no lock is taken.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodFinder {

    final class MethodMatcher {
        private int remaining;
        private MethodRule rule;

        private MethodMatcher() {
        }

        public final MethodRule getRule() {
            return this.rule;
        }

        public final boolean matches(Method m) {
            if (this.rule == null) {
                return false;
            }
            if ((m.getModifiers() & this.rule.getPosition()) != this.rule.getPosition()) {
                return false;
            }
            if ((m.getModifiers() & this.rule.getLimit()) != 0) {
                return false;
            }
            if (this.rule.getClasses().contains(m.getReturnType())) {
                return false;
            }
            Class[] parametrsType = m.getParameterTypes();
            // A count of -1 disables this test; a count of 2 rejects a one-argument method.
            if (this.rule.getParameterCount() != -1 && this.rule.getParameterCount() != parametrsType.length) {
                return false;
            }
            // Listed parameter types must equal the actual ones position by position, so an Object
            // parameter does not match String.
            List<Class> classes = this.rule.getExtraClasses();
            if (classes != null) {
                if (classes.size() != parametrsType.length) {
                    return false;
                }
                for (int i = 0; i < classes.size(); i++) {
                    if (!classes.get(i).equals(parametrsType[i])) {
                        return false;
                    }
                }
            }
            // With no target class any return type passes; an enabled rule demands the exact type,
            // otherwise subtypes qualify.
            if (this.rule.getTargetClass() != null) {
                if (this.rule.isEnabled()) {
                    if (!m.getReturnType().equals(this.rule.getTargetClass())) {
                        return false;
                    }
                } else if (!this.rule.getTargetClass().isAssignableFrom(m.getReturnType())) {
                    return false;
                }
            }
            // Skips the given number of matches before accepting one.
            int i2 = this.remaining;
            // Once remaining reaches zero every later match passes, so priority 1 drops only the
            // first match.
            if (i2 == 0) {
                return true;
            }
            this.remaining = i2 - 1;
            return false;
        }

        /**
         * The skip count comes from priority here, not from level as it does for fields.
         */
        public final void init(MethodRule rule) {
            this.rule = rule;
            this.remaining = rule.getPriority();
        }
    }

    private void collectMethods(Class c, MethodMatcher matcher, List<Method> selected) {
        List<Method> methods;
        ScriptObject rule = matcher.getRule();
        // Uses the declared methods only, unless the rule's flag asks for the walk limited by
        // getExtra().
        if (rule != null && rule.isFlag()) {
            methods = gatherMethods(c, rule.isFlag(), rule.getExtra());
        } else {
            methods = Arrays.asList(c.getDeclaredMethods());
        }
        for (Method method : methods) {
            if (matcher.matches(method)) {
                selected.add(method);
            }
        }
    }

    private void collectMethodsWith(Class c, MethodRule rule, List<Method> selected) {
        MethodMatcher mm = new MethodMatcher();
        mm.init(rule);
        collectMethods(c, mm, selected);
    }

    /**
     * Adds each class's declared and public methods, and getMethods also brings in inherited
     * public and interface methods. level bounds the superclasses added, and a negative level
     * walks to the root.
     */
    private static List<Method> gatherMethods(Class<?> clazz, boolean deep, int level) {
        Method[] result = new Method[0];
        if (clazz != null) {
            result = ReflectionUtils.concatMethods(clazz.getDeclaredMethods(), clazz.getMethods());
            if (!deep) {
                return Arrays.asList(result);
            }
            int levelCount = 0;
            Class<?> superclass = clazz.getSuperclass();
            while (superclass != null && levelCount != level) {
                result = ReflectionUtils.concatMethods(ReflectionUtils.concatMethods(result, superclass.getDeclaredMethods()), superclass.getMethods());
                superclass = superclass.getSuperclass();
                levelCount++;
            }
        }
        return Arrays.asList(result);
    }

    /**
     * Returns null when nothing passes, otherwise the first match in scan order.
     */
    public final Method findMethod(Class clazz, MethodRule rule) {
        List<Method> methods = new ArrayList<>();
        collectMethodsWith(clazz, rule, methods);
        if (methods.isEmpty()) {
            return null;
        }
        return methods.get(0);
    }

    /**
     * Returns a fresh list on each call, empty when nothing matches.
     */
    public final List<Method> findMethods(Class clazz, MethodRule rule) {
        List<Method> methods = new ArrayList<>();
        collectMethodsWith(clazz, rule, methods);
        return methods;
    }
}
