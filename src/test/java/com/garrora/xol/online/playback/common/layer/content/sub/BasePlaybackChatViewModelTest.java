package com.garrora.xol.online.playback.common.layer.content.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessageChat;
import com.garrora.xol.newclass.online.utility.PlaybackChatMessagesUtil;
import com.synenix.channel.base.business.pomelo.PomeloTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The playback chat view model replays the class's chat history by play time: what was said up to
 * the position, only the new lines as play goes on, the whole list again after a seek back; with
 * free chat it shows no student lines of the history. Its input mode says why chat is closed.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePlaybackChatViewModelTest {
    private final PlaybackChatTestEnv env = new PlaybackChatTestEnv();
    private BasePlaybackChatViewModel vm;

    @Before
    public void setUp() throws Exception {
        env.setUp(PlaybackChatTestEnv.tutorLine("hello", 10),
                PlaybackChatTestEnv.studentLine("8", "Bob", "hi", 20),
                PlaybackChatTestEnv.tutorLine("bye", 50));
        vm = new BasePlaybackChatViewModel(RuntimeEnvironment.getApplication()) {
        };
        PomeloTestServer.await(() -> PlaybackChatMessagesUtil.allMessages != null);
    }

    @After
    public void tearDown() throws Exception {
        vm.setChatStatus(true);
        vm.onRelease();
        env.tearDown();
    }

    private static List<String> words(List<IMessage> messages) {
        List<String> out = new ArrayList<>();
        for (IMessage m : messages) {
            out.add(((IMessageChat) m).getContent());
        }
        return out;
    }

    @Test
    public void chatIsReplayedByPlayTime() {
        vm.setChatMessages(30);
        assertEquals(List.of("hello", "hi"), words(vm.historyMessageEvent.getValue()));

        vm.setChatMessages(60);
        assertEquals(List.of("bye"), words(vm.addNewMessagesEvent.getValue()));

        // A seek back shows the list as it was at that time.
        vm.setChatMessages(15);
        assertEquals(List.of("hello"), words(vm.historyMessageEvent.getValue()));
    }

    @Test
    public void withFreeChatTheHistoryShowsNoStudentLines() {
        vm.setChatMessages(60);
        vm.setChatStatus(false);
        vm.controlSetChatMessages();
        assertEquals(List.of("hello", "bye"), words(vm.historyMessageEvent.getValue()));
    }

    @Test
    public void theInputModeSaysWhyChatIsClosed() {
        BasePlaybackChatViewModel.InputModeController mode = vm.mInputModeController;
        assertTrue(mode.setForbidOpen(true));
        assertFalse(vm.getChatEnabled());
        assertEquals("你已被老师禁言", mode.getHint());
        assertEquals("已被老师禁言", mode.getMessage()[0].getMessage());

        // Discussion closed by the teacher comes before being muted.
        assertTrue(mode.setFreedomOpen(false));
        assertEquals("老师未开启讨论", mode.getHint());

        assertTrue(mode.setFreedomOpen(true));
        assertEquals(2, mode.getMessage().length);
        assertTrue(mode.setForbidOpen(false));
        vm.setAnswerMode(true);
        assertFalse(vm.chatDisableEvent.getValue().canChat);
        assertEquals("互动中无法发言", vm.chatDisableEvent.getValue().hintMsg);
        vm.setAnswerMode(false);
        assertTrue(vm.getChatEnabled());
        assertEquals("说点什么吧~", mode.getHint());
        assertFalse(mode.setAnswerMode(false));
    }
}
