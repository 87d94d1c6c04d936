/*
 * Binds the seat status layout, a ConstraintLayout holding the seat's state icons, mic volume
 * view, points text, group flag, background and border views, to typed final fields. Either
 * inflate overload builds the layout and passes its root to bind. bind resolves each view by id in
 * a fixed order and throws on the first one that is absent. The float layer child is wrapped in
 * its own LeleViewSeatItemLayoutMaskBinding, so callers reach that view through
 * viewFloatLayer.getRoot() instead of a plain View field.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.widget.DancingTextView;
import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.item.view.AutoGroupFlagView;
import com.tormetra.lele.seats.item.view.MicVolumeChangeView;

public final class LeleViewSeatItemLayoutStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivCameraState;

  @NonNull
  public final ImageView ivCourseWareState;

  @NonNull
  public final ImageView ivGraffitiState;

  @NonNull
  public final ImageView ivInvisibleState;

  @NonNull
  public final ImageView ivMicState;

  @NonNull
  public final MicVolumeChangeView micVolumeChange;

  @NonNull
  public final ImageView pointIcon;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final DancingTextView tvPointsNum;

  @NonNull
  public final View vAreaGradientBg;

  /**
   * Nested binding over the float-layer view. Its root is the view found by view_float_layer, not
   * a separate inflation.
   */
  @NonNull
  public final LeleViewSeatItemLayoutMaskBinding viewFloatLayer;

  @NonNull
  public final AutoGroupFlagView viewGroupOrder;

  @NonNull
  public final View viewSpeakerBorder;

  /**
   * Private, so within this class instances come only from bind, which has already checked that
   * every argument was found. Fields are assigned once and never change.
   */
  private LeleViewSeatItemLayoutStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivCameraState,
      @NonNull ImageView ivCourseWareState, @NonNull ImageView ivGraffitiState,
      @NonNull ImageView ivInvisibleState, @NonNull ImageView ivMicState,
      @NonNull MicVolumeChangeView micVolumeChange, @NonNull ImageView pointIcon,
      @NonNull TextView tvBottomText, @NonNull DancingTextView tvPointsNum,
      @NonNull View vAreaGradientBg, @NonNull LeleViewSeatItemLayoutMaskBinding viewFloatLayer,
      @NonNull AutoGroupFlagView viewGroupOrder, @NonNull View viewSpeakerBorder) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivCameraState = ivCameraState;
    this.ivCourseWareState = ivCourseWareState;
    this.ivGraffitiState = ivGraffitiState;
    this.ivInvisibleState = ivInvisibleState;
    this.ivMicState = ivMicState;
    this.micVolumeChange = micVolumeChange;
    this.pointIcon = pointIcon;
    this.tvBottomText = tvBottomText;
    this.tvPointsNum = tvPointsNum;
    this.vAreaGradientBg = vAreaGradientBg;
    this.viewFloatLayer = viewFloatLayer;
    this.viewGroupOrder = viewGroupOrder;
    this.viewSpeakerBorder = viewSpeakerBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleViewSeatItemLayoutStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-generated layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleViewSeatItemLayoutStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done explicitly below, so bind always
    // receives the inflated root. For that reason attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_view_seat_item_layout_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleViewSeatItemLayoutStatusBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call while id still
    // holds the resource id that failed.
    missingId: {
      // Lookups run in the order listed, so when several views are missing the error names the
      // earliest. For example, a layout lacking both iv_mic_state and tv_points_num reports
      // iv_mic_state.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_camera_state;
      ImageView ivCameraState = rootView.findViewById(id);
      if (ivCameraState == null) {
        break missingId;
      }

      id = R.id.iv_course_ware_state;
      ImageView ivCourseWareState = rootView.findViewById(id);
      if (ivCourseWareState == null) {
        break missingId;
      }

      id = R.id.iv_graffiti_state;
      ImageView ivGraffitiState = rootView.findViewById(id);
      if (ivGraffitiState == null) {
        break missingId;
      }

      id = R.id.iv_invisible_state;
      ImageView ivInvisibleState = rootView.findViewById(id);
      if (ivInvisibleState == null) {
        break missingId;
      }

      id = R.id.iv_mic_state;
      ImageView ivMicState = rootView.findViewById(id);
      if (ivMicState == null) {
        break missingId;
      }

      id = R.id.mic_volume_change;
      // Custom view types are resolved the same way. If the view under this id is of another
      // class, the assignment fails with ClassCastException rather than a missing-view error.
      MicVolumeChangeView micVolumeChange = rootView.findViewById(id);
      if (micVolumeChange == null) {
        break missingId;
      }

      id = R.id.point_icon;
      ImageView pointIcon = rootView.findViewById(id);
      if (pointIcon == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      TextView tvBottomText = rootView.findViewById(id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tv_points_num;
      DancingTextView tvPointsNum = rootView.findViewById(id);
      if (tvPointsNum == null) {
        break missingId;
      }

      id = R.id.v_area_gradient_bg;
      View vAreaGradientBg = rootView.findViewById(id);
      if (vAreaGradientBg == null) {
        break missingId;
      }

      id = R.id.view_float_layer;
      View viewFloatLayer = rootView.findViewById(id);
      if (viewFloatLayer == null) {
        break missingId;
      }
      // The found view is wrapped only after the null check, so the mask binding's own null check
      // cannot fire here. The mask binding stores this view as its root.
      LeleViewSeatItemLayoutMaskBinding binding_viewFloatLayer = LeleViewSeatItemLayoutMaskBinding.bind(viewFloatLayer);

      id = R.id.view_group_order;
      AutoGroupFlagView viewGroupOrder = rootView.findViewById(id);
      if (viewGroupOrder == null) {
        break missingId;
      }

      id = R.id.view_speaker_border;
      View viewSpeakerBorder = rootView.findViewById(id);
      if (viewSpeakerBorder == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LeleViewSeatItemLayoutStatusBinding((ConstraintLayout) rootView, guideline,
          ivCameraState, ivCourseWareState, ivGraffitiState, ivInvisibleState, ivMicState,
          micVolumeChange, pointIcon, tvBottomText, tvPointsNum, vAreaGradientBg,
          binding_viewFloatLayer, viewGroupOrder, viewSpeakerBorder);
    }
    // Reached only through a break, with id naming the view that was not found. getResourceName
    // turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
