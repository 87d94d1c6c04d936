/*
 * Runs the recognition screen against LoginServer, whose answers map request paths to canned
 * responses. setUp registers the correction endpoint's reply. The test writes a small JPEG into
 * the cache directory, routes to the screen with that path and page type 0, and builds the started
 * activity. It then waits until the screen finishes itself. Finally it checks that the upload
 * named the file and that the screen started AIResultWebActivity.
 */
package com.garrora.xes.aicamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.aicamera.aicorrect.ui.activity.AIIdentifyActivity;
import com.garrora.xes.aicamera.common.activity.AIResultWebActivity;
import com.garrora.xes.xeslogin.LoginServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The AI correction's recognition screen, opened by its route as the camera opens it with the photo taken: the
 * photo is sent to the correction service (the app's server) and its result page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AIIdentifyActivityTest {

    @Before
    public void setUp() throws Exception {
        LoginServer.start();
        // The reply's counts agree with each other: 3 correct plus 1 wrong of 4 questions.
        LoginServer.answers.put("/backend-service/m/backend/aipai/photo/correction", LoginServer.ok(
                "{\"id\":\"82\",\"correctNum\":\"3\",\"questionNum\":\"4\",\"wrongNum\":\"1\","
                        + "\"h5Url\":\"https://h5.example/ai/result?id=82\"}"));
    }

    @Test
    public void thePhotoIsSentForCorrectionAndTheResultPageOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "homework.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 bitmap compressed as JPEG at quality 80 gives a real image file on disk
            // for the screen to read and upload.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ARouter.getInstance().build("/aicorrect/AIIdentifyActivity")
                .withString("filePath", photo.getAbsolutePath()).withInt("pageType", 0).navigation(app);
        Intent[] started = new Intent[1];
        // Navigation can complete off the main thread, so waitFor polls. The assignment inside the
        // lambda keeps the intent, because getNextStartedActivity removes each intent it returns.
        LoginServer.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        AIIdentifyActivity activity = Robolectric.buildActivity(AIIdentifyActivity.class, started[0]).setup().get();

        // The checks below read what the screen sent and started, so they wait for the screen to
        // finish.
        LoginServer.waitFor(activity::isFinishing);

        String sent = LoginServer.sentTo("/backend-service/m/backend/aipai/photo/correction");
        assertNotNull(sent);
        assertTrue(sent.contains("filename=\"homework.jpg\""));
        // The result screen is started from the activity, so it is read from the activity's
        // shadow, not the application's.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the result page opens", result);
        assertEquals(AIResultWebActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
