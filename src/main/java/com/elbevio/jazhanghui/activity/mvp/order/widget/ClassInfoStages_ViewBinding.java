/*
 * Binds three child views of a ClassInfoStages (class info header, stages list and OMO image
 * container) to its fields by id, and nulls them on unbind.
 */
package com.elbevio.jazhanghui.activity.mvp.order.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoView;

public class ClassInfoStages_ViewBinding implements Unbinder {
  private ClassInfoStages target;

  @UiThread
  public ClassInfoStages_ViewBinding(ClassInfoStages target) {
    // The view itself is the search root, so the three ids must sit inside its own inflated
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public ClassInfoStages_ViewBinding(ClassInfoStages target, View source) {
    this.target = target;

    // Each lookup fails when its id is absent or the view has a different type, so the layout must
    // provide all three.
    target.pyClassInfoView = Utils.findRequiredViewAsType(source, R.id.py_class_info, "field 'pyClassInfoView'", PYClassInfoView.class);
    target.mRvStages = Utils.findRequiredViewAsType(source, R.id.rv_class_stages, "field 'mRvStages'", RecyclerView.class);
    target.mLayoutOmoImage = Utils.findRequiredViewAsType(source, R.id.layout_omo_image, "field 'mLayoutOmoImage'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassInfoStages target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pyClassInfoView = null;
    target.mRvStages = null;
    target.mLayoutOmoImage = null;
  }
}
