/*
 * Inflates the seat content layout from a set-up FragmentActivity while the course status is
 * "live". It checks that the SeatMyItemView under the my-seat area holds its video, name and chat
 * views, and that the first SeatItemView under the teacher area holds its video and chat views.
 * The course status and OnlineStart are put back after each test.
 */
package com.tormetra.lele.seats.view;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.databinding.LeleSeatContentLayoutBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The seat area of a live class, as the seat page inflates it: my seat and the teacher's each hold their video, name and chat bubble. */
@RunWith(RobolectricTestRunner.class)
public class SeatItemViewsTest {

    /**
     * JUnit builds a new instance for each test, so this reads the status name before the test
     * changes it, and tearDown restores exactly that name.
     */
    private final String statusBefore = AppGlobal.getInstance().getCourseStatusType().getName();

    @After
    public void tearDown() {
        AppGlobal.getInstance().setCourseStatusType(statusBefore);
        OnlineStart.restore();
    }

    @Test
    public void mySeatAndTheTeachersHoldTheirVideoNameAndChatBubble() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        AppGlobal.getInstance().setCourseStatusType("live");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // Built with no parent and not attached, so the seat views exist only in this detached
        // tree.
        View seats = LeleSeatContentLayoutBinding.inflate(LayoutInflater.from(activity), null, false).getRoot();

        SeatMyItemView mySeat = seats.findViewById(R.id.content_layer_seat_my_area).findViewById(R.id.my_item);
        assertNotNull(mySeat.findViewById(R.id.tv_video));
        assertNotNull(mySeat.findViewById(R.id.tv_head_name));
        assertNotNull(mySeat.findViewById(R.id.my_seats_chat_message_view));
        SeatItemView teacherSeat = findSeat(seats.findViewById(R.id.content_layer_seat_teacher_area));
        assertNotNull(teacherSeat.findViewById(R.id.tv_video));
        assertNotNull(teacherSeat.findViewById(R.id.teacher_seats_chat_message_view));
    }

    /**
     * Depth-first search: it returns the view itself if it is a SeatItemView, else the first match
     * among its children in order, else null. A teacher area without a seat therefore fails at the
     * next findViewById with a NullPointerException.
     */
    private static SeatItemView findSeat(View view) {
        if (view instanceof SeatItemView) {
            return (SeatItemView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SeatItemView found = findSeat(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
