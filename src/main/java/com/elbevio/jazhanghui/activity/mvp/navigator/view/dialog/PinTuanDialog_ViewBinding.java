/*
 * Finds the close icon, the go-to-pin-tuan text and the background image inside a PinTuanDialog's
 * view tree and stores them in the dialog's fields, then clears those fields again on unbind.
 * Create one binding per dialog and call unbind at most once.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class PinTuanDialog_ViewBinding implements Unbinder {
    private PinTuanDialog target;

    @UiThread
    public PinTuanDialog_ViewBinding(PinTuanDialog target) {
        // Searches from the dialog window's decor view, so the dialog's content view must already
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PinTuanDialog_ViewBinding(PinTuanDialog target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'mImageView'", ImageView.class);
        target.mTextViewPin = Utils.findRequiredViewAsType(source, R.id.go_to_pin_tuan, "field 'mTextViewPin'", TextView.class);
        target.mImageViewBg = Utils.findRequiredViewAsType(source, R.id.bg_img_pin, "field 'mImageViewBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        PinTuanDialog target = this.target;
        // A second unbind call fails here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mTextViewPin = null;
        target.mImageViewBg = null;
    }
}
