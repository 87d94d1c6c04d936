/*
 * Attaches a PadSpeakHolder to a FrameLayout in a FragmentActivity and binds it to the activity's
 * SpeakVM. It then taps the speak button with raw touch events and sets a forbidden state. The
 * test checks that a tap shows the "please press and hold to speak" tip, and that the forbidden
 * state hides the whole speak view.
 */
package com.tormetra.lele.lele_sdk.layer.tools.operate.speak.holder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.vm.SpeakVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pad's press-to-speak button over its SpeakVM: a tap asks to hold, a forbidden state hides the button. */
@RunWith(RobolectricTestRunner.class)
public class PadSpeakHolderTest {

    /**
     * Builds one MotionEvent at (10, 10) with equal down and event times and no meta state, and
     * dispatches it straight to the view. It is recycled afterward because obtain takes it from a
     * pool.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aTapAsksToHoldAndAForbiddenStateHidesTheButton() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout speakLayout = new FrameLayout(activity);
        activity.setContentView(speakLayout);
        SpeakVM vm = ViewModelProviders.of(activity).get(SpeakVM.class);
        PadSpeakHolder holder = new PadSpeakHolder();
        // attachRoot runs before bindVm, so the speak view exists when the model is bound.
        holder.attachRoot(speakLayout, 0);
        holder.bindVm(vm, activity);

        View button = holder.getSpeakView().findViewById(R.id.iv_speak_layout);
        // An immediate DOWN then UP is a tap, not a hold, which is why the tip asks the user to
        // press and hold.
        touch(button, MotionEvent.ACTION_DOWN);
        touch(button, MotionEvent.ACTION_UP);
        TextView tip = holder.getSpeakView().findViewById(R.id.tv_tips);
        assertEquals("请按住发言", tip.getText().toString());
        assertEquals(View.VISIBLE, tip.getVisibility());

        // Idling after the state change lets the observer run before the view's visibility is
        // read.
        vm.setForbiddenState(1, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, holder.getSpeakView().getVisibility());
    }
}
