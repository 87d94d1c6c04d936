/*
 * Each test gets a bare activity whose content is a frame with a generated id. The camera page is
 * committed into that frame and the main looper is idled, so any dialog the page shows on start
 * already exists when the test body runs. One test writes a small JPEG, hands it to the camera
 * view as a capture result, and waits for both the preview image and the first upload event on the
 * exercise view model. The other test answers the dialog with its negative button. tearDown undoes
 * the policy that setUp agreed, so no test inherits the started state.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterCameraView;
import com.tormetra.lele.lele_sdk.exercise_classafter.vm.ClassAfterExerciseVM;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The after-class exercise's camera page, put over the exercise as its screen does: it asks for the camera through
 * the guardian's dialog (a refusal leaves the preview off); a photo taken is shown on the page and handed to the
 * exercise for upload.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassAfterExerciseTakePhotoFragmentTest {

    /**
     * Each test gets fresh fields, because JUnit builds a new instance for every test method.
     */
    private FragmentActivity activity;
    private ClassAfterExerciseTakePhotoFragment page;

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // FragmentActivity has no layout of its own, so this frame is the fragment's container.
        FrameLayout content = new FrameLayout(activity);
        content.setId(View.generateViewId());
        activity.setContentView(content);
        page = new ClassAfterExerciseTakePhotoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(content.getId(), page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    /**
     * Polls for up to ten seconds, idling the main looper every 10 ms, and ends quietly on
     * timeout; an interrupt is passed to the caller.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aPhotoTakenIsShownAndHandedToTheExerciseForUpload() throws Exception {
        ClassAfterExerciseVM exercise = ViewModelProviders.of(activity).get(ClassAfterExerciseVM.class);
        // A thread-safe list, so the wait loop can read it while the observer adds to it.
        List<String> uploads = new CopyOnWriteArrayList<>();
        // observeForever needs no lifecycle owner; each event is kept as its name and URL joined
        // by a space, the form the last assertion compares.
        exercise.getUploadTaskEventMutableLiveData().observeForever(e -> uploads.add(e.getEventName() + " " + e.getUrl()));
        File photo = new File(activity.getExternalFilesDir(null), "_1.jpg");
        // A 40 by 30 bitmap filled with blue and compressed at quality 100 gives a real, decodable
        // JPEG file for the preview.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The camera view's id is in this module's R, while the imported basic_business R holds
        // the image, dialog and preview ids.
        ClassAfterCameraView camera = page.requireView().findViewById(com.tormetra.lele.lele_sdk.R.id.class_take_photo);
        ImageView shown = camera.findViewById(R.id.img_show);
        assertNull(shown.getDrawable());

        // What the camera's capture hands back once the picture is saved.
        camera.onPickImage(photo);

        waitFor(() -> shown.getDrawable() != null && !uploads.isEmpty());
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertNotNull(shown.getDrawable());
        assertEquals("taskUploading " + photo.getAbsolutePath(), uploads.get(0));
    }

    @Test
    public void withoutTheCameraTheGuardianAsksAndARefusalLeavesThePreviewOff() {
        // The latest dialog is the one the page showed while setUp committed it.
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());

        asked.findViewById(R.id.dialog_bt_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(asked.isShowing());
        // The preview is checked for INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, page.requireView().findViewById(R.id.previewView).getVisibility());
    }
}
