/*
 * Checks how WXWBAction.Factory turns a UTF-8 JSON message body into an action. Fields are read
 * from the JSON, the page key comes from the caller and not the content, and the original bytes
 * are kept. A body with no msgId fails with JSONException, and no action is returned.
 */
package com.evrirex.lib.graffiti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WXWBActionTest {

    @Test
    public void actionIsReadFromMessageContentForThePageOfItsKey() throws Exception {
        // Each point is an array [x, y, action]; the second has x 3.5 and action 2. No cursor
        // field is given, so the cursor position stays null.
        byte[] data = ("{\"msgId\":5,\"uid\":\"t-1\",\"messageType\":10,\"pointType\":3,\"strokeColor\":-65536,"
                + "\"timestamp\":1700,\"points\":[[1,2,0],[3.5,4,2]],\"selectArea\":{\"lineIndexs\":[4,7]},"
                + "\"user\":{\"uname\":\"Teacher\"}}").getBytes(StandardCharsets.UTF_8);
        WXWBAction action = WXWBAction.Factory.actionForData(data, "page-2");

        assertEquals(5, action.getMsgId());
        assertEquals("t-1", action.getUid());
        assertEquals("page-2", action.getPageKey());
        assertEquals(10, action.getMessageType());
        assertEquals(-65536, action.getStrokeColor());
        assertEquals(2, action.getPointList().size());
        WXWBAction.PointData last = action.getPointList().get(1);
        assertEquals(3.5f, last.getX(), 0f);
        assertEquals(2, last.getPointAction());
        assertNull(action.getCursorPosition());
        assertEquals(Arrays.asList(4, 7), action.getSelectAreaConfig().getLineIndexs());
        assertEquals("Teacher", action.getUserInfo().getUname());
        // assertSame proves the action holds the caller's array itself, not a copy.
        assertSame(data, action.getOriginData());
    }

    @Test(expected = JSONException.class)
    public void contentWithoutMessageIdIsNoAction() throws Exception {
        // msgId is required: without it the factory throws.
        WXWBAction.Factory.actionForData("{\"uid\":\"t-1\"}".getBytes(StandardCharsets.UTF_8), "page-2");
    }
}
