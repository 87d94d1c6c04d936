package com.tormetra.lele.lele_sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A class route's path is cut at its query; the query's values are URL-decoded, a name without "=" has no value. */
@RunWith(RobolectricTestRunner.class)
public class RouterParserTest {

    @Test
    public void theQueryIsCutOffThePathAndItsValuesDecoded() {
        String router = "/lele/classroom/rehearsalRouterUrl?userName=Li%20Lei&token=a%2Bb&flag&=x";

        assertEquals("/lele/classroom/rehearsalRouterUrl", RouterParser.parseRealRoute(router));
        Map<String, String> params = RouterParser.parseParams(router);
        assertEquals(3, params.size()); // a pair without a name is dropped
        assertEquals("Li Lei", params.get("userName"));
        assertEquals("a+b", params.get("token"));
        assertTrue(params.containsKey("flag"));
        assertNull(params.get("flag"));
    }

    @Test
    public void aValueWithAPlainPercentSignIsKeptAsWritten() {
        Map<String, String> params = RouterParser.parseParams("/lele/classroom/rehearsalRouterUrl?title=100%&liveId=7");

        assertEquals("100%", params.get("title"));
        assertEquals("7", params.get("liveId"));
    }
}
