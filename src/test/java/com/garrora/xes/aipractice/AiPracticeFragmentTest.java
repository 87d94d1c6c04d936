package com.garrora.xes.aipractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xeslogin.LoginServer;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The AI practice tab, made by its route as the home screen makes its tabs: the menu comes from the server, and an
 * entry tapped by a guest asks for a login first.
 */
@RunWith(RobolectricTestRunner.class)
public class AiPracticeFragmentTest {

    @Before
    public void setUp() throws Exception {
        LoginServer.start();
        LoginServer.answers.put("/backstage/xes/ai/v1/practice/menu", LoginServer.ok("[{\"id\":\"1\",\"name\":\"同步练习\","
                + "\"type\":\"2\",\"subGroup\":[{\"id\":11,\"name\":\"数学\",\"subModule\":[{\"id\":111,\"name\":\"口算练习\","
                + "\"url\":\"xes://practice/oral\",\"subTitles\":[\"每天十道\"],\"checkSwitch\":\"0\"}]}]}]"));
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theMenuFromTheServerIsShownAndAGuestsTapAsksForALogin() {
        Application app = RuntimeEnvironment.getApplication();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/aipractice/AiPracticeFragment").navigation(app);
        assertNotNull(fragment);
        // a guest, and the app's activity list kept for this app as the start keeps it (the login check opens the
        // login screen over the top activity)
        TalUserCenterManger.getInstance().getTalAccSessionApi().logout(0);
        app.registerActivityLifecycleCallbacks(ActivityManager.getInstance());
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TextView[] entry = new TextView[1];
        LoginServer.waitFor(() -> (entry[0] = findText(fragment.getView(), "口算练习")) != null);
        assertNotNull("the server's entry is shown", entry[0]);
        assertNotNull(findText(fragment.getView(), "每天十道"));

        ((View) entry[0].getParent()).performClick();
        Intent[] started = new Intent[1];
        LoginServer.waitFor(() -> (started[0] = shadowOf(host.get()).getNextStartedActivity()) != null);
        assertNotNull("a guest's tap opens a screen", started[0]);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(LoginServer.sentTo("/backstage/xes/ai/v1/practice/menu") != null);
    }
}
