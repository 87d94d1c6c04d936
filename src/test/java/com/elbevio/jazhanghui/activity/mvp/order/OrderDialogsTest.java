/*
 * Robolectric tests of the orders' dialogs. Each test puts JSON answers in the shared answers map
 * for the paths its screen asks. It opens the screen the way its caller does, waits for the answer
 * to be drawn, then taps the control that opens a dialog. Finally it checks what the dialog shows
 * and what its buttons do. setUp starts JzhScreenServer and signs in before each test, and
 * tearDown stops it. shown finds a dialog fragment by its tag, and control finds the clickable
 * view holding a text.
 */
package com.elbevio.jazhanghui.activity.mvp.order;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.answers;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.hasText;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.ok;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PayHistoryActivity;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderRefundResult;
import com.elbevio.jazhanghui.activity.mvp.tuifei.view.TuifeiProgressActivity;
import com.elbevio.jazhanghui.activity.mvp.order.widget.AddWechatDialog;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The orders' dialogs, each opened through the screen and control that open it, against the app's API on this
 * machine: what they show from the server's answer, what their buttons do.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDialogsTest {

    @Before
    public void setUp() {
        JzhScreenServer.start();
        JzhScreenServer.signIn();
    }

    @After
    public void tearDown() {
        JzhScreenServer.stop();
    }

    /**
     * Polls until the fragment manager holds a fragment under tag and that fragment's view has
     * been created, then returns it. The waitFor result is ignored, so after a timeout it returns
     * whatever was last found, which may be null or have no view.
     */
    private static DialogFragment shown(FragmentActivity screen, String tag) {
        DialogFragment[] dialog = new DialogFragment[1];
        waitFor(() -> (dialog[0] = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && dialog[0].getView() != null);
        return dialog[0];
    }

    /** The tapped control that holds the text (the text view or its nearest clickable parent). */
    static View control(View root, String text) {
        // Climbs from the text view through its parents until one has an OnClickListener. Reaching
        // a parent that is not a View gives null.
        View v = JzhScreenServer.viewWithText(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    @Test
    public void aRefundsCouponRowShowsTheCouponsGoingBackByReason() throws Exception {
        // The refund details hold one refund entry. Its coupon group has one reason listing one
        // coupon, and its couponRefund text is what the progress screen must draw first.
        answers.put("/backstage/xes/refund/v1/getDetails", ok("{\"totalRefundAmount\":\"100\",\"refundInfo\":[{"
                + "\"couponRefund\":\"1张\",\"couponGroups\":[{\"canRefund\":\"可退回\",\"count\":1,\"coupons\":"
                + "[{\"reason\":\"课程退费退回\",\"coupons\":[{\"name\":\"满100减20\",\"discount\":\"20\",\"type\":\"1\",\"is_pull\":\"0\"}]}]}]}],"
                + "\"refundTransac\":[]}"));
        OrderRefundResult order = new OrderRefundResult();
        order.setReg_id("reg7");
        Activity caller = JzhScreenServer.caller();
        // start records the launch on caller. nextStarted takes that intent, so the progress
        // screen is opened with order reg7 exactly as passed.
        TuifeiProgressActivity.start(caller, order);
        TuifeiProgressActivity progress = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));
        View root = progress.getWindow().getDecorView();
        // Waits for the refund answer to be drawn before the coupon row can be tapped.
        assertTrue(waitFor(() -> hasText(root, "1张")));

        control(root, "优惠券退回").performClick();
        View content = shown(progress, "OrderDiscountDetailDialog").getView();
        // The dialog fills its content after it appears, so the group's canRefund text is polled
        // first, then the reason together with the coupon name.
        assertTrue(waitFor(() -> hasText(content, "可退回")));
        assertTrue(waitFor(() -> hasText(content, "课程退费退回") && hasText(content, "满100减20")));
    }

    @Test
    public void aPaymentsDiscountRowShowsItsPromotionsAndTheirClasses() throws Exception {
        // One payment record with one expense of type 1, whose single promotion names one class.
        answers.put("/v1/py/policy/order/payment/record", ok("[{\"typeName\":\"报名\",\"orderNo\":\"NO6\",\"expenseDetails\":"
                + "[{\"name\":\"优惠活动\",\"type\":1,\"price\":\"50\",\"promotionDetails\":[{\"promotionName\":\"满减优惠\","
                + "\"price\":\"50\",\"classList\":[{\"className\":\"数学春季班\",\"price\":\"50\"}]}]}]}]"));
        Activity caller = JzhScreenServer.caller();
        PayHistoryActivity.start(caller, "r1");
        PayHistoryActivity history = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition stays null until the list has bound its first row.
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(0) != null));
        RecyclerView fees = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_pay_money_detail);
        // The row's inner fee list must show exactly one entry, the one expense.
        assertTrue(waitFor(() -> fees.getChildCount() == 1));
        assertEquals("优惠活动", ((TextView) fees.getChildAt(0).findViewById(R.id.tv_tuition_name)).getText().toString());
        fees.getChildAt(0).performClick();
        DialogFragment dialog = shown(history, "OrderDiscountDetailDialog");
        View content = dialog.getView();
        assertTrue(waitFor(() -> hasText(content, "满减优惠") && hasText(content, "数学春季班")));
        content.findViewById(R.id.img_close).performClick();
        // Closing removes the fragment through a transaction that commits later, so the tag's
        // absence is polled rather than checked at once.
        assertTrue(waitFor(() -> history.getSupportFragmentManager().findFragmentByTag("OrderDiscountDetailDialog") == null));
    }

    @Test
    public void anOrderToSignAsksForTheSignatureAndItsConfirmOpensTheContract() throws Exception {
        // as the cart opens it: the prepared order as JSON, one that needs a signed contract
        String order = "{\"orderNo\":\"NO8\",\"orderToken\":\"t8\",\"shouldMail\":false,\"priceInfo\":{\"lastPrice\":900},"
                + "\"contract\":{\"needSignContract\":1,\"contractUrl\":\"https://c.example/sign\"},\"goodsArrayKey\":\"G8\","
                + "\"promotGroups\":[{\"classes\":[{\"classId\":\"c1\",\"className\":\"三年级数学培优\",\"registerId\":\"r1\"}]}],"
                + "\"showPromotGroups\":[{\"classes\":[{\"classId\":\"c1\",\"className\":\"三年级数学培优\",\"registerId\":\"r1\"}]}]}";
        // The prompt answer gives the contract title shown on the confirm page and a
        // default-checked agreement.
        answers.put("/v1/py/futurePay/promptInfo", ok("{\"contractTitle\":\"《课程服务协议》\",\"contractUrl\":\"https://c.example/p\","
                + "\"defaultCheck\":true}"));
        // Routed with the cart's extras. beanStr carries the order JSON, whose contract needs
        // signing and whose goodsArrayKey is G8.
        FragmentActivity confirm = JzhScreenServer.open(ARouter.getInstance().build("/xes/app/PYConfirmOrderActivity")
                .withString("fromWhereType", "confirmOrder").withString("fromPage", "CourseCartActivity")
                .withString("beanStr", order));
        assertTrue(JzhScreenServer.text(confirm, "《课程服务协议》") != null);
        // Going to pay on an order whose contract needs signing must bring up SignContactDialog.
        confirm.findViewById(R.id.tv_go_to_pay).performClick();

        View sign = shown(confirm, "SignContactDialog").getView();
        assertTrue(hasText(sign, confirm.getString(R.string.sign_contract_content)));
        JzhScreenServer.viewWithText(sign, confirm.getString(R.string.sign_contract_confirm)).performClick();
        Intent contract = JzhScreenServer.nextStarted(confirm);
        assertEquals(AppWebViewActivity.class.getName(), contract.getComponent().getClassName());
        // The web view gets the order's contractUrl with origin, from (the fromWhereType) and
        // goodsArrayKey G8 added as query parameters.
        assertTrue(contract.getStringExtra("url").startsWith("https://c.example/sign?origin=peiyou_App&from=confirmOrder&goodsArrayKey=G8"));
    }

    @Test
    public void thePaySuccesssOtherParentsEntryExplainsHowTheyAddTheTeacher() throws Exception {
        // showAddHelp is true, one teacher row is listed, and the function list is empty.
        answers.put("/backend-service/m/teacher/finishOrder/teacherList", ok("{\"showAddHelp\":true,\"teacherInfoMap\":"
                + "{\"teacherInfoList\":[{\"className\":\"五年级数学培优\"}]},\"functionMap\":{\"title\":\"课后服务\",\"functionList\":[]}}"));
        ARouter.getInstance().build("/xes/app/PaySuccessActivity").withString("orderNo", "NO9").navigation(RuntimeEnvironment.getApplication());
        FragmentActivity done = JzhScreenServer.open(JzhScreenServer.nextStarted());
        // the teacher's row the answer brings holds the entry
        assertTrue(JzhScreenServer.text(done, done.getString(R.string.pay_success_add_other)) != null);

        // Taps the entry through its clickable ancestor, then waits for the help dialog's view.
        control(done.getWindow().getDecorView(), done.getString(R.string.pay_success_add_other)).performClick();
        View help = shown(done, "PaySuccessAddOtherDialog").getView();
        assertTrue(hasText(help, done.getString(R.string.pay_success_add_other_title)));
        help.findViewById(R.id.img_close).performClick();
        // Closing removes the fragment through a transaction that commits later, so its absence is
        // polled.
        assertTrue(waitFor(() -> done.getSupportFragmentManager().findFragmentByTag("PaySuccessAddOtherDialog") == null));
    }

    /** The paid orders (as the scheme's "pay_after" opens them), one normal order with a welfare and a teacher to add. */
    private static ActivityController<OrderPayActivity> paidOrders() {
        // One order with is_given 0, one welfare name and a wx_jump_url. The tests below tap its
        // welfare entry, its more menu and its add-teacher entry.
        answers.put("/backend-service/m/backend/order/policy/finishorder", ok("{\"orderList\":[{\"class_id\":\"c3\","
                + "\"reg_id\":\"r3\",\"is_given\":0,\"welfareNameList\":[\"RAZ绘本\"],\"wx_jump_url\":\"https://wx.example/t3\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class).putExtra(OrderPayActivity.PAYTYPE, 1);
        // PAYTYPE 1 is the value the helper's own comment ties to the scheme's pay_after.
        // visible() shows the window after setup, before the popup and dialogs the tests open.
        ActivityController<OrderPayActivity> orders = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().visible();
        // Checks that the welfare name was drawn before handing out the controller. The controller
        // itself is returned so a test can drive the screen's lifecycle.
        assertTrue(JzhScreenServer.text(orders.get(), "RAZ绘本") != null);
        return orders;
    }

    @Test
    public void aPaidOrdersWelfareEntryShowsItsWelfares() throws Exception {
        answers.put("/backend-service/m/welfare/getCourseWelfare", ok("{\"welfareList\":[{\"welfareName\":\"购课大礼包\","
                + "\"welfareSubName\":\"开课后寄出\"}]}"));
        OrderPayActivity orders = paidOrders().get();
        orders.findViewById(R.id.cl_welfare_click).performClick();
        View content = shown(orders, "OrderWelfareDialog").getView();
        assertTrue(waitFor(() -> hasText(content, "开课后寄出")));
        // The welfare request body must carry the order's class_id c3 as classId.
        assertTrue(JzhScreenServer.sent("/backend-service/m/welfare/getCourseWelfare").contains("\"classId\":\"c3\""));
    }

    @Test
    public void aPaidOrdersMoreMenuOpensItsPayHistory() throws Exception {
        OrderPayActivity orders = paidOrders().get();
        orders.findViewById(R.id.img_more).performClick();
        // The more button opens a PopupWindow, which is read back as the latest one the
        // application recorded.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // the order has no contract: the menu holds its history only
        assertEquals(View.GONE, menu.findViewById(R.id.pop_pay_item_more_tv_look_contract).getVisibility());
        JzhScreenServer.viewWithText(menu, orders.getString(R.string.order_pay_history)).performClick();
        Intent history = JzhScreenServer.nextStarted(orders);
        assertEquals(PayHistoryActivity.class.getName(), history.getComponent().getClassName());
        // The history screen must receive the order's reg_id r3 as registryIds.
        assertEquals("r3", history.getStringExtra("registryIds"));
    }

    @Test
    public void backFromAddingTheTeacherAProblemOpensTheAddWechatHelp() throws Exception {
        ActivityController<OrderPayActivity> orders = paidOrders();
        // Tapping add head teacher must hand the order's wx_jump_url to SchemeManagerActivity as
        // xes_url.
        JzhScreenServer.text(orders.get(), orders.get().getString(R.string.order_add_head_teacher)).performClick();
        Intent wechat = JzhScreenServer.nextStarted(orders.get());
        assertEquals(SchemeManagerActivity.class.getName(), wechat.getComponent().getClassName());
        assertEquals("https://wx.example/t3", wechat.getStringExtra("xes_url"));
        // Imitates returning from the opened page: pause and stop, then restart, start and resume.
        // Coming back is expected to raise the question dialog checked next.
        orders.pause().stop().restart().start().resume();

        Dialog asked = ShadowDialog.getLatestDialog();
        String problem = orders.get().getString(R.string.add_to_wx_success_have_problem);
        assertTrue(asked.isShowing() && hasText(asked.getWindow().getDecorView(), problem));
        // Tapping the problem entry must close the question and show AddWechatDialog as the latest
        // shown dialog.
        control(asked.getWindow().getDecorView(), problem).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddWechatDialog && ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(!asked.isShowing());
    }
}
