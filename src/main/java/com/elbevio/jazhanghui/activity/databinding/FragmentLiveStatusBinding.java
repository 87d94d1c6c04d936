/*
 * Inflates the fragment_live_status layout or wraps an existing root, and holds typed references
 * to fifteen required child views plus the ConstraintLayout root. Both inflate overloads end in
 * bind. bind looks up every child by id, in a fixed order, and only then calls the private
 * constructor. So each instance that exists has all its fields set. A missing child stops
 * construction with a NullPointerException that names the first absent id. Callers then use the
 * public final fields for children and getRoot for the root.
 */
package com.elbevio.jazhanghui.activity.databinding;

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

import com.elbevio.jazhanghui.activity.R;

public final class FragmentLiveStatusBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the view given to bind, cast to ConstraintLayout, so
   * binding a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are assigned once by the constructor from lookups in bind, so swapping views
   * in the hierarchy afterwards does not change what they point to.
   */
  @NonNull
  public final ImageView ivLiveStatusLogo;

  @NonNull
  public final ConstraintLayout layoutLiveStatusInfo;

  @NonNull
  public final LinearLayout layoutLiveStatusNext;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final TextView tvLikeLabel;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLiveStatusErrorRefresh;

  @NonNull
  public final TextView tvLiveStatusInfoTitle;

  @NonNull
  public final TextView tvLiveStatusNextCountdown;

  @NonNull
  public final TextView tvLiveStatusNextTeacher;

  @NonNull
  public final TextView tvLiveStatusNextTime;

  @NonNull
  public final TextView tvLiveStatusNextTitle;

  @NonNull
  public final TextView tvLiveStatusTips;

  @NonNull
  public final TextView tvViewerLabel;

  @NonNull
  public final TextView tvViewerNum;

  /**
   * Private, so bind is the only way to create an instance; it stores references without checking
   * them and relies on bind having rejected every null.
   */
  private FragmentLiveStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLiveStatusLogo, @NonNull ConstraintLayout layoutLiveStatusInfo,
      @NonNull LinearLayout layoutLiveStatusNext, @NonNull View lineCenter,
      @NonNull TextView tvLikeLabel, @NonNull TextView tvLikeNum,
      @NonNull TextView tvLiveStatusErrorRefresh, @NonNull TextView tvLiveStatusInfoTitle,
      @NonNull TextView tvLiveStatusNextCountdown, @NonNull TextView tvLiveStatusNextTeacher,
      @NonNull TextView tvLiveStatusNextTime, @NonNull TextView tvLiveStatusNextTitle,
      @NonNull TextView tvLiveStatusTips, @NonNull TextView tvViewerLabel,
      @NonNull TextView tvViewerNum) {
    this.rootView = rootView;
    this.ivLiveStatusLogo = ivLiveStatusLogo;
    this.layoutLiveStatusInfo = layoutLiveStatusInfo;
    this.layoutLiveStatusNext = layoutLiveStatusNext;
    this.lineCenter = lineCenter;
    this.tvLikeLabel = tvLikeLabel;
    this.tvLikeNum = tvLikeNum;
    this.tvLiveStatusErrorRefresh = tvLiveStatusErrorRefresh;
    this.tvLiveStatusInfoTitle = tvLiveStatusInfoTitle;
    this.tvLiveStatusNextCountdown = tvLiveStatusNextCountdown;
    this.tvLiveStatusNextTeacher = tvLiveStatusNextTeacher;
    this.tvLiveStatusNextTime = tvLiveStatusNextTime;
    this.tvLiveStatusNextTitle = tvLiveStatusNextTitle;
    this.tvLiveStatusTips = tvLiveStatusTips;
    this.tvViewerLabel = tvViewerLabel;
    this.tvViewerNum = tvViewerNum;
  }

  /**
   * Narrowed to ConstraintLayout rather than View, so callers get layout-specific API without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build the root's layout params from, so the
   * root's layout_ attributes are not applied; use the three-argument form when they matter.
   */
  @NonNull
  public static FragmentLiveStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent; the parent is still used to build the root's layout params, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_live_status, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveStatusBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id always holds the lookup being tried, so the error names the first missing view; if only
      // tv_like_num is absent, the sixth lookup returns null, the block breaks with id =
      // R.id.tv_like_num, and the message carries that resource's full name.
      id = R.id.iv_live_status_logo;
      ImageView ivLiveStatusLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStatusLogo == null) {
        break missingId;
      }

      id = R.id.layout_live_status_info;
      ConstraintLayout layoutLiveStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveStatusInfo == null) {
        break missingId;
      }

      id = R.id.layout_live_status_next;
      LinearLayout layoutLiveStatusNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveStatusNext == null) {
        break missingId;
      }

      id = R.id.line_center;
      // Typed as plain View, so a view of any class under this id satisfies the check.
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.tv_like_label;
      TextView tvLikeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeLabel == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_live_status_error_refresh;
      TextView tvLiveStatusErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatusErrorRefresh == null) {
        break missingId;
      }

      id = R.id.tv_live_status_info_title;
      TextView tvLiveStatusInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatusInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_status_next_countdown;
      TextView tvLiveStatusNextCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatusNextCountdown == null) {
        break missingId;
      }

      id = R.id.tv_live_status_next_teacher;
      TextView tvLiveStatusNextTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatusNextTeacher == null) {
        break missingId;
      }

      id = R.id.tv_live_status_next_time;
      TextView tvLiveStatusNextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatusNextTime == null) {
        break missingId;
      }

      id = R.id.tv_live_status_next_title;
      TextView tvLiveStatusNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatusNextTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_status_tips;
      TextView tvLiveStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatusTips == null) {
        break missingId;
      }

      id = R.id.tv_viewer_label;
      TextView tvViewerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvViewerLabel == null) {
        break missingId;
      }

      id = R.id.tv_viewer_num;
      TextView tvViewerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvViewerNum == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups found a view; the root cast happens here, after the
      // children, so a wrong root type is reported only once every id has been found.
      return new FragmentLiveStatusBinding((ConstraintLayout) rootView, ivLiveStatusLogo,
          layoutLiveStatusInfo, layoutLiveStatusNext, lineCenter, tvLikeLabel, tvLikeNum,
          tvLiveStatusErrorRefresh, tvLiveStatusInfoTitle, tvLiveStatusNextCountdown,
          tvLiveStatusNextTeacher, tvLiveStatusNextTime, tvLiveStatusNextTitle, tvLiveStatusTips,
          tvViewerLabel, tvViewerNum);
    }
    // Turns the numeric id left by the break into its full resource name, so the exception text
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
