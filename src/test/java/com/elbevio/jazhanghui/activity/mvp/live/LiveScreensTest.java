/*
 * Opens the live screens by their routes against registered replies and checks what each shows and
 * asks. A guest is sent to login from the notice list and the subscribe page. The short-video list
 * starts the player at the tapped position. The player loads its own videos when no list is kept
 * and asks for the first page again on pull-up after a failed load. The live room asks its
 * configuration, then its rooms, and plays the broadcast's line, and the live chat asks the
 * consult service for an adviser. openTheRoom registers the three replies the room needs, and
 * resetConsultService clears NetAPI's static clients so they are built again.
 */
package com.elbevio.jazhanghui.activity.mvp.live;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.shownWhole;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.answers;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.nextStarted;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.ok;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.onTop;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.open;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.sent;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.text;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.viewWithText;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.wasAsked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveNoticeActivity;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveP2POnLineMessageActivity;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.xeslaunchstarter.NimStart;
import com.garrora.xes.library.livepull.XesLivePullManager;
import com.garrora.xes.app.message.session.model.ConsultInfoReq;
import com.garrora.xes.plugin.classgroup.net.NetAPI;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveSubscribeActivity;
import com.elbevio.jazhanghui.activity.mvp.live.activity.ShortVideoActivity;
import com.elbevio.jazhanghui.activity.mvp.live.view.ShortVideoListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The live screens (live rooms and players on the tree's stand-ins), each opened by its route. */
@RunWith(RobolectricTestRunner.class)
public class LiveScreensTest {

    /**
     * No test here signs in, so every screen runs as a guest.
     */
    @Before
    public void setUp() {
        JzhScreenServer.start();
    }

    @After
    public void tearDown() {
        JzhScreenServer.stop();
    }

    @Test
    public void theNoticeListShowsTheComingLivesAndAGuestsSubscribeAsksForALogin() throws Exception {
        // One day with one live, L7, not booked (isAppointment 0).
        answers.put("/consumer/v1/broadcastRoom/getBroadCastNoticeList", ok("{\"liveList\":[{\"date\":\"12-16\","
                + "\"title\":\"明天\",\"list\":[{\"liveId\":\"L7\",\"liveName\":\"期末数学串讲\",\"teacherName\":\"王老师\","
                + "\"liveStatus\":0,\"isAppointment\":0}]}]}"));
        LiveNoticeActivity notice = open("/liveStudio_c/liveNotice");

        assertNotNull(text(notice, "期末数学串讲"));
        // The notice request must carry gradeId.
        assertTrue(sent("/consumer/v1/broadcastRoom/getBroadCastNoticeList").contains("gradeId"));
        TextView subscribe = notice.findViewById(R.id.tvSubscribe);
        // With no one signed in, subscribing starts the login screen instead of sending a booking.
        subscribe.performClick();

        Intent login = nextStarted(notice);
        assertNotNull(login);
        // The component is the failure message, so a failing run prints which screen was started.
        // Any class whose name ends in LoginActivity passes.
        assertTrue(String.valueOf(login.getComponent()), login.getComponent().getClassName().endsWith("LoginActivity"));
    }

    @Test
    public void theSubscribePageShowsTheLiveAndAGuestsSubscribeAsksForALogin() throws Exception {
        // The info reply nests isAppointment and attentionFlag inside configData, both 0.
        answers.put("/consumer/v1/broadcastRoom/getInfoById", ok("{\"liveId\":\"L8\",\"liveName\":\"小升初讲座\","
                + "\"channelId\":3,\"channelName\":\"名师频道\",\"startTimeDisplay\":\"12月20日 19:00\","
                + "\"configData\":{\"isAppointment\":0,\"attentionFlag\":0,\"popularity\":12}}"));
        // The route carries the liveId extra L8, which the info request must send as the query
        // parameter liveId=L8.
        LiveSubscribeActivity page = open(com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/liveStudio_c/liveSubscribe").withString("liveId", "L8"));

        assertNotNull(text(page, "小升初讲座"));
        // The date text is the reply's startTimeDisplay, unchanged.
        assertEquals("12月20日 19:00", ((TextView) page.findViewById(R.id.tvLiveLiveSubscribeDate)).getText().toString());
        assertTrue(sent("/consumer/v1/broadcastRoom/getInfoById").contains("liveId=L8"));
        page.findViewById(R.id.tvLiveLiveSubscribe).performClick();

        Intent login = nextStarted(page);
        assertTrue(String.valueOf(login), login != null && login.getComponent().getClassName().endsWith("LoginActivity"));
    }

    @Test
    public void theShortVideoListShowsTheVideosAndATapPlaysTheTappedOne() throws Exception {
        // One video, multimediaId 41, in channel 3.
        answers.put("/consumer/v1/broadcastRoom/getShortVideo", ok("{\"multiMediaList\":[{\"multimediaId\":41,"
                + "\"videoDesc\":\"分数应用题\",\"channelInfo\":{\"channelId\":3},\"videoUrl\":\"http://127.0.0.1:1/v.mp4\"}]}"));
        // An empty notice list is registered alongside the videos.
        answers.put("/consumer/v1/broadcastRoom/getBroadCastNoticeList", ok("{\"liveList\":[]}"));
        ShortVideoListActivity list = open("/liveStudio_c/shortVideoList");

        TextView video = text(list, "分数应用题");
        assertNotNull(video);
        android.view.View row = video;
        // Climbs to the item view directly under the RecyclerView; without such an ancestor the
        // cast fails once the walk leaves the view tree.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();

        Intent player = nextStarted(list);
        assertEquals(ShortVideoActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the tapped row's index as a string, so the first row gives "0".
        assertEquals("0", player.getStringExtra("mCurrPosition"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port-xhdpi") // the portrait phone the player page is laid out for
    public void thePlayerPageLoadsTheVideosWhenOpenedWithoutAList() throws Exception {
        // total 1 with pageSize 10 makes the one video the whole list.
        answers.put("/consumer/v1/broadcastRoom/getShortVideo", ok("{\"total\":1,\"pageSize\":10,\"multiMediaList\":"
                + "[{\"multimediaId\":42,\"videoDesc\":\"几何辅助线\",\"channelInfo\":{\"channelId\":3,\"channelName\":\"数学频道\"},\"videoUrl\":\"http://127.0.0.1:1/v.mp4\"}]}"));
        // no list left by a list screen (it clears the list when it closes)
        com.elbevio.jazhanghui.activity.mvp.live.model.ShortVideoManager.getInstance().clearData();
        // The route passes position 0 as a string, the same form the list screen passes.
        ShortVideoActivity player = open(com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/liveStudio_c/shortvideo").withString("mCurrPosition", "0"));

        androidx.viewpager.widget.ViewPager pages = player.findViewById(R.id.live_vp);
        // The wait's result is not asserted here; if it times out, the count check below fails and
        // shows the count.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1);
        assertEquals(1, pages.getAdapter().getCount());
        // The player's own request asks for page 1 in a JSON body.
        assertTrue(sent("/consumer/v1/broadcastRoom/getShortVideo").contains("\"page\":1"));
        // the video's title and its channel's 关注 lie on the screen, on top; no 重试 lies over the loaded video
        TextView follow = player.findViewById(R.id.tv_live_attention);
        // Each of the two views must lie wholly on the screen and be the topmost view where it
        // lies.
        for (View shown : new View[] {text(player, "几何辅助线"), follow}) {
            assertTrue(shownWhole(shown));
            assertTrue(onTop(shown));
        }
        assertEquals("关注", follow.getText().toString());
        // viewWithText gives null when no view in the tree shows that text.
        assertNull(viewWithText(player.getWindow().getDecorView(), "重试"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port-xhdpi")
    public void thePlayerPagesPullUpAfterAFailedFirstLoadAsksForTheFirstPageAgain() throws Exception {
        // With the kept list cleared, the player must load its videos itself.
        com.elbevio.jazhanghui.activity.mvp.live.model.ShortVideoManager.getInstance().clearData();
        // no answer yet: the first load fails
        ShortVideoActivity player = open(com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/liveStudio_c/shortvideo").withString("mCurrPosition", "0"));
        com.scwang.smartrefresh.layout.SmartRefreshLayout pullUp = player.findViewById(R.id.srl_live_page);
        // The request is seen first, then a 300 ms sleep and one more wait let the failure be
        // handled while no reply exists. Registering the reply earlier would let the first load
        // succeed.
        waitFor(() -> wasAsked("/consumer/v1/broadcastRoom/getShortVideo"));
        Thread.sleep(300);
        waitFor(() -> true);

        answers.put("/consumer/v1/broadcastRoom/getShortVideo", ok("{\"total\":1,\"pageSize\":10,\"multiMediaList\":"
                + "[{\"multimediaId\":43,\"videoDesc\":\"行程问题\",\"channelInfo\":{\"channelId\":3},\"videoUrl\":\"http://127.0.0.1:1/v.mp4\"}]}"));
        // the failure offers the pull-up, and the user pulls up to retry
        assertTrue(pullUp.autoLoadMore());
        androidx.viewpager.widget.ViewPager pages = player.findViewById(R.id.live_vp);
        waitFor(() -> pages.getAdapter().getCount() == 1);
        // Since the first page never loaded, the retry asks for page 1 again, not page 2.
        assertTrue(sent("/consumer/v1/broadcastRoom/getShortVideo").contains("\"page\":1"));
        assertEquals(1, pages.getAdapter().getCount());
    }

    /** The live room opened by its route, the server giving one broadcast (周末数学直播) with its line. */
    private static LiveMainActivity openTheRoom() throws Exception {
        answers.put("/consumer/v1/configuration", ok("{}"));
        answers.put("/consumer/v1/broadcastRoom/liveRoomDetailList", ok("{\"broadcastLiveList\":[{\"currentBroadcast\":"
                + "{\"liveId\":\"L9\",\"liveName\":\"周末数学直播\",\"channelName\":\"数学频道\",\"liveStatus\":1,"
                + "\"pullLines\":[{\"lineId\":2,\"url\":\"rtmp://pull.example/live/L9\"}],\"defaultLines\":[]}}]}"));
        answers.put("/consumer/v1/broadcastRoom/getShortVideo", ok("{\"multiMediaList\":[]}"));
        // open returns the room without waiting for its requests, so each caller waits for what it
        // checks.
        return open("/liveStudio_c/livedetail");
    }

    @Test
    public void theLiveRoomAsksItsConfigurationThenTheRoomsLaysThemOutAndPlaysTheLiveLine() throws Exception {
        LiveMainActivity room = openTheRoom();

        // the rooms are asked once the configuration has come (getConfigFinish), and the room pages are laid out
        waitFor(() -> wasAsked("/consumer/v1/broadcastRoom/liveRoomDetailList"));
        assertTrue(wasAsked("/consumer/v1/configuration"));
        // The rooms request carries gradeId.
        assertTrue(sent("/consumer/v1/broadcastRoom/liveRoomDetailList").contains("gradeId"));
        // the server's one broadcast is the room's page: its name shows
        assertNotNull(text(room, "周末数学直播"));
        // The room stays open once its reply is laid out.
        assertTrue(!room.isFinishing());
        // the live's line plays in the room's pull frame (the player stand-in)
        try {
            assertTrue(XesLivePullManager.getInstance().isPlaying());
            assertEquals("rtmp://pull.example/live/L9", XesLivePullManager.getInstance().getCurrentLineInfo().getUrl());
        } finally {
            // Destroys the pull manager in finally, so a failed assertion still leaves no session
            // for the next test.
            XesLivePullManager.getInstance().destroy();
        }
    }

    @Test
    public void theLiveRoomsTitlesCountAndFollowButtonLieOverItsVideoApart() throws Exception {
        LiveMainActivity room = openTheRoom();
        try {
            TextView channel = text(room, "数学频道");
            TextView viewers = room.findViewById(R.id.people_size);
            for (View shown : new View[] {text(room, "周末数学直播"), room.findViewById(R.id.tv_live_attention), channel, viewers}) {
                assertTrue(onTop(shown));
            }
            // The channel name sits above the viewer count: its bottom is no lower than the
            // count's top.
            assertTrue(channel.getBottom() <= viewers.getTop());
        } finally {
            XesLivePullManager.getInstance().destroy();
        }
    }

    @Test
    public void theLiveChatAsksTheConsultServiceForTheLivesAdviserAndOpensTheChat() throws Exception {
        // The reply names adviser adviser_7 with advisor_type 8 and the live's from type.
        answers.put("/xes/activity/v1/consultant/queryConsultantInfo", ok("{\"code\":0,\"nim_accid\":\"adviser_7\","
                + "\"consult_id\":\"c_7\",\"advisor_type\":8,\"status\":\"0\",\"type\":\"from_type_live\"}"));
        // the consult service's client is made from the stored server, once a process: made again on this host
        PreferenceUtil.put("current_servers", "{\"url\":\"" + JzhScreenServer.host + "\"}");
        // Drops any clients built for an earlier host, so the next NetAPI use builds them from
        // current_servers.
        resetConsultService();
        try {
            NimStart.start(); // the IM as the home screen starts it
            // Logs the IM in with a fixed account and token before the chat opens.
            NimHelper.doLogin("stu_live", "token");
            // as the live room's chat entry opens it
            ConsultInfoReq req = new ConsultInfoReq();
            // The from type and the title must both reach the consult request; the assertion below
            // checks each.
            req.type = ConsultInfoReq.FromType.FROM_TYPE_LIVE.value;
            req.title = "周末数学直播";
            android.app.Activity room = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
            LiveP2POnLineMessageActivity.start(room, null, null, null, null, req);
            // The chat's intent is read back from the plain activity and opened as the chat
            // screen.
            LiveP2POnLineMessageActivity chat = open(org.robolectric.Shadows.shadowOf(room).getNextStartedActivity());

            String title = chat.getString(com.garrora.xes.plugin.classgroup.R.string.online_cons);
            // The title is the online-consult string, and the test waits until the chat shows it.
            waitFor(() -> title.contentEquals(chat.getTitle()));
            assertEquals(title, chat.getTitle().toString());
            String asked = sent("/xes/activity/v1/consultant/queryConsultantInfo");
            assertTrue(asked, asked.contains("from_type_live") && asked.contains("周末数学直播"));
        } finally {
            // Clears the stored server and resets the clients again, so later tests build them for
            // their own host.
            PreferenceUtil.clearKey("current_servers");
            resetConsultService();
        }
    }

    private static void resetConsultService() throws Exception {
        // retrofit is private, so it is reached by reflection and set to null; as a static field
        // it takes null as its target. api and evaluationApis are public and cleared directly.
        java.lang.reflect.Field retrofit = NetAPI.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
        NetAPI.api = null;
        NetAPI.evaluationApis = null;
    }
}
