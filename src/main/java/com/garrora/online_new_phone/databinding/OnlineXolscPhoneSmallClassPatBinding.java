/*
 * Inflates the pat layout into a caller-supplied parent and binds eight views found under that
 * parent, among them a root constraint layout, three images, a reply container and three text
 * views. The binding's root is the parent view itself, and bind never casts it, so the parent can
 * be any View type. bind resolves the ids in a fixed order, and the first id it cannot find ends
 * the lookup with a NullPointerException naming that id. When bind returns normally, every field
 * is non-null and refers to a view in the same tree.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

import java.util.Objects;

public final class OnlineXolscPhoneSmallClassPatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clPatRoot;

  @NonNull
  public final ImageView ivRootBg;

  @NonNull
  public final ImageView ivTeacherAvatar;

  @NonNull
  public final ImageView ivVoiceBanner;

  @NonNull
  public final RelativeLayout rlReply;

  @NonNull
  public final TextView tvNegativeBtn;

  @NonNull
  public final TextView tvPatMsg;

  @NonNull
  public final TextView tvPostiveBtn;

  private OnlineXolscPhoneSmallClassPatBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clPatRoot, @NonNull ImageView ivRootBg,
      @NonNull ImageView ivTeacherAvatar, @NonNull ImageView ivVoiceBanner,
      @NonNull RelativeLayout rlReply, @NonNull TextView tvNegativeBtn,
      @NonNull TextView tvPatMsg, @NonNull TextView tvPostiveBtn) {
    this.rootView = rootView;
    this.clPatRoot = clPatRoot;
    this.ivRootBg = ivRootBg;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.ivVoiceBanner = ivVoiceBanner;
    this.rlReply = rlReply;
    this.tvNegativeBtn = tvNegativeBtn;
    this.tvPatMsg = tvPatMsg;
    this.tvPostiveBtn = tvPostiveBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the layout is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the content to parent; the return
    // value is ignored because binding works on parent.
    inflater.inflate(R.layout.online_xolsc_phone_small_class_pat, parent);
    // bind searches all of parent, so an existing child of parent with one of these ids may be
    // found instead of the newly added one.
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.cl_pat_root;
      ConstraintLayout clPatRoot = rootView.findViewById(id);
      if (clPatRoot == null) {
        break missingId;
      }

      id = R.id.iv_root_bg;
      ImageView ivRootBg = rootView.findViewById(id);
      if (ivRootBg == null) {
        break missingId;
      }

      id = R.id.iv_teacher_avatar;
      ImageView ivTeacherAvatar = rootView.findViewById(id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_voice_banner;
      ImageView ivVoiceBanner = rootView.findViewById(id);
      if (ivVoiceBanner == null) {
        break missingId;
      }

      id = R.id.rl_reply;
      RelativeLayout rlReply = rootView.findViewById(id);
      if (rlReply == null) {
        break missingId;
      }

      id = R.id.tv_negative_btn;
      TextView tvNegativeBtn = rootView.findViewById(id);
      if (tvNegativeBtn == null) {
        break missingId;
      }

      id = R.id.tv_pat_msg;
      TextView tvPatMsg = rootView.findViewById(id);
      if (tvPatMsg == null) {
        break missingId;
      }

      id = R.id.tv_postive_btn;
      TextView tvPostiveBtn = rootView.findViewById(id);
      if (tvPostiveBtn == null) {
        break missingId;
      }

      // rootView is passed through without a cast; only the eight child lookups have been
      // verified.
      return new OnlineXolscPhoneSmallClassPatBinding(rootView, clPatRoot, ivRootBg,
          ivTeacherAvatar, ivVoiceBanner, rlReply, tvNegativeBtn, tvPatMsg, tvPostiveBtn);
    }
    // id holds the first missing view in lookup order. For example, if rl_reply is absent, the
    // three text view lookups never run, and the message names rl_reply even if those views are
    // missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
