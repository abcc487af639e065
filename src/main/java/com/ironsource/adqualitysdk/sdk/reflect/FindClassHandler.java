/*
 * Message handler that reads the first argument as a class name and returns what
 * AdAdapter.findClassOf gives for its adapter. An empty list or a non-string first argument
 * throws.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

final class FindClassHandler implements AdAdapter.MessageHandler {
    private AdAdapter adapter;

    FindClassHandler(AdAdapter adAdapter) {
        this.adapter = adAdapter;
    }

    @Override
    public final Object handle(List<Object> list, BridgeContext bridgeContext) {
        return AdAdapter.findClassOf(this.adapter, (String) list.get(0));
    }
}
