/*
 * Abstract centred dialog that wires an optional confirm button and an optional cancel button from
 * the HomeActivityBuild a subclass returns. The subclass then fills in the content through
 * setDialogInfo and the setText and setImage helpers. Every close path ends in dismiss(), and one
 * dismiss listener passes the initiativeClose flag to the onDismiss hook. This lets subclasses
 * tell a user back-out (cancel button or back key) from a confirm.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrora.xes.app.resource.dialog.BaseDialog;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.jazhanghui.activity.R;

public abstract class HomeActivityDialog extends BaseDialog {
    /**
     * Written just before each dismiss() in the button and back handlers, and read later by the
     * dismiss listener. A dismissal from other code reports whatever value was last written.
     */
    private boolean initiativeClose = false;//是否由用户主动关闭弹窗（取消按钮或返回键）

    public HomeActivityDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }

    @Override
    public int getAnimations() {
        return 0;
    }

    @Override
    public void initView() {
        //设置点击事件
        HomeActivityBuild homeActivityBuild = getHomeActivityBuild();
        // A view id of 0, the default when the setter was never called, means no positive button
        // is wired. The subclass listener runs first, then the flag is cleared and the dialog
        // closes.
        if (homeActivityBuild.positiveViewId != 0) {
            findViewById(homeActivityBuild.positiveViewId).setOnClickListener(view -> {
                homeActivityBuild.positiveClickListener.onClick(view);
                initiativeClose = false;
                dismiss();
            });
        }

        // Same pattern as the positive button, but marks the close as user-initiated.
        if (homeActivityBuild.negativeViewId != 0) {
            findViewById(homeActivityBuild.negativeViewId).setOnClickListener(view -> {
                homeActivityBuild.negativeClickListener.onClick(view);
                initiativeClose = true;
                dismiss();
            });
        }

        // Registered once here, so button clicks, back presses and programmatic dismiss() calls
        // all reach onDismiss.
        setOnDismissListener(dialog -> onDismiss(initiativeClose));

        //设置弹窗数据
        setDialogInfo();


        // Outside taps are ignored, so the dialog closes only through the buttons, the back key or
        // code.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置对话框内容数据
     */
    public abstract void setDialogInfo();

    /**
     * Does nothing by default. Receives true after the cancel button or back key, and false after
     * the confirm button.
     */
    protected void onDismiss(boolean initiativeClose) {

    }

    public abstract HomeActivityBuild getHomeActivityBuild();

    /**
     * 设置文本
     */
    protected void setText(int viewId, String text) {
        TextView textView = findViewById(viewId);
        textView.setText(text);
    }

    protected void setImage(int viewId, String imageUrl) {
        ImageView imageView = findViewById(viewId);
        ImageLoaderManager.getInstance().loadRoundedCornersImages(imageUrl, R.drawable.xeslogin_home_dialog_place_holder, R.drawable.xeslogin_home_dialog_img_error, 0, imageView);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        initiativeClose = true;
        dismiss();
    }

    /**
     * Fluent holder for two pairs of view id and listener. initView reads its fields directly and
     * treats an unset id of 0 as no button.
     */
    public static class HomeActivityBuild {
        private int positiveViewId;
        private View.OnClickListener positiveClickListener;
        private int negativeViewId;
        private View.OnClickListener negativeClickListener;

        public HomeActivityBuild setPositiveClickListener(int viewId, View.OnClickListener positiveClickListener) {
            this.positiveViewId = viewId;
            this.positiveClickListener = positiveClickListener;
            return this;
        }

        public HomeActivityBuild setNegativeClickListener(int viewId, View.OnClickListener negativeClickListener) {
            this.negativeViewId = viewId;
            this.negativeClickListener = negativeClickListener;
            return this;
        }

    }
}
