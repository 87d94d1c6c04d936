/*
 * Binds the transfer-class tip dialog's cancel and confirm labels, its source and target class
 * info views and its tip text to fields on the dialog, looking each up by id under one root view.
 * unbind clears those fields again. Construct it after the dialog's content view is set so that
 * every id resolves, and call unbind only once.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoTransferClassDialogView;

public class CourseDetailTransferClassTipDialog_ViewBinding implements Unbinder {
    private CourseDetailTransferClassTipDialog target;

    public CourseDetailTransferClassTipDialog_ViewBinding(CourseDetailTransferClassTipDialog target) {
        // Uses the dialog window's decor view as the lookup root, so each id below is searched
        // across the whole dialog content.
        this(target, target.getWindow().getDecorView());
    }

    public CourseDetailTransferClassTipDialog_ViewBinding(CourseDetailTransferClassTipDialog target, View source) {
        this.target = target;

        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel_transfer, "field 'mTvCancel'", TextView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm_transfer, "field 'mTvConfirm'", TextView.class);
        target.mSourceClassInfoLayout = Utils.findRequiredViewAsType(source, R.id.class_info_layout_source, "field 'mSourceClassInfoLayout'", PYClassInfoTransferClassDialogView.class);
        target.mTargetClassInfoLayout = Utils.findRequiredViewAsType(source, R.id.class_info_layout_target, "field 'mTargetClassInfoLayout'", PYClassInfoTransferClassDialogView.class);
        target.mTvTransferTip = Utils.findRequiredViewAsType(source, R.id.tv_transfer_tip, "field 'mTvTransferTip'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseDetailTransferClassTipDialog target = this.target;
        // Because target is cleared before the fields are nulled, a repeated unbind fails fast
        // with IllegalStateException rather than running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCancel = null;
        target.mTvConfirm = null;
        target.mSourceClassInfoLayout = null;
        target.mTargetClassInfoLayout = null;
        target.mTvTransferTip = null;
    }
}
