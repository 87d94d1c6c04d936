/*
 * Each test logs in through NimHelper after NimStart and opens P2POnLineMessageActivity the way
 * its static start does: start on the application, then rebuild the screen from the captured
 * intent. The screen is worked through its own views; send types into the box and taps the send
 * button, and stored queries the SDK's local history for the session. Every opened controller is
 * kept in open and closed in tearDown. close takes one out early, so a reopened screen for the
 * same account sees what the first one left. The main looper is idled after each step so that
 * posted UI and SDK callbacks run before the assertions.
 */
package com.garrora.xes.app.message.session.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.message.session.emoji.MoonUtil;
import com.garrora.xes.app.xeslaunchstarter.NimStart;
import com.garrora.xes.plugin.classgroup.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The message kit's chat (the online consultation's screen, which hosts it): a text typed and sent shows in the
 * list and is stored as sent; an emoji goes into the box; a draft is kept; the panels switch. The class group's
 * P2P and team chats NimHelper opens are the class group plugin's screens (their tests are beside them).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    private Application app;
    /** Screens still open: closed after each test, so their IM observers do not outlive it. */
    private final List<ActivityController<? extends Activity>> open = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        NimStart.start(); // the IM as the home screen starts it
        NimHelper.doLogin("stu_input", "token");
        // Lets the login settle before any screen opens.
        idle();
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : open) {
            // Paused, stopped and destroyed in that order, so each screen leaves as the system
            // would close it.
            controller.pause().stop().destroy();
        }
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the kit's chat with the account as the app starts it and brings it up. */
    private ActivityController<? extends Activity> open(String account, SessionTypeEnum type) {
        // Called with the application context; the resulting intent is taken back from the
        // application's shadow.
        P2POnLineMessageActivity.start(app, account, null, null, null, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(P2POnLineMessageActivity.class, intent);
        // Takes the activity through creation to resumed and visible.
        controller.setup();
        idle();
        open.add(controller);
        return controller;
    }

    private void close(ActivityController<? extends Activity> controller) {
        // Removed first so that tearDown does not destroy it a second time.
        open.remove(controller);
        controller.pause().stop().destroy();
    }

    private static void send(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.editTextMessage)).setText(text);
        activity.findViewById(R.id.buttonSendMessage).performClick();
        idle();
    }

    private static List<IMMessage> stored(String account, SessionTypeEnum type) {
        final List<IMMessage> out = new ArrayList<>();
        // Anchored on an empty message of the session, asking for up to 100 messages in the
        // QUERY_OLD direction.
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(MessageBuilder.createEmptyMessage(account, type, 0), QueryDirectionEnum.QUERY_OLD, 100, true)
                .setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // The result can be null, so only a present list is added; an empty out
                        // then means nothing was found.
                        if (result != null) {
                            out.addAll(result);
                        }
                    }
                });
        // The callback runs on the main looper, so out is filled only after this idle.
        idle();
        return out;
    }

    @Test
    public void aTextTypedAndSentShowsInTheP2PChat() {
        Activity activity = open("teacher_typed", SessionTypeEnum.P2P).get();
        assertTrue(activity instanceof P2POnLineMessageActivity);

        send(activity, "hello teacher");

        RecyclerView list = activity.findViewById(R.id.messageListView);
        // One row for the one message sent.
        assertEquals(1, list.getAdapter().getItemCount());
        List<IMMessage> messages = stored("teacher_typed", SessionTypeEnum.P2P);
        assertEquals(1, messages.size());
        assertEquals("hello teacher", messages.get(0).getContent());
        assertEquals(MsgStatusEnum.success, messages.get(0).getStatus());
        // Sending empties the box.
        assertEquals("", ((EditText) activity.findViewById(R.id.editTextMessage)).getText().toString());
    }

    @Test
    public void anEmojiPickedGoesIntoTheBoxAsItsPicture() {
        Activity activity = open("teacher_emoji", SessionTypeEnum.P2P).get();
        activity.findViewById(R.id.emoji_button).performClick();
        idle();
        ViewGroup picker = activity.findViewById(R.id.emoticon_picker_view);
        assertEquals(View.VISIBLE, picker.getVisibility());

        // The picker's first child is the emoji grid; item 0 is the first entry of MoonUtil's
        // emoji list.
        GridView grid = (GridView) picker.getChildAt(0);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        EditText edit = activity.findViewById(R.id.editTextMessage);
        String tag = MoonUtil.getEmojis().get(0).getEmojiName();
        // The box holds the emoji's tag name, and a single ImageSpan over that text shows it as
        // the picture.
        assertEquals(tag, edit.getText().toString());
        assertEquals(1, edit.getText().getSpans(0, tag.length(), ImageSpan.class).length);
    }

    @Test
    public void whatIsLeftInTheBoxIsTheSessionsDraftNextTime() {
        ActivityController<? extends Activity> first = open("teacher_draft", SessionTypeEnum.P2P);
        ((EditText) first.get().findViewById(R.id.editTextMessage)).setText("half a question");
        // Closed before reopening, so the draft is kept before the same session opens again.
        close(first);

        ActivityController<? extends Activity> again = open("teacher_draft", SessionTypeEnum.P2P);
        EditText box = again.get().findViewById(R.id.editTextMessage);
        assertEquals("half a question", box.getText().toString());

        // Sent, the box is empty when the chat is left: no draft next time.
        send(again.get(), box.getText().toString());
        close(again);
        Activity third = open("teacher_draft", SessionTypeEnum.P2P).get();
        assertEquals("", ((EditText) third.findViewById(R.id.editTextMessage)).getText().toString());
    }

    @Test
    public void thePanelsUnderTheBarSwitchAndBackClosesTheOpenOne() {
        Activity activity = open("teacher_panels", SessionTypeEnum.P2P).get();
        View actions = activity.findViewById(R.id.actionsLayout);
        View emoji = activity.findViewById(R.id.emoticon_picker_view);
        View more = activity.findViewById(R.id.buttonMoreFuntionInText);
        View sendButton = activity.findViewById(R.id.buttonSendMessage);
        assertEquals(View.VISIBLE, more.getVisibility());
        // With an empty box, the more button shows in place of send.
        assertEquals(View.GONE, sendButton.getVisibility());

        more.performClick();
        idle();
        assertEquals(View.VISIBLE, actions.getVisibility());
        activity.findViewById(R.id.emoji_button).performClick();
        idle();
        // Opening the emoji panel hides the actions panel, so only one panel shows at a time.
        assertEquals(View.GONE, actions.getVisibility());
        assertEquals(View.VISIBLE, emoji.getVisibility());

        // Back closes the open panel instead of finishing the screen.
        activity.onBackPressed();
        assertEquals(View.GONE, emoji.getVisibility());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.editTextMessage)).setText("x");
        // Any text in the box swaps the more button for send.
        assertEquals(View.GONE, more.getVisibility());
        assertEquals(View.VISIBLE, sendButton.getVisibility());
    }
}
