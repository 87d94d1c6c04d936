/*
 * Finds a title text, an image and a LinearLayout container in a row view and assigns them to the
 * holder; unbind sets all three back to null.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class SpecialTeachHorizalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialTeachHorizalAdapter.ViewHolder target;

  public SpecialTeachHorizalAdapter$ViewHolder_ViewBinding(SpecialTeachHorizalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    // The view under this id must be a LinearLayout, or the typed lookup fails.
    target.layoutall = Utils.findRequiredViewAsType(source, R.id.layoutall, "field 'layoutall'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpecialTeachHorizalAdapter.ViewHolder target = this.target;
    // This null check is the only guard, so a repeated unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mImageView = null;
    target.layoutall = null;
  }
}
