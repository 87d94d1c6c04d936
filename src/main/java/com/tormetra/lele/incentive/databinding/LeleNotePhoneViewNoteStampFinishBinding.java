/*
 * Binds the views of the lele_note_phone_view_note_stamp_finish layout to typed final fields, so
 * callers can reach them without their own lookups. Either inflate method builds the layout and
 * ends in bind, or a caller can pass an already inflated root straight to bind. bind resolves ten
 * views by ID under the root and takes the root itself as consRoot. It then passes all of them to
 * the private constructor, which only stores them. The layout root must be a ConstraintLayout,
 * since bind casts it.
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

public final class LeleNotePhoneViewNoteStampFinishBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind stores this same object here and in consRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consContentLeft;

  @NonNull
  public final ConstraintLayout consContentRight;

  /**
   * Not found by ID: bind fills it with the root cast to ConstraintLayout, so it and getRoot() are
   * always one view.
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

  private LeleNotePhoneViewNoteStampFinishBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleNotePhoneViewNoteStampFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleNotePhoneViewNoteStampFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. A non-null
    // parent still lets the inflater build layout params for the root. If attachToParent is true
    // and parent is null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.lele_note_phone_view_note_stamp_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleNotePhoneViewNoteStampFinishBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends in an exception naming its ID.
    int id;
    // A failed lookup breaks out of this labeled block to the error path, with id still holding
    // the ID just tried. Reaching the return means all ten views were found.
    missingId: {
      id = R.id.cons_content_left;
      ConstraintLayout consContentLeft = rootView.findViewById(id);
      if (consContentLeft == null) {
        break missingId;
      }

      id = R.id.cons_content_right;
      ConstraintLayout consContentRight = rootView.findViewById(id);
      if (consContentRight == null) {
        break missingId;
      }

      // This cast runs after the first two lookups, so a root of another type shows up as a
      // ClassCastException only once those two views are found.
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

      id = R.id.tv_success_close;
      CommonGradientTextView tvSuccessClose = rootView.findViewById(id);
      if (tvSuccessClose == null) {
        break missingId;
      }

      return new LeleNotePhoneViewNoteStampFinishBinding((ConstraintLayout) rootView,
          consContentLeft, consContentRight, consRoot, flNoteStamp, imgContentBg, imgPoint,
          imgTitle, talAnimattionView, tvNoteStampNum, tvPointNum, tvSuccessClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning a binding, so a binding that exists never has a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
