/*
 * Runs a primary block and, if it throws, a fallback block. The caught Throwable is bound in the
 * fallback under the error variable's name. Each block is evaluated in a new Scope2 built from the
 * caller's scope.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.HashMap;
import java.util.Map;

public final class TryCatchStep extends Step {
    private BlockStep primary;
    private BlockStep fallback;
    private VariableExpression errorInfo;

    public TryCatchStep(BlockStep primary, BlockStep fallback, VariableExpression errorInfo) {
        this.primary = primary;
        this.fallback = fallback;
        this.errorInfo = errorInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        TryCatchStep that = (TryCatchStep) obj;

        if (primary != null ? !primary.equals(that.primary) : that.primary != null) return false;
        if (fallback != null ? !fallback.equals(that.fallback) : that.fallback != null) return false;
        return errorInfo != null ? errorInfo.equals(that.errorInfo) : that.errorInfo == null;
    }

    @Override
    public int hashCode() {
        int code = 0;

        int codePrimary = primary != null ? primary.hashCode() : 0;
        code = 31 * code + codePrimary;

        int codeFallback = fallback != null ? fallback.hashCode() : 0;
        code = 31 * code + codeFallback;

        int codeError = errorInfo != null ? errorInfo.hashCode() : 0;
        code = 31 * code + codeError;

        return code;
    }

    @Override
    public Result evaluate(Scope2 scope, Context2 context) {
        Result result;

        try {
            if (primary != null) {
                // A missing primary yields an empty Result without throwing, so the fallback does
                // not run.
                result = primary.evaluate(new Scope2(scope), context);
            } else {
                result = new Result(null);
            }
        } catch (Throwable t) {
            if (fallback != null) {
                Map<String, Object> exceptionContext = new HashMap<>();
                if (errorInfo != null) {
                    // The variable name goes through StringPool.intern before becoming the key.
                    // With no error variable the map stays empty.
                    exceptionContext.put(StringPool.intern(errorInfo.getText()), t);
                }
                // Anything the fallback itself throws is not caught here and propagates to the
                // caller.
                result = fallback.evaluate(new Scope2(exceptionContext, scope), context);
            } else {
                // Without a fallback the failure is swallowed and an empty Result is returned.
                result = new Result(null);
            }
        }

        return result;
    }
}
