/*
 * Tests that AsyncPhotoTask, given no bitmap to compress, ends in onComperssError exactly once and
 * never calls onCompressSuccess.
 */
package com.tormetra.lele.basic_business.online.live.takephoto.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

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
    public void noBitmapToCompressEndsInTheErrorCallback() throws Exception {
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

        // get() waits for the background work; idling the main looper then delivers the callbacks
        // posted back to the main thread.
        task.execute(new Bitmap[0]).get();
        ShadowLooper.idleMainLooper();

        // An empty bitmap array must produce no saved file.
        assertTrue(saved.isEmpty());
        assertEquals(1, errors.size());
    }
}
