/*
 * Builds one EyesProtectDialog and five content layouts up front, then lets each show overload
 * fill one layout's texts and click listeners and put it on screen. Every show path follows the
 * same order: dismiss the dialog if it is already up, show it, apply the eye-protection tint, then
 * swap the window content to the chosen layout. All overloads share the one dialog, so a later
 * call replaces whatever an earlier one displayed. The views are inflated once and reused, so
 * anything set on a view stays until a later call overwrites it.
 */
package com.garrora.xol.newclass.online.ui.prompt.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.eyes.EyeProtection;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.ui.dialog.EyesProtectDialog;
import com.tormetra.lele.basic_business.online.ui.prompt.dialog.DialogTextModel;

public class DialogManager {

    /**
     * The single dialog that every show overload and dismiss work on; created in the constructor,
     * so it is non-null afterwards.
     */
    private EyesProtectDialog dialog;
    /**
     * Width passed to the layout params of the first four layouts; nothing reassigns it, so those
     * dialogs size to their content, while the upgrade dialogs compute their own width.
     */
    private int width = FrameLayout.LayoutParams.WRAP_CONTENT;

    public DialogManager(Context context) {
        this(context, false);
    }

    /**
     * canTouchOutSide goes straight to setCanceledOnTouchOutside; the one-argument constructor
     * passes false, so that dialog ignores outside taps.
     */
    public DialogManager(Context context, boolean canTouchOutSide) {
        initView(context);
        initDialog(context, canTouchOutSide);
    }

    /**
     * The numeric suffix ties each field to layout online_xolsc_dialog_baseN; layouts 3 and 4 have
     * no title view and layout 4 has no protect view.
     */
    private View mView1, mView2, mView3, mView4, mView5;
    private TextView mTitle1, mTitle2;
    TextView mTitle5;
    private TextView mMsg1, mMsg2, mMsg3, mMsg4;
    TextView mMsg5;
    private TextView mBtnBlue1,mBtnBlue2,mBtnBlue3,mBtnBlue4;
    TextView mBtnCancel, mBtnUpdate;
    private TextView mBtnOrigin2, mBtnOrigin4;
    private View dialog1_protect_1,dialog2_protect_1,dialog3_protect_1,dialog5_protect_1;

    ImageView mImgIcon;

