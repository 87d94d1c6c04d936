/*
 * Inflates or wraps classgroup_im_group_announcement_dialog and holds its RelativeLayout root with
 * five children found by id: three TextViews, a RelativeLayout and a plain View. bind resolves
 * im_view_all, re, tv_content, tv_title and view in that order. It throws a NullPointerException
 * naming the first one it cannot find. The relativeLayout field is the root itself, so
 * relativeLayout and getRoot() return the same object.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupImGroupAnnouncementDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imViewAll;

  /**
   * Found by the id re; this is a child of the root, unlike relativeLayout.
   */
  @NonNull
  public final RelativeLayout re;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers must cast it to use any widget-specific methods.
   */
  @NonNull
  public final View view;

  private ClassgroupImGroupAnnouncementDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imViewAll, @NonNull RelativeLayout re,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.imViewAll = imViewAll;
    this.re = re;
    this.relativeLayout = relativeLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImGroupAnnouncementDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImGroupAnnouncementDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the inflater returns the layout root
    // rather than the parent. With attachToParent true, parent is required because addView is
    // called on it.
    View root = inflater.inflate(R.layout.classgroup_im_group_announcement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImGroupAnnouncementDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before searching, so a break carries the failing id out of the block.
    missingId: {
      id = R.id.im_view_all;
      TextView imViewAll = ViewBindings.findChildViewById(rootView, id);
      if (imViewAll == null) {
        break missingId;
      }

      id = R.id.re;
      RelativeLayout re = ViewBindings.findChildViewById(rootView, id);
      if (re == null) {
        break missingId;
      }

      // Obtained by casting the root instead of by lookup, so it needs no null check and leaves id
      // unchanged. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ClassgroupImGroupAnnouncementDialogBinding((RelativeLayout) rootView, imViewAll,
          re, relativeLayout, tvContent, tvTitle, view);
    }
    // Example: with tv_title absent, id is R.id.tv_title and the message ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
