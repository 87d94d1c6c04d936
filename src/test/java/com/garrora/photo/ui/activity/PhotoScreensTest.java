/*
 * Robolectric tests for the screens that follow the main page: camera, cropper, search result,
 * search history, web page and zoomed photo. Each screen is built from the intent the service or a
 * helper records on a bare host activity, or from an intent made by hand. setUp registers the
 * service singleton and installs a permission hook that always grants. Tests that need server
 * answers start a local HTTP server on a free port and point the private static host setting of
 * QZUrl at it by reflection, restoring it in a finally block. Work that finishes on a background
 * thread is awaited by polling: up to 1000 rounds of a 10 ms sleep and a main looper idle, about
 * ten seconds at most.
 */
package com.garrora.photo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.photo.QZConfigOptions;
import com.garrora.photo.QZPhotoService;
import com.garrora.photo.R;
import com.garrora.photo.camera.manager.CameraPreviewManager;
import com.garrora.photo.util.CommonUtil;
import com.garrora.photo.util.QZUrl;
import com.garrora.photo.util.Utils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The photo search screens after its main page, each started as the SDK starts it. */
@RunWith(RobolectricTestRunner.class)
public class PhotoScreensTest {
    private Activity host;

    @Before
    public void setUp() {
        QZPhotoService.getInstance().register(RuntimeEnvironment.getApplication(), "key", "secret", new QZConfigOptions());
        // Granting every request lets the camera and photo paths go on without a denial ending the
        // screen.
        QZPhotoService.getInstance().listner = (a, permissions, handler) -> handler.onSuccess("success");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        QZPhotoService.getInstance().listner = null;
    }

