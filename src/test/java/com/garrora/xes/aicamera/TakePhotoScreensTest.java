/*
 * Each test grants the camera permission and registers one back-facing camera with Robolectric. It
 * opens a camera screen through LoginServer.route and waits until a CameraPreviewManager is in its
 * view tree. It then hands onTakePhoto a solid-colour 320 by 240 bitmap. The outcome is polled
 * with LoginServer.waitFor: the next started screen's intent, the storage query LoginServer
 * recorded, the latest toast, or the shutter's place in the layout. The last test opens the result
 * web page directly and drives its JS bridge through its WebViewClient with queue-message and
 * fetch-queue URLs.
 */
package com.garrora.xes.aicamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.onTop;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.View;
import android.widget.ImageView;
import com.tencent.smtt.sdk.WebViewClient;

import com.alibaba.android.arouter.facade.Postcard;
import com.garrora.camera.manager.CameraPreviewManager;
import com.garrora.xes.aicamera.ai.activity.NewAITakePhotoActivity;
import com.garrora.xes.aicamera.aicorrect.ui.activity.AIIdentifyActivity;
import com.garrora.xes.aicamera.aicorrect.ui.activity.AITakePhotoActivity;
import com.garrora.xes.aicamera.common.activity.AIResultWebActivity;
import com.garrora.xes.aicamera.common.activity.BaseTakePhotoActivity;
import com.garrora.xes.aicamera.wrongquestionbook.ui.activity.WQBTakePhotoActivity;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xes.xeslogin.LoginServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * The AI cameras, opened by their routes with the camera allowed (Robolectric's camera as the device, whose shot has
 * no picture): the photo the preview hands over (its listener call) is saved and compressed, then goes on to the
 * recognition screen, or its upload asks the app's server for the storage: none is given here, and the camera says
 * the upload failed.
 */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoScreensTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        LoginServer.start();
        app = RuntimeEnvironment.getApplication();
        // The permission and a back-facing camera at index 0 are set up before any screen is
        // built, because open waits for the preview to appear.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        OnlineStart.agreePolicy();   // the app's start, the policy agreed (the APM among what it starts)
        // the upload settings the app's server gives: none at the moment
        LoginServer.answers.put("/xes/common/aliOss/queryResource", "{\"status\":\"1\",\"msg\":\"上传配置暂不可用\"}");
    }

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    /**
     * route turns the path and extras into a start intent, and setup brings the screen to resumed.
     * The screen is returned only when its preview is found; otherwise the assertion fails.
     */
    private <T extends BaseTakePhotoActivity> T open(String route, Class<T> type, Consumer<Postcard> extras) {
        Intent start = LoginServer.route(route, extras);
        assertNotNull(start);
        T activity = Robolectric.buildActivity(type, start).setup().get();
        // The preview can appear after setup returns, hence the wait before the assertion.
        LoginServer.waitFor(() -> hasPreview(activity));
        assertTrue("the camera preview is shown", hasPreview(activity));
        return activity;
    }

    private static boolean hasPreview(Activity activity) {
        return find(activity.getWindow().getDecorView()) != null;
    }

    /**
     * Depth-first search of the view tree for the first CameraPreviewManager; a leaf that is not
     * one gives null, so hasPreview stays false until the preview view is attached.
     */
    private static CameraPreviewManager find(android.view.View view) {
        if (view instanceof CameraPreviewManager) {
            return (CameraPreviewManager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                CameraPreviewManager found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        // Painting every pixel gives a non-empty image for the screens to save and compress.
        bitmap.eraseColor(0xFF336699);
        return bitmap;
    }

    /**
     * The supplier's result is stored as waitFor polls, because each getNextStartedActivity call
     * consumes the intent it returns and a second call would miss it.
     */
    private static Intent started(Supplier<Intent> next) {
        Intent[] started = new Intent[1];
        LoginServer.waitFor(() -> (started[0] = next.get()) != null);
        assertNotNull("a screen opens", started[0]);
        return started[0];
    }

    @Test
    public void theCorrectionCamerasPhotoGoesToTheRecognitionScreen() {
        AITakePhotoActivity activity = open("/aicorrect/AITakePhotoActivity", AITakePhotoActivity.class, card -> { });

        activity.onTakePhoto(photo());
        Intent next = started(shadowOf(app)::getNextStartedActivity);

        assertEquals(AIIdentifyActivity.class.getName(), next.getComponent().getClassName());
        // The recognition screen gets page type 0, and its file path must name a photo that was
        // actually written to disk.
        assertEquals(0, next.getIntExtra("pageType", -1));
        assertTrue(new File(next.getStringExtra("filePath")).isFile());
    }

    @Test
    public void theNewCamerasPhotoIsUploadedWithTheStorageTheServerNames() {
        NewAITakePhotoActivity activity = open("/aicorrect/NewAITakePhotoActivity", NewAITakePhotoActivity.class,
                card -> card.withString("mode", "1"));

        activity.onTakePhoto(photo());
        // The upload runs off the test's thread, so the test waits for the toast rather than
        // asserting at once; comparing from the literal's side copes with no toast yet.
        LoginServer.waitFor(() -> "上传失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Only this camera's storage query is checked for dataSize=0; the wrong-question-book test
        // checks just that the query was sent.
        assertTrue(LoginServer.sentTo("/xes/common/aliOss/queryResource").contains("dataSize=0"));
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWrongQuestionBooksPhotoIsUploadedWithTheStorageTheServerNames() {
        WQBTakePhotoActivity activity = open("/aicorrect/WQBTakePhotoActivity", WQBTakePhotoActivity.class, card -> card
                .withString("fromType", "1.0").withString("jumpUrl", "https://h5.example/wqb").withString("maxSelectCount", "3"));

        activity.onTakePhoto(photo());
        LoginServer.waitFor(() -> "上传失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        assertNotNull(LoginServer.sentTo("/xes/common/aliOss/queryResource"));
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterAPhotoTheWrongQuestionBooksShutterIsOnTopAtItsCentre() {
        WQBTakePhotoActivity activity = open("/aicorrect/WQBTakePhotoActivity", WQBTakePhotoActivity.class, card -> card
                .withString("fromType", "1.0").withString("jumpUrl", "https://h5.example/wqb").withString("maxSelectCount", "3"));

        activity.onTakePhoto(photo());
        ImageView thumbnail = activity.findViewById(R.id.wqb_img_thumbnail);
        LoginServer.waitFor(() -> thumbnail.isShown() && thumbnail.getDrawable() != null); // the photo, loaded in the corner

        // The thumbnail is waited for first, so the shutter is checked against the layout with the
        // photo already in the corner.
        assertTrue(onTop(activity.findViewById(R.id.wqb_img_take_photo)));
    }



    @Test
    public void theResultPageHandsThePhotosAddressToThePageAndItsCloseReopensTheCamera() throws Exception {
        // pageType 2 with a url and an imageUrl: the page must load url, and the bridge must hand
        // back imageUrl.
        Intent start = LoginServer.route("/aicorrect/AIResultWebActivity", card -> card.withInt("pageType", 2)
                .withString("url", "https://h5.example/batch-search").withString("imageUrl", "https://cdn.example/ai/p.jpg"));
        AIResultWebActivity page = Robolectric.buildActivity(AIResultWebActivity.class, start).setup().get();
        android.webkit.WebView system = page.mWebView.getSystemWebView();
        assertEquals("https://h5.example/batch-search", shadowOf(system).getLastLoadedUrl());
        WebViewClient client = page.mWebView.getWebViewClient();
        // The bridge's exchange comes after page-finished: a queue-message URL is answered by
        // fetching the queue, and the fetch-queue URL carries the URL-encoded JSON array of
        // messages, each with handlerName, data and an optional callbackId.
        client.onPageFinished(page.mWebView, "https://h5.example/batch-search");

        client.shouldOverrideUrlLoading(page.mWebView, "yy://__QUEUE_MESSAGE__/");
        String queue = "[{\"handlerName\":\"xesApp_getAITakePicImgUrlResult\",\"data\":\"{}\",\"callbackId\":\"cb_1\"}]";
        client.shouldOverrideUrlLoading(page.mWebView, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));
        // The handler's reply is written back by loading a URL, so the last loaded URL has to hold
        // callback id cb_1 and the image address.
        String answer = shadowOf(system).getLastLoadedUrl();
        assertTrue(answer, answer.contains("cb_1") && answer.contains("cdn.example") && answer.contains("p.jpg"));

        client.shouldOverrideUrlLoading(page.mWebView, "yy://__QUEUE_MESSAGE__/");
        // This message has no callbackId, so no reply is expected; the test checks the page's
        // effects instead.
        queue = "[{\"handlerName\":\"xesApp_closeAICorrectResultPage\",\"data\":\"{}\"}]";
        client.shouldOverrideUrlLoading(page.mWebView, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));

        assertTrue(page.isFinishing());
        // After the close, the page is finishing and NewAITakePhotoActivity is started, read from
        // the application's shadow.
        Intent camera = started(shadowOf(app)::getNextStartedActivity);
        assertEquals(NewAITakePhotoActivity.class.getName(), camera.getComponent().getClassName());
    }
}
