/*
 * A centered dialog that uses the BaseDialog hooks for its layout, gravity and size, then wires
 * its two controls in initView. The close icon only dismisses. The confirm button first runs the
 * optional listener set through setOnClickListener and then dismisses. Touches outside the dialog
 * do not cancel it.
 */
package com.elbevio.jazhanghui.activity.mvp.order.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class AddWechatDialog extends BaseDialog {
    private String content;
    private View.OnClickListener mOnClickListener;
    Button bt_iknow;
    ImageView ivClose;
    public AddWechatDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.addwechat_dialog_layout;
    }

    @Override
    public int getAnimations() {
        return 0;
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
    public void initView() {
        bt_iknow = findViewById(R.id.bt_iknow);
        ivClose = findViewById(R.id.iv_close);
        // The close icon reports the click to MethodAgent and dismisses without calling
        // mOnClickListener, so only the button reaches the caller.
        ivClose.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            dismiss();
        });
        bt_iknow.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // The listener runs before dismiss(); with no listener set, the button just dismisses.
            if(mOnClickListener!= null){
                mOnClickListener.onClick(v);
            }
            dismiss();
        });
        setCanceledOnTouchOutside(false);
    }
    public void setContent(String content){
        this.content = content;
    }

    @Override
    public List<View> getEyeProtectionView() {
        List<View> views = new ArrayList<>();
        views.add(findViewById(R.id.ll_addwechat));
        return views;
    }

    /**
     * Read only when the button is tapped, so it can be set before or after the dialog is shown.
     */
    public void setOnClickListener(View.OnClickListener onClickListener){
        this.mOnClickListener = onClickListener;
    }
}
