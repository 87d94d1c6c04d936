/*
 * Binds a layout whose ConstraintLayout root contains courseware and safety area views, teacher,
 * own-seat and group seat areas, the group name and icons, a group mode panel, an IM box
 * RecyclerView inside a LinearLayout, and a private chat banner. inflate creates the root
 * detached, optionally adds it to a parent, and then calls bind. bind resolves every child by ID
 * in a fixed order. If any required view is missing, bind throws naming the first missing ID, so
 * callers never receive a binding with null fields.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.basic_business.online.view.SafetyAreaView;
import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.ui.item.SeatStudentBaseLayout;
import com.tormetra.lele.seats.view.layout.SeatMyItemLayout;
import com.tormetra.lele.seats.view.layout.SeatTeacherItemLayout;

public final class LeleSeatContentLayoutBinding implements ViewBinding {
  /**
   * This is the same object as layerContent; both fields refer to the inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoursewareAreaView contentLayerCourseArea;

  @NonNull
  public final SafetyAreaView contentLayerSafeArea;

  @NonNull
  public final ConstraintLayout contentLayerSeatClGroupModeView;

  @NonNull
  public final ConstraintLayout contentLayerSeatGroup;

  @NonNull
  public final SeatStudentBaseLayout contentLayerSeatGroupArea;

  @NonNull
  public final ImageView contentLayerSeatGroupChatIcon;

  @NonNull
  public final ImageView contentLayerSeatGroupIcon;

  @NonNull
  public final TextView contentLayerSeatGroupName;

  @NonNull
  public final ImageView contentLayerSeatIvGroupModeIcon;

  @NonNull
  public final LinearLayout contentLayerSeatLlImBoxView;

  @NonNull
  public final SeatMyItemLayout contentLayerSeatMyArea;

  @NonNull
  public final RecyclerView contentLayerSeatRvImBox;

  @NonNull
  public final SeatTeacherItemLayout contentLayerSeatTeacherArea;

  @NonNull
  public final ImageView ivSeatPrivateChatIcon;

  /**
   * This field is not looked up by ID. bind assigns the root itself here, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout layerContent;

  @NonNull
  public final RelativeLayout rlSeatPrivateChatView;

  @NonNull
  public final TextView tvSeatPrivateChatText;

  private LeleSeatContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoursewareAreaView contentLayerCourseArea,
      @NonNull SafetyAreaView contentLayerSafeArea,
      @NonNull ConstraintLayout contentLayerSeatClGroupModeView,
      @NonNull ConstraintLayout contentLayerSeatGroup,
      @NonNull SeatStudentBaseLayout contentLayerSeatGroupArea,
      @NonNull ImageView contentLayerSeatGroupChatIcon,
      @NonNull ImageView contentLayerSeatGroupIcon, @NonNull TextView contentLayerSeatGroupName,
      @NonNull ImageView contentLayerSeatIvGroupModeIcon,
      @NonNull LinearLayout contentLayerSeatLlImBoxView,
      @NonNull SeatMyItemLayout contentLayerSeatMyArea,
      @NonNull RecyclerView contentLayerSeatRvImBox,
      @NonNull SeatTeacherItemLayout contentLayerSeatTeacherArea,
      @NonNull ImageView ivSeatPrivateChatIcon, @NonNull ConstraintLayout layerContent,
      @NonNull RelativeLayout rlSeatPrivateChatView,
      @NonNull TextView tvSeatPrivateChatText) {
    this.rootView = rootView;
    this.contentLayerCourseArea = contentLayerCourseArea;
    this.contentLayerSafeArea = contentLayerSafeArea;
    this.contentLayerSeatClGroupModeView = contentLayerSeatClGroupModeView;
    this.contentLayerSeatGroup = contentLayerSeatGroup;
    this.contentLayerSeatGroupArea = contentLayerSeatGroupArea;
    this.contentLayerSeatGroupChatIcon = contentLayerSeatGroupChatIcon;
    this.contentLayerSeatGroupIcon = contentLayerSeatGroupIcon;
    this.contentLayerSeatGroupName = contentLayerSeatGroupName;
    this.contentLayerSeatIvGroupModeIcon = contentLayerSeatIvGroupModeIcon;
    this.contentLayerSeatLlImBoxView = contentLayerSeatLlImBoxView;
    this.contentLayerSeatMyArea = contentLayerSeatMyArea;
    this.contentLayerSeatRvImBox = contentLayerSeatRvImBox;
    this.contentLayerSeatTeacherArea = contentLayerSeatTeacherArea;
    this.ivSeatPrivateChatIcon = ivSeatPrivateChatIcon;
    this.layerContent = layerContent;
    this.rlSeatPrivateChatView = rlSeatPrivateChatView;
    this.tvSeatPrivateChatText = tvSeatPrivateChatText;
  }

  /**
   * Returns the root typed as ConstraintLayout, which narrows the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached anywhere, and its XML layout attributes are not
   * turned into layout parameters because there is no parent to generate them.
   */
  @NonNull
  public static LeleSeatContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so the returned view is the layout root and not
   * the parent. A given parent only supplies layout parameters, and addView attaches the root when
   * asked, which fails if attachToParent is true and parent is null.
   */
  @NonNull
  public static LeleSeatContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_seat_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so a matching ID anywhere in the tree
   * satisfies each lookup. If two views share an ID, whichever one findViewById returns first is
   * the one bound.
   */
  @NonNull
  public static LeleSeatContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups run in field order, and each null breaks out with id still holding that ID.
    // For example, if both content_layer_seat_rv_im_box and tv_seat_private_chat_text are absent,
    // the exception names content_layer_seat_rv_im_box because it is checked earlier.
    missingId: {
      id = R.id.content_layer_course_area;
      CoursewareAreaView contentLayerCourseArea = rootView.findViewById(id);
      if (contentLayerCourseArea == null) {
        break missingId;
      }

      id = R.id.content_layer_safe_area;
      SafetyAreaView contentLayerSafeArea = rootView.findViewById(id);
      if (contentLayerSafeArea == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_cl_group_mode_view;
      ConstraintLayout contentLayerSeatClGroupModeView = rootView.findViewById(id);
      if (contentLayerSeatClGroupModeView == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_group;
      ConstraintLayout contentLayerSeatGroup = rootView.findViewById(id);
      if (contentLayerSeatGroup == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_group_area;
      SeatStudentBaseLayout contentLayerSeatGroupArea = rootView.findViewById(id);
      if (contentLayerSeatGroupArea == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_group_chat_icon;
      ImageView contentLayerSeatGroupChatIcon = rootView.findViewById(id);
      if (contentLayerSeatGroupChatIcon == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_group_icon;
      ImageView contentLayerSeatGroupIcon = rootView.findViewById(id);
      if (contentLayerSeatGroupIcon == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_group_name;
      TextView contentLayerSeatGroupName = rootView.findViewById(id);
      if (contentLayerSeatGroupName == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_iv_group_mode_icon;
      ImageView contentLayerSeatIvGroupModeIcon = rootView.findViewById(id);
      if (contentLayerSeatIvGroupModeIcon == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_ll_im_box_view;
      LinearLayout contentLayerSeatLlImBoxView = rootView.findViewById(id);
      if (contentLayerSeatLlImBoxView == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_my_area;
      SeatMyItemLayout contentLayerSeatMyArea = rootView.findViewById(id);
      if (contentLayerSeatMyArea == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_rv_im_box;
      RecyclerView contentLayerSeatRvImBox = rootView.findViewById(id);
      if (contentLayerSeatRvImBox == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_teacher_area;
      SeatTeacherItemLayout contentLayerSeatTeacherArea = rootView.findViewById(id);
      if (contentLayerSeatTeacherArea == null) {
        break missingId;
      }

      id = R.id.iv_seat_private_chat_icon;
      ImageView ivSeatPrivateChatIcon = rootView.findViewById(id);
      if (ivSeatPrivateChatIcon == null) {
        break missingId;
      }

      // This step needs no lookup, but the cast runs before the last two lookups. A root that is
      // not a ConstraintLayout therefore throws ClassCastException here, even if later views are
      // also missing.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      id = R.id.rl_seat_private_chat_view;
      RelativeLayout rlSeatPrivateChatView = rootView.findViewById(id);
      if (rlSeatPrivateChatView == null) {
        break missingId;
      }

      id = R.id.tv_seat_private_chat_text;
      TextView tvSeatPrivateChatText = rootView.findViewById(id);
      if (tvSeatPrivateChatText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layerContent.
      return new LeleSeatContentLayoutBinding((ConstraintLayout) rootView, contentLayerCourseArea,
          contentLayerSafeArea, contentLayerSeatClGroupModeView, contentLayerSeatGroup,
          contentLayerSeatGroupArea, contentLayerSeatGroupChatIcon, contentLayerSeatGroupIcon,
          contentLayerSeatGroupName, contentLayerSeatIvGroupModeIcon, contentLayerSeatLlImBoxView,
          contentLayerSeatMyArea, contentLayerSeatRvImBox, contentLayerSeatTeacherArea,
          ivSeatPrivateChatIcon, layerContent, rlSeatPrivateChatView, tvSeatPrivateChatText);
    }
    // This is reached only through a break. getResourceName renders the failing id in
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
