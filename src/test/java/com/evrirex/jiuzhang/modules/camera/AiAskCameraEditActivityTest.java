package com.evrirex.jiuzhang.modules.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import app.qa.jump.QAJumpUtils;
import com.evrirex.jiuzhang.modules.QaSdkStart;
import com.evrirex.jiuzhang.modules.camera.domain.CameraSharedBean;
import com.evrirex.jiuzhang.modules.camera.viewmodel.CameraShareViewModel;
import com.evrirex.ubiqask.sdk.R;

import com.evrirex.jiuzhang.modules.camera.utils.QaLoadingViewHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AiAskCameraEditActivityTest {
    private Application app;
    private Activity caller;

    @After
    public void tearDown() throws Exception {
        CameraShareViewModel.getInstance().getCameraSharedBeanMutableLiveData().setValue(null);
        QaSdkStart.stop();
    }

    /**
     * Host only (the tests share one process): the QA screens' loading dialog is the process's (QaLoadingViewHelper):
     * one an earlier test left went with its window.
     */
    public static void forgetLoadingOfEarlierTests() throws Exception {
        Field dialog = QaLoadingViewHelper.class.getDeclaredField("alertDialog");
        dialog.setAccessible(true);
        dialog.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        forgetLoadingOfEarlierTests();
        app = RuntimeEnvironment.getApplication();
        caller = QaSdkStart.openHome();
    }

    /** A picked photo opens in the crop panel; confirm writes the cropped photo and hands it on for upload. */
    @Test
    public void confirmWritesTheCroppedPhoto() throws Exception {
        File photo = new File(app.getCacheDir(), "question.png");
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        QAJumpUtils.launcher.startCameraEdit(caller, null, 1, photo.getPath(), true);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(AiAskCameraEditActivity.class.getName(), intent.getComponent().getClassName());

        AiAskCameraEditActivity activity = Robolectric.buildActivity(AiAskCameraEditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.crop_layout).getVisibility());

        View confirm = activity.findViewById(R.id.qa_crop_confirm);
        confirm.performClick();

        Uri output = activity.getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File cropped = new File(output.getPath());
        assertTrue(cropped.exists());
        assertTrue(cropped.length() > 0);
        assertFalse(confirm.isEnabled());
    }

    /** After a rotation the editor still holds one crop panel. */
    @Test
    public void recreatedEditorKeepsOnePanel() throws Exception {
        File photo = new File(app.getCacheDir(), "question.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        QAJumpUtils.launcher.startCameraEdit(caller, null, 1, photo.getPath(), true);
        ActivityController<AiAskCameraEditActivity> editor =
                Robolectric.buildActivity(AiAskCameraEditActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();

        editor.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, editor.get().getSupportFragmentManager().getFragments().size());
    }

    /** On a large screen the landscape editor opens, unless portrait (1) is asked for. */
    @Test
    @Config(qualifiers = "xlarge")
    public void largeScreenOpensTheLandscapeEditor() {
        QAJumpUtils.launcher.startCameraEdit(caller, "photo-1", 2, null, false);
        assertEquals(AiAskCameraEditLandscapeActivity.class.getName(),
                shadowOf(caller).getNextStartedActivity().getComponent().getClassName());
        QAJumpUtils.launcher.startCameraEdit(caller, "photo-1", 1, null, false);
        assertEquals(AiAskCameraEditActivity.class.getName(),
                shadowOf(caller).getNextStartedActivity().getComponent().getClassName());
    }

    /** A photo the camera just took (shared under its id) opens in the crop panel. */
    @Test
    public void takenPhotoOpensByItsId() {
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        CameraShareViewModel.getInstance().getCameraSharedBeanMutableLiveData()
                .setValue(new CameraSharedBean("photo-7", photo, 1, null));
        QAJumpUtils.launcher.startCameraEdit(caller, "photo-7", 1, null, false);

        AiAskCameraEditActivity activity = Robolectric.buildActivity(AiAskCameraEditActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.crop_layout).getVisibility());
        assertEquals(activity.getString(R.string.qa_crop_confirm_ocr),
                ((android.widget.TextView) activity.findViewById(R.id.qa_crop_confirm)).getText().toString());
    }

    /** Without a photo nothing opens; a photo id the camera no longer holds closes the editor. */
    @Test
    public void editorNeedsAPhoto() {
        QAJumpUtils.launcher.startCameraEdit(caller, null, 1, null, false);
        for (Intent next; (next = shadowOf(caller).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());   // the page's permission request, no editor
        }

        Intent stale = new Intent(app, AiAskCameraEditActivity.class).putExtra("id", "gone");
        AiAskCameraEditActivity activity = Robolectric.buildActivity(AiAskCameraEditActivity.class, stale).setup().get();
        assertTrue(activity.isFinishing());
    }
}
