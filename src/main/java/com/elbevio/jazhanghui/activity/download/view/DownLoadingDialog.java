/*
 * Centered download-progress dialog that BaseDialog builds from the dialog_down_loading layout.
 * initView binds the title, message and background button, and notifyDialog or the two setters
 * then update the text. A null OnBackgroundListener hides the button; otherwise a tap dismisses
 * the dialog and then notifies the listener.
 */
package com.elbevio.jazhanghui.activity.download.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class DownLoadingDialog extends BaseDialog {

    TextView dialog_download_title;
    TextView dialog_download_massage;
    TextView dialog_btn_background;

    private OnBackgroundListener onBackgroundListener;

    public DownLoadingDialog(Context context, int theme, OnBackgroundListener onBackgroundListener) {
        super(context);
        this.onBackgroundListener = onBackgroundListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_down_loading;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.CENTER;
    }

    @Override
    public int getAnimations() {
        return 0;
    }

    @Override
    protected boolean canCover() {
        return false;
    }

    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }

    private String title;
    private String message;

    @Override
    public void initView() {
        // Touches outside the window do not close it, so closing is left to the button or the
        // owning code.
        setCanceledOnTouchOutside(false);
        dialog_download_title = findViewById(R.id.dialog_download_title);
        dialog_download_massage = findViewById(R.id.dialog_download_content);
        dialog_btn_background = findViewById(R.id.dialog_background_download);
        if (null == onBackgroundListener) {
            dialog_btn_background.setVisibility(View.GONE);
        }
        dialog_btn_background.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // Dismissal runs before the callback, so the listener always sees the dialog already
            // closed.
            dismiss();
            if (onBackgroundListener != null) {
                onBackgroundListener.onBackground();
            }
        });
        // Leaves only the layout's own content drawn, without the default window background.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Returns a one-element list holding the contentView root, the view this override hands back
     * to BaseDialog.
     */
    @Override
    public List<View> getEyeProtectionView() {
        List<View> view = new ArrayList<>();
        view.add(findViewById(R.id.contentView));
        return view;
    }

    /**
     * Both setters write to views looked up in initView, so call this only after initView has run,
     * as the interceptor does right after show().
     */
    public void notifyDialog(String title, String msg) {
        setDialogTitle(title);
        setDialogMsg(msg);
    }


    public void setDialogTitle(String title) {
        dialog_download_title.setText(title);
    }

    public void setDialogMsg(String msg) {
        dialog_download_massage.setText(msg);
    }


    /**
     * The interceptor uses this to abort its pending navigation when the user taps the background
     * button.
     */
    public interface OnBackgroundListener {
        void onBackground();
    }
}
