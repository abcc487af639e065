/*
 * Base class for constant expressions. It keeps one value, returns it in a new Result on every
 * evaluate, and compares, hashes and prints by that value alone.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public class ValueExpression<T> extends ExprNode {
    private T value;

    public ValueExpression(T t, Config config) {
        super(config);
        this.value = t;
    }

    @Override
    public final Result evaluate(Scope2 scope2, Context2 context2) {
        return new Result(this.value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an IntegerValue and a LongValue never match even when
        // their numbers agree. Config takes no part in the comparison.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ValueExpression valueExpression = (ValueExpression) obj;
        T t = this.value;
        Object otherValue = valueExpression.value;
        if (t != null) {
            return t.equals(otherValue);
        }
        return otherValue == null;
    }

    @Override
    public int hashCode() {
        T t = this.value;
        // A null value hashes to 0 and equals only another null of the same class, which keeps
        // hashCode consistent with equals.
        if (t != null) {
            return t.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
