/*
 * Decides whether a rule applies to a FieldAccessor by checking an optional type matcher, then
 * optionally asking a handler found by name in a Context2. Rules are built with Builder, whose
 * matcher setters replace one another, so only the last matcher set is kept.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * A class that holds a handler name, and a matcher class for type.
 * The matcher class determines if a given {@link FieldAccessor} should use this handler.
 */
public final class HandlerRule {
    private TypeMatcher matcher;
    private String handlerName;

    /**
     * Returns false only on a type mismatch or when the handler answers false; with no matcher, no
     * name, or a name the context cannot resolve, the field is accepted.
     */
    public final boolean dispatch(final FieldAccessor field, Scope2 valueStack, final Context2 context, final List<Object> args) {
        if (matcher != null) {
            // type mismatch
            if (!matcher.matches(field)) {
                return false;
            }
        }

        if (handlerName != null) {
            ActionHandler actionHandler = context.lookupFunction(handlerName);
            if (actionHandler != null) {
                // Copies args so that inserting the field does not change the caller's list; for
                // args [a, b] the handler gets [field, a, b].
                List<Object> params = new ArrayList<>(args);
                params.add(0, field);
                return actionHandler.invoke(valueStack, context, params).asBoolean();
            }
        }

        return true;
    }

    static final class InstanceMatcher extends TypeMatcher {
        InstanceMatcher(Class type) {
            super(type);
        }

        @Override
        final boolean matches(FieldAccessor field) {
            // Tests the runtime value, so a null value never matches.
            return getType().isInstance(field.getValue());
        }
    }

    static final class ExactTypeMatcher extends TypeMatcher {
        ExactTypeMatcher(Class type) {
            super(type);
        }

        @Override
        public final boolean matches(FieldAccessor field) {
            // Compares only the declared field type; a field declared as Integer does not match
            // Number.
            return getType().equals(field.getField().getType());
        }
    }

    static final class AssignableMatcher extends TypeMatcher {
        AssignableMatcher(Class type) {
            super(type);
        }

        @Override
        public final boolean matches(FieldAccessor field) {
            // Accepts the given class or any subtype, so Number matches a field declared as
            // Integer.
            return getType().isAssignableFrom(field.getField().getType());
        }
    }

    abstract static class TypeMatcher {
        private Class type;

        TypeMatcher(Class type) {
            this.type = type;
        }

        final Class getType() {
            return this.type;
        }

        abstract boolean matches(FieldAccessor field);
    }

    public static final class Builder {
        private HandlerRule rule;

        public Builder() {
            this.rule = new HandlerRule();
        }

        /**
         * Returns the same instance each time, so setter calls after build still change the
         * returned rule.
         */
        public final HandlerRule build() {
            return this.rule;
        }

        public final Builder instanceOf(Class subtypeClazz) {
            this.rule.matcher = new InstanceMatcher(subtypeClazz);
            return this;
        }

        public final Builder exactType(Class clazz) {
            this.rule.matcher = new ExactTypeMatcher(clazz);
            return this;
        }

        public final Builder assignableTo(Class clazz) {
            this.rule.matcher = new AssignableMatcher(clazz);
            return this;
        }

        public final Builder withName(String handlerName) {
            this.rule.handlerName = handlerName;
            return this;
        }
    }
}
