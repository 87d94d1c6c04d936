/*
 * Drives refund and group purchase screens under Robolectric against JzhScreenServer, which each
 * test starts before it runs and stops after. Most tests open a plain Activity as the caller, call
 * the screen's own start method on it, and open the Intent that call started, so the extras are
 * the ones the callers build. Canned answers are put for each request path before opening. The
 * checks then read shown text, the requests sent or asked, result codes and the Intent the next
 * tap starts. Where a request or a row arrives after open returns, waitFor polls for it before
 * asserting.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.answers;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.nextStarted;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.ok;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.onTop;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.open;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.sent;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.text;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.wasAsked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.TuanOrderWaitResult;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseOrderActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseRefundDetialActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.ScholarshipRefundProgressActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.TuanOrderPayListActivity;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarshipDiscountBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.RefundCurriculumDetail;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarshipPreRefundBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiBaseBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.view.CourseDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.tuifei.view.JointRefundActivity;
import com.elbevio.jazhanghui.activity.mvp.tuifei.view.ScholarshipRefundRequestActivity;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.GoodsArrayBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.ExChangeOrderActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseActivity;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.ExChangeCodeResp;
import org.robolectric.shadows.ShadowToast;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseListActivity;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.RefundExpandReasonBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiV2StagesBean;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PayHistoryActivity;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderRefundResult;
import com.elbevio.jazhanghui.activity.mvp.tuifei.view.TuifeiActivity;
import com.elbevio.jazhanghui.activity.mvp.tuifei.view.TuifeiProgressActivity;
import com.elbevio.jazhanghui.activity.mvp.tuifei.view.TuifeiExpandReasonActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Refunds (tuifei) and group purchases, each opened by the Intent its callers build. */
@RunWith(RobolectricTestRunner.class)
public class RefundAndGroupScreensTest {

    /**
     * Starts the server before each test so every screen opened below talks to a started server.
     */
    @Before
    public void setUp() {
        JzhScreenServer.start();
    }

    @After
    public void tearDown() {
        // Stops the server after every test, a failing one included.
        JzhScreenServer.stop();
    }

    /** The refund of the main class 四年级数学培优 (reg7), the account's phone bound, as the orders open it. */
    private static TuifeiActivity openTheRefund() throws Exception {
        // Builds one main class (mainClass is 1) with registration reg7 and a masked phone; reg7
        // is what the reasons request must carry, and the phone is what tv_mobile shows.
        TuifeiV2StagesBean stages = new TuifeiV2StagesBean();
        stages.phoneNo = "138****6620";
        TuifeiV2StagesBean.ClassBean main = new TuifeiV2StagesBean.ClassBean();
        main.className = "四年级数学培优";
        main.registId = "reg7";
        main.mainClass = "1";
        stages.list = new ArrayList<>();
        stages.list.add(main);
        // A plain activity plays the orders screen, so the Intent that TuifeiActivity.start sends
        // can be read back from its shadow.
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        // null is passed as the second argument, next to the stages.
        TuifeiActivity.start(orders, null, stages);
        return open(Shadows.shadowOf(orders).getNextStartedActivity());
    }

    @Test
    public void theRefundsAgreementTickLiesBesideItsNoticeAndTickingItLiftsTheCommitCover() throws Exception {
        TuifeiActivity refund = openTheRefund();
        // The agreement tick and its notice text are located on screen before the tick is tapped.
        View agree = refund.findViewById(R.id.checkbox_aggrentment);
        // The tick's rect starts as its own bounds in its own coordinates.
        Rect tick = new Rect(0, 0, agree.getWidth(), agree.getHeight());
        Rect notice = new Rect();
        // requestRectangleOnScreen with immediate true asks the parents to scroll the tick into
        // view at once, before its position is read.
        agree.requestRectangleOnScreen(tick, true);
        // getGlobalVisibleRect then rewrites tick in window coordinates; the notice's rect is read
        // the same way.
        agree.getGlobalVisibleRect(tick);
        refund.findViewById(R.id.tv_aggrentment).getGlobalVisibleRect(notice);
        // The two rects must not overlap, so a tap on the tick never also lands on the notice.
        assertFalse(Rect.intersects(tick, notice));
        agree.performClick();
        // After the tick, onTop must find the commit button uncovered.
        assertTrue(onTop(refund.findViewById(R.id.btn_commit)));
    }

