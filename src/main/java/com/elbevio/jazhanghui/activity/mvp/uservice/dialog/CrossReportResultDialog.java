/*
 * Shows a centered result message with one confirm button, and the dialog cannot be closed by
 * touching outside. The button calls the optional IIknown callback and then dismisses.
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

public class CrossReportResultDialog extends BaseXDialog {
    TextView sure;

    TextView content;

    /**
     * Public, so it can be assigned directly as well as through setiIknown; it is read at click
     * time.
     */
    public IIknown iIknown;

    public CrossReportResultDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cross_result;
    }

    @Override
    public void initView() {
        content = (TextView) findViewById(R.id.text_content);
        sure = (TextView) findViewById(R.id.text_sure);
        setCanceledOnTouchOutside(false);
        // The callback runs before dismiss; without one, the button only closes the dialog.
        sure.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            if (iIknown != null)
                iIknown.click();
            dismiss();
        });
    }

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

    /**
     * Has no effect until initView has found the content view.
     */
    public void setMsg(String msg) {
        if (content != null) {
            content.setText(msg);
        }
    }

    public void setiIknown(IIknown iIknown) {
        this.iIknown = iIknown;
    }

    public interface IIknown {
        void click();
    }


}
