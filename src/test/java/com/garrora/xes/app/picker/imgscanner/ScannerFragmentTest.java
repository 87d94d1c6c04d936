/*
 * Tests a single viewer page against a local HttpServer that answers one path with a 20x10 red PNG
 * and every other path with 404. The page helper opens ScannerActivity on one url with
 * showRotation on, polls until the image view shows a bitmap, and returns the page view. One test
 * clicks rotate and checks that the bitmap's sides swap. The other asks for a missing picture and
 * checks the progress bar and the failure toast.
 */
package com.garrora.xes.app.picker.imgscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.garrora.xes.app.picker.R;
import com.garrora.xes.app.picker.album.ui.widget.MultiTouchZoomableImageView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/** One page of the picture viewer: a loaded picture turns on the rotate button; a picture that fails shows the failure image and says so. */
@RunWith(RobolectricTestRunner.class)
public class ScannerFragmentTest {

    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] png = bos.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only /wide.png gets the picture; any other path gets a 404 with no body (length -1),
            // which the failure test relies on.
            if (exchange.getRequestURI().getPath().equals("/wide.png")) {
                exchange.getResponseHeaders().add("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(png);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Returns the parent of the image view once it is visible with a bitmap, or fails after 10
     * seconds. A failed load also ends with a bitmap, the failure image, so the helper fails only
     * when nothing is shown at all.
     */
    private View page(String url) throws Exception {
        String json = "{\"urls\":[\"" + url + "\"],\"current\":0,\"showRotation\":true}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScannerActivity.class).putExtra("json", json);
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class, intent).setup().get();
        // With one url there is a single page, so the activity-wide lookup finds that page's image
        // view.
        MultiTouchZoomableImageView image = activity.findViewById(R.id.img_scanner);
        long end = System.currentTimeMillis() + 10_000;
        // The loop ends when time runs out or the image is both visible and holding a bitmap.
        while (System.currentTimeMillis() < end && (image.getVisibility() != View.VISIBLE || image.getImageBitmap() == null)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no picture shown", image.getImageBitmap());
        return (View) image.getParent();
    }

    @Test
    public void rotateButtonTurnsThePictureAQuarter() throws Exception {
        View page = page(base + "/wide.png");
        MultiTouchZoomableImageView image = page.findViewById(R.id.img_scanner);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_rotation).getVisibility());

        page.findViewById(R.id.iv_rotation).performClick();

        // The 20x10 bitmap must read 10x20 after one click, so a quarter turn swaps width and
        // height.
        assertEquals(10, image.getImageBitmap().getWidth());
        assertEquals(20, image.getImageBitmap().getHeight());
    }

    @Test
    public void missingPictureShowsTheFailureImageAndAToast() throws Exception {
        // The server answers this path with 404.
        View page = page(base + "/gone.png");

        assertEquals(View.GONE, page.findViewById(R.id.probar).getVisibility());
        // The toast text is compared with the string resource rather than a literal, so the check
        // follows the resource text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.photo_download_picture_fail),
                ShadowToast.getTextOfLatestToast());
    }
}
