/*
 * Binds the classgroup_activity_show_group_announcement layout to thirteen typed child fields plus
 * its RelativeLayout root. Both inflate overloads build the view tree through a LayoutInflater and
 * hand the root to bind. bind finds each child by ID in a fixed order, builds the instance only
 * when all thirteen are found, and otherwise throws naming the first missing ID. The fields are
 * final and set only by the private constructor, so a caller holding an instance can use every
 * view without a null check.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.CircleImageView;

public final class ClassgroupActivityShowGroupAnnouncementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avatarFlyt;

  @NonNull
  public final ImageView emptyIV;

  @NonNull
  public final RelativeLayout emptyRl;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ImageView imBarBack;

  @NonNull
  public final CircleImageView meAvatar;

  @NonNull
  public final TextView meAvatarTv;

  @NonNull
  public final RelativeLayout rePublisherInformation;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvGroupAnnouncement;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as plain View, so a caller needs a cast to use anything beyond View methods.
   */
  @NonNull
  public final View view;

  /**
   * Argument order must match the call in bind. Five parameters are TextViews and three are
   * RelativeLayouts, so swapping two of the same type compiles but binds the wrong view.
   */
  private ClassgroupActivityShowGroupAnnouncementBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avatarFlyt, @NonNull ImageView emptyIV,
      @NonNull RelativeLayout emptyRl, @NonNull TextView emptyTv, @NonNull ImageView imBarBack,
      @NonNull CircleImageView meAvatar, @NonNull TextView meAvatarTv,
      @NonNull RelativeLayout rePublisherInformation, @NonNull RelativeLayout rl,
      @NonNull TextView tvGroupAnnouncement, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull View view) {
    this.rootView = rootView;
    this.avatarFlyt = avatarFlyt;
    this.emptyIV = emptyIV;
    this.emptyRl = emptyRl;
    this.emptyTv = emptyTv;
    this.imBarBack = imBarBack;
    this.meAvatar = meAvatar;
    this.meAvatarTv = meAvatarTv;
    this.rePublisherInformation = rePublisherInformation;
    this.rl = rl;
    this.tvGroupAnnouncement = tvGroupAnnouncement;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupActivityShowGroupAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupActivityShowGroupAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive layout params and is told not to attach.
    // Attaching, when requested, happens on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.classgroup_activity_show_group_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupActivityShowGroupAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // Each break below jumps past the constructor call to the throw after this block. id keeps the
    // value of the lookup that failed.
    missingId: {
      id = R.id.avatarFlyt;
      // findChildViewById returns a generic type, so if a view with this ID exists but is not a
      // FrameLayout, the assignment throws ClassCastException rather than breaking out.
      FrameLayout avatarFlyt = ViewBindings.findChildViewById(rootView, id);
      if (avatarFlyt == null) {
        break missingId;
      }

      id = R.id.emptyIV;
      ImageView emptyIV = ViewBindings.findChildViewById(rootView, id);
      if (emptyIV == null) {
        break missingId;
      }

      id = R.id.emptyRl;
      RelativeLayout emptyRl = ViewBindings.findChildViewById(rootView, id);
      if (emptyRl == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.im_bar_back;
      ImageView imBarBack = ViewBindings.findChildViewById(rootView, id);
      if (imBarBack == null) {
        break missingId;
      }

      id = R.id.me_avatar;
      CircleImageView meAvatar = ViewBindings.findChildViewById(rootView, id);
      if (meAvatar == null) {
        break missingId;
      }

      id = R.id.me_avatarTv;
      TextView meAvatarTv = ViewBindings.findChildViewById(rootView, id);
      if (meAvatarTv == null) {
        break missingId;
      }

      id = R.id.re_publisher_information;
      RelativeLayout rePublisherInformation = ViewBindings.findChildViewById(rootView, id);
      if (rePublisherInformation == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_group_announcement;
      TextView tvGroupAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Because the declared type is View, any view carrying this ID passes the check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of any other type throws ClassCastException
      // here, even after all thirteen lookups pass.
      return new ClassgroupActivityShowGroupAnnouncementBinding((RelativeLayout) rootView,
          avatarFlyt, emptyIV, emptyRl, emptyTv, imBarBack, meAvatar, meAvatarTv,
          rePublisherInformation, rl, tvGroupAnnouncement, tvName, tvTime, view);
    }
    // Example: if both emptyTv and tvTime are absent, the emptyTv break fires first, so the
    // message names only emptyTv. After that view is restored, the next bind reports tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
