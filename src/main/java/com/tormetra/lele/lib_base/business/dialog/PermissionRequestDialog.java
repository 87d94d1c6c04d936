/*
 * A permission-explanation dialog that can only be built through the nested Builder, because both
 * constructors are private. The Builder gathers an image, a description and two button-text
 * resource IDs plus two listeners, and create() copies them onto a new dialog. The views are
 * looked up and filled from those IDs only when onCreate runs. The set button goes to the
 * DialogListener. The skip button and the close icon both go to the NegativeListener, or cancel
 * the dialog when none is set. getNegativeView tells a negative callback which of those two views
 * was pressed.
 */
package com.tormetra.lele.lib_base.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormetra.lele.lib_base.R;
import com.garrora.xes.app.resource.eyes.EyeProtection;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class PermissionRequestDialog extends Dialog implements View.OnClickListener {

    private DialogListener listener;

    private NegativeListener negativeListener;

    private int imageRes;

    private int describeContentRes;

    private int positiveStrRes;

    private int negativeStrRes;

    private Button btSet;

    private Button btSkip;

    private ImageView mIvClose;

    private TextView tvDescribeContent;

    private View rlView;

    private View content_cons;

    private boolean isClickCloseView = false;

    /**
     * A theme ID of 0 makes Dialog use the default dialog theme taken from the context.
     */
    private PermissionRequestDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private PermissionRequestDialog(Context context) {
        this(context, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colour 0 is fully transparent ARGB, so only the layout's own backgrounds are visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.lele_dialog_permission);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        rlView = findViewById(R.id.rl_dialog_up);
        content_cons = findViewById(R.id.content_cons);
        btSet = (Button) findViewById(R.id.bt_set);
        btSkip = (Button) findViewById(R.id.bt_skip);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        tvDescribeContent = (TextView) findViewById(R.id.tv_content);

        // The resource IDs are applied here, not in the constructor, because create() assigns them
        // after construction and views exist only once onCreate runs.
        rlView.setBackgroundResource(imageRes);
        btSet.setText(positiveStrRes);
        btSkip.setText(negativeStrRes);
        tvDescribeContent.setText(describeContentRes);
        btSet.setOnClickListener(this);
        btSkip.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        EyeProtection.trySetEyeProtectionColor(content_cons);
    }

    @Override
    public void onClick(View v) {
        // The click is first reported to MethodAgent; when trackSwitch is true the handler returns
        // without acting on it.
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_close) {
            if (negativeListener != null) {
                // The flag is set before the callback so that getNegativeView() returns the close
                // icon while the listener runs.
                isClickCloseView = true;
                negativeListener.negativeListener(this);
            } else {
                // With no NegativeListener, both negative controls simply cancel the dialog.
                cancel();
            }
        } else if (id == R.id.bt_set) {
            // There is no fallback here: without a DialogListener the set button does nothing and
            // the dialog stays open.
            if (listener != null) {
                listener.positiveListener(this);
            }
        } else if (id == R.id.bt_skip) {
            if (negativeListener != null) {
                isClickCloseView = false;
                negativeListener.negativeListener(this);
            } else {
                cancel();
            }
        }
    }

    /**
     * Before any negative click the flag is false, so this returns the skip button.
     */
    public View getNegativeView() {
        return isClickCloseView ? mIvClose : btSkip;
    }

    public View getPositiveView() {
        return btSet;
    }

    /**
     * Collects display and callback settings; any setter not called keeps the camera-oriented
     * defaults below.
     */
    public static class Builder {
        private Context context;

        private DialogListener listener;

        private NegativeListener negativeListener;

        /**
         * The default image is the combined microphone-and-camera one while the default text is
         * the camera description; setPermissionType replaces both.
         */
        private int imageRes = R.drawable.lele_image_permission_dialog_mike_camera;

        private int positiveStrRes = R.string.lele_permission_set;

        private int negativeStrRes = R.string.lele_permission_skip;

        private int describeContentRes = R.string.lele_permission_camera_desc;

        private Builder(Context context) {
            this.context = context;
        }

        public static Builder createBuilder(Context context) {
            return new Builder(context);
        }

        /**
         * Each call builds a fresh dialog, but the same listener objects are handed to every
         * dialog built from this Builder.
         */
        public PermissionRequestDialog create() {
            PermissionRequestDialog dialog = new PermissionRequestDialog(context);
            dialog.negativeStrRes = negativeStrRes;
            dialog.positiveStrRes = positiveStrRes;
            dialog.imageRes = imageRes;
            dialog.describeContentRes = describeContentRes;
            dialog.listener = listener;
            dialog.negativeListener = negativeListener;
            return dialog;
        }

        // 设置描述图片
        public Builder setDescribeImageRes(int res) {
            this.imageRes = res;
            return this;
        }

        // 设置描述内容
        public Builder setDescribeContentRes(int res) {
            this.describeContentRes = res;
            return this;
        }

        // 设置确定按钮内容
        public Builder setPositiveStrRes(int res) {
            this.positiveStrRes = res;
            return this;
        }

        // 设置取消按钮内容
        public Builder setNegativeStrRes(int res) {
            this.negativeStrRes = res;
            return this;
        }

        public Builder setDialogListener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setNegativeListener(NegativeListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        /**
         * Changes only the image and the description, not the button texts. For example, MIKE
         * selects the microphone image and text, and a later setDescribeContentRes call would
         * still override the text. A null type throws NullPointerException at the switch.
         */
        public Builder setPermissionType(PermissionType type) {
            switch (type) {
                case CAMERA:
                    setDescribeImageRes(R.drawable.lele_image_permission_dialog_camera)
                            .setDescribeContentRes(R.string.lele_permission_camera_desc);
                    break;
                case MIKE:
                    setDescribeImageRes(R.drawable.lele_image_permission_dialog_mike)
                            .setDescribeContentRes(R.string.lele_permission_mike_desc);
                    break;
                case STORAGE:
                    setDescribeImageRes(R.drawable.lele_image_permission_dialog_storage)
                            .setDescribeContentRes(R.string.lele_permission_storage_desc);
                    break;
                default:
                    break;
            }
            return this;
        }
    }

    /**
     * The dialog is passed in but is not dismissed automatically, so the callback must dismiss it
     * if needed.
     */
    public interface DialogListener {

        void positiveListener(PermissionRequestDialog dialog);
    }

    /**
     * Shared by the skip button and the close icon; call getNegativeView() on the passed dialog to
     * tell them apart.
     */
    public interface NegativeListener {

        void negativeListener(PermissionRequestDialog dialog);
    }

    public enum PermissionType {
        CAMERA, MIKE, STORAGE
    }


}
