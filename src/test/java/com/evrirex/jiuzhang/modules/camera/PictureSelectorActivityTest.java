package com.evrirex.jiuzhang.modules.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evrirex.jiuzhang.modules.SdkConfigManager;
import com.evrirex.ubiqask.sdk.R;
import com.jiuzhang.picture.lib.PictureSelectorFragment;
import com.jiuzhang.picture.lib.basic.PictureCommonFragment;
import com.jiuzhang.picture.lib.basic.PictureSelector;
import com.jiuzhang.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PictureSelectorActivityTest {

    @After
    public void tearDown() {
        SdkConfigManager.getInstance().setJwtToken(null);
    }

    /** The gallery opens inside the screen; a picked photo goes back to the camera screen as its result. */
    @Test
    public void pickedPhotoIsReturnedToTheCaller() {
        SdkConfigManager.getInstance().setJwtToken("token-of-signed-in-user");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.KEY_MAX_NUM, 3)
                .putExtra(PictureSelectorActivity.KEY_SELECT_MODEL, 2);
        PictureSelectorActivity activity = Robolectric.buildActivity(PictureSelectorActivity.class, intent).setup().get();
        assertTrue(activity.isMultiplePic);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(PictureSelectorFragment.TAG));
        assertNotNull(activity.findViewById(R.id.ps_recycler));

        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(7, "content://media/external/images/media/7", "/sdcard/DCIM/q.jpg", "q.jpg", "image/jpeg", 2048));
        Intent data = new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, picked);
        activity.onSelectFinish(new PictureCommonFragment.SelectorResult(Activity.RESULT_OK, data));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        @SuppressWarnings("unchecked")
        ArrayList<LocalMedia> result = (ArrayList<LocalMedia>) shadowOf(activity).getResultIntent().getSerializableExtra("pictureselector");
        assertEquals("/sdcard/DCIM/q.jpg", result.get(0).getRealPath());
    }
}
