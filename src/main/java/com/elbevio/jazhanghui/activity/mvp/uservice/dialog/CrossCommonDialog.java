/*
 * Shows a centered dialog with a message and two buttons on top of BaseXDialog, which asks for the
 * layout id, size, position and animation values returned here. initView finds the three text
 * views and makes each button call the matching IDialog method, if one is set, and then dismiss.
 * The text and color setters do nothing while their views are still null, so they only take effect
 * once initView has run.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.BaseXDialog;

import java.util.ArrayList;
import java.util.List;

public class CrossCommonDialog extends BaseXDialog {

    TextView content;
    TextView leftText;
    TextView rightText;

    private IDialog iDialog;

    public CrossCommonDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cross_common;
    }

    @Override
    public void initView() {
        content = (TextView) findViewById(R.id.content_text);
        leftText = (TextView) findViewById(R.id.left_text);
        rightText = (TextView) findViewById(R.id.right_text);
        // The callback runs before dismiss, and the dialog still closes when no callback is set.
        leftText.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            if (iDialog != null) {
                iDialog.left();
            }
            dismiss();
        });
        rightText.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            if (iDialog != null) {
                iDialog.right();
            }
            dismiss();
        });
    }

    /**
     * Returns the contentView root as the only entry of the list BaseXDialog asks for.
     */
    @Override
    public List<View> getEyeProtectionView() {
        List<View> viewList = new ArrayList<>();
        viewList.add( findViewById(R.id.contentView));
        return viewList;
    }

    @Override
    public float getLayoutWidth() {
        return 1;
    }

    @Override
    public float getLayoutHeight() {
        return 0;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.CENTER;
    }

    @Override
    public int getAnimations() {
        return 0;
    }

    public void setRightColor(int color){
        if(rightText!=null){
            rightText.setTextColor(color);
        }
    }

    public void setLeftColor(int color){
        if(leftText!=null){
            leftText.setTextColor(color);
        }
    }


    public void setContentText(String msg) {
        if (content != null) {
            content.setText(msg);
        }
    }

    public void setLeftMsg(String msg) {
        if (leftText != null) {
            leftText.setText(msg);
        }
    }

    public void setRightMsg(String msg) {
        if (rightText != null) {
            rightText.setText(msg);
        }
    }

    /**
     * The callback is read at click time, so it may be set before or after the dialog is shown.
     */
    public void setiDialog(IDialog iDialog) {
        this.iDialog = iDialog;
    }

    public interface IDialog {
        void left();

        void right();
    }
}
