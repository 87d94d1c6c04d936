/*
 * Gives typed access to the ai_practice_item_ai_practice_item layout: a ConstraintLayout root
 * holding an ImageView and two TextViews. bind looks up the three children in turn. Once all are
 * found, it hands the root to the constructor twice, as the root and as itemContainer. Any missing
 * child ends binding with a NullPointerException naming it.
 */
package com.garrora.xes.aipractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.aipractice.R;

/**
 * Typed handle to the views of ai_practice_item_ai_practice_item: an entry's icon, name and subtitle in its box.
 */
public final class AiPracticeItemAiPracticeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Same object as the value getRoot returns, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private AiPracticeItemAiPracticeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon, @NonNull ConstraintLayout itemContainer, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.itemContainer = itemContainer;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiPracticeItemAiPracticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPracticeItemAiPracticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the root, not parent, comes back for bind; it is added
    // to parent afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_practice_item_ai_practice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPracticeItemAiPracticeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // Checks go imgIcon, tvSubTitle, tvTitle; when several are missing, the message names the
      // first in that order, e.g. a layout lacking both text views reports tvSubTitle.
      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // itemContainer is the root: cast, not looked up
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      // Both casts require the root to be a ConstraintLayout; another root type throws
      // ClassCastException here after every child was found.
      return new AiPracticeItemAiPracticeItemBinding((ConstraintLayout) rootView, imgIcon, itemContainer, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
