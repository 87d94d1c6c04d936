/*
 * Binds the activity_update_dialog layout, whose LinearLayout root holds the btnCancel and
 * btnUpdate text views, the close and icon images, a ProgressBar, tvProgress, and the title and
 * content text. inflate builds the tree and passes its root to bind. bind runs eight id lookups in
 * order, uses the root itself as llUpdateLayout, and throws naming the first absent id. The
 * finished object only holds these references.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final LinearLayout llUpdateLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * This runs only after bind has found every child; the several TextView parameters must keep
   * their order, as swapping them would compile yet bind the wrong views.
   */
  private ActivityUpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnUpdate, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgIcon, @NonNull LinearLayout llUpdateLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView tvContent, @NonNull TextView tvProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.llUpdateLayout = llUpdateLayout;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the dialog's own root, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_update_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      // A missing img_close stops the search here, leaving img_icon and the later ids unchecked.
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The root view serves as llUpdateLayout, so there is no lookup for it; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llUpdateLayout = (LinearLayout) rootView;

      id = R.id.progress_bar;
      // The ProgressBar is found by id like the other children, and its absence is reported as
      // progress_bar.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast repeats the one for llUpdateLayout, so rootView and llUpdateLayout end up as one
      // object.
      return new ActivityUpdateDialogBinding((LinearLayout) rootView, btnCancel, btnUpdate,
          imgClose, imgIcon, llUpdateLayout, progressBar, tvContent, tvProgress, tvTitle);
    }
    // Only a break reaches here; for example, with tv_title absent, id is tv_title and the message
    // ends with id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
