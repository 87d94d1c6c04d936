/*
 * Binds the notice layout: a ConstraintLayout root holding a title frame, a notice image, a close
 * icon, and a text container with title and content text views. inflate builds the root from the
 * layout resource and hands it to bind, which looks up each child by ID and returns a binding that
 * exposes them as public final fields, with getRoot returning the root itself.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessFragmentNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fmTitle;

  @NonNull
  public final ImageView imageNotice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout rlNoticeTxt;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeTitle;

  private OnlineXolscBusinessFragmentNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fmTitle, @NonNull ImageView imageNotice, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout rlNoticeTxt, @NonNull TextView tvNoticeContent,
      @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.fmTitle = fmTitle;
    this.imageNotice = imageNotice;
    this.ivClose = ivClose;
    this.rlNoticeTxt = rlNoticeTxt;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessFragmentNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root from the parent's
    // layout params without adding it; adding happens below only when requested, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_fragment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id always
    // holds the ID last tried; if iv_close is absent, the lookups stop there and the message names
    // iv_close, not a later view.
    missingId: {
      id = R.id.fm_title;
      FrameLayout fmTitle = rootView.findViewById(id);
      if (fmTitle == null) {
        break missingId;
      }

      id = R.id.image_notice;
      ImageView imageNotice = rootView.findViewById(id);
      if (imageNotice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_notice_txt;
      ConstraintLayout rlNoticeTxt = rootView.findViewById(id);
      if (rlNoticeTxt == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = rootView.findViewById(id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // Every view was found; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new OnlineXolscBusinessFragmentNoticeBinding((ConstraintLayout) rootView, fmTitle,
          imageNotice, ivClose, rlNoticeTxt, tvNoticeContent, tvNoticeTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
