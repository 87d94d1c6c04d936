/*
 * Gives typed access to an item layout whose root is a RelativeLayout holding eight required
 * children: a FrameLayout, two ImageViews, a plain View and four TextViews. inflate builds the
 * views from the layout resource and passes the root to bind, which resolves each child by id in a
 * fixed order before calling the private constructor. If any id is not found, the bind fails with
 * an exception naming that resource, so a returned binding always has every field set.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneItemViewSubjectboxBinding implements ViewBinding {
  /**
   * Unlike the other fields, this one is private and is reached through getRoot, which returns it
   * typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flSubjectBoxPic;

  @NonNull
  public final ImageView ivSubjectBoxPic;

  @NonNull
  public final ImageView ivSubjectBoxStatusIcon;

  /**
   * Declared as plain View, so only View methods such as setVisibility or setBackground are
   * available without a cast.
   */
  @NonNull
  public final View onlineSubjectBoxPicMulti;

  @NonNull
  public final TextView onlineSubjectBoxTvCorrect;

  @NonNull
  public final TextView onlineSubjectBoxTvCorrectNum;

  @NonNull
  public final TextView tvSubjectBoxStatusText;

  @NonNull
  public final TextView tvSubjectBoxTitle;

  private OnlineXolscPhoneItemViewSubjectboxBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flSubjectBoxPic, @NonNull ImageView ivSubjectBoxPic,
      @NonNull ImageView ivSubjectBoxStatusIcon, @NonNull View onlineSubjectBoxPicMulti,
      @NonNull TextView onlineSubjectBoxTvCorrect, @NonNull TextView onlineSubjectBoxTvCorrectNum,
      @NonNull TextView tvSubjectBoxStatusText, @NonNull TextView tvSubjectBoxTitle) {
    this.rootView = rootView;
    this.flSubjectBoxPic = flSubjectBoxPic;
    this.ivSubjectBoxPic = ivSubjectBoxPic;
    this.ivSubjectBoxStatusIcon = ivSubjectBoxStatusIcon;
    this.onlineSubjectBoxPicMulti = onlineSubjectBoxPicMulti;
    this.onlineSubjectBoxTvCorrect = onlineSubjectBoxTvCorrect;
    this.onlineSubjectBoxTvCorrectNum = onlineSubjectBoxTvCorrectNum;
    this.tvSubjectBoxStatusText = tvSubjectBoxStatusText;
    this.tvSubjectBoxTitle = tvSubjectBoxTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneItemViewSubjectboxBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes cannot be resolved and are dropped until
    // the view is placed in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneItemViewSubjectboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only provides layout params; attaching happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_item_view_subjectbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneItemViewSubjectboxBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_subject_box_pic;
      // The first failed lookup in this sequence is the one reported; later ids are never checked.
      FrameLayout flSubjectBoxPic = rootView.findViewById(id);
      if (flSubjectBoxPic == null) {
        break missingId;
      }

      id = R.id.iv_subject_box_pic;
      ImageView ivSubjectBoxPic = rootView.findViewById(id);
      if (ivSubjectBoxPic == null) {
        break missingId;
      }

      id = R.id.iv_subject_box_status_icon;
      ImageView ivSubjectBoxStatusIcon = rootView.findViewById(id);
      if (ivSubjectBoxStatusIcon == null) {
        break missingId;
      }

      id = R.id.online_subject_box_pic_multi;
      // Assigned to View, so any view class with this id is accepted.
      View onlineSubjectBoxPicMulti = rootView.findViewById(id);
      if (onlineSubjectBoxPicMulti == null) {
        break missingId;
      }

      id = R.id.online_subject_box_tv_correct;
      TextView onlineSubjectBoxTvCorrect = rootView.findViewById(id);
      if (onlineSubjectBoxTvCorrect == null) {
        break missingId;
      }

      id = R.id.online_subject_box_tv_correct_num;
      TextView onlineSubjectBoxTvCorrectNum = rootView.findViewById(id);
      if (onlineSubjectBoxTvCorrectNum == null) {
        break missingId;
      }

      id = R.id.tv_subject_box_status_text;
      TextView tvSubjectBoxStatusText = rootView.findViewById(id);
      if (tvSubjectBoxStatusText == null) {
        break missingId;
      }

      id = R.id.tv_subject_box_title;
      TextView tvSubjectBoxTitle = rootView.findViewById(id);
      if (tvSubjectBoxTitle == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; a root of another type fails with
      // ClassCastException, not with the missing-view error.
      return new OnlineXolscPhoneItemViewSubjectboxBinding((RelativeLayout) rootView, flSubjectBoxPic,
          ivSubjectBoxPic, ivSubjectBoxStatusIcon, onlineSubjectBoxPicMulti,
          onlineSubjectBoxTvCorrect, onlineSubjectBoxTvCorrectNum, tvSubjectBoxStatusText,
          tvSubjectBoxTitle);
    }
    // id still holds the failing lookup, and getResourceName returns its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
