/*
 * Exercises the user center page, its menu layout, the settings, privacy, permission,
 * internal-test, message and banner screens against JzhScreenServer's canned answers. Two small
 * host activities stand in for the app's containers: MineTab holds only UserCenterFragment, and
 * BannerRow holds one pager with a MineBannerAdapter. Each test opens its screen, waits for the
 * server's data to show, then taps a switch, row or button. It checks the request body sent, the
 * preference written, the toast or the Intent started. The course strategy on the ABTestConfig
 * singleton is saved before each test and put back after it, because one test changes it.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.answers;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.hasText;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.ok;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.open;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.sent;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.business.abstraction.home.IHomeBaseInfoManager;
import com.elbevio.business.abtet.ABTestConfig;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.home.HomeActivity;
import com.elbevio.jazhanghui.activity.mvp.start.ReturningLearnerStartTest;
import com.elbevio.jazhanghui.activity.mvp.message.activity.SystemNoticeActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.MineBannerAdapter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UserCardFlowBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.InternalTestActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MySettingActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.UserCenterFragment;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xes.xesapm.ApmTestDevice;
import com.garrora.xes.xeslogin.LoginServer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The user center page and its settings and privacy screens, each opened as the app opens it (the navigator's
 * "mine" tab, the settings' routes), against the app's API on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterScreensTest {

    /** The navigator's tab host, reduced to its "mine" page (UserCenterFragment.newInstance, as the navigator). */
    public static class MineTab extends AppCompatActivity {
        /**
         * Sets a FrameLayout with a generated id as the whole content, then adds the fragment to
         * it with commitNow. The page is therefore attached before onCreate returns and setup()
         * finishes.
         */
        @Override
        protected void onCreate(Bundle b) {
            super.onCreate(b);
            FrameLayout root = new FrameLayout(this);
            root.setId(View.generateViewId());
            setContentView(root);
            getSupportFragmentManager().beginTransaction().add(root.getId(), UserCenterFragment.newInstance()).commitNow();
        }
    }

    /**
     * The course strategy value read in setUp. tearDown writes it back, since the internal-test
     * test sets it to 0 and then 1 on the shared singleton.
     */
    private int courseStrategy;

    @Before
    public void setUp() {
        JzhScreenServer.start();
        JzhScreenServer.signIn();
        courseStrategy = ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS();
    }

    @After
    public void tearDown() {
        JzhScreenServer.stop();
        ABTestConfig.INSTANCE.setLOCAL_HOME_COURSE_STRATEGY_STATUS(courseStrategy);
        // Removes the preferences the tests write (classroom config, home flag, push switch) so
        // none carries into the next test.
        PreferenceUtil.clearKey("classroom_config", "new_home_ab", "push_notifation");
    }

    @Test
    public void theMinePageShowsTheServersMenuAndItsGearOpensTheSettings() {
        // One menu group with a single coupon entry. Both the group name and the entry name must
        // show on the page.
        answers.put("/backstage/xes/common/v2/menu", ok("[{\"id\":\"11\",\"type\":\"1\",\"name\":\"我的服务\","
                + "\"subModule\":[{\"id\":\"2001\",\"name\":\"我的优惠券\",\"url\":\"/xes/app/CouponActivity\"}]}]"));
        Activity tab = Robolectric.buildActivity(MineTab.class).setup().visible().get();
        View page = tab.getWindow().getDecorView();
        assertTrue(waitFor(() -> hasText(page, "我的服务")));
        assertTrue(hasText(page, "我的优惠券"));
        // The menu request names the signed-in student.
        assertTrue(sent("/backstage/xes/common/v2/menu").contains("stu_id=stu_9"));

        // The gear icon starts MySettingActivity.
        tab.findViewById(R.id.img_setting).performClick();
        Intent next = JzhScreenServer.nextStarted(tab);
        assertEquals(MySettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theHomeScreensMineTabLaysOutItsMenuRowsBelowTheHeader() {
        // Three groups. The first two have type 1 and show their group names. The third has type
        // 5, and the test waits for its entry's name rather than its group name.
        answers.put("/backstage/xes/common/v2/menu", ok("["
                + "{\"id\":\"10\",\"type\":\"1\",\"name\":\"我的订单\","
                + "\"subModule\":[{\"id\":\"1001\",\"name\":\"待支付\",\"url\":\"/xes/app/OrderPayActivity\"}]},"
                + "{\"id\":\"11\",\"type\":\"1\",\"name\":\"常用工具\","
                + "\"subModule\":[{\"id\":\"2001\",\"name\":\"我的优惠券\",\"url\":\"/xes/app/CouponActivity\"}]},"
                + "{\"id\":\"12\",\"type\":\"5\",\"name\":\"客服服务\","
                + "\"subModule\":[{\"id\":\"70\",\"name\":\"在线客服\",\"url\":\"/xes/app/SobotActivity\"}]}]"));
        // Stored before the home screen opens and cleared in the finally block.
        PreferenceUtil.put(PrefKey.HAS_SHOW_POLICY, true);
        // The current_Item extra names the mine tab, so the home screen opens on the user center
        // page.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("current_Item", IHomeBaseInfoManager.HomeTab.TAB_MINE.getUniqueName());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, mine).setup().visible();
        try {
            View page = controller.get().getWindow().getDecorView();
            String[] sections = {"我的订单", "常用工具", "在线客服"};
            // Waits until every section's word is shown. It returns false at the first missing
            // one.
            assertTrue(waitFor(() -> {
                for (String section : sections) {
                    if (!hasText(page, section)) {
                        return false;
                    }
                }
                return true;
            }));

            View list = page.findViewById(R.id.user_center_recyle_view);
            View header = page.findViewById(R.id.xes_fragment_usercenter_header);
            // the header and the menu list scroll together, the list below the header
            assertTrue(isInside(list, page.findViewById(R.id.nestedScrollView)));
            assertTrue(isInside(header, page.findViewById(R.id.nestedScrollView)));
            assertTrue(list.getHeight() > 0);
            // Rows are checked top to bottom. Each must start at or below the previous bottom,
            // starting with the header's bottom. A row that starts at y 400 with height 120 sets
            // the next bound to 520.
            int bottom = top(header) + header.getHeight();
            for (String section : sections) {
                // Climbs from the shown word to the list's direct child holding it, so heights and
                // tops are those of whole rows.
                View row = rowOf(JzhScreenServer.viewWithText(page, section), list);
                assertTrue(section + "'s row has a height", row.getHeight() > 0);
                assertTrue(section + "'s row stands below the one above it", top(row) >= bottom);
                bottom = top(row) + row.getHeight();
            }
        } finally {
            // the home-info manager keeps its listeners: the screen leaves it on destroy
            controller.pause().stop().destroy();
            PreferenceUtil.clearKey(PrefKey.HAS_SHOW_POLICY);
        }
    }

    /**
     * Walks up the parents from the view. It answers true only if container is a real ancestor,
     * not the view itself.
     */
    private static boolean isInside(View view, View container) {
        for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p == container) {
                return true;
            }
        }
        return false;
    }

    /** The list's row that holds the view. */
    private static View rowOf(View view, View list) {
        // The view must lie inside the list. The loop climbs until the parent is the list, and the
        // child reached then is the row.
        View row = view;
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * The y of the view's top edge in window coordinates, so views in different parents can be
     * compared.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void turningPushOffInTheSettingsAsksAndTellsTheServer() throws Exception {
        // Push starts as on, and the server answers the switch update with message_push_switch 0.
        PreferenceUtil.put("push_notifation", true);
        answers.put("/v1/im/users/stu_9", ok("{\"message_push_switch\":0}"));
        Activity settings = open("/xes/app/MySettingActivity");
        Switch push = settings.findViewById(R.id.xes_msg_switch);
        assertTrue(push.isChecked());
        // The sign-out row is visible for the signed-in learner.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.xes_login_out).getVisibility());

        // Tapping the switch asks first. Only the CommonDialog's right button goes on to the
        // update.
        push.performClick();
        CommonDialog ask = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getRightBtnView().performClick();
        // Once confirmed, the stored push flag goes false, the request body carries
        // message_push_switch 0 and the switch reads unchecked.
        assertTrue(waitFor(() -> !PreferenceUtil.getBoolTrue("push_notifation")));
        assertTrue(sent("/v1/im/users/stu_9").contains("\"message_push_switch\":0"));
        assertFalse(push.isChecked());
    }

    @Test
    public void thePrivacyListShowsThePoliciesAndARowOpensItsPage() throws Exception {
        // One policy whose h5PathUrl is a relative path. The row's page url must end with that
        // path after a slash.
        answers.put("/backstage/xes/start/v1/clientConfig/privacyPolicyList",
                ok("{\"list\":[{\"name\":\"隐私政策\",\"h5PathUrl\":\"policy/privacy\"}]}"));
        Activity privacy = open("/xes/app/PrivacyActivity");
        RecyclerView list = privacy.findViewById(R.id.privacyList);
        assertTrue(waitFor(() -> list.getChildCount() == 1));
        TextView row = list.getChildAt(0).findViewById(R.id.tv_privacy_text);
        assertEquals("隐私政策", row.getText().toString());

        row.performClick();
        Intent page = JzhScreenServer.nextStarted(privacy);
        assertTrue(page.getStringExtra("url").endsWith("/policy/privacy"));
    }

    @Test
    public void aRecommendSwitchTurnedOffIsSentWithTheOtherKept() throws Exception {
        // Both switches start on at the server, and the update answers true.
        answers.put("/backstage/leona/v1/user/personalise/getSwitch",
                ok("{\"location_switch\":true,\"user_record_switch\":true}"));
        answers.put("/backstage/leona/v1/user/personalise/updateSwitch", ok("true"));
        // Both keys are removed first, so the wait below ends only when the screen has stored the
        // server's values.
        PreferenceUtil.clearKey("privacy_recommend_record", "privacy_recommend_location");
        Activity recommend = open("/xes/app/PrivacyRecommendActivity");
        // the server's switches are kept once they arrive
        assertTrue(waitFor(() -> PreferenceUtil.getBoolTrue("privacy_recommend_record")
                == PreferenceUtil.getBoolFalse("privacy_recommend_record")));
        Switch record = recommend.findViewById(R.id.switch_privacy_recommend_record);
        assertTrue(record.isChecked());

        record.performClick();
        // The screen may or may not ask before turning the switch off. When a CommonDialog is
        // showing, its right button confirms.
        if (ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing()) {
            ((CommonDialog) ShadowDialog.getLatestDialog()).getRightBtnView().performClick();
        }
        assertTrue(waitFor(() -> !sent("/backstage/leona/v1/user/personalise/updateSwitch").isEmpty()));
        String update = sent("/backstage/leona/v1/user/personalise/updateSwitch");
        // The update carries both switches: the record switch now false and the location switch
        // kept at the server's true.
        assertTrue(update, update.contains("\"user_record_switch\":false") && update.contains("\"location_switch\":true"));
    }

    @Test
    public void aPermissionSwitchTappedIsSentAndToldBack() throws Exception {
        // One camera permission with status 0 and type 3, in a single group. The row's switch must
        // start checked.
        answers.put("/backend-service/m/homebase/getPowerList", ok("{\"powerGroupInfoList\":[{\"title\":\"系统权限\","
                + "\"powerInfoList\":[{\"status\":0,\"powerTitle\":\"相机\",\"comment\":\"拍照上传作业\",\"type\":3}]}]}"));
        answers.put("/backend-service/m/homebase/updatePowerList", ok("true"));
        Activity permissions = open("/xes/app/MyPermissionSettingActivity");
        View page = permissions.getWindow().getDecorView();
        assertTrue(waitFor(() -> hasText(page, "相机")));
        RecyclerView groups = permissions.findViewById(R.id.permission_list);
        // The groups list nests a list per group. The first group's first row holds the camera
        // switch.
        RecyclerView rows = groups.getChildAt(0).findViewById(R.id.recyclerview);
        Switch sw = rows.getChildAt(0).findViewById(R.id.xes_setting_switch);
        assertTrue(sw.isChecked());

        // The tap sends status 1 for type 3 and shows a toast that starts with the permission's
        // title.
        sw.performClick();
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("相机")));
        String update = sent("/backend-service/m/homebase/updatePowerList");
        assertTrue(update, update.contains("\"status\":1") && update.contains("\"typeList\":[3]"));
    }

    @Test
    public void theServersBetaGroupsShowInTheInternalTestAndTheNewCoursePageIsChosen() throws Exception {
        // Removed first, so the wait below sees the config the launcher fetches, not one left from
        // an earlier test.
        PreferenceUtil.clearKey("classroom_config");
        // the classroom config as the launcher fetches it for a signed-in learner who opens the app again
        LoginServer.start();
        // LoginServer answers the launcher's requests. The display answer offers one group, with
        // id 2 and layer L2, that is not yet chosen. The select answer reports it chosen.
        LoginServer.answers.put("/backstage/xes/common/v1/betaVersion/display", ok("{\"display\":1,\"selectGroup\":[{\"id\":\"2\","
                + "\"layerId\":\"L2\",\"name\":\"新版选课页\",\"choiceState\":0,\"show\":1}]}"));
        LoginServer.answers.put("/backstage/xes/common/v1/betaVersion/select", ok("{\"id\":\"2\",\"choiceState\":1}"));
        OnlineStart.agreePolicy();
        LoginServer.signIn();
        try {
            // Runs the launcher as a returning, signed-in learner would. Its fetch stores
            // classroom_config, which the internal-test entry depends on.
            ReturningLearnerStartTest.openLauncher(HomeActivity.class.getName(), new ArrayList<>());
            assertTrue(waitFor(() -> !PreferenceUtil.getStr("classroom_config").isEmpty()));
            // the old course page (the launcher chose the new one); put back after the test
            ABTestConfig.INSTANCE.setLOCAL_HOME_COURSE_STRATEGY_STATUS(0);
            Activity settings = open("/xes/app/MySettingActivity");
            View entry = settings.findViewById(R.id.layout_test);
            // The settings show the internal-test entry because the stored config has display 1.
            assertEquals(View.VISIBLE, entry.getVisibility());
            entry.performClick();
            Intent next = JzhScreenServer.nextStarted(settings);
            assertEquals(InternalTestActivity.class.getName(), next.getComponent().getClassName());

            // The started Intent is opened as the internal-test screen, whose list shows the
            // server's group by name.
            Activity internal = open(next);
            RecyclerView list = internal.findViewById(R.id.layout_internal);
            assertTrue(waitFor(() -> hasText(list, "新版选课页")));
            ((Switch) list.getChildAt(0).findViewById(R.id.switch_off_on)).performClick();
            assertTrue(waitFor(() -> internal.getString(R.string.coursepage_have_changed_new).equals(ShadowToast.getTextOfLatestToast())));
            assertEquals(1, ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS());
            String select = LoginServer.sentTo("/backstage/xes/common/v1/betaVersion/select");
            assertTrue(select, select.contains("\"choiceState\":1") && select.contains("\"layerId\":\"L2\""));
        } finally {
            // Undoes the launcher's side effects and signs LoginServer out even when a check
            // fails.
            OnlineStart.restore();
            ApmTestDevice.settle();
            LoginServer.signOut();
        }
    }

    @Test
    public void theInternalTestOfAConfigWithoutBetaGroupsClosesCleanly() {
        // A config that has display but no selectGroup list.
        PreferenceUtil.put("classroom_config", "{\"display\":1}");
        // The screen goes through setup and then pause, stop and destroy with that config.
        // Reaching isDestroyed shows that no step threw.
        ActivityController<InternalTestActivity> internal = Robolectric.buildActivity(InternalTestActivity.class).setup();
        internal.pause().stop().destroy();
        assertTrue(internal.get().isDestroyed());
    }

    @Test
    public void theMessagesTopColumnsComeFromTheServerAndOneOpensItsNotices() throws Exception {
        // One top column with bizType 3 whose name is the system-notice title.
        answers.put("/backstage/sharks/app/msg/topList", ok("[{\"bizType\":3,\"icon\":\"\",\"jump\":\"\",\"name\":\"系统消息\","
                + "\"sessionId\":\"admin_system_notice\",\"route\":\"\"}]"));
        Activity messages = open("/xes/app/MessageListActivity");
        RecyclerView top = messages.findViewById(R.id.classgroup_msglist_head_vp);
        assertTrue(waitFor(() -> hasText(top, "系统消息")));

        // Tapping the column opens SystemNoticeActivity with the column's name as pageTitle and
        // its bizType as the type extra.
        top.getChildAt(0).performClick();
        Intent notices = JzhScreenServer.nextStarted(messages);
        assertEquals(SystemNoticeActivity.class.getName(), notices.getComponent().getClassName());
        assertEquals("系统消息", notices.getStringExtra("pageTitle"));
        assertEquals(3, notices.getIntExtra("type", 0));
    }

    /** The mine page's banner row, reduced to its pager (UserCenterFlowAdapter.showBanner gives it its adapter). */
    public static class BannerRow extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle b) {
            super.onCreate(b);
            // The pager gets a generated id before the adapter is set, because a
            // FragmentManager-backed adapter needs its container's id.
            androidx.viewpager.widget.ViewPager pager = new androidx.viewpager.widget.ViewPager(this);
            pager.setId(View.generateViewId());
            setContentView(pager);
            // One banner with a title, one subtitle, a url, urlType 2 and supportTourist true. The
            // adapter gets the activity's FragmentManager and the one-item list.
            UserCardFlowBean.SubModuleBean banner = new UserCardFlowBean.SubModuleBean();
            banner.setName("暑期课程推荐");
            banner.setSubTitles(java.util.Collections.singletonList("限时优惠"));
            banner.setUrl("https://act.example/s");
            banner.setUrlType("2");
            banner.setSupportTourist(true);
            pager.setAdapter(new MineBannerAdapter(getSupportFragmentManager(), java.util.Collections.singletonList(banner)));
        }
    }

    @Test
    public void aBannerOfTheMinePageShowsItsTitleAndOpensItsPage() {
        Activity row = Robolectric.buildActivity(BannerRow.class).setup().visible().get();
        View page = row.getWindow().getDecorView();
        // The page shows both the banner's title and its subtitle.
        assertTrue(waitFor(() -> hasText(page, "暑期课程推荐") && hasText(page, "限时优惠")));
        // Tapping the title starts a screen whose url extra is the banner's url as given.
        row.findViewById(R.id.user_center_banner_title).performClick();

        Intent web = JzhScreenServer.nextStarted(row);
        assertEquals("https://act.example/s", web.getStringExtra("url"));
    }
}
