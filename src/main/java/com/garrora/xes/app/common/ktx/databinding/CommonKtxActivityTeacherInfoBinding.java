/*
 * Binds a teacher-profile layout whose MultipleStatusLayout root holds six LinearLayouts and five
 * TextViews. inflate builds R.layout.common_ktx_activity_teacher_info and delegates to bind. bind
 * resolves the eleven child ids in a fixed order and throws on the first missing one; otherwise it
 * returns an instance with all twelve public fields set. The root is exposed both by getRoot and
 * by teacherInfoFragmentMultipStatusLayout.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;

public final class CommonKtxActivityTeacherInfoBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final LinearLayout llCertificationNum;

  @NonNull
  public final LinearLayout llGrade;

  @NonNull
  public final LinearLayout llTeachExprience;

  @NonNull
  public final LinearLayout llTeachFeature;

  @NonNull
  public final LinearLayout llTeachResult;

  @NonNull
  public final LinearLayout llTeacherInfoVideo;

  /**
   * This is the same object as rootView, set by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final MultipleStatusLayout teacherInfoFragmentMultipStatusLayout;

  @NonNull
  public final TextView tvCertificationNum;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvTeachExprience;

  @NonNull
  public final TextView tvTeachFeature;

  @NonNull
  public final TextView tvTeachResult;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private CommonKtxActivityTeacherInfoBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull LinearLayout llCertificationNum, @NonNull LinearLayout llGrade,
      @NonNull LinearLayout llTeachExprience, @NonNull LinearLayout llTeachFeature,
      @NonNull LinearLayout llTeachResult, @NonNull LinearLayout llTeacherInfoVideo,
      @NonNull MultipleStatusLayout teacherInfoFragmentMultipStatusLayout,
      @NonNull TextView tvCertificationNum, @NonNull TextView tvGrade,
      @NonNull TextView tvTeachExprience, @NonNull TextView tvTeachFeature,
      @NonNull TextView tvTeachResult) {
    this.rootView = rootView;
    this.llCertificationNum = llCertificationNum;
    this.llGrade = llGrade;
    this.llTeachExprience = llTeachExprience;
    this.llTeachFeature = llTeachFeature;
    this.llTeachResult = llTeachResult;
    this.llTeacherInfoVideo = llTeacherInfoVideo;
    this.teacherInfoFragmentMultipStatusLayout = teacherInfoFragmentMultipStatusLayout;
    this.tvCertificationNum = tvCertificationNum;
    this.tvGrade = tvGrade;
    this.tvTeachExprience = tvTeachExprience;
    this.tvTeachFeature = tvTeachFeature;
    this.tvTeachResult = tvTeachResult;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxActivityTeacherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached build with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxActivityTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so bind receives this layout's root. attachToParent
    // is applied by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_ktx_activity_teacher_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxActivityTeacherInfoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The six LinearLayout ids are checked before the five TextView ids. So if ll_grade and
    // tv_grade were both absent, the error would name ll_grade only.
    missingId: {
      id = R.id.ll_certification_num;
      LinearLayout llCertificationNum = ViewBindings.findChildViewById(rootView, id);
      if (llCertificationNum == null) {
        break missingId;
      }

      id = R.id.ll_grade;
      LinearLayout llGrade = ViewBindings.findChildViewById(rootView, id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.ll_teach_exprience;
      LinearLayout llTeachExprience = ViewBindings.findChildViewById(rootView, id);
      if (llTeachExprience == null) {
        break missingId;
      }

      id = R.id.ll_teach_feature;
      LinearLayout llTeachFeature = ViewBindings.findChildViewById(rootView, id);
      if (llTeachFeature == null) {
        break missingId;
      }

      id = R.id.ll_teach_result;
      LinearLayout llTeachResult = ViewBindings.findChildViewById(rootView, id);
      if (llTeachResult == null) {
        break missingId;
      }

      id = R.id.ll_teacher_info_video;
      LinearLayout llTeacherInfoVideo = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherInfoVideo == null) {
        break missingId;
      }

      // This cast comes after the six LinearLayout lookups and before the TextView ones. A root
      // that is not a MultipleStatusLayout throws ClassCastException here, and no TextView id is
      // ever checked.
      MultipleStatusLayout teacherInfoFragmentMultipStatusLayout = (MultipleStatusLayout) rootView;

      id = R.id.tv_certification_num;
      TextView tvCertificationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationNum == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_teach_exprience;
      TextView tvTeachExprience = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachExprience == null) {
        break missingId;
      }

      id = R.id.tv_teach_feature;
      TextView tvTeachFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachFeature == null) {
        break missingId;
      }

      // This is the last lookup, and reaching it means ten views were found. If it fails, the
      // message ends with the resource name of tv_teach_result.
      id = R.id.tv_teach_result;
      TextView tvTeachResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachResult == null) {
        break missingId;
      }

      // Each looked-up view is passed exactly once, while the root appears twice: as rootView and
      // as teacherInfoFragmentMultipStatusLayout.
      return new CommonKtxActivityTeacherInfoBinding((MultipleStatusLayout) rootView,
          llCertificationNum, llGrade, llTeachExprience, llTeachFeature, llTeachResult,
          llTeacherInfoVideo, teacherInfoFragmentMultipStatusLayout, tvCertificationNum, tvGrade,
          tvTeachExprience, tvTeachFeature, tvTeachResult);
    }
    // getResourceName maps the int id to a name of the form package:type/entry, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
