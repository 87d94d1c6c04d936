package com.tormetra.lele.interact.interact.base.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The indicator shows one item per group of the list it was last given. */
@RunWith(RobolectricTestRunner.class)
public class InteractGroupPageIndicatorTest {

    @Test
    public void aLongerGroupListShowsOneItemPerGroup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InteractGroupPageIndicator indicator = new InteractGroupPageIndicator(activity);

        indicator.initView(Arrays.asList(1, 2), groupId -> groupId, 0);
        // a third group joins
        indicator.initView(Arrays.asList(1, 2, 3), groupId -> groupId, 0);

        assertEquals(3, indicator.getChildCount());
    }
}
