package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Expression node that reads an element of a container: the container expression and the key
 * (or index) expression.
 */
public abstract class LookupExpression extends ExprNode {
    private ExprNode left;
    private ExprNode key;

    /**
     * Neither part is checked or replaced here; the getters return exactly what was passed in.
     */
    public LookupExpression(ExprNode left, ExprNode key, Config config) {
        super(config);
        this.left = left;
        this.key = key;
    }

    public final ExprNode getLeft() {
        return left;
    }

    public final ExprNode getKey() {
        return key;
    }
}
