/*
 * Checks the user center's dialogs by opening each through the control on its screen that opens
 * it, against JzhScreenServer's canned answers, with a signed-in learner. The settings tests reach
 * the sign-out sheet with tap, a touch-level helper that finds a shown word, scrolls it into the
 * window and sends down and up events at its middle. The touch then goes to whichever view holds
 * that point. The coupon tests find their DialogFragments by fragment tag. The reminder test
 * reuses the mine-page host from UserCenterScreensTest.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.answers;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.hasText;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.ok;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.open;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.home.HomeActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.dialog.ClassReminderDialog;
import com.elbevio.jazhanghui.activity.mvp.ucenter.dialog.DialogExit;
import com.elbevio.jazhanghui.activity.mvp.ucenter.dialog.coupon.CouponSelectListDialog;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PYCouponActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.StudentCardActivity;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The user center's dialogs, each opened by the control that opens it on its screen. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterDialogsTest {

    /**
     * Every test reads the server's answers, and several expect a signed-in learner, so both come
     * before any screen opens.
     */
    @Before
    public void setUp() {
        JzhScreenServer.start();
        JzhScreenServer.signIn();
    }

    @After
    public void tearDown() {
        JzhScreenServer.stop();
    }

    @Test
    public void theSettingsLogOutOffersToSwitchTheStudent() throws Exception {
        FragmentActivity settings = open("/xes/app/MySettingActivity");
        // The sheet has a switch-student choice that leaves the user signed in. Tapping it starts
        // StudentCardActivity and dismisses the sheet.
        Dialog exit = tapTheSignOutRow(settings);

        tap(exit.getWindow().getDecorView(), settings.getString(R.string.change_student));
        Intent next = JzhScreenServer.nextStarted(settings);
        assertEquals(StudentCardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!exit.isShowing());
    }

    @Test
    public void theSettingsSignOutRowAndItsConfirmSignTheLearnerOut() throws Exception {
        // A stored token, so the sign-out has one to clear. The logout and tourist paths both
        // answer with an empty object.
        PreferenceUtil.put("token", "tok_9");
        answers.put("/v1/user/logout", ok("{}"));
        answers.put("/v2/im/tourist", ok("{}"));
        try {
            FragmentActivity settings = open("/xes/app/MySettingActivity");
            Dialog exit = tapTheSignOutRow(settings);

            // The sheet's sign-out choice shows the same login_out word as the settings row that
            // opened it.
            tap(exit.getWindow().getDecorView(), settings.getString(R.string.login_out));
            Intent login = JzhScreenServer.nextStarted(settings);
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            // LoginActivity is told where the sign-out came from through its from extra.
            assertEquals("设置页手动退出登录", login.getStringExtra("from"));
            assertTrue(JzhScreenServer.wasAsked("/v1/user/logout"));
            // After the sign-out, have_login is false and the token and student id read back as
            // empty strings.
            assertFalse(PreferenceUtil.getBoolFalse("have_login"));
            assertEquals("", PreferenceUtil.getStr("token"));
            assertEquals("", PreferenceUtil.getStr("student_id"));
        } finally {
            // Runs even when a check fails, so the token put in above and is_token_login are not
            // left stored.
            PreferenceUtil.clearKey("token", "is_token_login");
        }
    }

    /** Taps the settings' sign-out row by its word and waits for the sheet it opens. */
    private static Dialog tapTheSignOutRow(Activity settings) {
        tap(settings.getWindow().getDecorView(), settings.getString(R.string.login_out));
        // The wait passes only when the newest dialog is a DialogExit that is showing. A dialog
        // that was created but not shown does not count.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogExit
                && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Taps the shown word in the laid-out window as a finger does: the word is found with an area, scrolled into the
     * window, and touched (down, up) at its middle, the touch going to whatever holds it.
     */
    private static void tap(View window, String word) {
        // A one-slot array, because the lambda can set an element but cannot assign a captured
        // local.
        TextView[] found = new TextView[1];
        // A view with zero width or height has not been laid out yet, so the wait goes on until
        // the word has a real area to touch.
        assertTrue(word + " is shown with an area", waitFor(() -> (found[0] = JzhScreenServer.viewWithText(window, word)) != null
                && found[0].getWidth() > 0 && found[0].getHeight() > 0));
        TextView shown = found[0];
        // Asks the word's ancestors to scroll it fully into view at once (immediate true). The
        // wait after it lets the layout settle before positions are read.
        shown.requestRectangleOnScreen(new Rect(0, 0, shown.getWidth(), shown.getHeight()), true);
        waitFor(() -> !window.isLayoutRequested());
        int[] at = new int[2];
        // The word's position in the window, matching the window-relative coordinates
        // dispatchTouchEvent on the decor view expects.
        shown.getLocationInWindow(at);
        // Middle of the word. For example, a word at (40, 1200) that is 300 by 100 gives x 190 and
        // y 1250.
        float x = at[0] + shown.getWidth() / 2f;
        float y = at[1] + shown.getHeight() / 2f;
        // A point outside the window's bounds would reach no view, so it fails here with the word
        // named.
        assertTrue(word + " lies in the window", x > 0 && y > 0 && x < window.getWidth() && y < window.getHeight());
        // Both events share one down time. The up comes 50 ms later, so together they form a
        // single tap rather than two separate touches.
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A condition that holds at once. The tap ends with the same waitFor step the other waits
        // take.
        waitFor(() -> true);
    }

    @Test
    public void theCouponsPriceDetailShowsTheServersSumsAndItsOkHandsTheChoiceBack() throws Exception {
        // One pre-picked coupon. The details answer adds a totalData entry, whose title the detail
        // dialog shows.
        answers.put("/backstage/xes/coupon/v1/order/couponList", ok("{\"couponList\":[{\"couponId\":\"c5\",\"name\":\"满200减50\","
                + "\"amount\":\"50\",\"is_selected\":\"1\",\"is_pull\":\"0\"}]}"));
        answers.put("/backstage/xes/coupon/v1/order/couponDetails", ok("{\"actualPrice\":\"150\",\"couponSize\":1,"
                + "\"totalData\":{\"title\":\"优惠合计\",\"price\":\"50\"}}"));
        // as the order confirmation opens it for a class
        FragmentActivity choice = open(new Intent(RuntimeEnvironment.getApplication(), PYCouponActivity.class).putExtra("id", "cl9"));
        TextView ok = choice.findViewById(R.id.select_ok);
        // The screen is ready once its OK text shows one chosen coupon.
        assertTrue(waitFor(() -> ok.getText().toString().endsWith("(1)")));
        View detail = choice.findViewById(R.id.tv_select_coupon_detail);

        detail.performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        // The detail opens as a DialogFragment tagged CouponDetailDialog. The wait needs it added,
        // its view created and the totalData title shown.
        assertTrue(waitFor(() -> (dialog[0] = (DialogFragment) choice.getSupportFragmentManager()
                .findFragmentByTag("CouponDetailDialog")) != null && dialog[0].getView() != null
                && hasText(dialog[0].getView(), "优惠合计")));
        // The dialog's own OK, not the screen's, finishes the screen with coupon_py in its result.
        dialog[0].getView().findViewById(R.id.select_ok).performClick();
        assertTrue(choice.isFinishing());
        assertTrue(org.robolectric.Shadows.shadowOf(choice).getResultIntent().hasExtra("coupon_py"));
    }

    @Test
    public void theMinePagesClassEntryShowsTheReminderWhoseButtonGoesToTheClasses() throws Exception {
        // A single menu group whose one entry has type 11. The entrance answer has status 0 and a
        // subject name, which the reminder's text includes.
        answers.put("/backstage/xes/common/v2/menu", ok("[{\"id\":\"12\",\"type\":\"2\",\"subModule\":"
                + "[{\"id\":\"3001\",\"name\":\"上课提醒\",\"type\":\"11\",\"url\":\"\","
                + "\"backgroundColor\":\"#FFF4E5\"}]}]"));
        answers.put("/backend-service/m/homebase/getEntrancePreInfo", ok("{\"status\":\"0\",\"subjectName\":\"数学\"}"));
        // Opened through the mine-page host, so the entry list is the one UserCenterFragment
        // builds from the menu answer.
        Activity tab = Robolectric.buildActivity(UserCenterScreensTest.MineTab.class).setup().visible().get();
        RecyclerView entries = tab.findViewById(R.id.activityList);
        assertTrue(waitFor(() -> entries.getChildCount() == 1));

        // Tapping the only entry shows a ClassReminderDialog rather than starting a screen.
        entries.getChildAt(0).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof ClassReminderDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue(hasText(reminder.getWindow().getDecorView(), tab.getString(R.string.class_reminder_go_class)));
        // The second line is the formatted string with the server's subject name put in.
        assertTrue(hasText(reminder.getWindow().getDecorView(), tab.getString(R.string.class_reminder_course_ready_go_class, "数学")));
        reminder.findViewById(R.id.btnConfirm).performClick();
        // The confirm button starts HomeActivity and dismisses the reminder. nextStarted is called
        // here without an activity.
        Intent home = JzhScreenServer.nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(!reminder.isShowing());
    }

    @Test
    public void theCartsCouponEntryListsTheClassesCouponsFromTheServer() throws Exception {
        // One cart class, c-1, whose selectCouponButtonTips the cart must show. The coupon list
        // answer gives it one coupon.
        answers.put("/backstage/xes/order/v1/order/list", ok("[{\"orderGroupType\":2,\"orderGroupName\":\"我的课程\","
                + "\"orderGroupData\":[{\"items\":[{\"classId\":\"c-1\",\"className\":\"三年级数学培优班\",\"canSelect\":1,"
                + "\"selectCouponButtonTips\":\"可用1张券\",\"stages\":[{\"stagesNum\":1,\"price\":1999,\"canSelect\":1}]}]}]}]"));
        answers.put("/backstage/xes/coupon/v1/order/couponList", ok("{\"couponList\":[{\"couponId\":\"c5\",\"name\":\"满200减50\","
                + "\"amount\":\"50\",\"is_pull\":\"0\"}]}"));
        FragmentActivity cart = open("/course/CourseCartActivity");
        // The cart shows the tip text when it opens, before any tap.
        assertTrue(JzhScreenServer.text(cart, "可用1张券") != null);

        cart.findViewById(R.id.ll_select_coupons_click).performClick();
        CouponSelectListDialog[] dialog = new CouponSelectListDialog[1];
        // The coupon list opens as a CouponSelectListDialog tagged CourseCartCouponListDialog,
        // found once its view shows the coupon's name.
        assertTrue(waitFor(() -> (dialog[0] = (CouponSelectListDialog) cart.getSupportFragmentManager()
                .findFragmentByTag("CourseCartCouponListDialog")) != null && dialog[0].getView() != null
                && hasText(dialog[0].getView(), "满200减50")));
        // The coupon request names the cart class's id, c-1, as given in the order list answer.
        assertTrue(JzhScreenServer.sent("/backstage/xes/coupon/v1/order/couponList").contains("\"classId\":\"c-1\""));
    }
}
