package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Shared key names: the extra that carries an event's JSON in a local broadcast
 * ({@link EventBroadcaster}) and the key marking removable entries ({@link JsonUtils}). Their
 * values are hidden and not in this checkout, so the fields stay unassigned.
 */
final class SdkConstants {

    /**
     * Not final and never assigned here, so reads before assignment get null.
     */
    static String extraKey;

    static String REMOVABLE_KEY;
}
