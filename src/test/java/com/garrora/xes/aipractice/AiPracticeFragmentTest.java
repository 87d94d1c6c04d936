/*
 * Tests the AI practice tab against a local answering server. Before each test, setUp registers a
 * menu answer for the menu path. The first test builds the tab through its ARouter route and hosts
 * it in a bare activity. It then waits for the server's entry to render, taps it as a guest and
 * expects the login screen to be started. The second test drives the category adapter directly,
 * rebinding one holder from a one-item group to a three-item group, then measures, lays out and
 * draws its grid. Only the first test reads the menu answer.
 */
package com.garrora.xes.aipractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.aipractice.bean.AiPracticeBean;
import com.garrora.xes.aipractice.mvvm.adapter.ImproveCategoryAdapter;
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The AI practice tab, made by its route as the home screen makes its tabs: the menu comes from the server, and an
 * entry tapped by a guest asks for a login first.
 */
@RunWith(RobolectricTestRunner.class)
public class AiPracticeFragmentTest {

    @Before
    public void setUp() throws Exception {
        LoginServer.start();
        // The menu answers one group holding one subgroup with one module; that module's name and
        // its single subtitle are the two texts the first test searches for on screen.
        LoginServer.answers.put("/backstage/xes/ai/v1/practice/menu", LoginServer.ok("[{\"id\":\"1\",\"name\":\"同步练习\","
                + "\"type\":\"2\",\"subGroup\":[{\"id\":11,\"name\":\"数学\",\"subModule\":[{\"id\":111,\"name\":\"口算练习\","
                + "\"url\":\"xes://practice/oral\",\"subTitles\":[\"每天十道\"],\"checkSwitch\":\"0\"}]}]}]"));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string, children
     * walked in index order so an earlier sibling wins; contentEquals compares any CharSequence,
     * so styled text matches too. A null root returns null because neither instanceof holds, which
     * lets the wait below poll before the fragment has a view.
     */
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
        // Navigating a fragment route returns the fragment instance instead of starting a screen,
        // hence the cast and the null check.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/aipractice/AiPracticeFragment").navigation(app);
        assertNotNull(fragment);
        // a guest, and the app's activity list kept for this app as the start keeps it (the login check opens the
        // login screen over the top activity)
        TalUserCenterManger.getInstance().getTalAccSessionApi().logout(0);
        app.registerActivityLifecycleCallbacks(ActivityManager.getInstance());
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment synchronously, so its view exists before the polling
        // below begins.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // One-element arrays let the lambdas store what they found, since Java lambdas capture
        // only effectively final locals.
        TextView[] entry = new TextView[1];
        // The assignment inside the condition keeps the latest search result, so after the wait
        // entry[0] holds the entry, or null if it never appeared, which the next assert reports.
        LoginServer.waitFor(() -> (entry[0] = findText(fragment.getView(), "口算练习")) != null);
        assertNotNull("the server's entry is shown", entry[0]);
        assertNotNull(findText(fragment.getView(), "每天十道"));

        ((View) entry[0].getParent()).performClick();
        // The tap above went to the text's parent view, not the text itself; a started activity is
        // recorded by the host's shadow, and getNextStartedActivity takes it from there.
        Intent[] started = new Intent[1];
        LoginServer.waitFor(() -> (started[0] = shadowOf(host.get()).getNextStartedActivity()) != null);
        assertNotNull("a guest's tap opens a screen", started[0]);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(LoginServer.sentTo("/backstage/xes/ai/v1/practice/menu") != null);
    }

    /**
     * Builds a subgroup with the given number of modules, each named with its index (0, 1, 2) and
     * carrying a head tag, so every bound item has a badge to draw.
     */
    private static AiPracticeBean.SubGroupDTO group(int items) {
        AiPracticeBean.SubGroupDTO group = new AiPracticeBean.SubGroupDTO();
        group.setSubModule(new ArrayList<>());
        for (int i = 0; i < items; i++) {
            AiPracticeBean.SubGroupDTO.SubModuleDTO item = new AiPracticeBean.SubGroupDTO.SubModuleDTO();
            item.setName("练习" + i);
            item.setHeadTag("新");
            group.getSubModule().add(item);
        }
        return group;
    }

    @Test
    public void aCategoryRowRecycledForALargerGroupDrawsItsBadges() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImproveCategoryAdapter adapter = new ImproveCategoryAdapter(activity, "提升", null);
        adapter.setData(Arrays.asList(group(1), group(3)));
        ImproveCategoryAdapter.VH holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Binding position 0 then position 1 to the same holder mimics recycling: the row first
        // shows one item, then must grow its grid to three.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);

        View grid = holder.getBinding().recyclerview;
        // Exact 1080 by 1000 specs fix the grid's size so layout creates a child per item; the
        // count check shows the rebound data reached the grid. Drawing into a same-size bitmap
        // runs each badge's drawing, and nothing is asserted after it, so passing means the draw
        // threw nothing.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1000);
        assertEquals(3, ((ViewGroup) grid).getChildCount());
        grid.draw(new Canvas(Bitmap.createBitmap(1080, 1000, Bitmap.Config.ARGB_8888)));
    }
}
