/*
 * Logs in through the SDK's AuthService and sends a custom P2P message carrying a
 * CourseCardAttachment of type 40 with a class name set. The main looper is idled so the send
 * completes. The test then queries the stored copy by uuid and passes its attachment string to
 * NimCustomAttachParser. The parser must rebuild a CourseCardAttachment with the same class name,
 * whose getContent wraps that name in corner brackets.
 */
package com.garrora.xes.app.message.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrora.xes.app.message.session.model.CourseCard;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** A course card sent in a session is read back by the session's parser as the same card. */
@RunWith(RobolectricTestRunner.class)
public class NimCustomAttachParserTest {

    @Test
    public void sentCourseCardParsesBack() {
        NIMClient.getService(AuthService.class).login(new LoginInfo("parent1", "token"));
        CourseCard card = new CourseCard();
        card.className = "Math";
        CourseCardAttachment attachment = new CourseCardAttachment(40);
        attachment.setCourseCard(card);
        IMMessage sent = MessageBuilder.createCustomMessage("adviser1", SessionTypeEnum.P2P, attachment);
        NIMClient.getService(MsgService.class).sendMessage(sent, false);
        shadowOf(Looper.getMainLooper()).idle();

        IMMessage stored = NIMClient.getService(MsgService.class)
                .queryMessageListByUuidBlock(Collections.singletonList(sent.getUuid())).get(0);
        MsgAttachment parsed = new NimCustomAttachParser().parse(stored.getAttachStr());

        assertTrue(parsed instanceof CourseCardAttachment);
        assertEquals("Math", ((CourseCardAttachment) parsed).getCourseCard().className);
        // For class name Math, the content is 「Math」.
        assertEquals("「Math」", ((CourseCardAttachment) parsed).getContent());
    }
}
