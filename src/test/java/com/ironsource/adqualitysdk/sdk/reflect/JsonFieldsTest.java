/*
 * Converts a JSON object whose values are all strings through JsonUtils.toMap with a
 * MappedValueReader, and checks that each text is parsed into the JSON value it spells.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class JsonFieldsTest {

    @Test
    public void textFieldsAreReadAsTheJsonValuesTheyHold() throws Exception {
        Map<String, Object> fields = JsonUtils.toMap(
                new JSONObject("{\"list\": \"[1, 2]\", \"on\": \"true\", \"none\": \"\"}"), new MappedValueReader());
        // The text "[1, 2]" comes back as a JSONArray of length 2, not as a string.
        assertEquals(2, ((JSONArray) fields.get("list")).length());
        assertEquals(Boolean.TRUE, fields.get("on"));
        assertNull(fields.get("none"));
    }
}
