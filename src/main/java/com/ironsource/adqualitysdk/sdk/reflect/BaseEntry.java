/*
 * Declares an empty abstract base type with no members, for other classes to extend.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public abstract class BaseEntry {
}
