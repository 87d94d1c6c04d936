package com.evrirex.jiuzhang.modules.takephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;

import app.qa.jump.QAJumpUtils;
import com.evrirex.jiuzhang.modules.QaSdkStart;
import com.evrirex.jiuzhang.modules.SdkConfigManager;
import com.evrirex.jiuzhang.modules.camera.AiAskCameraFragment;
import com.evrirex.ubiqask.sdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TakePhotoActivityTest {

    private Activity caller;

    @After
    public void tearDown() throws Exception {
        QaSdkStart.stop();
    }

    @Before
    public void setUp() throws Exception {
        caller = QaSdkStart.openHome();
    }

    private Intent startTakePhoto(String webData) {
        QAJumpUtils.launcher.startTakePhoto(caller, webData);
        return shadowOf(caller).getNextStartedActivity();
    }

    /** Without the camera permission the camera page asks for it: its settings button opens the app's settings. */
    @Test
    public void withoutPermissionSettingsButtonOpensAppSettings() {
        Intent intent = startTakePhoto("{\"path\":\"explain\"}");
        assertEquals(TakePhotoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("{\"path\":\"explain\"}", SdkConfigManager.getInstance().getWebData());

        TakePhotoActivity activity = Robolectric.buildActivity(TakePhotoActivity.class, intent).setup().get();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        activity.findViewById(R.id.btn_settings).performClick();

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    /** With the permission the camera view is shown, its preview under the capture panel. */
    @Test
    public void withPermissionShowsTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TakePhotoActivity activity = Robolectric.buildActivity(TakePhotoActivity.class, startTakePhoto("{}")).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AiAskCameraFragment);
        assertNotNull(activity.findViewById(R.id.capture_panel));
        // The camera engine puts its preview into the view's container.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fl_container)).getChildCount());
    }

    /** A large screen gets the landscape camera. */
    @Test
    @Config(qualifiers = "xlarge")
    public void largeScreenOpensTheLandscapeCamera() {
        Intent intent = startTakePhoto("{}");
        assertEquals(TakePhotoLandscapeActivity.class.getName(), intent.getComponent().getClassName());
    }

    /** A page closes itself when told to close the camera. */
    @Test
    public void closeBroadcastFinishesThePage() {
        TakePhotoActivity activity = Robolectric.buildActivity(TakePhotoActivity.class, startTakePhoto("{}")).setup().get();
        assertFalse(activity.isFinishing());
        activity.sendBroadcast(new Intent(TakePhotoActivity.INTENT_CLOSE_QA_CAMERA));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
