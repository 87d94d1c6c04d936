/*
 * Gives typed access to the ai_practice_item_ai_improve_item layout, a LinearLayout root holding
 * an ImageView and a TextView. inflate creates the views and hands the root to bind. bind is also
 * the entry point for a view inflated elsewhere, and it either returns a binding with both fields
 * set or throws.
 */
package com.garrora.xes.aipractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.aipractice.R;

/**
 * Typed handle to the views of ai_practice_item_ai_improve_item: an entry's icon and name.
 */
public final class AiPracticeItemAiImproveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvTitle;

  private AiPracticeItemAiImproveItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiPracticeItemAiImproveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPracticeItemAiImproveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but unattached keeps the returned view the root itself, which bind
    // needs; attaching happens afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.ai_practice_item_ai_improve_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPracticeItemAiImproveItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss: if both imgIcon and tvTitle are
    // absent, id still holds imgIcon. The exception then names only that one, using
    // getResourceName's package:type/entry form.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AiPracticeItemAiImproveItemBinding((LinearLayout) rootView, imgIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
