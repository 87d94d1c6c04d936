package com.jiuzhang.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.jiuzhang.picture.lib.engine.ImageEngine;
import com.jiuzhang.picture.lib.entity.LocalMedia;
import com.jiuzhang.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.jiuzhang.picture.lib.style.PictureSelectorStyle;

import java.util.ArrayList;

/**
 * Stand-in for the picture selector library's base screen: holds the selection settings made by
 * {@link PictureSelectionModel} and hands the picked items to the activity's {@link IBridgePictureBehavior}.
 */
public abstract class PictureCommonFragment extends Fragment {
    public static final int MODE_SINGLE = 1;

    int chooseMode;
    ImageEngine imageEngine;
    int maxSelectNum = 1;
    int imageSpanCount = 4;
    int selectionMode = MODE_SINGLE;
    PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
    boolean previewFullScreenMode;
    boolean displayCamera;
    int requestedOrientation = -1;
    boolean previewImage;
    boolean directReturnSingle;
    OnInjectLayoutResourceListener injectLayoutListener;

    public static class SelectorResult {
        public int mResultCode;
        public Intent mResultData;

        public SelectorResult(int resultCode, Intent resultData) {
            mResultCode = resultCode;
            mResultData = resultData;
        }
    }

    public abstract String getFragmentTag();

    protected ImageEngine getImageEngine() { return imageEngine; }
    protected int getMaxSelectNum() { return maxSelectNum; }
    protected int getImageSpanCount() { return imageSpanCount; }
    protected boolean isSingleMode() { return selectionMode == MODE_SINGLE; }
    protected PictureSelectorStyle getSelectorStyle() { return selectorStyle; }
    protected int getRequestedOrientation() { return requestedOrientation; }
    protected boolean isDirectReturnSingle() { return directReturnSingle; }
    protected OnInjectLayoutResourceListener getInjectLayoutListener() { return injectLayoutListener; }

    /** Ends picking with these items: the activity gets RESULT_OK and the list. */
    protected void dispatchResult(ArrayList<LocalMedia> selected) {
        Intent data = new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, selected);
        Activity activity = getActivity();
        if (activity instanceof IBridgePictureBehavior) {
            ((IBridgePictureBehavior) activity).onSelectFinish(new SelectorResult(Activity.RESULT_OK, data));
        }
    }
}
