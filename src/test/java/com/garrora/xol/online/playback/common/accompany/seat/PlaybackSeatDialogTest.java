/*
 * Checks the layout PlaybackSeatDialog chooses for the seat info it is built with, on a landscape
 * phone configuration. The show helper attaches the dialog by tag, idles the main looper so its
 * view exists, and returns that view. The badge list decides the right side: several badges fill a
 * grid whose span is the info's last constructor value, and one badge shows the single medal
 * image. A null list hides both and sets a spacer's width to zero. A recreation test confirms that
 * the dialog rebuilt after an activity restart still shows the same seat.
 */
package com.garrora.xol.online.playback.common.accompany.seat;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.onTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.PlaybackSeatInfo;
import com.garrora.xol.online.playback.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The playback seat's medal dialog: points, then one badge as a single image or several in a grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class PlaybackSeatDialogTest {
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    /**
     * Each call shows a new dialog under the same tag in one activity. The second test relies on
     * this to show two dialogs in turn without closing the first.
     */
    private View show(PlaybackSeatInfo info) {
        PlaybackSeatDialog dialog = new PlaybackSeatDialog(info);
        dialog.show(activity.getSupportFragmentManager(), "seat");
        // DialogFragment.show commits asynchronously, so the looper is idled before requireView,
        // which would throw on a dialog with no view yet.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.requireView();
    }

    @Test
    public void fiveBadgesGoInAThreeColumnGrid() {
        // The trailing 3 is checked below as the grid's span count.
        PlaybackSeatInfo info = new PlaybackSeatInfo("80%", "12", "50%", null,
                new ArrayList<>(Arrays.asList("b1", "b2", "b3", "b4", "b5")), null, 3);
        View view = show(info);

        TextView points = view.findViewById(R.id.tv_point);
        assertEquals("12", points.getText().toString());
        assertTrue(onTop(points)); // the learner's points, on the dialog beside the badges
        RecyclerView grid = view.findViewById(R.id.rc_playback_seat);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.iv_right_medal).getVisibility());
        // With five items and three columns, the grid lays out as two rows: three items, then two.
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // No title statistics: the left medal is hidden.
        assertEquals(View.GONE, view.findViewById(R.id.iiv_playback_seat_left_medal).getVisibility());
    }

    @Test
    public void oneBadgeIsASingleImageAndNoneHidesBoth() {
        View one = show(new PlaybackSeatInfo("", "7", "", null, new ArrayList<>(Collections.singletonList("b1")), null, 0));
        assertEquals(View.VISIBLE, one.findViewById(R.id.iv_right_medal).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.rc_playback_seat).getVisibility());

        // A null badge list is the empty case: neither medal view is shown and the spacer's layout
        // width is set to 0.
        View none = show(new PlaybackSeatInfo("", "0", "", null, null, null, 0));
        assertEquals(View.GONE, none.findViewById(R.id.iv_right_medal).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.rc_playback_seat).getVisibility());
        assertEquals(0, none.findViewById(R.id.view_playback_seat).getLayoutParams().width);
    }

    @Test
    public void aDialogTheSystemRecreatesShowsTheSameSeat() {
        // Builds its own controller because recreate needs the ActivityController, not only the
        // activity from setUp.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new PlaybackSeatDialog(new PlaybackSeatInfo("", "9", "", null, new ArrayList<>(Collections.singletonList("b1")), null, 0))
                .show(controller.get().getSupportFragmentManager(), "seat");
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate(); // a rotation while the dialog is up
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog restored by the new activity's fragment manager is a different instance, so
        // matching values show the seat info survived recreation.
        PlaybackSeatDialog again = (PlaybackSeatDialog) controller.get().getSupportFragmentManager().findFragmentByTag("seat");
        View view = again.requireView();
        assertEquals("9", ((TextView) view.findViewById(R.id.tv_point)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_right_medal).getVisibility());
    }
}
