/*
 * Drives the user center's coupon, followed-class, language and teacher screens in Robolectric
 * against JzhScreenServer. The server's answers map gives each request path a canned reply, and
 * its asked list and sent helper record what the screens requested. Each test opens a screen by
 * route, Intent or its caller's helper, then uses waitFor until the server's data shows in the
 * views. It then taps a control and checks the request sent, the toast shown, the Intent started
 * or the result set. setUp starts the server and signs in before each test; tearDown stops it and
 * drops the stored language choice.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.answers;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.hasText;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.ok;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.open;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.sent;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.start.StartActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CouponBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.CouponExchangeActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PYCouponActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.LanguageActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TeacherDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.CouponFragment;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.SystemUtil;
import com.garrora.xes.app.resource.dialog.CommonDialog;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The user center's coupons, followed classes and language screens, opened by their routes or their callers'
 * Intents, against the app's API on this machine, signed in as student stu_9.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterCouponScreensTest {

    /**
     * Each screen reads the server's answers and several checks look for the signed-in student in
     * the requests, so the server runs and the learner is signed in before anything opens.
     */
    @Before
    public void setUp() {
        JzhScreenServer.start();
        JzhScreenServer.signIn();
    }

    @After
    public void tearDown() {
        JzhScreenServer.stop();
        // The language test writes language_id into the preferences; clearing it here means no
        // later test starts with that choice stored.
        PreferenceUtil.clearKey("language_id");
    }

    @Test
    public void theCouponsShowTheServersAndAnExchangedCodeReloadsThem() throws Exception {
        // One unused coupon for the list. The exchange endpoint answers true, so the second half
        // of the test sees an accepted code.
        answers.put("/backstage/xes/coupon/v1/myPage/couponList", ok("[{\"couponId\":\"c1\",\"name\":\"满100减20\",\"amount\":\"20\",\"is_pull\":\"0\"}]"));
        answers.put("/v1/coupon/add", ok("true"));
        CouponActivity coupons = open("/xes/app/CouponActivity");
        // The coupon screen holds several CouponFragment pages, and the one whose "type" argument
        // equals NOT_USED holds the list and the exchange field checked below. The instanceof test
        // comes first, so no other fragment's arguments are read.
        View unused = null;
        for (androidx.fragment.app.Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponFragment && CouponActivity.NOT_USED.equals(f.getArguments().getSerializable("type"))) {
                unused = f.getView();
            }
        }
        // unused is reassigned in the loop, so the lambdas below need this never-reassigned copy
        // as an effectively final local.
        View page = unused;
        assertTrue(waitFor(() -> hasText(page, "满100减20")));
        // Each entry in asked starts with the request path and a space. This list request must
        // carry couponStatus 1 in its body.
        assertTrue(JzhScreenServer.asked.stream().anyMatch(a -> a.startsWith("/backstage/xes/coupon/v1/myPage/couponList ")
                && a.contains("\"couponStatus\":\"1\"")));

        // The request count before the exchange. The reload check below skips this many entries,
        // so only a list request made after the code was accepted counts.
        int asked = JzhScreenServer.asked.size();
        ((EditText) page.findViewById(R.id.et_coupon_code)).setText("XES2024");
        page.findViewById(R.id.tv_exchange_coupon).performClick();
        assertTrue(waitFor(() -> coupons.getString(R.string.dui_huan_succ).equals(ShadowToast.getTextOfLatestToast())));
        // The code typed into the field is the one the exchange endpoint receives.
        assertTrue(sent("/v1/coupon/add").contains("code=XES2024"));
        assertTrue(waitFor(() -> JzhScreenServer.asked.stream().skip(asked)
                .anyMatch(a -> a.startsWith("/backstage/xes/coupon/v1/myPage/couponList"))));
    }

    @Test
    public void theFollowedClassesListTheServersAndARowOpensItsDetail() throws Exception {
        // One followed class. Its classDetailJumpUrl is the address the row's tap must pass on
        // unchanged.
        answers.put("/v1/py/attention/list", ok("[{\"cla_id\":\"cl7\",\"cla_name\":\"五年级数学\","
                + "\"classDetailJumpUrl\":\"talxesapp://course/detail?classId=cl7\"}]"));
        Activity concerns = open("/xes/app/MyConcernClassActivity");
        RecyclerView list = concerns.findViewById(R.id.xes_my_concern_class_list);
        assertTrue(waitFor(() -> hasText(list, "五年级数学")));
        // The list request names the signed-in student.
        assertTrue(sent("/v1/py/attention/list").contains("studentId=stu_9"));

        // The row is found by its shown text rather than its position, and the tap goes to its
        // clickable child.
        row(list, "五年级数学").findViewById(R.id.ll_select_class_roo_view).performClick();
        // The detail screen gets the server's jump url as given, under the xes_url extra.
        Intent detail = JzhScreenServer.nextStarted(concerns);
        assertEquals("talxesapp://course/detail?classId=cl7", detail.getStringExtra("xes_url"));
    }

    /**
     * Searches only the list's attached children, so the row must be laid out. With no match, the
     * test fails with an AssertionError naming the text it looked for.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void anotherLanguageIsAskedStoredAndRestartsTheApp() throws Exception {
        // Storing ZH_CN first fixes which language is current, so the third row is a different
        // language and the tap asks before switching.
        PreferenceUtil.put("language_id", SystemUtil.SupportLanguage.ZH_CN.getId());
        Activity language = open(new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class));
        RecyclerView list = language.findViewById(R.id.language_recyc);
        // The list is ready once it holds three rows.
        assertTrue(waitFor(() -> list.getChildCount() == 3));

        // The third row (index 2) is the one that stores ZH_HK, as the next check expects. The
        // right button of the CommonDialog confirms the switch.
        list.getChildAt(2).findViewById(R.id.language_root).performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).getRightBtnView().performClick();
        assertEquals(SystemUtil.SupportLanguage.ZH_HK.getId(), PreferenceUtil.getStr("language_id"));
        // After the confirm, the screen starts StartActivity and finishes itself instead of
        // staying open.
        assertEquals(StartActivity.class.getName(), JzhScreenServer.nextStarted(language).getComponent().getClassName());
        assertTrue(language.isFinishing());
    }

    @Test
    public void aTeachersPageShowsTheServersTeacherAndItsCommentsTabAsksForTheirComments() throws Exception {
        answers.put("/v1/py/teacher/info", ok("{\"tea_id\":\"t1\",\"tea_teacher_name\":\"张老师\",\"emp_no\":\"E100\"}"));
        // The screen is opened from an ARouter postcard, so it receives teacher_id t1 and
        // is_main_teacher true as its extras.
        Activity teacher = open(JzhScreenServer.route(com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/xes/app/TeacherDetailActivity").withString("teacher_id", "t1").withBoolean("is_main_teacher", true)));
        TextView name = teacher.findViewById(R.id.tv_teacher_name);
        assertTrue(waitFor(() -> "张老师".contentEquals(name.getText())));
        // The teacher's id goes out as id=t1 on the info request.
        assertTrue(sent("/v1/py/teacher/info").contains("id=t1"));

        com.google.android.material.tabs.TabLayout tabs = teacher.findViewById(R.id.teacher_tab_layout);
        // Three tabs. Selecting the second must also move the ViewPager to page 1.
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(1).select();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) teacher.findViewById(R.id.vp_teacher_detail)).getCurrentItem());
        // the comments tab asks for the comments of the teacher the server named
        assertTrue(waitFor(() -> sent("/backstage/xes/common/teacher/v1/evaluations").contains("\"teacherEmpNos\":[\"E100\"]")));
    }

    @Test
    public void aTutorsPageOpenedByTheLinkHelperStaysOpen() throws Exception {
        // The tutor's info comes from a different path than the main teacher's. Its name shows in
        // teacher_name, not tv_teacher_name.
        answers.put("/backend-service/m/v1/py/teacher/tutorTeacherInfo", ok("{\"tea_id\":\"t2\",\"tea_teacher_name\":\"李老师\"}"));
        Activity caller = JzhScreenServer.caller();
        // The screen's own start helper, called with both flags false, starts it from the caller.
        // The Intent it started is then opened as a live activity.
        TeacherDetailActivity.startItsSeft(caller, "t2", false, false);
        Activity teacher = open(JzhScreenServer.nextStarted(caller));
        // With these extras the screen must not finish itself while opening.
        assertTrue(!teacher.isFinishing());
        TextView name = teacher.findViewById(R.id.teacher_name);
        assertTrue(waitFor(() -> "李老师".contentEquals(name.getText())));
    }

    @Test
    public void theOrdersCouponChoiceShowsTheServersPickAndHandsItBack() throws Exception {
        // is_selected 1 marks the coupon as already picked. The details answer reports one chosen
        // coupon and the price after the discount.
        answers.put("/backstage/xes/coupon/v1/order/couponList", ok("{\"couponList\":[{\"couponId\":\"c5\",\"name\":\"满200减50\","
                + "\"amount\":\"50\",\"is_selected\":\"1\",\"is_pull\":\"0\"}]}"));
        answers.put("/backstage/xes/coupon/v1/order/couponDetails", ok("{\"actualPrice\":\"150\",\"couponSize\":1}"));
        // as the order confirmation opens it for a class
        Activity choice = open(new Intent(RuntimeEnvironment.getApplication(), PYCouponActivity.class).putExtra("id", "cl9"));
        assertTrue(waitFor(() -> hasText(choice.getWindow().getDecorView(), "满200减50")));
        TextView ok = choice.findViewById(R.id.select_ok);
        // The OK button's text ends with the chosen count in brackets: "(1)" for the single picked
        // coupon.
        assertTrue(waitFor(() -> ok.getText().toString().endsWith("(1)")));
        // The details request names the picked coupon's id, c5.
        assertTrue(sent("/backstage/xes/coupon/v1/order/couponDetails").contains("c5"));

        // OK finishes the screen with a result Intent whose coupon_py extra is a CouponBean. Its
        // class id is the id extra the screen was opened with (cl9), and its chosen list starts
        // with c5.
        ok.performClick();
        assertTrue(choice.isFinishing());
        CouponBean back = (CouponBean) org.robolectric.Shadows.shadowOf(choice).getResultIntent().getSerializableExtra("coupon_py");
        assertEquals("cl9", back.getClassId());
        assertEquals("c5", back.getSelecetedCoupon().get(0).couponId);
    }

    @Test
    public void anExchangeCodeTheServerRefusesKeepsTheScreenAndAnAcceptedOneClosesIt() throws Exception {
        // This answer is written out whole rather than through ok: status 1 with a msg. The screen
        // must show that msg as its toast, record no crash and stay open.
        answers.put("/v1/coupon/add", "{\"status\":\"1\",\"msg\":\"兑换码无效\",\"data\":null}");
        // as the coupons' exchange entry opens it
        Activity exchange = open(new Intent(RuntimeEnvironment.getApplication(), CouponExchangeActivity.class));
        ((EditText) exchange.findViewById(R.id.xes_coupon_eidt)).setText("BAD1");
        exchange.findViewById(R.id.xes_coupon_button).performClick();
        assertTrue(waitFor(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast())));
        // Nothing was recorded in JzhScreenServer.crashes while the refused answer was handled.
        assertEquals(List.of(), JzhScreenServer.crashes);
        assertTrue(!exchange.isFinishing());

        // Replacing the answer for the same path makes the next press succeed. The screen then
        // finishes and toasts dui_huan_succ.
        answers.put("/v1/coupon/add", ok("true"));
        ((EditText) exchange.findViewById(R.id.xes_coupon_eidt)).setText("XES2024");
        exchange.findViewById(R.id.xes_coupon_button).performClick();
        assertTrue(waitFor(exchange::isFinishing));
        assertEquals(exchange.getString(R.string.dui_huan_succ), ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/v1/coupon/add").contains("code=XES2024"));
    }
}
