/*
 * Robolectric tests of the live class's chat message list, ChatRoomMessageFragment, hosted in a
 * plain FragmentActivity, together with its input screen, ChatRoomInputActivity. setUp stores a
 * user name, starts NIM's UI kit and logs in, as the live screen does before it shows the room.
 * Every activity these tests build and keep is recorded in open and destroyed in tearDown, which
 * also clears the stored NIM keys. Messages are read back from the list's rows as the sender's
 * name, a full-width colon and the text.
 */
package com.garrora.xes.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.chatroom.activity.ChatRoomInputActivity;
import com.garrora.xes.chatroom.fragment.ChatRoomMessageFragment;
import com.garrora.xes.chatroom.nim.NimManager;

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
 * The live class's chat room (its message list and its input screen), in a host screen as the live screen holds
 * it: the user enters the room, what they type goes out to the room and shows in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {
    /**
     * Controllers to tear down after each test; a test that destroys one itself removes it from
     * the list first, so tearDown does not destroy it again.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtil.put("user_name", "小明");
        // What the live screen's start does before it shows the chat room: NIM's UI kit, then the IM login.
        NimManager.getInstance().nimInitUIKit(app);
        NimManager.getInstance().nimLogin("stu_room", "tok-room", null);
        // Runs the login work posted to the main looper before any room opens.
        idle();
    }

    @After
    public void tearDown() {
        // Destroys in the order the controllers were opened, then idles so destroy callbacks run
        // before the preference keys are cleared.
        for (ActivityController<?> controller : open) controller.pause().stop().destroy();
        idle();
        PreferenceUtil.clearKey("user_name", "netease_id", "nim_token");
    }

    private static void idle() {
        // Runs everything queued on the main looper, since these tests drive the UI thread by
        // hand.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The live screen's chat room for an audience member. */
    private ChatRoomMessageFragment openRoom(String roomId) {
        // A bare FragmentActivity stands in for the live screen as the fragment's host.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        open.add(controller);
        Bundle args = new Bundle();
        args.putString("ROOM_ID", roomId);
        // Opens the room as an audience member, under the ROOM_ID and IS_AUDIENCE argument keys.
        args.putBoolean("IS_AUDIENCE", true);
        ChatRoomMessageFragment fragment = ChatRoomMessageFragment.getInstance(args);
        // commitNow adds the fragment synchronously, so its view exists when openRoom returns.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /**
     * Reads only the rows the RecyclerView has attached, after idling so pending adapter updates
     * are bound; each row's tv_message holds one message.
     */
    private static List<String> shownMessages(ChatRoomMessageFragment fragment) {
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_message_list);
        idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_message)).getText().toString());
        }
        return out;
    }

    @Test
    public void whatIsTypedInTheInputScreenGoesToTheRoomAndShowsInTheList() {
        ChatRoomMessageFragment fragment = openRoom("room-typed");
        // The live screen lets the input open (its own checks pass).
        fragment.setOnClickGotoInputListener(listener -> listener.onInput());

        fragment.requireView().findViewById(R.id.cl_go_to_input_message).performClick();
        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ChatRoomInputActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ChatRoomInputActivity> input = Robolectric.buildActivity(ChatRoomInputActivity.class, intent).setup();
        open.add(input);
        ((EditText) input.get().findViewById(R.id.editTextMessage)).setText("老师 好");
        input.get().findViewById(R.id.buttonSendMessage).performClick();
        idle();

        // Sending also finishes the input screen.
        assertTrue(input.get().isFinishing());
        assertEquals(List.of("小明：老师好"), shownMessages(fragment));
    }

    @Test
    public void theInputScreenOpenedAgainBeforeTheLastOneIsGoneStillSends() {
        ChatRoomMessageFragment fragment = openRoom("room-reopened");
        fragment.setOnClickGotoInputListener(listener -> listener.onInput());

        fragment.requireView().findViewById(R.id.cl_go_to_input_message).performClick();
        ActivityController<ChatRoomInputActivity> first = Robolectric.buildActivity(ChatRoomInputActivity.class,
                shadowOf(fragment.requireActivity()).getNextStartedActivity()).setup();
        // a tap beside the field closes the first screen; it is destroyed only after the second one opens
        first.get().findViewById(R.id.input_layout).performClick();
        fragment.requireView().findViewById(R.id.cl_go_to_input_message).performClick();
        ActivityController<ChatRoomInputActivity> second = Robolectric.buildActivity(ChatRoomInputActivity.class,
                shadowOf(fragment.requireActivity()).getNextStartedActivity()).setup();
        open.add(second);
        // The old screen is destroyed while the new one is open; the send below then shows that
        // this destroy does not stop the new screen from sending.
        first.pause().stop().destroy();
        idle();

        ((EditText) second.get().findViewById(R.id.editTextMessage)).setText("第二次");
        second.get().findViewById(R.id.buttonSendMessage).performClick();
        idle();

        assertTrue(second.get().isFinishing());
        assertEquals(List.of("小明：第二次"), shownMessages(fragment));
    }

    @Test
    public void aRoomEnteredAgainListsWhatWasSaidInIt() {
        ChatRoomMessageFragment first = openRoom("room-history");
        // Sends straight through the fragment, without the input screen.
        first.onTextMessageSendButtonPressed("第一题我会了", null);
        idle();
        // remove(0) takes the first host out of open before destroying it, so tearDown does not
        // destroy it twice.
        open.remove(0).pause().stop().destroy();
        idle();

        ChatRoomMessageFragment again = openRoom("room-history");

        // A fresh fragment for the same room id lists the message sent before the room was left.
        assertEquals(List.of("小明：第一题我会了"), shownMessages(again));
    }
}
