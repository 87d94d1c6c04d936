/*
 * Opens the live room by its route with registered replies, then drives each of its dialogs from
 * the control that opens it. Covered are the more button's list of coming lives with a booking,
 * the title's follow dialog, the recommend icon's course list, the coupon and the lucky draw. One
 * more test opens the coupon over a showing draw. setUp signs in and stores a city, a grade and an
 * account token, and room() registers the room's replies and forces portrait before opening it.
 * tearDown dismisses any dialog still showing, destroys the pull manager, stops the server and
 * clears what setUp stored.
 */
package com.elbevio.jazhanghui.activity.mvp.live;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.answers;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.hasText;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.ok;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.open;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.sent;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.text;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity;
import com.elbevio.jazhanghui.activity.mvp.live.coupon.LiveCouponDialog;
import com.elbevio.jazhanghui.activity.mvp.live.view.dialog.LiveAttentionDialog;
import com.elbevio.jazhanghui.activity.mvp.live.view.dialog.LiveListDialog;
import com.elbevio.jazhanghui.activity.mvp.live.view.dialog.LiveRecommendListDialog;
import com.elbevio.jazhanghui.activity.mvp.live.view.dialog.LuckDrawDialog;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.library.livepull.XesLivePullManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The live room's dialogs, each opened by the control that opens it in a live room opened by its route. */
@RunWith(RobolectricTestRunner.class)
public class LiveDialogsTest {

    /**
     * Every test starts from a signed-in student with a stored city, grade and token, and tearDown
     * undoes each of these.
     */
    @Before
    public void setUp() {
        JzhScreenServer.start();
        JzhScreenServer.signIn();
        // a student whose city and grade are set (a booking and a follow ask for them first)
        PreferenceUtil.put("local_city", "010");
        PreferenceUtil.put("local_city_name", "北京");
        PreferenceUtil.put("user_grade_id", "3");
        // the account session the login keeps (the login check of a booking and a follow asks it)
        TalUserCenterManger.getInstance().getTalAccSessionApi().setModifiedToken("tok_9");
    }

