/*
 * Robolectric tests that open the chat from the intent NimHelper.startP2PSession starts, so the
 * chat reads the same extras the app builds. Each test logs in to the IM in setUp, builds the chat
 * from that intent, acts on its views and idles the main looper before checking the list. The
 * controller field is shared with tearDown. tearDown takes the chat down before logging out, so
 * the chat is gone before the session ends.
 */
package com.garrora.xes.plugin.classgroup.business.personchat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.xeslaunchstarter.NimStart;
import com.garrora.xes.plugin.classgroup.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

/**
 * The class group's one-to-one chat, opened as NimHelper opens it: a text sent shows in the list, a text revoked
 * leaves it, a received message of a kind the app does not know shows a notice.
 */
@RunWith(RobolectricTestRunner.class)
public class P2PMessageActivityTest {

    /**
     * Null at the start of each test and set once the chat is built; tearDown skips it if a test
     * failed earlier.
     */
    private ActivityController<P2PMessageActivity> controller;

    @Before
    public void setUp() throws Exception {
        NimStart.start(); // the IM as the home screen starts it
        // The login comes before any chat opens; the idle below runs what the start and the login
        // posted to the main looper.
        NimHelper.doLogin("stu_p2p", "token");
        idle();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Logout comes after the chat is destroyed and is then idled, so the next test's login
        // starts from a logged-out IM.
        NimHelper.logout();
        idle();
    }

    private static void idle() {
        // Runs everything already posted to the main looper. The tests call it after each action,
        // because work a click posts runs only then.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTextSentShowsInTheList() {
        // A bare activity hosts the start. Robolectric records the intent that startP2PSession
        // starts instead of launching it, so the chat is built from exactly that intent.
        Activity messageList = Robolectric.buildActivity(Activity.class).setup().get();
        NimHelper.startP2PSession(messageList, "teacher_classgroup_p2p", null);
        Intent intent = shadowOf(messageList).getNextStartedActivity();
        controller = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup();
        idle();
        P2PMessageActivity activity = controller.get();

        ((EditText) activity.findViewById(R.id.editTextMessage)).setText("老师好");
        activity.findViewById(R.id.buttonSendMessage).performClick();
        idle();

        RecyclerView list = activity.findViewById(R.id.messageListView);
        // Exactly one item, so the sent text was added once and nothing else is in this session's
        // list.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView body = list.getChildAt(0).findViewById(R.id.msgTextBody);
        assertEquals("老师好", body.getText().toString());
        // A send also empties the input field.
        assertEquals("", ((EditText) activity.findViewById(R.id.editTextMessage)).getText().toString());
    }

    @Test
    public void aPanelOpenedWhileTalkingBringsBackTheTextFieldAlone() {
        // Granted before the chat is built, since the talk mode tapped below records sound.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity messageList = Robolectric.buildActivity(Activity.class).setup().get();
        NimHelper.startP2PSession(messageList, "teacher_classgroup_p2p", null);
        Intent intent = shadowOf(messageList).getNextStartedActivity();
        controller = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup();
        idle();
        P2PMessageActivity activity = controller.get();
        View holdToTalk = activity.findViewById(R.id.audioRecord);

        // Talk mode comes first, shown by the hold-to-talk view becoming visible.
        activity.findViewById(R.id.buttonAudioMessage).performClick();
        idle();
        assertEquals(View.VISIBLE, holdToTalk.getVisibility());
        // Opening the emoji panel from talk mode must show the text field again and hide
        // hold-to-talk.
        activity.findViewById(R.id.emoji_button).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.editTextMessage).getVisibility());
        assertEquals(View.GONE, holdToTalk.getVisibility());

        // Back to talk mode, then the same check with the more-actions panel.
        activity.findViewById(R.id.buttonAudioMessage).performClick();
        idle();
        activity.findViewById(R.id.buttonMoreFuntionInText).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.editTextMessage).getVisibility());
        assertEquals(View.GONE, holdToTalk.getVisibility());
    }

    @Test
    public void aRevokedTextLeavesTheListEvenWhenAnotherIsPressedBeforeTheAnswer() {
        Activity messageList = Robolectric.buildActivity(Activity.class).setup().get();
        // Its own peer account, separate from the sessions of the other tests.
        NimHelper.startP2PSession(messageList, "teacher_classgroup_revoke", null);
        Intent intent = shadowOf(messageList).getNextStartedActivity();
        controller = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup();
        idle();
        P2PMessageActivity activity = controller.get();
        // The two texts are sent one at a time, idling after each, so the first is in the list
        // before the second.
        for (String text : new String[]{"写错了", "明天见"}) {
            ((EditText) activity.findViewById(R.id.editTextMessage)).setText(text);
            activity.findViewById(R.id.buttonSendMessage).performClick();
            idle();
        }
        RecyclerView list = activity.findViewById(R.id.messageListView);

        // A long press on the first message opens its menu dialog, and the revoke entry in it is
        // tapped at once.
        list.getChildAt(0).findViewById(R.id.msgItemContent).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.revokeMsgTv).performClick();
        list.getChildAt(1).findViewById(R.id.msgItemContent).performLongClick(); // before the revoke's answer
        // Only now does the revoke's answer arrive. The first text must leave the list even though
        // a second message's menu was opened in the meantime.
        idle();

        // One item is left: the revoked text is gone and the remaining text is now at position 0.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView body = list.getChildAt(0).findViewById(R.id.msgTextBody);
        assertEquals("明天见", body.getText().toString());
    }

    @Test
    public void aReceivedMessageOfAnUnknownKindShowsTheNotSupportedNotice() {
        // A custom message is stored locally as if received from the teacher before the chat
        // opens, so it can only show if the chat loads stored history.
        IMMessage vote = MessageBuilder.createCustomMessage("teacher_classgroup_vote", SessionTypeEnum.P2P, null);
        vote.setDirect(MsgDirectionEnum.In);
        vote.setFromAccount("teacher_classgroup_vote");
        vote.setStatus(MsgStatusEnum.success);
        // The message kind set in the remote extension is the one the test expects the chat not to
        // know.
        vote.setRemoteExtension(Collections.<String, Object>singletonMap("msgKind", "vote"));
        // false means observers are not notified of the save; the chat has to find the message
        // when it loads.
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(vote, false, System.currentTimeMillis());
        Activity messageList = Robolectric.buildActivity(Activity.class).setup().get();
        NimHelper.startP2PSession(messageList, "teacher_classgroup_vote", null);
        Intent intent = shadowOf(messageList).getNextStartedActivity();
        controller = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup();
        idle();

        RecyclerView list = controller.get().findViewById(R.id.messageListView);
        // One item, the stored message itself, shown with the notice label and not a text body.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView notice = list.getChildAt(0).findViewById(R.id.message_item_notification_label);
        assertEquals(controller.get().getString(R.string.classgroup_im_msgview_holder_notalking_unknow_message_remind),
                notice.getText().toString());
    }
}