    @Test
    public void theRefundShowsTheAccountsPhoneAndTheReasonRowOpensTheServersReasons() throws Exception {
        // One reason group, g1, with one sub reason, r11; this list comes back to the test inside
        // the picker's Intent.
        answers.put("/v1/py/policy/refund/getRefundSecondLevelReasons", ok("[{\"id\":\"g1\",\"reason\":\"时间冲突\","
                + "\"subSecondLevelReasonList\":[{\"id\":\"r11\",\"reason\":\"上课时间变动\"}]}]"));
        TuifeiActivity refund = openTheRefund();

        // The masked phone from the stages is shown unchanged.
        assertEquals("138****6620", ((TextView) refund.findViewById(R.id.tv_mobile)).getText().toString());
        refund.findViewById(R.id.layout_reason).performClick();

        // The reason row's tap asks the server for the reasons and starts the picker, which gets
        // the groups under TUIFEI_EXPAND_REASON_LIST.
        Intent reasons = nextStarted(refund);
        assertEquals(TuifeiExpandReasonActivity.class.getName(), reasons.getComponent().getClassName());
        // The extra is read back as a Serializable and cast to a list of reason groups.
        List<RefundExpandReasonBean> groups = (List<RefundExpandReasonBean>) reasons
                .getSerializableExtra(TuifeiExpandReasonActivity.TUIFEI_EXPAND_REASON_LIST);
        assertEquals("时间冲突", groups.get(0).getReason());
        // The reasons request carried the main class's registration, reg7.
        assertTrue(sent("/v1/py/policy/refund/getRefundSecondLevelReasons").contains("reg7"));
    }

    @Test
    public void theGroupPurchaseListShowsTheActivitysCoursesAndAGuestsTapAsksForALogin() throws Exception {
        // One subject, and one course row priced 1200 against an original price of 1500.
        answers.put("/v1/py/groupon/subject_list", ok("[{\"subject_id\":\"2\",\"subject_name\":\"数学\"}]"));
        answers.put("/v1/py/groupon/course_list", ok("{\"total_count\":1,\"rows\":[{\"class_name\":\"五年级数学拼团班\","
                + "\"class_type\":1,\"course_id\":\"c9\",\"price\":1200,\"origin_price\":1500}]}"));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the course list for activity act5 and subject 2; act5 must show up in the
        // course_list request as activity_id.
        PurchaseListActivity.start(home, "act5", "2");
        PurchaseListActivity list = open(Shadows.shadowOf(home).getNextStartedActivity());

        TextView name = text(list, "五年级数学拼团班");
        assertNotNull(name);
        assertTrue(sent("/v1/py/groupon/course_list").contains("activity_id=act5"));
        View row = name;
        // Walks up to the list's item view so the click is the one a tap on the row makes.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();

        Intent login = nextStarted(list);
        // No one is signed in here, so the row's tap starts a login screen; endsWith accepts any
        // class named LoginActivity, and the Intent is printed if the check fails.
        assertTrue(String.valueOf(login), login != null && login.getComponent().getClassName().endsWith("LoginActivity"));
    }

