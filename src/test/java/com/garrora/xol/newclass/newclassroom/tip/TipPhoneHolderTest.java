/*
 * Builds a real FragmentActivity under Robolectric, hangs a TipPhoneHolder on its content view,
 * and checks that reporting an unsupported interaction in its START state puts the given message
 * into the tip's text view. The main looper is idled before the window is searched, so any view
 * work the holder posts has already run.
 */
package com.garrora.xol.newclass.newclassroom.tip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrora.online_new_phone.newclassroom.tip.TipPhoneHolder;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The live class's tip for an interaction this version does not support: it shows on START with its message. */
@RunWith(RobolectricTestRunner.class)
public class TipPhoneHolderTest {

    @After
    public void tearDown() {
        // Undoes agreePolicy after every test, so the start-up state does not leak into other
        // tests.
        OnlineStart.restore();
    }

    @Test
    public void anUnsupportedInteractionShowsItsTip() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // setup() drives the activity through create, start and resume, so its window and content
        // view exist before the holder is built.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        TipPhoneHolder holder = new TipPhoneHolder(activity, root);

        holder.dealInteractWhiteList("当前版本不支持该互动", InteractEventType.PHOTO_WALL, InteractEventState.START);
        // Runs the main looper's pending tasks, so a view added or updated by a post is in place
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();

        // Searched from the decor view rather than the content root, so the message is found
        // wherever in the window the tip was attached.
        TextView message = activity.getWindow().getDecorView().findViewById(R.id.tv_showMsg);
        assertNotNull(message);
        assertEquals("当前版本不支持该互动", message.getText().toString());
    }
}
