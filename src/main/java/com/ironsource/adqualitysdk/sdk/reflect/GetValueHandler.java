/*
 * Message handler that ignores its arguments and context and returns its adapter's getValue
 * result.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

final class GetValueHandler implements AdAdapter.MessageHandler {
    private AdAdapter adapter;

    GetValueHandler(AdAdapter adAdapter) {
        this.adapter = adAdapter;
    }

    @Override
    public final Object handle(List<Object> list, BridgeContext bridgeContext) {
        return this.adapter.getValue();
    }
}
