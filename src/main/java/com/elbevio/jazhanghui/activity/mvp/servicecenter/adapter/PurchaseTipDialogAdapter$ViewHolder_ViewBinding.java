/*
 * Looks up four child views of a row (title text, description text, image and a LinearLayout
 * container) by resource id and stores them in the holder's fields, then clears those fields on
 * unbind. The constructor does every lookup at once. unbind may run only once, because a second
 * call finds the target already null and throws IllegalStateException.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class PurchaseTipDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PurchaseTipDialogAdapter.ViewHolder target;

  public PurchaseTipDialogAdapter$ViewHolder_ViewBinding(PurchaseTipDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the failure message if source has no view with this id of
    // the required type.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTextView'", TextView.class);
    target.mTextViewDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mTextViewDesc'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.layoutall = Utils.findRequiredViewAsType(source, R.id.layoutall, "field 'layoutall'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseTipDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mTextViewDesc = null;
    target.mImageView = null;
    target.layoutall = null;
  }
}
