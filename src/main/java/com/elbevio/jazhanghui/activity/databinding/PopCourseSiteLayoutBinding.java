/*
 * Wraps the SiteView root of pop_course_site_layout so callers get it as a SiteView rather than a
 * plain View. Inflating goes through inflate, which calls bind, and getRoot hands back the
 * instance that bind stored.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.SiteView;

public final class PopCourseSiteLayoutBinding implements ViewBinding {
  @NonNull
  private final SiteView rootView;

  private PopCourseSiteLayoutBinding(@NonNull SiteView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SiteView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCourseSiteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCourseSiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root against parent's
    // layout parameters. When attachToParent is true, parent may not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.pop_course_site_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCourseSiteLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopCourseSiteLayoutBinding((SiteView) rootView);
  }
}
