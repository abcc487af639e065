package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Outcome of evaluating a script node or step: its value and the control-flow flags that
 * blocks and loops act on (break, continue, return).
 */
public final class Result {

    private final Object value;
    private boolean breakFlag;
    private boolean continueFlag;
    private boolean returnFlag;

    public Result(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Throws ClassCastException for a non-number value; null is returned as null.
     */
    public Number asNumber() {
        return (Number) value;
    }

    public boolean asBoolean() {
        // Null counts as false; a non-Boolean value throws ClassCastException.
        return value != null && (Boolean) value;
    }

    public boolean isBreak() {
        return breakFlag;
    }

    public boolean isContinue() {
        return continueFlag;
    }

    public boolean isReturn() {
        return returnFlag;
    }

    public void markBreak() {
        breakFlag = true;
    }

    public void markContinue() {
        continueFlag = true;
    }

    /**
     * Sets or clears the return flag and returns this same object, so the call can be chained.
     */
    public Result withReturn(boolean returned) {
        returnFlag = returned;
        return this;
    }
}
