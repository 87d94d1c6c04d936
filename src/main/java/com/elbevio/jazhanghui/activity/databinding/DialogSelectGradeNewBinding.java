/*
 * Wraps the dialog_select_grade_new layout under a LinearLayout root and keeps thirteen child
 * views as public final fields. Among those views are a RecyclerView, a MultipleStatusLayout and a
 * RelativeLayout header. Either inflate overload passes the tree to bind, which resolves each id
 * in field-name order and only then casts the root and builds the binding. Any absent id stops the
 * lookups and raises NullPointerException with that id's resource name, so no field of a returned
 * binding is null.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;

public final class DialogSelectGradeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final MultipleStatusLayout errorLayout;

  @NonNull
  public final RecyclerView gradeRecycle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHomeCityArrow;

  @NonNull
  public final LinearLayout llBackToughZoom;

  @NonNull
  public final LinearLayout llHomeSelectCity;

  @NonNull
  public final RelativeLayout rlSelectGradeHeader;

  @NonNull
  public final TextView selectGradeTitle;

  @NonNull
  public final TextView startExperiencing;

  @NonNull
  public final TextView tvHomeCityText;

  @NonNull
  public final TextView tvTips;

  private DialogSelectGradeNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull LinearLayout cityLayout, @NonNull MultipleStatusLayout errorLayout,
      @NonNull RecyclerView gradeRecycle, @NonNull ImageView ivBack,
      @NonNull ImageView ivHomeCityArrow, @NonNull LinearLayout llBackToughZoom,
      @NonNull LinearLayout llHomeSelectCity, @NonNull RelativeLayout rlSelectGradeHeader,
      @NonNull TextView selectGradeTitle, @NonNull TextView startExperiencing,
      @NonNull TextView tvHomeCityText, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cityLayout = cityLayout;
    this.errorLayout = errorLayout;
    this.gradeRecycle = gradeRecycle;
    this.ivBack = ivBack;
    this.ivHomeCityArrow = ivHomeCityArrow;
    this.llBackToughZoom = llBackToughZoom;
    this.llHomeSelectCity = llHomeSelectCity;
    this.rlSelectGradeHeader = rlSelectGradeHeader;
    this.selectGradeTitle = selectGradeTitle;
    this.startExperiencing = startExperiencing;
    this.tvHomeCityText = tvHomeCityText;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGradeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached; the three-argument overload is needed to get layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGradeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_grade_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGradeNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Ids are tried from back_img through tv_tips. If both iv_back and tv_tips are missing, only
    // iv_back is reported, because the block exits at the first null.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.city_layout;
      LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // The result is cast to MultipleStatusLayout on assignment, so a view of another class under
      // error_layout throws ClassCastException instead of counting as missing.
      MultipleStatusLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.grade_recycle;
      RecyclerView gradeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (gradeRecycle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home_city_arrow;
      ImageView ivHomeCityArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeCityArrow == null) {
        break missingId;
      }

      id = R.id.ll_back_tough_zoom;
      LinearLayout llBackToughZoom = ViewBindings.findChildViewById(rootView, id);
      if (llBackToughZoom == null) {
        break missingId;
      }

      id = R.id.ll_home_select_city;
      LinearLayout llHomeSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (llHomeSelectCity == null) {
        break missingId;
      }

      id = R.id.rl_select_grade_header;
      RelativeLayout rlSelectGradeHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectGradeHeader == null) {
        break missingId;
      }

      id = R.id.select_grade_title;
      TextView selectGradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectGradeTitle == null) {
        break missingId;
      }

      id = R.id.start_experiencing;
      TextView startExperiencing = ViewBindings.findChildViewById(rootView, id);
      if (startExperiencing == null) {
        break missingId;
      }

      id = R.id.tv_home_city_text;
      TextView tvHomeCityText = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeCityText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast here throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new DialogSelectGradeNewBinding((LinearLayout) rootView, backImg, cityLayout,
          errorLayout, gradeRecycle, ivBack, ivHomeCityArrow, llBackToughZoom, llHomeSelectCity,
          rlSelectGradeHeader, selectGradeTitle, startExperiencing, tvHomeCityText, tvTips);
    }
    // id holds the id of the failed lookup, and getResourceName turns it into package:type/entry
    // form. For example, the message ends in id/grade_recycle when that RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
