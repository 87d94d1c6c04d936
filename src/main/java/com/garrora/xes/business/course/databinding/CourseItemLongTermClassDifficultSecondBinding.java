/*
 * Wraps the course_item_long_term_class_difficult_second layout, the largest of these holders. It
 * has nine required children: a background image, a StarBar, several texts, a divider view and a
 * LinearLayout title row. inflate builds the tree and passes its root to bind, or bind is called
 * on a view inflated elsewhere. bind looks up the children in a fixed order. The first one it
 * cannot find stops the process, and that ID's resource name goes into a NullPointerException.
 * Only when all nine are found is the holder built, with final references tied to that single view
 * tree.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.garrora.xes.business.course.R;

public final class CourseItemLongTermClassDifficultSecondBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final StarBar ivStarLevel;

  @NonNull
  public final TextView starTitle;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStarContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout tvTitleView;

  private CourseItemLongTermClassDifficultSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBg, @NonNull StarBar ivStarLevel, @NonNull TextView starTitle,
      @NonNull View topLine, @NonNull TextView tvContent, @NonNull TextView tvPrice,
      @NonNull TextView tvStarContent, @NonNull TextView tvTitle, @NonNull LinearLayout tvTitleView) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.ivStarLevel = ivStarLevel;
    this.starTitle = starTitle;
    this.topLine = topLine;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvStarContent = tvStarContent;
    this.tvTitle = tvTitle;
    this.tvTitleView = tvTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemLongTermClassDifficultSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemLongTermClassDifficultSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method gets back the layout's root rather than the parent,
    // while the parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.course_item_long_term_class_difficult_second, parent,
        false);
    // Attaching is done by hand after inflation, so when attachToParent is true, parent must be
    // non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemLongTermClassDifficultSecondBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the nine lookups. After any break, it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.ivStarLevel;
      // The generic return type is cast at this assignment, so a view with this ID that is not a
      // StarBar throws ClassCastException here rather than yielding null.
      StarBar ivStarLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivStarLevel == null) {
        break missingId;
      }

      id = R.id.starTitle;
      TextView starTitle = ViewBindings.findChildViewById(rootView, id);
      if (starTitle == null) {
        break missingId;
      }

      id = R.id.topLine;
      // topLine is kept as a plain View because only base View operations are exposed for it.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStarContent;
      TextView tvStarContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStarContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleView;
      // tvTitleView is a LinearLayout despite its name, so the declared type, not the name,
      // decides the cast.
      LinearLayout tvTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException at
      // this cast, after all nine lookups have passed.
      return new CourseItemLongTermClassDifficultSecondBinding((ConstraintLayout) rootView, imgBg,
          ivStarLevel, starTitle, topLine, tvContent, tvPrice, tvStarContent, tvTitle, tvTitleView);
    }
    // Example: if tvPrice and tvTitle were both missing, the lookups would stop at tvPrice, the
    // sixth, and only its resource name would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
