/*
 * Binds the confirm card layout, whose thirteen required child views (labels, a RecyclerView, a
 * coupon section and a study-room view) are exposed as final fields. It is inflated straight into
 * a caller's parent, and that parent becomes the binding's root. bind looks up each view in a
 * fixed order inside a labelled block. A missing view breaks out of the block and becomes a
 * NullPointerException naming that view's resource, so a binding that is returned has every field
 * set.
 */
package com.garrora.xes.business.transf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView;
import com.garrora.xes.business.transf.R;
import com.elbevio.business.widget.LabelTextView;

import java.util.Objects;

public final class TransfConfirmCardLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the layout was inflated or bound into,
   * not a view of a fixed class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LabelTextView cclCourseTitle;

  @NonNull
  public final RecyclerView clClassInfo;

  @NonNull
  public final ConstraintLayout clCouponInfo;

  @NonNull
  public final ImageView clCouponInfoArrow;

  @NonNull
  public final TextView clCouponInfoMsg;

  @NonNull
  public final TextView clCouponInfoTip;

  @NonNull
  public final TextView clCouponInfoTitle;

  @NonNull
  public final StudyRoomItemView studyRoomView;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvSpeechProgress;

  @NonNull
  public final TextView tvTeacherList;

  @NonNull
  public final TextView tvVenue;

  private TransfConfirmCardLayoutBinding(@NonNull View rootView,
      @NonNull LabelTextView cclCourseTitle, @NonNull RecyclerView clClassInfo,
      @NonNull ConstraintLayout clCouponInfo, @NonNull ImageView clCouponInfoArrow,
      @NonNull TextView clCouponInfoMsg, @NonNull TextView clCouponInfoTip,
      @NonNull TextView clCouponInfoTitle, @NonNull StudyRoomItemView studyRoomView,
      @NonNull TextView tvCapacity, @NonNull TextView tvCourseTime,
      @NonNull TextView tvSpeechProgress, @NonNull TextView tvTeacherList,
      @NonNull TextView tvVenue) {
    this.rootView = rootView;
    this.cclCourseTitle = cclCourseTitle;
    this.clClassInfo = clClassInfo;
    this.clCouponInfo = clCouponInfo;
    this.clCouponInfoArrow = clCouponInfoArrow;
    this.clCouponInfoMsg = clCouponInfoMsg;
    this.clCouponInfoTip = clCouponInfoTip;
    this.clCouponInfoTitle = clCouponInfoTitle;
    this.studyRoomView = studyRoomView;
    this.tvCapacity = tvCapacity;
    this.tvCourseTime = tvCourseTime;
    this.tvSpeechProgress = tvSpeechProgress;
    this.tvTeacherList = tvTeacherList;
    this.tvVenue = tvVenue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransfConfirmCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent. bind then runs on parent, so
    // getRoot returns parent and all lookups search within it.
    inflater.inflate(R.layout.transf_confirm_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static TransfConfirmCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order. The first one that returns null ends the block, so only
      // that view is reported even when later ones are missing too.
      id = R.id.cclCourseTitle;
      LabelTextView cclCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (cclCourseTitle == null) {
        break missingId;
      }

      id = R.id.clClassInfo;
      RecyclerView clClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (clClassInfo == null) {
        break missingId;
      }

      id = R.id.clCouponInfo;
      ConstraintLayout clCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCouponInfo == null) {
        break missingId;
      }

      id = R.id.clCouponInfoArrow;
      ImageView clCouponInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (clCouponInfoArrow == null) {
        break missingId;
      }

      id = R.id.clCouponInfoMsg;
      TextView clCouponInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (clCouponInfoMsg == null) {
        break missingId;
      }

      id = R.id.clCouponInfoTip;
      TextView clCouponInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (clCouponInfoTip == null) {
        break missingId;
      }

      id = R.id.clCouponInfoTitle;
      TextView clCouponInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (clCouponInfoTitle == null) {
        break missingId;
      }

      // The resource name here is study_room_view, not the field name, and that resource name is
      // what an error message would show.
      id = R.id.study_room_view;
      StudyRoomItemView studyRoomView = ViewBindings.findChildViewById(rootView, id);
      if (studyRoomView == null) {
        break missingId;
      }

      id = R.id.tvCapacity;
      TextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tvCourseTime;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tvSpeechProgress;
      TextView tvSpeechProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechProgress == null) {
        break missingId;
      }

      id = R.id.tvTeacherList;
      TextView tvTeacherList = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherList == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view, which keeps the non-null annotations
      // on the fields true.
      return new TransfConfirmCardLayoutBinding(rootView, cclCourseTitle, clClassInfo, clCouponInfo,
          clCouponInfoArrow, clCouponInfoMsg, clCouponInfoTip, clCouponInfoTitle, studyRoomView,
          tvCapacity, tvCourseTime, tvSpeechProgress, tvTeacherList, tvVenue);
    }
    // id still holds the id of the lookup that failed, so getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
