package com.garrora.xes.app.message.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.garrora.xes.app.picker.album.model.PhotoInfo;
import com.garrora.xes.app.picker.album.model.PickerContract;
import com.garrora.xes.app.picker.album.ui.activity.PickerAlbumActivityNew;

import java.io.File;
import java.util.List;

/**
 * A "more" panel action that picks pictures from the app's album picker and hands each chosen file
 * to onPicked.
 */
public abstract class PickImageAction extends BaseAction {

    /** The action's own request code (low 8 bits; makeRequestCode adds the action's place). */
    private static final int PICK_IMAGE = 1;
    /** At most this many pictures at once when several may be picked. */
    private static final int MULTI_LIMIT = 9;

    private final boolean multiSelect;

    protected PickImageAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        this.multiSelect = multiSelect;
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(getActivity(), PickerAlbumActivityNew.class);
        intent.putExtra("muti_select_mode", multiSelect);
        intent.putExtra("muti_select_size_limit", multiSelect ? MULTI_LIMIT : 1);
        intent.putExtra("support_original", true);
        intent.putExtra("type", PickerAlbumActivityNew.PHOTO_TYPE);
        getActivity().startActivityForResult(intent, makeRequestCode(PICK_IMAGE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || (requestCode & 0xff) != PICK_IMAGE) {
            return;
        }
        List<PhotoInfo> photos = PickerContract.getSelectPhotos(data);
        for (PhotoInfo photo : photos) {
            String path = photo.getAbsolutePath();
            if (path != null) {
                onPicked(new File(path));
            }
        }
    }

    /** One picked picture. */
    protected abstract void onPicked(File file);
}
