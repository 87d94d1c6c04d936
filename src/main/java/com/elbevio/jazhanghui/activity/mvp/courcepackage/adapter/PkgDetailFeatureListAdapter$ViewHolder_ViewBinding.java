/*
 * Wires a feature row holder to its title, description and image views, found by id under a source
 * view, and later releases them. The constructor fills the holder's fields at once, and unbind
 * nulls them and the stored target so the views are not held after use.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class PkgDetailFeatureListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PkgDetailFeatureListAdapter.ViewHolder target;

  public PkgDetailFeatureListAdapter$ViewHolder_ViewBinding(PkgDetailFeatureListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTextView'", TextView.class);
    target.mTextViewDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mTextViewDesc'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PkgDetailFeatureListAdapter.ViewHolder target = this.target;
    // Because the target is nulled first, a second unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mTextViewDesc = null;
    target.mImageView = null;
  }
}
