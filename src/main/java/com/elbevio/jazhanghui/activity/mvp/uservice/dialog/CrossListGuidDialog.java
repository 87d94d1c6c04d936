/*
 * Shows a guide layout whose one button dismisses the dialog, with no callback of its own.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.BaseXDialog;

import java.util.List;

public class CrossListGuidDialog extends BaseXDialog {

    TextView iKnew;

    public CrossListGuidDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.guide_cross_list;
    }

    @Override
    public void initView() {
        iKnew = (TextView) findViewById(R.id.tv_guide_list_known_next);
        // Apart from the MethodAgent click call, the button does nothing but close the dialog.
        iKnew.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            dismiss();
        });
    }

    @Override
    public float getLayoutWidth() {
        return 1.0F;
    }

    @Override
    public float getLayoutHeight() {
        return 1.0f;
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
     * Returns null in place of a view list.
     */
    @Override
    public List<View> getEyeProtectionView() {
        return null;
    }
}
