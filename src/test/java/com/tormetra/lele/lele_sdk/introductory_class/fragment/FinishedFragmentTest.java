/*
 * Checks the trial class's finish page against a start time set relative to the synced clock.
 * showWithStartIn stores that time in AppGlobal's progress info and adds the page synchronously,
 * so the countdown text can be read straight away. The review button's effect is counted through
 * ClassFinishVm, which is taken from the activity.
 */
package com.tormetra.lele.lele_sdk.introductory_class.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lele_sdk.introductory_class.vm.ClassFinishVm;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.IntroductoryClassProgressInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** The trial class's countdown page: it shows the time left to the class start, and its review button tells the page's view model. */
@RunWith(RobolectricTestRunner.class)
public class FinishedFragmentTest {

    private FinishedFragment showWithStartIn(FragmentActivity activity, long millisToStart) {
        IntroductoryClassProgressInfo info = new IntroductoryClassProgressInfo();
        // The start is the SyncTimerManager time plus the offset, so an offset of 90 minutes shows
        // as 01:30.
        info.liveStartTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + millisToStart;
        AppGlobal.getInstance().setIntroductoryClassProgressInfo(info);
        FinishedFragment fragment = new FinishedFragment();
        // commitNow creates the page's view before it returns, so the countdown can be read at
        // once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void showsHoursAndMinutesToTheStartAndReviewTellsTheViewModel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger reviews = new AtomicInteger();
        // The view model comes from the activity, and the click below reaches it; each reviewClass
        // emission adds one to the count.
        ViewModelProviders.of(activity).get(ClassFinishVm.class).reviewClass.observeForever(v -> reviews.incrementAndGet());

        FinishedFragment fragment = showWithStartIn(activity, 90 * 60 * 1000L);

        TextView timeDown = fragment.requireView().findViewById(R.id.tv_time_down);
        // 90 minutes shows as hours and minutes, 01:30.
        assertEquals("01:30", timeDown.getText().toString());
        fragment.requireView().findViewById(R.id.btn_review).performClick();
        // One click gives one emission.
        assertEquals(1, reviews.get());
    }

    @Test
    public void aStartADayOrMoreAwayShowsWholeDaysAndAPassedStartShowsZero() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FinishedFragment later = showWithStartIn(activity, 50 * 3600 * 1000L);
        // 50 hours is a day or more away, so the text shows whole days, 2.
        assertEquals("2天", ((TextView) later.requireView().findViewById(R.id.tv_time_down)).getText().toString());

        // A separate activity holds the second page.
        FragmentActivity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FinishedFragment passed = showWithStartIn(other, -60 * 1000L);
        // A start one minute in the past shows 00:00 rather than a negative time.
        assertEquals("00:00", ((TextView) passed.requireView().findViewById(R.id.tv_time_down)).getText().toString());
    }
}
