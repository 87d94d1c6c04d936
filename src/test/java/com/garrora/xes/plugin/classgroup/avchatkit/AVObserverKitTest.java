/*
 * Drives the call kit's incoming-call handling without a call server: the kit's private static
 * observer is read by reflection and fed AVChatData directly. setUp starts the IM and logs a
 * student in, and only then registers for AVChatStartEvent on EventBus, collecting each event in a
 * list. tearDown unregisters and then resets the shared call state the tests change: the SDK's
 * current call, the profile's chatting flag and adviser, and the login. A first call opens the
 * call screen, whose buttons connect, hang up or refuse it. A call that arrives while the profile
 * is already chatting starts no screen.
 */
package com.garrora.xes.plugin.classgroup.avchatkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.message.model.AVChatStartEvent;
import com.garrora.xes.app.xeslaunchstarter.NimStart;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.avchatkit.activity.AVChatActivity;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The call kit's incoming-call path: the observer the IM setup registers opens the call screen, taking the call
 * connects it, hanging up ends it; a call while another goes on is answered busy.
 */
@RunWith(RobolectricTestRunner.class)
public class AVObserverKitTest {
    /**
     * Robolectric's application; the call screen is started from it, so launches are read from its
     * shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Start and end events posted while this test is registered, in the order they were posted.
     */
    private final List<AVChatStartEvent> chatEvents = new ArrayList<>();

    /**
     * EventBus delivers each AVChatStartEvent here, so the test can check that both a call's start
     * and its end were announced.
     */
    @Subscribe
    public void onChat(AVChatStartEvent event) {
        chatEvents.add(event);
    }

    @Before
    public void setUp() throws Exception {
        NimStart.start(); // the IM as the home screen starts it
        NimHelper.doLogin("stu_1", "token_1");
        // Runs the main-looper work queued by the login before the test subscribes, so nothing
        // posted during login gets recorded.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // The SDK and the profile are singletons that outlive a test, so the current call is hung
        // up and the flags reset here. If they were not, the next test would see a call still
        // going on, and an incoming call would start no screen.
        AVChatManager.getInstance().hangUp2(AVChatManager.getInstance().getCurrentChatId(), null);
        AVChatProfile.getInstance().setAVChatting(false);
        AVChatProfile.getInstance().setAdviser(0);
        NimHelper.logout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the IM SDK calls when the call server announces a call (no call server here). */
    @SuppressWarnings("unchecked")
    private static Observer<AVChatData> incomingCallObserver() throws Exception {
        // The field is static, so get(null) reads it without an instance; if the field were
        // renamed, this would throw NoSuchFieldException and every test would fail.
        Field f = AVObserverKit.class.getDeclaredField("inComingCallObserver");
        f.setAccessible(true);
        return (Observer<AVChatData>) f.get(null);
    }

    @Test
    public void incomingCallOpensTheCallScreenAndTakingItConnects() throws Exception {
        // Call extra JSON as the call arrives with it: belongIdentityType 2 is copied into the
        // profile, which the next assertions check.
        AVChatData call = new AVChatData("teacher_zhang", 7L, AVChatType.AUDIO,
                "{\"advisorType\":0,\"consultId\":\"c1\",\"belongIdentityType\":2}");
        incomingCallObserver().onEvent(call);

        assertTrue(AVChatProfile.getInstance().isAVChatting());
        assertEquals(2, AVChatProfile.getInstance().getAdviserBelongIdentityType());
        // The screen is launched from the application context, so its intent comes from the
        // application's shadow, not from an activity's.
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(AVChatActivity.class.getName(), screen.getComponent().getClassName());

        // Granted before the activity is built, so they are already held when its creation runs.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE);
        AVChatActivity activity = Robolectric.buildActivity(AVChatActivity.class, screen).setup().get();
        // isOutGoingCall is static state on the activity; an incoming call must leave it false,
        // with the refuse/receive row showing.
        assertFalse(AVChatActivity.isOutGoingCall);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.avchat_audio_refuse_receive).getVisibility());
        assertEquals(app.getString(R.string.classgroup_im_avchat_audio_call_request),
                ((TextView) activity.findViewById(R.id.avchat_audio_notify)).getText().toString());
        // No avatar for the caller: the last two characters of the shown name stand for it.
        assertEquals("ng", ((TextView) activity.findViewById(R.id.avatarTv)).getText().toString());

        // Taking the call: once the looper runs, the SDK's current call is the incoming id 7, the
        // refuse/receive row is gone, and the timer and mute controls show.
        activity.findViewById(R.id.receive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7L, AVChatManager.getInstance().getCurrentChatId());
        assertEquals(View.GONE, activity.findViewById(R.id.avchat_audio_refuse_receive).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.avchat_audio_time).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_mute).getVisibility());

        // Hanging up resets the current call id to 0, clears the chatting flag and finishes the
        // screen; the list then holds a start event followed by an end event.
        activity.findViewById(R.id.avchat_audio_hangup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, AVChatManager.getInstance().getCurrentChatId());
        assertFalse(AVChatProfile.getInstance().isAVChatting());
        assertTrue(activity.isFinishing());
        assertEquals(2, chatEvents.size());
        assertTrue(chatEvents.get(0).isStart());
        assertFalse(chatEvents.get(1).isStart());
    }

    @Test
    public void callWhileAnotherGoesOnIsAnsweredBusy() throws Exception {
        // The profile already marks a call with adviser 8 as in progress, as if one had been
        // taken.
        AVChatProfile.getInstance().setAVChatting(true);
        AVChatProfile.getInstance().setAdviser(8);
        // The new call's extra carries advisorType 5; it must neither open a screen nor replace
        // the adviser.
        incomingCallObserver().onEvent(new AVChatData("teacher_li", 8L, AVChatType.AUDIO,
                "{\"advisorType\":5,\"consultId\":\"c2\",\"belongIdentityType\":1}"));
        assertNull(shadowOf(app).getNextStartedActivity());
        // The call in progress keeps its adviser.
        assertEquals(8, AVChatProfile.getInstance().getAdviser());
    }

    @Test
    public void refusingAnIncomingCallEndsIt() throws Exception {
        // An empty extra string still opens the screen, so showing a call does not depend on the
        // JSON extra.
        incomingCallObserver().onEvent(new AVChatData("teacher_wang", 9L, AVChatType.AUDIO, ""));
        Intent screen = shadowOf(app).getNextStartedActivity();
        AVChatActivity activity = Robolectric.buildActivity(AVChatActivity.class, screen).setup().get();

        // Refusing clears the chatting flag, leaves no current call (id 0) and finishes the
        // screen.
        activity.findViewById(R.id.refuse).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AVChatProfile.getInstance().isAVChatting());
        assertEquals(0L, AVChatManager.getInstance().getCurrentChatId());
        assertTrue(activity.isFinishing());
    }
}
