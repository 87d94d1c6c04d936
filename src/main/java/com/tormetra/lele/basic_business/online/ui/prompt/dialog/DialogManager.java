/*
 * Builds two dialog content cards once and reuses a single EyesProtectDialog to show either of
 * them. One card is a message with one button; the other has an icon, scrolling text and one or
 * two buttons. Each show method writes texts and listeners into the prebuilt views, dismisses the
 * dialog if it is open, shows it and applies the eye protection color. It then sets the card on
 * the dialog window with a width chosen by device type. Because the views and the dialog are
 * shared, each call must reset whatever an earlier call changed, such as the cancel button's
 * visibility.
 */
package com.tormetra.lele.basic_business.online.ui.prompt.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.online.ui.dialog.EyesProtectDialog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.DeviceType;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.eyes.EyeProtection;

import java.util.Objects;

public class DialogManager {

    private View mView1,mView5;
    TextView mBtnCancel, mBtnUpdate;
    ImageView mImgIcon;
    TextView mTitle5;
    TextView mMsg5;
    private TextView mTitle1;
    private TextView mMsg1;
    private TextView mBtnBlue1;
    /**
     * Container views passed to EyeProtection after each show of their card.
     */
    private View dialog1_protect_1, dialog5_protect_1;
    private int width = FrameLayout.LayoutParams.WRAP_CONTENT;
    private EyesProtectDialog dialog;

    /**
     * Inflates both cards and creates the dialog once; later show calls only reconfigure them.
     * touchOutside sets whether a touch outside the window cancels the dialog.
     */
    public DialogManager(Context context, boolean touchOutside) {
        initView(context);
        initDialog(context, touchOutside);
    }

    public DialogManager(Context context) {
        this(context, false);
    }

    private void initView(Context context) {
        // Phone devices get their own layout variant of each card.
        mView1 = LayoutInflater.from(context).inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_dialog_base1_phone : R.layout.lele_dialog_base1,null,false);
        mTitle1 = mView1.findViewById(R.id.dialog_title);
        mMsg1 = mView1.findViewById(R.id.dialog_msg);
        mBtnBlue1 = mView1.findViewById(R.id.btnBlue);
        dialog1_protect_1 = mView1.findViewById(R.id.dialog1_protect_1);
        mView5 = LayoutInflater.from(context).inflate(AppGlobal.getInstance().isPhoneDevice() ? R.layout.lele_dialog_base5_phone : R.layout.lele_dialog_base5, null, false);
        mImgIcon = mView5.findViewById(R.id.img_icon);
        mTitle5 = mView5.findViewById(R.id.tv_title);
        mMsg5 = mView5.findViewById(R.id.tv_content);
        mBtnCancel = mView5.findViewById(R.id.btn_cancel);
        mBtnUpdate = mView5.findViewById(R.id.btn_update);
        dialog5_protect_1 = mView5.findViewById(R.id.dialog5_protect_1);
        // Lets the upgrade message text scroll when it is taller than its view.
        mMsg5.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void initDialog(Context context, boolean touchOutside) {
        dialog = new EyesProtectDialog(context, R.style.lele_style_ui_my_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 必须放在show之前
        dialog.setCanceledOnTouchOutside(touchOutside);
    }


    /**
     * Whether the back key can cancel the dialog. It applies to every later show, since the same
     * dialog instance is reused.
     */
    public void setCancelable(boolean cancelable){
        if(dialog != null){
            dialog.setCancelable(cancelable);
        }
    }

    @Deprecated
    public void show(String title, String msg, String btnblue,
                     View.OnClickListener blueListener) {
        // The width is 280 dp when the device type is PHONE and 350 dp otherwise, converted to
        // pixels for the window layout.
        int widthPx;
        if(AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE){
            widthPx = ScreenUtil.dip2px(dialog.getContext(), 280);
        }else{
            widthPx = ScreenUtil.dip2px(dialog.getContext(), 350);
        }
        mTitle1.setText(title);
        mMsg1.setText(msg);
        mBtnBlue1.setText(btnblue);
        mBtnBlue1.setOnClickListener(blueListener);
        // An open dialog is dismissed before show is called again, so every call goes through a
        // fresh show.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        EyeProtection.trySetEyeProtectionColor(dialog1_protect_1);
        // The card and its pixel width are set on the window after show on every call, so
        // switching between the two cards swaps the window's content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPx,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        Objects.requireNonNull(dialog.getWindow()).setContentView(mView1, params);
    }

    /**
     * Two-button version. Both buttons are made visible again because the one-button version hides
     * the cancel button on the same shared view. The tablet width here is 334 dp, against 350 dp
     * in the other methods.
     */
    public void showUpgradeDialog(String title, String msg, String leftBtn,
                                  View.OnClickListener leftListener, String rightBtn,
                                  View.OnClickListener rightListener) {
        int widthPx;
        if(AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE){
            mImgIcon.setImageResource(R.drawable.lele_icon_phone_update_head);
            widthPx = ScreenUtil.dip2px(dialog.getContext(), 280);
        }else{
            mImgIcon.setImageResource(R.drawable.lele_icon_pad_update_head);
            widthPx = ScreenUtil.dip2px(dialog.getContext(), 334);
        }
        mBtnCancel.setVisibility(View.VISIBLE);
        mBtnUpdate.setVisibility(View.VISIBLE);
        mTitle5.setText(title);
        mMsg5.setText(msg);
        mBtnCancel.setText(leftBtn);
        mBtnCancel.setOnClickListener(leftListener);
        mBtnUpdate.setText(rightBtn);
        mBtnUpdate.setOnClickListener(rightListener);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        EyeProtection.trySetEyeProtectionColor(dialog5_protect_1);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPx,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        Objects.requireNonNull(dialog.getWindow()).setContentView(mView5, params);
    }


    /**
     * One-button version: the cancel button is set to GONE, so only the update button remains.
     */
    public void showUpgradeDialog(String title, String msg, String btnUpdate,
                                  View.OnClickListener updateListener) {
        int widthPx;
        if(AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE){
            mImgIcon.setImageResource(R.drawable.lele_icon_phone_update_head);
            widthPx = ScreenUtil.dip2px(dialog.getContext(), 280);
        }else{
            mImgIcon.setImageResource(R.drawable.lele_icon_pad_update_head);
            widthPx = ScreenUtil.dip2px(dialog.getContext(), 350);
        }
        mBtnUpdate.setVisibility(View.VISIBLE);
        mBtnCancel.setVisibility(View.GONE);
        mTitle5.setText(title);
        mMsg5.setText(msg);
        mBtnUpdate.setText(btnUpdate);
        mBtnUpdate.setOnClickListener(updateListener);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        EyeProtection.trySetEyeProtectionColor(dialog5_protect_1);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPx,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        Objects.requireNonNull(dialog.getWindow()).setContentView(mView5, params);
    }

    /**
     * 设置是否可返回
     */
    private void setCanBack(final boolean canBack) {
        // Returning true consumes the key. With canBack false, the first back press (repeat count
        // 0) is swallowed; with true, the listener always returns false and back is handled as
        // usual.
        dialog.setOnKeyListener((dialogInterface, keycode, keyEvent) -> {
            return keycode == KeyEvent.KEYCODE_BACK
                    && keyEvent.getRepeatCount() == 0 && !canBack;
        });
    }

    /**
     * Installs a key listener that lets back through, then closes the dialog only if it is
     * showing. setCanBack is private, and this is its only caller.
     */
    public void dismiss() {
        setCanBack(true);
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
