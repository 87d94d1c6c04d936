/*
 * Copies the arrow ImageView from the view's layout into CenterArrowView's field, and clears it
 * when unbound. Unbind works only once: it nulls the stored target, so a second call throws.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class CenterArrowView_ViewBinding implements Unbinder {
  private CenterArrowView target;

  @UiThread
  public CenterArrowView_ViewBinding(CenterArrowView target) {
    // Uses the view itself as the lookup root, so the arrow must sit inside its own hierarchy.
    this(target, target);
  }

  @UiThread
  public CenterArrowView_ViewBinding(CenterArrowView target, View source) {
    this.target = target;

    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterArrowView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrow = null;
  }
}
