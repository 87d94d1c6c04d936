/*
 * Inflates or wraps classgroup_im_message_activity and holds its RelativeLayout root with eight
 * children found by id: five TextViews, two LinearLayouts and an ImCommonTitleView. Both inflate
 * overloads feed the new tree to bind. bind looks up the children one after another and constructs
 * the holder only after all eight are found. The first absent id ends the lookup and is reported
 * by resource name in a NullPointerException, so a layout that drops or renames any of these ids
 * fails at bind time. All fields are final and refer to views inside a single tree.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;

public final class ClassgroupImMessageActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView groupFileTv;

  @NonNull
  public final TextView groupNoticeTv;

  @NonNull
  public final TextView groupTeacherTv;

  /**
   * The view under im_commontileview must be an ImCommonTitleView or a subclass of it, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImCommonTitleView imCommontileview;

  @NonNull
  public final TextView invalidTeamText;

  @NonNull
  public final LinearLayout msgContent;

  @NonNull
  public final LinearLayout msgTopLl;

  @NonNull
  public final TextView tvAdviserServiceTime;

  private ClassgroupImMessageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView groupFileTv, @NonNull TextView groupNoticeTv,
      @NonNull TextView groupTeacherTv, @NonNull ImCommonTitleView imCommontileview,
      @NonNull TextView invalidTeamText, @NonNull LinearLayout msgContent,
      @NonNull LinearLayout msgTopLl, @NonNull TextView tvAdviserServiceTime) {
    this.rootView = rootView;
    this.groupFileTv = groupFileTv;
    this.groupNoticeTv = groupNoticeTv;
    this.groupTeacherTv = groupTeacherTv;
    this.imCommontileview = imCommontileview;
    this.invalidTeamText = invalidTeamText;
    this.msgContent = msgContent;
    this.msgTopLl = msgTopLl;
    this.tvAdviserServiceTime = tvAdviserServiceTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root. The addView below
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.classgroup_im_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImMessageActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a null result breaks out with id still naming
    // that view.
    missingId: {
      id = R.id.groupFileTv;
      TextView groupFileTv = ViewBindings.findChildViewById(rootView, id);
      if (groupFileTv == null) {
        break missingId;
      }

      id = R.id.groupNoticeTv;
      TextView groupNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (groupNoticeTv == null) {
        break missingId;
      }

      id = R.id.groupTeacherTv;
      TextView groupTeacherTv = ViewBindings.findChildViewById(rootView, id);
      if (groupTeacherTv == null) {
        break missingId;
      }

      id = R.id.im_commontileview;
      // findChildViewById returns a generic type, so a view of the wrong class under this id fails
      // at this assignment with ClassCastException, not with the missing-id error.
      ImCommonTitleView imCommontileview = ViewBindings.findChildViewById(rootView, id);
      if (imCommontileview == null) {
        break missingId;
      }

      id = R.id.invalid_team_text;
      TextView invalidTeamText = ViewBindings.findChildViewById(rootView, id);
      if (invalidTeamText == null) {
        break missingId;
      }

      id = R.id.msgContent;
      LinearLayout msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msgTopLl;
      LinearLayout msgTopLl = ViewBindings.findChildViewById(rootView, id);
      if (msgTopLl == null) {
        break missingId;
      }

      id = R.id.tv_adviser_service_time;
      TextView tvAdviserServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviserServiceTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ClassgroupImMessageActivityBinding((RelativeLayout) rootView, groupFileTv,
          groupNoticeTv, groupTeacherTv, imCommontileview, invalidTeamText, msgContent, msgTopLl,
          tvAdviserServiceTime);
    }
    // Example: if msgTopLl is missing but all earlier ids are present, id holds R.id.msgTopLl and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
