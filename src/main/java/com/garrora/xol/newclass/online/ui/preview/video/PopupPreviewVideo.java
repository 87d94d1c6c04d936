/*
 * Keeps one shared popup that plays a video URL in a VideoContentView shown as a dialog through
 * PopupManager. Only the dialog is stored, not the view. A tap on the view's background or a call
 * to dismiss closes the dialog and clears the field, so a second close does nothing.
 */
package com.garrora.xol.newclass.online.ui.preview.video;

import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.newclass.online.ui.prompt.PopupManager;

import per.goweii.anylayer.DialogLayer;

public class PopupPreviewVideo {
    private DialogLayer mDialogLayer;

    private static class PopupPreviewVideoHolder {
        private static final PopupPreviewVideo INSTANCE = new PopupPreviewVideo();
    }

    public static PopupPreviewVideo getInstance() {
        return PopupPreviewVideo.PopupPreviewVideoHolder.INSTANCE;
    }

    public void showVideo(String videoUrl, AppCompatActivity activity) {
        VideoContentView videoContentView = new VideoContentView(activity);
        videoContentView.setContent(videoUrl);
        videoContentView.setCallback(new VideoContentView.IVideoContentViewCallback() {
            @Override
            public void clickBackgroud() {
                if (mDialogLayer != null) {
                    // The tap path calls dismiss with false, while the public dismiss uses the
                    // no-argument form.
                    mDialogLayer.dismiss(false);
                    mDialogLayer = null;
                }
            }
        });
        // The view is sized by its own content, unlike the image popup, which fills its parent.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        videoContentView.setLayoutParams(layoutParams);
        mDialogLayer = PopupManager.getInstance().showDialog(activity,
                videoContentView, Color.argb(100, 0, 0, 0), true);
    }

    public void dismiss() {
        if (mDialogLayer != null) {
            mDialogLayer.dismiss();
            mDialogLayer = null;
        }
    }
}
