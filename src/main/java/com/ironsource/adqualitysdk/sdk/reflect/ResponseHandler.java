package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Receives a request's outcome: SuccessTask calls onSuccess, and ErrorTask calls onFailure.
 */
public interface ResponseHandler
{
    void onSuccess(BridgeMessage message);

    void onFailure(BridgeMessage message, String s);
}
