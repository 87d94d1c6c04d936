/*
 * Serves one generated PNG from a local JDK HttpServer, so ScannerActivity loads its pictures over
 * real HTTP inside a Robolectric test. setUp encodes a 20x10 blue bitmap once and answers every
 * path with it, and tearDown stops the server. The test opens the viewer from a json extra holding
 * two urls and current 1, then checks the pager. Because the picture shows up only after some
 * time, the test keeps idling the main looper and sleeping until a page holds a bitmap.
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

import androidx.viewpager.widget.ViewPager;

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

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/** The picture viewer: pages of pictures from the "json" extra, a remote picture loaded and offered for saving. */
@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    /**
     * Created and started in setUp for each test and stopped in tearDown.
     */
    private HttpServer server;
    /**
     * Scheme, loopback host and the port the system picked, with no trailing slash; each url is
     * built by appending a path.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] png = bos.toByteArray();
        // Port 0 lets the system choose a free port, which is read back below; a backlog of 0 uses
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context matches every request path, so a.png and b.png both get the same image.
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // The byte count is sent as the Content-Length before the body is written.
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void showsThePagesAndLoadsTheCurrentPicture() throws Exception {
        // Two urls with current 1, so the pager should open on the second page.
        String json = "{\"urls\":[\"" + base + "/a.png\",\"" + base + "/b.png\"],\"current\":1}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScannerActivity.class).putExtra("json", json);
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class, intent).setup().get();

        ViewPager pager = activity.findViewById(R.id.vp_photo_scanner);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // The pager can hold more than one page view, so every child is searched for a visible
        // image view that has a bitmap.
        MultiTouchZoomableImageView image = null;
        // Gives up after 10 seconds of wall time; the assertNotNull below then fails.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // idle() runs the work posted to the main thread, and the sleep gives the loading time
            // between passes.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < pager.getChildCount(); i++) {
                MultiTouchZoomableImageView v = pager.getChildAt(i).findViewById(R.id.img_scanner);
                if (v != null && v.getVisibility() == View.VISIBLE && v.getImageBitmap() != null) {
                    image = v;
                }
            }
            if (image != null) {
                break;
            }
            Thread.sleep(20);
        }
        assertNotNull("no picture shown", image);
        // A width of 20 matches the bitmap the server sends.
        assertEquals(20, image.getImageBitmap().getWidth());
        View page = (View) image.getParent();
        // a remote picture can be saved
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_download).getVisibility());
        // The progress bar must be hidden once the picture is in place.
        assertEquals(View.GONE, page.findViewById(R.id.probar).getVisibility());
    }
}
