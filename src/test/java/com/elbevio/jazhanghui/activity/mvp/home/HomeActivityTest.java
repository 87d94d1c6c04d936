package com.elbevio.jazhanghui.activity.mvp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.elbevio.business.abstraction.home.IHomeBaseInfoManager;
import com.elbevio.classroom.mvp.room.view.ClassRoomFragment;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.UserCenterFragment;
import com.garrora.xes.app.AppApiServer;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;

/**
 * The home screen as the launcher and the links open it (route /xes/app/HomeActivity, the tab named by
 * "current_Item"): the bottom bar holds the tabs the home-info manager gives, the named tab's page shows, a tap on
 * another tab shows its page, the mine tab the user center.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void opensOnTheNamedTabWithTheHomeTabsBelow() {
        AppApiServer.use(exchange -> {
            byte[] body = "{\"stat\":1,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        PreferenceUtil.put(PrefKey.HAS_SHOW_POLICY, true);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("current_Item", IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM.getUniqueName());

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, open).setup();
        try {
            HomeActivity home = controller.get();
            shadowOf(Looper.getMainLooper()).idle();

            TabLayout bar = home.findViewById(R.id.homeBottomTab);
            assertTrue(bar.getTabCount() >= 2);
            TabLayout.Tab selected = bar.getTabAt(bar.getSelectedTabPosition());
            assertEquals(home.getString(R.string.classroom),
                    ((TextView) selected.getCustomView().findViewById(R.id.tv_tab_title)).getText().toString());
            ViewPager2 pages = (ViewPager2) ((ViewGroup) home.findViewById(R.id.homeMainContent)).getChildAt(0);
            HomePagerAdapter adapter = (HomePagerAdapter) pages.getAdapter();
            assertEquals(bar.getSelectedTabPosition(), pages.getCurrentItem());
            assertTrue(adapter.getFragments().get(pages.getCurrentItem()) instanceof ClassRoomFragment);

            // A tap on the first tab shows its page.
            bar.getTabAt(0).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, pages.getCurrentItem());

            // A tap on the mine tab shows the user center page.
            int mine = bar.getTabCount() - 1;
            assertEquals(home.getString(R.string.user_center),
                    ((TextView) bar.getTabAt(mine).getCustomView().findViewById(R.id.tv_tab_title)).getText().toString());
            bar.getTabAt(mine).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(mine, pages.getCurrentItem());
            Fragment page = adapter.getFragments().get(mine);
            assertTrue(page instanceof UserCenterFragment);
            assertTrue(page.isResumed() && page.getView().isShown());
        } finally {
            // The home-info manager keeps its listeners: the screen leaves it on destroy.
            controller.pause().stop().destroy();
            PreferenceUtil.clearKey(PrefKey.HAS_SHOW_POLICY);
        }
    }
}
