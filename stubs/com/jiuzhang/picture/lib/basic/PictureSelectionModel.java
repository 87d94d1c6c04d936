package com.jiuzhang.picture.lib.basic;

import com.jiuzhang.picture.lib.PictureSelectorFragment;
import com.jiuzhang.picture.lib.engine.ImageEngine;
import com.jiuzhang.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.jiuzhang.picture.lib.style.PictureSelectorStyle;

/** Stand-in for the picture selector library's settings builder; build() gives the gallery screen. */
public class PictureSelectionModel {
    private final PictureSelectorFragment fragment = new PictureSelectorFragment();
    private final PictureCommonFragment settings = fragment;

    PictureSelectionModel(int chooseMode) {
        settings.chooseMode = chooseMode;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) { settings.imageEngine = engine; return this; }
    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) { settings.maxSelectNum = maxSelectNum; return this; }
    public PictureSelectionModel setImageSpanCount(int spanCount) { settings.imageSpanCount = spanCount; return this; }
    public PictureSelectionModel setSelectionMode(int mode) { settings.selectionMode = mode; return this; }
    public PictureSelectionModel setSelectorUIStyle(PictureSelectorStyle style) { settings.selectorStyle = style; return this; }
    public PictureSelectionModel isPreviewFullScreenMode(boolean value) { settings.previewFullScreenMode = value; return this; }
    public PictureSelectionModel isDisplayCamera(boolean value) { settings.displayCamera = value; return this; }
    public PictureSelectionModel setRequestedOrientation(int orientation) { settings.requestedOrientation = orientation; return this; }
    public PictureSelectionModel isPreviewImage(boolean value) { settings.previewImage = value; return this; }
    public PictureSelectionModel isDirectReturnSingle(boolean value) { settings.directReturnSingle = value; return this; }
    public PictureSelectionModel setInjectLayoutResourceListener(OnInjectLayoutResourceListener listener) { settings.injectLayoutListener = listener; return this; }

    public PictureSelectorFragment build() {
        return fragment;
    }
}
