package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

public interface CommandHandler {
    Object invoke(String str, List<Object> list, BridgeContext bridgeContext, Scope2 scope2);
}
