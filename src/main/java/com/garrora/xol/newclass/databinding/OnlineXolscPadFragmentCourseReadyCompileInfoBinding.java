/*
 * Binds the views of the online_xolsc_pad_fragment_course_ready_compile_info layout, whose root
 * must be a FrameLayout, to typed final fields. inflate builds the layout and delegates to bind,
 * and bind checks eight ids in sequence before it calls the private constructor. A returned
 * instance therefore has every field set, and a layout missing any of the ids raises
 * NullPointerException instead of producing a partial binding.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.ui.imageview.RoundedImageView;

public final class OnlineXolscPadFragmentCourseReadyCompileInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText editNickname;

  /**
   * imgAvatar and imgAvatarUpdate are separate required ids of the same RoundedImageView type, so
   * a caller has to pick the right field because the type will not tell them apart.
   */
  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final RoundedImageView imgAvatarUpdate;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * This constructor is reached only from bind, after all eight lookups have returned non-null.
   */
  private OnlineXolscPadFragmentCourseReadyCompileInfoBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull LinearLayout contentView,
      @NonNull EditText editNickname, @NonNull RoundedImageView imgAvatar,
      @NonNull RoundedImageView imgAvatarUpdate, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.contentView = contentView;
    this.editNickname = editNickname;
    this.imgAvatar = imgAvatar;
    this.imgAvatarUpdate = imgAvatarUpdate;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPadFragmentCourseReadyCompileInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, which leaves the root's layout params
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPadFragmentCourseReadyCompileInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params, and the view is not attached yet; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.online_xolsc_pad_fragment_course_ready_compile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPadFragmentCourseReadyCompileInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first null lookup in this order decides the reported id; for example, if both
    // btn_confirm and tv_title are absent, the message names btn_confirm.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the other ids in this layout.
      id = R.id.contentView;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      EditText editNickname = rootView.findViewById(id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      RoundedImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar_update;
      RoundedImageView imgAvatarUpdate = rootView.findViewById(id);
      if (imgAvatarUpdate == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view tree with a different root type throws
      // ClassCastException after all eight lookups have passed.
      return new OnlineXolscPadFragmentCourseReadyCompileInfoBinding((FrameLayout) rootView,
          btnCancel, btnConfirm, contentView, editNickname, imgAvatar, imgAvatarUpdate, tvMessage,
          tvTitle);
    }
    // id still holds the value of the failed lookup, and getResourceName gives it a readable
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
