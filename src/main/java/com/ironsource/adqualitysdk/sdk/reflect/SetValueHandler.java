/*
 * Script message that passes its first String argument to the adapter's setValue, and answers with
 * what AdAdapter.classNameOf gives for the adapter.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

final class SetValueHandler implements AdAdapter.MessageHandler {
    private AdAdapter adapter;

    SetValueHandler(AdAdapter adAdapter) {
        this.adapter = adAdapter;
    }

    @Override
    public final Object handle(List<Object> list, BridgeContext bridgeContext) {
        this.adapter.setValue((String) AdAdapter.firstArg(list, String.class));
        return AdAdapter.classNameOf(this.adapter);
    }
}
