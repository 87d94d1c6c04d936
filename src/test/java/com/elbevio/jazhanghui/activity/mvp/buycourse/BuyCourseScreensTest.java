/*
 * Drives the course-buying screens against JzhScreenServer's local API with a signed-in student.
 * The scholarship page is routed to with one voucher, and tapping that voucher leads to the class
 * choice. The cart page is filled from a canned order-list answer, and its buy button must send a
 * prepare-order request. A book stage already paid must not hide the stage after it, and the local
 * cart history is kept per account. setUp starts the server and signs in; tearDown stops it, which
 * also clears the sign-in keys that would otherwise outlive the test.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.viewWithText;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.buycourse.activity.ScholarshipSelectClassActivity;
import com.elbevio.jazhanghui.activity.mvp.buycourse.activity.SelectScholarshipActivity;
import com.elbevio.jazhanghui.activity.mvp.buycourse.helper.ShoppingHistoryHelper;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassInfoBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipResponseBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.ShoppingRecommendActivity;
import com.garrora.xes.app.common.utils.PreferenceUtil;

import org.robolectric.shadows.ShadowToast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Buying a course: the scholarship vouchers page opened by its route as the order's scholarship entry opens it; a
 * voucher not in use yet, tapped, goes on to choosing the classes it pays for.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyCourseScreensTest {
    /**
     * Robolectric's application serves as the navigation context, so routes start from it and
     * JzhScreenServer.nextStarted() finds them there.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        JzhScreenServer.start();
        // signIn stores uid "u_9", the account the last test's cache key is checked under.
        JzhScreenServer.signIn();
    }

    @After
    public void tearDown() {
        JzhScreenServer.stop();
    }

    @Test
    public void aVoucherTappedGoesOnToChoosingItsClasses() throws Exception {
        // The voucher's id "v3" is what the next screen must receive, and its name is the text
        // waited for on the page.
        ScholarshipResponseBean voucher = new ScholarshipResponseBean("v3", 200, "寒假奖学金", "2026-12-31", null, null, null,
                0, "", null, null, false, 0L, true);
        ArrayList<ScholarshipResponseBean> vouchers = new ArrayList<>();
        vouchers.add(voucher);
        // The extras carry an empty class selection and the one voucher, as the order's
        // scholarship entry passes them.
        ARouter.getInstance().build("/xes/app/SelectScholarshipActivity")
                .withSerializable("selectClass", new ArrayList<>())
                .withParcelableArrayList("allScScholarshipList", vouchers).navigation(app);
        // nextStarted waits for the posted start, and open builds the named activity from that
        // intent and idles the looper.
        SelectScholarshipActivity page = JzhScreenServer.open(JzhScreenServer.nextStarted());

        View root = page.getWindow().getDecorView();
        // Waits until the voucher's name is laid out, because the list fills after the activity is
        // created.
        assertTrue(waitFor(() -> viewWithText(root, "寒假奖学金") != null));
        page.findViewById(R.id.bg_use).performClick();

        // The class choice is started from the page, so nextStarted(page) looks at the page's
        // started activities before the application's.
        Intent next = JzhScreenServer.nextStarted(page);
        assertEquals(ScholarshipSelectClassActivity.class.getName(), next.getComponent().getClassName());
        // The default is true, so this passes only when the extra is present and false.
        assertFalse(next.getBooleanExtra("isChange", true));
        ScholarshipResponseBean handed = next.getParcelableExtra("scholarshipItemData");
        assertEquals("v3", handed.getVoucherId());

        // the class choice: with no class of the voucher chosen, "use" asks for one and stays
        ScholarshipSelectClassActivity classes = JzhScreenServer.open(next);
        // With no class chosen, sure shows the one-class toast and the screen does not finish.
        classes.findViewById(R.id.btn_sure).performClick();
        assertEquals(classes.getString(R.string.scholarship_use_one_spring_winter), ShadowToast.getTextOfLatestToast());
        assertFalse(classes.isFinishing());
    }

    @Test
    public void theCartListsItsClassesAndBuyingMakesTheOrder() throws Exception {
        // The canned list has one promotion holding class c1 with one stage, stock s1 priced 300;
        // the promotion name is what the test waits for on screen.
        JzhScreenServer.answers.put("/v1/py/policy/order/list", JzhScreenServer.ok("[{\"promotionName\":\"满200减50\","
                + "\"havePromotion\":true,\"items\":[{\"classId\":\"c1\",\"registId\":\"r1\",\"selectedApp\":true,"
                + "\"stages\":[{\"stockId\":\"s1\",\"price\":\"300\"}]}]}]"));
        ARouter.getInstance().build("/xes/app/ShoppingRecommendActivity").navigation(app);
        ShoppingRecommendActivity cart = JzhScreenServer.open(JzhScreenServer.nextStarted());

        View root = cart.getWindow().getDecorView();
        assertTrue(waitFor(() -> viewWithText(root, "满200减50") != null));
        // Buying must send class c1 and its stock s1 to prepareOrder.
        cart.findViewById(R.id.btn_tobuy).performClick();

        assertTrue(waitFor(() -> JzhScreenServer.wasAsked("/backstage/xes/order/v1/order/prepareOrder")));
        // Each entry of asked reads "path query body" with an encrypted body already decrypted, so
        // this matches the path prefix and searches the entry for the class and stock.
        assertTrue(JzhScreenServer.asked.stream().anyMatch(a -> a.startsWith("/backstage/xes/order/v1/order/prepareOrder")
                && a.contains("\"classId\":\"c1\"") && a.contains("s1")));
    }

    @Test
    public void aCartClassWithItsBookPaidListsItsOtherStagesToo() throws Exception {
        // The first stage is a book (goodsType 5) already paid, with a tip; the second is an
        // unpaid second stage. Both names must appear on screen.
        JzhScreenServer.answers.put("/v1/py/policy/order/list", JzhScreenServer.ok("[{\"promotionName\":\"满200减50\","
                + "\"items\":[{\"classId\":\"c1\",\"registId\":\"r1\",\"ablePayByOnline\":true,\"stages\":["
                + "{\"stagesName\":\"教材\",\"goodsType\":5,\"payed\":1,\"isTimeToPay\":true,\"tip\":\"已购\"},"
                + "{\"stagesName\":\"第二期\",\"stagesNum\":\"2\",\"isTimeToPay\":true,\"price\":\"300\"}]}]}]"));
        ARouter.getInstance().build("/xes/app/ShoppingRecommendActivity").navigation(app);
        ShoppingRecommendActivity cart = JzhScreenServer.open(JzhScreenServer.nextStarted());

        View root = cart.getWindow().getDecorView();
        assertTrue(waitFor(() -> viewWithText(root, "教材") != null));
        assertTrue("the stage after the paid book is listed", waitFor(() -> viewWithText(root, "第二期") != null));
    }

    @Test
    public void anotherAccountsCartLeavesTheKeptClassesOfTheFirst() {
        ClassInfoBean kept = new ClassInfoBean();
        kept.classId = "c7";
        // Saved while uid is still "u_9" from signIn, so c7 is kept under that account.
        ShoppingHistoryHelper.INSTANCE.saveLocal(Collections.singletonList(kept), null);
        PreferenceUtil.put("uid", "u_10"); // another account signs in, same process
        // An empty save under "u_10" writes under that uid, so the "u_9" key still reads ["c7"].
        ShoppingHistoryHelper.INSTANCE.saveLocal(Collections.emptyList(), null);
        assertEquals("[\"c7\"]", PreferenceUtil.getStr("shoppingcart_cache_ids_u_9"));
    }
}
