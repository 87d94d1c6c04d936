package com.elbevio.jazhanghui.activity.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garrora.xes.app.resource.base.BaseFullScreenActivity;
import com.elbevio.jazhanghui.activity.utils.sensors.ITrackerTitle;

/**
 * The app's full-screen base (the home and navigator screens, the full photo viewer): the resource module's
 * full-screen activity, telling the tracker its title as XesBaseActivity does for the toolbar screens, with the
 * same sibling-fragment calls as XesBaseActivity (the navigator's tabs switch so). A fragment's tag is its class
 * name, which findFragment looks up.
 */
public abstract class FullScreenActivity extends BaseFullScreenActivity implements ITrackerTitle {

    /**
     * The tracking title is the toolbar title text. It is null when there is no title view.
     */
    @Override
    public String getScreenTitle() {
        if (tvTitle != null) {
            return tvTitle.getText().toString();
        }
        return null;
    }

    /**
     * 加载多个根Fragment,即同级Fragment: all added to the container, only the one at showPosition shown (a page not in
     * this version, null, is left out: the navigator's discovery page).
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, Fragment... toFragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment to = toFragments[i];
            if (to == null) {
                continue;
            }
            ft.add(containerId, to, to.getClass().getName());
            if (i != showPosition) {
                ft.hide(to);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** 显示一个同级Fragment并隐藏另一个 (hideFragment null: only show; showFragment null, a page not here: only hide). */
    public void showHideFragment(Fragment showFragment, Fragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (showFragment != null) {
            ft.show(showFragment);
        }
        if (hideFragment != null) {
            ft.hide(hideFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * The sibling at index changes: newFragment takes oldFragment's place in the container, shown only when index is
     * the page now shown (showPosition).
     */
    public void replaceFragment(int containerId, int index, int showPosition, Fragment newFragment, Fragment oldFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (oldFragment != null && oldFragment.isAdded()) {
            ft.remove(oldFragment);
        }
        ft.add(containerId, newFragment, newFragment.getClass().getName());
        if (index != showPosition) {
            ft.hide(newFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /** The fragment of this class that loadMultipleRootFragment/replaceFragment added, or null. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }
}
