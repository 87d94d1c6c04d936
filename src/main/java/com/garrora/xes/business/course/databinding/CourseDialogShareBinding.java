/*
 * Binds the course_dialog_share view tree: three image views, each paired with a text label, plus
 * a cancel text, a ConstraintLayout container and a divider view, all under a ConstraintLayout
 * root. Callers get an instance from either inflate overload or from bind on an existing view;
 * every path goes through bind, whose nine id lookups must all succeed before the private
 * constructor runs. The root is stored both as private rootView for getRoot and as public
 * contentView.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseDialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgWechat;

  @NonNull
  public final ImageView imgWxcircle;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final TextView tvCopy;

  /**
   * Typed as a ConstraintLayout, so the view carrying this id must be one or bind fails with
   * ClassCastException on assignment.
   */
  @NonNull
  public final ConstraintLayout tvShareList;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWxcircle;

  /**
   * Plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View vLine;

  /**
   * Only bind reaches this, and only after all nine lookups returned non-null.
   */
  private CourseDialogShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView imgCopy,
      @NonNull ImageView imgWechat, @NonNull ImageView imgWxcircle,
      @NonNull AppCompatTextView tvCancel, @NonNull TextView tvCopy,
      @NonNull ConstraintLayout tvShareList, @NonNull TextView tvWechat,
      @NonNull TextView tvWxcircle, @NonNull View vLine) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imgCopy = imgCopy;
    this.imgWechat = imgWechat;
    this.imgWxcircle = imgWxcircle;
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
    this.tvShareList = tvShareList;
    this.tvWechat = tvWechat;
    this.tvWxcircle = tvWxcircle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is a separate
    // addView step, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.course_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDialogShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id first, so a break leaves the id of the first missing view for the
    // message below; later views are not checked after a miss.
    missingId: {
      // Taken by cast because findChildViewById looks only among the root's children; a
      // non-ConstraintLayout root throws ClassCastException before any lookup.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.img_copy;
      // The result is cast to the declared type of the variable, so a view with this id of a
      // different class throws ClassCastException instead of returning null.
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_wechat;
      ImageView imgWechat = ViewBindings.findChildViewById(rootView, id);
      if (imgWechat == null) {
        break missingId;
      }

      id = R.id.img_wxcircle;
      ImageView imgWxcircle = ViewBindings.findChildViewById(rootView, id);
      if (imgWxcircle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvShareList;
      ConstraintLayout tvShareList = ViewBindings.findChildViewById(rootView, id);
      if (tvShareList == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wxcircle;
      TextView tvWxcircle = ViewBindings.findChildViewById(rootView, id);
      if (tvWxcircle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and again as contentView.
      return new CourseDialogShareBinding((ConstraintLayout) rootView, contentView, imgCopy,
          imgWechat, imgWxcircle, tvCancel, tvCopy, tvShareList, tvWechat, tvWxcircle, vLine);
    }
    // The resource name, such as one ending in id/img_wechat, makes the failure point to the
    // layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
