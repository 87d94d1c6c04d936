/*
 * Robolectric tests of the grade screen against the login tests' local API server (LoginServer),
 * reached through its ARouter route with a city code. setUp starts the server and puts a two-grade
 * answer on the grade-list path. Each test routes, picks up the started Intent, builds the
 * activity from it and waits until both grades are laid out as rows. One test checks the request
 * carried the city and that a tapped row finishes the screen with its id, name and year. The other
 * preselects a saved grade, taps another one and checks that back shows one dialog.
 */
package com.garrora.xes.xeslogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.xeslogin.view.activity.GradActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The grade screen, opened by its route as the course pages open it to pick a grade of a city: the city's grades
 * come from the server and the tapped one goes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class GradActivityTest {

    @Before
    public void setUp() throws Exception {
        LoginServer.start();
        // Row order follows this array: index 1 is grade "4" of school year "2023", the values the
        // first test expects back.
        LoginServer.answers.put("/v1/grid/list", LoginServer.ok("[{\"grid_id\":\"3\",\"grid_name\":\"三年级\",\"school_year\":\"2024\"},"
                + "{\"grid_id\":\"4\",\"grid_name\":\"四年级\",\"school_year\":\"2023\"}]"));
    }

    @After
    public void tearDown() {
        // The second test writes this preference, and it would otherwise carry into later tests.
        PreferenceUtil.clearKey("user_grade_id");
    }

    @Test
    public void theCitysGradesAreListedAndTheTappedOneGoesBack() {
        Application app = RuntimeEnvironment.getApplication();
        // The route is started from the application, so its Intent is read from the application's
        // shadow and not from an activity.
        ARouter.getInstance().build("/xeslogin/GradActivity").withString("cityCode", "021").navigation(app);
        Intent[] started = new Intent[1];
        // Routing may complete after the main looper runs. waitFor idles it every 10 ms for up to
        // 10 s, and the one-slot array lets the lambda keep the Intent it found.
        LoginServer.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        GradActivity activity = Robolectric.buildActivity(GradActivity.class, started[0]).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.xes_grade_listview);
        // The grades load asynchronously. visible() attaches the window so rows get laid out, and
        // waiting for two children makes sure both answers are rows before any click.
        LoginServer.waitFor(() -> list.getChildCount() == 2);

        // sentTo returns what follows the path ("query body"), so the cityCode "021" must have
        // gone out as areaCode=021.
        assertTrue(LoginServer.sentTo("/v1/grid/list").contains("areaCode=021"));
        // The second row is grade "4" from the server's answer.
        list.getChildAt(1).performClick();

        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        Intent result = shadow.getResultIntent();
        assertEquals("4", result.getStringExtra("gradeId"));
        assertEquals("四年级", result.getStringExtra("gradeName"));
        assertEquals("2023", result.getStringExtra("schoolYear"));
    }

    @Test
    public void theBackKeyAfterAnotherGradeIsTappedAsksOnceWhetherToSave() {
        // The saved grade and the "selected" extra are both "3", so tapping row 1 (grade "4") is a
        // change from what was saved.
        PreferenceUtil.put("user_grade_id", "3");
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/xeslogin/GradActivity").withString("cityCode", "021").withBoolean("save", true)
                .withString("selected", "3").navigation(app);
        Intent[] started = new Intent[1];
        LoginServer.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        GradActivity activity = Robolectric.buildActivity(GradActivity.class, started[0]).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.xes_grade_listview);
        LoginServer.waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();

        // Both a down and an up event are dispatched, as a real back press sends them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        // Exactly one dialog was shown: the question is asked once, not once per key event.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
