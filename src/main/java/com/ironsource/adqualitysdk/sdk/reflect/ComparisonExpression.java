package com.ironsource.adqualitysdk.sdk.reflect;

import java.math.BigDecimal;

/**
 * Template node for binary comparison operations.
 */
public abstract class ComparisonExpression extends BinaryNode {

    /**
     * Creates a comparison node.
     *
     * @param left left operand
     * @param right right operand
     * @param config configuration
     */
    public ComparisonExpression(ExprNode left, ExprNode right, Config config) {
        super(left, right, config);
    }

    /**
     * Evaluates comparison with numeric fallback behavior.
     *
     * @param scope data bindings
     * @param context context
     * @return comparison boolean result
     */
    @Override
    public final Result evaluate(Scope2 scope, Context2 context) {
        Object leftValue = getLeft().resolve(scope, context).getValue();
        Object rightValue = getRight().resolve(scope, context).getValue();
        try {
            return new Result(matchesCompareResult(new BigDecimal(leftValue.toString()).compareTo(new BigDecimal(rightValue.toString()))));
        } catch (Exception e) {
            return new Result(equalsFallback(leftValue, rightValue));
        }
    }

    /**
     * Maps numeric compare result to boolean operator semantics.
     *
     * @param compareResult compare result sign
     * @return comparison outcome
     */
    abstract boolean matchesCompareResult(int compareResult);

    /**
     * Fallback booleanization when numeric parsing fails.
     *
     * @param left first operand object
     * @param right second operand object
     * @return fallback comparison value
     */
    abstract boolean equalsFallback(Object left, Object right);

}
