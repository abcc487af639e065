/*
 * Maps a two-host JSON array through HostListReader and checks that the hosts keep their order and
 * come back as pooled strings.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.json.JSONArray;
import org.junit.Test;

public class HostListReaderTest {

    @Test
    public void hostListIsReadAsPooledStrings() throws Exception {
        List<String> hosts = JsonUtils.mapArray(new JSONArray("[\"a.example\", \"b.example\"]"), new HostListReader());
        assertEquals(List.of("a.example", "b.example"), hosts);
        // A new String with equal text interns to the very instance the reader returned, so
        // assertSame passes only if the reader interned it.
        assertSame(StringPool.intern(new String("a.example")), hosts.get(0));
    }
}
