package com.garrora.xes.app.picker.album.model;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** What the picker screens hand back: the chosen pictures or videos ("photo_list") and whether originals are wanted. */
public class PickerContract {

    public static final String EXTRA_PHOTO_LIST = "photo_list";
    public static final String EXTRA_IS_ORIGINAL = "is_original";

    /** the selection a preview screen leaves for the picker (handed back with result code 2) */
    public static List<PhotoInfo> SELECT_PHOTO_LIST;
    /** the photos a preview screen pages through */
    public static List<PhotoInfo> PHOTO_LIST;

    /** The chosen pictures a result intent carries (empty when it carries none). */
    @SuppressWarnings("unchecked")
    public static List<PhotoInfo> getSelectPhotos(Intent data) {
        Object list = data == null ? null : data.getSerializableExtra(EXTRA_PHOTO_LIST);
        return list instanceof List ? (List<PhotoInfo>) list : new ArrayList<>();
    }

    public static Intent makeDataIntent(List<PhotoInfo> photos, boolean isOriginal) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PHOTO_LIST, new ArrayList<>(photos));
        intent.putExtra(EXTRA_IS_ORIGINAL, isOriginal);
        return intent;
    }
}
