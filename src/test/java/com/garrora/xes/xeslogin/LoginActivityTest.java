/*
 * Robolectric tests of the login screen, opened through its ARouter route with a fromType extra,
 * with LoginServer started before each. They cover the email login, a quick login through a
 * stubbed carrier API, the phone code held back until the privacy dialog is agreed to, and the
 * help sheet leading to the forgotten-password screen. Calls to the account service end in
 * TalAccApiFactory.MSG_SERVICE_UNREACHABLE as a toast. The tests check that toast and, through
 * GuestBean.isGuest, that nobody ends up signed in.
 */
package com.garrora.xes.xeslogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.user.fusion.api.ITalAccQuickLoginApi;
import com.garrora.user.fusion.listener.TalAccQuickLoginListener;
import com.garrora.user.fusion.listener.TalAccQuickLoginPrivacyListener;
import com.garrora.user.fusion.manager.TalAccApiFactory;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.view.activity.ForgetPasswordActivity;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;
import com.garrora.xes.xeslogin.view.dialog.LoginPrivacyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The login screen, opened by its route as the pages that need a login open it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        LoginServer.start();
    }

    /**
     * Routes from the application, waits up to 10 s for the started Intent, and fails with a
     * message if none came. It then builds and sets up LoginActivity from that Intent, so the
     * extras the route put are the ones the screen reads.
     */
    private static LoginActivity openByRoute() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/xeslogin/LoginActivity").withString("fromType", "学习页_体验课").navigation(app);
        Intent[] started = new Intent[1];
        LoginServer.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("the route starts an activity", started[0]);
        return Robolectric.buildActivity(LoginActivity.class, started[0]).setup().get();
    }

    @Test
    public void anEmailLoginGoesToTheAccountServiceWhichIsNotHereSoNobodyIsSignedIn() {
        LoginActivity activity = openByRoute();
        activity.findViewById(R.id.tv_login_switch).performClick();
        ((EditText) activity.findViewById(R.id.et_login_account)).setText("parent@example.com");
        ((EditText) activity.findViewById(R.id.et_login_password)).setText("secret1");
        ((CheckBox) activity.findViewById(R.id.cb_login_agree)).setChecked(true);

        activity.findViewById(R.id.btn_login).performClick();
        // Runs the posted main-thread work so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(TalAccApiFactory.MSG_SERVICE_UNREACHABLE, ShadowToast.getTextOfLatestToast());
        assertTrue(GuestBean.isGuest());
        // The app's API server saw no request, so the email login never went through it.
        assertTrue(LoginServer.asked.isEmpty());
    }

    @Test
    public void aQuickLoginAnsweredWithoutATokenClosesTheOneTapPage() {
        // A one-slot array, so the anonymous class below can record the call.
        boolean[] quit = new boolean[1];
        // the carrier's one-tap page (not here) answers a success that carries no token
        ITalAccQuickLoginApi noToken = new ITalAccQuickLoginApi() {
            @Override
            public void openQuickLogin(Activity activity, TalAccQuickLoginListener listener,
                                       TalAccQuickLoginPrivacyListener privacyListener) {
                // The success arrives later on the main looper, as an asynchronous page would
                // deliver it. The looper idle after the click delivers it, with a null token.
                new Handler(Looper.getMainLooper()).post(() -> listener.onLoginSuccess(null));
            }

            @Override
            public void quitQuickLogin() {
                quit[0] = true;
            }
        };
        // The factory's own API is kept so it can be put back.
        ITalAccQuickLoginApi served = TalAccApiFactory.getTalAccQuickLoginApi();
        // The static quickLoginApi field is swapped by reflection. The finally block restores it
        // even if opening the screen fails, so later tests get the factory's own API.
        ReflectionHelpers.setStaticField(TalAccApiFactory.class, "quickLoginApi", noToken);
        try {
            LoginActivity activity = openByRoute();
            ((CheckBox) activity.findViewById(R.id.cb_login_agree)).setChecked(true);
            activity.findViewById(R.id.tv_login_quick).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            ReflectionHelpers.setStaticField(TalAccApiFactory.class, "quickLoginApi", served);
        }

        // quitQuickLogin was called: a success without a token made the activity close the one-tap
        // page.
        assertTrue(quit[0]);
        assertTrue(GuestBean.isGuest());
    }

    @Test
    public void nothingIsSentBeforeThePrivacyDialogIsAgreedToThenTheCodeIsAsked() {
        LoginActivity activity = openByRoute();
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText("13800000000");

        // The agreement box is left unticked here.
        activity.findViewById(R.id.tv_login_get_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.xeslogin_login_agree_first), ShadowToast.getTextOfLatestToast());
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue("the privacy dialog asks", privacy instanceof LoginPrivacyDialog && privacy.isShowing());
        // Agreeing lets the code request go on. The wait ends once the latest toast is the
        // unreachable message, and String.valueOf turns a missing toast into "null" instead of
        // failing.
        privacy.findViewById(R.id.btn_agree).performClick();
        LoginServer.waitFor(() -> TalAccApiFactory.MSG_SERVICE_UNREACHABLE.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Agreeing in the dialog ticks the screen's agreement box and dismisses the dialog.
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_login_agree)).isChecked());
        assertFalse(privacy.isShowing());
        // the code request went on, to the account service, which is not here
        assertEquals(TalAccApiFactory.MSG_SERVICE_UNREACHABLE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHelpSheetOpensTheForgottenPasswordScreenWithThePhoneTyped() {
        LoginActivity activity = openByRoute();
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText("13800000000");

        // The help question opens a sheet as a dialog, taken as the latest shown one.
        activity.findViewById(R.id.tv_login_question).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        sheet.findViewById(R.id.xes_forget_password).performClick();

        // This screen is started from the activity, so it is read from the activity's shadow.
        Intent forget = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), forget.getComponent().getClassName());
        assertEquals("13800000000", forget.getStringExtra("cellphone"));
        // The typed phone goes along with the country code "+86" as extras.
        assertEquals("+86", forget.getStringExtra("code"));
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class, forget).setup().get();
        // The forgotten-password screen fills its phone field from the cellphone extra.
        assertEquals("13800000000", ((EditText) screen.findViewById(R.id.xes_forget_password_cellphone_edittext)).getText().toString());
        // its code goes through the account service, which is not here
        screen.findViewById(R.id.xes_forget_password_get_code_textview).performClick();
        // Waits up to 10 s for the account service's failure toast after the code is asked.
        LoginServer.waitFor(() -> TalAccApiFactory.MSG_SERVICE_UNREACHABLE.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(TalAccApiFactory.MSG_SERVICE_UNREACHABLE, ShadowToast.getTextOfLatestToast());
    }
}
