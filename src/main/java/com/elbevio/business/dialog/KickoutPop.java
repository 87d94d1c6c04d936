/*
 * Builds a modal dialog from one inflated layout that holds an image, a title, a message and up to
 * two buttons. The constructor inflates the view once and caches its children. The chained text
 * setters only store values, and show() applies them, hides each empty element, wires the buttons
 * and wraps the same view in a new Dialog. Either button runs its optional listener and then
 * closes the dialog. dismiss() and isShowing() act on the most recently created dialog.
 */
package com.elbevio.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.R;

public class KickoutPop {
    /**
     * A new instance is created on every show(); it stays null until the first call.
     */
    private Dialog kickoutPop;
    /**
     * Inflated once and reused across show() calls, so it must be detached from any earlier dialog
     * before it is reused.
     */
    private final View contentView;
    private Activity activity;
    private String title;
    private String msg;
    private String cancelText;
    private String okText;

    private final ImageView iv;
    private final TextView tvTitle;
    private final TextView tvMsg;
    private final TextView tvCancel;
    private final TextView tvOk;
    private final View div;


    private View.OnClickListener onOkListener;
    private View.OnClickListener onCancelListener;

    public KickoutPop(Activity activity) {
        this.activity = activity;
        contentView = View.inflate(activity,
                R.layout.commonbusiness_layout_kickout_pop, null);
        contentView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        iv=contentView.findViewById(R.id.iv_kickout_dialog);
        tvTitle=contentView.findViewById(R.id.tv_kickout_dialog_title);
        tvMsg=contentView.findViewById(R.id.tv_kickout_dialog_msg);
        tvCancel=contentView.findViewById(R.id.tv_kickout_dialog_n);
        tvOk=contentView.findViewById(R.id.tv_kickout_dialog_y);
        div=contentView.findViewById(R.id.v_div);
    }

    public KickoutPop  setTitle(String title) {
        this.title = title;
        return this;
    }

    public KickoutPop  setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public KickoutPop setStrN(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public KickoutPop setStrY(String okText) {
        this.okText = okText;
        return this;
    }

    /**
     * Takes effect on the view at once, unlike the text setters, which apply only on the next
     * show().
     */
    public KickoutPop  setImg(int res){
        iv.setImageResource(res);
        return this;
    }

    public void show(){
        if(TextUtils.isEmpty(title)){
            tvTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        if(TextUtils.isEmpty(msg)){
            tvMsg.setVisibility(View.GONE);
        }else {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(msg);
        }

        if(TextUtils.isEmpty(cancelText)){
            tvCancel.setVisibility(View.GONE);
        }else {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(cancelText);
        }

        if(TextUtils.isEmpty(okText)){
            tvOk.setVisibility(View.GONE);
        }else {
            tvOk.setVisibility(View.VISIBLE);
            tvOk.setText(okText);
        }

        // The divider appears only when both labels are non-empty; for example, cancel "" with ok
        // "OK" hides it.
        if(TextUtils.isEmpty(cancelText) || TextUtils.isEmpty(okText) ){
            div.setVisibility(View.GONE);
        }else {
            div.setVisibility(View.VISIBLE);
        }
        // The listener fields are read at click time, so a listener set after show() is still
        // used.
        tvCancel.setOnClickListener(v->{
            MethodAgent.onViewClicked(v);
            if(onCancelListener!=null)
                onCancelListener.onClick(v);
            kickoutPop.dismiss();
        });
        tvOk.setOnClickListener(v->{
            MethodAgent.onViewClicked(v);
            if(onOkListener!=null)
                onOkListener.onClick(v);
            kickoutPop.dismiss();
        });
        // A dialog still showing from an earlier call would be left empty and could not be closed.
        dismiss();
        kickoutPop=new Dialog(activity, R.style.dialogStyle);
        // A view that still has a parent cannot be added to another window, so it is first removed
        // from the earlier dialog's content.
        if(contentView.getParent() instanceof ViewGroup){
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        kickoutPop.setContentView(contentView);
        // Back presses and outside touches do not close it; only the visible buttons or dismiss()
        // can.
        kickoutPop.setCancelable(false);
        kickoutPop.show();
    }

    public void setOnOkListener(View.OnClickListener onOkListener) {
        this.onOkListener = onOkListener;
    }

    public void setOnCancelListener(View.OnClickListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void dismiss(){
        if(kickoutPop!=null && kickoutPop.isShowing())
            kickoutPop.dismiss();
    }

    /**
     * Returns false before the first show().
     */
    public boolean isShowing(){
        if(kickoutPop!=null){
            return kickoutPop.isShowing();
        }
        return false;
    }
}
