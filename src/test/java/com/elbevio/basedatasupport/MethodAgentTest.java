/*
 * Checks that a click passed to MethodAgent.onViewClicked reaches a MethodEvent registered through
 * ApmSupport, and that ActivityManagerUtil reports the activity just set up as the current one.
 * The order of calls matters. BaseSupport is initialised first, then the recorder is added, and
 * only then is an activity built and a click sent. The assertions rely on the singletons
 * BaseSupport, ApmSupport and ActivityManagerUtil keeping their state across these calls.
 */
package com.elbevio.basedatasupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.MenuItem;
import android.view.View;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.basedatasupport.asm.MethodEvent;
import com.elbevio.basedatasupport.base.BaseSupport;
import com.elbevio.basedatasupport.utils.ActivityManagerUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MethodAgentTest {

    /** Records the clicks it is handed. */
    static class ClickRecorder implements MethodEvent {
        final List<View> clicks = new ArrayList<>();

        @Override public void startTimeCount(Activity activity, boolean isAddFile, int showTimeType) { }
        @Override public void ActivityManager(Activity activity, int state) { }
        @Override public void FragmentManager(android.app.Fragment fragment, int type, Activity parent) { }
        @Override public void FragmentXManager(androidx.fragment.app.Fragment fragment, int type, Activity parent) { }
        @Override public void onViewPagerPageSelected(int position) { }
        @Override public void onViewClicked(View view) { clicks.add(view); }
        @Override public void onActivityOptionsItemSelected(MenuItem item) { }
        @Override public void onFragmentResume(Object object) { }
        @Override public void onFragmentPause(Object object) { }
        @Override public void onFragmentHiddenChanged(Object object, boolean hidden) { }
        @Override public void setFragmentUserVisibleHint(Object object, boolean isVisibleToUser) { }
        @Override public void visualizedOnViewClicked(View view) { }
    }

    @Test
    public void clicksReachTheEventsTheApmAddedAndTheFrontActivityIsKnown() {
        Application app = RuntimeEnvironment.getApplication();
        // BaseSupport is set up before the recorder is added and before any activity exists, so
        // the activity below is built after initialisation.
        BaseSupport.getInstance().init(app, false);
        ClickRecorder recorder = new ClickRecorder();
        ApmSupport.getInstance().addMethodEvent(recorder);

        // setup() drives the activity through create, start and resume, the lifecycle in which
        // ActivityManagerUtil is checked below to hold it as the front activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        MethodAgent.onViewClicked(view);
        // Exactly one entry is expected: the recorder was added once, so a second entry would mean
        // the click was delivered twice.
        assertEquals(1, recorder.clicks.size());
        assertSame(view, recorder.clicks.get(0));

        // This checks identity, not just the class, and the name compared below is the fully
        // qualified class name.
        assertSame(activity, ActivityManagerUtil.getInstance().getCurrentActivity());
        assertEquals(activity.getClass().getName(), ActivityManagerUtil.getInstance().getActivityName());
    }
}
