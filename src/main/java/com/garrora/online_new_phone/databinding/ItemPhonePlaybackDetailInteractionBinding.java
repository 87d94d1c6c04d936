/*
 * Wraps the item_phone_playback_detail_interaction layout and exposes its ConstraintLayout root,
 * one image view and four text views as final fields. Both inflate overloads end in bind. bind
 * searches the root for each required child in a fixed order and throws rather than return a
 * partial binding, so every instance holds all five views non-null.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class ItemPhonePlaybackDetailInteractionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemIcon;

  @NonNull
  public final AppCompatTextView tvItemAnswerState;

  @NonNull
  public final AppCompatTextView tvItemGoto;

  @NonNull
  public final AppCompatTextView tvItemTime;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  private ItemPhonePlaybackDetailInteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemIcon, @NonNull AppCompatTextView tvItemAnswerState,
      @NonNull AppCompatTextView tvItemGoto, @NonNull AppCompatTextView tvItemTime,
      @NonNull AppCompatTextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.tvItemAnswerState = tvItemAnswerState;
    this.tvItemGoto = tvItemGoto;
    this.tvItemTime = tvItemTime;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhonePlaybackDetailInteractionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhonePlaybackDetailInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view the
    // inflated root, while the parent still shapes its LayoutParams. An attachToParent of true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_phone_playback_detail_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhonePlaybackDetailInteractionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the view that was not found.
    // If tv_item_goto is absent, the block exits with id equal to R.id.tv_item_goto and the two
    // later lookups never run.
    missingId: {
      id = R.id.iv_item_icon;
      AppCompatImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_answer_state;
      AppCompatTextView tvItemAnswerState = rootView.findViewById(id);
      if (tvItemAnswerState == null) {
        break missingId;
      }

      id = R.id.tv_item_goto;
      AppCompatTextView tvItemGoto = rootView.findViewById(id);
      if (tvItemGoto == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      AppCompatTextView tvItemTime = rootView.findViewById(id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      AppCompatTextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even when
      // every child was found.
      return new ItemPhonePlaybackDetailInteractionBinding((ConstraintLayout) rootView, ivItemIcon,
          tvItemAnswerState, tvItemGoto, tvItemTime, tvItemTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
