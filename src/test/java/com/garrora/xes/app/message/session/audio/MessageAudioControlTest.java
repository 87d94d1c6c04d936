/*
 * Drives the shared voice player through Robolectric's MediaPlayer shadow. Each message points at
 * an empty temporary file that is registered with a fixed duration, so playback ends once the main
 * looper clock passes that duration. The listener appends "ready" and "end" entries, each with its
 * duration, to events, which the tests compare in order. Tests move the clock forward with
 * idleMainLooper to pass through preparation, playback and the end. tearDown turns play-next off
 * and stops audio because the control instance outlives each test.
 */
package com.garrora.xes.app.message.session.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.app.message.common.ui.recyclerview.holder.BaseViewHolder;
import com.garrora.xes.plugin.classgroup.imbuild.im.audio.BaseAudioControl;
import com.garrora.xes.plugin.classgroup.imbuild.im.audio.Playable;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The chat's voice player: a received voice message plays, is marked read, ends; "play next" goes on to the next unread one. */
@RunWith(RobolectricTestRunner.class)
public class MessageAudioControlTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * getInstance hands back a shared control, so play state carries over between tests unless
     * tearDown resets it.
     */
    private final MessageAudioControl control = MessageAudioControl.getInstance(app);
    /**
     * This records the listener's callbacks in the order they fire; progress updates are left out,
     * so the record holds only ready and end entries.
     */
    private final List<String> events = new ArrayList<>();

    private final BaseAudioControl.AudioControlListener listener = new BaseAudioControl.AudioControlListener() {
        @Override
        public void onAudioControllerReady(Playable playable) {
            // The duration comes from the message, so a 2000 ms clip logs "ready 2000".
            events.add("ready " + playable.getDuration());
        }

        @Override
        public void onEndPlay(Playable playable) {
            events.add("end " + playable.getDuration());
        }

        @Override
        public void updatePlayingProgress(Playable playable, long curPosition) {
        }
    };

    @Before
    public void setUp() {
        // a device with its storage mounted (the control refuses to play without it)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        // Clearing the adapter and anchor keeps a later test from continuing through an old list.
        control.setPlayNext(false, null, null);
        control.stopAudio();
    }

    /** A voice message as one received from the teacher: downloaded, not played yet. */
    private IMMessage receivedVoice(String name, long durationMs) throws IOException {
        // The file stays empty; only the MediaInfo registered under its path gives it a 2000 ms
        // duration, for example, and a 10 ms preparation delay.
        File file = File.createTempFile(name, ".aac");
        // The data-source key must match the path the player is handed, or the shadow has no media
        // info for it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo((int) durationMs, 10));
        IMMessage message = MessageBuilder.createAudioMessage("teacher1", SessionTypeEnum.P2P, file, durationMs);
        // The message is incoming, successfully received and downloaded, but its status is not
        // read: the state of an unplayed voice message.
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.success);
        message.setAttachStatus(AttachStatusEnum.transferred);
        return message;
    }

    @Test
    public void receivedVoiceMessage_plays_isMarkedRead_andEnds() throws IOException {
        IMMessage voice = receivedVoice("voice", 2000);

        control.startPlayAudioDelay(0, voice, listener);
        // 100 ms is enough for the 10 ms preparation but well short of the 2000 ms clip, so only
        // "ready" has fired.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertEquals(Arrays.asList("ready 2000"), events);
        assertSame(voice, control.getPlayingAudio());
        // Starting playback moves the message from success to read.
        assertEquals(MsgStatusEnum.read, voice.getStatus());

        // Another 2500 ms passes the 2000 ms end, so "end" fires and nothing is left playing.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("ready 2000", "end 2000"), events);
        assertNull(control.getPlayingAudio());
    }

    @Test
    public void playNext_goesOnToTheNextUnreadVoiceMessageBelow() throws IOException {
        IMMessage first = receivedVoice("first", 1000);
        IMMessage played = receivedVoice("played", 1000);
        // The middle message is already read, so play-next has to pass over it.
        played.setStatus(MsgStatusEnum.read);
        IMMessage next = receivedVoice("next", 3000);
        List<IMMessage> list = new ArrayList<>(Arrays.asList(first, played, next));
        BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> adapter =
                new BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>(null, list) {
                    @Override
                    protected int getViewType(IMMessage item) {
                        return 1;
                    }

                    @Override
                    protected String getItemKey(IMMessage item) {
                        return item.getUuid();
                    }
                };

        control.startPlayAudioDelay(0, first, listener);
        // Play-next is switched on after playback starts, with the playing message as the anchor
        // that the search begins from.
        control.setPlayNext(true, adapter, first);
        // 1500 ms covers the first clip's 1000 ms and the next clip's preparation, but not its
        // 3000 ms length, so the next clip is still playing.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);

        // the played one is skipped: the next unread one plays and is marked read
        assertSame(next, control.getPlayingAudio());
        assertEquals(MsgStatusEnum.read, next.getStatus());
        // 3500 ms passes the 3000 ms clip; no unread message follows it, so play-next has nothing
        // left to start.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertNull(control.getPlayingAudio());
    }

    @Test
    public void playNext_playsNothingAboveWhenThePlayedMessageIsNoLongerListed() throws IOException {
        IMMessage earlier = receivedVoice("earlier", 3000);
        IMMessage played = receivedVoice("played", 1000);
        // The list holds only the earlier message, so the message about to be played cannot be
        // found in it.
        List<IMMessage> list = new ArrayList<>(Arrays.asList(earlier));
        BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> adapter =
                new BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>(null, list) {
                    @Override
                    protected int getViewType(IMMessage item) {
                        return 1;
                    }

                    @Override
                    protected String getItemKey(IMMessage item) {
                        return item.getUuid();
                    }
                };

        control.startPlayAudioDelay(0, played, listener);
        control.setPlayNext(true, adapter, played);
        // 1500 ms passes the played clip's 1000 ms end.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);

        // the list was reloaded without the played one: nothing above it plays, the clip just ends
        assertNull(control.getPlayingAudio());
        // The earlier message is still success, not read, so it was never started.
        assertEquals(MsgStatusEnum.success, earlier.getStatus());
        // Only the played clip's ready and end entries appear, each with 1000 ms.
        assertEquals(Arrays.asList("ready 1000", "end 1000"), events);
    }
}
