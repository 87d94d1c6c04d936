/*
 * Binds the navigation layout, whose ConstraintLayout root holds a single nav bar view. inflate
 * creates the tree and passes the root to bind. bind finds the nav bar by id, builds the binding
 * if it is present, and otherwise throws a NullPointerException that names the missing id.
 */
package com.tormetra.lele.ai.expression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.ai.expression.nav.view.AiExpressionNavBarView;

public final class LeleAiExpressionSystemNavLayoutBinding implements ViewBinding {

  @NonNull public final AiExpressionNavBarView navBarView;

  @NonNull
  private final ConstraintLayout rootView;

  private LeleAiExpressionSystemNavLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiExpressionNavBarView navBarView) {
    this.rootView = rootView;
    this.navBarView = navBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleAiExpressionSystemNavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionSystemNavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout params. The view is added
    // below when attachToParent is true, and then a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.lele_ai_expression_system_nav_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionSystemNavLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With only one view to find, the label has a single break. That break sends control to the
    // exception, with id set to nav_bar_view.
    missingId: {
      id = R.id.nav_bar_view;
      // The cast requires the view with this id to be an AiExpressionNavBarView. A view of another
      // class throws a ClassCastException here.
      AiExpressionNavBarView navBarView = (AiExpressionNavBarView) rootView.findViewById(id);
      if (navBarView == null) {
        break missingId;
      }

      // The cast of rootView assumes that the layout's root is a ConstraintLayout.
      return new LeleAiExpressionSystemNavLayoutBinding((ConstraintLayout) rootView, navBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
