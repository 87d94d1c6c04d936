/*
 * Bottom dialog with a close button and a sure button. Close only dismisses. Sure dismisses and
 * then notifies an optional onDialogClickListener.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class PurchaseRandomTeacherDialog extends BaseDialog{

    ImageView mBtnClose;

    TextView mBtnSure;

    private onDialogClickListener mOnDialogClickListener;



    public PurchaseRandomTeacherDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_purchase_random_teacher;
    }

    @Override
    public int getAnimations() {
        return R.style.bottomMenuAnimation;
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }

    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView() {

        mBtnClose = findViewById(R.id.btn_close);
        mBtnSure = findViewById(R.id.btn_sure);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Close never notifies the listener, so the caller hears only about a confirm.
        mBtnClose.setOnClickListener(view-> {
            MethodAgent.onViewClicked(view);
            dismiss();
        });

        // Dismisses before the callback, so the listener runs with the dialog already dismissed.
        mBtnSure.setOnClickListener(view->{
            MethodAgent.onViewClicked(view);
            dismiss();
            if(mOnDialogClickListener != null){
                mOnDialogClickListener.onSureClicked();
            }
        });
    }

    /**
     * Optional. If it is never set, sure just closes the dialog.
     */
    public void setOnDialogClickListener(onDialogClickListener listener){
        mOnDialogClickListener = listener;
    }



    @Override
    public List<View> getEyeProtectionView() {
        List eyeProtectionView = new ArrayList();
        View view = findViewById(R.id.contentView);
        eyeProtectionView.add(view);
        return eyeProtectionView;
    }

    /**
     * Single callback, fired only by the sure button.
     */
    public interface onDialogClickListener{
        void onSureClicked();
    }
}
