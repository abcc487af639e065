package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

final class AdAdapter$4 implements AdAdapter.MessageHandler {
    private AdAdapter adapter;

    AdAdapter$4(AdAdapter adAdapter) {
        this.adapter = adAdapter;
    }

    @Override
    public final Object handle(List<Object> list, BridgeContext bridgeContext) {
        return this.adapter.getValue();
    }
}
