/*
 * Compresses a 4000×3000 bitmap with AsyncPhotoTask, waits for the background work with get(),
 * then idles the main looper so the callback posted there runs. The saved file must lie under
 * AsyncPhotoTask.cacheDir and decode to 1440×1080.
 */
package com.tormetra.lele.basic_business.newclassroom.takephoto.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AsyncPhotoTaskTest {

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    @Test
    public void aLargePhotoIsShrunkToFitTheClassroomFrameAndSavedAsJpeg() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        List<File> saved = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        AsyncPhotoTask task = new AsyncPhotoTask(new AsyncPhotoTask.CompressCallback() {
            @Override
            public void onCompressSuccess(File file) {
                saved.add(file);
            }

            @Override
            public void onComperssError() {
                errors.add("error");
            }
        });

        // get() blocks until the background work has finished.
        task.execute(Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888)).get();
        // The completion callback is delivered on the main looper, so it runs only once the looper
        // is idled.
        ShadowLooper.idleMainLooper();

        assertTrue(errors.isEmpty());
        File file = saved.get(0);
        assertTrue(file.getPath().startsWith(AsyncPhotoTask.cacheDir));
        // Bounds-only decoding reads the size without loading the pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        // The 4:3 shape is kept: 4000 × 0.36 = 1440 and 3000 × 0.36 = 1080.
        assertEquals(1440, bounds.outWidth);
        assertEquals(1080, bounds.outHeight);
    }
}
