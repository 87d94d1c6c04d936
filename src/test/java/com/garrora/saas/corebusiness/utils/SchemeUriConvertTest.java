/*
 * Checks SchemeUriConvert's parameter parsing on a bare query, a scheme link and a web-page query,
 * and its conversion of a link into an ARouter path.
 */
package com.garrora.saas.corebusiness.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** Scheme links: their parameters (a web page's address keeps its own query) and the local route they name. */
@RunWith(RobolectricTestRunner.class)
public class SchemeUriConvertTest {

    @Test
    public void parametersOfAQueryALinkAndAWebPage() {
        // The percent-encoded value comes back decoded.
        assertEquals("书", SchemeUriConvert.getParam("a=1&title=%E4%B9%A6").get("title"));
        assertEquals("1", SchemeUriConvert.getParam("scheme://course/List?a=1").get("a"));
        // The url parameter keeps its own query, including the second &, instead of being split
        // into x and y.
        HashMap<String, String> web = SchemeUriConvert.getWebParam("title=Help&url=https://h.test/p?x=1&y=2");
        assertEquals("https://h.test/p?x=1&y=2", web.get("url"));
        assertEquals("Help", web.get("title"));
        // A link with no query yields null.
        assertNull(SchemeUriConvert.urlSplit("scheme://course/List"));
    }

    @Test
    public void theRouteIsTheLinksHostAndPath() {
        assertEquals("/course/SubjectsActivity", SchemeUriConvert.getARouterFromUrl("scheme://course/SubjectsActivity?x=1"));
        // A link with a host but no path yields an empty route, not null.
        assertEquals("", SchemeUriConvert.getARouterFromUrl("scheme://course"));
    }
}
