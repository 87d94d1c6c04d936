package com.jiuzhang.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;

import com.jiuzhang.picture.lib.app.PictureAppMaster;
import com.jiuzhang.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;

/** Stand-in for the picture selector library's entry: opens the gallery and reads back what was picked. */
public class PictureSelector {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureSelector(Activity activity) {
        PictureAppMaster.getInstance().setAppContext(activity);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(chooseMode);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<LocalMedia> obtainSelectorList(Intent data) {
        Serializable list = data == null ? null : data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        return list instanceof ArrayList ? (ArrayList<LocalMedia>) list : new ArrayList<>();
    }
}