    @Test
    public void theGroupPurchasesListTheActivitiesAndATapOpensTheActivitysCourses() throws Exception {
        // One activity, act5, whose prop_conditions name subject 2; those two values become the
        // started Intent's activity and subject extras.
        answers.put("/v1/py/groupon/activity_list", ok("{\"total_count\":1,\"rows\":[{\"activity_id\":\"act5\","
                + "\"activity_name\":\"暑期三人团\",\"state\":1,\"off_type\":1,\"amount\":\"200\","
                + "\"prop_conditions\":[{\"subject_id\":\"2\"}]}]}"));
        // A plain activity plays the course detail that calls PurchaseActivity.start.
        Activity courseDetail = Robolectric.buildActivity(Activity.class).setup().get();
        PurchaseActivity.start(courseDetail);
        PurchaseActivity groups = open(Shadows.shadowOf(courseDetail).getNextStartedActivity());

        TextView name = text(groups, "暑期三人团");
        assertNotNull(name);
        View row = name;
        // Walks up to root_layout, the row view whose click opens the activity's courses.
        while (row.getId() != R.id.root_layout) {
            row = (View) row.getParent();
        }
        row.performClick();

        Intent courses = nextStarted(groups);
        assertEquals(PurchaseListActivity.class.getName(), courses.getComponent().getClassName());
        assertEquals("act5", courses.getStringExtra("activity"));
        assertEquals("2", courses.getStringExtra("subject"));
    }

    @Test
    public void theExchangeOrderShowsTheClassAndAMailedGoodAsksForTheAddressBeforeSubmitting() throws Exception {
        PurchaseOrderBean order = new PurchaseOrderBean();
        // A free order (actualPrice 0) with one good that must be mailed; no address is set, which
        // is what stops the submit.
        order.actualPrice = "0";
        GoodsArrayBean goods = new GoodsArrayBean();
        goods.xesclassName = "六年级英语兑换班";
        goods.tagName = "英语";
        goods.shouldMail = true;
        order.goodsArray = new ArrayList<>();
        order.goodsArray.add(goods);
        Activity codePage = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the confirm screen with an empty exchange code answer and the order.
        ExChangeOrderActivity.start(codePage, new ExChangeCodeResp(), order);
        ExChangeOrderActivity confirm = open(Shadows.shadowOf(codePage).getNextStartedActivity());

        // Checked with endsWith, so other text may come before the class name in the view.
        assertTrue(((TextView) confirm.findViewById(R.id.course_name)).getText().toString().endsWith("六年级英语兑换班"));
        confirm.findViewById(R.id.pay_and_transf).performClick();

        assertEquals(confirm.getString(R.string.please_enter_address), ShadowToast.getTextOfLatestToast());
        // The submit stops at the address toast, so submitOrder is never asked.
        assertTrue(!wasAsked("/v1/exchangeCode/submitOrder"));
    }

    @Test
    public void theRefundProgressShowsTheRefundedAmountAndOpensTheRegistrationsPayHistory() throws Exception {
        // The refund details give a total of 1260.50, a tip, one empty refundInfo entry and one
        // transaction with its number and the time it was asked for.
        answers.put("/backstage/xes/refund/v1/getDetails", ok("{\"totalRefundAmount\":\"1260.50\","
                + "\"refundTips\":\"退款将原路退回\",\"refundInfo\":[{}],\"refundTransac\":[{\"transacNum\":\"第1笔\","
                + "\"applyRefundTimeV2\":\"2026-03-01 10:00:00\"}]}"));
        // reg7 and cla7 are the order's registration and class.
        OrderRefundResult order = new OrderRefundResult();
        order.setReg_id("reg7");
        order.setClass_id("cla7");
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        TuifeiProgressActivity.start(orders, order);
        TuifeiProgressActivity progress = open(Shadows.shadowOf(orders).getNextStartedActivity());

        assertNotNull(text(progress, "1260.50"));
        assertNotNull(text(progress, "退款将原路退回"));
        // the refund's row (laid out with the screen) shows its number and the time it was asked for
        assertNotNull(text(progress, "第1笔"));
        // The transaction time is asked for without its seconds, so the screen shows the answered
        // time only to the minute.
        assertNotNull(text(progress, "2026-03-01 10:00"));
        // The registration from the order went out as registerId.
        assertTrue(sent("/backstage/xes/refund/v1/getDetails").contains("registerId=reg7"));
        progress.findViewById(R.id.btn_refund_history).performClick();

        Intent history = nextStarted(progress);
        assertEquals(PayHistoryActivity.class.getName(), history.getComponent().getClassName());
        // The pay history is opened for the same registration, under the registryIds extra.
        assertEquals("reg7", history.getStringExtra("registryIds"));
    }

