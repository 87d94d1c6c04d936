/*
 * Shows a permission explanation dialog with a background image, a description text, two buttons
 * and a close icon, all taken from resource ids. Instances are made only through Builder, which
 * starts from camera defaults, lets a PermissionType swap the image and description, and copies
 * every setting onto the dialog in create(). The copied ids are read when onCreate inflates the
 * layout, so they must be set before the dialog is first shown. Clicks go to the two listener
 * interfaces, and getNegativeView and getPositiveView then tell a listener which view was pressed.
 */
package com.garrora.saas.base.permission;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.saas.climbgame.R;
import com.garrora.xes.app.resource.eyes.EyeProtection;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class PermissionRequestDialog extends Dialog implements View.OnClickListener{

    private Button btSet, btSkip;
    private TextView tvDescribeContent;
    private ImageView mIvClose;
    private int positiveStrRes, negativeStrRes, describeContentRes, imageRes;
    private DialogListener listener;
    private NegativeListener negativeListener;
    /**
     * Set in onClick just before the negative listener runs, so getNegativeView can report whether
     * the close icon or the skip button was pressed.
     */
    private boolean isClickCloseView = false;

    private View rlView;
    private View content_cons;

    /**
     * Private so that dialogs are built through Builder; theme id 0 lets Dialog fall back to the
     * context's default dialog theme.
     */
    private PermissionRequestDialog(Context context) {
        this(context, 0);
    }

    private PermissionRequestDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // A fully transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.common_business_climb_game_dialog_permission);
        // Touches outside the window leave the dialog open.
        setCanceledOnTouchOutside(false);


        initView();
    }

    private void initView(){

        rlView = findViewById(R.id.rl_dialog_up);
        content_cons = findViewById(R.id.content_cons);
        btSet = findViewById(R.id.bt_set);
        btSkip = findViewById(R.id.bt_skip);
        mIvClose = findViewById(R.id.iv_close);
        tvDescribeContent = findViewById(R.id.tv_content);
        // The stored resource ids are applied only here, when onCreate first inflates the layout.
        rlView.setBackgroundResource(imageRes);
        btSet.setText(positiveStrRes);
        btSkip.setText(negativeStrRes);
        tvDescribeContent.setText(describeContentRes);
        btSet.setOnClickListener(this);
        btSkip.setOnClickListener(this);
        mIvClose.setOnClickListener(this);

        EyeProtection.trySetEyeProtectionColor(content_cons);
    }


    /**
     * Collects resource ids and listeners; each setter returns the builder so calls chain, and a
     * later call overwrites an earlier one.
     */
    public static class Builder{

        private Context context;
        private int positiveStrRes, negativeStrRes, describeContentRes, imageRes;
        private DialogListener listener;
        private NegativeListener negativeListener;
        private Builder(Context context){
            this.context = context;
            // Defaults: set and skip button texts, the camera description and a combined image,
            // used when no PermissionType or explicit id is given.
            imageRes = R.drawable.common_business_climb_game_image_permission_dialog_mike_camera;
            positiveStrRes = R.string.common_business_climb_game_permission_set;
            negativeStrRes = R.string.common_business_climb_game_permission_skip;
            describeContentRes = R.string.common_business_climb_game_permission_camera_desc;
        }

        public static Builder createBuilder(Context context){
            return new Builder(context);
        }

        /**
         * Each call makes a new dialog carrying the builder's current values, so one builder can
         * produce several dialogs.
         */
        public PermissionRequestDialog create(){
            PermissionRequestDialog dialog = new PermissionRequestDialog(context);
            dialog.negativeStrRes = negativeStrRes;
            dialog.positiveStrRes = positiveStrRes;
            dialog.imageRes = imageRes;
            dialog.describeContentRes = describeContentRes;
            dialog.listener = listener;
            dialog.negativeListener = negativeListener;
            return dialog;
        }

        public Builder setDescribeImageRes(int imageRes){
            this.imageRes = imageRes;
            return this;
        }


        public Builder setDescribeContentRes(int res){
            describeContentRes = res;
            return this;
        }

        public Builder setPositiveStrRes(int positiveStrRes) {
            this.positiveStrRes = positiveStrRes;
            return this;
        }

        public Builder setNegativeStrRes(int negativeStrRes) {
            this.negativeStrRes = negativeStrRes;
            return this;
        }

        public Builder setDialogListener(DialogListener listener){
            this.listener = listener;
            return this;
        }

        public Builder setNegativeListener(NegativeListener negativeListener){
            this.negativeListener = negativeListener;
            return this;
        }

        /**
         * Replaces only the image and description; button texts and listeners are untouched. For
         * MIKE the image becomes the microphone drawable and the text the microphone description,
         * and a later setDescribeContentRes call would still override that text. A null type
         * throws NullPointerException at the switch.
         */
        public Builder setPermissionType(PermissionType type){
            switch (type){
                case CAMERA:
                    setDescribeImageRes(R.drawable.common_business_climb_game_image_permission_dialog_camera)
                            .setDescribeContentRes(R.string.common_business_climb_game_permission_camera_desc);
                    break;
                case MIKE:
                    setDescribeImageRes(R.drawable.common_business_climb_game_image_permission_dialog_mike)
                            .setDescribeContentRes(R.string.common_business_climb_game_permission_mike_desc);
                    break;
                case STORAGE:
                    setDescribeImageRes(R.drawable.common_business_climb_game_image_permission_dialog_storage)
                            .setDescribeContentRes(R.string.common_business_climb_game_permission_storage_desc);
                    break;
                default:
                    break;
            }
            return this;
        }
    }


    @Override
    public void onClick(View v) {
        // Click tracking hooks run first; when MethodAgent.trackSwitch is true the click is not
        // handled further.
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) return;
        int id = v.getId();
        // The close icon and the skip button share the negative listener and differ only in
        // isClickCloseView; with no negative listener either one cancels the dialog.
        if (id == R.id.iv_close) {
            if (negativeListener != null){
                isClickCloseView = true;
                negativeListener.negativeListener(this);
            }else {
                cancel();
            }
        } else if (id == R.id.bt_set) {
            // With no positive listener the set button does nothing and the dialog stays open.
            if (listener != null){
                listener.positiveListener(this);
            }
        } else if (id == R.id.bt_skip) {
            if (negativeListener != null){
                isClickCloseView = false;
                negativeListener.negativeListener(this);
            }else {
                cancel();
            }
        }
    }

    public interface  DialogListener{
        void positiveListener(PermissionRequestDialog dialog);
    }

    public interface  NegativeListener{
        void negativeListener(PermissionRequestDialog dialog);
    }


    /**
     * Before any negative click isClickCloseView is false, so the skip button is returned.
     */
    public View getNegativeView(){
        return isClickCloseView ? mIvClose : btSkip;
    }

    public View getPositiveView(){
        return btSet;
    }


    public enum PermissionType{
        CAMERA,
        MIKE,
        STORAGE
    }


}
