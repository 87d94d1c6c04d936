/*
 * Binds the list, close icon and confirm text widgets of PtSelectTutorTeacherDialog to its fields,
 * and releases them in unbind. Each lookup is by resource id under one root view, so the layout
 * must hold all three ids with matching widget types.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class PtSelectTutorTeacherDialog_ViewBinding implements Unbinder {
  private PtSelectTutorTeacherDialog target;

  public PtSelectTutorTeacherDialog_ViewBinding(PtSelectTutorTeacherDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PtSelectTutorTeacherDialog_ViewBinding(PtSelectTutorTeacherDialog target, View source) {
    this.target = target;

    // The quoted string only labels the field in the error raised when the view is missing or of
    // the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'mImageViewClose'", ImageView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mTvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    PtSelectTutorTeacherDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field so the target no longer holds these views.
    target.mRecyclerView = null;
    target.mImageViewClose = null;
    target.mTvSure = null;
  }
}
