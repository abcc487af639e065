package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Tells whether this build renames its classes: then a type is looked for by its class literal,
 * since its written name no longer finds it.
 */
final class Prode {

    /**
     * This is false only while the class still carries its literal name.
     */
    static boolean isEnabled() {
        return !Prode.class.getSimpleName().equals("Prode");
    }
}
