/*
 * Inflates or binds transf_classes_activity_layout, whose root view is the XRecyclerView itself,
 * so rootView and transfClassesRecyclerView hold the same object. The one-argument inflate calls
 * the three-argument one with no parent. That one inflates without attaching, adds the root to the
 * parent only when asked, and then hands it to bind.
 */
package com.garrora.xes.business.transf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.business.transf.R;

/**
 * Binds transf_classes_activity_layout: the root is the class list itself.
 */
public final class TransfClassesActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final XRecyclerView rootView;

  @NonNull
  public final XRecyclerView transfClassesRecyclerView;

  private TransfClassesActivityLayoutBinding(@NonNull XRecyclerView rootView, @NonNull XRecyclerView transfClassesRecyclerView) {
    this.rootView = rootView;
    this.transfClassesRecyclerView = transfClassesRecyclerView;
  }

  @Override
  @NonNull
  public XRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransfClassesActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfClassesActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off makes inflate return the layout's root, not the parent, so bind
    // always receives the XRecyclerView.
    View root = inflater.inflate(R.layout.transf_classes_activity_layout, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfClassesActivityLayoutBinding bind(@NonNull View rootView) {
    // A root that is not an XRecyclerView fails here with ClassCastException.
    return new TransfClassesActivityLayoutBinding((XRecyclerView) rootView, (XRecyclerView) rootView);
  }
}
