/*
 * Binds the dialog_former_class layout, whose RelativeLayout root holds date, time and body
 * containers, a close icon, two LabelTextView titles and several text fields. inflate creates the
 * tree and passes it to bind. bind first treats the root itself as contentView, then looks up
 * thirteen children in a fixed order, returning the filled binding or throwing on the first
 * missing one. rootView and contentView are the same instance, so either can be used to reach the
 * dialog's outer container.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;

public final class DialogFormerClassBinding implements ViewBinding {
  /**
   * Returned by getRoot, and identical to contentView.
   */
  private final RelativeLayout rootView;
  /**
   * Not looked up as a child: it is the root view itself, assigned by casting in bind.
   */
  public final RelativeLayout contentView;
  public final LinearLayout crossDateLayout;
  public final LinearLayout crossFromBodyLayout;
  public final ImageView crossFromClose;
  /**
   * LabelTextView comes from the business widget package; the cast in bind requires the layout to
   * declare this exact type for cross_from_title.
   */
  public final LabelTextView crossFromTitle;
  public final LinearLayout crossTimeLayout;
  public final TextView xesOriginAddress;
  public final TextView xesOriginStartEndTime;
  public final TextView xesOriginTime;
  /**
   * Also a LabelTextView, so the layout must use that class for xes_origin_title or the cast
   * fails.
   */
  public final LabelTextView xesOriginTitle;
  public final TextView xesOringinTeachers;
  public final ImageView xesOringinTeachersIcon;
  public final TextView xesOringinTutor;
  public final TextView xesSummerKonwn;

  private DialogFormerClassBinding(RelativeLayout rootView, RelativeLayout contentView,
      LinearLayout crossDateLayout, LinearLayout crossFromBodyLayout, ImageView crossFromClose,
      LabelTextView crossFromTitle, LinearLayout crossTimeLayout, TextView xesOriginAddress,
      TextView xesOriginStartEndTime, TextView xesOriginTime, LabelTextView xesOriginTitle,
      TextView xesOringinTeachers, ImageView xesOringinTeachersIcon, TextView xesOringinTutor,
      TextView xesSummerKonwn) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.crossDateLayout = crossDateLayout;
    this.crossFromBodyLayout = crossFromBodyLayout;
    this.crossFromClose = crossFromClose;
    this.crossFromTitle = crossFromTitle;
    this.crossTimeLayout = crossTimeLayout;
    this.xesOriginAddress = xesOriginAddress;
    this.xesOriginStartEndTime = xesOriginStartEndTime;
    this.xesOriginTime = xesOriginTime;
    this.xesOriginTitle = xesOriginTitle;
    this.xesOringinTeachers = xesOringinTeachers;
    this.xesOringinTeachersIcon = xesOringinTeachersIcon;
    this.xesOringinTutor = xesOringinTutor;
    this.xesSummerKonwn = xesSummerKonwn;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogFormerClassBinding bind(
      View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing-ID check.
      RelativeLayout contentView = (RelativeLayout) rootView;

      // The thirteen lookups below run in order from cross_date_layout to xes_summer_konwn; each
      // null result breaks out at once.
      id = R.id.cross_date_layout;
      android.widget.LinearLayout crossDateLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (crossDateLayout == null) {
        break missingId;
      }

      id = R.id.cross_from_body_layout;
      android.widget.LinearLayout crossFromBodyLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (crossFromBodyLayout == null) {
        break missingId;
      }

      id = R.id.cross_from_close;
      android.widget.ImageView crossFromClose =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crossFromClose == null) {
        break missingId;
      }

      id = R.id.cross_from_title;
      com.elbevio.business.widget.LabelTextView crossFromTitle =
          (LabelTextView) ViewBindings.findChildViewById(rootView, id);
      if (crossFromTitle == null) {
        break missingId;
      }

      id = R.id.cross_time_layout;
      android.widget.LinearLayout crossTimeLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (crossTimeLayout == null) {
        break missingId;
      }

      id = R.id.xes_origin_address;
      android.widget.TextView xesOriginAddress =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (xesOriginAddress == null) {
        break missingId;
      }

      id = R.id.xes_origin_start_end_time;
      android.widget.TextView xesOriginStartEndTime =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (xesOriginStartEndTime == null) {
        break missingId;
      }

      id = R.id.xes_origin_time;
      android.widget.TextView xesOriginTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (xesOriginTime == null) {
        break missingId;
      }

      id = R.id.xes_origin_title;
      com.elbevio.business.widget.LabelTextView xesOriginTitle =
          (LabelTextView) ViewBindings.findChildViewById(rootView, id);
      if (xesOriginTitle == null) {
        break missingId;
      }

      id = R.id.xes_oringin_teachers;
      android.widget.TextView xesOringinTeachers =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (xesOringinTeachers == null) {
        break missingId;
      }

      id = R.id.xes_oringin_teachers_icon;
      android.widget.ImageView xesOringinTeachersIcon =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (xesOringinTeachersIcon == null) {
        break missingId;
      }

      // For example, if only xes_oringin_tutor is absent, the eleven lookups before it succeed, id
      // holds R.id.xes_oringin_tutor, the message names that ID, and xes_summer_konwn is never
      // checked.
      id = R.id.xes_oringin_tutor;
      android.widget.TextView xesOringinTutor =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (xesOringinTutor == null) {
        break missingId;
      }

      id = R.id.xes_summer_konwn;
      android.widget.TextView xesSummerKonwn =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (xesSummerKonwn == null) {
        break missingId;
      }

      // The root is cast a second time here and passed alongside contentView, which holds the same
      // view.
      return new com.elbevio.jazhanghui.activity.databinding.DialogFormerClassBinding((RelativeLayout) rootView, contentView,
          crossDateLayout, crossFromBodyLayout, crossFromClose, crossFromTitle, crossTimeLayout,
          xesOriginAddress, xesOriginStartEndTime, xesOriginTime, xesOriginTitle,
          xesOringinTeachers, xesOringinTeachersIcon, xesOringinTutor, xesSummerKonwn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogFormerClassBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogFormerClassBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent lets the layout's root params be resolved; attaching is left to addView so bind
    // gets the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_former_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
