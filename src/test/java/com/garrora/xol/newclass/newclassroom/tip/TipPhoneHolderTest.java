package com.garrora.xol.newclass.newclassroom.tip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrora.online_new_phone.newclassroom.tip.TipPhoneHolder;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live class's tip for an interaction this version does not support: it shows on START with its message. */
@RunWith(RobolectricTestRunner.class)
public class TipPhoneHolderTest {

    @Test
    public void anUnsupportedInteractionShowsItsTip() {
        OnlineApplication.APPLICATION = RuntimeEnvironment.getApplication();
        AppGlobal.application = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        TipPhoneHolder holder = new TipPhoneHolder(activity, root);

        holder.dealInteractWhiteList("当前版本不支持该互动", InteractEventType.PHOTO_WALL, InteractEventState.START);
        shadowOf(Looper.getMainLooper()).idle();

        TextView message = activity.getWindow().getDecorView().findViewById(R.id.tv_showMsg);
        assertNotNull(message);
        assertEquals("当前版本不支持该互动", message.getText().toString());
    }
}
