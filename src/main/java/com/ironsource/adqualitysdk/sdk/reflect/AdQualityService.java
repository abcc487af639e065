package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Marker interface: a ServiceContract with no members of its own.
 */
public interface AdQualityService extends ServiceContract {}
