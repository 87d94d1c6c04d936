/*
 * Gives typed access to the ai_practice_item_ai_type_sync_practice layout: a LinearLayout root
 * with imgHeader and a RecyclerView. bind is the single place views are resolved: inflate creates
 * the tree and calls it. bind returns a binding only after both children are found, otherwise
 * throwing a NullPointerException that names the missing one.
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
 * Typed handle to the views of ai_practice_item_ai_type_sync_practice: its header picture and categories.
 */
public final class AiPracticeItemAiTypeSyncPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final RecyclerView recyclerview;

  private AiPracticeItemAiTypeSyncPracticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHeader, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiPracticeItemAiTypeSyncPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPracticeItemAiTypeSyncPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's root; addView attaches it afterwards
    // when attachToParent is true, so parent is required then.
    View root = inflater.inflate(R.layout.ai_practice_item_ai_type_sync_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPracticeItemAiTypeSyncPracticeBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break at the first null lookup, skipping the constructor; e.g. a found
    // imgHeader but absent recyclerview reports recyclerview's resource name.
    missingId: {
      id = R.id.imgHeader;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type fails this cast with ClassCastException.
      return new AiPracticeItemAiTypeSyncPracticeBinding((LinearLayout) rootView, imgHeader, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