    @Test
    public void theReasonPickerOpensAReasonGroupAndAnswersTheTappedReason() throws Exception {
        // Parsed with a plain Gson and a TypeToken so the result is an ArrayList of
        // RefundExpandReasonBean, which putExtra takes as Serializable.
        ArrayList<RefundExpandReasonBean> groups = new com.google.gson.Gson().fromJson("[{\"id\":\"g1\",\"reason\":\"时间冲突\","
                + "\"subSecondLevelReasonList\":[{\"id\":\"r11\",\"reason\":\"上课时间变动\"}]}]",
                new com.google.gson.reflect.TypeToken<ArrayList<RefundExpandReasonBean>>() { }.getType());
        // as the refund screen opens it with the server's reasons
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TuifeiExpandReasonActivity.class)
                .putExtra(TuifeiExpandReasonActivity.TUIFEI_EXPAND_REASON_LIST, groups);
        TuifeiExpandReasonActivity picker = open(intent);

        android.widget.ExpandableListView list = picker.findViewById(R.id.expandListView);
        View group = text(picker, "时间冲突");
        // Expands the first group through the ExpandableListView's item click at flat position 0,
        // so its sub reason row is built and can be found.
        list.performItemClick(group, 0, list.getItemIdAtPosition(0));
        text(picker, "上课时间变动").performClick();

        // Tapping the sub reason answers RESULT_OK with the reason bean r11 and its group id g1,
        // then finishes the picker.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        Intent chosen = Shadows.shadowOf(picker).getResultIntent();
        assertEquals("r11", ((RefundExpandReasonBean) chosen.getSerializableExtra(
                TuifeiExpandReasonActivity.TUIFEI_EXPAND_REASON_REASONBEAN)).getId());
        assertEquals("g1", chosen.getStringExtra(TuifeiExpandReasonActivity.TUIFEI_EXPAND_REASON_GROUPID));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void theGroupOrdersListThePaidOnesAndARefundedOnesScheduleOpensItsRefund() throws Exception {
        // Stored before opening, because this Intent carries no extras for the orders screen.
        PreferenceUtil.put("student_id", "stu9");
        // The paid list holds one successful order, reg7; the rebate list holds one order, reg8,
        // with showRebateProgress true, the flag behind the refund schedule button.
        answers.put("/v1/py/groupon/student/paidIndentList", ok("[{\"registerId\":\"reg7\",\"paidIndentTime\":\"2026-03-01 10:00\","
                + "\"grouponState\":\"SUCCESS\"}]"));
        answers.put("/v1/py/groupon/student/rebateIndentList", ok("[{\"registerId\":\"reg8\",\"showRebateProgress\":true}]"));
        // as the scheme's group orders entry opens it
        TuanOrderPayListActivity orders = open(new Intent(RuntimeEnvironment.getApplication(), TuanOrderPayListActivity.class));

        // The paid tab shows first, with the order's paid time.
        assertNotNull(text(orders, "2026-03-01 10:00"));
        ((android.widget.RadioGroup) orders.findViewById(R.id.rg_tab_coupon)).check(R.id.tab_past);
        // Checking the past tab loads the refunded orders into this list.
        androidx.recyclerview.widget.RecyclerView past = orders.findViewById(R.id.rv_tuan_past_pay_order);
        // the paid and refunded lists share one adapter: wait for the refunded answer's row
        waitFor(() -> past.getAdapter().getItemCount() == 1
                && "reg8".equals(((com.elbevio.jazhanghui.activity.mvp.purchasegroup.adapter.TuanOrderAdapter) past.getAdapter())
                        .getAllData().get(0).registerId)
                && past.findViewById(R.id.btn_refund_schedule) != null
                && past.findViewById(R.id.btn_refund_schedule).isShown());
        // Clicks the refund schedule button in the past list, found once the reg8 row is shown.
        past.findViewById(R.id.btn_refund_schedule).performClick();

        Intent refund = nextStarted(orders);
        assertEquals(PurchaseRefundDetialActivity.class.getName(), refund.getComponent().getClassName());
        // The refund screen gets the reg8 order as its bean extra.
        assertEquals("reg8", ((TuanOrderWaitResult) refund.getSerializableExtra("bean")).registerId);
    }

