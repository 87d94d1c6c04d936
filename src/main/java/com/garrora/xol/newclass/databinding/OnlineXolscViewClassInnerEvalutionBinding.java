/*
 * Wraps a ConstraintLayout-rooted layout holding a single ClassEvaluationViewWrapper found under
 * R.id.webView. inflate creates the layout detached, adds it to the parent only when asked, and
 * delegates to bind, which throws if that one child is absent.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.newclassroom.classevaluation.view.ClassEvaluationViewWrapper;

public final class OnlineXolscViewClassInnerEvalutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassEvaluationViewWrapper webView;

  private OnlineXolscViewClassInnerEvalutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassEvaluationViewWrapper webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewClassInnerEvalutionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewClassInnerEvalutionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout root rather than parent, and
    // bind receives the ConstraintLayout it casts.
    View root = inflater.inflate(R.layout.online_xolsc_view_class_inner_evalution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewClassInnerEvalutionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child. If it is absent, the throw below reports R.id.webView by its
      // resource name.
      id = R.id.webView;
      ClassEvaluationViewWrapper webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new OnlineXolscViewClassInnerEvalutionBinding((ConstraintLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
