/*
 * Holds typed references to the ten child views of the lele_class_photo_submit_success layout,
 * alongside its ConstraintLayout root, so callers reach them without doing their own lookups. Both
 * inflate overloads inflate that layout and pass the resulting root to bind. bind looks up each
 * child id in a fixed order. It then either builds the binding or throws, naming the first id it
 * could not find. Every field is final and set once in the private constructor, so a binding
 * always refers to the view tree it was built from.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.wiget.CommonGradientTextView;
import com.tormetra.lele.interact.R;

public final class LeleClassPhotoSubmitSuccessBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout; it is the same object that was passed
   * to bind and cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View holdBottom;

  @NonNull
  public final View holdTop;

  @NonNull
  public final ImageView ivTitleMsgLeft;

  @NonNull
  public final ImageView ivTitleMsgRight;

  @NonNull
  public final ImageView titleAnimationView;

  @NonNull
  public final ConstraintLayout titleAnimationViewContain;

  @NonNull
  public final CommonGradientTextView tvCloseAnim;

  @NonNull
  public final TextView tvPointNum;

  @NonNull
  public final CommonGradientTextView tvUpgradeMsg;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling this.
   */
  private LeleClassPhotoSubmitSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull View holdBottom, @NonNull View holdTop,
      @NonNull ImageView ivTitleMsgLeft, @NonNull ImageView ivTitleMsgRight,
      @NonNull ImageView titleAnimationView,
      @NonNull ConstraintLayout titleAnimationViewContain,
      @NonNull CommonGradientTextView tvCloseAnim, @NonNull TextView tvPointNum,
      @NonNull CommonGradientTextView tvUpgradeMsg) {
    this.rootView = rootView;
    this.content = content;
    this.holdBottom = holdBottom;
    this.holdTop = holdTop;
    this.ivTitleMsgLeft = ivTitleMsgLeft;
    this.ivTitleMsgRight = ivTitleMsgRight;
    this.titleAnimationView = titleAnimationView;
    this.titleAnimationViewContain = titleAnimationViewContain;
    this.tvCloseAnim = tvCloseAnim;
    this.tvPointNum = tvPointNum;
    this.tvUpgradeMsg = tvUpgradeMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleClassPhotoSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's top-level layout_ attributes are not resolved
    // against any container; use the three-argument form when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleClassPhotoSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false here, so the inflater can build layout
    // params from parent while the add happens separately below; root stays the layout's own top
    // view rather than the parent.
    View root = inflater.inflate(R.layout.lele_class_photo_submit_success, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException here,
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleClassPhotoSubmitSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Ids are checked in field order, and only the first missing one is reported; with hold_bottom
    // and tv_point_num both absent, the break happens at hold_bottom and the message names it
    // alone.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hold_bottom;
      View holdBottom = rootView.findViewById(id);
      if (holdBottom == null) {
        break missingId;
      }

      id = R.id.hold_top;
      View holdTop = rootView.findViewById(id);
      if (holdTop == null) {
        break missingId;
      }

      id = R.id.iv_title_msg_left;
      ImageView ivTitleMsgLeft = rootView.findViewById(id);
      if (ivTitleMsgLeft == null) {
        break missingId;
      }

      id = R.id.iv_title_msg_right;
      ImageView ivTitleMsgRight = rootView.findViewById(id);
      if (ivTitleMsgRight == null) {
        break missingId;
      }

      id = R.id.title_animation_view;
      ImageView titleAnimationView = rootView.findViewById(id);
      if (titleAnimationView == null) {
        break missingId;
      }

      id = R.id.title_animation_view_contain;
      ConstraintLayout titleAnimationViewContain = rootView.findViewById(id);
      if (titleAnimationViewContain == null) {
        break missingId;
      }

      id = R.id.tv_close_anim;
      CommonGradientTextView tvCloseAnim = rootView.findViewById(id);
      if (tvCloseAnim == null) {
        break missingId;
      }

      id = R.id.tv_point_num;
      TextView tvPointNum = rootView.findViewById(id);
      if (tvPointNum == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_msg;
      CommonGradientTextView tvUpgradeMsg = rootView.findViewById(id);
      if (tvUpgradeMsg == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // fails here with ClassCastException, even after all ten lookups succeeded.
      return new LeleClassPhotoSubmitSuccessBinding((ConstraintLayout) rootView, content,
          holdBottom, holdTop, ivTitleMsgLeft, ivTitleMsgRight, titleAnimationView,
          titleAnimationViewContain, tvCloseAnim, tvPointNum, tvUpgradeMsg);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName turns
    // it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
