/*
 * Wraps the base fragment layout, whose LinearLayout root holds an included title bar and a
 * container LinearLayout. bind first finds the title bar's view and passes it to
 * ClassgroupBaseTitlebarCommonBinding.bind, so customTitile is a nested binding rather than a
 * plain view. It then finds the container, and any missing view ends in an exception naming its
 * id.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupFragmentBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the view with id R.id.customTitile, not that view itself.
   */
  @NonNull
  public final ClassgroupBaseTitlebarCommonBinding customTitile;

  @NonNull
  public final LinearLayout llBaseContainer;

  private ClassgroupFragmentBaseBinding(@NonNull LinearLayout rootView,
      @NonNull ClassgroupBaseTitlebarCommonBinding customTitile,
      @NonNull LinearLayout llBaseContainer) {
    this.rootView = rootView;
    this.customTitile = customTitile;
    this.llBaseContainer = llBaseContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupFragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupFragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the root's layout params. Attaching happens
    // in the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.classgroup_fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupFragmentBaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.customTitile;
      View customTitile = ViewBindings.findChildViewById(rootView, id);
      if (customTitile == null) {
        break missingId;
      }
      // The nested bind runs before ll_base_container is looked up, so any exception it throws
      // surfaces ahead of a missing-container error.
      ClassgroupBaseTitlebarCommonBinding binding_customTitile = ClassgroupBaseTitlebarCommonBinding.bind(customTitile);

      id = R.id.ll_base_container;
      LinearLayout llBaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBaseContainer == null) {
        break missingId;
      }

      return new ClassgroupFragmentBaseBinding((LinearLayout) rootView, binding_customTitile,
          llBaseContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
