/*
 * Binds the title, description, image and LinearLayout container of a SpecialTeachVertialAdapter
 * row holder to its fields by view id, and clears them on unbind. The constructor stores the
 * holder in target and fills its fields from the source view; unbind takes target, sets it to null
 * and then nulls each view field, so unbind works once per binding.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class SpecialTeachVertialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialTeachVertialAdapter.ViewHolder target;

  public SpecialTeachVertialAdapter$ViewHolder_ViewBinding(
      SpecialTeachVertialAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is missing from source or the view is not of
    // the given class, so the row layout must hold all four ids.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTextView'", TextView.class);
    target.mTextViewDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mTextViewDesc'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.layoutall = Utils.findRequiredViewAsType(source, R.id.layoutall, "field 'layoutall'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpecialTeachVertialAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mTextViewDesc = null;
    target.mImageView = null;
    target.layoutall = null;
  }
}