    @Test
    public void theGroupRefundAsksTheRegistrationsRefundAndShowsHowItGoesBack() throws Exception {
        // One transaction with an amount of 300 and its refund way, the text the screen must show.
        answers.put("/backstage/xes/refund/v1/getDetails", ok("{\"refundInfo\":[{}],\"refundTransac\":[{\"transacNum\":\"第1笔\","
                + "\"actualAmount\":\"300\",\"refundWay\":\"原路退回\"}]}"));
        TuanOrderWaitResult order = new TuanOrderWaitResult();
        order.registerId = "reg8";
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        PurchaseRefundDetialActivity.start(orders, order);
        PurchaseRefundDetialActivity refund = open(Shadows.shadowOf(orders).getNextStartedActivity());

        assertNotNull(text(refund, "原路退回"));
        // The registration given to start reached the details request as registerId.
        assertTrue(sent("/backstage/xes/refund/v1/getDetails").contains("registerId=reg8"));
    }

    @Test
    public void theScholarshipRefundProgressAsksTheVouchersRefundAndShowsItsSum() throws Exception {
        // A total of 180 against one transaction of 200; the screen is checked for the total, not
        // the payable amount.
        answers.put("/xes/refund/scholarship/refundProgress", ok("{\"totalRefundAmount\":\"180\",\"refundInfo\":[],"
                + "\"refundTransacs\":[{\"actualPayableAmount\":\"200\"}]}"));
        ScholarshipDiscountBean voucher = new ScholarshipDiscountBean();
        voucher.setOrderNum("V1");
        voucher.setBurseName("寒假奖学金");
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        // as the scholarship refund list's "refund schedule" opens it
        ScholarshipRefundProgressActivity.startActivity(orders, voucher);
        ScholarshipRefundProgressActivity progress = open(Shadows.shadowOf(orders).getNextStartedActivity());

        // The text is searched with the leading space that the screen puts before the amount.
        assertNotNull(text(progress, " 180"));
        // The voucher's order number V1 reached the progress request.
        assertTrue(sent("/xes/refund/scholarship/refundProgress").contains("V1"));
    }

    @Test
    public void theScholarshipRefundShowsThePhoneAndAsksForACode() throws Exception {
        answers.put("/v2/py/refund/code", ok("{}"));
        // The pre-refund answer is parsed with the app's Gson, giving order V1 and a masked phone.
        ScholarshipPreRefundBean voucher = GsonUtil.gson().fromJson("{\"orderNum\":\"V1\",\"scholarshipName\":\"寒假奖学金\","
                + "\"shouldRefundAmount\":\"180\",\"phone\":\"138****6620\"}", ScholarshipPreRefundBean.class);
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        // as the scholarship orders' refund opens it with the pre-refund answer
        ScholarshipRefundRequestActivity.startActivity(orders, voucher);
        ScholarshipRefundRequestActivity refund = open(Shadows.shadowOf(orders).getNextStartedActivity());

        // The masked phone from the pre-refund answer is shown unchanged.
        assertEquals("138****6620", ((TextView) refund.findViewById(R.id.xes_scholarship_refund_phone_tv)).getText().toString());
        View getCode = refund.findViewById(R.id.xes_scholarship_refund_get_verify_code_tv);
        getCode.performClick();

        // The button may be disabled only after the code request returns, so the test waits for
        // that before checking that the code path was asked.
        waitFor(() -> !getCode.isEnabled());
        assertTrue(wasAsked("/v2/py/refund/code"));
        assertTrue(!getCode.isEnabled());
    }

