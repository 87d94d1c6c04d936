/*
 * Holds typed references to the note stamp finish layout: its ConstraintLayout root, exposed twice
 * as rootView and consRoot, plus two inner ConstraintLayouts, a RelativeLayout, three ImageViews,
 * a TALLottieAnimationView, two TextViews and a CommonGradientTextView. Each inflate path inflates
 * without attaching, adds to the parent only on request, and ends in bind. bind fills the fields
 * by id lookups under the root in a fixed order and either returns a complete holder or throws a
 * NullPointerException naming the first id not found.
 */
package com.tormetra.lele.incentive.databinding;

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

import com.tormetra.lele.basic_business.online.wiget.CommonGradientTextView;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public final class LeleNotePadViewNoteStampFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consContentLeft;

  @NonNull
  public final ConstraintLayout consContentRight;

  /**
   * This is the same object as rootView, filled from the root in bind rather than by an id lookup.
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

  @NonNull
  public final CommonGradientTextView tvSuccessClose;

  private LeleNotePadViewNoteStampFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consContentLeft, @NonNull ConstraintLayout consContentRight,
      @NonNull ConstraintLayout consRoot, @NonNull RelativeLayout flNoteStamp,
      @NonNull ImageView imgContentBg, @NonNull ImageView imgPoint, @NonNull ImageView imgTitle,
      @NonNull TALLottieAnimationView talAnimattionView, @NonNull TextView tvNoteStampNum,
      @NonNull TextView tvPointNum, @NonNull CommonGradientTextView tvSuccessClose) {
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
    this.tvSuccessClose = tvSuccessClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleNotePadViewNoteStampFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleNotePadViewNoteStampFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only lends layout params; adding the view is done separately below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lele_note_pad_view_note_stamp_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleNotePadViewNoteStampFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup inside assigns id first, so a break always exits with the id of the view that
    // came back null.
    missingId: {
      id = R.id.cons_content_left;
      ConstraintLayout consContentLeft = (ConstraintLayout) rootView.findViewById(id);
      if (consContentLeft == null) {
        break missingId;
      }

      id = R.id.cons_content_right;
      ConstraintLayout consContentRight = (ConstraintLayout) rootView.findViewById(id);
      if (consContentRight == null) {
        break missingId;
      }

      // consRoot is taken from the root between the two cons_content lookups and the rest; it
      // cannot be missing, but the cast throws ClassCastException for a non-ConstraintLayout root,
      // and only after cons_content_left and cons_content_right were found.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      id = R.id.fl_note_stamp;
      RelativeLayout flNoteStamp = (RelativeLayout) rootView.findViewById(id);
      if (flNoteStamp == null) {
        break missingId;
      }

      id = R.id.img_content_bg;
      ImageView imgContentBg = (ImageView) rootView.findViewById(id);
      if (imgContentBg == null) {
        break missingId;
      }

      id = R.id.img_point;
      ImageView imgPoint = (ImageView) rootView.findViewById(id);
      if (imgPoint == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = (ImageView) rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      // If both tal_animattion_view and tv_success_close are absent, the message names
      // tal_animattion_view, the earlier of the two in this order.
      id = R.id.tal_animattion_view;
      TALLottieAnimationView talAnimattionView = (TALLottieAnimationView) rootView.findViewById(id);
      if (talAnimattionView == null) {
        break missingId;
      }

      id = R.id.tv_note_stamp_num;
      TextView tvNoteStampNum = (TextView) rootView.findViewById(id);
      if (tvNoteStampNum == null) {
        break missingId;
      }

      // The same id name appears in the publish item binding, but this search covers only rootView
      // and its descendants, so it returns the view from this hierarchy.
      id = R.id.tv_point_num;
      TextView tvPointNum = (TextView) rootView.findViewById(id);
      if (tvPointNum == null) {
        break missingId;
      }

      id = R.id.tv_success_close;
      CommonGradientTextView tvSuccessClose = (CommonGradientTextView) rootView.findViewById(id);
      if (tvSuccessClose == null) {
        break missingId;
      }

      // This is reached only when all ten lookups returned non-null; consRoot and the first
      // argument are the same root object.
      return new LeleNotePadViewNoteStampFinishBinding((ConstraintLayout) rootView,
          consContentLeft, consContentRight, consRoot, flNoteStamp, imgContentBg, imgPoint,
          imgTitle, talAnimattionView, tvNoteStampNum, tvPointNum, tvSuccessClose);
    }
    // The thrown message ends with the package:type/entry name of the id left in id by the failed
    // step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
