/*
 * Drives the account screens through their ARouter routes against LoginServer, which holds canned
 * answers per path and records every request body. The student-number lookup is tapped and the
 * test checks what reaches "/v1/sms/send" and "/v1/student/getStudentCardNum", including the
 * city-picker result and the service dialog that appears from the fourth code request. The
 * lookup's result screen is built from a Gson-parsed payload. The phone, password and
 * synchronous-update screens call the account service, which is unreachable here, so each is
 * expected to toast TalAccApiFactory.MSG_SERVICE_UNREACHABLE and stay open.
 */
package com.garrora.xes.xeslogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrora.user.fusion.manager.TalAccApiFactory;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.model.CityBean;
import com.garrora.xes.xeslogin.model.UserCardBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrora.xes.xeslogin.view.activity.ChangeCellphoneNewActivity;
import com.garrora.xes.xeslogin.view.activity.ChangePasswordNewActivity;
import com.garrora.xes.xeslogin.view.activity.ForgetPasswordActivity;
import com.garrora.xes.xeslogin.view.activity.QueryStudentNumberActivity;
import com.garrora.xes.xeslogin.view.activity.QueryStudentResultActivity;
import com.garrora.xes.xeslogin.view.activity.SynchronousUpdateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The account screens, opened by their routes: the student-number lookup asks the app's server for a code; the phone and
 * password changes go to the account service, which is not here, so each says so and changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts LoginServer before opening any screen, so the requests the screens make
        // during setup are answered and recorded.
        LoginServer.start();
    }

    /**
     * Polls until the latest toast matches, then asserts it, so a timeout fails with the toast
     * that actually came last.
     */
    private static void waitForToast(String text) {
        LoginServer.waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Set only by openLookup, so tearDown can destroy the lookup screen; it stays null in tests
     * that never open it.
     */
    private ActivityController<QueryStudentNumberActivity> lookup;

    @After
    public void tearDown() {
        if (lookup != null) {
            lookup.destroy();   // its layout listener would outlive the test
        }
    }

    /**
     * Opens the lookup the way its route does, with phone "13800000000" and dialling code "+86" as
     * extras, and keeps the controller for tearDown.
     */
    private QueryStudentNumberActivity openLookup() {
        Intent start = LoginServer.route("/xeslogin/QueryStudentNumberActivity",
                card -> card.withString("cellphone", "13800000000").withString("code", "+86"));
        lookup = Robolectric.buildActivity(QueryStudentNumberActivity.class, start).setup();
        return lookup.get();
    }

    @Test
    public void theStudentNumberLookupAsksTheServerForACodeWithTheDiallingCode() {
        // The SMS answer carries null data; only the request body matters here.
        LoginServer.answers.put("/v1/sms/send", LoginServer.ok("null"));
        QueryStudentNumberActivity activity = openLookup();

        activity.findViewById(R.id.xes_query_student_number_get_code_textview).performClick();
        // The click sends the request asynchronously, so the test waits until LoginServer has
        // recorded a body for the path.
        LoginServer.waitFor(() -> LoginServer.sentTo("/v1/sms/send") != null);

        String sent = LoginServer.sentTo("/v1/sms/send");
        // The dialling code "+86" goes out as nationalCode "0086", and the mode marks a
        // student-card code.
        assertTrue(sent, sent.contains("\"nationalCode\":\"0086\"") && sent.contains("\"mode\":\"stuCardsCode\"")
                && sent.contains("13800000000"));
        // the lookup itself encrypts with the server's key, kept in the native library that is not here
    }

    @Test
    public void aCityPickerAnswerWithoutACityKeepsTheChosenCityForTheLookup() throws Exception {
        // An empty list is enough for the lookup to send its request.
        LoginServer.answers.put("/v1/student/getStudentCardNum", LoginServer.ok("[]"));
        QueryStudentNumberActivity activity = openLookup();
        // The first picker result carries area "33"; the second result carries no city at all, and
        // the lookup must still send "33".
        CityBean city = new CityBean();
        city.areaId = "33";
        city.localCity = "杭州";
        activity.findViewById(R.id.xes_query_student_number_city_eidttext).performClick();
        // Robolectric does not open the picker, so the test takes the intent it asked for and
        // feeds a result back as if the picker had answered.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("city", city));
        Thread.sleep(1100);   // a second tap within a second is dropped
        activity.findViewById(R.id.xes_query_student_number_city_eidttext).performClick();
        picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent());

        ((EditText) activity.findViewById(R.id.xes_query_student_number_code_edittext)).setText("123456");
        // The code field is filled first because the lookup button needs both a city and a code
        // before it queries.
        activity.findViewById(R.id.xes_query_student_number_button).performClick();
        LoginServer.waitFor(() -> LoginServer.sentTo("/v1/student/getStudentCardNum") != null);

        String sent = LoginServer.sentTo("/v1/student/getStudentCardNum");
        assertNotNull(sent);
        // The area from the first pick survives the empty second answer.
        assertTrue(sent, sent.contains("\"areaCode\":\"33\""));
    }

    @Test
    public void theLookupsResultShowsTheAccountsFound() {
        // Parses the payload with the same BaseResponse<List<UserCardBean>> type the result screen
        // receives, so it can be passed through the route as a serializable extra.
        BaseResponse<List<UserCardBean>> found = new Gson().fromJson("{\"status\":\"0\",\"data\":[{\"loginname\":"
                + "\"XS2024001\",\"loginPhone\":\"13800000000\",\"grade\":\"三年级\",\"className\":\"数学提高班\"}]}",
                new TypeToken<BaseResponse<List<UserCardBean>>>() { }.getType());
        Intent start = LoginServer.route("/xeslogin/QueryStudentResultActivity",
                card -> card.withString("phone", "13800000000").withSerializable("data", found));
        QueryStudentResultActivity shown = Robolectric.buildActivity(QueryStudentResultActivity.class, start)
                .setup().visible().get();
        View root = shown.getWindow().getDecorView();
        // The account rows are bound after layout, so the test waits until the login name is on
        // screen.
        LoginServer.waitFor(() -> LoginServer.text(root, "XS2024001") != null);

        assertNotNull(LoginServer.text(root, "数学提高班"));
        // With one account found, the no-result view stays invisible, and the header shows the
        // phone that was looked up.
        assertEquals(View.INVISIBLE, shown.findViewById(R.id.xes_no_result).getVisibility());
        assertTrue(((TextView) shown.findViewById(R.id.xes_query_cellphone)).getText().toString().contains("13800000000"));
    }

    @Test
    public void fromTheFourthCodeTheServiceDialogOffersHelpAndItsOwnButtonAsksAgain() throws Exception {
        LoginServer.answers.put("/v1/sms/send", LoginServer.ok("null"));
        QueryStudentNumberActivity activity = openLookup();
        // Four taps, each more than a second apart so none is dropped; the first three send codes
        // and the fourth opens the service dialog.
        for (int i = 0; i < 4; i++) {
            activity.findViewById(R.id.xes_query_student_number_get_code_textview).performClick();
            Thread.sleep(1100);   // a second tap within a second is dropped
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the fourth tap shows the service dialog", dialog);
        assertEquals(activity.getString(R.string.no_etcode_hk),
                ((TextView) dialog.findViewById(R.id.dialog_common_msg)).getText().toString());
        // Only three requests are recorded, because the fourth tap showed the dialog instead of
        // sending.
        LoginServer.waitFor(() -> LoginServer.asked.size() == 3);
        assertEquals(3, LoginServer.asked.size());

        // The dialog's negative button sends the fourth code request itself and closes the dialog.
        dialog.findViewById(R.id.btn_commondialog_neg).performClick();
        LoginServer.waitFor(() -> LoginServer.asked.size() == 4);

        assertEquals(4, LoginServer.asked.size());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theSynchronousUpdateListsTheSharingAppsAndSetsThePasswordThroughTheAccountService() {
        // The appListBean extra is a JSON string: its message fills tv_phone_old, and each applist
        // entry becomes a listed app.
        Intent start = LoginServer.route("/xeslogin/SynchronousUpdateActivity", card -> card
                .withString("sourceFrom", "forgetPwd").withString("pwd", "secret1").withString("phone", "13800000000")
                .withString("appListBean", "{\"shouldRemind\":1,\"message\":\"以下应用共用此账号\","
                        + "\"applist\":[{\"name\":\"学习机\"},{\"name\":\"网校\"}]}"));
        SynchronousUpdateActivity activity = Robolectric.buildActivity(SynchronousUpdateActivity.class, start)
                .setup().visible().get();
        View root = activity.getWindow().getDecorView();
        assertEquals("以下应用共用此账号", ((TextView) activity.findViewById(R.id.tv_phone_old)).getText().toString());
        LoginServer.waitFor(() -> LoginServer.text(root, "网校") != null);
        assertNotNull(LoginServer.text(root, "学习机"));

        // Setting the password goes to the account service; because it is unreachable, the screen
        // toasts that and does not finish.
        activity.findViewById(R.id.tv_synchronous).performClick();

        waitForToast(TalAccApiFactory.MSG_SERVICE_UNREACHABLE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theForgottenPasswordsCodeIsCheckedWithTheAccountService() {
        Intent start = LoginServer.route("/xeslogin/ForgetPasswordActivity",
                card -> card.withString("cellphone", "13800000000").withString("code", "+86"));
        // Only the code is filled; the phone and dialling code come from the route extras.
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class, start).setup().get();
        ((EditText) activity.findViewById(R.id.xes_forget_password_code_edittetx)).setText("123456");

        activity.findViewById(R.id.xes_forget_password_next_step).performClick();

        waitForToast(TalAccApiFactory.MSG_SERVICE_UNREACHABLE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aNewPhonesCodeGoesToTheAccountService() {
        // pageType 1 opens the screen for entering the new phone.
        Intent start = LoginServer.route("/xeslogin/ChangeCellphoneNewActivity", card -> card.withInt("pageType", 1));
        ChangeCellphoneNewActivity activity = Robolectric.buildActivity(ChangeCellphoneNewActivity.class, start).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText("13900000000");

        activity.findViewById(R.id.tv_get_verification_code).performClick();

        waitForToast(TalAccApiFactory.MSG_SERVICE_UNREACHABLE);
        // The code request never reaches the app's server: LoginServer records no request at all.
        assertTrue(LoginServer.asked.isEmpty());
    }

    @Test
    public void aNewPasswordTypedTwiceIsCheckedWithTheAccountService() {
        Intent start = LoginServer.route("/xeslogin/ChangePasswordNewActivity", card -> card
                .withInt("pageType", ChangePasswordNewActivity.TYPE_FORGET_PASSWORD).withString("phone", "13800000000"));
        ChangePasswordNewActivity activity = Robolectric.buildActivity(ChangePasswordNewActivity.class, start).setup().get();
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret1");
        ((EditText) activity.findViewById(R.id.et_password_again)).setText("secret2");
        // The two passwords differ, so the screen rejects them with a toast before any call, and
        // the toast is checked at once without waiting.
        activity.findViewById(R.id.tv_finish).performClick();
        assertEquals(activity.getString(R.string.xeslogin_password_differ), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_password_again)).setText("secret1");
        // With matching passwords the check moves on to the account service, which answers
        // unreachable.
        activity.findViewById(R.id.tv_finish).performClick();

        waitForToast(TalAccApiFactory.MSG_SERVICE_UNREACHABLE);
        assertFalse(activity.isFinishing());
    }
}
