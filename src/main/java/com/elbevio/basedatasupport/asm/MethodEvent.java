/*
 * Each method is one hook. Both the platform Fragment and the AndroidX Fragment have their own
 * manager hook because they are separate classes. The later fragment hooks take Object, which
 * accepts either kind. Any implementation receives every hook MethodAgent fans out.
 */
package com.elbevio.basedatasupport.asm;

import android.app.Activity;
import android.app.Fragment;
import android.view.MenuItem;
import android.view.View;

/**
 * A receiver of the tracking hooks that MethodAgent fans out; registered through
 * BaseSupport.addIMethods (or ApmSupport.addMethodEvent).
 */
public interface MethodEvent {

    void startTimeCount(Activity activity, boolean isAddFile, int showTimeType);

    void ActivityManager(Activity activity, int state);

    void FragmentManager(Fragment fragment, int type, Activity parent);

    void FragmentXManager(androidx.fragment.app.Fragment fragment, int type, Activity parent);

    void onViewPagerPageSelected(int position);

    void onViewClicked(View view);

    void onActivityOptionsItemSelected(MenuItem item);

    void onFragmentResume(Object object);

    void onFragmentPause(Object object);

    void onFragmentHiddenChanged(Object object, boolean hidden);

    void setFragmentUserVisibleHint(Object object, boolean isVisibleToUser);

    void visualizedOnViewClicked(View view);
}
