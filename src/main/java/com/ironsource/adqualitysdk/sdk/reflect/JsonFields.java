package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * Field readers for JSON configs; {@link MappedValueReader} reads a field's text through
 * {@link JsonValueMapper}.
 */
final class JsonFields {

    static final class JsonValueMapper {

        // The value the text holds as JSON (object, array, number, boolean or string); null when
        // the text holds none.
        static Object map(String text) {
            try {
                // Only the first value is read, and any text after it is ignored.
                return new JSONTokener(text).nextValue();
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
