/*
 * Opens the class group's team chat through its ARouter route from a bare activity, the way pushes
 * and group links reach it. It checks the chat's title, sending a text, the details button, a mute
 * notice and the typing indicator. setUp serves the group's has-student endpoint, starts the IM,
 * logs in as stu_team and syncs one fake team, cg_team_1, so the chat can resolve its name.
 * tearDown destroys the chat, logs out, idles and stops the server, in that order. Each test waits
 * for the route to start the chat and builds TeamMessageActivity from that intent. The controller
 * is kept in a field so tearDown can close the chat even when an assertion fails.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.activity;

import static com.garrora.xes.plugin.classgroup.ClassGroupServer.idle;
import static com.garrora.xes.plugin.classgroup.ClassGroupServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.xeslaunchstarter.NimStart;
import com.garrora.xes.plugin.classgroup.ClassGroupServer;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment;
import com.netease.nimlib.sdk.team.model.Team;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The class group's team chat, opened by its route (/ChatsManager/pushDetail) as the app's push and group links open
 * it: the team's name is the title, a text sent shows in the list; the title's right button opens the group's
 * details; a lifted mute is told as lifted.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamMessageActivityTest {

    /**
     * Answers the update_group_is_content_student request that the chat makes when it opens.
     */
    private ClassGroupServer server;
    /**
     * Null until a test builds the chat; tearDown destroys the chat only when this is set.
     */
    private ActivityController<TeamMessageActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new ClassGroupServer()
                .data("/chameleon/class/group/group/update_group_is_content_student",
                        "{\"has_student\":\"1\",\"group_owner\":\"t_1\",\"online_class\":false}");
        NimStart.start(); // the IM as the home screen starts it
        NimHelper.doLogin("stu_team", "token");
        // The IM server would sync the user's class group at login.
        NIMClient.syncTeams(Collections.singletonList(team("cg_team_1", "三年级一班")));
        // Lets the login and the team sync finish on the main looper before any test opens the
        // chat.
        idle();
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // Destroyed before logout, so the chat is not left running against a logged-out IM.
            controller.pause().stop().destroy();
        }
        NimHelper.logout();
        idle();
        server.stop();
    }

    @Test
    public void theRouteOpensTheGroupChatWhereATextSentShows() {
        // A plain activity to navigate from, so the started intent can be read from its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/ChatsManager/pushDetail").withString("account", "cg_team_1").navigation(from);
        // A one-element array lets the lambda store the intent; getNextStartedActivity removes it
        // from the queue, so the first non-null result must be kept.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        Intent intent = started[0];
        assertEquals(TeamMessageActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(TeamMessageActivity.class, intent).setup();
        TeamMessageActivity activity = controller.get();
        // Waits until the chat has called the has-student endpoint, whose request the server
        // records.
        waitFor(() -> server.request("/chameleon/class/group/group/update_group_is_content_student") != null);
        assertNotNull(server.request("/chameleon/class/group/group/update_group_is_content_student"));
        TextView title = activity.findViewById(R.id.tv_middle_title);
        // The title is the synced team's name, not its id.
        assertEquals("三年级一班", title.getText().toString());

        ((EditText) activity.findViewById(R.id.editTextMessage)).setText("大家好");
        activity.findViewById(R.id.buttonSendMessage).performClick();
        // After sending, the last laid-out row of the message list holds the new text.
        idle();
        RecyclerView list = activity.findViewById(R.id.messageListView);
        TextView body = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.msgTextBody);
        assertEquals("大家好", body.getText().toString());

        // The right title button opens the group details and passes the team id as groupId.
        activity.findViewById(R.id.iv_rightbutton).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertNotNull(details);
        assertEquals(GroupDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("cg_team_1", details.getStringExtra("groupId"));
    }

    @Test
    public void aLiftedMuteIsToldAsLiftedInTheGroupChat() {
        // The IM server's notice that the teacher lifted the user's mute.
        IMMessage notice = NIMClient.newMessage("cg_team_1", SessionTypeEnum.Team, MsgTypeEnum.notification, null,
                new MuteMemberAttachment() {
                    @Override
                    public boolean isMute() {
                        return false;
                    }

                    @Override
                    public ArrayList<String> getTargets() {
                        return new ArrayList<>(Collections.singletonList("stu_team"));
                    }

                    @Override
                    public String toJson(boolean send) {
                        return null;
                    }
                });
        // Marked as incoming from the teacher t_1; its target is the logged-in account stu_team,
        // so the notice is worded with the "you" string.
        notice.setDirect(MsgDirectionEnum.In);
        notice.setFromAccount("t_1");
        // Saved to local history before the chat opens, so the chat loads it and shows it as the
        // last row.
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(notice, false, System.currentTimeMillis());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/ChatsManager/pushDetail").withString("account", "cg_team_1").navigation(from);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        controller = Robolectric.buildActivity(TeamMessageActivity.class, started[0]).setup();
        idle();

        RecyclerView list = controller.get().findViewById(R.id.messageListView);
        TextView text = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.message_item_notification_label);
        // isMute returns false, so the text is the lifted wording: the "you" string followed by
        // the lifted-mute suffix.
        assertEquals(controller.get().getString(R.string.hk_you) + "已被解除禁言", text.getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theTitleTellsWhenSomeoneInTheGroupIsTyping() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/ChatsManager/pushDetail").withString("account", "cg_team_1").navigation(from);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        controller = Robolectric.buildActivity(TeamMessageActivity.class, started[0]).setup();
        ImCommonTitleView titleView = controller.get().findViewById(R.id.im_commontileview);
        // The IM's "typing" notice of this group, as the title view's observer receives it.
        CustomNotification typing = new CustomNotification();
        typing.setSessionId("cg_team_1");
        // The notice names this group as its session, so the title view of cg_team_1's chat reacts
        // to it.
        typing.setContent("{\"id\":\"1\"}");
        // typingObserver is an instance field, so it is read from this title view; calling it
        // directly delivers the notice without the IM.
        Field observer = ImCommonTitleView.class.getDeclaredField("typingObserver");
        observer.setAccessible(true);
        ((Observer<CustomNotification>) observer.get(titleView)).onEvent(typing);
        // The title switches from the team's name to the typing text.
        assertEquals("对方正在输入...", ((TextView) controller.get().findViewById(R.id.tv_middle_title)).getText().toString());
    }

    /**
     * A minimal Team for syncTeams: the id and name as given, no icon, always counted as the
     * user's own team, and a fixed member count of 30.
     */
    static Team team(final String id, final String name) {
        return new Team() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getIcon() {
                return null;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public boolean isMyTeam() {
                return true;
            }

            @Override
            public int getMemberCount() {
                return 30;
            }
        };
    }
}
