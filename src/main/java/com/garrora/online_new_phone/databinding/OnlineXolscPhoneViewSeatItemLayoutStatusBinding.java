/*
 * Binds a seat-item status layout with a ConstraintLayout root and fifteen child views: state
 * icons, mic volume, points counters, a float layer, a group order flag and a speaker border.
 * Views come either from the two inflate overloads, which create a detached root and optionally
 * add it to a parent, or from bind on an existing root. bind resolves every child by ID in
 * declaration order and throws on the first ID it cannot find. As a result, a binding either has
 * every field set or is never built.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.newclassroom.seat.item.view.MicVolumeChangeView;
import com.garrora.xol.newclass.newclassroom.seat.view.AutoGroupFlagView;
import com.garrora.xol.newclass.online.ui.widget.DancingTextView;

public final class OnlineXolscPhoneViewSeatItemLayoutStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only generic View members are reachable through this field without a
   * cast.
   */
  @NonNull
  public final View guideline;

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
  public final ImageView pointIconSelfRoom;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final DancingTextView tvPointsNum;

  @NonNull
  public final DancingTextView tvPointsNumSelfRoom;

  @NonNull
  public final View viewFloatLayer;

  @NonNull
  public final AutoGroupFlagView viewGroupOrder;

  @NonNull
  public final View viewSpeakerBorder;

  private OnlineXolscPhoneViewSeatItemLayoutStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideline, @NonNull ImageView ivCameraState,
      @NonNull ImageView ivCourseWareState, @NonNull ImageView ivGraffitiState,
      @NonNull ImageView ivInvisibleState, @NonNull ImageView ivMicState,
      @NonNull MicVolumeChangeView micVolumeChange, @NonNull ImageView pointIcon,
      @NonNull ImageView pointIconSelfRoom, @NonNull TextView tvBottomText,
      @NonNull DancingTextView tvPointsNum, @NonNull DancingTextView tvPointsNumSelfRoom,
      @NonNull View viewFloatLayer, @NonNull AutoGroupFlagView viewGroupOrder,
      @NonNull View viewSpeakerBorder) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivCameraState = ivCameraState;
    this.ivCourseWareState = ivCourseWareState;
    this.ivGraffitiState = ivGraffitiState;
    this.ivInvisibleState = ivInvisibleState;
    this.ivMicState = ivMicState;
    this.micVolumeChange = micVolumeChange;
    this.pointIcon = pointIcon;
    this.pointIconSelfRoom = pointIconSelfRoom;
    this.tvBottomText = tvBottomText;
    this.tvPointsNum = tvPointsNum;
    this.tvPointsNumSelfRoom = tvPointsNumSelfRoom;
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
  public static OnlineXolscPhoneViewSeatItemLayoutStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a root with no parent, so layout params declared on the layout's root element are
    // not generated at inflation and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemLayoutStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the layout root itself. Attachment, when
    // requested, happens through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_seat_item_layout_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemLayoutStatusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is reassigned
    // before each findViewById, so it always names the view being searched when the jump happens.
    missingId: {
      id = R.id.guideline;
      View guideline = rootView.findViewById(id);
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
      // findViewById is generic, so its result is assigned straight to the custom view type. An ID
      // that exists but sits on a different view class fails with a ClassCastException, not the
      // missing-ID error.
      MicVolumeChangeView micVolumeChange = rootView.findViewById(id);
      if (micVolumeChange == null) {
        break missingId;
      }

      id = R.id.point_icon;
      ImageView pointIcon = rootView.findViewById(id);
      if (pointIcon == null) {
        break missingId;
      }

      id = R.id.point_icon_self_room;
      ImageView pointIconSelfRoom = rootView.findViewById(id);
      if (pointIconSelfRoom == null) {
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

      id = R.id.tv_points_num_self_room;
      DancingTextView tvPointsNumSelfRoom = rootView.findViewById(id);
      if (tvPointsNumSelfRoom == null) {
        break missingId;
      }

      id = R.id.view_float_layer;
      View viewFloatLayer = rootView.findViewById(id);
      if (viewFloatLayer == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout only after all fifteen lookups succeed, so a missing
      // child is reported before a wrong root type would be.
      return new OnlineXolscPhoneViewSeatItemLayoutStatusBinding((ConstraintLayout) rootView,
          guideline, ivCameraState, ivCourseWareState, ivGraffitiState, ivInvisibleState,
          ivMicState, micVolumeChange, pointIcon, pointIconSelfRoom, tvBottomText, tvPointsNum,
          tvPointsNumSelfRoom, viewFloatLayer, viewGroupOrder, viewSpeakerBorder);
    }
    // Example: if only view_speaker_border is absent, the previous fourteen lookups succeed, id is
    // R.id.view_speaker_border, and the thrown NullPointerException carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
