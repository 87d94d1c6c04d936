/*
 * Shows an action sheet with camera, file and cancel choices, anchored to the bottom of the
 * screen. Tapping camera or file closes the dialog and then passes that row's TextView to the
 * caller's listener. Cancel only closes the dialog. All three taps go through
 * NoDoubleClickListener instead of a plain click listener.
 */
package com.elbevio.cloudlearning.basewebview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garrora.xes.app.resource.dialog.BaseDialog;
import com.elbevio.cloudlearning.basewebview.R;
import com.elbevio.cloudlearning.basewebview.listener.NoDoubleClickListener;

import java.util.Collections;
import java.util.List;

public class CameraAlbumSelectDialog extends BaseDialog {
    /**
     * This may be null, in which case the camera and file rows only close the dialog.
     */
    private View.OnClickListener callback;

    public CameraAlbumSelectDialog(Context context, View.OnClickListener callback) {
        super(context, R.style.basewebview_ActionSheetDialogStyle);
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.basewebview_dialog_common_select_dialog;
    }

    @Override
    public void initView() {
        TextView view = findViewById(R.id.tv_title);
        TextView tvCamera = findViewById(R.id.tv_camera);
        TextView tvFile = findViewById(R.id.tv_file);
        findViewById(R.id.tv_cancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                dismiss();
            }
        });
       tvCamera.setOnClickListener(new NoDoubleClickListener() {
           @Override
           protected void onNoDoubleClick(View clickedView) {
               // The dialog is dismissed before the callback runs, so it is already closed even if
               // the listener throws.
               dismiss();
               if (callback != null) {
                   // The TextView captured here is passed instead of clickedView.
                   callback.onClick(tvCamera);
               }
           }
       });
       tvFile.setOnClickListener(new NoDoubleClickListener() {
           @Override
           protected void onNoDoubleClick(View clickedView) {
               dismiss();
               if (callback != null) {
                   callback.onClick(tvFile);
               }
           }
       });

    }

    @Override
    public List<View> getEyeProtectionView() {
        // No views are handed to eye-protection handling.
        return Collections.emptyList();
    }

    @Override
    public int getAnimations() {
        return 0;
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }

    @Override
    public int getLayoutPosition() {
        // Gravity.BOTTOM tells BaseDialog to place the sheet at the bottom edge.
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutWidth() {
        return 0;
    }
}