    /**
     * Pops the next recorded start from the given activity and fails the test unless it targets
     * the expected class.
     */
    private Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Writes a 200 by 100 bitmap of one solid colour to the cache directory and fails the test if
     * saving returns false, so the screens that read it get a real file.
     */
    private String photoFile() {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "question.jpg").getAbsolutePath();
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        assertTrue(CommonUtil.saveBitmap(bitmap, path));
        return path;
    }

    @Test
    public void takePhotoShowsThePreviewAndHandsTheShotToTheCropper() {
        QZPhotoService.getInstance().startQZTakePhotoActivity(host);
        TakePhotoActivity activity = Robolectric.buildActivity(TakePhotoActivity.class, next(host, TakePhotoActivity.class)).setup().get();
        // Idling runs the posted work that puts the camera preview into the container.
        shadowOf(Looper.getMainLooper()).idle();

        RelativeLayout container = activity.findViewById(R.id.take_photo_container);
        assertTrue(container.getChildAt(0) instanceof CameraPreviewManager);

        // Calls the shot callback directly with a 300 by 200 bitmap, so no camera is needed. The
        // cropper intent must then name a file that exists.
        activity.onTakePhoto(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        Intent crop = next(activity, CropperActivity.class);
        assertTrue(new File(crop.getStringExtra("param_file_path")).isFile());
    }

    @Test
    public void cropperWritesTheCropAndOpensTheResult() {
        String path = photoFile();
        QZPhotoService.getInstance().startQZCropperActivity(host, path);
        CropperActivity activity = Robolectric.buildActivity(CropperActivity.class, next(host, CropperActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(R.id.btn_complete).performClick();

        Intent result = next(activity, ShowProblemResultActivity.class);
        // The result screen gets the same path the cropper was given.
        assertEquals(path, result.getStringExtra("param_file_path"));
        assertTrue(activity.isFinishing());
        // The cropper finishes and reports RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void resultShowsTheEmptyViewWhenTheSearchFails() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowProblemResultActivity.class)
                .putExtra("param_file_path", photoFile());
        ShowProblemResultActivity activity = Robolectric.buildActivity(ShowProblemResultActivity.class, intent).setup().get();
        View empty = activity.findViewById(R.id.empty_view);
        // The host setting is left as it is here, and no server is started for this test. The loop
        // stops as soon as the empty view shows, or after 1000 rounds.
        for (int i = 0; i < 1000 && empty.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void resultShowsTheEmptyViewWhenTheSearchAnswersAnEmptyList() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the host.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/search/question/picture", exchange -> {
            // A success code with an empty data array: the screen must still show its empty view.
            byte[] body = "{\"error_code\":0,\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The host is a private static field, so it is reached by reflection. Its old value is
        // kept so that it can be restored.
        Field setting = QZUrl.class.getDeclaredField("host");
        setting.setAccessible(true);
        Object hostBefore = setting.get(null);
        setting.set(null, "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowProblemResultActivity.class)
                    .putExtra("param_file_path", photoFile());
            ShowProblemResultActivity activity = Robolectric.buildActivity(ShowProblemResultActivity.class, intent).setup().get();
            View empty = activity.findViewById(R.id.empty_view);
            for (int i = 0; i < 1000 && empty.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(View.VISIBLE, empty.getVisibility());
        } finally {
            // Restores the host and stops the server even when an assertion fails, so later tests
            // see the usual host.
            setting.set(null, hostBefore);
            server.stop(0);
        }
    }

    @Test
    public void historyManageEntersSelectMode() {
        // Built with no intent: the history screen needs no extras to open.
        PhotoSearchHistoryListActivity activity = Robolectric.buildActivity(PhotoSearchHistoryListActivity.class).setup().get();
        TextView manage = activity.findViewById(R.id.manage);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        manage.performClick();
        // After the manage click the label changes to the select-all text, and the delete area
        // appears.
        assertEquals("全选", manage.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.delete_area).getVisibility());
    }

    @Test
    public void historyBackKeyLeavesSelectMode() {
        PhotoSearchHistoryListActivity activity = Robolectric.buildActivity(PhotoSearchHistoryListActivity.class).setup().get();
        TextView manage = activity.findViewById(R.id.manage);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        manage.performClick();
        // In select mode, the back key leaves the mode instead of closing the screen, as the last
        // three checks show.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("管理", manage.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.delete_area).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void historyListShowsTheSearchedPhotos() throws Exception {
        // host only: the search service on this machine (a free port), in the SDK's host setting
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/search/record/list", exchange -> {
            // Two records in the list answer; the second has tag 1.
            byte[] body = ("{\"error_code\":0,\"data\":{\"last_index\":\"i2\",\"data\":["
                    + "{\"image_id\":\"i1\",\"image_url\":\"\",\"search_time\":\"2026-03-02 10:00:00\",\"tag\":0},"
                    + "{\"image_id\":\"i2\",\"image_url\":\"\",\"search_time\":\"2026-03-01 09:00:00\",\"tag\":1}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Field setting = QZUrl.class.getDeclaredField("host");
        setting.setAccessible(true);
        Object hostBefore = setting.get(null);
        setting.set(null, "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            QZPhotoService.getInstance().startQZActivity(host);
            PhotoMainActivity main = Robolectric.buildActivity(PhotoMainActivity.class, next(host, PhotoMainActivity.class)).setup().get();
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            main.findViewById(R.id.history).performClick();
            // visible() attaches the window so the RecyclerView lays out its rows. Without layout,
            // it has no children to count.
            PhotoSearchHistoryListActivity activity = Robolectric.buildActivity(PhotoSearchHistoryListActivity.class,
                    next(main, PhotoSearchHistoryListActivity.class)).setup().visible().get();

            RecyclerView list = activity.findViewById(R.id.recyclerview);
            for (int i = 0; i < 1000 && rows(list) < 2; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, rows(list));
            // The row for the record with tag 1 shows its unfind_text view.
            assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.unfind_text).getVisibility());
        } finally {
            setting.set(null, hostBefore);
            server.stop(0);
        }
    }

    /** The history rows the list shows (its photos' cards). */
    private static int rows(RecyclerView list) {
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.card_view) != null) {
                rows++;
            }
        }
        return rows;
    }

    @Test
    public void bannerLinkOpensTheWebPage() {
        Utils.startWeb(host, "http://127.0.0.1:8080/page");
        TalWebActivity activity = Robolectric.buildActivity(TalWebActivity.class, next(host, TalWebActivity.class)).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        // The shadow records the last URL handed to the WebView, showing the screen loaded the
        // link it was started with.
        assertEquals("http://127.0.0.1:8080/page", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void zoomedPhotoClosesOnATap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZommActivity.class).putExtra("PATH", photoFile());
        ZommActivity activity = Robolectric.buildActivity(ZommActivity.class, intent).setup().get();
        View img = activity.findViewById(R.id.img);
        // A down and an up at the same point 50 ms apart make a single tap.
        long t = android.os.SystemClock.uptimeMillis();
        img.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        img.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        // Moving the clock a second forward and idling lets any tap handling that waits on a
        // timeout run before the check.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
