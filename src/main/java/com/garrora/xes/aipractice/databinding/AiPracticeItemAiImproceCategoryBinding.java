/*
 * Gives typed access to the ai_practice_item_ai_improce_category layout: a LinearLayout root with
 * an ImageView and a RecyclerView found by id. Both inflate overloads end in bind. bind looks up
 * each child in turn and builds the binding only when both are found, so every field of a built
 * binding is non-null; otherwise it throws naming the missing view.
 */
package com.garrora.xes.aipractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.aipractice.R;

/**
 * Typed handle to the views of ai_practice_item_ai_improce_category: its picture and the grid of its entries.
 */
public final class AiPracticeItemAiImproceCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RecyclerView recyclerview;

  private AiPracticeItemAiImproceCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiPracticeItemAiImproceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPracticeItemAiImproceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the call returns the layout's root rather than parent,
    // while a non-null parent still shapes the root's layout params; the root is then added by
    // hand, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ai_practice_item_ai_improce_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPracticeItemAiImproceCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, else a ClassCastException is
      // thrown rather than the missing-view error.
      return new AiPracticeItemAiImproceCategoryBinding((LinearLayout) rootView, imgIcon, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
