package com.elbevio.jazhanghui.activity.mvp.tuifei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreens;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Refunds (tuifei) and group purchases, each opened by the Intent its callers build. */
@RunWith(RobolectricTestRunner.class)
public class RefundAndGroupScreensTest {

    @Test
    public void theRefundShowsTheAccountsPhoneAndTheReasonRowOpensTheServersReasons() {
        JzhScreens s = new JzhScreens();
        s.answers.put("/v1/py/policy/refund/getRefundSecondLevelReasons", "[{\"id\":\"g1\",\"reason\":\"时间冲突\","
                + "\"subSecondLevelReasonList\":[{\"id\":\"r11\",\"reason\":\"上课时间变动\"}]}]");
        TuifeiV2StagesBean stages = new TuifeiV2StagesBean();
        stages.phoneNo = "138****6620";
        TuifeiV2StagesBean.ClassBean main = new TuifeiV2StagesBean.ClassBean();
        main.className = "四年级数学培优";
        main.registId = "reg7";
        main.mainClass = "1";
        stages.list = new ArrayList<>();
        stages.list.add(main);
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        TuifeiActivity.start(orders, null, stages);
        TuifeiActivity refund = s.open(Shadows.shadowOf(orders).getNextStartedActivity(), TuifeiActivity.class);

        assertEquals("138****6620", ((TextView) refund.findViewById(R.id.tv_mobile)).getText().toString());
        refund.findViewById(R.id.layout_reason).performClick();

        Intent reasons = s.nextStarted(refund);
        assertEquals(TuifeiExpandReasonActivity.class.getName(), reasons.getComponent().getClassName());
        List<RefundExpandReasonBean> groups = (List<RefundExpandReasonBean>) reasons
                .getSerializableExtra(TuifeiExpandReasonActivity.TUIFEI_EXPAND_REASON_LIST);
        assertEquals("时间冲突", groups.get(0).getReason());
        assertTrue(s.sent.get("/v1/py/policy/refund/getRefundSecondLevelReasons").get(0).contains("reg7"));
    }

