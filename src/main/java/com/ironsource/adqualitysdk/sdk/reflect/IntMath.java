/*
 * Static 32-bit integer helpers. Overflow wraps silently, and divide or modulo by zero throws
 * ArithmeticException.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * 32 bit integer math functions
 */
public final class IntMath {

    public static int modulo (int a, int b) {
    	return a % b;
    }

    /**
     * Argument order matters: the result is a times c plus b, not a times b plus c.
     */
    public static int multiplyAdd (int a, int b, int c) {
    	return a * c + b;
    }

    /**
     * Steps back one slot in a ring of size b, so a=0, b=5 gives (0-1+5)%5 = 4.
     */
    public static int previousIndex (int a, int b) {
    	return (a - 1 + b) % b;
    }

    public static int divide (int a, int b) {
    	return a / b;
    }
   
}
