package com.garrora.xes.app.message.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.message.model.AVChatEstablished;
import com.garrora.xes.app.xeslaunchstarter.NimStart;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.avchatkit.activity.AVChatActivity;

import org.greenrobot.eventbus.EventBus;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;


/** The call's floating window, bound as the consult chat binds it: it shows the call's state. */
@RunWith(RobolectricTestRunner.class)
public class AVCallFloatingWindowServiceTest {
    private ServiceController<AVCallFloatingWindowService> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void boundWindowShowsTheWaitingCallThenItsTime() throws Exception {
        NimStart.start(); // the IM as the home screen starts it
        AVChatActivity.isOutGoingCall = true;
        // The user has let the app draw over other apps.
        ShadowSettings.setCanDrawOverlays(true);
        controller = Robolectric.buildService(AVCallFloatingWindowService.class).create();
        AVCallFloatingWindowService.MyBinder binder =
                (AVCallFloatingWindowService.MyBinder) controller.get().onBind(new Intent());
        binder.setAdviserType(8);
        binder.bindContactId("online_adviser_1");
        binder.setCallViewShow(View.VISIBLE);

        // The window the service added to the window manager.
        Field layout = AVCallFloatingWindowService.class.getDeclaredField("mFloatingLayout");
        layout.setAccessible(true);
        View window = (View) layout.get(controller.get());
        Chronometer time = window.findViewById(R.id.tv_audio_calling);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.classgroup_im_avchat_av_calling),
                time.getText().toString());

        long base = SystemClock.elapsedRealtime();
        EventBus.getDefault().post(new AVChatEstablished(base, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(base, time.getBase());
        assertEquals(View.VISIBLE, window.findViewById(R.id.ll_audio_calling).getVisibility());
        // An online adviser's call offers the way back to the consult chat.
        TextView back = window.findViewById(R.id.tv_back_consultation);
        assertTrue(back.getText().length() > 0);
    }

    @Test
    public void serviceWithoutOverlayPermissionStopsWithoutError() throws Exception {
        NimStart.start();
        // The user has not let the app draw over other apps: no window is added.
        ShadowSettings.setCanDrawOverlays(false);
        controller = Robolectric.buildService(AVCallFloatingWindowService.class).create();

        controller.destroy();
        controller = null;
    }
}
