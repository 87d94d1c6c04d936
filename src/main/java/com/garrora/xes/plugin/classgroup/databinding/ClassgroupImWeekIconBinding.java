/*
 * Binds the classgroup_im_week_icon layout, whose root is a LinearLayout, to an ImageView and a
 * TextView. Both inflate overloads lead to bind, which finds weekIcon and then weekIconName. bind
 * returns a binding only when both are present, and otherwise throws for the first one that is
 * missing.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupImWeekIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView weekIcon;

  @NonNull
  public final TextView weekIconName;

  /**
   * Private, so both arguments come from bind's successful lookups.
   */
  private ClassgroupImWeekIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView weekIcon,
      @NonNull TextView weekIconName) {
    this.rootView = rootView;
    this.weekIcon = weekIcon;
    this.weekIconName = weekIconName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImWeekIconBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImWeekIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attaching is handled explicitly after inflating.
    View root = inflater.inflate(R.layout.classgroup_im_week_icon, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImWeekIconBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // A missing weekIcon breaks out before weekIconName is searched, so id still holds
    // R.id.weekIcon when the exception is built.
    missingId: {
      id = R.id.weekIcon;
      ImageView weekIcon = ViewBindings.findChildViewById(rootView, id);
      if (weekIcon == null) {
        break missingId;
      }

      id = R.id.weekIconName;
      TextView weekIconName = ViewBindings.findChildViewById(rootView, id);
      if (weekIconName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ClassgroupImWeekIconBinding((LinearLayout) rootView, weekIcon, weekIconName);
    }
    // Resolves the id to "<package>:id/weekIcon" or "<package>:id/weekIconName" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
