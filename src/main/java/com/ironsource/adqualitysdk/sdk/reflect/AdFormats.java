package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Keys under which values are asked of the data source: a name pair from a probe
 * ({@link RequestKey}) or a pair of url parts ({@link RequestPair}).
 */
public final class AdFormats {

    /**
     * equals is Object's, so two keys with the same names are not equal.
     */
    public static final class RequestKey {

        private final String first;

        private final String second;

        public RequestKey(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }

    public static final class RequestPair {

        private final String first;

        private final String second;

        public RequestPair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
