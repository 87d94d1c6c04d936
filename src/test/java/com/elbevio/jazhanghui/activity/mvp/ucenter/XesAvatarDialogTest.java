package com.elbevio.jazhanghui.activity.mvp.ucenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.ucenter.dialog.XesAvatarDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The user center's avatar sheet: album and camera are told to their listeners (the sheet stays for the caller to
 * close), cancel closes it; the camera button takes the text, state and background set from outside.
 */
@RunWith(RobolectricTestRunner.class)
public class XesAvatarDialogTest {

    @Test
    public void albumAndCameraAreToldAndCancelCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> told = new ArrayList<>();
        XesAvatarDialog dialog = new XesAvatarDialog(activity);
        dialog.setiAblum(() -> told.add("album"));
        dialog.setiTakePhoto(() -> told.add("photo"));
        dialog.show();
        ShadowLooper.idleMainLooper();

        TextView photo = dialog.findViewById(R.id.xes_avatar_photo);
        assertEquals("拍照", photo.getText().toString());
        dialog.findViewById(R.id.xes_avatar_album).performClick();
        photo.performClick();
        assertEquals(List.of("album", "photo"), told);
        assertTrue(dialog.isShowing());

        dialog.setBtnPhotoText("上传中");
        dialog.setBtnPhotoEnabled(false);
        assertEquals("上传中", photo.getText().toString());
        assertFalse(photo.isEnabled());

        dialog.findViewById(R.id.xes_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
