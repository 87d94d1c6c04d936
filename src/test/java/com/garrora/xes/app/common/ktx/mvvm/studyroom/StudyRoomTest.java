/*
 * Builds a study room row in a bare activity, binds it to entities made by info, and reads the
 * text views it fills. A second bind on the same view checks that missing values hide the count. A
 * separate test shows the describe sheet through the fragment manager, reads its title and closes
 * it with its close icon. Idling the looper lets the sheet's fragment transactions finish before
 * each check.
 */
package com.garrora.xes.app.common.ktx.mvvm.studyroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xes.app.common.ktx.R;
import com.garrora.xes.app.common.ktx.mvvm.studyroom.dialog.StudyRoomDescribeDialog;
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/** The study room line shows the class time with the rooms' count and reminder; its sheet shows the title. */
@RunWith(RobolectricTestRunner.class)
public class StudyRoomTest {

    /**
     * Every case gets the same class time and varies only the count and the reminder, so each test
     * changes just the fields it is about. Passing null gives an entity whose count and reminder
     * are null.
     */
    private static ClassAndStudyRoomInfo info(String count, String remind) {
        ClassAndStudyRoomInfo info = new ClassAndStudyRoomInfo();
        info.setBindingClassTimeDisplay("Mon 9:00-10:00");
        info.setStudyRoomPassedAndTotalCount(count);
        info.setNoFinishRemind(remind);
        return info;
    }

    @Test
    public void itemShowsTheTimeAndTheCountAndHidesTheCountWhenThereIsNone() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StudyRoomItemView view = new StudyRoomItemView(activity);

        view.setData(activity, info("1/4", "2 rooms left"), StudyRoomItemView.StudyRoomTypeEnum.OTHER, new ArrayList<>());
        TextView number = view.findViewById(R.id.tv_class_room_number);
        TextView time = view.findViewById(R.id.tv_class_room_time);
        assertEquals(View.VISIBLE, number.getVisibility());
        // The reminder is the count's label, shown before it.
        assertEquals("2 rooms left1/4 ", number.getText().toString());
        // The hyphen gets a zero-width character before it.
        assertEquals("Mon 9:00\u200B-10:00", time.getText().toString());

        // Rebinding the same view with a null count and reminder must hide the count line that the
        // first bind made visible. So each bind has to set the visibility again rather than only
        // ever turn it on.
        view.setData(activity, info(null, null), StudyRoomItemView.StudyRoomTypeEnum.OTHER, new ArrayList<>());
        assertEquals(View.GONE, number.getVisibility());
    }

    @Test
    public void itemShowsNoTimeWhenTheClassHasNone() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StudyRoomItemView view = new StudyRoomItemView(activity);
        ClassAndStudyRoomInfo info = info("1/4", null);
        // Only the time is cleared and a count is kept, so the empty time text comes from the
        // missing time alone.
        info.setBindingClassTimeDisplay(null);

        view.setData(activity, info, StudyRoomItemView.StudyRoomTypeEnum.OTHER, new ArrayList<>());
        assertEquals("", ((TextView) view.findViewById(R.id.tv_class_room_time)).getText().toString());
    }

    @Test
    public void describeSheetShowsItsTitleAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The title is the second argument. The idle below commits the sheet's transaction before
        // its view is read.
        StudyRoomDescribeDialog dialog = StudyRoomDescribeDialog.Companion.showDialog(
                activity.getSupportFragmentManager(), "About study rooms", "", 3);
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = dialog.requireView().findViewById(R.id.tv_title);
        assertEquals("About study rooms", title.getText().toString());
        assertTrue(dialog.isAdded());

        dialog.requireView().findViewById(R.id.img_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
