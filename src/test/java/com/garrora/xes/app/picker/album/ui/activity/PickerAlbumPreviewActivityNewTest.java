/*
 * Drives PickerAlbumPreviewActivityNew with photos handed over through the PhotoData singleton
 * under "photos" and "hasSelectList" rather than the intent. The static start method is called on
 * a plain activity, and the intent it starts for result is replayed into a new preview activity.
 * The test checks that the title shows the position and that selecting the shown picture updates
 * the send label's count. It also checks that back finishes with RESULT_SELECTION_CHANGED and the
 * selected photo in "photo_list".
 */
package com.garrora.xes.app.picker.album.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.garrora.xes.app.picker.R;
import com.garrora.xes.app.picker.album.model.PhotoData;
import com.garrora.xes.app.picker.album.model.PhotoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The picker's preview: opens at the tapped picture, selects it, and back hands the new selection to the picker. */
@RunWith(RobolectricTestRunner.class)
public class PickerAlbumPreviewActivityNewTest {

    /**
     * Id, path and file URI all derive from the id, e.g. 2 gives /sdcard/DCIM/2.jpg; no file
     * exists there.
     */
    private static PhotoInfo photo(int id) {
        PhotoInfo info = new PhotoInfo();
        info.setImageId(id);
        info.setAbsolutePath("/sdcard/DCIM/" + id + ".jpg");
        info.setFilePath("file:///sdcard/DCIM/" + id + ".jpg");
        return info;
    }

    @Test
    public void selectsThePictureShownAndBackReturnsTheSelection() {
        List<PhotoInfo> photos = new ArrayList<>();
        photos.add(photo(1));
        photos.add(photo(2));
        PhotoData.getInstance().save("photos", photos);
        // The saved selection starts empty, so the first select makes the count 1.
        PhotoData.getInstance().save("hasSelectList", new ArrayList<PhotoInfo>());
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        // Index 1 opens on the second photo; the label "Send" reappears below with the count
        // appended.
        PickerAlbumPreviewActivityNew.start(picker, 1, false, false, 9, "Send");
        Intent intent = shadowOf(picker).getNextStartedActivityForResult().intent;

        PickerAlbumPreviewActivityNew preview = Robolectric.buildActivity(PickerAlbumPreviewActivityNew.class, intent).setup().get();
        TextView title = preview.findViewById(R.id.base_tv_title);
        // The title is the position plus one over the total: index 1 of 2 gives "2/2".
        assertEquals("2/2", title.getText().toString());

        preview.findViewById(R.id.tv_preview_select).performClick();
        assertEquals("Send(1)", ((TextView) preview.findViewById(R.id.tv_preview_send)).getText().toString());

        preview.onBackPressed();
        assertTrue(preview.isFinishing());
        assertEquals(PickerAlbumPreviewActivityNew.RESULT_SELECTION_CHANGED, shadowOf(preview).getResultCode());
        List<?> selected = (List<?>) shadowOf(preview).getResultIntent().getSerializableExtra("photo_list");
        assertEquals(1, selected.size());
        // The selected picture is the one shown, id 2.
        assertEquals(2, ((PhotoInfo) selected.get(0)).getImageId());
    }
}
