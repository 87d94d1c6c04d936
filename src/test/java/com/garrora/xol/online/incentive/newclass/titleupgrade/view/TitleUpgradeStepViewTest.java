/*
 * Builds a WinStuBean whose current title sits in a ladder of pinyin titles. It checks which of
 * the five image slots of TitleUpgradeStepViewPhone are hidden and which get a drawable. The
 * helper makes the current bean and one bean per ladder entry.
 */
package com.garrora.xol.online.incentive.newclass.titleupgrade.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.garrora.online_new_phone.newclassroom.incentive.titleupgrade.TitleUpgradeStepViewPhone;
import com.garrora.xol.online.incentive.newclass.messagebean.WinStuBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The title ladder of the title upgrade: the current title sits in the middle slot, its neighbours around it. */
@RunWith(RobolectricTestRunner.class)
public class TitleUpgradeStepViewTest {

    @Test
    public void aLadderOfThreeTitlesWithTheSecondCurrentFillsItsSlots() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TitleUpgradeStepViewPhone steps = new TitleUpgradeStepViewPhone(activity);
        // The current title, "xuesheng", is second of three, so it takes the middle slot 3.
        // "xinshou" goes to slot 2 and "xueba" to slot 4.
        steps.showUpgradeStep(win("xuesheng", "xinshou", "xuesheng", "xueba"));

        // slot 1 and the slot after the last title stay empty; titles fill slots 2 to 4
        assertEquals(View.INVISIBLE, steps.ivTitle1.getVisibility());
        assertEquals(View.INVISIBLE, steps.ivTitle5.getVisibility());
        // Only the presence of the drawables is checked, not which image each slot shows.
        assertNotNull(steps.ivTitle2.getDrawable());
        assertNotNull(steps.ivTitle3.getDrawable());
        assertNotNull(steps.ivTitle4.getDrawable());
    }

    /**
     * Every bean uses the same id "7", so only the pinyin tells the ladder entries apart.
     */
    private static WinStuBean win(String current, String... ladder) {
        WinStuBean win = new WinStuBean("7");
        win.setTotalWinPinYin(current);
        List<WinStuBean> titles = new ArrayList<>();
        for (String pinYin : ladder) {
            WinStuBean title = new WinStuBean("7");
            title.setTotalWinPinYin(pinYin);
            titles.add(title);
        }
        win.setTotalWinList(titles);
        return win;
    }
}
