/*
 * Binds the online_xolsc_phone_fragment_course_ready_compile_info layout, whose root is a
 * FrameLayout, to eight typed children. They are two Buttons, a LinearLayout, an EditText, two
 * RoundedImageViews and two AppCompatTextViews. inflate produces the view tree and hands it to
 * bind, which returns a binding only when all eight ids resolve; otherwise it throws with the
 * missing id's name. Callers then read the public final fields, and attach getRoot to their
 * hierarchy if they did not ask inflate to do so.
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

public final class OnlineXolscPhoneFragmentCourseReadyCompileInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Found under the camelCase id contentView, unlike the snake_case ids of its siblings, and bind
   * uses R.id.contentView to match.
   */
  @NonNull
  public final LinearLayout contentView;

  /**
   * An EditText reference only; bind does not set its text, input type or listeners.
   */
  @NonNull
  public final EditText editNickname;

  @NonNull
  public final RoundedImageView imgAvatar;

  /**
   * A second RoundedImageView, distinct from imgAvatar, located by the id img_avatar_update.
   */
  @NonNull
  public final RoundedImageView imgAvatarUpdate;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private OnlineXolscPhoneFragmentCourseReadyCompileInfoBinding(@NonNull FrameLayout rootView,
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
  public static OnlineXolscPhoneFragmentCourseReadyCompileInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so layout_ attributes on the root element are not turned into layout
    // params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentCourseReadyCompileInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_fragment_course_ready_compile_info, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. A null parent with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentCourseReadyCompileInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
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

      // Throws ClassCastException if the bound root is not a FrameLayout, the type that getRoot
      // promises.
      return new OnlineXolscPhoneFragmentCourseReadyCompileInfoBinding((FrameLayout) rootView,
          btnCancel, btnConfirm, contentView, editNickname, imgAvatar, imgAvatarUpdate, tvMessage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name. For example, a missing
    // btn_confirm yields the package-qualified name of that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
