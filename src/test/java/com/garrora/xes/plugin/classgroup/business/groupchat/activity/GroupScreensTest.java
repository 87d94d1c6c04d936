/*
 * Checks the group detail screen and the member screen it opens, against a local ClassGroupServer.
 * The server's group_info answer names the group and lists two members, one of type 2 and one of
 * type 5. The first test waits for the name, taps the member entry and builds the member screen
 * from the started intent. There the type-2 member lands in the teacher list and the type-5 member
 * in the parent list. The second test only checks that a GroupDetail holding a GroupInfo survives
 * Java serialization.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.activity;

import static com.garrora.xes.plugin.classgroup.ClassGroupServer.idle;
import static com.garrora.xes.plugin.classgroup.ClassGroupServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.xeslaunchstarter.NimStart;
import com.garrora.xes.plugin.classgroup.ClassGroupServer;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.GroupDetail;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.GroupInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * The group's details as the team chat opens them (its group id): the group's name from the group API; the member
 * entry opens the members, teachers apart from parents.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {

    /**
     * Serves group_info for one test and is stopped in tearDown.
     */
    private ClassGroupServer server;

    @Before
    public void setUp() throws Exception {
        // group_info_count is 2, matching the two entries in group_infos.
        server = new ClassGroupServer().data("/chameleon/class/group/group/group_info",
                "{\"group_name\":\"三年级一班\",\"group_info_count\":\"2\",\"subject_name\":\"数学\",\"group_infos\":["
                        + "{\"id\":\"t_1\",\"name\":\"王老师\",\"type\":\"2\"},"
                        + "{\"id\":\"p_1\",\"name\":\"小明家长\",\"type\":\"5\"}]}");
        NimStart.start(); // the IM as the home screen starts it
        idle();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void theDetailsShowTheGroupAndItsMembersOpenApart() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class);
        open.putExtra("groupId", "cg_team_1");
        ActivityController<GroupDetailActivity> details = Robolectric.buildActivity(GroupDetailActivity.class, open).setup();
        TextView name = details.get().findViewById(R.id.tv_group_name);
        // The name arrives from the API asynchronously, so the test polls; contentEquals compares
        // the CharSequence without converting it first.
        waitFor(() -> "三年级一班".contentEquals(name.getText()));
        assertEquals("三年级一班", name.getText().toString());

        details.get().findViewById(R.id.ll_group_member).performClick();
        Intent members = shadowOf(details.get()).getNextStartedActivity();
        assertEquals(GroupMemberSelectActivity.class.getName(), members.getComponent().getClassName());
        // Both counts are asserted right after setup with no wait, so the member screen must
        // already have its members once creation has run.
        ActivityController<GroupMemberSelectActivity> list = Robolectric.buildActivity(GroupMemberSelectActivity.class, members).setup();
        RecyclerView teachers = list.get().findViewById(R.id.recycler_view_teacher);
        RecyclerView parents = list.get().findViewById(R.id.recycler_view_parent);
        assertEquals(1, teachers.getAdapter().getItemCount());
        assertEquals(1, parents.getAdapter().getItemCount());
        // The teacher list's only row is the type-2 member, while the type-5 member fills the one
        // parent row.
        assertEquals("王老师", ((TextView) teachers.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        list.pause().stop().destroy();
        details.pause().stop().destroy();
    }

    @Test
    public void aGroupWithItsMembersCanBeSerialized() throws Exception {
        GroupDetail group = new GroupDetail();
        group.groupName = "三年级一班";
        group.groupListInfo = new ArrayList<>();
        group.groupListInfo.add(new GroupInfo());
        // writeObject throws NotSerializableException if the object or anything it reaches, such
        // as the GroupInfo in the list, is not serializable; the test passes when nothing is
        // thrown.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(group);
    }
}
