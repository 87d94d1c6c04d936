/*
 * Wraps the dialog_live_attention layout, rooted in a ConstraintLayout, in an object with typed
 * references to a text button, two image views, title and description text, and a background view.
 * Inflation goes through bind, the sole caller of the private constructor, so an instance exists
 * only when all six child views were found. Lookups run in the alphabetical order of the field
 * names, and the first one that comes back null aborts binding with an exception naming that id.
 */
package com.elbevio.jazhanghui.activity.databinding;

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

import com.elbevio.jazhanghui.activity.R;

public final class DialogLiveAttentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLiveAttention;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivAttentionHeader;

  @NonNull
  public final TextView tvAttentionDesc;

  @NonNull
  public final TextView tvAttentionTitle;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for
   * v_attention_bg.
   */
  @NonNull
  public final View vAttentionBg;

  private DialogLiveAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLiveAttention, @NonNull ImageView close,
      @NonNull ImageView ivAttentionHeader, @NonNull TextView tvAttentionDesc,
      @NonNull TextView tvAttentionTitle, @NonNull View vAttentionBg) {
    this.rootView = rootView;
    this.btnLiveAttention = btnLiveAttention;
    this.close = close;
    this.ivAttentionHeader = ivAttentionHeader;
    this.tvAttentionDesc = tvAttentionDesc;
    this.tvAttentionTitle = tvAttentionTitle;
    this.vAttentionBg = vAttentionBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent to resolve layout params against and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; addView below does the attaching, so a true
    // value with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_live_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAttentionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_live_attention;
      TextView btnLiveAttention = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveAttention == null) {
        break missingId;
      }

      // If btn_live_attention was found but close is not, id now holds R.id.close and the break
      // reports that resource.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_attention_header;
      ImageView ivAttentionHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivAttentionHeader == null) {
        break missingId;
      }

      id = R.id.tv_attention_desc;
      TextView tvAttentionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionDesc == null) {
        break missingId;
      }

      id = R.id.tv_attention_title;
      TextView tvAttentionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionTitle == null) {
        break missingId;
      }

      id = R.id.v_attention_bg;
      View vAttentionBg = ViewBindings.findChildViewById(rootView, id);
      if (vAttentionBg == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; another type throws ClassCastException here
      // after all lookups passed.
      return new DialogLiveAttentionBinding((ConstraintLayout) rootView, btnLiveAttention, close,
          ivAttentionHeader, tvAttentionDesc, tvAttentionTitle, vAttentionBg);
    }
    // getResourceName turns the numeric id into its full resource name for the message; only the
    // first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
