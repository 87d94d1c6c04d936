package com.garrora.xes.xeslogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garrora.user.fusion.manager.TalAccApiFactory;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The login screen, opened as the logout opens it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        LoginServer.start();
    }

    @Test
    public void anEmailLoginGoesToTheAccountServiceWhichIsNotHereSoNobodyIsSignedIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("from", "我的");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_login_switch).performClick();
        ((EditText) activity.findViewById(R.id.et_login_account)).setText("parent@example.com");
        ((EditText) activity.findViewById(R.id.et_login_password)).setText("secret1");
        ((CheckBox) activity.findViewById(R.id.cb_login_agree)).setChecked(true);

        activity.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(TalAccApiFactory.MSG_SERVICE_UNREACHABLE, ShadowToast.getTextOfLatestToast());
        assertTrue(GuestBean.isGuest());
    }
}
