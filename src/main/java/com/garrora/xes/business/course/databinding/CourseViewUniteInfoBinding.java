/*
 * Binds the course_view_unite_info layout, merged into a parent the caller provides, to seven
 * typed fields, among them a RecyclerView, a LottieAnimationView and an EmptyView. inflate places
 * the layout's children straight into the parent and passes that parent to bind, so the parent is
 * the binding's root. bind looks up the seven children in a fixed order and builds the binding
 * only when every one is found. Otherwise it throws with the resource name of the first absent id.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.business.course.R;

import java.util.Objects;

public final class CourseViewUniteInfoBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever container was passed to
   * inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout clUnite;

  /**
   * The field type must match the class the layout declares for the emptyView id; otherwise the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackgroud;

  @NonNull
  public final LottieAnimationView lottieLoading;

  /**
   * This class sets no adapter on the RecyclerView; callers configure it after binding.
   */
  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TextView tvName;

  private CourseViewUniteInfoBinding(@NonNull View rootView, @NonNull RelativeLayout clUnite,
      @NonNull EmptyView emptyView, @NonNull ImageView ivBack, @NonNull ImageView ivBackgroud,
      @NonNull LottieAnimationView lottieLoading, @NonNull RecyclerView rvInfo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clUnite = clUnite;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivBackgroud = ivBackgroud;
    this.lottieLoading = lottieLoading;
    this.rvInfo = rvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's children are appended to parent, so a null parent is rejected up front. Repeating
   * the call on one parent adds the children again.
   */
  @NonNull
  public static CourseViewUniteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.course_view_unite_info, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewUniteInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_unite;
      RelativeLayout clUnite = ViewBindings.findChildViewById(rootView, id);
      if (clUnite == null) {
        break missingId;
      }

      // Ids here mix camel case and underscores. Each constant is the id as declared in the
      // layout, so the field names follow from those ids.
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_backgroud;
      ImageView ivBackgroud = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroud == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CourseViewUniteInfoBinding(rootView, clUnite, emptyView, ivBack, ivBackgroud,
          lottieLoading, rvInfo, tvName);
    }
    // getResourceName maps the failing id to its full name, so the exception reports, for example,
    // rv_info rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
