/*
 * Wraps an inflated item_pay_teacher layout so callers reach its views through typed final fields
 * instead of repeated lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up each required child by ID, checks that it is non-null and builds the instance.
 * bind can also be called on a view tree inflated elsewhere. All fields are set once in the
 * private constructor, and layoutall is the same RelativeLayout object that getRoot returns.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.EllipsizeTextView;

public final class ItemPayTeacherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAddwx;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layoutall;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final EllipsizeTextView tvClassTitle;

  private ItemPayTeacherBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAddwx,
      @NonNull ImageView image, @NonNull RelativeLayout layoutall, @NonNull TextView tvClassName,
      @NonNull EllipsizeTextView tvClassTitle) {
    this.rootView = rootView;
    this.btnAddwx = btnAddwx;
    this.image = image;
    this.layoutall = layoutall;
    this.tvClassName = tvClassName;
    this.tvClassTitle = tvClassTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching separately keeps root as the inflated view rather than
    // the parent that inflate returns when it attaches itself. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_pay_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTeacherBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found. For
    // example, if btn_addwx is found but image is not, the message names the image resource and
    // the later lookups are skipped.
    missingId: {
      id = R.id.btn_addwx;
      TextView btnAddwx = ViewBindings.findChildViewById(rootView, id);
      if (btnAddwx == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // layoutall is the root itself rather than a lookup, because findChildViewById only searches
      // the root's children and would not match the root's own ID.
      RelativeLayout layoutall = (RelativeLayout) rootView;

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_title;
      EllipsizeTextView tvClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTitle == null) {
        break missingId;
      }

      return new ItemPayTeacherBinding((RelativeLayout) rootView, btnAddwx, image, layoutall,
          tvClassName, tvClassTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
