/*
 * Gives typed access to the views of the online_xolsc_pad_handwriting_topbar_draft_tools layout,
 * whose root is a LinearLayoutCompat holding a HandwritingToolsView and an AppCompatImageView.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each child
 * by ID once and hands the results to the private constructor, so a binding is returned only when
 * every required view was found.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.handwriting.view.subview.HandwritingToolsView;

public final class OnlineXolscPadHandwritingTopbarDraftToolsBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to LinearLayoutCompat; if the layout root is any other
   * type, bind throws ClassCastException before it returns.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HandwritingToolsView hwTopbarTools;

  @NonNull
  public final AppCompatImageView ivHandwritingDraftClose;

  private OnlineXolscPadHandwritingTopbarDraftToolsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HandwritingToolsView hwTopbarTools,
      @NonNull AppCompatImageView ivHandwritingDraftClose) {
    this.rootView = rootView;
    this.hwTopbarTools = hwTopbarTools;
    this.ivHandwritingDraftClose = ivHandwritingDraftClose;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPadHandwritingTopbarDraftToolsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without layout params from any container until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPadHandwritingTopbarDraftToolsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so parent only supplies LayoutParams; attaching
    // happens by hand below, which means a true attachToParent needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.online_xolsc_pad_handwriting_topbar_draft_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPadHandwritingTopbarDraftToolsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps past the return with id still set to that view's ID. If both views
    // are absent, only hw_topbar_tools is reported, because it is looked up first.
    missingId: {
      id = R.id.hw_topbar_tools;
      HandwritingToolsView hwTopbarTools = rootView.findViewById(id);
      if (hwTopbarTools == null) {
        break missingId;
      }

      id = R.id.iv_handwriting_draft_close;
      AppCompatImageView ivHandwritingDraftClose = rootView.findViewById(id);
      if (ivHandwritingDraftClose == null) {
        break missingId;
      }

      return new OnlineXolscPadHandwritingTopbarDraftToolsBinding((LinearLayoutCompat) rootView,
          hwTopbarTools, ivHandwritingDraftClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
