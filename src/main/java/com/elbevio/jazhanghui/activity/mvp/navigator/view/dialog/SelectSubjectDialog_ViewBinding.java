/*
 * Looks up four views of a SelectSubjectDialog by resource id, stores them in the dialog's fields,
 * and clears those fields again on unbind. The one-argument constructor searches the dialog
 * window's decor view, and the two-argument constructor searches a given root view. unbind may run
 * only once per binding.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class SelectSubjectDialog_ViewBinding implements Unbinder {
  private SelectSubjectDialog target;

  public SelectSubjectDialog_ViewBinding(SelectSubjectDialog target) {
    // Searching from the decor view covers the whole dialog window, so every id below must belong
    // to the dialog's layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectSubjectDialog_ViewBinding(SelectSubjectDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.subject_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.experiencing = Utils.findRequiredViewAsType(source, R.id.start_experiencing, "field 'experiencing'", TextView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.data_constraint, "field 'mConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SelectSubjectDialog target = this.target;
    // A second unbind call stops here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.backImg = null;
    target.experiencing = null;
    target.mConstraintLayout = null;
  }
}
