/*
 * Fills a CompareDialog's list, finish button and close icon fields from its views by resource id,
 * and nulls them on unbind. The target reference doubles as a flag: null means the bindings are
 * already cleared.
 */
package com.elbevio.jazhanghui.activity.mvp.login.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class CompareDialog_ViewBinding implements Unbinder {
  private CompareDialog target;

  public CompareDialog_ViewBinding(CompareDialog target) {
    // Defaults the search root to the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CompareDialog_ViewBinding(CompareDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btn_finish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btn_finish'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_dialog_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind call hit the null check and
    // throw.
    this.target = null;

    target.mRecyclerView = null;
    target.btn_finish = null;
    target.imgClose = null;
  }
}
