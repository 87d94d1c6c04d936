/*
 * Binds the eight child views of the home_weike_item layout, and its LinearLayout root, to typed
 * final fields. Both inflate methods end in bind, and a caller that already holds an inflated view
 * can call bind directly. bind looks each view up by id, in alphabetical field order, and builds
 * the binding only when every view is found. The first absent view stops it with a
 * NullPointerException that names that field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.player.view.XesVideoView;
import com.elbevio.jazhanghui.activity.R;

public final class HomeWeikeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView tvCourseNumber;

  @NonNull
  public final TextView tvItemType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final View viewLine;

  /**
   * Declared as XesVideoView, so the view with id xesplayer must be that class or a subclass, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XesVideoView xesplayer;

  private HomeWeikeItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvVideo,
      @NonNull ImageView ivPoint, @NonNull TextView tvCourseNumber, @NonNull TextView tvItemType,
      @NonNull TextView tvPrice, @NonNull TextView tvTitleName, @NonNull View viewLine,
      @NonNull XesVideoView xesplayer) {
    this.rootView = rootView;
    this.cvVideo = cvVideo;
    this.ivPoint = ivPoint;
    this.tvCourseNumber = tvCourseNumber;
    this.tvItemType = tvItemType;
    this.tvPrice = tvPrice;
    this.tvTitleName = tvTitleName;
    this.viewLine = viewLine;
    this.xesplayer = xesplayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWeikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWeikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind always receives the layout root, not the parent;
    // attaching is done by hand below. Passing true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_weike_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWeikeItemBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw below, so the block
    // finishes only through the return once all eight views are found.
    missingId: {
      missingId = "cvVideo";
      CardView cvVideo = rootView.findViewById(R.id.cv_video);
      if (cvVideo == null) {
        break missingId;
      }

      missingId = "ivPoint";
      ImageView ivPoint = rootView.findViewById(R.id.iv_point);
      if (ivPoint == null) {
        break missingId;
      }

      missingId = "tvCourseNumber";
      TextView tvCourseNumber = rootView.findViewById(R.id.tv_course_number);
      if (tvCourseNumber == null) {
        break missingId;
      }

      missingId = "tvItemType";
      TextView tvItemType = rootView.findViewById(R.id.tv_item_type);
      if (tvItemType == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvTitleName";
      TextView tvTitleName = rootView.findViewById(R.id.tv_title_name);
      if (tvTitleName == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      missingId = "xesplayer";
      XesVideoView xesplayer = rootView.findViewById(R.id.xesplayer);
      if (xesplayer == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type fails here with
      // ClassCastException.
      return new HomeWeikeItemBinding((LinearLayout) rootView, cvVideo, ivPoint, tvCourseNumber,
          tvItemType, tvPrice, tvTitleName, viewLine, xesplayer);
    }
    // The message names the field, not the resource: a layout that lacks tv_price but has the four
    // earlier views gives Missing required view with ID: tvPrice.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
