/*
 * Binds the yes-or-no question layout to typed references for its green and pink item views and
 * its parent container. inflate loads the layout, optionally attaches it, and passes the root to
 * bind. bind requires both items by id and reuses the root itself as the parent container. A
 * missing item makes bind throw a NullPointerException naming its id.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.yesorno.view.YesNoItemView;

public final class LeleInteractFragmentQuestionYesNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YesNoItemView itemGreen;

  @NonNull
  public final YesNoItemView itemPink;

  /**
   * This is the same object as rootView; bind sets it from the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout yesNoParent;

  private LeleInteractFragmentQuestionYesNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull YesNoItemView itemGreen, @NonNull YesNoItemView itemPink,
      @NonNull ConstraintLayout yesNoParent) {
    this.rootView = rootView;
    this.itemGreen = itemGreen;
    this.itemPink = itemPink;
    this.yesNoParent = yesNoParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractFragmentQuestionYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractFragmentQuestionYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_interact_fragment_question_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractFragmentQuestionYesNoBinding bind(@NonNull View rootView) {
    int id;
    // Only the two items are looked up; id stays on whichever lookup failed, so the message names
    // that item.
    missingId: {
      id = R.id.item_green;
      YesNoItemView itemGreen = rootView.findViewById(id);
      if (itemGreen == null) {
        break missingId;
      }

      id = R.id.item_pink;
      YesNoItemView itemPink = rootView.findViewById(id);
      if (itemPink == null) {
        break missingId;
      }

      // The cast happens only after both items are found, so a missing item is reported before a
      // wrong root type could throw ClassCastException.
      ConstraintLayout yesNoParent = (ConstraintLayout) rootView;

      return new LeleInteractFragmentQuestionYesNoBinding((ConstraintLayout) rootView, itemGreen,
          itemPink, yesNoParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
