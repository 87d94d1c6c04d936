/*
 * Binds a PYClassInfoView, an ImageView and a plain View in a CompareAdapter.ViewHolder at
 * construction, and clears all three on unbind.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoView;

public class CompareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompareAdapter.ViewHolder target;

  public CompareAdapter$ViewHolder_ViewBinding(CompareAdapter.ViewHolder target, View source) {
    this.target = target;

    // The type check means the view with this id must be a PYClassInfoView or a subclass of it, or
    // construction throws.
    target.mPyClassinfo = Utils.findRequiredViewAsType(source, R.id.py_class_info, "field 'mPyClassinfo'", PYClassInfoView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
    // This lookup has no class check, so viewAlpha accepts any kind of View with this id.
    target.viewAlpha = Utils.findRequiredView(source, R.id.view_alpha, "field 'viewAlpha'");
  }

  @Override
  public void unbind() {
    CompareAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPyClassinfo = null;
    target.imgSelected = null;
    target.viewAlpha = null;
  }
}
