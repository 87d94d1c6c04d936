/*
 * Static entry points that forward app events (timing starts, activity and fragment lifecycle
 * changes, page selections, clicks and menu selections) to every MethodEvent registered in the
 * BaseSupport singleton, in registration order. Every method is static synchronized, so all of
 * them share one lock on the MethodAgent class and no two forwards run at the same time. Each call
 * fetches the list from BaseSupport again, so a listener added later receives the events that
 * follow its registration. When Util.isListEmpty reports the list empty, a call does nothing.
 */
package com.elbevio.basedatasupport.asm;

import android.app.Activity;
import android.app.Fragment;
import android.view.MenuItem;
import android.view.View;

import com.elbevio.basedatasupport.base.BaseSupport;
import com.elbevio.basedatasupport.utils.Util;

import java.util.List;

public class MethodAgent {

    public static boolean trackSwitch = false;

    /**
     * Wall-clock milliseconds, written only by startTimeCount when showTimeType is 0. It stays 0
     * until the first such call, and each later type-0 call overwrites it.
     */
    public static long APPLICATION_START_TIME;

    /**
     * Optionally stamps the start time, then passes activity, isAddFile and showTimeType unchanged
     * to each listener.
     */
    public synchronized static void startTimeCount(Activity activity, boolean isAddFile, int showTimeType) {

        // The time is recorded before the loop, so a listener called with type 0 already sees the
        // new value. Any other type keeps the previous stamp.
        if (showTimeType == 0) {
            APPLICATION_START_TIME = System.currentTimeMillis();
        }

        // This is the list object BaseSupport holds itself, not a copy, so the loop walks whatever
        // it contains at that moment.
        List<MethodEvent> iMethods = BaseSupport.getInstance().getMethods();
        if (!Util.isListEmpty(iMethods)) {
            for (MethodEvent method : iMethods) {
                method.startTimeCount(activity, isAddFile, showTimeType);
            }
        }
    }

    /**
     * Passes the activity and its state code through to every listener as is.
     */
    public synchronized static void ActivityManager(Activity activity, int state) {
        List<MethodEvent> iMethods = BaseSupport.getInstance().getMethods();
        if (!Util.isListEmpty(iMethods)) {
            for (MethodEvent method : iMethods) {
                method.ActivityManager(activity, state);
            }
        }
    }

    /**
     * Forwards events for platform fragments together with their host activity.
     */
    public synchronized static void FragmentManager(Fragment fragment, int type, Activity parent) {
        List<MethodEvent> iMethods = BaseSupport.getInstance().getMethods();
        if (!Util.isListEmpty(iMethods)) {
            for (MethodEvent method : iMethods) {
                method.FragmentManager(fragment, type, parent);
            }
        }
    }

    /**
     * Same fan-out as FragmentManager, but for androidx fragments, which have a separate type and
     * need their own overload.
     */
    public synchronized static void FragmentXManager(androidx.fragment.app.Fragment fragment, int type, Activity parent) {
        List<MethodEvent> iMethods = BaseSupport.getInstance().getMethods();
        if (!Util.isListEmpty(iMethods)) {
            for (MethodEvent method : iMethods) {
                method.FragmentXManager(fragment, type, parent);
            }
        }
    }

    public synchronized static void onViewPagerPageSelected(int position) {
        List<MethodEvent> iMethods = BaseSupport.getInstance().getMethods();
        if (!Util.isListEmpty(iMethods)) {
            for (MethodEvent method : iMethods) {
                method.onViewPagerPageSelected(position);
            }
        }
    }

    public synchronized static void onViewClicked(View view) {
        List<MethodEvent> iMethods = BaseSupport.getInstance().getMethods();
        if (!Util.isListEmpty(iMethods)) {
            for (MethodEvent method : iMethods) {
                method.onViewClicked(view);
            }
        }
    }

    public synchronized static void onActivityOptionsItemSelected(MenuItem item) {
        List<MethodEvent> iMethods = BaseSupport.getInstance().getMethods();
        if (!Util.isListEmpty(iMethods)) {
            for (MethodEvent method : iMethods) {
                method.onActivityOptionsItemSelected(item);
            }
        }
    }

    /**
     * The fragment arrives as Object, so one entry point serves both fragment types and each
     * listener must check the type itself.
     */
    public synchronized static void onFragmentResume(Object object) {
        List<MethodEvent> iMethods = BaseSupport.getInstance().getMethods();
        if (!Util.isListEmpty(iMethods)) {
            for (MethodEvent method : iMethods) {
                method.onFragmentResume(object);
            }
        }
    }

    public synchronized static void onFragmentPause(Object object) {
        List<MethodEvent> iMethods = BaseSupport.getInstance().getMethods();
        if (!Util.isListEmpty(iMethods)) {
            for (MethodEvent method : iMethods) {
                method.onFragmentPause(object);
            }
        }
    }

    public synchronized static void onFragmentHiddenChanged(Object object, boolean hidden) {
        List<MethodEvent> iMethods = BaseSupport.getInstance().getMethods();
        if (!Util.isListEmpty(iMethods)) {
            for (MethodEvent method : iMethods) {
                method.onFragmentHiddenChanged(object, hidden);
            }
        }
    }

    public synchronized static void setFragmentUserVisibleHint(Object object, boolean isVisibleToUser) {
        List<MethodEvent> iMethods = BaseSupport.getInstance().getMethods();
        if (!Util.isListEmpty(iMethods)) {
            for (MethodEvent method : iMethods) {
                method.setFragmentUserVisibleHint(object, isVisibleToUser);
            }
        }
    }

    /**
     * A separate click path from onViewClicked, so listeners can tell the two click sources apart.
     */
    public synchronized static void visualizedOnViewClicked(View view) {
        List<MethodEvent> iMethods = BaseSupport.getInstance().getMethods();
        if (!Util.isListEmpty(iMethods)) {
            for (MethodEvent method : iMethods) {
                method.visualizedOnViewClicked(view);
            }
        }
    }

}
