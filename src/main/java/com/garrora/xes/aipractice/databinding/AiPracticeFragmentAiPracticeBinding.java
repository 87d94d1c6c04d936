/*
 * Inflates or wraps the AI practice fragment layout and looks up its three required children by
 * id, throwing as soon as one is absent. inflate delegates to bind, and the constructor only
 * stores the views found there, so a binding always holds non-null views.
 */
package com.garrora.xes.aipractice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.aipractice.R;
import com.garrora.xes.app.common.ktx.widget.EmptyView;

/**
 * Typed handle to the views of ai_practice_fragment_ai_practice: the menu list, its empty view and the refresh button.
 */
public final class AiPracticeFragmentAiPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerview;

  private AiPracticeFragmentAiPracticeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRefresh, @NonNull EmptyView emptyView, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.emptyView = emptyView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiPracticeFragmentAiPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPracticeFragmentAiPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.ai_practice_fragment_ai_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPracticeFragmentAiPracticeBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each missing child breaks out of this labelled block; reaching its end means all three views
    // were found, and the binding is returned.
    missingId: {
      id = R.id.btnRefresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new AiPracticeFragmentAiPracticeBinding((LinearLayout) rootView, btnRefresh, emptyView, recyclerview);
    }
    // getResourceName turns the numeric id into its resource name, so the exception tells which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
