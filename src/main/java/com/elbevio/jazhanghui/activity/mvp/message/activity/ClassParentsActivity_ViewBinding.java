/*
 * Binds a ClassParentsActivity's RecyclerView field to the view with its id under a root view, and
 * clears that field on unbind.
 */
package com.elbevio.jazhanghui.activity.mvp.message.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ClassParentsActivity_ViewBinding implements Unbinder {
  private ClassParentsActivity target;
  
  public ClassParentsActivity_ViewBinding(ClassParentsActivity target) {
    // Without an explicit root, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }
  
  public ClassParentsActivity_ViewBinding(ClassParentsActivity target, View source) {
    this.target = target;
    
    target.rvClassParents = Utils.findRequiredViewAsType(source, R.id.rv_class_parents, "field 'rvClassParents'", RecyclerView.class);
  }
  
  @Override
  public void unbind() {
    ClassParentsActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets its target first, so any later unbind call hits the check above and
    // throws.
    this.target = null;
    
    target.rvClassParents = null;
  }
}
