/*
 * Looks up the two recommendation LinearLayouts inside a CommendLayout view tree, stores them in
 * its fields, and clears them again on unbind. The binding keeps the target only until unbind,
 * which may run just once.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class CommendLayout_ViewBinding implements Unbinder {
  private CommendLayout target;

  public CommendLayout_ViewBinding(CommendLayout target) {
    // The layout is itself a View, so it serves as the root that is searched for its own children.
    this(target, target);
  }

  public CommendLayout_ViewBinding(CommendLayout target, View source) {
    this.target = target;

    target.mLinearLayoutRecommendAll = Utils.findRequiredViewAsType(source, R.id.layout_recommend_all, "field 'mLinearLayoutRecommendAll'", LinearLayout.class);
    target.mLinearLayoutRecommend = Utils.findRequiredViewAsType(source, R.id.layout_recommend, "field 'mLinearLayoutRecommend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommendLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutRecommendAll = null;
    target.mLinearLayoutRecommend = null;
  }
}
