package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Where a script node was declared: the source name and the line in it (-1 if unknown).
 */
public final class Config {

    private final String source;
    private final int depth;

    private Config(String source, int depth) {
        this.source = source;
        this.depth = depth;
    }

    public static Config of(String source, int depth) {
        return new Config(source, depth);
    }

    public int getDepth() {
        return depth;
    }

    @Override
    public String toString() {
        // For example, source main and depth 7 give main:7. A null source prints as null.
        return source + ':' + depth;
    }
}
