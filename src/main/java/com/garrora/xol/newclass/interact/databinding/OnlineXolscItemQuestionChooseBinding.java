/*
 * Binds the choose-item layout, a RelativeLayout root holding a progress bar and a text label. The
 * root is also exposed as llItemBack. The inflate overloads build the tree and pass it to bind.
 * bind takes llItemBack from the root and finds the other two children by id. It throws for the
 * first child that cannot be found.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscItemQuestionChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llItemBack;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvChoiceItem;

  private OnlineXolscItemQuestionChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llItemBack, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvChoiceItem) {
    this.rootView = rootView;
    this.llItemBack = llItemBack;
    this.pbProgress = pbProgress;
    this.tvChoiceItem = tvChoiceItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscItemQuestionChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscItemQuestionChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root matching layout params. The
    // addView below attaches it only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.online_xolsc_item_question_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscItemQuestionChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // llItemBack is the root itself cast to RelativeLayout, so it needs no lookup and cannot be
      // missing. A root of any other type throws ClassCastException here, before any child is
      // checked.
      RelativeLayout llItemBack = (RelativeLayout) rootView;

      // id is first assigned here, before any break can occur, so the exception path always has an
      // id to report.
      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_choice_item;
      TextView tvChoiceItem = rootView.findViewById(id);
      if (tvChoiceItem == null) {
        break missingId;
      }

      return new OnlineXolscItemQuestionChooseBinding((RelativeLayout) rootView, llItemBack,
          pbProgress, tvChoiceItem);
    }
    // For example, if pb_progress is present but tv_choice_item is not, id holds tv_choice_item
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
