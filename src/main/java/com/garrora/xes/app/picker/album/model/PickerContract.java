package com.garrora.xes.app.picker.album.model;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** What the picker screens hand back: the chosen pictures or videos ("photo_list") and whether originals are wanted. */
public class PickerContract {

    public static final String EXTRA_PHOTO_LIST = "photo_list";
    public static final String EXTRA_IS_ORIGINAL = "is_original";

    public static Intent makeDataIntent(List<PhotoInfo> photos, boolean isOriginal) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PHOTO_LIST, new ArrayList<>(photos));
        intent.putExtra(EXTRA_IS_ORIGINAL, isOriginal);
        return intent;
    }
}
