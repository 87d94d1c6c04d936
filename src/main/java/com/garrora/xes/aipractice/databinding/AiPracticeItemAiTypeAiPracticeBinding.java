/*
 * Gives typed access to the ai_practice_item_ai_type_ai_practice layout, a LinearLayout root with
 * one RecyclerView. Callers either inflate through this class or pass an already inflated root to
 * bind. Both paths end in bind, which builds the binding only when the RecyclerView is present.
 */
package com.garrora.xes.aipractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.aipractice.R;

/**
 * Typed handle to the views of ai_practice_item_ai_type_ai_practice: the list of its categories.
 */
public final class AiPracticeItemAiTypeAiPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  private AiPracticeItemAiTypeAiPracticeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiPracticeItemAiTypeAiPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPracticeItemAiTypeAiPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root itself because the inflater does no attaching; a non-null parent still sets
    // the root's layout params, and is added to only when attachToParent is true.
    View root = inflater.inflate(R.layout.ai_practice_item_ai_type_ai_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPracticeItemAiTypeAiPracticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the fall-through below turns the failing id into
      // its resource name for the NullPointerException message.
      return new AiPracticeItemAiTypeAiPracticeBinding((LinearLayout) rootView, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
