/*
 * Checks ImageCropActivity's start-and-confirm path using a 200x100 PNG written to the cache
 * directory. A listener records successes as "first|second" and errors as "error:code". The first
 * run confirms the crop and expects one square file plus a finishing page. The second run points
 * at a file that does not exist and expects a load error with no click needed.
 */
package com.garrora.saas.corebusiness.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garrora.saas.corebusiness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The crop screen the web screens open for a picture to crop: confirm hands back a new, cropped file. */
@RunWith(RobolectricTestRunner.class)
public class ImageCropActivityTest {

    @Test
    public void confirmHandsBackTheCroppedPictureAndAMissingPictureAnError() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A picture twice as wide as it is tall makes a 1:1 crop visibly different from the
        // source.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> heard = new ArrayList<>();
        ImageCropActivity.OnCropListener listener = new ImageCropActivity.OnCropListener() {
            @Override
            public void onSucceed(String input, String url) {
                heard.add(input + "|" + url);
            }

            @Override
            public void onError(String code) {
                heard.add("error:" + code);
            }
        };

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The two 1s request a square frame. The activity is started through the caller, so its
        // intent is taken from the caller's shadow.
        ImageCropActivity.start(caller, picture.getAbsolutePath(), 1, 1, listener);
        Intent started = shadowOf(caller).getNextStartedActivity();
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, started).setup().get();
        // A single click is expected to call the listener synchronously, because the check comes
        // right after.
        crop.findViewById(R.id.cb_crop_confirm).performClick();

        assertEquals(1, heard.size());
        // The entry is split on the bar. The second part must be the original path, and the first
        // part is decoded as the cropped result.
        String[] parts = heard.get(0).split("\\|");
        assertEquals(picture.getAbsolutePath(), parts[1]);
        Bitmap cropped = BitmapFactory.decodeFile(parts[0]);
        // A 1:1 frame means width equals height. On a 200x100 picture the frame can be no larger
        // than 100 by 100.
        assertEquals("a 1:1 frame on a 200x100 picture", cropped.getWidth(), cropped.getHeight());
        assertTrue(crop.isFinishing());

        // This path names a file that was never written, in the same directory.
        ImageCropActivity.start(caller, new File(picture.getParent(), "gone.png").getAbsolutePath(), 1, 1, listener);
        Robolectric.buildActivity(ImageCropActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        // Setup alone reaches the failed load and reports the code "load" as the second entry.
        assertEquals("error:load", heard.get(1));
    }
}
