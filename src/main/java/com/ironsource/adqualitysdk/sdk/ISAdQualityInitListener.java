package com.ironsource.adqualitysdk.sdk;

/**
 * Told by the library once its start has ended: with success, or with the error that stopped it.
 */
public interface ISAdQualityInitListener {

    void adQualitySdkInitSuccess();

    /**
     * Called in place of adQualitySdkInitSuccess when the start fails.
     */
    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
