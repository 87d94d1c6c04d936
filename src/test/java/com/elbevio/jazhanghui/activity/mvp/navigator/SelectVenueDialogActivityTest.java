/*
 * A Robolectric test of the venue picker. The picker is built with the same extras the appraisal
 * screen sends: the venue list and the previously chosen name. The test checks that each venue
 * becomes one row and that only the chosen name is ticked. It then taps a row and reads the result
 * the picker sets before finishing.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectVenueDialogActivity;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseVenueListBean;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The venue picker of the class and venue appraisal: it lists the venues handed to it and answers the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class SelectVenueDialogActivityTest {

    /**
     * Builds a venue with only the id and the name set. These are the only two fields the rows and
     * the result are checked on.
     */
    private static AppraiseVenueListBean venue(String id, String name) {
        AppraiseVenueListBean bean = new AppraiseVenueListBean();
        bean.venue_id = id;
        bean.venue_name = name;
        return bean;
    }

    @Test
    public void listsTheVenuesMarksTheChosenOneAndAnswersTheTappedOne() {
        ArrayList<AppraiseVenueListBean> venues = new ArrayList<>();
        venues.add(venue("v1", "中关村教学点"));
        venues.add(venue("v2", "五道口教学点"));
        // As ClassAndVenueAppraiseActivity starts it: the venues and the name chosen before.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectVenueDialogActivity.class)
                .putParcelableArrayListExtra("SELECT_VENUE_DATA_KEY", venues)
                .putExtra("AL_SELECTED_VENUE_KEY", "五道口教学点");
        Activity activity = Robolectric.buildActivity(SelectVenueDialogActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.xes_classandVenue_appraise_venue_recy);
        // Idling the main looper lets the RecyclerView lay out its rows. Until then, getChildCount
        // could still be 0.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("中关村教学点", ((TextView) first.findViewById(R.id.venue_item_venueName)).getText().toString());
        // Only the second row, whose name equals the chosen name, shows the tick; the first row's
        // tick is GONE.
        assertEquals(View.GONE, first.findViewById(R.id.venue_item_select_tag_img).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.venue_item_select_tag_img).getVisibility());

        // Tapping the first row must set RESULT_OK with venue v1 under AL_SELECTED_VENUE_KEY and
        // finish the picker.
        first.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        AppraiseVenueListBean chosen = shadow.getResultIntent().getParcelableExtra("AL_SELECTED_VENUE_KEY");
        assertEquals("v1", chosen.venue_id);
        assertEquals(true, activity.isFinishing());
    }
}
