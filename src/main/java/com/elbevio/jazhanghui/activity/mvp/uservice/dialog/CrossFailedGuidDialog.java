/*
 * Shows a guide layout with one acknowledge button that fires the optional IKnown callback and
 * then dismisses the dialog.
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

public class CrossFailedGuidDialog extends BaseXDialog {

    TextView iKnew;

    private IKnown iKnown;

    public CrossFailedGuidDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.guide_cross_failed;
    }

    @Override
    public void initView() {
        iKnew = (TextView) findViewById(R.id.tv_guide_card_known);
        // The callback runs first and dismiss follows; with no callback set, the button only
        // closes the dialog.
        iKnew.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            if (iKnown != null)
                iKnown.click();
            dismiss();

        });
    }

    public void setiKnown(IKnown iKnown) {
        this.iKnown = iKnown;
    }

    @Override
    public float getLayoutWidth() {
        return 1.0F;
    }

    @Override
    public float getLayoutHeight() {
        return  1.0f;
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
     * Returns null instead of a list, unlike the dialogs here that return their contentView.
     */
    @Override
    public List<View> getEyeProtectionView() {
        return null;
    }

    public interface IKnown {
        void click();
    }


}
