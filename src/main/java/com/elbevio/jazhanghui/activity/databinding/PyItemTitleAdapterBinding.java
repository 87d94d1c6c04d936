/*
 * Binds a title item: title, subtitle, label and button text, two icons of different types, and a
 * nested ConstraintLayout. bind checks seven ids in order and takes the root as consTitleRoot. The
 * inflate overloads create the hierarchy and then call bind, and getRoot returns the bound root.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * A view binding class for the layout file <code>R.layout.py_item_title_adapter</code>.
 */
public final class PyItemTitleAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consAttentionWxRoot;

  /**
   * The root itself, assigned by a cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout consTitleRoot;

  /**
   * Typed as plain ImageView while imgTitleIcon is an AppCompatImageView; bind casts each to its
   * own field type, so a class changed in the layout must stay compatible with that type.
   */
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgTitleIcon;

  @NonNull
  public final TextView tvTitleButton;

  @NonNull
  public final TextView tvTitleLabel;

  @NonNull
  public final TextView tvTitleSubtitle;

  @NonNull
  public final TextView tvTitleTitle;

  private PyItemTitleAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consAttentionWxRoot, @NonNull ConstraintLayout consTitleRoot,
      @NonNull ImageView imgIcon, @NonNull AppCompatImageView imgTitleIcon,
      @NonNull TextView tvTitleButton, @NonNull TextView tvTitleLabel,
      @NonNull TextView tvTitleSubtitle, @NonNull TextView tvTitleTitle) {
    this.rootView = rootView;
    this.consAttentionWxRoot = consAttentionWxRoot;
    this.consTitleRoot = consTitleRoot;
    this.imgIcon = imgIcon;
    this.imgTitleIcon = imgTitleIcon;
    this.tvTitleButton = tvTitleButton;
    this.tvTitleLabel = tvTitleLabel;
    this.tvTitleSubtitle = tvTitleSubtitle;
    this.tvTitleTitle = tvTitleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PyItemTitleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PyItemTitleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; the root is attached to it below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.py_item_title_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PyItemTitleAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The nested ConstraintLayout is checked first; if it is absent, nothing else is searched
      // and its name appears in the exception.
      id = R.id.cons_attention_wx_root;
      ConstraintLayout consAttentionWxRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (consAttentionWxRoot == null) {
        break missingId;
      }

      // Assigned after the first lookup without changing id; a root of the wrong class throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout consTitleRoot = (ConstraintLayout) rootView;

      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_title_icon;
      AppCompatImageView imgTitleIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTitleIcon == null) {
        break missingId;
      }

      id = R.id.tv_title_button;
      TextView tvTitleButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleButton == null) {
        break missingId;
      }

      id = R.id.tv_title_label;
      TextView tvTitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      id = R.id.tv_title_subtitle;
      TextView tvTitleSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title_title;
      TextView tvTitleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTitle == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed; the root is passed twice, once as the private
      // root and once as consTitleRoot.
      return new PyItemTitleAdapterBinding((ConstraintLayout) rootView, consAttentionWxRoot,
          consTitleRoot, imgIcon, imgTitleIcon, tvTitleButton, tvTitleLabel, tvTitleSubtitle,
          tvTitleTitle);
    }
    // id holds the first id that was not found, and getResourceName turns it into readable text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
