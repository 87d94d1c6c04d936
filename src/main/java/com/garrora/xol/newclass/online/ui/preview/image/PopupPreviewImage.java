/*
 * Keeps one shared popup that shows an image URL in an ImageContentView inside a dialog from
 * PopupManager, and closes it on a tap or on request. Each call to show builds a fresh view and a
 * fresh dialog and stores both in the fields. dismiss closes the stored dialog, clears the view's
 * bitmap and nulls both fields, so a second dismiss does nothing.
 */
package com.garrora.xol.newclass.online.ui.preview.image;

import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.newclass.online.ui.prompt.PopupManager;
import com.garrora.xol.newclass.online.ui.rclayout.CornerUtil;

import per.goweii.anylayer.DialogLayer;

public class PopupPreviewImage {

    private DialogLayer mDialogLayer;
    private ImageContentView imageContentView;


    private static class PopupPreviewImageHolder {
        /**
         * Built lazily, the first time getInstance loads the holder class.
         */
        private static final PopupPreviewImage INSTANCE = new PopupPreviewImage();
    }

    public static PopupPreviewImage getInstance() {
        return PopupPreviewImageHolder.INSTANCE;
    }

    public void show(String imageUrl, AppCompatActivity activity) {
        // Each call overwrites both fields, so dismiss reaches only the dialog from the latest
        // show.
        imageContentView = new ImageContentView(activity);
        imageContentView.setContent(imageUrl);
        imageContentView.setCallback(new ImageContentView.IImageContentViewCallback() {
            @Override
            public void clickBackgroud() {
                dismiss();
            }
        });
        CornerUtil.clipViewCornerByDp(imageContentView, 6);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT);
        imageContentView.setLayoutParams(layoutParams);
        mDialogLayer = PopupManager.getInstance().showDialog(activity,
                imageContentView, Color.argb(100, 0, 0, 0), true);
    }

    public void dismiss() {
        if (mDialogLayer != null) {
            mDialogLayer.dismiss();
            if (imageContentView != null) imageContentView.clearIvImage();
            imageContentView = null;
            mDialogLayer = null;
        }
    }
}
