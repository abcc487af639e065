package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Consent states a script sets on a {@link JsonReportBuilder} by number (its calls 14 and 15).
 * The states, their names and their numbers are not in this checkout, so none is listed here:
 * {@link #fromValue(int)} knows no number and gives null, as it does for any unknown one.
 */
enum ConsentStatus {
    ;

    /**
     * The number scripts pass. fromValue matches on it, so if two constants shared a number, the
     * first declared one would win.
     */
    private final int value;

    ConsentStatus(int value) {
        this.value = value;
    }

    int getValue() {
        return value;
    }

    static ConsentStatus fromValue(int value) {
        for (ConsentStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return null;
    }
}
