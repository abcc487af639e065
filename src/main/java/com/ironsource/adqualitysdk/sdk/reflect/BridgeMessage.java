/*
 * Holds one response: its raw JSON text, a timestamp, and an Args pair of code and text. No
 * setters exist, so the values stay fixed after construction.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class BridgeMessage {
    private String json;
    private long timestamp;
    private Args args;

    /**
     * The code and text are wrapped in an Args object at once, and getArgs() returns that same
     * instance every time.
     */
    public BridgeMessage(final String json, final int code, final String text, final long timestamp) {
        this.json = json;
        this.timestamp = timestamp;
        this.args = new Args(code, text);
    }

    public final Args getArgs() {
        return this.args;
    }

    public final String getJson() {
        return this.json;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * A null or empty string gives an empty JSONObject. Text that is not valid JSON throws
     * JSONException.
     */
    public final JSONObject toJsonObject() throws JSONException {
        if (!TextUtils.isEmpty(this.json)) {
            return new JSONObject(this.json);
        }
        return new JSONObject();
    }

    public static final class Args {
        private int code;
        private String text;

        public Args(final int code, final String text) {
            this.code = code;
            this.text = text;
        }

        public final int getCode() {
            return this.code;
        }

        public final String getText() {
            return this.text;
        }
    }
}
