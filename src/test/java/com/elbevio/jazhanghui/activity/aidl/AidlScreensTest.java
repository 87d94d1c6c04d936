/*
 * Drives two activities that have no screen of their own through Robolectric and checks what each
 * leaves behind: a posted notification, or a result handed back to the caller, or a dialog that
 * has closed. The notification test resets the player's static instance by reflection before it
 * builds the activity. Each registration test starts JzhScreenServer, signs in, stores a canned
 * answer for the registration path, builds the activity and waits on the server, then stops the
 * server in a finally block so its state does not carry into later tests.
 */
package com.elbevio.jazhanghui.activity.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.garrora.xes.app.player.model.AudioModel;
import com.garrora.xes.app.player.notification.NotificationPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * The screens without a face of their own: the audio notification's (NotifyActivity) and the registration's
 * (RegistPluginActivity, started for its result by the course pages).
 */
@RunWith(RobolectricTestRunner.class)
public class AidlScreensTest {
    /**
     * Each test instance takes the application Robolectric made for that test, so the Intents and
     * the notification service below belong to it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theNotifyScreenShowsThePlayingAudioInTheNotificationAndCloses() throws Exception {
        // the player's notification keeps the app of its first use: this test's app
        Field instance = NotificationPlayer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A null instance makes the next use build a new player, so its notification is posted
        // through this test's NotificationManager, which the shadow reads below.
        instance.set(null, null);
        Intent intent = new Intent(app, NotifyActivity.class).putExtra("type", 0)
                .putExtra("audioModel", new AudioModel("https://audio.example/1.mp3", "第一课 认识数字", true));
        // setup() runs create, start and resume, so the finishing checked below happened during
        // those steps.
        Activity screen = Robolectric.buildActivity(NotifyActivity.class, intent).setup().get();

        assertTrue(screen.isFinishing());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) is the first notification posted; an empty list throws here and fails the test.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("第一课 认识数字", shadowOf(shown).getContentTitle().toString());
    }

    @Test
    public void aRefusedRegistrationAnswersItsCallerWithTheServersReason() {
        JzhScreenServer.start();
        JzhScreenServer.signIn();
        // The answer is keyed by request path and replaces any earlier answer for the registration
        // path; its status is the string "1".
        JzhScreenServer.answers.put("/v1/py/regist/add", "{\"status\":\"1\",\"msg\":\"名额已满\"}");
        try {
            // as the course package page starts it for one class
            Intent intent = new Intent(app, RegistPluginActivity.class).putExtra("claId", "c5")
                    .putExtra("isSecondClass", false).putExtra("isAllCourse", 0);
            Activity screen = Robolectric.buildActivity(RegistPluginActivity.class, intent).setup().get();

            // The assertions wait until the screen is finishing; the text of asked is the failure
            // message, so a miss shows every request the server got.
            JzhScreenServer.waitFor(screen::isFinishing);
            assertTrue(JzhScreenServer.asked.toString(), JzhScreenServer.sent("/v1/py/regist/add").contains("claIds=c5"));
            // A refusal still comes back as RESULT_OK; the refusal is carried in the extras, where
            // the server's "1" arrives as the int 1 (0 would mean the extra is absent).
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            Intent result = shadowOf(screen).getResultIntent();
            assertEquals(1, result.getIntExtra("status", 0));
            assertEquals("名额已满", result.getStringExtra("msg"));
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the server running for the
            // next test.
            JzhScreenServer.stop();
        }
    }

    @Test
    public void anAlreadyRegisteredAnswerWithoutDataDoesNotCrashTheRegistration() {
        JzhScreenServer.start();
        JzhScreenServer.signIn();
        JzhScreenServer.answers.put("/v1/py/regist/add", "{\"status\":\"100800\",\"msg\":\"已报名\"}");
        try {
            // as the course package page starts it for one class
            Intent intent = new Intent(app, RegistPluginActivity.class).putExtra("claId", "c5")
                    .putExtra("isSecondClass", false).putExtra("isAllCourse", 0);
            Activity screen = Robolectric.buildActivity(RegistPluginActivity.class, intent).setup().get();

            // the answer is handled once the registering dialog is gone
            assertTrue(JzhScreenServer.waitFor(() -> JzhScreenServer.wasAsked("/v1/py/regist/add")
                    && !ShadowDialog.getLatestDialog().isShowing()));
        } finally {
            JzhScreenServer.stop();
        }
    }
}
