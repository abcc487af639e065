/*
 * Holds a Filter, an optional FieldProvider and a Settings block of limits that callers test
 * values against. A policy is made only through Builder: the optional setters change settings
 * first, and then build stores the handler, config, names and level and records the classes of
 * handler and config. Every check reduces to value >= stored limit. A limit of -1 passes any value
 * from -1 up, and Integer.MAX_VALUE passes nothing below that maximum, so each *Enabled setter
 * switches its check between passing and effectively off. Settings defines equals and hashCode
 * over the limits and classes, but not over the handler or config instances.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

public final class RequestPolicy {

    private Settings settings;
    private Filter handler;
    private FieldProvider config;

    private RequestPolicy() {
        settings = new Settings();
    }

    static final class Settings {

        /**
         * Only the classes of handler and config are stored here, so settings built from different
         * instances of the same classes compare equal.
         */
        private Class handlerClass;
        private Class configClass;

        private List<String> names;
        private int level;
        private int minCount;
        private int groupSelector;
        private int maxAge;
        private int batchSize;
        private int countThreshold;
        private int slotCap;
        private boolean autoEnabled;
        private Object context;
        private Class targetClass;

        // default values
        private Settings() {
            // minCount, countThreshold, groupSelector and maxAge start at -1, so their checks pass
            // for any value of -1 or more. batchSize and slotCap start at MAX_VALUE, so their
            // checks fail for every smaller value. level stays 0, and names, context and
            // targetClass stay null.
            this.minCount = -1;
            this.countThreshold = -1;
            this.groupSelector = -1;
            this.maxAge = -1;
            this.batchSize = Integer.MAX_VALUE;
            this.slotCap = Integer.MAX_VALUE;
            this.autoEnabled = false;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Settings settings = (Settings) o;

            if (level != settings.level) return false;
            if (minCount != settings.minCount) return false;
            if (countThreshold != settings.countThreshold) return false;
            if (groupSelector != settings.groupSelector) return false;
            if (maxAge != settings.maxAge) return false;
            if (batchSize != settings.batchSize) return false;
            if (slotCap != settings.slotCap) return false;
            if (autoEnabled != settings.autoEnabled) return false;
            // Reference fields are compared null-safely: two nulls count as equal, and one null
            // against a non-null counts as unequal.
            if (targetClass != null ? !targetClass.equals(settings.targetClass) : settings.targetClass != null)
                return false;
            if (handlerClass != null ? !handlerClass.equals(settings.handlerClass) : settings.handlerClass != null)
                return false;
            if (configClass != null ? !configClass.equals(settings.configClass) : settings.configClass != null)
                return false;
            if (names != null ? !names.equals(settings.names) : settings.names != null)
                return false;
            return context != null ? context.equals(settings.context) : settings.context == null;

        }

        @Override
        public int hashCode() {
            // Combines the same fields as equals, using the usual multiply-by-31 scheme, so equal
            // settings always give equal hashes.
            int result = targetClass != null ? targetClass.hashCode() : 0;
            result = 31 * result + (handlerClass != null ? handlerClass.hashCode() : 0);
            result = 31 * result + (configClass != null ? configClass.hashCode() : 0);
            result = 31 * result + (names != null ? names.hashCode() : 0);
            result = 31 * result + level;
            result = 31 * result + minCount;
            result = 31 * result + countThreshold;
            result = 31 * result + groupSelector;
            result = 31 * result + maxAge;
            result = 31 * result + batchSize;
            result = 31 * result + slotCap;
            result = 31 * result + (autoEnabled ? 1 : 0);
            result = 31 * result + (context != null ? context.hashCode() : 0);
            return result;
        }
    }

    public static final class Builder {

        /**
         * One RequestPolicy is created per Builder, and every setter and build act on it, so
         * calling build again overwrites and returns that same instance.
         */
        private RequestPolicy rule;

        public Builder() {
            rule = new RequestPolicy();
        }

        /**
         * Configures custom handler and optional config instance
         * @param handler an instance of Filter
         * @param config an optional instance of FieldProvider
         * @param names a list of names
         * @param level a level value
         * @return policy instance
         */
        public RequestPolicy build(Filter handler, FieldProvider config, List<String> names, int level) {
            // handler must be non-null because its class is read below. config may be null, which
            // leaves configClass null.
            rule.handler = handler;
            rule.config = config;
            rule.settings.names = names;
            rule.settings.level = level;
            rule.settings.handlerClass = handler.getClass();
            rule.settings.configClass = config != null ? config.getClass() : null;
            return rule;
        }

        public RequestPolicy buildWithoutConfig(Filter handler, List<String> names, int level) {
            return build(handler, null, names, level);
        }

        public Builder setMinCount(int min) {
            rule.settings.minCount = min;
            return this;
        }

        public Builder setThreshold(int threshold) {
            rule.settings.countThreshold = threshold;
            return this;
        }

        public Builder setThresholdEnabled(boolean enabled) {
            // Enabled stores -1, so getCountAt returns groupSelector for any selector of -1 or
            // more. Disabled stores MAX_VALUE, so getCountAt returns 0 unless the selector is
            // MAX_VALUE.
            rule.settings.countThreshold = enabled ? -1 : Integer.MAX_VALUE;
            return this;
        }

        /**
         * Stores the value that getCountAt returns once its selector reaches countThreshold.
         */
        public Builder setResult(int selector) {
            rule.settings.groupSelector = selector;
            return this;
        }

        public Builder setMaxAge(int max) {
            rule.settings.maxAge = max;
            return this;
        }

        public Builder setMaxAgeEnabled(boolean enabled) {
            rule.settings.maxAge = enabled ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public Builder setBatchSize(int maxBuckets) {
            rule.settings.batchSize = maxBuckets;
            return this;
        }

        public Builder setBatchSizeEnabled(boolean enabled) {
            rule.settings.batchSize = enabled ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public Builder setCap(int cap) {
            rule.settings.slotCap = cap;
            return this;
        }

        public Builder setCapEnabled(boolean enabled) {
            rule.settings.slotCap = enabled ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            rule.settings.autoEnabled = enabled;
            return this;
        }

        public Builder setExtra(Object context) {
            rule.settings.context = context;
            return this;
        }
    }

    public Filter getHandler() {
        return handler;
    }

    public FieldProvider getConfig() {
        return config;
    }


    public List<String> getNames() {
        return settings.names;
    }

    public int getLevel() {
        return settings.level;
    }

    /**
     * Sets targetClass on the shared settings and returns that Settings object itself, so later
     * changes through the policy appear in it and in its equals and hashCode.
     */
    public Settings withTargetClass(Class clazz) {
        settings.targetClass = clazz;
        return settings;
    }

    /**
     * Example: with countThreshold 5 and groupSelector 3, getCountAt(7) returns 3 and
     * getCountAt(4) returns 0.
     */
    public int getCountAt(int selector) {
        if (isAtLeast(selector, settings.countThreshold)) {
            return settings.groupSelector;
        }
        return 0;
    }

    public boolean isMaxAgeReached(int value) {
        return isAtLeast(value, settings.maxAge);
    }

    /**
     * True when value is at least slotCap. With the default MAX_VALUE cap, it is false for every
     * smaller value.
     */
    public boolean isBelowCap(int value) {
        return isAtLeast(value, settings.slotCap);
    }

    /**
     * With the default minCount of -1, any count of 0 or more passes.
     */
    public boolean isMinCountMet(int count) {
        return isAtLeast(count, settings.minCount);
    }

    public boolean isBatchSizeReached(int value) {
        return isAtLeast(value, settings.batchSize);
    }

    public boolean isEnabled() {
        return settings.autoEnabled;
    }

    /**
     * Inclusive comparison shared by every limit check, so a value equal to the limit counts as
     * reaching it.
     */
    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }
}
