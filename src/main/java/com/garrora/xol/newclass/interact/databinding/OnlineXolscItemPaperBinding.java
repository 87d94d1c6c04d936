/*
 * Binds the paper item layout, a ConstraintLayout root that contains a loading view and a paper
 * web wrapper, and exposes both children as final fields. The inflate overloads create the tree
 * and pass it to bind. bind looks up the children in a fixed order. It either returns a complete
 * binding or throws for the first child it cannot find.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.question.view.subview.QuestionPaperLoadingView;
import com.garrora.xol.newclass.online.ui.paperkit.PaperWebViewWrapper;

public final class OnlineXolscItemPaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuestionPaperLoadingView loadView;

  @NonNull
  public final PaperWebViewWrapper paperWeb;

  private OnlineXolscItemPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuestionPaperLoadingView loadView, @NonNull PaperWebViewWrapper paperWeb) {
    this.rootView = rootView;
    this.loadView = loadView;
    this.paperWeb = paperWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscItemPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscItemPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params while inflating. The root is attached afterwards, and
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_item_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscItemPaperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the view that failed. For
    // example, if load_view is found but paper_web is not, the exception names paper_web.
    missingId: {
      id = R.id.load_view;
      QuestionPaperLoadingView loadView = rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.paper_web;
      PaperWebViewWrapper paperWeb = rootView.findViewById(id);
      if (paperWeb == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means that a tree with a different root type throws
      // ClassCastException even when both children are present.
      return new OnlineXolscItemPaperBinding((ConstraintLayout) rootView, loadView, paperWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
