/*
 * Wraps the no-class item layout, a ConstraintLayout root with one TextView for its content. The
 * inflate overloads build the tree and delegate to bind. bind finds that single TextView by id and
 * throws naming it if it is absent.
 */
package com.garrora.xes.business.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.adjust.R;

public final class AjcourseItemNoClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNoClassContent;

  private AjcourseItemNoClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNoClassContent) {
    this.rootView = rootView;
    this.tvNoClassContent = tvNoClassContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AjcourseItemNoClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjcourseItemNoClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only shapes layout params; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.ajcourse_item_no_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjcourseItemNoClassBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to reach the throw below is a missing tvNoClassContent.
    missingId: {
      id = R.id.tvNoClassContent;
      TextView tvNoClassContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoClassContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the child lookup succeeded.
      return new AjcourseItemNoClassBinding((ConstraintLayout) rootView, tvNoClassContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
