/*
 * A centered dialog that only inflates a fixed layout. It binds no views and takes no data, so
 * initView is empty.
 */
package com.elbevio.jazhanghui.activity.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.List;

public class AlreadyCritqueDialog extends BaseDialog {
    public AlreadyCritqueDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.already_critique_layout;
    }

    /**
     * Keeps outside-touch cancelling in step with back-key cancelling: one flag sets both, so
     * setCancelable(false) also stops a tap outside from closing the dialog.
     */
    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        setCanceledOnTouchOutside(flag);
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
    public int getAnimations() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public List<View> getEyeProtectionView() {
        return null;
    }
}
