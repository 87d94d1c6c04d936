/*
 * Binds one layout that holds two round head icons and two name labels, so callers get typed view
 * references instead of repeated lookups. Both inflate methods end in bind, and a caller with an
 * already inflated root can call bind directly. bind resolves every required child before building
 * the object, so a binding exists only when all four views were found, and each public field is
 * non-null from then on.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;

public final class OnlineXolscPhoneSmallViewQuestionGamePkMatchBinding implements ViewBinding {
  /**
   * Exposed through getRoot, the single method the ViewBinding interface requires, so code that
   * holds the binding as a plain ViewBinding can still reach the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivMyHeadIcon;

  @NonNull
  public final CircleImageView ivRivalHeadIcon;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvRivalName;

  private OnlineXolscPhoneSmallViewQuestionGamePkMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivMyHeadIcon, @NonNull CircleImageView ivRivalHeadIcon,
      @NonNull TextView tvMyName, @NonNull TextView tvRivalName) {
    this.rootView = rootView;
    this.ivMyHeadIcon = ivMyHeadIcon;
    this.ivRivalHeadIcon = ivRivalHeadIcon;
    this.tvMyName = tvMyName;
    this.tvRivalName = tvRivalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionGamePkMatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from any
    // parent, and the null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionGamePkMatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // root's XML attributes without adding the view. The add happens below, and only on request;
    // when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_view_question_game_pk_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallViewQuestionGamePkMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_my_head_icon;
      CircleImageView ivMyHeadIcon = rootView.findViewById(id);
      if (ivMyHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_rival_head_icon;
      CircleImageView ivRivalHeadIcon = rootView.findViewById(id);
      if (ivRivalHeadIcon == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = rootView.findViewById(id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_rival_name;
      TextView tvRivalName = rootView.findViewById(id);
      if (tvRivalName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here rather than the missing-view error.
      return new OnlineXolscPhoneSmallViewQuestionGamePkMatchBinding((ConstraintLayout) rootView,
          ivMyHeadIcon, ivRivalHeadIcon, tvMyName, tvRivalName);
    }
    // Reached only by a break, so id holds the first id whose lookup returned null. For example,
    // if both icons exist but tv_my_name does not, the lookup stops at that id and the message
    // names it via getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