    /**
     * Inflating with a null parent and attachToRoot false leaves each root detached, so it can
     * later be handed to the window's setContentView. The repeated ids such as dialog_title and
     * btnBlue do not clash because each findViewById searches only its own root.
     */
    private void initView(Context context){
        mView1 = LayoutInflater.from(context).inflate(R.layout.online_xolsc_dialog_base1, null, false);
        mTitle1 = (TextView) mView1.findViewById(R.id.dialog_title);
        mMsg1 = (TextView) mView1.findViewById(R.id.dialog_msg);
        mBtnBlue1 = (TextView) mView1.findViewById(R.id.btnBlue);
        dialog1_protect_1 = mView1.findViewById(R.id.dialog1_protect_1);

        mView2 = LayoutInflater.from(context).inflate(R.layout.online_xolsc_dialog_base2, null, false);
        mTitle2 = (TextView) mView2.findViewById(R.id.dialog_title);
        mMsg2 = (TextView) mView2.findViewById(R.id.dialog_msg);
        mBtnBlue2 = (TextView) mView2.findViewById(R.id.btnBlue);
        mBtnOrigin2 = (TextView) mView2.findViewById(R.id.btnOrigin);
        dialog2_protect_1 = mView2.findViewById(R.id.dialog2_protect_1);

        mView3 = LayoutInflater.from(context).inflate(R.layout.online_xolsc_dialog_base3, null, false);
        mMsg3 = (TextView) mView3.findViewById(R.id.dialog_msg);
        mBtnBlue3 = (TextView) mView3.findViewById(R.id.btnBlue);
        dialog3_protect_1 = mView3.findViewById(R.id.dialog3_protect_1);

        mView4 = LayoutInflater.from(context).inflate(R.layout.online_xolsc_dialog_base4, null, false);
        mMsg4 = (TextView) mView4.findViewById(R.id.dialog_msg);
        mBtnBlue4 = (TextView) mView4.findViewById(R.id.btnBlue);
        mBtnOrigin4 = (TextView) mView4.findViewById(R.id.btnOrigin);

        mView5 = LayoutInflater.from(context).inflate(R.layout.online_xolsc_dialog_base5, null, false);
        mImgIcon = (ImageView) mView5.findViewById(R.id.img_icon);
        mTitle5 = (TextView) mView5.findViewById(R.id.tv_title);
        mMsg5 = (TextView) mView5.findViewById(R.id.tv_content);
        mBtnCancel = (TextView) mView5.findViewById(R.id.btn_cancel);
        mBtnUpdate = (TextView) mView5.findViewById(R.id.btn_update);
        dialog5_protect_1 = mView5.findViewById(R.id.dialog5_protect_1);
        // Lets a long upgrade message scroll inside its TextView instead of stretching the dialog.
        mMsg5.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void initDialog(Context context, boolean canTouchOutSide) {
        dialog = new EyesProtectDialog(context, R.style.online_style_ui_my_dialog);
        // Android requires window features to be requested before content is added, which is why
        // this runs here and not in the show methods.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(canTouchOutSide);
    }

    public void setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    /**
     * One-button dialog on layout 1 with title, message and a blue button.
     */
    public void show(String title, String msg, String btnBlue, View.OnClickListener blueClick) {
        mTitle1.setText(title);
        mMsg1.setText(msg);
        mBtnBlue1.setText(btnBlue);
        mBtnBlue1.setOnClickListener(blueClick);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Content is set after show; on a repeat call the earlier dismiss and this show re-open
        // the same dialog with the new layout.
        dialog.show();
        EyeProtection.trySetEyeProtectionColor(dialog1_protect_1);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setContentView(mView1, lp);
    }


    /**
     * Two-button dialog on layout 2; blueBlick is bound to the origin button and blueClick to the
     * blue button.
     */
    public void show(String title, String msg, String btnOrigin, View.OnClickListener blueBlick,
                     String btnBlue, View.OnClickListener blueClick) {
        mTitle2.setText(title);
        mMsg2.setText(msg);
        mBtnOrigin2.setText(btnOrigin);
        mBtnOrigin2.setOnClickListener(blueBlick);
        mBtnBlue2.setText(btnBlue);
        mBtnBlue2.setOnClickListener(blueClick);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        EyeProtection.trySetEyeProtectionColor(dialog2_protect_1);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setContentView(mView2, lp);
    }

    /**
     * Styled variant of the layout 2 dialog. Each model field is optional: an empty color, a size
     * of 0 or a bgResId of 0 leaves that property as it was. Because the views are reused, colors,
     * sizes and backgrounds set here persist into later calls of the plain two-button overload.
     */
    public void show(DialogTextModel titleModel, DialogTextModel msgModel, DialogTextModel btnOriginModel, View.OnClickListener blueBlick,
                     DialogTextModel btnBlueModel, View.OnClickListener blueClick) {
        mTitle2.setText(titleModel.context);
        // A string Color.parseColor cannot read throws IllegalArgumentException here, before the
        // dialog is shown.
        if(!TextUtils.isEmpty(titleModel.color)) mTitle2.setTextColor(Color.parseColor(titleModel.color));
        // The single-argument setTextSize treats the value as scaled pixels (sp), so a size of 18
        // means 18 sp.
        if(titleModel.size != 0) mTitle2.setTextSize(titleModel.size);
        mMsg2.setText(msgModel.context);
        if(!TextUtils.isEmpty(msgModel.color)) mMsg2.setTextColor(Color.parseColor(msgModel.color));
        if(msgModel.size != 0) mMsg2.setTextSize(msgModel.size);
        mBtnOrigin2.setText(btnOriginModel.context);
        if(!TextUtils.isEmpty(btnOriginModel.color)) mBtnOrigin2.setTextColor(Color.parseColor(btnOriginModel.color));
        if(btnOriginModel.bgResId != 0) mBtnOrigin2.setBackgroundResource(btnOriginModel.bgResId);
        if(btnOriginModel.size != 0) mBtnOrigin2.setTextSize(btnOriginModel.size);
        mBtnOrigin2.setOnClickListener(blueBlick);
        mBtnBlue2.setText(btnBlueModel.context);
        if(!TextUtils.isEmpty(btnBlueModel.color)) mBtnBlue2.setTextColor(Color.parseColor(btnBlueModel.color));
        if(btnBlueModel.bgResId != 0) mBtnBlue2.setBackgroundResource(btnBlueModel.bgResId);
        if(btnBlueModel.size != 0) mBtnBlue2.setTextSize(btnBlueModel.size);
        mBtnBlue2.setOnClickListener(blueClick);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        // Tints the whole root as well as the protect view, unlike the plain two-button overload,
        // which tints only the protect view.
        EyeProtection.trySetEyeProtectionColor(mView2);
        EyeProtection.trySetEyeProtectionColor(dialog2_protect_1);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setContentView(mView2, lp);
    }

    /**
     * Message-only dialog on layout 3 with one blue button; both the root and its protect view are
     * tinted.
     */
    public void show(String msg, String btnBlue, View.OnClickListener blueClick) {
        mMsg3.setText(msg);
        mBtnBlue3.setText(btnBlue);
        mBtnBlue3.setOnClickListener(blueClick);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        EyeProtection.trySetEyeProtectionColor(mView3);
        EyeProtection.trySetEyeProtectionColor(dialog3_protect_1);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setContentView(mView3, lp);
    }

    /**
     * Two-button dialog on layout 4 without a title; only the root is tinted because this layout
     * has no protect view.
     */
    public void show(String msg, String btnOrigin, View.OnClickListener blueBlick,
                     String btnBlue, View.OnClickListener blueClick) {
        mMsg4.setText(msg);
        mBtnOrigin4.setText(btnOrigin);
        mBtnOrigin4.setOnClickListener(blueBlick);
        mBtnBlue4.setText(btnBlue);
        mBtnBlue4.setOnClickListener(blueClick);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        EyeProtection.trySetEyeProtectionColor(mView4);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setContentView(mView4, lp);
    }

    /**
     * Shows a caller-supplied view with no layout params, so the window applies its default
     * sizing.
     */
    public void show(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        EyeProtection.trySetEyeProtectionColor(view);
        // A view that still has a parent cannot be set as content; clearing the parent's children
        // detaches it, along with any siblings it had.
        if(view.getParent() != null){
            ((ViewGroup)view.getParent()).removeAllViews();
        }
        dialog.getWindow().setContentView(view);
    }

    /**
     * Upgrade dialog on layout 5 with cancel and update buttons. The width depends on the device
     * type: 280 dp on a phone and 334 dp otherwise, converted by ScreenUtil.dip2px.
     */
    public void showUpgradeDialog(String title, String msg, String btnCacel, View.OnClickListener clickCancel, String btnUpdate, View.OnClickListener clickUpdate) {
        int dialogWidth;
        if(AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
            mImgIcon.setImageResource(R.drawable.online_business_icon_phone_update_head);
            dialogWidth = ScreenUtil.dip2px(dialog.getContext(), 280);
        } else {
            // On non-phone devices the head image is set through ImageManager as a compressed
            // background rather than with setImageResource.
            ImageManager.getInstance(dialog.getContext()).setCompressBackground(mImgIcon, R.drawable.online_business_icon_pad_update_head);
            dialogWidth = ScreenUtil.dip2px(dialog.getContext(), 334);
        }
        // Both buttons are made visible again because the one-button overload hides the update
        // button on this shared layout.
        mBtnCancel.setVisibility(View.VISIBLE);
        mBtnUpdate.setVisibility(View.VISIBLE);
        mTitle5.setText(title);
        mMsg5.setText(msg);
        mBtnCancel.setText(btnCacel);
        mBtnCancel.setOnClickListener(clickCancel);
        mBtnUpdate.setText(btnUpdate);
        mBtnUpdate.setOnClickListener(clickUpdate);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        EyeProtection.trySetEyeProtectionColor(dialog5_protect_1);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dialogWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setContentView(mView5, lp);
    }

    /**
     * One-button upgrade variant: the blue label and its listener go on the cancel button, and the
     * update button is set to GONE so it takes no space.
     */
    public void showUpgradeDialog(String title, String msg, String btnBlue, View.OnClickListener blueClick) {
        int dialogWidth;
        // Same device split as the two-button upgrade dialog, but here both icons are set directly
        // with setImageResource.
        if(AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
            mImgIcon.setImageResource(R.drawable.online_business_icon_phone_update_head);
            dialogWidth = ScreenUtil.dip2px(dialog.getContext(), 280);
        } else {
            mImgIcon.setImageResource(R.drawable.online_business_icon_pad_update_head);
            dialogWidth = ScreenUtil.dip2px(dialog.getContext(), 334);
        }
        mBtnCancel.setVisibility(View.VISIBLE);
        mBtnUpdate.setVisibility(View.GONE);
        mTitle5.setText(title);
        mMsg5.setText(msg);
        mBtnCancel.setText(btnBlue);
        mBtnCancel.setOnClickListener(blueClick);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        EyeProtection.trySetEyeProtectionColor(dialog5_protect_1);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dialogWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setContentView(mView5, lp);
    }

    // Consumes the back key press when going back is not allowed
    private void setCanBack(final boolean isCanBack) {
        // Replaces any earlier key listener on the dialog. Only the first event of a back press is
        // checked (repeat count 0); returning true consumes it when going back is blocked, and
        // repeats and other keys fall through as false. The only caller passes true, so back
        // presses are always passed on.
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if ((i == KeyEvent.KEYCODE_BACK) && keyEvent.getRepeatCount() == 0) {
                return !isCanBack;
            }
            return false;
        });
    }

    /**
     * Can be called at any time, since it only closes the dialog when it is showing.
     */
    public void dismiss() {
        // Runs before dismissing, so a dialog shown again later starts with back presses allowed.
        setCanBack(true);
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
