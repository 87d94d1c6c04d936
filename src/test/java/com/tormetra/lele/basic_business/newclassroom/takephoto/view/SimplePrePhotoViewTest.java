/*
 * Tests the photo preview strip inflated from the take-photo layout, using a preview control that
 * records what the strip reports: tapped urls go into clicked and empty-strip notices are counted
 * in emptied. Each test adds photos with addPrePic, then deletes, taps or changes status, and
 * checks the item list, each item's selected flag and getImageToken. Setup calls
 * OnlineStart.agreePolicy before inflating, and teardown calls restore, so each test starts from
 * the same global state.
 */
package com.tormetra.lele.basic_business.newclassroom.takephoto.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.databinding.LeleClassTakePhotoAllBinding;
import com.tormetra.lele.basic_business.newclassroom.takephoto.adapter.TakePhotoPreAdapter;
import com.tormetra.lele.basic_business.newclassroom.takephoto.model.PrePicItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimplePrePhotoViewTest {
    /**
     * Urls passed to onItemClick, in call order; the tests read the first entry or the last one.
     */
    private final List<String> clicked = new ArrayList<>();
    /**
     * Number of onNotHasItem calls, which the strip makes when its last photo is deleted.
     */
    private int emptied;
    private SimplePrePhotoView strip;

    @Before
    public void inflateTheTakePhotoScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        LeleClassTakePhotoAllBinding binding = LeleClassTakePhotoAllBinding.inflate(LayoutInflater.from(app));
        strip = binding.leleNotesealBoxPrePhoto;
        // The control is attached before any photo is added, so every report the strip makes
        // during a test is recorded.
        strip.setTakePhotoPreControl(new TakePhotoPreAdapter.ITakePhotoPreControl() {
            @Override
            public void onItemClick(String url) {
                clicked.add(url);
            }

            @Override
            public void notifyDataChanged(List<PrePicItem> prePicItemList) {
            }

            @Override
            public void onNotHasItem() {
                emptied++;
            }
        });
    }

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    @Test
    public void deletingTheSelectedLastPhotoSelectsTheOneBefore() {
        strip.addPrePic("file:///a.jpg", "t1");
        strip.addPrePic("file:///b.jpg", "t2");
        strip.addPrePic("file:///c.jpg", "t3");
        // Each added photo becomes the selected one and supplies the image token, so after three
        // adds the third item, t3, is current.
        assertEquals("t3", strip.getImageToken());
        assertTrue(strip.getPrePicItems().get(2).selected);

        // With three items and index 2 selected, deleting should leave two items, select index 1,
        // report b's url as a click and make t2 the token.
        strip.deletePrePic();

        assertEquals(2, strip.getPrePicItems().size());
        assertEquals("file:///b.jpg", clicked.get(0));
        assertTrue(strip.getPrePicItems().get(1).selected);
        assertEquals("t2", strip.getImageToken());
    }

    @Test
    public void aLonePhotoIsDeletedOnlyWhenSelectedAndTheStripShowsOnlyAfterTaking() {
        RecyclerView list = strip.findViewById(R.id.lele_noteseal_pre_photo_rv);
        // Status 0 is expected to hide the list, and status 3 to show it once a photo exists.
        strip.setCurrentStatus(0);
        assertEquals(View.GONE, list.getVisibility());

        strip.addPrePic("file:///a.jpg", "t1");
        strip.setCurrentStatus(3);
        assertEquals(View.VISIBLE, list.getVisibility());

        // With nothing selected, deleting must keep the single photo and must not report the strip
        // as empty.
        strip.clearItemSelected();
        strip.deletePrePic();
        assertEquals(1, strip.getPrePicItems().size());
        assertEquals(0, emptied);

        // Marks the item through its public field, so the next delete has a selected photo to
        // remove; the token is then cleared to an empty string.
        strip.getPrePicItems().get(0).selected = true;
        strip.deletePrePic();
        assertEquals(0, strip.getPrePicItems().size());
        assertEquals(1, emptied);
        assertEquals("", strip.getImageToken());
    }

    @Test
    public void aTapAfterASwipeDeleteReportsTheTappedPhoto() {
        strip.addPrePic("file:///a.jpg", "t1");
        strip.addPrePic("file:///b.jpg", "t2");
        strip.addPrePic("file:///c.jpg", "t3");
        RecyclerView list = strip.findViewById(R.id.lele_noteseal_pre_photo_rv);
        // Measures and lays out the list so the RecyclerView binds its rows as child views;
        // without a layout pass getChildAt would find no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 1000);
        // Holds the row bound to c before the delete shifts the adapter positions.
        View third = list.getChildAt(2);

        ((TakePhotoPreAdapter) list.getAdapter()).onItemDelete(0); // swiped away
        // After index 0 is removed, this row sits at position 1; the tap must still report c and
        // select it at its new index.
        third.findViewById(R.id.online_iv_pre_photo).performClick();

        assertEquals("file:///c.jpg", clicked.get(clicked.size() - 1));
        assertTrue(strip.getPrePicItems().get(1).selected);
    }
}
