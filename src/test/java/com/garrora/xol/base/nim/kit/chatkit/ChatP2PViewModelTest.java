/*
 * Exercises the peer-to-peer chat view model and the chat audio control, with the IM SDK logged in
 * as student1 in setUp. The text test listens on the LiveDataBus key nim_data_update, sends a
 * message and expects the last update to be that message with success status. It then fetches the
 * history and expects that message alone. The voice test starts a clip twice and expects the
 * second call to stop playback and report one end. tearDown destroys the LiveDataBus and calls
 * OnlineStart.restore().
 */
package com.garrora.xol.base.nim.kit.chatkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.nim.kit.chatkit.model.IMMessageInfo;
import com.garrora.xol.base.nim.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.garrora.xol.base.nim.kit.chatkit.ui.view.message.audio.ChatMessageAudioControl;
import com.garrora.xes.plugin.classgroup.imbuild.im.audio.BaseAudioControl;
import com.garrora.xes.plugin.classgroup.imbuild.im.audio.Playable;
import com.garrora.xol.base.nim.kit.corekit.im.provider.FetchCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The class chat with the teacher: what the student sends shows as sent, stays in the history, voice plays. */
@RunWith(RobolectricTestRunner.class)
public class ChatP2PViewModelTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // The idle right after drains any main-looper work the login queued, so each test begins
        // after it.
        NIMClient.getService(AuthService.class).login(new LoginInfo("student1", "token"));
        idle();
    }

    @After
    public void tearDown() {
        LiveDataBus.get().destroy();
        OnlineStart.restore();
    }

    /**
     * Runs every task due now on the Robolectric main looper. Tasks delayed past the current
     * looper time stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSentTextShowsAsSentAndIsInTheHistory() throws Exception {
        ChatP2PViewModel chat = new ChatP2PViewModel();
        // registerObservers(true) is paired with registerObservers(false) at the end of the test.
        chat.init("teacher_history"); // a session of its own: the IM store is one for the run
        chat.registerObservers(true);
        List<IMMessageInfo> shown = new ArrayList<>();
        // observeForever takes no lifecycle owner, so every update posted under this key from here
        // on is added to shown.
        LiveDataBus.get().with("nim_data_update", IMMessageInfo.class).observeForever(shown::add);

        chat.sendTextMessage("hello teacher");
        idle();

        // Only the last update is checked, so any earlier updates for the same send do not affect
        // the result.
        IMMessageInfo sent = shown.get(shown.size() - 1);
        assertEquals("hello teacher", sent.getMessage().getContent());
        assertEquals("teacher_history", sent.getMessage().getSessionId());
        assertEquals(MsgStatusEnum.success, sent.getMessage().getStatus());

        // idleFor moves the looper clock on by one second and runs every task delayed up to that
        // point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(5); // the history is asked later than the send on the wall clock (the IM store's message times)
        List<IMMessageInfo> history = new ArrayList<>();
        chat.initFetch(null, new FetchCallback<List<IMMessageInfo>>() {
            @Override
            public void onSuccess(List<IMMessageInfo> messages) {
                history.addAll(messages);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        idle();
        // Compared with List.of(sent): the history must hold exactly one entry, equal to the
        // message the bus delivered.
        assertEquals(List.of(sent), history);
        chat.registerObservers(false);
    }

    @Test
    public void aTapOnTheVoiceMessageThatIsPlayingStopsIt() throws Exception {
        // A three-byte file is enough here: the test checks the playing state and the path, not
        // the sound.
        File clip = new File(app.getCacheDir(), "voice.aac");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[]{1, 2, 3});
        }
        IMMessageInfo voice = new IMMessageInfo(
                MessageBuilder.createAudioMessage("teacher1", SessionTypeEnum.P2P, clip, 3000));
        List<Playable> ended = new ArrayList<>();
        BaseAudioControl.AudioControlListener listener = new BaseAudioControl.AudioControlListener() {
            @Override
            public void onAudioControllerReady(Playable playable) {
            }

            @Override
            public void onEndPlay(Playable playable) {
                ended.add(playable);
            }

            @Override
            public void updatePlayingProgress(Playable playable, long curPosition) {
            }
        };
        ChatMessageAudioControl control = ChatMessageAudioControl.getInstance();

        // Right after this first call, with a 100 ms delay and no idling, the control already
        // reports playing and names this message as the current one.
        control.startPlayAudioDelay(100L, voice, listener);
        assertTrue(control.isPlayingAudio());
        assertEquals(voice, control.getPlayingAudio());

        // The same message again while it plays turns it off: playback stops and onEndPlay fires
        // once, with a path ending in the clip's file name.
        control.startPlayAudioDelay(100L, voice, listener);
        assertFalse(control.isPlayingAudio());
        assertEquals(1, ended.size());
        assertTrue(ended.get(0).getPath().endsWith("voice.aac"));
    }
}
