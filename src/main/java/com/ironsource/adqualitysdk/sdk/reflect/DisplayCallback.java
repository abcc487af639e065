/*
 * Defines a callback with one method for hiding and one for showing.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public interface DisplayCallback {
    void hide();

    void show();
}
