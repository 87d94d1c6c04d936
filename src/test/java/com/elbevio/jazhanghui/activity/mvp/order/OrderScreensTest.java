/*
 * Drives the order and payment screens under Robolectric against a local API host. Each screen is
 * started through the same helper, route or intent its callers use. Every test first registers the
 * replies for the request paths the screen will call, then opens the activity through
 * JzhScreenServer and waits for the asynchronous replies to reach the views. It then clicks
 * buttons and checks what followed: the recorded request paths and bodies, toasts, dialogs, or the
 * intent started next. The setUp and tearDown methods bracket each test with a started, signed-in
 * host and its shutdown, so no test depends on another's replies.
 */
package com.elbevio.jazhanghui.activity.mvp.order;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.answers;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.ok;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.order.activity.CheckstandActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.MyElectronicAgreementActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PayHistoryActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PaySuccessActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.PurchaseSuccActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.RefundApplySuccActivity;
import com.elbevio.jazhanghui.activity.mvp.order.activity.SpecialPayWebViewActivity;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.home.HomeActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderRequest;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.ScholarshipRefundProgressActivity;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.FreshRefundOtto;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarshipDiscountBean;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.business.course.mvvm.cart.CourseCartActivity;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.PurchaseActivity;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.garrora.xes.app.common.utils.GsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The order and pay screens, opened as their callers open them, against the app's API host on this machine: the
 * checkout pays through the app's Alipay code on the pay stand-in (unpaid: the order stays to pay), the pay
 * history lists a registration's payments and opens a refund's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {
    /**
     * Robolectric's application serves as the context for intents built by hand, and as the start
     * point for ARouter navigation when no caller activity is involved.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The host is started before signIn, and each test registers its answers only after both
        // have run.
        JzhScreenServer.start();
        JzhScreenServer.signIn();
    }

    @After
    public void tearDown() {
        // Stopping after every test means the next setUp begins from a fresh start rather than
        // from this test's replies.
        JzhScreenServer.stop();
    }

    /**
     * Walks the view tree under root through viewWithText and reports only whether a matching view
     * was found, which lets it sit inside waitFor conditions.
     */
    private static boolean hasText(View root, String text) {
        return JzhScreenServer.viewWithText(root, text) != null;
    }

    @Test
    public void theCheckoutPaysByAlipayAndAnUnpaidAnswerKeepsTheOrderToPay() throws Exception {
        // The single channel carries payTypeId 14, and the doTrade body is later checked for that
        // same number as "payType":14.
        answers.put("/v1/py/futurePay/type/list/v4", ok("{\"unfolded\":[{\"payTypeId\":14,\"payTypeName\":\"支付宝\"}]}"));
        // An empty object still counts as a successful reply, so the checkout gets a prompt answer
        // with nothing to show.
        answers.put("/v1/py/futurePay/promptInfo", ok("{}"));
        // This payInfo string is what the checkout hands to PayTask; the test reads it back from
        // PayTask.lastOrderForTest to prove the Alipay path ran.
        answers.put("/v1/py/futurePay/doTrade", ok("{\"payInfo\":\"trade_no=T88&total=300\"}"));
        // The order is parsed from JSON the way a caller holds it. Its orderNo, NO77, must both
        // appear in the header and travel in the doTrade request.
        CreateOrderResult order = GsonUtil.gson().fromJson(
                "{\"orderNo\":\"NO77\",\"priceInfo\":{\"lastPrice\":300}}", CreateOrderResult.class);
        Activity caller = JzhScreenServer.caller();
        // toCheckstand starts the checkout from caller. nextStarted takes that intent and open
        // launches it, so the checkout receives exactly the extras its real caller puts in.
        IntentUtil.toCheckstand(caller, order, "detail");
        CheckstandActivity checkout = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));

        assertEquals("NO77", ((TextView) checkout.findViewById(R.id.tv_checkstand_order)).getText().toString());
        View channels = checkout.findViewById(R.id.rv_pay_channel);
        // The channel list fills only after the type-list reply arrives, so the test waits for the
        // channel's name before pressing pay.
        assertTrue(waitFor(() -> hasText(channels, "支付宝")));
        checkout.findViewById(R.id.tv_go_to_pay).performClick();

        // The pay result comes back unpaid, and the checkout reports this with this toast rather
        // than moving on.
        assertTrue(waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("trade_no=T88&total=300", PayTask.lastOrderForTest());
        // Each recorded request starts with its path, so the search matches only the doTrade call
        // whose body names the order and the chosen pay type.
        assertTrue(JzhScreenServer.asked.stream().anyMatch(a -> a.startsWith("/v1/py/futurePay/doTrade")
                && a.contains("NO77") && a.contains("\"payType\":14")));
        // An unpaid result starts no further screen and leaves the checkout open, so the same
        // order can still be paid.
        assertNull(shadowOf(checkout).getNextStartedActivity());
        assertFalse(checkout.isFinishing());
    }

    @Test
    public void thePayHistoryListsThePaymentsAndOpensARefundsDetail() throws Exception {
        // The single record is a refund (orderType 1) with refundBillNo RB1. That bill number is
        // what the detail button must ask about.
        answers.put("/v1/py/policy/order/payment/record", ok("[{\"typeName\":\"转班退费\",\"orderNo\":\"NO5\","
                + "\"orderType\":1,\"refundBillNo\":\"RB1\",\"createTime\":\"2026-03-01\"}]"));
        answers.put("/v1/py/policy/moreRefund/detail", ok("{\"refundRecords\":[{\"refundAmount\":300,"
                + "\"refundWayName\":\"原路退回\"}]}"));
        Activity caller = JzhScreenServer.caller();
        // The history is opened for registration id r1 through the screen's own static starter.
        PayHistoryActivity.start(caller, "r1");
        Intent intent = JzhScreenServer.nextStarted(caller);
        PayHistoryActivity history = JzhScreenServer.open(intent);

        RecyclerView list = history.findViewById(R.id.recyclerView);
        // Rows bind only after the payment-record reply, so the test waits until adapter position
        // 0 has a view holder before reading it.
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(0) != null));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("转班退费", ((TextView) row.findViewById(R.id.tv_order_type)).getText().toString());
        assertEquals("NO5", ((TextView) row.findViewById(R.id.tv_order_info_no)).getText().toString());
        assertTrue(JzhScreenServer.wasAsked("/v1/py/policy/order/payment/record"));

        // The button id is spelled btn_refund_detial in the layout, and it is used as it stands.
        row.findViewById(R.id.btn_refund_detial).performClick();
        // The detail dialog shows only after the moreRefund reply. The condition waits for a
        // showing dialog whose window contains the refund way from that reply.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "原路退回")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A request logged without a JSON body reads as the path followed by its parameters, so
        // this proves the refund bill number RB1 went out as refundNo.
        assertTrue(JzhScreenServer.asked.stream().anyMatch(a -> a.startsWith("/v1/py/policy/moreRefund/detail refundNo=RB1")));
        assertTrue(dialog.isShowing());
    }


    @Test
    public void theAgreementsListTheContractsAndOpenOneToSign() throws Exception {
        // One contract row with signFlag "0" and a url; its pay time is the text the test waits
        // for before clicking.
        answers.put("/v1/py/contract/getContractList", ok("[{\"orderNo\":\"NO5\",\"payTime\":\"2026-03-01 10:00\","
                + "\"actualPrice\":\"300\",\"signFlag\":\"0\",\"url\":\"https://sign.example/c/NO5\"}]"));
        // as the paid orders' menu opens it
        MyElectronicAgreementActivity agreements = JzhScreenServer.open(new Intent(app, MyElectronicAgreementActivity.class));

        // Searching from the decor view covers the whole window, not just the list.
        View root = agreements.getWindow().getDecorView();
        assertTrue(waitFor(() -> hasText(root, "2026-03-01 10:00")));
        // The first request of the test is the contract list, and it must ask for page 1.
        assertTrue(JzhScreenServer.asked.get(0).contains("\"pageNo\":1"));
        // Clicking the sign label of the row opens the row's url in the app web view, passed as
        // the "url" extra.
        JzhScreenServer.viewWithText(root, agreements.getString(R.string.sign_title)).performClick();

        Intent web = JzhScreenServer.nextStarted(agreements);
        assertEquals(AppWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://sign.example/c/NO5", web.getStringExtra("url"));
    }

    @Test
    public void aBankChannelPaysOnTheBanksPayPage() throws Exception {
        // Channel 3 is the only one offered. The doTrade reply below carries a url instead of
        // payInfo, which sends the checkout to a web page rather than PayTask.
        answers.put("/v1/py/futurePay/type/list/v4", ok("{\"unfolded\":[{\"payTypeId\":3,\"payTypeName\":\"招商银行\"}]}"));
        answers.put("/v1/py/futurePay/promptInfo", ok("{}"));
        answers.put("/v1/py/futurePay/doTrade", ok("{\"url\":\"https://bank.example/pay/T9\"}"));
        CreateOrderResult order = GsonUtil.gson().fromJson(
                "{\"orderNo\":\"NO78\",\"priceInfo\":{\"lastPrice\":300}}", CreateOrderResult.class);
        Activity caller = JzhScreenServer.caller();
        IntentUtil.toCheckstand(caller, order, "detail");
        // The bank flow opens the checkout with the same helper and extras as the Alipay test.
        CheckstandActivity checkout = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));
        View channels = checkout.findViewById(R.id.rv_pay_channel);
        assertTrue(waitFor(() -> hasText(channels, "招商银行")));
        checkout.findViewById(R.id.tv_go_to_pay).performClick();

        // The bank page is started from the checkout itself, not from the original caller.
        Intent bank = JzhScreenServer.nextStarted(checkout);
        assertEquals(SpecialPayWebViewActivity.class.getName(), bank.getComponent().getClassName());
        SpecialPayWebViewActivity page = JzhScreenServer.open(bank);
        WebView web = page.findViewById(R.id.webview);
        // Robolectric's shadow WebView records the last url loaded, which proves the page loaded
        // the url from doTrade.
        assertEquals("https://bank.example/pay/T9", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aRefundAppliedShowsItsBannerThatOpensItsPage() throws Exception {
        // The reply carries a banner image and the skip url the banner must open.
        answers.put("/backstage/xes/order/v1/refund/popularize", ok("{\"bannerImage\":\"https://img.example/b.png\","
                + "\"skipUrl\":\"https://act.example/r\"}"));
        Activity caller = JzhScreenServer.caller();
        // as the refund application opens it once applied
        RefundApplySuccActivity.start(caller, "cla7", "时间冲突", "周末有课");
        // The success page receives the class id and two reason strings through its static
        // starter.
        RefundApplySuccActivity done = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));

        View banner = done.findViewById(R.id.img_advertising);
        // The banner becomes visible and clickable only after the popularize reply, so all three
        // conditions are awaited together before clicking.
        assertTrue(waitFor(() -> JzhScreenServer.wasAsked("/backstage/xes/order/v1/refund/popularize")
                && banner.getVisibility() == View.VISIBLE && banner.hasOnClickListeners()));
        // The only request so far is the banner lookup, and it carries the class id handed to
        // start.
        assertTrue(JzhScreenServer.asked.get(0).contains("cla7"));
        banner.performClick();

        // The skip url from the reply is opened in the app web view as its "url" extra.
        Intent web = JzhScreenServer.nextStarted(done);
        assertEquals(AppWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://act.example/r", web.getStringExtra("url"));
    }

    @Test
    public void anEmptyWaitToPayListSendsToChoosingClasses() throws Exception {
        // An empty orderList is a successful reply with no orders, which makes the screen show its
        // empty text.
        answers.put("/backend-service/m/backend/order/py/policy/wait/list", ok("{\"orderList\":[]}"));
        Activity caller = JzhScreenServer.caller();
        IntentUtil.toWaitPay(caller);
        OrderPayActivity orders = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));

        View root = orders.getWindow().getDecorView();
        assertTrue(waitFor(() -> hasText(root, orders.getString(R.string.no_wait_pay_order))));
        // The space after "wait/list" marks where the path ends and the parameters begin in a
        // logged request; the first load asks for page=1.
        assertTrue(JzhScreenServer.asked.stream().anyMatch(a -> a.contains("wait/list ") && a.contains("page=1")));
        // The empty view's button to choose classes is found by its string resource and clicked.
        JzhScreenServer.viewWithText(root, orders.getString(R.string.hk_to_choose_class)).performClick();

        Intent next = JzhScreenServer.nextStarted();
        // The subjects screen is checked by its class-name string, since no class reference to it
        // is imported here.
        assertEquals("com.garrora.xes.business.course.mvvm.home.activity.SubjectsActivity", next.getComponent().getClassName());
    }

    @Test
    public void theWaitToPayListShowsItsOrdersWithoutTheEmptyViewAndWithNoneTheEmptyViewInTheListsPlace() throws Exception {
        // The same single order is used in the next three tests: orderId o3, orderNo NO3, 30
        // minutes to pay, created five minutes before the reply's createTime.
        answers.put("/backend-service/m/backend/order/py/policy/wait/list", ok("{\"orderList\":[{\"orderNo\":\"NO3\","
                + "\"orderId\":\"o3\",\"expireTime\":30,\"orderCreateTime\":\"2026-03-01 10:00:00\","
                + "\"createTime\":\"2026-03-01 10:05:00\",\"classInfos\":[{\"classId\":\"c3\",\"className\":\"四年级语文培优\"}]}]}"));
        Activity caller = JzhScreenServer.caller();
        IntentUtil.toWaitPay(caller);
        OrderPayActivity orders = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));

        // the order's row, with its pay and cancel buttons; no empty view
        assertNotNull(JzhScreenServer.text(orders, orders.getString(R.string.go_to_pay)));
        assertNotNull(JzhScreenServer.text(orders, orders.getString(R.string.tuan_wait_order_cancel)));
        // While rows exist, the empty view must not be shown.
        assertFalse(orders.findViewById(R.id.fragment_order_pay_errorView).isShown());
        assertFalse(hasText(orders.getWindow().getDecorView(), orders.getString(R.string.no_wait_pay_order)));

        // none to pay: the empty view where the list was
        answers.put("/backend-service/m/backend/order/py/policy/wait/list", ok("{\"orderList\":[]}"));
        // After the answer is swapped, the screen is opened again as a new activity, so the empty
        // case is checked on a fresh load rather than a refresh.
        IntentUtil.toWaitPay(caller);
        OrderPayActivity none = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));
        assertNotNull(JzhScreenServer.text(none, none.getString(R.string.no_wait_pay_order)));
        View empty = none.findViewById(R.id.fragment_order_pay_errorView);
        View list = none.findViewById(R.id.rv_pay_order);
        assertTrue(empty.isShown());
        // Both views' window coordinates are compared, so the empty view must sit exactly where
        // the list sits, with the same width and height.
        int[] emptyAt = new int[2];
        int[] listAt = new int[2];
        empty.getLocationInWindow(emptyAt);
        list.getLocationInWindow(listAt);
        assertArrayEquals(listAt, emptyAt);
        assertEquals(list.getWidth(), empty.getWidth());
        assertEquals(list.getHeight(), empty.getHeight());
        // A positive height keeps the equal sizes from passing on two collapsed, zero-sized views.
        assertTrue(empty.getHeight() > 0);
    }

    @Test
    public void anUnpaidOrdersDeadlineCountsDownASecondEachSecond() throws Exception {
        // 30 minutes to pay, asked 5 minutes after the order was made: 25 minutes left
        answers.put("/backend-service/m/backend/order/py/policy/wait/list", ok("{\"orderList\":[{\"orderNo\":\"NO3\","
                + "\"orderId\":\"o3\",\"expireTime\":30,\"orderCreateTime\":\"2026-03-01 10:00:00\","
                + "\"createTime\":\"2026-03-01 10:05:00\",\"classInfos\":[{\"classId\":\"c3\",\"className\":\"四年级语文培优\"}]}]}"));
        Activity caller = JzhScreenServer.caller();
        IntentUtil.toWaitPay(caller);
        OrderPayActivity orders = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));

        View root = orders.getWindow().getDecorView();
        // The first text is 30 − 5 = 25 minutes with no seconds. The second, 24分59秒, appears only
        // after the countdown ticks once, so the wait has to span one second of ticking.
        assertTrue(waitFor(() -> hasText(root, "订单将在25分00秒后失效")));
        assertTrue(waitFor(() -> hasText(root, "订单将在24分59秒后失效")));
    }

    @Test
    public void cancellingAnUnpaidOrderSendsTheCancelAndClosesTheConfirmDialog() throws Exception {
        answers.put("/backend-service/m/backend/order/py/policy/wait/list", ok("{\"orderList\":[{\"orderNo\":\"NO3\","
                + "\"orderId\":\"o3\",\"expireTime\":30,\"orderCreateTime\":\"2026-03-01 10:00:00\","
                + "\"createTime\":\"2026-03-01 10:05:00\",\"classInfos\":[{\"classId\":\"c3\",\"className\":\"四年级语文培优\"}]}]}"));
        // The check's text becomes the confirm dialog's message, and the test waits for that
        // message.
        answers.put("/backstage/xes/order/v1/order/judgeAutoCancelRegist", ok("{\"text\":\"确定取消这个订单吗？\"}"));
        answers.put("/v1/py/order/cancel", ok("{}"));
        Activity caller = JzhScreenServer.caller();
        IntentUtil.toWaitPay(caller);
        OrderPayActivity orders = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));

        // The cancel button on the order row opens the check, then the confirm dialog.
        JzhScreenServer.text(orders, orders.getString(R.string.tuan_wait_order_cancel)).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定取消这个订单吗？")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm button is looked up inside the dialog's own window by the ok string.
        JzhScreenServer.viewWithText(dialog.getWindow().getDecorView(), orders.getString(R.string.ok)).performClick();

        // The cancel request must carry orderId o3, not the order number, and it is sent only
        // after confirming.
        assertTrue(waitFor(() -> JzhScreenServer.sent("/v1/py/order/cancel").contains("o3")));
        // Once the cancel goes out, the confirm dialog is dismissed.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancellingAnUnpaidOrderWhoseCheckAnswersNoTextStillAsksAndSendsTheCancel() throws Exception {
        answers.put("/backend-service/m/backend/order/py/policy/wait/list", ok("{\"orderList\":[{\"orderNo\":\"NO3\","
                + "\"orderId\":\"o3\",\"expireTime\":30,\"orderCreateTime\":\"2026-03-01 10:00:00\","
                + "\"createTime\":\"2026-03-01 10:05:00\",\"classInfos\":[{\"classId\":\"c3\",\"className\":\"四年级语文培优\"}]}]}"));
        // the check succeeds without a data object
        answers.put("/backstage/xes/order/v1/order/judgeAutoCancelRegist", ok("null"));
        // The cancel reply is the same as in the previous test, so only the check's answer
        // differs.
        answers.put("/v1/py/order/cancel", ok("{}"));
        Activity caller = JzhScreenServer.caller();
        IntentUtil.toWaitPay(caller);
        OrderPayActivity orders = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));

        JzhScreenServer.text(orders, orders.getString(R.string.tuan_wait_order_cancel)).performClick();
        // With no text from the check, the dialog still appears. It is recognised by its ok button
        // instead of a message.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), orders.getString(R.string.ok))));
        Dialog dialog = ShadowDialog.getLatestDialog();
        JzhScreenServer.viewWithText(dialog.getWindow().getDecorView(), orders.getString(R.string.ok)).performClick();

        assertTrue(waitFor(() -> JzhScreenServer.sent("/v1/py/order/cancel").contains("o3")));
        // The null data object must be handled without any crash being recorded while the cancel
        // goes through.
        assertTrue(JzhScreenServer.crashes.isEmpty());
    }

    @Test
    public void aGroupBuyDoneGoesOnToChoosingAClass() throws Exception {
        // The group info reply's steps and left_num of "0" lead the page to hide its share button
        // and show the pay-success text, as the wait below checks.
        answers.put("/v1/py/groupon/info", ok("{\"take_part_step\":\"2\",\"take_part_schedule\":{\"item_step\":\"2\","
                + "\"group_id\":\"g4\",\"left_num\":\"0\"}}"));
        // The request's courseId goes out as course_id in the first query. The other fields are
        // set as the group-buy checkout would set them.
        PurchaseOrderRequest order = new PurchaseOrderRequest();
        order.courseId = "c5";
        order.activityId = "a1";
        order.classType = "1";
        Activity caller = JzhScreenServer.caller();
        // as the group-buy checkout opens it once paid
        PurchaseSuccActivity.start(caller, order);
        PurchaseSuccActivity done = JzhScreenServer.open(JzhScreenServer.nextStarted(caller));

        View share = done.findViewById(R.id.btn_share);
        View root = done.getWindow().getDecorView();
        assertTrue(waitFor(() -> share.getVisibility() == View.GONE && hasText(root, done.getString(R.string.pt_pay_succ))));
        assertTrue(JzhScreenServer.asked.get(0).contains("course_id=c5"));
        // Choosing a class starts two screens and finishes this page. nextStarted returns them
        // newest first.
        done.findViewById(R.id.btn_select_class).performClick();

        // the last started first: the group buys, started over the mine page
        assertEquals(PurchaseActivity.class.getName(), JzhScreenServer.nextStarted(done).getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), JzhScreenServer.nextStarted(done).getComponent().getClassName());
        // The success page closes itself after starting the next screens.
        assertTrue(done.isFinishing());
    }

    @Test
    public void theRefundsScholarshipTabListsTheVouchersAndOpensAVouchersRefundSchedule() throws Exception {
        // A true tab answer makes the screen show its tab bar, which is checked below.
        answers.put("/xes/order/v1/scholarship/tab", ok("true"));
        // The other tab's list is answered empty, so only the scholarship rows carry text.
        answers.put("/v1/order/policy/cancelorder", ok("{\"orderList\":[]}"));
        answers.put("/xes/refund/scholarship/refundList", ok("[{\"voucherId\":\"V1\",\"voucherName\":\"寒假奖学金\",\"status\":2}]"));
        // as the scheme's refund list opens it on the scholarship tab
        Intent intent = new Intent(app, OrderPayActivity.class).putExtra(OrderPayActivity.PAYTYPE, 2)
                .putExtra(OrderPayActivity.ORDERTAB_TYPE, OrderPayActivity.ORDERTAB_SCHOLARSHIP);
        // PAYTYPE 2 and the scholarship tab extra open the refunds screen directly on the
        // scholarship tab.
        OrderPayActivity orders = JzhScreenServer.open(intent);

        View root = orders.getWindow().getDecorView();
        assertTrue(waitFor(() -> hasText(root, "寒假奖学金")));
        assertTrue(JzhScreenServer.wasAsked("/xes/order/v1/scholarship/tab"));
        assertEquals(View.VISIBLE, orders.findViewById(R.id.table_bar).getVisibility());
        // The row's refund schedule label opens that voucher's progress screen.
        JzhScreenServer.viewWithText(root, orders.getString(R.string.refund_schedule)).performClick();

        Intent schedule = JzhScreenServer.nextStarted(orders);
        assertEquals(ScholarshipRefundProgressActivity.class.getName(), schedule.getComponent().getClassName());
        // The voucher is passed as a serializable "Scholarshipinfo" extra, and its voucherId V1 is
        // read back through getOrderNum.
        assertEquals("V1", ((ScholarshipDiscountBean) schedule.getSerializableExtra("Scholarshipinfo")).getOrderNum());
    }

    @Test
    public void aRefundAppliedReloadsTheRefundsScholarshipTabWithItsRefunds() throws Exception {
        answers.put("/xes/order/v1/scholarship/tab", ok("true"));
        answers.put("/v1/order/policy/cancelorder", ok("{\"orderList\":[]}"));
        answers.put("/xes/refund/scholarship/refundList", ok("[{\"voucherId\":\"V1\",\"voucherName\":\"寒假奖学金\",\"status\":2}]"));
        // finishOrder is answered with V9. Its name must never show, so the reload draws on the
        // refund list alone.
        answers.put("/xes/order/v1/scholarship/finishOrder", ok("[{\"voucherId\":\"V9\",\"voucherName\":\"暑假奖学金\"}]"));
        Intent intent = new Intent(app, OrderPayActivity.class).putExtra(OrderPayActivity.PAYTYPE, 2)
                .putExtra(OrderPayActivity.ORDERTAB_TYPE, OrderPayActivity.ORDERTAB_SCHOLARSHIP);
        OrderPayActivity orders = JzhScreenServer.open(intent);
        View root = orders.getWindow().getDecorView();
        // The first load has to be on screen before the event, so the reload is seen replacing it.
        assertTrue(waitFor(() -> hasText(root, "寒假奖学金")));

        // as the scholarship refund request posts it once the refund is applied
        answers.put("/xes/refund/scholarship/refundList", ok("[{\"voucherId\":\"V2\",\"voucherName\":\"春季奖学金\",\"status\":2}]"));
        // The event goes through the default EventBus, on which the refunds screen listens and
        // reloads.
        EventBus.getDefault().post(new FreshRefundOtto());

        assertTrue(waitFor(() -> hasText(root, "春季奖学金")));
        assertFalse(hasText(root, "暑假奖学金"));
    }

    @Test
    public void aPaidCartOrdersSuccessGoesBackToTheCart() throws Exception {
        // The teacher list reply carries the class name for the success page.
        answers.put("/backend-service/m/teacher/finishOrder/teacherList", ok("{\"teacherInfoMap\":{\"teacherInfoList\":"
                + "[{\"className\":\"五年级数学培优\"}]}}"));
        // the cart's order went to pay (ShoppingRecommendPresenter hands its flag on)
        PaySuccessActivity.Companion.setOrderFlag(true);
        try {
            // The route is navigated from the application with the order number. No activity is
            // the caller, so the start is read with the no-argument nextStarted.
            ARouter.getInstance().build("/xes/app/PaySuccessActivity").withString("orderNo", "NO9").navigation(app);
            PaySuccessActivity done = JzhScreenServer.open(JzhScreenServer.nextStarted());

            View root = done.getWindow().getDecorView();
            assertTrue(waitFor(() -> hasText(root, "您已支付成功！")));
            // The teacher list is asked for the order number carried by the route.
            assertTrue(JzhScreenServer.asked.stream().anyMatch(a -> a.contains("teacherList orderNo=NO9")));
            // With the flag set, this button leads back to the cart instead of the order list.
            done.findViewById(R.id.tv_jump_pay_order).performClick();

            // the last started first: the cart, started over the mine page
            Intent cart = JzhScreenServer.nextStarted(done);
            assertEquals(CourseCartActivity.class.getName(), cart.getComponent().getClassName());
            // The cart is told it was reached from the mine page through its "addresstype" extra.
            assertEquals("frommypage", cart.getStringExtra("addresstype"));
            assertTrue(done.isFinishing());
        } finally {
            PaySuccessActivity.Companion.setOrderFlag(false);
        }
    }

    @Test
    public void theConfirmedOrderShowsItsClassAndAddressButItsAddressGoesUnencryptedNowhereWithoutTheKey() throws Exception {
        // as the cart opens it: the prepared order as JSON; a mail order with its stored address
        String order = "{\"orderNo\":\"NO7\",\"orderToken\":\"t7\",\"shouldMail\":true,\"priceInfo\":{\"lastPrice\":1200},"
                + "\"orderAddress\":{\"orderAddrAvailable\":true,\"recipientName\":\"李妈妈\",\"mobilephoneNumber\":\"13812345678\","
                + "\"provinceName\":\"北京\",\"cityName\":\"北京市\",\"countyName\":\"海淀区\",\"detailAddress\":\"中关村1号\","
                + "\"cityId\":\"2\",\"studentAddressId\":\"a1\"},"
                + "\"promotGroups\":[{\"classes\":[{\"classId\":\"c1\",\"className\":\"三年级数学培优\",\"registerId\":\"r1\"}]}],"
                + "\"showPromotGroups\":[{\"classes\":[{\"classId\":\"c1\",\"className\":\"三年级数学培优\",\"registerId\":\"r1\"}]}]}";
        answers.put("/v1/py/futurePay/promptInfo", ok("{\"contractTitle\":\"《课程服务协议》\",\"contractUrl\":\"https://c.example/p\","
                + "\"defaultCheck\":true}"));
        answers.put("/backstage/xes/order/v1/order/selectCoupon", ok("{}"));   // no coupon (so no error toast of its own)
        answers.put("/xes/order/v3/order/doSave", "{\"status\":\"1\",\"msg\":\"收货地址不完整\"}");
        // The confirm screen is opened straight from its ARouter route with the same three strings
        // the cart passes, the order going as JSON in beanStr.
        Activity confirm = JzhScreenServer.open(ARouter.getInstance().build("/xes/app/PYConfirmOrderActivity")
                .withString("fromWhereType", "confirmOrder").withString("fromPage", "CourseCartActivity")
                .withString("beanStr", order));

        // The stored address and the class are drawn from beanStr with no request, so they can be
        // checked without waiting.
        assertTrue(hasText(confirm.getWindow().getDecorView(), "李妈妈"));
        assertTrue(JzhScreenServer.text(confirm, "三年级数学培优") != null);
        // The contract title comes from the promptInfo reply.
        assertTrue(JzhScreenServer.text(confirm, "《课程服务协议》") != null);
        confirm.findViewById(R.id.tv_go_to_pay).performClick();

        // JNIUtil.getRsaKey's library is not here (its stand-in has no key): the address's names, detail and mobile
        // number are not encrypted, so the order goes without them and the server refuses it
        assertTrue(waitFor(() -> JzhScreenServer.wasAsked("/xes/order/v3/order/doSave")));
        // sent returns the body posted to doSave. Each assertion passes it as the message, so a
        // failure prints what was sent.
        String saved = JzhScreenServer.sent("/xes/order/v3/order/doSave");
        // The stored address id still goes out, and the server is left to answer for the address.
        assertTrue(saved, saved.contains("\"studentAddressId\":\"a1\""));
        // None of the address's detail field, its detail text or the mobile number may appear
        // anywhere in the body.
        assertFalse(saved, saved.contains("detailAddress") || saved.contains("中关村") || saved.contains("13812345678"));
        // The doSave body is given raw rather than through ok. It carries status "1" with a
        // message, and the screen shows that message as a toast.
        assertTrue(waitFor(() -> "收货地址不完整".equals(ShadowToast.getTextOfLatestToast())));
        // The refused order leaves the confirm screen open.
        assertFalse(confirm.isFinishing());
    }
}
