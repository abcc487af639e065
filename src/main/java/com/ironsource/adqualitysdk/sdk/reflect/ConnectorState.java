/*
 * Holds a connector's name, call parameters and load status, which starts at LOADING; the
 * connector counts as busy only while it stays there.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * The registry's record of one connector: busy from the moment it is added until it has started
 * or failed.
 */
public final class ConnectorState {

    public enum ConnectorStatus {
        LOADING,
        LOADED,
        FAILED
    }

    public enum ConnectorEvent {
        STARTED
    }

    private final String name;

    private CallParams params;

    private ConnectorStatus status = ConnectorStatus.LOADING;

    ConnectorState(String name) {
        this.name = name;
    }

    final String getName() {
        return name;
    }

    final boolean isBusy() {
        return status == ConnectorStatus.LOADING;
    }

    final void setParams(CallParams params) {
        this.params = params;
    }

    final void setStatus(ConnectorStatus status) {
        this.status = status;
    }

    final void handleEvent(ConnectorEvent event) {
        // STARTED only promotes LOADING, so a FAILED connector stays failed, while setStatus
        // overwrites any status.
        if (event == ConnectorEvent.STARTED && status == ConnectorStatus.LOADING) {
            status = ConnectorStatus.LOADED;
        }
    }
}
