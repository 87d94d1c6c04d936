/*
 * Runs the camera screens with the intents the web pages send them. It covers the answer flow from
 * TakePhotoActivity through CropperActivity back to a result, an image-search upload with no host,
 * and MultiCropperActivity's editable question boxes. Some steps finish later on the main looper,
 * so the tests pump it and sleep in bounded loops until the expected start or finish appears.
 * Photos are written to page.jpg in the app cache, so each photoFile call overwrites the last.
 */
package com.garrora.camera.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.elbevio.cloudlearning.basewebview.R;
import com.garrora.camera.bean.PreHandlerBean;
import com.garrora.camera.manager.CameraPreviewManager;
import com.garrora.camera.util.UploadHelper;
import com.garrora.camera.widget.CropImageView;
import com.garrora.camera.widget.IdentifyBoxView;
import com.garrora.photo.util.CommonUtil;
import com.garrora.xes.app.net.download.UploadListener;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

/** The cloud pages' camera screens, started with the extras the web pages' native bridge gives them. */
@RunWith(RobolectricTestRunner.class)
public class CameraScreensTest {

    /**
     * Writes a w by h bitmap filled with one colour and returns its path; a failed save fails the
     * test here.
     */
    private static String photoFile(int w, int h) {
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.jpg").getAbsolutePath();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        assertTrue(CommonUtil.saveBitmap(bitmap, path));
        return path;
    }

    /**
     * Polls up to 300 rounds of 10 ms, about 3 s, running main-thread tasks each round, until the
     * activity has started another; then checks its class.
     */
    private static Intent nextStarted(Activity from, Class<?> expected) {
        Intent intent = null;
        for (int i = 0; i < 300 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Answer flow: the shot goes to the cropper, whose confirmed crop comes back as the photo screen's result. */
    @Test
    public void answerPhotoIsCroppedAndReturnedToThePage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TakePhotoActivity.class)
                .putExtra("photoRequestFrom", "answer").putExtra("taskType", "0");
        ActivityController<TakePhotoActivity> controller = Robolectric.buildActivity(TakePhotoActivity.class, start).setup();
        TakePhotoActivity takePhoto = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.constraintlayout.widget.ConstraintLayout container = takePhoto.findViewById(R.id.take_photo_container);
        assertTrue(container.getChildAt(0) instanceof CameraPreviewManager);

        // Feeds a 300 by 200 bitmap straight to onTakePhoto, as the preview's capture would.
        takePhoto.onTakePhoto(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        // The cropper start may come after background work, so the polling helper waits for it.
        Intent crop = nextStarted(takePhoto, CropperActivity.class);
        assertEquals("answer", crop.getStringExtra("photoRequestFrom"));
        // The photo reaches the cropper as a file path, not as a bitmap.
        String path = crop.getStringExtra(TakePhotoActivity.PARAM_FILE_PATH);
        assertTrue(new File(path).isFile());

        CropperActivity cropper = Robolectric.buildActivity(CropperActivity.class, crop).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        cropper.findViewById(R.id.btn_complete).performClick();
        // The crop result reaches the photo screen later; this waits up to 1000 rounds of 10 ms,
        // about 10 s, for it to finish.
        for (int i = 0; i < 1000 && !takePhoto.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(cropper.isFinishing());
        assertTrue(takePhoto.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(takePhoto).getResultCode());
        // The result carries, under FILE_PATH, the same path the cropper received.
        assertEquals(path, shadowOf(takePhoto).getResultIntent().getStringExtra("FILE_PATH"));
        // Destroying runs the photo screen's onDestroy before the test ends.
        controller.destroy();
    }

    /** The crop's image search before the server mode is set (no host in its address) tells its listener the error. */
    @Test
    public void anImageSearchWithoutHostEndsInAnError() {
        // Holds the listener's error; String.valueOf turns a null message into "null", so any
        // onError call counts.
        String[] error = new String[1];
        new UploadHelper(new UploadListener() {
            @Override public void onStart(long totalSize) { }
            @Override public void onProgress(long completeSize, long totalSize) { }
            @Override public void onProgress(int progress) { }
            @Override public void onFinish(String data) { }
            @Override public void onError(String msg) { error[0] = String.valueOf(msg); }
            @Override public void onCancel() { }
        }).upload("wrongbook/rest/image/getImageSearch", "picture", new File(photoFile(40, 20)),
                new HashMap<>(), new HashMap<>());
        // The error must have been delivered once queued main-thread tasks have run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(error[0]);
    }

    /** Editing a question page: one box a question, a box's crop is its part of the photo, the delete button takes it off. */
    @Test
    public void multiCropperShowsTheQuestionBoxesToEdit() {
        // Each box is its top-left and bottom-right corners in photo pixels: box1 spans x 10 to
        // 110 and y 10 to 60.
        ArrayList<PreHandlerBean.Position> box1 = new ArrayList<>(Arrays.asList(
                new PreHandlerBean.Position(10, 10), new PreHandlerBean.Position(110, 60)));
        ArrayList<PreHandlerBean.Position> box2 = new ArrayList<>(Arrays.asList(
                new PreHandlerBean.Position(20, 100), new PreHandlerBean.Position(220, 180)));
        // Items holding box2 and an empty item later replace the first box.
        PreHandlerBean.Items items2 = new PreHandlerBean.Items();
        items2.setPosition(box2);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MultiCropperActivity.class)
                .putExtra("param_file_path", photoFile(400, 200))
                .putExtra("imageUrl", "https://oss.example/page.jpg")
                .putExtra("position", box1);
        // visible() attaches and lays out the window, so the crop view has the size used by the
        // scale worked out below.
        MultiCropperActivity activity = Robolectric.buildActivity(MultiCropperActivity.class, start).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("返回", ((TextView) activity.findViewById(R.id.btn_take_photo_again)).getText().toString());
        CropImageView crop = activity.findViewById(R.id.cropImageView);
        // The position extra yields exactly one box.
        assertEquals(1, crop.getIdentifyBoxViews().size());
        IdentifyBoxView box = crop.getIdentifyBoxViews().get(0);
        Bitmap part = box.getBitmap();
        // The box's bitmap is its part of the photo: 110 - 10 = 100 wide, 60 - 10 = 50 high.
        assertEquals(100, part.getWidth());
        assertEquals(50, part.getHeight());
        // The two corners become four points; the third lies on the right edge, x 110.
        assertEquals(4, box.getPositionList().size());
        assertEquals(110, box.getPositionList().get(2).getX());

        // The new list replaces the old box; the item with no position makes no box, so one box
        // remains.
        crop.setIdentifyBox(Arrays.asList(items2, new PreHandlerBean.Items()));
        assertEquals(1, crop.getIdentifyBoxViews().size());
        box = crop.getIdentifyBoxViews().get(0);
        // the delete button sits on the box's top-right corner (photo x 220, y 100), drawn scaled into the view
        float scale = Math.min(crop.getWidth() / 400f, crop.getHeight() / 200f);
        float x = (crop.getWidth() - 400 * scale) / 2 + 220 * scale;
        float y = (crop.getHeight() - 200 * scale) / 2 + 100 * scale;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap.
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Deleting removes the box both from the list and from the view tree.
        assertTrue(crop.getIdentifyBoxViews().isEmpty());
        assertNull(box.getParent());
    }
}
