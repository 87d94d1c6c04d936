/*
 * Binds the single time label of a ClassInTimeAdapter.ClassTimeViewHolder when constructed, and
 * releases it on unbind.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ClassInTimeAdapter$ClassTimeViewHolder_ViewBinding implements Unbinder {
  private ClassInTimeAdapter.ClassTimeViewHolder target;

  public ClassInTimeAdapter$ClassTimeViewHolder_ViewBinding(
      ClassInTimeAdapter.ClassTimeViewHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvItemTime, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassInTimeAdapter.ClassTimeViewHolder target = this.target;
    // Clearing this.target before the holder's field means a repeated call hits this check and
    // throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
  }
}
