/*
 * Runs NimFragment inside PlaybackTestActivity after agreePolicy and with an empty AccompanyInfo,
 * and tests the chat by driving its views. The tests cover history order and sides, typed and
 * blank input, the emotion panel and its send, the emotion fragment, and the hand-up button inside
 * and outside the accompany period. They also cover quick emoji, the picture size limit and the
 * hold-to-talk dialog. Each test calls open() itself, so IM history or accompany state can be set
 * first. tearDown deletes the listed messages, tears the activity down, and resets the accompany
 * fields and OnlineStart.
 */
package com.garrora.xol.base.nim.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.onTop;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AccompanyInfo;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.LecturerInfo;
import com.garrora.xol.base.nim.PlaybackTestActivity;
import com.garrora.xol.base.nim.R;
import com.garrora.xol.base.nim.model.NimMessageBean;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.view.EmotionView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

/** The chat with the accompanying teacher, in its host screen: typed text and emoji go out and show in the list. */
@RunWith(RobolectricTestRunner.class)
public class NimFragmentTest {
    /** The lecturer PlaybackTestActivity chats with. */
    private static final String TEACHER = "a271275";
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy.
     */
    private ActivityController<PlaybackTestActivity> controller;
    private PlaybackTestActivity activity;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // Every test starts with an empty AccompanyInfo, and tearDown puts null back.
        AppGlobal.getInstance().setmCompanyLearningInfo(new AccompanyInfo());
    }

    /** Opens the chat's host screen, as the class screen's "ask the teacher" does. */
    private void open() {
        // setup() takes the activity through create, start and resume. The idle then runs any
        // main-looper work queued meanwhile, before any view is looked up.
        controller = Robolectric.buildActivity(PlaybackTestActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void tearDown() {
        // The IM stand-in keeps its messages for the whole run, as the server would: remove this test's.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NimFragment) {
                // mParam holds the messages the chat listed. Each one is removed from the chat
                // history so the next test starts with an empty list.
                for (NimMessageBean bean : ((NimFragment) f).mParam) {
                    NIMClient.getService(MsgService.class).deleteChattingHistory(bean.getImMessageInfo().getMessage());
                }
            }
        }
        // The activity is torn down only after its fragments have been read, since they are gone
        // once it is destroyed.
        controller.pause().stop().destroy();
        AppGlobal.getInstance().setmCompanyLearningInfo(null);
        // Resets the accompany flag, which the hand-up test turns on.
        AppGlobal.getInstance().setCompanylearnDuring(false);
        OnlineStart.restore();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message list as the screen's window lays it out. */
    private RecyclerView messageList() {
        // Idles before the lookup so the list has laid out any items added since the last drain.
        idle();
        return activity.findViewById(R.id.information_recycler);
    }

    @Test
    public void theHistoryShowsOldestFirstWithTheTeachersLinesOnTheirSide() {
        // The answer is saved at now minus 30 seconds and the question at now minus 60 seconds.
        // Ordered by time, the question comes first, even though it was saved second.
        long now = System.currentTimeMillis();
        // Logs in as a student account other than TEACHER, so the saved messages belong to a
        // session with the teacher.
        NIMClient.getService(AuthService.class).login(new LoginInfo("8695", "token"));
        IMMessage answer = MessageBuilder.createTextMessage(TEACHER, SessionTypeEnum.P2P, "look at the second line");
        // Only the answer is marked as incoming. The question keeps the direction the builder gave
        // it.
        answer.setDirect(MsgDirectionEnum.In);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(answer, false, now - 30_000);
        IMMessage question = MessageBuilder.createTextMessage(TEACHER, SessionTypeEnum.P2P, "I am stuck");
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(question, false, now - 60_000);

        open();

        RecyclerView list = messageList();
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        // Row 0 is the question in the send layout. Row 1 is the answer in the accept layout, with
        // its send layout hidden.
        assertEquals("I am stuck", ((TextView) first.findViewById(R.id.im_text_default_send)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.text_send_layout).getVisibility());
        assertEquals("look at the second line", ((TextView) second.findViewById(R.id.im_text_default_accept)).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.text_accept_layout).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.text_send_layout).getVisibility());
    }

    @Test
    public void aTypedMessageIsSentAndShowsInTheList() {
        open();
        EditText input = activity.findViewById(R.id.playback_text);
        // Leading and trailing spaces are trimmed: the sent row shows the text without them.
        input.setText("  where is page 3?  ");
        activity.findViewById(R.id.send_btn).performClick();
        idle();

        assertEquals("the input is cleared once sent", "", input.getText().toString());
        RecyclerView list = messageList();
        assertEquals(1, list.getAdapter().getItemCount());
        TextView sent = list.getChildAt(0).findViewById(R.id.im_text_default_send);
        assertEquals("where is page 3?", sent.getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.text_send_layout).getVisibility());
    }

    @Test
    public void blankInputSendsNothing() {
        open();
        EditText input = activity.findViewById(R.id.playback_text);
        // Whitespace-only input is not sent and stays in the box unchanged.
        input.setText("   ");
        activity.findViewById(R.id.send_btn).performClick();
        idle();

        assertEquals("   ", input.getText().toString());
        assertEquals(0, messageList().getAdapter().getItemCount());
    }

    @Test
    public void theEmotionPanelInsertsTheTappedEmojiAndItsSendSendsIt() {
        open();
        EditText input = activity.findViewById(R.id.playback_text);
        // With the input focused, the emoji button opens the full panel. With it unfocused, the
        // quick list opens instead, as the quick-emoji test below shows.
        input.requestFocus();
        activity.findViewById(R.id.emoji_image).performClick();
        idle();
        EmotionView panel = activity.findViewById(R.id.emotion_view);
        assertEquals("with the input focused, the emoji button opens the panel", View.VISIBLE, panel.getVisibility());

        RecyclerView grid = panel.findViewById(R.id.recyclerView_emotion);
        // Every emoji in aar has a laid-out grid child, so each is available to tap without
        // scrolling.
        assertEquals("the panel shows all its emojis", panel.aar.length, grid.getChildCount());
        // As in the panel-buttons test below, onTop is asserted for the first cell before the
        // click is sent to it.
        assertTrue(onTop(grid.getChildAt(0)));
        grid.getChildAt(0).performClick();
        // The input was empty, so after the tap it holds exactly aar[0].
        assertEquals(panel.aar[0], input.getText().toString());
        // The panel's send view turns selected once the input holds text.
        assertTrue("the panel's send lights up", panel.getmTxtSend().isSelected());

        // Sending from the panel puts the emoji into the first list row.
        panel.getmTxtSend().performClick();
        idle();
        TextView sent = messageList().getChildAt(0).findViewById(R.id.im_text_default_send);
        assertEquals(panel.aar[0], sent.getText().toString());
    }

    @Test
    public void theEmotionPanelsSendSendsTextTypedOnTheKeyboard() {
        open();
        EditText input = activity.findViewById(R.id.playback_text);
        input.requestFocus();
        // Text is set straight on the input, as if typed, before the panel opens. The panel's send
        // then sends it and clears the input.
        input.setText("where is page 3?");
        activity.findViewById(R.id.emoji_image).performClick();
        idle();
        EmotionView panel = activity.findViewById(R.id.emotion_view);

        panel.getmTxtSend().performClick();
        idle();
        assertEquals("", input.getText().toString());
        TextView sent = messageList().getChildAt(0).findViewById(R.id.im_text_default_send);
        assertEquals("where is page 3?", sent.getText().toString());
    }

    @Test
    public void theEmotionPanelsCloseDeleteAndSendEachLieOnTopAtTheirCentres() {
        open();
        activity.findViewById(R.id.playback_text).requestFocus();
        activity.findViewById(R.id.emoji_image).performClick();
        idle();

        // The resource entry name is the failure message, so a failed check names the close,
        // delete or send button.
        for (int id : new int[]{R.id.rl_down, R.id.rl_delete, R.id.txt_send}) {
            assertTrue(activity.getResources().getResourceEntryName(id), onTop(activity.findViewById(id)));
        }
    }



    @Test
    public void theEmotionFragmentsPickGoesIntoTheChatInput() {
        open();
        // The fragment is added with commitNow into commonContainer among the chat's child
        // fragments, so its view exists by the next line.
        EmotionFragment emotions = new EmotionFragment();
        // No screen of the app holds this panel: it goes in the chat's message area.
        NimFragment chat = (NimFragment) activity.getSupportFragmentManager().getFragments().get(0);
        chat.getChildFragmentManager().beginTransaction().add(R.id.commonContainer, emotions).commitNow();
        EmotionView panel = emotions.getView().findViewById(R.id.emotion_view);
        idle();
        RecyclerView grid = panel.findViewById(R.id.recyclerView_emotion);
        // Taps the second cell, so the input must hold aar[1].
        grid.getChildAt(1).performClick();
        idle();

        EditText input = activity.findViewById(R.id.playback_text);
        assertEquals(panel.aar[1], input.getText().toString());
    }

    @Test
    public void duringTheAccompanyTheHandUpButtonRaisesAHandAndTellsTheTeacher() {
        // A lecturer is put on the accompany info from setUp, and the accompany flag is turned on.
        // Both are set before open(), and the hint check right after shows the screen read them.
        AccompanyInfo info = AppGlobal.getInstance().getmCompanyLearningInfo();
        info.lecturerInfo = new LecturerInfo();
        AppGlobal.getInstance().setCompanylearnDuring(true);
        open();
        TextView label = activity.findViewById(R.id.online_help_text);
        EditText input = activity.findViewById(R.id.playback_text);
        assertEquals(activity.getString(R.string.str_toast_question_info), input.getHint().toString());

        // During the accompany, for_help changes the label and sends the hand-up text as the first
        // sent row.
        activity.findViewById(R.id.for_help).performClick();
        idle();

        assertEquals("举手中", label.getText().toString());
        TextView sent = messageList().getChildAt(0).findViewById(R.id.im_text_default_send);
        assertEquals(activity.getString(R.string.online_nim_handsup_text), sent.getText().toString());
    }

    @Test
    public void outsideTheAccompanyTheHandUpButtonDoesNothing() {
        // The same lecturer is set, but the accompany flag stays false, as tearDown left it.
        AccompanyInfo info = AppGlobal.getInstance().getmCompanyLearningInfo();
        info.lecturerInfo = new LecturerInfo();
        open();
        TextView label = activity.findViewById(R.id.online_help_text);
        EditText input = activity.findViewById(R.id.playback_text);
        assertEquals(activity.getString(R.string.str_toast_not_question_info), input.getHint().toString());

        // Outside the accompany, the same tap leaves the label at a different text and sends
        // nothing.
        activity.findViewById(R.id.for_help).performClick();
        idle();

        assertEquals("举手求助", label.getText().toString());
        assertEquals(0, messageList().getAdapter().getItemCount());
    }

    @Test
    public void aQuickEmojiGoesOutAsTheCustomEmojiAndShowsAsItsPicture() {
        open();
        ((EditText) activity.findViewById(R.id.playback_text)).clearFocus();
        activity.findViewById(R.id.emoji_image).performClick();
        RecyclerView quick = activity.findViewById(R.id.rv_quick_emotion);
        assertEquals("without the input focused, the emoji button opens the quick list", View.VISIBLE, quick.getVisibility());

        idle();
        quick.getChildAt(0).performClick();
        idle();

        // After the pick the quick list closes, and the sent row shows the custom-emoji picture
        // with its text view hidden.
        assertEquals(View.GONE, quick.getVisibility());
        View row = messageList().getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.im_iv_custom_send).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.im_text_default_send).getVisibility());
    }

    @Test
    public void aPickedPictureIsSentUnlessLargerThanTenMegabytes() throws Exception {
        open();
        // Both storage permissions are granted before any picker is opened.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File big = new File(activity.getCacheDir(), "big.jpg");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // The length is 10 * 1024 * 1024 + 1 = 10485761 bytes, one byte over ten megabytes.
            // setLength sizes the file without writing its contents.
            f.setLength(10L * 1024 * 1024 + 1);
        }
        File small = new File(activity.getCacheDir(), "small.jpg");
        try (FileOutputStream out = new FileOutputStream(small)) {
            out.write(new byte[]{1, 2, 3});
        }

        // The oversized picture is rejected, so the list stays empty. The small one then becomes
        // the only row, shown in the image send layout.
        pickPicture(big);
        assertEquals(0, messageList().getAdapter().getItemCount());

        pickPicture(small);
        View row = messageList().getChildAt(0);
        assertEquals(1, messageList().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row.findViewById(R.id.image_send_layout).getVisibility());
    }

    /** The album button opens the picker (request 300); the picker answers with the picture's file. */
    private void pickPicture(File picture) {
        activity.findViewById(R.id.image_image).performClick();
        idle();
        ShadowActivity shadow = shadowOf(activity);
        // Robolectric records startActivityForResult instead of opening a picker. receiveResult
        // hands the result back to the activity with the code of that recorded request.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The result carries a file Uri of the picture as its data.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    @Test
    public void holdingTheVoiceButtonShowsTheRecordingDialogUntilReleased() {
        open();
        // The voice button swaps the text input for the hold-to-talk button.
        activity.findViewById(R.id.voice_image).performClick();
        View talk = activity.findViewById(R.id.voice_btn);
        assertEquals(View.VISIBLE, talk.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.playback_text).getVisibility());

        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState. Here it is a
        // press at (10, 10) at time 0, and the release below comes at time 100.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle();
        // The latest dialog is the one the press opened, and the release must close it.
        Dialog recording = ShadowDialog.getLatestDialog();
        assertTrue(recording.isShowing());

        talk.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        assertFalse(recording.isShowing());
    }

    @Test
    public void slidingAHundredPixelsUpFromThePressArmsTheCancel() {
        open();
        activity.findViewById(R.id.voice_image).performClick();
        View talk = activity.findViewById(R.id.voice_btn);

        // The press is at y = 60 and the move below goes to y = -40. The finger travels 60 - (-40)
        // = 100 pixels up, and the test expects the cancel prompt then.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 60, 0));
        idle();
        Dialog recording = ShadowDialog.getLatestDialog();
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, -40, 0));
        idle();
        assertEquals("松开手指，取消发送", ((TextView) recording.findViewById(R.id.prompt)).getText().toString());

        // The release ends the touch sequence the press began. Nothing is asserted after it.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, -40, 0));
        idle();
    }
}
