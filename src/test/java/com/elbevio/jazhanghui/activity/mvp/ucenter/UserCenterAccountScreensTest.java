/*
 * Runs the user center's account screens under Robolectric against a local JzhScreenServer,
 * started and signed in before each test and stopped after. Each test registers replies in answers
 * for the API paths a screen calls, opens the screen by route or Intent, and drives its views. It
 * then checks the request bodies from sent, the started Intents, toasts, result codes and stored
 * preferences. Results from other screens are injected with receiveResult instead of opening those
 * screens. A reply is registered before open, unless the test wants the screen's first fetch to go
 * unanswered.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.answers;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.ok;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.open;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.sent;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.login.view.AuthenticateActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.ABCActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressAddActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AreaActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.MyAccountActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.PYStudentInfoActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.UserNameActivity;
import com.garrora.xes.xeslogin.view.activity.GradActivity;
import com.garrora.xes.app.common.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The user center's account screens (student cards, student info, name, address, QR card), each opened by its
 * route or its caller's Intent, against the app's API on this machine, signed in as student stu_9.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterAccountScreensTest {

    @Before
    public void setUp() {
        JzhScreenServer.start();
        JzhScreenServer.signIn();
        // The stored user name is what the student info screen and the name editor start from;
        // tearDown removes it again.
        PreferenceUtil.put("user_name", "李小明");
        // Cleared before every test so no earlier value of this key carries over.
        PreferenceUtil.clearKey("student_card_time");
    }

    @After
    public void tearDown() {
        JzhScreenServer.stop();
        PreferenceUtil.clearKey("user_name");
    }

    @Test
    public void theStudentCardsListTheOtherStudentsAndATapSwitchesToOne() throws Exception {
        // The relation reply names one other student, uid u_2; the screen lists it alongside the
        // signed-in student and a footer.
        answers.put("/v1/user/multi/userRelateList", ok("[{\"uid\":\"u_2\",\"stu_id\":\"stu_2\",\"username\":\"王小红\"}]"));
        Activity cards = open("/xes/app/StudentCardActivity");
        RecyclerView list = cards.findViewById(R.id.student_recycle);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));   // the current student, the other one, the footer
        // Position 1 is the student from the reply, since position 0 holds the current one.
        RecyclerView.ViewHolder other = list.findViewHolderForAdapterPosition(1);
        assertEquals("王小红", ((TextView) other.itemView.findViewById(R.id.user_name)).getText().toString());

        other.itemView.findViewById(R.id.card_item_root).performClick();
        // The switch request carries the tapped row's uid from the list reply, u_2, as targetUid;
        // waitFor gives the request time to be recorded before sent is read.
        assertTrue(waitFor(() -> sent("/v1/user/multi/userRelateChange").contains("targetUid=u_2")));
    }

    @Test
    public void theStudentInfoShowsTheStoredStudentAndItsNameRowOpensTheNameEditor() throws Exception {
        Activity info = open("/xes/app/PYStudentInfoActivity");
        // No reply is registered, so the name shown comes from the user_name preference set in
        // setUp.
        assertEquals("李小明", ((TextView) info.findViewById(R.id.xes_uc_name)).getText().toString());

        info.findViewById(R.id.xes_uc_username).performClick();
        // getNextStartedActivity gives the Intent the click started without launching it, so its
        // target class and name extra can be checked directly.
        Intent edit = shadowOf(info).getNextStartedActivity();
        assertEquals(UserNameActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("李小明", edit.getStringExtra("name"));
    }

    @Test
    public void aNewNameGoesToTheAccountServiceAndItsRefusalClosesTheEditor() throws Exception {
        // The Intent matches what the info screen starts: the current name plus a fromPage extra
        // naming that caller.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserNameActivity.class)
                .putExtra("name", "李小明").putExtra("fromPage", "PYStudentInfoActivity");
        Activity edit = open(intent);
        EditText name = edit.findViewById(R.id.et_change_name_content);
        assertEquals("李小明", name.getText().toString());

        name.setText("李大明");
        edit.findViewById(R.id.tv_save_btn).performClick();
        // the account SDK's stand-in refuses every edit: the editor shows why and closes without a result
        assertTrue(waitFor(edit::isFinishing));
        // RESULT_CANCELED and the unchanged user_name preference show that the refused edit
        // neither returns the new name nor stores it.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
        assertEquals("李小明", PreferenceUtil.getStr("user_name"));
    }

    @Test
    public void theAddressesListTheServersAndEditOpensTheAddressWithItsDetails() throws Exception {
        // The list reply holds one address whose riId a1 is the id the edit tap later sends.
        answers.put("/v1/address/list", ok("[{\"riId\":\"a1\",\"riRecipientName\":\"王芳\",\"riMobilePhoneNumber\":\"13800000000\","
                + "\"riProvinceName\":\"北京\",\"riCityName\":\"北京市\",\"riCountyName\":\"海淀区\",\"riDetailAddress\":\"中关村1号\"}]"));
        // The select reply is what the edit screen is filled from; unlike the list reply it
        // carries no region names.
        answers.put("/v1/address/select", ok("{\"riId\":\"a1\",\"riRecipientName\":\"王芳\",\"riMobilePhoneNumber\":\"13800000000\","
                + "\"riDetailAddress\":\"中关村1号\"}"));
        Activity addresses = open("/xes/app/AddressSelectActivity");
        RecyclerView list = addresses.findViewById(R.id.rv_address_select);
        // The wait is on laid-out children, so one child means the single address from the reply
        // has been bound.
        assertTrue(waitFor(() -> list.getChildCount() == 1));
        assertEquals("王芳", ((TextView) list.getChildAt(0).findViewById(R.id.tv_address_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.tv_address_edit).performClick();
        Intent edit = JzhScreenServer.nextStarted(addresses);
        assertNotNull(edit);
        // The detail request for the tapped address carries address_id=a1, its riId from the list
        // reply.
        assertTrue(sent("/v1/address/select").contains("address_id=a1"));
        assertEquals(AddressAddActivity.class.getName(), edit.getComponent().getClassName());
        Activity add = open(edit);
        // The edit screen opened from that Intent shows the recipient from the select reply.
        assertEquals("王芳", ((TextView) add.findViewById(R.id.tv_receiver_name)).getText().toString());
    }

    @Test
    public void theQrCardShowsTheServersCodeAfterARefreshOfAFailedOne() throws Exception {
        // No /sign/get_code reply is registered yet, so the first code fetch gets no answer and
        // the hint switches to the refresh text.
        Activity qr = open("/xes/app/QRNewActivity");
        TextView hint = qr.findViewById(R.id.qrdecoderview_warn_bottom_tv);
        assertTrue(waitFor(() -> qr.getString(R.string.click_refresh_hint_text).contentEquals(hint.getText())));

        // Registered only now, this reply serves the fetch that tapping the code image triggers,
        // after which the hint turns to the normal warning text.
        answers.put("/sign/get_code", ok("{\"code\":\"stu_9-card\"}"));
        qr.findViewById(R.id.qrdecoderview_code_img).performClick();
        assertTrue(waitFor(() -> qr.getString(R.string.qr_code_warn_text).contentEquals(hint.getText())));
    }

    @Test
    public void aNewStudentWithThePickedGradeIsAddedAndClosesTheScreen() throws Exception {
        answers.put("/v1/user/multi/userRelateAdd", ok("{\"uid\":\"u_3\"}"));
        Activity add = open("/xes/app/AddStudentActivity");
        // The first tap chooses adding a new student, and the grade field tap then starts the
        // grade picker checked below.
        add.findViewById(R.id.add_new_student_layout).performClick();
        add.findViewById(R.id.xes_complete_grade_edittext).performClick();
        Intent pick = JzhScreenServer.nextStarted(add);
        assertEquals(GradActivity.class.getName(), pick.getComponent().getClassName());
        // The picker's answer is delivered as if it had returned grade 5, without running it.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("gradeId", "5").putExtra("gradeName", "五年级"));
        add.findViewById(R.id.complete_submit).performClick();

        assertTrue(waitFor(add::isFinishing));
        assertEquals(add.getString(R.string.add_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The screen finishes with result code 1, the value of RESULT_FIRST_USER, not RESULT_OK.
        assertEquals(1, shadowOf(add).getResultCode());
        // The add request carries the picked grade id "5" under the key gridId.
        assertTrue(sent("/v1/user/multi/userRelateAdd").contains("\"gridId\":\"5\""));
    }

    @Test
    public void anExistingStudentsAccountGoesUnencryptedNowhereWithoutTheKeySoTheServerRefusesIt() throws Exception {
        // Given raw rather than through ok(), this reply has status 1 and a msg, which the screen
        // shows as a toast.
        answers.put("/v1/user/multi/userRelateBindOperation", "{\"status\":\"1\",\"msg\":\"账号或密码错误\"}");
        Activity add = open("/xes/app/AddStudentActivity");
        ((EditText) add.findViewById(R.id.xes_account_edittext)).setText("13900001111");
        ((EditText) add.findViewById(R.id.xes_pwd_edittext)).setText("pass1234");
        add.findViewById(R.id.add_have_btn).performClick();

        // JNIUtil.getRsaKey's library is not here (its stand-in has no key): account and password are not encrypted,
        // so the request carries neither and the server refuses; the screen stays
        assertTrue(waitFor(() -> JzhScreenServer.wasAsked("/v1/user/multi/userRelateBindOperation")));
        String sent = sent("/v1/user/multi/userRelateBindOperation");
        // The body is the assertion message, so a failure prints what was sent; neither the
        // targetLoginName key, nor the account, nor the password may appear in it.
        assertFalse(sent, sent.contains("targetLoginName") || sent.contains("13900001111") || sent.contains("pass1234"));
        assertTrue(waitFor(() -> "账号或密码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // The refusal leaves the add screen open.
        assertFalse(add.isFinishing());
    }

    @Test
    public void theAvatarClipHandsBackTheClippedPicture() throws Exception {
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        // A 200 by 200 single-color PNG in the cache dir gives the clip screen a real file to load
        // from its path extra.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The clip screen is reached through its ARouter path, with the picture's path as the path
        // extra.
        Activity clip = open(JzhScreenServer.route(com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/xes/app/ClipActivity").withString("path", picture.getPath())));
        assertTrue(!clip.isFinishing());

        clip.findViewById(R.id.id_action_clip).performClick();
        assertTrue(waitFor(clip::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        // The result's path extra names the clipped file, which must have nonzero length;
        // File.length gives 0 for a missing file, so that case also fails.
        String clipped = shadowOf(clip).getResultIntent().getStringExtra("path");
        assertTrue(clipped, new java.io.File(clipped).length() > 0);
    }

    @Test
    public void theSettingsAccountRowOpensTheAccountWhosePhoneRowAsksToAuthenticate() throws Exception {
        // The cellphone number is stored before the settings screen opens, and the finally block
        // removes it even if an assertion fails.
        PreferenceUtil.put("user_cellphone", "13812345678");
        try {
            Activity settings = open("/xes/app/MySettingActivity");
            settings.findViewById(R.id.cl_my_account).performClick();   // through the signed-in check
            Intent next = JzhScreenServer.nextStarted(settings);
            assertEquals(MyAccountActivity.class.getName(), next.getComponent().getClassName());

            Activity account = open(next);
            assertEquals(account.getString(R.string.change_cellphone_number),
                    ((TextView) account.findViewById(R.id.text_cellphone_lable)).getText().toString());
            account.findViewById(R.id.change_cellphone).performClick();
            Intent authenticate = JzhScreenServer.nextStarted(account);
            assertEquals(AuthenticateActivity.class.getName(), authenticate.getComponent().getClassName());
            // jumpType must be 1; the 0 default passed here would come back if the extra were
            // absent.
            assertEquals(1, authenticate.getIntExtra("jumpType", 0));
        } finally {
            PreferenceUtil.clearKey("user_cellphone");
        }
    }

    @Test
    public void theSchoolPickedInTheAreasIsSavedAsTheCurrentSchool() throws Exception {
        answers.put("/v1/school/update", ok("true"));
        Activity info = open("/xes/app/PYStudentInfoActivity");
        info.findViewById(R.id.xes_current_school).performClick();
        Intent current = shadowOf(info).getNextStartedActivity();
        Activity school = open(current);

        school.findViewById(R.id.xes_area_layout).performClick();
        Intent areas = JzhScreenServer.nextStarted(school);
        assertEquals(AreaActivity.class.getName(), areas.getComponent().getClassName());
        // the area screen hands back the school picked in it
        shadowOf(school).receiveResult(areas, 0, new Intent().putExtra("read_name", "实验小学")
                .putExtra("area_id", "a3").putExtra("read_id", "r8"));
        // The result above uses code 0, the value of RESULT_CANCELED and also the code ABCActivity
        // returns in a later test, yet the school screen still shows the handed-back name.
        assertEquals("实验小学", ((TextView) school.findViewById(R.id.xes_target_school_text)).getText().toString());
        school.findViewById(R.id.xes_submit_school).performClick();

        assertTrue(waitFor(school::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(school).getResultCode());
        // Saving stores the picked name under read_school_name.
        assertEquals("实验小学", PreferenceUtil.getStr("read_school_name"));
        String update = sent("/v1/school/update");
        // The update body carries read_id r8 and area_id a3, taken from the handed-back extras.
        assertTrue(update, update.contains("\"read_id\":\"r8\"") && update.contains("\"area_id\":\"a3\""));
        // Removes the school keys so later tests start without them.
        PreferenceUtil.clearKey("read_school_id", "read_school_name", "read_district_id");
    }

    @Test
    public void aTargetSchoolPickedInTheAreasIsSavedAsTheFirstTarget() throws Exception {
        answers.put("/v1/school/update", ok("true"));
        Activity info = open("/xes/app/PYStudentInfoActivity");
        info.findViewById(R.id.xes_target_school).performClick();
        Activity targets = open(shadowOf(info).getNextStartedActivity());

        // The first target slot starts AreaActivity, and the school handed back is then shown in
        // that slot.
        targets.findViewById(R.id.xes_school_layout_one).performClick();
        Intent areas = JzhScreenServer.nextStarted(targets);
        assertEquals(AreaActivity.class.getName(), areas.getComponent().getClassName());
        // the area screen hands back the school picked in it
        shadowOf(targets).receiveResult(areas, Activity.RESULT_OK, new Intent().putExtra("read_name", "实验中学")
                .putExtra("area_id", "a3").putExtra("read_id", "r9"));
        assertEquals("实验中学", ((TextView) targets.findViewById(R.id.xes_target_school_one_select)).getText().toString());
        targets.findViewById(R.id.xes_target_school_submit).performClick();

        assertTrue(waitFor(targets::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(targets).getResultCode());
        String update = sent("/v1/school/update");
        // The picked school r9 goes out as target1_id, together with type 1, in one update body.
        assertTrue(update, update.contains("\"target1_id\":\"r9\"") && update.contains("\"type\":\"1\""));
    }

    @Test
    public void theAreasSchoolsAreListedAndATappedOneGoesBackAsTheTarget() throws Exception {
        answers.put("/v1/school/list", ok("[{\"sid\":\"r9\",\"sname\":\"实验中学\"}]"));
        // as the area screen opens it for a target school
        Activity schools = open(new Intent(RuntimeEnvironment.getApplication(), ABCActivity.class)
                .putExtra("type", "1").putExtra("id", "a3"));
        // hasText searches the window's views for the name, so the wait ends once the school row
        // is bound.
        assertTrue(waitFor(() -> JzhScreenServer.hasText(schools.getWindow().getDecorView(), "实验中学")));
        // The list request carries the area id a3 from the Intent's id extra.
        assertTrue(sent("/v1/school/list").contains("a3"));
        // findViewById returns the first matching view, here the only school's row.
        schools.findViewById(R.id.xes_abc_text).performClick();

        // Code 0 with read_id r9 is what the calling area screen receives; the screen is already
        // finishing right after the tap, so no wait is needed.
        assertEquals(0, shadowOf(schools).getResultCode());
        assertEquals("r9", shadowOf(schools).getResultIntent().getStringExtra("read_id"));
        assertTrue(schools.isFinishing());
    }

    @Test
    public void aSchoolWithoutANameLeavesTheAreasOtherSchoolsListed() throws Exception {
        // The first school has no sname; the wait passing shows that this entry does not keep the
        // named school from being shown.
        answers.put("/v1/school/list", ok("[{\"sid\":\"r1\"},{\"sid\":\"r9\",\"sname\":\"实验中学\"}]"));
        Activity schools = open(new Intent(RuntimeEnvironment.getApplication(), ABCActivity.class)
                .putExtra("type", "1").putExtra("id", "a3"));
        assertTrue(waitFor(() -> JzhScreenServer.hasText(schools.getWindow().getDecorView(), "实验中学")));
    }

    @Test
    public void theParentsNewNameAndMailAreSavedAndCloseTheEditor() throws Exception {
        answers.put("/v1/user/editFirst", ok("{}"));
        Activity info = open("/xes/app/PYStudentInfoActivity");
        info.findViewById(R.id.xes_parent_name_mail).performClick();
        // The parent editor is opened from the Intent the info row started.
        Activity parents = open(shadowOf(info).getNextStartedActivity());

        ((EditText) parents.findViewById(R.id.parentModifyNameEditText)).setText("李大明");
        ((EditText) parents.findViewById(R.id.parentModifyEmailEditText)).setText("li@example.com");
        parents.findViewById(R.id.complete_submit).performClick();

        assertTrue(waitFor(parents::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(parents).getResultCode());
        String saved = sent("/v1/user/editFirst");
        // The editFirst body carries the new name as contact_name, together with the new mail
        // address.
        assertTrue(saved, saved.contains("\"contact_name\":\"李大明\"") && saved.contains("li@example.com"));
    }
}
