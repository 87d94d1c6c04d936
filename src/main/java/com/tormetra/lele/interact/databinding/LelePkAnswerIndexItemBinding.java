/*
 * Binds the answer-index item layout, a ConstraintLayout root holding one index TextView. Both
 * inflate overloads feed into bind, which finds the TextView and stores it next to the root.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

public final class LelePkAnswerIndexItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerItemIndex;

  /**
   * This is the root ConstraintLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout answerItemView;

  private LelePkAnswerIndexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerItemIndex, @NonNull ConstraintLayout answerItemView) {
    this.rootView = rootView;
    this.answerItemIndex = answerItemIndex;
    this.answerItemView = answerItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePkAnswerIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePkAnswerIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root, with parent used only for layout
    // params. The addView below does the attach, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_pk_answer_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePkAnswerIndexItemBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first view that is missing.
    int id;
    // answer_item_index is the only lookup that can fail, so it is the only id the exception can
    // name.
    missingId: {
      id = R.id.answer_item_index;
      TextView answerItemIndex = rootView.findViewById(id);
      if (answerItemIndex == null) {
        break missingId;
      }

      // The root is reused directly instead of being looked up, so this step cannot fail as a
      // missing view. Only the cast requires the root to be a ConstraintLayout.
      ConstraintLayout answerItemView = (ConstraintLayout) rootView;

      return new LelePkAnswerIndexItemBinding((ConstraintLayout) rootView, answerItemIndex,
          answerItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
