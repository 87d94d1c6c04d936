/*
 * Binds the classgroup_im_week_content layout, whose root is a LinearLayout, to its single
 * weekContent TextView. inflate passes the root to bind, which throws if that child cannot be
 * found.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupImWeekContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView weekContent;

  private ClassgroupImWeekContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView weekContent) {
    this.rootView = rootView;
    this.weekContent = weekContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImWeekContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImWeekContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; that is done below only when asked.
    View root = inflater.inflate(R.layout.classgroup_im_week_content, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImWeekContentBinding bind(@NonNull View rootView) {
    // With only one child, a plain check is used and no labelled block is needed.
    int id = R.id.weekContent;
    TextView weekContent = ViewBindings.findChildViewById(rootView, id);
    if (weekContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message ends with the entry name, ":id/weekContent".
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout.
    return new ClassgroupImWeekContentBinding((LinearLayout) rootView, weekContent);
  }
}
