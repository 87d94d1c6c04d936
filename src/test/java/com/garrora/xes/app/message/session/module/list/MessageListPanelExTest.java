/*
 * Builds MessageListPanelEx in a bare activity whose content holds a RecyclerView with the
 * messageListView id, and passes that content view to the panel. Messages are saved straight into
 * the IM's local store at fixed times counted from T0. open then builds the panel and pumps the
 * looper until its load has filled MsgAdapter. row scrolls to a position so the RecyclerView binds
 * a holder there, and tests check that row's views. tearDown destroys the panel, stops the shared
 * voice player and logs out, so each test begins with a fresh list.
 */
package com.garrora.xes.app.message.session.module.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.message.session.audio.MessageAudioControl;
import com.garrora.xes.app.message.session.module.Container;
import com.garrora.xes.app.message.session.module.ModuleProxy;
import com.garrora.xes.app.message.utils.MyURLSpan;
import com.garrora.xes.app.message.utils.PhoneSpan;
import com.garrora.xes.app.xeslaunchstarter.NimStart;
import com.garrora.xes.plugin.classgroup.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * The chat's message list: the session's latest page from the IM store, a received message added at the bottom, an
 * older page when the top is reached; each message row shows its text, picture or voice; a failed message is resent
 * from its mark.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListPanelExTest {

    /**
     * A fixed base time makes message times repeatable; steps of 60_000 ms put stored messages one
     * minute apart.
     */
    private static final long T0 = 1_700_000_000_000L;

    private Activity activity;
    private RecyclerView listView;
    private MessageListPanelEx panel;

    /** The chat screen the panel sits in; long presses are allowed. */
    private final ModuleProxy proxy = new ModuleProxy() {
        // Sends are reported as accepted without doing anything, and long presses are enabled so
        // the row menu can open.
        @Override public boolean sendMessage(IMMessage msg) { return true; }
        @Override public void onInputPanelExpand() { }
        @Override public void shouldCollapseInputPanel() { }
        @Override public boolean isLongClickEnabled() { return true; }
        @Override public void onClickMoreActions() { }
    };

    @Before
    public void setUp() throws Exception {
        NimStart.start(); // the IM as the home screen starts it
        // Storage is reported as mounted so that voice rows can play.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        NIMClient.getService(AuthService.class).login(new LoginInfo("student1", "token"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        listView = new RecyclerView(activity);
        // The panel is handed the content view, so the list must carry this id under it.
        listView.setId(R.id.messageListView);
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The content has to be set before the panel is built, because the panel is given the
        // activity's content view.
        activity.setContentView(root);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        if (panel != null) {
            panel.onDestroy();
        }
        // The voice test leaves a clip playing on the shared player, so audio is stopped after
        // every test.
        MessageAudioControl.getInstance(activity).stopAudio();
        NIMClient.getService(AuthService.class).logout();
    }

    private MessageListPanelEx open(String session) {
        panel = new MessageListPanelEx(new Container(activity, session, SessionTypeEnum.P2P, proxy),
                activity.findViewById(android.R.id.content), null, false, false);
        idle();
        return panel;
    }

    private static void idle() {
        // Five 10 ms steps let work that posts further work run its chain, advancing the clock 50
        // ms in all.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    /** A message of the session already in the store (received from the teacher, or sent by the student). */
    private static IMMessage stored(IMMessage message, boolean received, long time) {
        if (received) {
            message.setDirect(MsgDirectionEnum.In);
            // In a P2P session the session id is the peer's account, so a received message comes
            // from the teacher; a sent one keeps the default direction.
            message.setFromAccount(message.getSessionId());
        }
        message.setStatus(MsgStatusEnum.success);
        // The time argument sets the message's stored time, which fixes its order in the list.
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, false, time);
        return message;
    }

    private MsgAdapter adapter() {
        return (MsgAdapter) listView.getAdapter();
    }

    private View row(int position) {
        // Only positions on screen have a bound holder, so the list scrolls first and idles before
        // the lookup.
        listView.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = listView.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " shown", holder);
        return holder.itemView;
    }

    @Test
    public void showsTheLatestPage_addsAReceivedMessage_andLoadsAnOlderPageAtTheTop() {
        String session = "teacher_pages";
        // This stores m0 to m24 one minute apart; even indices are received and odd ones sent.
        for (int i = 0; i < 25; i++) {
            stored(MessageBuilder.createTextMessage(session, SessionTypeEnum.P2P, "m" + i), i % 2 == 0, T0 + i * 60_000L);
        }

        open(session);
        // The first page holds the newest 20, m5 to m24, oldest at the top.
        assertEquals(20, adapter().getData().size());
        assertEquals("m5", adapter().getData().get(0).getContent());
        assertEquals("m24", adapter().getData().get(19).getContent());

        IMMessage hello = MessageBuilder.createTextMessage(session, SessionTypeEnum.P2P, "hello");
        hello.setDirect(MsgDirectionEnum.In);
        hello.setFromAccount(session);
        IMMessage otherChat = MessageBuilder.createTextMessage("someone_else", SessionTypeEnum.P2P, "not here");
        // The message for another session is ignored and only hello is appended, so the count goes
        // from 20 to 21.
        panel.onIncomingMessage(java.util.Arrays.asList(otherChat, hello));
        idle();
        assertEquals(21, adapter().getData().size());
        TextView body = row(20).findViewById(R.id.nim_message_item_text_body);
        assertEquals("hello", body.getText().toString());

        // the top is reached: the five older ones come in above
        listView.scrollToPosition(0);
        idle();
        // Reaching the top loads the remaining five, m0 to m4, above the rest; m5 moves from index
        // 0 to index 5 and the count becomes 26.
        assertEquals(26, adapter().getData().size());
        assertEquals("m0", adapter().getData().get(0).getContent());
        assertEquals("m5", adapter().getData().get(5).getContent());
    }

    @Test
    public void rowsShowText_picture_andVoice_andATapPlaysTheVoice() throws IOException {
        String session = "teacher_rows";
        File picture = File.createTempFile("pic", ".png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File voiceFile = File.createTempFile("voice", ".aac");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voiceFile.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(2000, 10));
        // The text holds one web link and one phone number, and each becomes exactly one span.
        stored(MessageBuilder.createTextMessage(session, SessionTypeEnum.P2P, "see https://a.example/x or call 13800001234"), true, T0);
        stored(MessageBuilder.createImageMessage(session, SessionTypeEnum.P2P, picture, "pic.png"), false, T0 + 60_000);
        IMMessage voice = MessageBuilder.createAudioMessage(session, SessionTypeEnum.P2P, voiceFile, 2000);
        // The voice is marked as downloaded, so the row can play it straight from the file.
        voice.setAttachStatus(AttachStatusEnum.transferred);
        stored(voice, true, T0 + 120_000);

        open(session);
        assertEquals(3, adapter().getData().size());

        TextView text = row(0).findViewById(R.id.nim_message_item_text_body);
        assertEquals("see https://a.example/x or call 13800001234", text.getText().toString());
        Spanned spanned = (Spanned) text.getText();
        assertEquals(1, spanned.getSpans(0, spanned.length(), MyURLSpan.class).length);
        assertEquals(1, spanned.getSpans(0, spanned.length(), PhoneSpan.class).length);
        // received on the left
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.message_item_portrait_left).getVisibility());

        View pictureRow = row(1);
        ImageView thumbnail = pictureRow.findViewById(R.id.message_item_thumb_thumbnail);
        // A non-null drawable shows that the thumbnail was loaded from the saved picture.
        assertNotNull(thumbnail.getDrawable());
        // The picture was sent by the student, so its row uses the right-hand portrait.
        assertEquals(View.VISIBLE, pictureRow.findViewById(R.id.message_item_portrait_right).getVisibility());

        View voiceRow = row(2);
        // A 2000 ms clip is shown as whole seconds followed by a double quote mark: 2".
        assertEquals("2\"", ((TextView) voiceRow.findViewById(R.id.message_item_audio_duration)).getText().toString());
        // The unread dot is visible because the stored status is success, not read.
        assertEquals(View.VISIBLE, voiceRow.findViewById(R.id.message_item_audio_unread_indicator).getVisibility());

        voiceRow.findViewById(R.id.message_item_audio_container).performClick();
        // 600 ms covers the 10 ms preparation but not the 2000 ms clip, so the voice is still
        // playing when it is checked.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertSame(voice, MessageAudioControl.getInstance(activity).getPlayingAudio());
        assertEquals(MsgStatusEnum.read, voice.getStatus());
    }

    @Test
    public void aFailedMessageShowsItsMark_andATapOnItResendsIt() {
        String session = "teacher_resend";
        IMMessage failed = MessageBuilder.createTextMessage(session, SessionTypeEnum.P2P, "are you there");
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(failed, false, T0);
        // The status is set to fail after the save; the row then shows the alert mark.
        failed.setStatus(MsgStatusEnum.fail);

        open(session);
        View mark = row(0).findViewById(R.id.message_item_alert);
        assertEquals(View.VISIBLE, mark.getVisibility());

        mark.performClick();
        idle();
        // Tapping the mark sends the message again; it ends as success and keeps its single row
        // rather than adding a new one.
        assertEquals(MsgStatusEnum.success, failed.getStatus());
        assertEquals(1, adapter().getData().size());
        // Once the status is success, the rebound row hides the mark.
        assertEquals(View.GONE, row(0).findViewById(R.id.message_item_alert).getVisibility());
    }

    @Test
    public void aTimeLabelShowsOnlyWhereTheTimeChanges() {
        String session = "teacher_times";
        stored(MessageBuilder.createTextMessage(session, SessionTypeEnum.P2P, "a"), true, T0);
        stored(MessageBuilder.createTextMessage(session, SessionTypeEnum.P2P, "b"), false, T0 + 1_000);
        // a and b are one second apart and c comes an hour later, so the time label is expected on
        // the first row and on c, but not on b.
        stored(MessageBuilder.createTextMessage(session, SessionTypeEnum.P2P, "c"), true, T0 + 3_600_000);

        open(session);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.message_item_time).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.message_item_time).getVisibility());
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.message_item_time).getVisibility());
    }

    @Test
    public void aLongPressOnOnesOwnText_offersCopyAndRevoke_andRevokeTakesItOut() {
        String session = "teacher_revoke";
        // The message is stored as sent by the student, so it counts as the student's own and can
        // be revoked.
        IMMessage mine = stored(MessageBuilder.createTextMessage(session, SessionTypeEnum.P2P, "oops"), false, T0);

        open(session);
        row(0).findViewById(R.id.message_item_content).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shadowMenu = shadowOf(menu);
        // The menu has two items, and the revoke item is the second, at index 1.
        assertEquals(2, shadowMenu.getItems().length);
        assertEquals(activity.getString(R.string.classgroup_im_msg_revoke), shadowMenu.getItems()[1].toString());

        shadowMenu.clickOnItem(1);
        idle();
        // Revoking removes the row from the adapter and the message from the local store: the
        // lookup by its UUID comes back empty.
        assertEquals(0, adapter().getData().size());
        assertTrue(NIMClient.getService(MsgService.class)
                .queryMessageListByUuidBlock(Collections.singletonList(mine.getUuid())).isEmpty());
    }
}
