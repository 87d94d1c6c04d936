/*
 * Builds an AppCompat screen whose content is the navigation container and installs the nav
 * service on it. It then dispatches "_type_onKick" on two channels and reads dealKick from the
 * activity-scoped NavigationViewModel. Live and student globals are set before the screen is
 * built, and tearDown clears the dispatcher, the service registry and the globals afterward.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.service_provider.ServiceProvider;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.tormetra.lele.lele_sdk.layer.system.navigation.viewmodel.NavigationViewModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AppGlobalUtil;
import com.tormetra.lele.lib_base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.business.global.UserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The class's navigation bar hears the channel's "_type_onKick" (this account signed in on another device) and
 * hands it to the system layer through the screen's navigation view model; the same signal on another channel is
 * not its own.
 */
@RunWith(RobolectricTestRunner.class)
public class NavSignalConsumerTest {

    /**
     * The dispatcher and ServiceProvider are process-wide, so skipping these releases would leave
     * this test's consumers registered for later tests.
     */
    @After
    public void tearDown() {
        SignalMessageDispatcher.getInstance().release();
        ServiceProvider.getInstance().release();
        AppGlobalUtil.reset();
        OnlineStart.restore();
    }

    /**
     * Dispatches an empty-data kick on the given channel and idles the main looper so any LiveData
     * update is done before the caller reads it.
     */
    private static void kick(String channel) throws Exception {
        SignalModel model = new SignalModel();
        model.type = "_type_onKick";
        model.channel = channel;
        model.data = new JSONObject();
        SignalMessageDispatcher.getInstance().requestDispatchMessage(model);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aKickOnTheClassChannelTellsTheScreenToHandleIt() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        LiveInfo live = new LiveInfo();
        live.liveId = "21";
        live.liveName = "Reading, lesson 3";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo student = new UserInfo();
        student.stuId = 4021;
        AppGlobal.getInstance().setUserInfo(student);
        // The class screens are AppCompat activities.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because an AppCompatActivity without an AppCompat theme
        // throws while it builds its window.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        FrameLayout navigation = new FrameLayout(activity);
        activity.setContentView(navigation);
        // Only installed services receive dispatched signals, so this line is required for either
        // kick to reach the model.
        new NavServiceImpl(navigation).install();
        NavigationViewModel screen = ViewModelProviders.of(activity).get(NavigationViewModel.class);

        kick("1");
        // A kick on channel "1" must leave dealKick unset (null), not false.
        assertNull(screen.getDealKick().getValue());

        kick("2");
        // On channel "2" the value becomes TRUE.
        assertEquals(Boolean.TRUE, screen.getDealKick().getValue());
    }
}
