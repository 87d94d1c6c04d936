/*
 * Binds three views of a ChooseTeacherDialog by resource id into its fields and clears those
 * fields on unbind. The binding keeps its dialog until unbind, which works once; a second call
 * throws.
 */
package com.elbevio.jazhanghui.activity.mvp.login.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ChooseTeacherDialog_ViewBinding implements Unbinder {
  private ChooseTeacherDialog target;

  public ChooseTeacherDialog_ViewBinding(ChooseTeacherDialog target) {
    // Searches the dialog window's decor view, so the ids must be in the dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTeacherDialog_ViewBinding(ChooseTeacherDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has another class; the quoted text names
    // the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btn_finish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btn_finish'", TextView.class);
    target.btn_close = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btn_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseTeacherDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btn_finish = null;
    target.btn_close = null;
  }
}
