/*
 * Binds the custom emoji panel layout: a container, the panel root itself, an arrow image and a
 * RecyclerView list. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each child by ID in a fixed order and throws naming the first one missing. clEmojiPanel
 * and the value returned by getRoot are the same view.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;

/**
 * A view binding class for the layout R.layout.online_xolsc_view_tutor_message_box_custom_emoji_panel.
 */
public final class OnlineXolscViewTutorMessageBoxCustomEmojiPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmojiContainer;

  /**
   * Set by bind to the cast root view, not to a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clEmojiPanel;

  @NonNull
  public final ImageView ivEmojiPanelArrow;

  @NonNull
  public final RecyclerView rvEmojiList;

  private OnlineXolscViewTutorMessageBoxCustomEmojiPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmojiContainer, @NonNull ConstraintLayout clEmojiPanel,
      @NonNull ImageView ivEmojiPanelArrow, @NonNull RecyclerView rvEmojiList) {
    this.rootView = rootView;
    this.clEmojiContainer = clEmojiContainer;
    this.clEmojiPanel = clEmojiPanel;
    this.ivEmojiPanelArrow = ivEmojiPanelArrow;
    this.rvEmojiList = rvEmojiList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewTutorMessageBoxCustomEmojiPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewTutorMessageBoxCustomEmojiPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.online_xolsc_view_tutor_message_box_custom_emoji_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewTutorMessageBoxCustomEmojiPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl_emoji_container is checked first, so when several children are missing the error names
      // this one.
      id = R.id.cl_emoji_container;
      ConstraintLayout clEmojiContainer = rootView.findViewById(id);
      if (clEmojiContainer == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after cl_emoji_container was found.
      ConstraintLayout clEmojiPanel = (ConstraintLayout) rootView;

      id = R.id.iv_emoji_panel_arrow;
      ImageView ivEmojiPanelArrow = rootView.findViewById(id);
      if (ivEmojiPanelArrow == null) {
        break missingId;
      }

      id = R.id.rv_emoji_list;
      RecyclerView rvEmojiList = rootView.findViewById(id);
      if (rvEmojiList == null) {
        break missingId;
      }

      return new OnlineXolscViewTutorMessageBoxCustomEmojiPanelBinding((ConstraintLayout) rootView,
          clEmojiContainer, clEmojiPanel, ivEmojiPanelArrow, rvEmojiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
