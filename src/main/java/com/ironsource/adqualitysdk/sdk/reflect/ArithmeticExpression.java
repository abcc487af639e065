package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Template node for binary arithmetic operations.
 */
public abstract class ArithmeticExpression extends BinaryNode {

    /**
     * Creates an arithmetic node.
     *
     * @param left left operand
     * @param right right operand
     * @param config reflection configuration
     */
    public ArithmeticExpression(ExprNode left, ExprNode right, Config config) {
        super(left, right, config);
    }

    /**
     * Applies an operator to numeric operands.
     *
     * @param left left numeric operand
     * @param right right numeric operand
     * @return computed numeric result
     */
    public abstract Number applyOperator(Number left, Number right);

    /**
     * Evaluates numeric arithmetic over operand results.
     *
     * @param scope data bindings
     * @param context context
     * @return numeric result wrapper
     */
    @Override
    public final Result evaluate(Scope2 scope, Context2 context) {
        return new Result(applyOperator(getLeft().resolve(scope, context).asNumber(), getRight().resolve(scope, context).asNumber()));
    }
}
