/*
 * Tests MessageBoxHistoryMessageLogic.dealMessageReceiveData, which turns one history record into
 * a message bundle chosen by the record's "type" and, for chat, by the sender's role in its body.
 * It also tests the send checks in MessageBoxSystemMessageLogic. Setup installs a teacher with id
 * 3 named Lee and an empty signed-in user and restores the previous ones afterwards. Notices are
 * read through IMessageSystem.getMessage. A null result means the record yields no message.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.CardLikeListMessageBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.CardWinListMessageBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.ChatMessageBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.ExcitationMessageBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.SystemForClientMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessageSystem;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * How the message box reads the class's history: chat lines by sender role, mode changes as
 * notices, rank cards, excitation notices; what it can't show becomes an "unsupported" notice.
 * And the send rules of the live box: a fourth send within five seconds or a blank one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBoxHistoryMessageLogicTest {
    /**
     * The global teacher and user from before the test, put back in tearDown.
     */
    private TeacherInfo teacherBefore;
    private UserInfo userBefore;

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        teacherBefore = AppGlobal.getInstance().getmTeacherInfo();
        TeacherInfo teacher = new TeacherInfo();
        teacher.lecturerId = "3";
        // A lecture chat line is expected to carry this name as its sender.
        teacher.lecturerName = "Lee";
        AppGlobal.getInstance().setmTeacherInfo(teacher);
        userBefore = AppGlobal.getInstance().getUserInfo();
        AppGlobal.getInstance().setUserInfo(new UserInfo()); // a signed-in student
    }

    @After
    public void tearDown() {
        AppGlobal.getInstance().setmTeacherInfo(teacherBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        OnlineStart.restore();
    }

    /**
     * Casts to IMessageSystem, so it fails with a ClassCastException if the bundle is not a
     * notice.
     */
    private static String text(IMessage message) {
        return ((IMessageSystem) message).getMessage();
    }

    /**
     * A groupChatMessage record with sendTime 5 and relativeTime 12; its body is a JSON object of
     * message type "words" with the given role and the word "ok".
     */
    private static JSONObject chat(String role) throws Exception {
        return new JSONObject().put("type", "groupChatMessage").put("sendTime", 5).put("relativeTime", 12)
                .put("body", new JSONObject().put("messageType", "words").put("fromRole", role).put("word", "ok"));
    }

    @Test
    public void historyLinesByType() throws Exception {
        // Role "4" is read as a lecture line named after the teacher, keeping the record's
        // relativeTime of 12.
        ChatMessageBundle lecture = (ChatMessageBundle) MessageBoxHistoryMessageLogic.dealMessageReceiveData(chat("4"));
        assertEquals(MESSAGEFROMTYPE.LECTURE, lecture.getMessageFromType());
        assertEquals("Lee", lecture.getName());
        assertTrue(lecture.isLecture());
        assertEquals(12, lecture.getRelativeTime());

        // An unknown role ("9") and an unknown type ("vote") both become the unsupported notice.
        assertEquals("当前版本不支持查看此消息", text(MessageBoxHistoryMessageLogic.dealMessageReceiveData(chat("9"))));
        assertEquals("当前版本不支持查看此消息", text(MessageBoxHistoryMessageLogic.dealMessageReceiveData(
                new JSONObject().put("type", "vote"))));
        // Unlike the chat record, these bodies are JSON strings, which the logic parses for their
        // status.
        assertEquals("自由发言已关闭", text(MessageBoxHistoryMessageLogic.dealMessageReceiveData(
                new JSONObject().put("type", "inputmode").put("body", "{\"status\":\"close\"}"))));
        assertEquals("已被老师禁言", text(MessageBoxHistoryMessageLogic.dealMessageReceiveData(
                new JSONObject().put("type", "chat").put("body", "{\"status\":\"close\"}"))));
        // A "rest" record gives null.
        assertNull(MessageBoxHistoryMessageLogic.dealMessageReceiveData(new JSONObject().put("type", "rest")));

        // The trace id comes from the record's top level, while the excitation type and content
        // come from the body string.
        ExcitationMessageBundle excitation = (ExcitationMessageBundle) MessageBoxHistoryMessageLogic.dealMessageReceiveData(
                new JSONObject().put("type", "excitationSyncChatMessage").put("online_trace_id", "tr-1")
                        .put("body", "{\"excitationType\":\"point\",\"excitationContent\":\"+5\"}"));
        assertEquals("tr-1", excitation.getmOnlineTraceId());
        assertEquals("point", excitation.getmExcitationType());
        assertEquals("+5", excitation.getMessage());
    }

    @Test
    public void aSentLineWithALineBreakBeforeAYenSignReadsBackTheSame() throws Exception {
        JSONObject line = chat("4");
        // The word is encoded as a sent line would be; reading it back must give the same text,
        // the line break and yen sign included.
        line.getJSONObject("body").put("word", MessageBoxSendMessageLogic.stringToUnicode("价格\n¥5"));
        ChatMessageBundle read = (ChatMessageBundle) MessageBoxHistoryMessageLogic.dealMessageReceiveData(line);
        assertEquals("价格\n¥5", read.getContent());
    }

    @Test
    public void anExcitationOrPatFromHistoryKeepsItsSendTime() throws Exception {
        // The top-level sendTime, in seconds here, is kept on both the excitation and the pat
        // message.
        IMessage excitation = MessageBoxHistoryMessageLogic.dealMessageReceiveData(
                new JSONObject().put("type", "excitationSyncChatMessage").put("sendTime", 1_699_990_000L)
                        .put("body", "{\"excitationType\":\"point\",\"excitationContent\":\"+5\"}"));
        assertEquals(1_699_990_000L, excitation.getSendTime());
        IMessage pat = MessageBoxHistoryMessageLogic.dealMessageReceiveData(
                new JSONObject().put("type", "patSyncChatMessage").put("sendTime", 1_699_990_060L)
                        .put("body", "{\"content\":\"老师拍了拍你\"}"));
        assertEquals("老师拍了拍你", text(pat));
        assertEquals(1_699_990_060L, pat.getSendTime());
    }

    @Test
    public void theWinStreakCardKeepsTheThreeLongestStreakGroups() throws Exception {
        JSONArray students = new JSONArray();
        // Six students with streaks 9, 5, 5, 3, 2 and 1; the card keeps three groups, the two
        // fives in one group, and reports the first group's count as 7.
        int[] streaks = {9, 5, 5, 3, 2, 1};
        for (int i = 0; i < streaks.length; i++) {
            students.put(new JSONObject().put("puUid", i).put("userName", "s" + i).put("puPicUrl", "")
                    .put("serialWinCount", streaks[i]));
        }
        // A RANK TOP_LIST record whose body is a JSON string with the streak list.
        JSONObject rank = new JSONObject().put("type", "groupRank").put("module", "RANK").put("command", "TOP_LIST")
                .put("sendTime", 7).put("body", new JSONObject().put("topListId", "t1")
                        .put("serialWinStuList", students).toString());
        CardWinListMessageBundle card = (CardWinListMessageBundle) MessageBoxHistoryMessageLogic.dealMessageReceiveData(rank);
        assertEquals(3, card.serialWinBeanList.size());
        assertEquals(7, card.serialWinBeanList.get(0).winCount);
        assertEquals(5, card.serialWinBeanList.get(1).winCount);
        assertEquals(2, card.serialWinBeanList.get(1).subSeriesWinBundleList.size());
        assertEquals(3, card.serialWinBeanList.get(2).winCount);
    }

    @Test
    public void aWinStreakCardSentAtAMillisecondTimeIsKept() throws Exception {
        JSONArray students = new JSONArray().put(new JSONObject().put("puUid", 1).put("userName", "s1")
                .put("puPicUrl", "").put("serialWinCount", 3));
        // A sendTime in milliseconds, 1_700_000_000_000, still yields a win card with that time
        // unchanged.
        JSONObject rank = new JSONObject().put("type", "groupRank").put("module", "RANK").put("command", "TOP_LIST")
                .put("sendTime", 1_700_000_000_000L).put("body", new JSONObject().put("topListId", "t1")
                        .put("serialWinStuList", students).toString());
        IMessage card = MessageBoxHistoryMessageLogic.dealMessageReceiveData(rank);
        assertTrue(String.valueOf(card), card instanceof CardWinListMessageBundle);
        assertEquals(1_700_000_000_000L, card.getSendTime());
    }

    @Test
    public void theLikeCardKeepsEachEntrysStudent() throws Exception {
        // The count arrives as 3.0 and is read as 3; the numeric puUid 42 is read as the string
        // "42".
        JSONObject rank = new JSONObject().put("type", "groupRank").put("module", "RANK").put("command", "TOP_LIST")
                .put("sendTime", 7).put("body", "{\"topListId\":\"t1\",\"upVoteTopList\":[{\"count\":3.0,"
                        + "\"studentInfoDto\":{\"puUid\":42,\"userName\":\"Ann\",\"puPicUrl\":\"a.png\"}}]}");
        CardLikeListMessageBundle card = (CardLikeListMessageBundle) MessageBoxHistoryMessageLogic.dealMessageReceiveData(rank);
        assertEquals(3, card.likeList.get(0).count);
        assertEquals("42", card.likeList.get(0).studentInfoDto.puUid);
        assertEquals("Ann", card.likeList.get(0).studentInfoDto.userName);
        assertEquals("a.png", card.likeList.get(0).studentInfoDto.puPicUrl);
    }

    @Test
    public void aFourthSendWithinFiveSecondsOrABlankOneIsRefused() {
        // The four sends follow one another at once, well within five seconds: the first three
        // pass (null) and the fourth gets a forbidden notice.
        MessageBoxSystemMessageLogic rules = new MessageBoxSystemMessageLogic();
        ChatMessageBundle message = new ChatMessageBundle();
        message.setContent("hi");
        assertNull(rules.triggerSystemMessage(message));
        assertNull(rules.triggerSystemMessage(message));
        assertNull(rules.triggerSystemMessage(message));
        SystemForClientMessageBundle refused = rules.triggerSystemMessage(message);
        assertTrue(refused.isForbidden);
        assertEquals("发送太过频繁，请稍后再试", refused.getMessage());

        message.setContent("  ");
        // A fresh rules object, so only the whitespace-only content, not the earlier rate limit,
        // causes the refusal.
        assertEquals("不能发送空白消息", new MessageBoxSystemMessageLogic().triggerSystemMessage(message).getMessage());
    }
}
