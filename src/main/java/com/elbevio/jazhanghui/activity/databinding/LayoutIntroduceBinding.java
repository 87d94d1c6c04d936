/*
 * Binds the layout_introduce layout: a root LinearLayout holding a zoomable
 * SubsamplingScaleImageView, an XesVideoView player, two TextViews and five LinearLayout sections
 * found by ID. Every instance is built by bind, whether the view comes from an inflate overload or
 * from the caller. bind looks up nine children one after another, and the first null result stops
 * the sequence and raises a NullPointerException naming that child's ID. The layoutUp field is not
 * looked up; it is the root view itself, so getRoot() and layoutUp return the same object.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.garrora.xes.app.player.view.XesVideoView;
import com.elbevio.jazhanghui.activity.R;

public final class LayoutIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView imgDesc;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final LinearLayout layoutGoal;

  @NonNull
  public final LinearLayout layoutObject;

  @NonNull
  public final LinearLayout layoutOutline;

  @NonNull
  public final LinearLayout layoutScheducer;

  /**
   * Holds the same LinearLayout as rootView, because bind assigns the root here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout layoutUp;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvObject;

  @NonNull
  public final XesVideoView xesplayer;

  private LayoutIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull SubsamplingScaleImageView imgDesc, @NonNull LinearLayout layoutDesc,
      @NonNull LinearLayout layoutGoal, @NonNull LinearLayout layoutObject,
      @NonNull LinearLayout layoutOutline, @NonNull LinearLayout layoutScheducer,
      @NonNull LinearLayout layoutUp, @NonNull TextView tvGoal, @NonNull TextView tvObject,
      @NonNull XesVideoView xesplayer) {
    this.rootView = rootView;
    this.imgDesc = imgDesc;
    this.layoutDesc = layoutDesc;
    this.layoutGoal = layoutGoal;
    this.layoutObject = layoutObject;
    this.layoutOutline = layoutOutline;
    this.layoutScheducer = layoutScheducer;
    this.layoutUp = layoutUp;
    this.tvGoal = tvGoal;
    this.tvObject = tvObject;
    this.xesplayer = xesplayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the view is added at most once, by the addView below. When
    // parent is non-null it still supplies layout params.
    View root = inflater.inflate(R.layout.layout_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntroduceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    // The nine lookups run in this order. For example, if img_desc and layout_desc are present but
    // layout_goal is absent, id ends as R.id.layout_goal and layout_object onward are never
    // searched.
    missingId: {
      id = R.id.img_desc;
      SubsamplingScaleImageView imgDesc = ViewBindings.findChildViewById(rootView, id);
      if (imgDesc == null) {
        break missingId;
      }

      id = R.id.layout_desc;
      LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.layout_goal;
      LinearLayout layoutGoal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoal == null) {
        break missingId;
      }

      id = R.id.layout_object;
      LinearLayout layoutObject = ViewBindings.findChildViewById(rootView, id);
      if (layoutObject == null) {
        break missingId;
      }

      id = R.id.layout_outline;
      LinearLayout layoutOutline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutline == null) {
        break missingId;
      }

      id = R.id.layout_scheducer;
      LinearLayout layoutScheducer = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheducer == null) {
        break missingId;
      }

      // This step has no lookup and no null check because layoutUp is the root itself. id is not
      // reassigned here, and this step cannot produce a missing-view error; a root that is not a
      // LinearLayout throws a ClassCastException here instead.
      LinearLayout layoutUp = (LinearLayout) rootView;

      id = R.id.tv_goal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tv_object;
      TextView tvObject = ViewBindings.findChildViewById(rootView, id);
      if (tvObject == null) {
        break missingId;
      }

      id = R.id.xesplayer;
      XesVideoView xesplayer = ViewBindings.findChildViewById(rootView, id);
      if (xesplayer == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutUp. The remaining nine
      // arguments are all non-null, since each survived its null check.
      return new LayoutIntroduceBinding((LinearLayout) rootView, imgDesc, layoutDesc, layoutGoal,
          layoutObject, layoutOutline, layoutScheducer, layoutUp, tvGoal, tvObject, xesplayer);
    }
    // This line is reached only by a break, so id names whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
