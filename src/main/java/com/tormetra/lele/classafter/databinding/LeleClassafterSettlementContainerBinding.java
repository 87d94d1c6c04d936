/*
 * Wraps the settlement container layout, whose root is a FrameLayout, in a typed holder. Callers
 * either use inflate, which builds the layout and passes its root to bind, or call bind on a view
 * they already have. The holder keeps that root and returns it from getRoot.
 */
package com.tormetra.lele.classafter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.classafter.R;

/**
 * 结算页容器
 */
public final class LeleClassafterSettlementContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView, because bind passes the one root view in
   * for both arguments.
   */
  @NonNull
  public final FrameLayout settlementMainContainer;

  private LeleClassafterSettlementContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout settlementMainContainer) {
    this.rootView = rootView;
    this.settlementMainContainer = settlementMainContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleClassafterSettlementContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleClassafterSettlementContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params and attaching is
    // done by hand below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lele_classafter_settlement_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleClassafterSettlementContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout settlementMainContainer = (FrameLayout) rootView;

    return new LeleClassafterSettlementContainerBinding((FrameLayout) rootView,
        settlementMainContainer);
  }
}