    @After
    public void tearDown() {
        // the room's dialogs share one priority across rooms: a dialog left showing would keep lower ones from showing
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks the shown dialogs from the end of the list and dismisses only those still showing.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                shown.get(i).dismiss();
            }
        }
        // The pull manager is reached through getInstance, so whatever the room started on it is
        // destroyed here, apart from the activity.
        XesLivePullManager.getInstance().destroy();
        JzhScreenServer.stop();
        // clearKey takes several keys at once and undoes the three put in setUp.
        PreferenceUtil.clearKey("local_city", "local_city_name", "user_grade_id");
        // Logging out drops the token set in setUp.
        TalUserCenterManger.getInstance().getTalAccSessionApi().logout(0);
    }

    /** A live room on its one broadcast, laid out. */
    private static LiveMainActivity room() throws Exception {
        // An empty configuration reply is registered before the room's own replies.
        answers.put("/consumer/v1/configuration", ok("{}"));
        // The one broadcast, L9, carries channel 6 and attentionFlag 0. The follow test relies on
        // both: the button starts in its not-followed text, and the follow request carries 6. Its
        // pull lines are empty.
        answers.put("/consumer/v1/broadcastRoom/liveRoomDetailList", ok("{\"broadcastLiveList\":[{\"currentBroadcast\":"
                + "{\"liveId\":\"L9\",\"liveName\":\"周末数学直播\",\"channelId\":6,\"channelName\":\"数学频道\",\"liveStatus\":1,"
                + "\"attentionFlag\":0,\"pullLines\":[],\"defaultLines\":[]}}]}"));
        // The short-video path is registered as well, with an empty list.
        answers.put("/consumer/v1/broadcastRoom/getShortVideo", ok("{\"multiMediaList\":[]}"));
        // the room's view wires its buttons for the system's orientation: portrait, as a phone holds it
        RuntimeEnvironment.setQualifiers("+port");
        LiveMainActivity room = open("/liveStudio_c/livedetail");
        // The live's name showing confirms that the broadcast reply reached the layout before any
        // test touches a control.
        assertNotNull(text(room, "周末数学直播"));
        return room;
    }

    @Test
    public void theRoomsMoreButtonListsTheComingLivesAndOneIsBooked() throws Exception {
        // One day with one live, L7, not yet booked (isAppointment 0), so its subscribe button is
        // the one clicked below.
        answers.put("/consumer/v1/broadcastRoom/getBroadCastNoticeList", ok("{\"liveList\":[{\"date\":\"12-16\","
                + "\"title\":\"明天\",\"list\":[{\"liveId\":\"L7\",\"liveName\":\"期末数学串讲\",\"liveStatus\":0,"
                + "\"isAppointment\":0}]}]}"));
        answers.put("/consumer/v1/broadcastRoom/setNotice", ok("{}"));
        LiveMainActivity room = room();

        room.findViewById(R.id.more_bg).performClick();
        // The dialog may appear before its rows are filled, so the wait checks both the dialog's
        // type and the live's name inside its decor view.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof LiveListDialog
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "期末数学串讲")));
        Dialog list = ShadowDialog.getLatestDialog();
        list.findViewById(R.id.tvSubscribe).performClick();
        // The booking must name L7, the live from the list, not the room's own L9.
        assertTrue(waitFor(() -> sent("/consumer/v1/broadcastRoom/setNotice").contains("\"liveId\":\"L7\"")));
    }

    @Test
    public void theRoomsTitleOffersToFollowTheChannelAndFollows() throws Exception {
        // The follow reply answers with isAttention 1.
        answers.put("/consumer/v1/broadcastRoom/setAttention", ok("{\"isAttention\":1}"));
        LiveMainActivity room = room();
        room.findViewById(R.id.title_bg).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof LiveAttentionDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog follow = ShadowDialog.getLatestDialog();
        assertTrue(hasText(follow.getWindow().getDecorView(), "数学频道"));
        TextView button = follow.findViewById(R.id.btn_live_attention);
        // Because the room's reply had attentionFlag 0, the button starts in the not-followed
        // text.
        assertEquals(room.getString(R.string.pkg_detail_attention_no), button.getText().toString());

        button.performClick();
        // The follow request carries channel id 6 from the broadcast reply.
        assertTrue(waitFor(() -> sent("/consumer/v1/broadcastRoom/setAttention").contains("6")));
    }

    @Test
    public void theRoomsRecommendIconListsTheRecommendedCoursesAndOneOpensItsPage() throws Exception {
        // The icon list puts one entry of type 3 in the lower right corner, and its title is the
        // text looked up below.
        answers.put("/consumer/v1/broadcastRoom/getIconList", ok("{\"lowerRightCorner\":[{\"type\":\"3\",\"title\":\"推荐课程\"}]}"));
        // One course, k1, whose jumpUrl the tapped row must pass on as the url extra.
        answers.put("/consumer/v1/broadcastRoom/getRecommendCourse", ok("[{\"type\":2,\"courseId\":\"k1\",\"liveId\":\"L9\","
                + "\"courseConditionName\":\"寒假数学冲刺班\",\"jumpUrl\":\"https://example.test/k1\"}]"));
        LiveMainActivity room = room();
        TextView icon = text(room, "推荐课程");
        assertNotNull(icon);
        // the recommendations come by a request of their own: a tap before they are there shows nothing
        assertTrue(waitFor(() -> {
            ((View) icon.getParent()).performClick();
            // The click sits inside the polled lambda, so each poll taps again until a tap finds
            // the recommendations loaded and the dialog shows.
            return ShadowDialog.getLatestDialog() instanceof LiveRecommendListDialog
                    && ShadowDialog.getLatestDialog().isShowing();
        }));
        Dialog list = ShadowDialog.getLatestDialog();
        // The course rows may fill after the dialog shows, so their text is waited for separately.
        assertTrue(waitFor(() -> hasText(list.getWindow().getDecorView(), "寒假数学冲刺班")));

        // Climbs from the text to the view whose parent is the RecyclerView, so the click lands on
        // the list's item view. If no RecyclerView lies above the text, the cast fails once the
        // walk leaves the view tree.
        View row = JzhScreenServer.viewWithText(list.getWindow().getDecorView(), "寒假数学冲刺班");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent page = JzhScreenServer.nextStarted(room);
        assertEquals(AppWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The url extra is the course's jumpUrl, unchanged.
        assertEquals("https://example.test/k1", page.getStringExtra("url"));
    }

    @Test
    public void theRoomsCouponOpensItsDialogAndItsButtonAsksForTheCoupon() throws Exception {
        // The counts reply carries couponFlag 1 and lucky code LC1, the code the dialog must hold
        // at the end.
        answers.put("/consumer/v1/broadcastRoom/getPreferNumAndViewNum", ok("{\"preferNum\":5,\"viewNum\":9,\"couponFlag\":1,"
                + "\"luckyCode\":\"LC1\",\"name\":\"直播专享券\",\"price\":30}"));
        answers.put("/consumer/v1/coupon/submit", ok("{}"));
        LiveMainActivity room = room();
        View coupon = room.findViewById(R.id.view_couponview);
        // the polled counts bring the coupon: it shows beside the room, the dialog waits for a tap
        assertTrue(waitFor(() -> coupon.isShown()));
        coupon.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof LiveCouponDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(hasText(dialog.getWindow().getDecorView(), "直播专享券"));

        // btn_qiang asks for the coupon, and that request must name the room's live, L9.
        dialog.findViewById(R.id.btn_qiang).performClick();
        assertTrue(waitFor(() -> sent("/consumer/v1/coupon/submit").contains("L9")));
        // the coupon got: the dialog turns to its success panel
        assertTrue(waitFor(() -> dialog.findViewById(R.id.bg_succ).isShown()));
        // LC1 comes from the counts reply, not from the submit reply, which is empty.
        assertEquals("LC1", ((LiveCouponDialog) dialog).getLuckyCode());
    }

    @Test
    public void aLuckyDrawOfTheRoomOpensItsDialogAndItsButtonDraws() throws Exception {
        // The draw in the counts reply is in state 0 with reward code R1, matching the detail
        // reply below.
        answers.put("/consumer/v1/broadcastRoom/getPreferNumAndViewNum", ok("{\"preferNum\":5,\"luckyDraw\":"
                + "{\"state\":0,\"rewardCode\":\"R1\"}}"));
        // endTime is set 600000 ms (ten minutes) past the current time, so the draw is still
        // running while the dialog shows.
        answers.put("/consumer/v1/broadcastRoom/getLuckDrawDetail", ok("{\"state\":0,\"rewardCode\":\"R1\","
                + "\"ruleName\":\"直播间抽奖\",\"prizeDesc\":\"奖品：数学练习册\",\"endTime\":"
                + (System.currentTimeMillis() + 600_000) + "}"));
        // The draw reply reports a win along with the prize name the dialog must end up holding.
        answers.put("/consumer/v1/broadcastRoom/lotteryDraw", ok("{\"win\":1,\"prizeName\":\"数学练习册\"}"));
        LiveMainActivity room = room();
        // the polled counts name a draw: its detail opens the draw's dialog by itself
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof LuckDrawDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        LuckDrawDialog draw = (LuckDrawDialog) ShadowDialog.getLatestDialog();
        assertTrue(hasText(draw.getWindow().getDecorView(), "奖品：数学练习册"));

        // startBtn sends the draw request, which must carry L9.
        draw.findViewById(R.id.startBtn).performClick();
        assertTrue(waitFor(() -> sent("/consumer/v1/broadcastRoom/lotteryDraw").contains("L9")));
        // the dialog takes the prize won (its animation then ends on it)
        assertTrue(waitFor(() -> draw.getPrizeBean() != null && "数学练习册".equals(draw.getPrizeBean().getPrizeName())));
    }
    @Test
    public void aCouponOpenedOverTheDrawAndClosedLeavesTheRoomsOtherDialogsFreeToShow() throws Exception {
        // One counts reply brings both the coupon and a draw (R2), so the draw's dialog opens by
        // itself first, and the coupon's dialog is then opened over it.
        answers.put("/consumer/v1/broadcastRoom/getPreferNumAndViewNum", ok("{\"preferNum\":5,\"viewNum\":9,\"couponFlag\":1,"
                + "\"luckyCode\":\"LC1\",\"name\":\"直播专享券\",\"price\":30,\"luckyDraw\":{\"state\":0,\"rewardCode\":\"R2\"}}"));
        answers.put("/consumer/v1/broadcastRoom/getLuckDrawDetail", ok("{\"state\":0,\"rewardCode\":\"R2\","
                + "\"ruleName\":\"直播间抽奖\",\"prizeDesc\":\"奖品：数学练习册\",\"endTime\":"
                + (System.currentTimeMillis() + 600_000) + "}"));
        LiveMainActivity room = room();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof LuckDrawDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog draw = ShadowDialog.getLatestDialog();
        View coupon = room.findViewById(R.id.view_couponview);
        assertTrue(waitFor(() -> coupon.isShown()));
        // the coupon's dialog takes the draw's place, and is closed
        coupon.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof LiveCouponDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog couponDialog = ShadowDialog.getLatestDialog();
        // Once the coupon's dialog shows, the draw's dialog is no longer showing.
        assertTrue(!draw.isShowing());
        // btn_close closes the coupon's dialog without asking for the coupon; no submit reply is
        // registered in this test.
        couponDialog.findViewById(R.id.btn_close).performClick();
        assertTrue(!couponDialog.isShowing());

        // with no dialog left, the title's follow dialog shows
        room.findViewById(R.id.title_bg).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof LiveAttentionDialog
                && ShadowDialog.getLatestDialog().isShowing()));
    }
}