    @Test
    public void theGroupPurchaseListShowsTheActivitysCoursesAndAGuestsTapAsksForALogin() {
        JzhScreens s = new JzhScreens();
        s.answers.put("/v1/py/groupon/subject_list", "[{\"subject_id\":\"2\",\"subject_name\":\"数学\"}]");
        s.answers.put("/v1/py/groupon/course_list", "{\"total_count\":1,\"rows\":[{\"class_name\":\"五年级数学拼团班\","
                + "\"class_type\":1,\"course_id\":\"c9\",\"price\":1200,\"origin_price\":1500}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PurchaseListActivity.start(home, "act5", "2");
        PurchaseListActivity list = s.open(Shadows.shadowOf(home).getNextStartedActivity(), PurchaseListActivity.class);

        TextView name = s.text(list, "五年级数学拼团班");
        assertNotNull(name);
        assertTrue(s.sent.get("/v1/py/groupon/course_list").get(0).contains("activity_id=act5"));
        View row = name;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();

        Intent login = s.nextStarted(list);
        assertTrue(String.valueOf(login), login != null && login.getComponent().getClassName().endsWith("LoginActivity"));
    }

    @Test
    public void theGroupPurchasesListTheActivitiesAndATapOpensTheActivitysCourses() {
        JzhScreens s = new JzhScreens();
        s.answers.put("/v1/py/groupon/activity_list", "{\"total_count\":1,\"rows\":[{\"activity_id\":\"act5\","
                + "\"activity_name\":\"暑期三人团\",\"state\":1,\"off_type\":1,\"amount\":\"200\","
                + "\"prop_conditions\":[{\"subject_id\":\"2\"}]}]}");
        Activity courseDetail = Robolectric.buildActivity(Activity.class).setup().get();
        PurchaseActivity.start(courseDetail);
        PurchaseActivity groups = s.open(Shadows.shadowOf(courseDetail).getNextStartedActivity(), PurchaseActivity.class);

        TextView name = s.text(groups, "暑期三人团");
        assertNotNull(name);
        View row = name;
        while (row.getId() != R.id.root_layout) {
            row = (View) row.getParent();
        }
        row.performClick();

        Intent courses = s.nextStarted(groups);
        assertEquals(PurchaseListActivity.class.getName(), courses.getComponent().getClassName());
        assertEquals("act5", courses.getStringExtra("activity"));
        assertEquals("2", courses.getStringExtra("subject"));
    }

    @Test
    public void theExchangeOrderShowsTheClassAndAMailedGoodAsksForTheAddressBeforeSubmitting() {
        JzhScreens s = new JzhScreens();
        PurchaseOrderBean order = new PurchaseOrderBean();
        order.actualPrice = "0";
        GoodsArrayBean goods = new GoodsArrayBean();
        goods.xesclassName = "六年级英语兑换班";
        goods.tagName = "英语";
        goods.shouldMail = true;
        order.goodsArray = new ArrayList<>();
        order.goodsArray.add(goods);
        Activity codePage = Robolectric.buildActivity(Activity.class).setup().get();
        ExChangeOrderActivity.start(codePage, new ExChangeCodeResp(), order);
        ExChangeOrderActivity confirm = s.open(Shadows.shadowOf(codePage).getNextStartedActivity(), ExChangeOrderActivity.class);

        assertTrue(((TextView) confirm.findViewById(R.id.course_name)).getText().toString().endsWith("六年级英语兑换班"));
        confirm.findViewById(R.id.pay_and_transf).performClick();

        assertEquals(confirm.getString(R.string.please_enter_address), ShadowToast.getTextOfLatestToast());
        assertTrue(s.sent.get("/v1/exchangeCode/submitOrder") == null);
    }

    @Test
    public void theRefundProgressShowsTheRefundedAmountAndOpensTheRegistrationsPayHistory() {
        JzhScreens s = new JzhScreens();
        s.answers.put("/backstage/xes/refund/v1/getDetails", "{\"totalRefundAmount\":\"1260.50\","
                + "\"refundTips\":\"退款将原路退回\",\"refundInfo\":[{}],\"refundTransac\":[]}");
        OrderRefundResult order = new OrderRefundResult();
        order.setReg_id("reg7");
        order.setClass_id("cla7");
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        TuifeiProgressActivity.start(orders, order);
        TuifeiProgressActivity progress = s.open(Shadows.shadowOf(orders).getNextStartedActivity(), TuifeiProgressActivity.class);

        assertNotNull(s.text(progress, "1260.50"));
        assertNotNull(s.text(progress, "退款将原路退回"));
        assertTrue(s.sent.get("/backstage/xes/refund/v1/getDetails").get(0).contains("registerId=reg7"));
        progress.findViewById(R.id.btn_refund_history).performClick();

        Intent history = s.nextStarted(progress);
        assertEquals(PayHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("reg7", history.getStringExtra("registryIds"));
    }

    @Test
    public void theReasonPickerOpensAReasonGroupAndAnswersTheTappedReason() {
        JzhScreens s = new JzhScreens();
        ArrayList<RefundExpandReasonBean> groups = new com.google.gson.Gson().fromJson("[{\"id\":\"g1\",\"reason\":\"时间冲突\","
                + "\"subSecondLevelReasonList\":[{\"id\":\"r11\",\"reason\":\"上课时间变动\"}]}]",
                new com.google.gson.reflect.TypeToken<ArrayList<RefundExpandReasonBean>>() { }.getType());
        // as the refund screen opens it with the server's reasons
        Intent intent = new Intent(s.app, TuifeiExpandReasonActivity.class)
                .putExtra(TuifeiExpandReasonActivity.TUIFEI_EXPAND_REASON_LIST, groups);
        TuifeiExpandReasonActivity picker = s.open(intent, TuifeiExpandReasonActivity.class);

        android.widget.ExpandableListView list = picker.findViewById(R.id.expandListView);
        View group = s.text(picker, "时间冲突");
        list.performItemClick(group, 0, list.getItemIdAtPosition(0));
        s.text(picker, "上课时间变动").performClick();

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        Intent chosen = Shadows.shadowOf(picker).getResultIntent();
        assertEquals("r11", ((RefundExpandReasonBean) chosen.getSerializableExtra(
                TuifeiExpandReasonActivity.TUIFEI_EXPAND_REASON_REASONBEAN)).getId());
        assertEquals("g1", chosen.getStringExtra(TuifeiExpandReasonActivity.TUIFEI_EXPAND_REASON_GROUPID));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void theGroupOrdersListThePaidOnesAndARefundedOnesScheduleOpensItsRefund() {
        JzhScreens s = new JzhScreens();
        PreferenceUtil.put("student_id", "stu9");
        s.answers.put("/v1/py/groupon/student/paidIndentList", "[{\"registerId\":\"reg7\",\"paidIndentTime\":\"2026-03-01 10:00\","
                + "\"grouponState\":\"SUCCESS\"}]");
        s.answers.put("/v1/py/groupon/student/rebateIndentList", "[{\"registerId\":\"reg8\",\"showRebateProgress\":true}]");
        // as the scheme's group orders entry opens it
        TuanOrderPayListActivity orders = s.open(new Intent(s.app, TuanOrderPayListActivity.class), TuanOrderPayListActivity.class);

        assertNotNull(s.text(orders, "2026-03-01 10:00"));
        ((android.widget.RadioGroup) orders.findViewById(R.id.rg_tab_coupon)).check(R.id.tab_past);
        View past = orders.findViewById(R.id.rv_tuan_past_pay_order);
        JzhScreens.waitFor(() -> past.findViewById(R.id.btn_refund_schedule) != null
                && past.findViewById(R.id.btn_refund_schedule).isShown());
        past.findViewById(R.id.btn_refund_schedule).performClick();

        Intent refund = s.nextStarted(orders);
        assertEquals(PurchaseRefundDetialActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals("reg8", ((TuanOrderWaitResult) refund.getSerializableExtra("bean")).registerId);
    }

    @Test
    public void theGroupRefundAsksTheRegistrationsRefundAndShowsHowItGoesBack() {
        JzhScreens s = new JzhScreens();
        s.answers.put("/backstage/xes/refund/v1/getDetails", "{\"refundInfo\":[{}],\"refundTransac\":[{\"transacNum\":\"第1笔\","
                + "\"actualAmount\":\"300\",\"refundWay\":\"原路退回\"}]}");
        TuanOrderWaitResult order = new TuanOrderWaitResult();
        order.registerId = "reg8";
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        PurchaseRefundDetialActivity.start(orders, order);
        PurchaseRefundDetialActivity refund = s.open(Shadows.shadowOf(orders).getNextStartedActivity(), PurchaseRefundDetialActivity.class);

        assertNotNull(s.text(refund, "原路退回"));
        assertTrue(s.sent.get("/backstage/xes/refund/v1/getDetails").get(0).contains("registerId=reg8"));
    }

    @Test
    public void theScholarshipRefundProgressAsksTheVouchersRefundAndShowsItsSum() {
        JzhScreens s = new JzhScreens();
        s.answers.put("/xes/refund/scholarship/refundProgress", "{\"totalRefundAmount\":\"180\",\"refundInfo\":[],"
                + "\"refundTransacs\":[{\"actualPayableAmount\":\"200\"}]}");
        ScholarshipDiscountBean voucher = new ScholarshipDiscountBean();
        voucher.setOrderNum("V1");
        voucher.setBurseName("寒假奖学金");
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        // as the scholarship refund list's "refund schedule" opens it
        ScholarshipRefundProgressActivity.startActivity(orders, voucher);
        ScholarshipRefundProgressActivity progress = s.open(Shadows.shadowOf(orders).getNextStartedActivity(),
                ScholarshipRefundProgressActivity.class);

        assertNotNull(s.text(progress, " 180"));
        assertTrue(s.sent.get("/xes/refund/scholarship/refundProgress").get(0).contains("V1"));
    }

    @Test
    public void theScholarshipRefundShowsThePhoneAndAsksForACode() {
        JzhScreens s = new JzhScreens();
        s.answers.put("/v2/py/refund/code", "{}");
        ScholarshipPreRefundBean voucher = GsonUtil.gson().fromJson("{\"orderNum\":\"V1\",\"scholarshipName\":\"寒假奖学金\","
                + "\"shouldRefundAmount\":\"180\",\"phone\":\"138****6620\"}", ScholarshipPreRefundBean.class);
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        // as the scholarship orders' refund opens it with the pre-refund answer
        ScholarshipRefundRequestActivity.startActivity(orders, voucher);
        ScholarshipRefundRequestActivity refund = s.open(Shadows.shadowOf(orders).getNextStartedActivity(),
                ScholarshipRefundRequestActivity.class);

        assertEquals("138****6620", ((TextView) refund.findViewById(R.id.xes_scholarship_refund_phone_tv)).getText().toString());
        View getCode = refund.findViewById(R.id.xes_scholarship_refund_get_verify_code_tv);
        getCode.performClick();

        JzhScreens.waitFor(() -> !getCode.isEnabled());
        assertTrue(s.sent.containsKey("/v2/py/refund/code"));
        assertTrue(!getCode.isEnabled());
    }

    @Test
    public void theRefundsLessonsListTheRegistrationsLessons() {
        JzhScreens s = new JzhScreens();
        TuifeiBaseBean refund = new TuifeiBaseBean();
        RefundCurriculumDetail lesson = new RefundCurriculumDetail();
        lesson.name = "第3讲 分数应用";
        lesson.price = 100;
        lesson.refundableType = 1;
        refund.refundCurriculumDetail = new ArrayList<>();
        refund.refundCurriculumDetail.add(lesson);
        OrderRefundResult order = new OrderRefundResult();
        order.setReg_id("reg7");
        Activity refundPage = Robolectric.buildActivity(Activity.class).setup().get();
        // as the refund's class row ("lessons") opens it
        CourseDetailActivity.actionStart(refundPage, refund, order, null);
        CourseDetailActivity lessons = s.open(Shadows.shadowOf(refundPage).getNextStartedActivity(), CourseDetailActivity.class);

        assertNotNull(s.text(lessons, "第3讲 分数应用"));
        assertTrue(!lessons.isFinishing());
    }

    @Test
    public void aJointRefundSendsToCustomerService() {
        JzhScreens s = new JzhScreens();
        // as the paid orders open it when the refund answers 40025
        JointRefundActivity joint = s.open(new Intent(s.app, JointRefundActivity.class), JointRefundActivity.class);
        joint.findViewById(R.id.tvJointRefundLeft).performClick();

        Intent service = s.nextStarted(joint);
        assertEquals("talxessaas://current/CustomerService", service.getStringExtra("xes_url"));
    }

    @Test
    public void theGroupBuysOrderShowsTheClassAndSubmitsTheOrder() {
        JzhScreens s = new JzhScreens();
        s.answers.put("/backstage/xes/order/v1/order/selectCoupon", "{}");
        s.answers.put("/v1/py/groupon/submitOrder", "{}");
        PurchaseOrderBean order = new PurchaseOrderBean();
        order.orderToken = "tok5";
        GoodsArrayBean goods = new GoodsArrayBean();
        goods.xesclassName = "五年级数学拼团班";
        goods.xesclassId = "cla5";
        goods.teacherIds = "t1";
        order.goodsArray = new ArrayList<>();
        order.goodsArray.add(goods);
        com.garrora.xes.app.netbusiness.model.BaseResponse<PurchaseOrderBean> answer = new com.garrora.xes.app.netbusiness.model.BaseResponse<>();
        answer.setStatus("0");
        answer.setData(order);
        com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderRequest request
                = new com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderRequest();
        request.courseId = "c5";
        Activity packagePage = Robolectric.buildActivity(Activity.class).setup().get();
        // as the group-buy package's "buy" opens it with the server's order
        PurchaseOrderActivity.start(packagePage, request, answer);
        PurchaseOrderActivity confirm = s.open(Shadows.shadowOf(packagePage).getNextStartedActivity(), PurchaseOrderActivity.class);

        assertTrue(((TextView) confirm.findViewById(R.id.course_name)).getText().toString().endsWith("五年级数学拼团班"));
        assertTrue(s.sent.get("/backstage/xes/order/v1/order/selectCoupon").get(0).contains("cla5"));
        confirm.findViewById(R.id.pay_and_transf).performClick();

        JzhScreens.waitFor(() -> s.sent.containsKey("/v1/py/groupon/submitOrder"));
        String submitted = s.sent.get("/v1/py/groupon/submitOrder").get(0);
        assertTrue(submitted, submitted.contains("tok5") && submitted.contains("cla5"));
    }
}