    @Test
    public void theRefundsLessonsListTheRegistrationsLessons() throws Exception {
        TuifeiBaseBean refund = new TuifeiBaseBean();
        RefundCurriculumDetail lesson = new RefundCurriculumDetail();
        lesson.name = "第3讲 分数应用";
        lesson.price = 100;
        // One lesson priced 100 with refundableType 1, placed in the refund's curriculum detail
        // list.
        lesson.refundableType = 1;
        refund.refundCurriculumDetail = new ArrayList<>();
        refund.refundCurriculumDetail.add(lesson);
        OrderRefundResult order = new OrderRefundResult();
        order.setReg_id("reg7");
        Activity refundPage = Robolectric.buildActivity(Activity.class).setup().get();
        // as the refund's class row ("lessons") opens it
        CourseDetailActivity.actionStart(refundPage, refund, order, null);
        // Opens the lessons screen from the Intent that actionStart sent, with null as its last
        // argument.
        CourseDetailActivity lessons = open(Shadows.shadowOf(refundPage).getNextStartedActivity());

        assertNotNull(text(lessons, "第3讲 分数应用"));
        // The screen stays open with the lesson shown, rather than finishing.
        assertTrue(!lessons.isFinishing());
    }

    @Test
    public void aJointRefundSendsToCustomerService() throws Exception {
        // as the paid orders open it when the refund answers 40025
        JointRefundActivity joint = open(new Intent(RuntimeEnvironment.getApplication(), JointRefundActivity.class));
        // The left button starts the in-app customer service page.
        joint.findViewById(R.id.tvJointRefundLeft).performClick();

        Intent service = nextStarted(joint);
        // The target is passed as a URL under the xes_url extra, not as the Intent's component.
        assertEquals("talxessaas://current/CustomerService", service.getStringExtra("xes_url"));
    }

    @Test
    public void theGroupBuysOrderShowsTheClassAndSubmitsTheOrder() throws Exception {
        // Both the coupon request and the submit are answered with empty objects; only the
        // requests they send are checked.
        answers.put("/backstage/xes/order/v1/order/selectCoupon", ok("{}"));
        answers.put("/v1/py/groupon/submitOrder", ok("{}"));
        PurchaseOrderBean order = new PurchaseOrderBean();
        // Token tok5 and class cla5 are the values both the coupon request and the submit must
        // carry.
        order.orderToken = "tok5";
        GoodsArrayBean goods = new GoodsArrayBean();
        goods.xesclassName = "五年级数学拼团班";
        goods.xesclassId = "cla5";
        goods.teacherIds = "t1";
        order.goodsArray = new ArrayList<>();
        order.goodsArray.add(goods);
        // A status 0 BaseResponse wrapping the order, as the package page passes on the server's
        // order answer.
        com.garrora.xes.app.netbusiness.model.BaseResponse<PurchaseOrderBean> answer = new com.garrora.xes.app.netbusiness.model.BaseResponse<>();
        answer.setStatus("0");
        answer.setData(order);
        com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderRequest request
                = new com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderRequest();
        // The order request names course c5.
        request.courseId = "c5";
        Activity packagePage = Robolectric.buildActivity(Activity.class).setup().get();
        // as the group-buy package's "buy" opens it with the server's order
        PurchaseOrderActivity.start(packagePage, request, answer);
        PurchaseOrderActivity confirm = open(Shadows.shadowOf(packagePage).getNextStartedActivity());

        assertTrue(((TextView) confirm.findViewById(R.id.course_name)).getText().toString().endsWith("五年级数学拼团班"));
        // The coupon request follows the open, so it is waited for before checking that it carried
        // cla5.
        waitFor(() -> wasAsked("/backstage/xes/order/v1/order/selectCoupon"));
        assertTrue(sent("/backstage/xes/order/v1/order/selectCoupon").contains("cla5"));
        // pay_and_transf submits the group-buy order.
        confirm.findViewById(R.id.pay_and_transf).performClick();

        waitFor(() -> wasAsked("/v1/py/groupon/submitOrder"));
        String submitted = sent("/v1/py/groupon/submitOrder");
        // The submit request must hold both the token and the class id; its text is printed if it
        // does not.
        assertTrue(submitted, submitted.contains("tok5") && submitted.contains("cla5"));
    }
}
