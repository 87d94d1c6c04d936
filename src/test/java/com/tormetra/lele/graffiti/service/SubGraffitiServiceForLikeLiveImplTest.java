/*
 * Builds the like-live whiteboard service with AppGlobal holding a student and a whiteboard
 * config. It idles the main looper so the IM login can add the board view to the container. It
 * then checks that release removes the view and publishes one destroy action. That action goes
 * through the activity-scoped InnerVm that the test observes. tearDown clears the IMAssistant
 * singleton's callbacks and restores the provider's debug flag, because both outlive the test.
 */
package com.tormetra.lele.graffiti.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.service_provider.ServiceProvider;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.graffiti.R;
import com.tormetra.lele.graffiti.vm.InnerVm;
import com.tormetra.lele.graffiti.whiteboard.IMAssistant;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.global.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The live class's whiteboard: once the whiteboard's IM session has logged in, its board view sits in the
 * container; releasing the service destroys and removes that view and tells the board it is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class SubGraffitiServiceForLikeLiveImplTest {

    @After
    public void tearDown() {
        // Clears callbacks on the singleton so that they no longer point at this test's service.
        IMAssistant.getInstance().setLoginSuccessCallBack(null);
        IMAssistant.getInstance().setCallBack(null);
        // Puts back the debug caller check that this test turned off.
        ServiceProvider.getInstance().setDebug(true);
        OnlineStart.restore();
    }

    @Test
    public void releaseRemovesTheBoardViewFromTheContainer() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // A release build: no caller check on service lookups (the lookup from the login listener).
        ServiceProvider.getInstance().setDebug(false);
        UserInfo me = new UserInfo();
        me.stuId = 42;
        AppGlobal.getInstance().setUserInfo(me);
        ClassStatusAndConf status = new ClassStatusAndConf();
        status.whiteboardConfig = new ClassStatusAndConf.WhiteboardConfig();
        // A numeric app id, together with a room id and a signature, so that the IM session can
        // start.
        status.whiteboardConfig.appId = "1400000001";
        status.whiteboardConfig.roomId = "7007";
        status.whiteboardConfig.userSig = "sig";
        AppGlobal.getInstance().setClassStatus(status);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> destroyed = new ArrayList<>();
        // Records the tag of every destroy action; the activity is already started, so values
        // reach the observer as soon as they are set.
        ViewModelProviders.of(activity).get(InnerVm.class).whiteBoardDestroyAction
                .observe(activity, wrapper -> destroyed.add(wrapper.tag));

        SubGraffitiServiceForLikeLiveImpl service = new SubGraffitiServiceForLikeLiveImpl(container);
        // Runs the posted login and view-adding work before looking for the board.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(container.findViewById(R.id.lele_white_board_component_like_live));

        // No looper idle follows, so both the view's removal and the destroy event must happen
        // inside release itself.
        service.release();
        assertNull(container.findViewById(R.id.lele_white_board_component_like_live));
        // Exactly one destroy event, tagged for the like-live board.
        assertEquals("[tag_like_live]", destroyed.toString());
    }
}
