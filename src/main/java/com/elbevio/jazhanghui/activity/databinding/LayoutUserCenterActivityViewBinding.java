/*
 * Inflates the layout_user_center_activity_view layout straight into a caller-supplied parent and
 * then binds the parent itself, so the binding's root is that parent. No other inflate overload
 * exists, so a parent is always required. bind looks up nine required children in order and throws
 * a NullPointerException naming the first one missing. bind does not cast the root, so any view
 * containing these ids can be bound.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.RoundImageView;
import com.elbevio.jazhanghui.activity.R;

import java.util.Objects;

public final class LayoutUserCenterActivityViewBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view was bound, which after inflate is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final ConstraintLayout clParentCenter;

  @NonNull
  public final TextView imgArrow;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final RoundImageView inviteNew;

  @NonNull
  public final View lines;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutUserCenterActivityViewBinding(@NonNull View rootView,
      @NonNull RecyclerView activityList, @NonNull ConstraintLayout clParentCenter,
      @NonNull TextView imgArrow, @NonNull AppCompatImageView imgBg,
      @NonNull AppCompatImageView imgIcon, @NonNull RoundImageView inviteNew,
      @NonNull View lines, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityList = activityList;
    this.clParentCenter = clParentCenter;
    this.imgArrow = imgArrow;
    this.imgBg = imgBg;
    this.imgIcon = imgIcon;
    this.inviteNew = inviteNew;
    this.lines = lines;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserCenterActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is "parent" before any inflating happens.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate attaches the inflated content into parent.
    // The returned view is ignored, and bind below searches parent.
    inflater.inflate(R.layout.layout_user_center_activity_view, parent);
    // The lookups run over all of parent's children. A view with one of these ids that was already
    // in parent may be the one found instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static LayoutUserCenterActivityViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order runs activityList, clParentCenter, img_arrow, imgBg, img_icon, inviteNew, lines,
    // tv_subtitle, tv_title. If both imgBg and tv_title are absent, only imgBg is reported.
    missingId: {
      id = R.id.activityList;
      RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.clParentCenter;
      ConstraintLayout clParentCenter = ViewBindings.findChildViewById(rootView, id);
      if (clParentCenter == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      // img_arrow is bound as a TextView, so the view at that id must be a TextView or subclass.
      // Another type fails with ClassCastException on this assignment, not with the missing-view
      // message.
      TextView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgBg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.inviteNew;
      RoundImageView inviteNew = ViewBindings.findChildViewById(rootView, id);
      if (inviteNew == null) {
        break missingId;
      }

      id = R.id.lines;
      // Typed as plain View, so any view class with this id is accepted.
      View lines = ViewBindings.findChildViewById(rootView, id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored uncast, which is why this binding can wrap a parent of any type.
      return new LayoutUserCenterActivityViewBinding(rootView, activityList, clParentCenter,
          imgArrow, imgBg, imgIcon, inviteNew, lines, tvSubtitle, tvTitle);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
