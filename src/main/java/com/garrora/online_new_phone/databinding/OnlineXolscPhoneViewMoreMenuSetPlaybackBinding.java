/*
 * Gives typed access to the views of the layout online_xolsc_phone_view_more_menu_set_playback, so
 * callers don't have to look each one up. Either inflate method builds the view tree and hands its
 * root to bind. bind looks up each required child by ID and stops at the first one that is absent.
 * If all are found, bind passes them to the private constructor, which stores them in final fields
 * that never change afterwards. The root view must itself be a ConstraintLayout, because bind
 * casts it to that type.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.business.base.view.CustomeGridView;

public final class OnlineXolscPhoneViewMoreMenuSetPlaybackBinding implements ViewBinding {
  /**
   * The view that was passed to bind, narrowed to ConstraintLayout. It is not looked up by ID, and
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAttentionMode;

  @NonNull
  public final ConstraintLayout clClassmateSeat;

  @NonNull
  public final ConstraintLayout clEyesProtect;

  @NonNull
  public final ConstraintLayout clInteractMode;

  @NonNull
  public final ConstraintLayout clMoreList;

  @NonNull
  public final ConstraintLayout clPlayIssueReport;

  @NonNull
  public final ConstraintLayout clSelfCamera;

  /**
   * Declared as CustomeGridView, so the view with ID gl_lines must be of that class. Otherwise the
   * assignment in bind throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CustomeGridView glLines;

  @NonNull
  public final ImageView ivAttentionSwitch;

  @NonNull
  public final ImageView ivEyesSwitch;

  @NonNull
  public final ImageView ivInteractSwitch;

  /**
   * Typed as AppCompatImageView, unlike the other image fields, which are plain ImageView. The
   * lookup in bind therefore needs that class at ID iv_more_close.
   */
  @NonNull
  public final AppCompatImageView ivMoreClose;

  @NonNull
  public final ImageView ivPlayIssueReportArrow;

  @NonNull
  public final ImageView ivSeatSwitch;

  @NonNull
  public final ImageView ivSelfCameraSwitch;

  @NonNull
  public final LinearLayout llLineSet;

  @NonNull
  public final ScrollView svMoreSet;

  @NonNull
  public final TextView tvAttentionDescribe;

  @NonNull
  public final TextView tvClassmateSeat;

  @NonNull
  public final TextView tvEyeDescribe;

  @NonNull
  public final TextView tvInteractDescribe;

  @NonNull
  public final TextView tvLines;

  @NonNull
  public final TextView tvPlayIssueReport;

  @NonNull
  public final TextView tvSelfCamera;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Plain View fields like this one expose only View methods. Callers need their own cast for
   * anything more specific.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View viewLineAttention;

  /**
   * A nested ConstraintLayout found by ID view_more_set. It is a separate object from rootView,
   * which is never looked up by ID.
   */
  @NonNull
  public final ConstraintLayout viewMoreSet;

  @NonNull
  public final View viewTouchClose;

  /**
   * Private, so instances come only from bind, after every lookup there has returned non-null.
   * Each argument is stored unchanged with no further checks.
   */
  private OnlineXolscPhoneViewMoreMenuSetPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAttentionMode, @NonNull ConstraintLayout clClassmateSeat,
      @NonNull ConstraintLayout clEyesProtect, @NonNull ConstraintLayout clInteractMode,
      @NonNull ConstraintLayout clMoreList, @NonNull ConstraintLayout clPlayIssueReport,
      @NonNull ConstraintLayout clSelfCamera, @NonNull CustomeGridView glLines,
      @NonNull ImageView ivAttentionSwitch, @NonNull ImageView ivEyesSwitch,
      @NonNull ImageView ivInteractSwitch, @NonNull AppCompatImageView ivMoreClose,
      @NonNull ImageView ivPlayIssueReportArrow, @NonNull ImageView ivSeatSwitch,
      @NonNull ImageView ivSelfCameraSwitch, @NonNull LinearLayout llLineSet,
      @NonNull ScrollView svMoreSet, @NonNull TextView tvAttentionDescribe,
      @NonNull TextView tvClassmateSeat, @NonNull TextView tvEyeDescribe,
      @NonNull TextView tvInteractDescribe, @NonNull TextView tvLines,
      @NonNull TextView tvPlayIssueReport, @NonNull TextView tvSelfCamera,
      @NonNull TextView tvTitleName, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6, @NonNull View view7,
      @NonNull View viewLineAttention, @NonNull ConstraintLayout viewMoreSet,
      @NonNull View viewTouchClose) {
    this.rootView = rootView;
    this.clAttentionMode = clAttentionMode;
    this.clClassmateSeat = clClassmateSeat;
    this.clEyesProtect = clEyesProtect;
    this.clInteractMode = clInteractMode;
    this.clMoreList = clMoreList;
    this.clPlayIssueReport = clPlayIssueReport;
    this.clSelfCamera = clSelfCamera;
    this.glLines = glLines;
    this.ivAttentionSwitch = ivAttentionSwitch;
    this.ivEyesSwitch = ivEyesSwitch;
    this.ivInteractSwitch = ivInteractSwitch;
    this.ivMoreClose = ivMoreClose;
    this.ivPlayIssueReportArrow = ivPlayIssueReportArrow;
    this.ivSeatSwitch = ivSeatSwitch;
    this.ivSelfCameraSwitch = ivSelfCameraSwitch;
    this.llLineSet = llLineSet;
    this.svMoreSet = svMoreSet;
    this.tvAttentionDescribe = tvAttentionDescribe;
    this.tvClassmateSeat = tvClassmateSeat;
    this.tvEyeDescribe = tvEyeDescribe;
    this.tvInteractDescribe = tvInteractDescribe;
    this.tvLines = tvLines;
    this.tvPlayIssueReport = tvPlayIssueReport;
    this.tvSelfCamera = tvSelfCamera;
    this.tvTitleName = tvTitleName;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.viewLineAttention = viewLineAttention;
    this.viewMoreSet = viewMoreSet;
    this.viewTouchClose = viewTouchClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object given to bind, typed as ConstraintLayout rather than the View that
    // the ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewMoreMenuSetPlaybackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The inflater therefore has no parent from which to build
    // layout params for the root, and the result is attached nowhere. The caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewMoreMenuSetPlaybackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. A non-null
    // parent still lets the inflater create layout params for the root. If attachToParent is true
    // and parent is null, the next line throws NullPointerException.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_more_menu_set_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not parent, so every lookup searches only this layout's own tree.
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewMoreMenuSetPlaybackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching. On a null result, break jumps below the
    // block with id still naming the view that was not found. For example, if iv_more_close is
    // absent, the eleven lookups before it succeed, id holds R.id.iv_more_close, and the thrown
    // message names that resource.
    missingId: {
      id = R.id.cl_attention_mode;
      // findViewById checks rootView and all its descendants and returns the first match. Its
      // generic result is cast to the declared local type, so a view of the wrong class fails here
      // with ClassCastException.
      ConstraintLayout clAttentionMode = rootView.findViewById(id);
      if (clAttentionMode == null) {
        break missingId;
      }

      id = R.id.cl_classmate_seat;
      ConstraintLayout clClassmateSeat = rootView.findViewById(id);
      if (clClassmateSeat == null) {
        break missingId;
      }

      id = R.id.cl_eyes_protect;
      ConstraintLayout clEyesProtect = rootView.findViewById(id);
      if (clEyesProtect == null) {
        break missingId;
      }

      id = R.id.cl_interact_mode;
      ConstraintLayout clInteractMode = rootView.findViewById(id);
      if (clInteractMode == null) {
        break missingId;
      }

      id = R.id.cl_more_list;
      ConstraintLayout clMoreList = rootView.findViewById(id);
      if (clMoreList == null) {
        break missingId;
      }

      id = R.id.cl_play_issue_report;
      ConstraintLayout clPlayIssueReport = rootView.findViewById(id);
      if (clPlayIssueReport == null) {
        break missingId;
      }

      id = R.id.cl_self_camera;
      ConstraintLayout clSelfCamera = rootView.findViewById(id);
      if (clSelfCamera == null) {
        break missingId;
      }

      id = R.id.gl_lines;
      CustomeGridView glLines = rootView.findViewById(id);
      if (glLines == null) {
        break missingId;
      }

      id = R.id.iv_attention_switch;
      ImageView ivAttentionSwitch = rootView.findViewById(id);
      if (ivAttentionSwitch == null) {
        break missingId;
      }

      id = R.id.iv_eyes_switch;
      ImageView ivEyesSwitch = rootView.findViewById(id);
      if (ivEyesSwitch == null) {
        break missingId;
      }

      id = R.id.iv_interact_switch;
      ImageView ivInteractSwitch = rootView.findViewById(id);
      if (ivInteractSwitch == null) {
        break missingId;
      }

      id = R.id.iv_more_close;
      AppCompatImageView ivMoreClose = rootView.findViewById(id);
      if (ivMoreClose == null) {
        break missingId;
      }

      id = R.id.iv_play_issue_report_arrow;
      ImageView ivPlayIssueReportArrow = rootView.findViewById(id);
      if (ivPlayIssueReportArrow == null) {
        break missingId;
      }

      id = R.id.iv_seat_switch;
      ImageView ivSeatSwitch = rootView.findViewById(id);
      if (ivSeatSwitch == null) {
        break missingId;
      }

      id = R.id.iv_self_camera_switch;
      ImageView ivSelfCameraSwitch = rootView.findViewById(id);
      if (ivSelfCameraSwitch == null) {
        break missingId;
      }

      id = R.id.ll_line_set;
      LinearLayout llLineSet = rootView.findViewById(id);
      if (llLineSet == null) {
        break missingId;
      }

      id = R.id.sv_more_set;
      ScrollView svMoreSet = rootView.findViewById(id);
      if (svMoreSet == null) {
        break missingId;
      }

      id = R.id.tv_attention_describe;
      TextView tvAttentionDescribe = rootView.findViewById(id);
      if (tvAttentionDescribe == null) {
        break missingId;
      }

      id = R.id.tv_classmate_seat;
      TextView tvClassmateSeat = rootView.findViewById(id);
      if (tvClassmateSeat == null) {
        break missingId;
      }

      id = R.id.tv_eye_describe;
      TextView tvEyeDescribe = rootView.findViewById(id);
      if (tvEyeDescribe == null) {
        break missingId;
      }

      id = R.id.tv_interact_describe;
      TextView tvInteractDescribe = rootView.findViewById(id);
      if (tvInteractDescribe == null) {
        break missingId;
      }

      id = R.id.tv_lines;
      TextView tvLines = rootView.findViewById(id);
      if (tvLines == null) {
        break missingId;
      }

      id = R.id.tv_play_issue_report;
      TextView tvPlayIssueReport = rootView.findViewById(id);
      if (tvPlayIssueReport == null) {
        break missingId;
      }

      id = R.id.tv_self_camera;
      TextView tvSelfCamera = rootView.findViewById(id);
      if (tvSelfCamera == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view_line_attention;
      View viewLineAttention = rootView.findViewById(id);
      if (viewLineAttention == null) {
        break missingId;
      }

      id = R.id.view_more_set;
      ConstraintLayout viewMoreSet = rootView.findViewById(id);
      if (viewMoreSet == null) {
        break missingId;
      }

      id = R.id.view_touch_close;
      View viewTouchClose = rootView.findViewById(id);
      if (viewTouchClose == null) {
        break missingId;
      }

      // The cast of rootView runs only after every lookup has succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new OnlineXolscPhoneViewMoreMenuSetPlaybackBinding((ConstraintLayout) rootView,
          clAttentionMode, clClassmateSeat, clEyesProtect, clInteractMode, clMoreList,
          clPlayIssueReport, clSelfCamera, glLines, ivAttentionSwitch, ivEyesSwitch,
          ivInteractSwitch, ivMoreClose, ivPlayIssueReportArrow, ivSeatSwitch, ivSelfCameraSwitch,
          llLineSet, svMoreSet, tvAttentionDescribe, tvClassmateSeat, tvEyeDescribe,
          tvInteractDescribe, tvLines, tvPlayIssueReport, tvSelfCamera, tvTitleName, view2, view3,
          view4, view5, view6, view7, viewLineAttention, viewMoreSet, viewTouchClose);
    }
    // Converts the integer ID left in id into its full resource name, in the package:type/entry
    // form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
