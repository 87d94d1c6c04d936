/*
 * Finds two Buttons and a ClipImageLayout under a root view, assigns them to a ClipActivity's
 * fields, and clears those fields again when unbind is called.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.garrora.xes.app.picker.photo.widget.ClipImageLayout;

public class ClipActivity_ViewBinding implements Unbinder {
  private ClipActivity target;

  public ClipActivity_ViewBinding(ClipActivity target) {
    // Defaults the lookup root to the window's decor view, which needs the activity's content view
    // already in place.
    this(target, target.getWindow().getDecorView());
  }

  public ClipActivity_ViewBinding(ClipActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, naming the field in the message.
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.id_action_clip, "field 'mBtnSure'", Button.class);
    target.mClipImageLayout = Utils.findRequiredViewAsType(source, R.id.id_clipImageLayout, "field 'mClipImageLayout'", ClipImageLayout.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.xes_cancel, "field 'mBtnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    ClipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind call fail at the check above
    // instead of running twice.
    this.target = null;

    target.mBtnSure = null;
    target.mClipImageLayout = null;
    target.mBtnCancel = null;
  }
}
