package com.evrirex.jiuzhang.modules.gallery;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.evrirex.jiuzhang.modules.QaSdkStart;
import com.evrirex.jiuzhang.modules.web.HomeQaBrowserActivity;
import com.evrirex.jiuzhang.modules.web.QABrowserActivity;
import com.evrirex.ubiqask.sdk.R;
import com.tencent.smtt.sdk.WebView;

import com.evrirex.jiuzhang.modules.camera.AiAskCameraEditActivityTest;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ImageGalleryActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AiAskCameraEditActivityTest.forgetLoadingOfEarlierTests();
    }

    @After
    public void tearDown() throws Exception {
        QaSdkStart.stop();
    }

    /** Without a signed-in token the QA screens close at once. */
    @Test
    public void closesWithoutToken() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageGalleryActivity.class);
        assertTrue(Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup().get().isFinishing());
    }

    /** A web photo that can't be fetched takes its loading spinner away. */
    @Test
    public void failedWebImageHidesLoading() throws Exception {
        HomeQaBrowserActivity page = QaSdkStart.openHome();
        WebView web = page.findViewById(R.id.webview);
        ((QABrowserActivity.MathXJSBridge) shadowOf(web.getSystemWebView()).getJavascriptInterface("androidMobile"))
                .mathAiSdk("{\"type\":\"showImage\",\"data\":{\"url\":\"http://127.0.0.1:1/question.png\"}}");
        Robolectric.buildActivity(ImageGalleryActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading.findViewById(R.id.loading_small_progress));

        long end = System.currentTimeMillis() + 5000;
        while (loading.isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(loading.isShowing());
    }

    /** A local photo is shown full screen, and one tap on it closes the viewer. */
    @Test
    public void showsLocalImageAndTapCloses() throws Exception {
        File photo = folder.newFile("question.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the SDK's page shows the photo (its bridge's showImage)
        HomeQaBrowserActivity page = QaSdkStart.openHome();
        WebView web = page.findViewById(R.id.webview);
        ((QABrowserActivity.MathXJSBridge) shadowOf(web.getSystemWebView()).getJavascriptInterface("androidMobile"))
                .mathAiSdk("{\"type\":\"showImage\",\"data\":{\"url\":\"" + photo.getAbsolutePath() + "\"}}");
        Intent intent = shadowOf(page).getNextStartedActivity();
        ImageGalleryActivity activity = Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup().get();

        ImageView image = activity.findViewById(R.id.img_item);
        assertNotNull(image.getDrawable());
        assertFalse(activity.isFinishing());

        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 2, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 2, 2, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }
}
