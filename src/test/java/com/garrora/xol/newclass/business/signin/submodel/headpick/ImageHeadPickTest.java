/*
 * Registers a three-byte stream for a content Uri with Robolectric's content resolver, forces
 * Build.VERSION.SDK_INT to Android 9, and checks that ImageHeadPick.uriToFileApiQ copies exactly
 * those three bytes to a file.
 */
package com.garrora.xol.newclass.business.signin.submodel.headpick;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;

/** A picture picked from the gallery, as the picker hands it on without cropping. */
@RunWith(RobolectricTestRunner.class)
public class ImageHeadPickTest {

    @Test
    public void aGalleryPictureIsCopiedBelowAndroid10() {
        Context context = RuntimeEnvironment.getApplication();
        Uri picture = Uri.parse("content://gallery.example/pictures/7");
        shadowOf(context.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field, so it is overwritten by reflection; the finally block
        // restores it for the rest of the JVM.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P); // a device below Android 10
        try {
            File copy = ImageHeadPick.uriToFileApiQ(picture, context);

            // A length of 3 means every registered byte was copied.
            assertEquals(3, copy.length());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
