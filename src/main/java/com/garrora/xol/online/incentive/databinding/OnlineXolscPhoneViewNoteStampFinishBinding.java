/*
 * Gives typed access to the views of R.layout.online_xolsc_phone_view_note_stamp_finish, with the
 * same fields, lookup order and failure behaviour as the pad binding. Either inflate overload
 * creates the tree and hands the root to bind, which can also wrap an existing tree. Nine children
 * are found by id and the instance is built only if none is missing; otherwise bind throws naming
 * the first absent id. consRoot is the root view itself, not a looked-up child.
 */
package com.garrora.xol.online.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.online.incentive.R;

public final class OnlineXolscPhoneViewNoteStampFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consContentLeft;

  @NonNull
  public final ConstraintLayout consContentRight;

  /**
   * Holds the root again: bind casts rootView into it instead of searching, so it aliases
   * getRoot() and is never the reason bind fails.
   */
  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final RelativeLayout flNoteStamp;

  @NonNull
  public final ImageView imgContentBg;

  @NonNull
  public final ImageView imgPoint;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final TALLottieAnimationView talAnimattionView;

  @NonNull
  public final TextView tvNoteStampNum;

  @NonNull
  public final TextView tvPointNum;

  private OnlineXolscPhoneViewNoteStampFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consContentLeft, @NonNull ConstraintLayout consContentRight,
      @NonNull ConstraintLayout consRoot, @NonNull RelativeLayout flNoteStamp,
      @NonNull ImageView imgContentBg, @NonNull ImageView imgPoint, @NonNull ImageView imgTitle,
      @NonNull TALLottieAnimationView talAnimattionView, @NonNull TextView tvNoteStampNum,
      @NonNull TextView tvPointNum) {
    this.rootView = rootView;
    this.consContentLeft = consContentLeft;
    this.consContentRight = consContentRight;
    this.consRoot = consRoot;
    this.flNoteStamp = flNoteStamp;
    this.imgContentBg = imgContentBg;
    this.imgPoint = imgPoint;
    this.imgTitle = imgTitle;
    this.talAnimattionView = talAnimattionView;
    this.tvNoteStampNum = tvNoteStampNum;
    this.tvPointNum = tvPointNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Called without a parent, so no LayoutParams are built from the root's layout_ attributes and
   * nothing is attached.
   */
  @NonNull
  public static OnlineXolscPhoneViewNoteStampFinishBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never left to the inflater; the root is added to parent here, so parent must be
   * non-null when attachToParent is true. Because bind follows the add, a failed lookup throws
   * with the root already inside parent.
   */
  @NonNull
  public static OnlineXolscPhoneViewNoteStampFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_note_stamp_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewNoteStampFinishBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cons_content_left;
      // A view with this id but a different class is not returned as null; it fails the assignment
      // with ClassCastException instead.
      ConstraintLayout consContentLeft = rootView.findViewById(id);
      if (consContentLeft == null) {
        break missingId;
      }

      id = R.id.cons_content_right;
      ConstraintLayout consContentRight = rootView.findViewById(id);
      if (consContentRight == null) {
        break missingId;
      }

      // Placed after the cons_content checks, so a root that is not a ConstraintLayout fails here
      // with ClassCastException only once both of those ids were found.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      id = R.id.fl_note_stamp;
      RelativeLayout flNoteStamp = rootView.findViewById(id);
      if (flNoteStamp == null) {
        break missingId;
      }

      id = R.id.img_content_bg;
      ImageView imgContentBg = rootView.findViewById(id);
      if (imgContentBg == null) {
        break missingId;
      }

      id = R.id.img_point;
      ImageView imgPoint = rootView.findViewById(id);
      if (imgPoint == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.tal_animattion_view;
      TALLottieAnimationView talAnimattionView = rootView.findViewById(id);
      if (talAnimattionView == null) {
        break missingId;
      }

      id = R.id.tv_note_stamp_num;
      TextView tvNoteStampNum = rootView.findViewById(id);
      if (tvNoteStampNum == null) {
        break missingId;
      }

      id = R.id.tv_point_num;
      TextView tvPointNum = rootView.findViewById(id);
      if (tvPointNum == null) {
        break missingId;
      }

      // Only reached with all nine lookups non-null; rootView fills both the private root and
      // consRoot.
      return new OnlineXolscPhoneViewNoteStampFinishBinding((ConstraintLayout) rootView,
          consContentLeft, consContentRight, consRoot, flNoteStamp, imgContentBg, imgPoint,
          imgTitle, talAnimattionView, tvNoteStampNum, tvPointNum);
    }
    // Because each step sets id before its lookup, id here is the failed one; for instance, a
    // missing tv_point_num is named in package:type/entry form, ending in id/tv_point_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
