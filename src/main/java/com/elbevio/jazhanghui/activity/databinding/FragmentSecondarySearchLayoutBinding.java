/*
 * Binds the fragment_secondary_search_layout layout: a LinearLayout root with four required
 * children. They are a CommonSearchListView, a plain View, a MultipleStatusLayout and a
 * CourseSelectView. Each inflate path ends in bind, which looks the children up in declaration
 * order and passes them with the cast root to the private constructor. If any child is absent,
 * bind throws a NullPointerException naming the first missing id instead.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.CourseSelectView;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.CommonSearchListView;

public final class FragmentSecondarySearchLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; cast from the view given to bind, so a root that is not a LinearLayout
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonSearchListView clvSecondList;

  /**
   * Declared as plain View, so a view of any class under the line id passes the check.
   */
  @NonNull
  public final View line;

  @NonNull
  public final MultipleStatusLayout mslStatusLayout;

  @NonNull
  public final CourseSelectView selectList;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private FragmentSecondarySearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSearchListView clvSecondList, @NonNull View line,
      @NonNull MultipleStatusLayout mslStatusLayout, @NonNull CourseSelectView selectList) {
    this.rootView = rootView;
    this.clvSecondList = clvSecondList;
    this.line = line;
    this.mslStatusLayout = mslStatusLayout;
    this.selectList = selectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondarySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondarySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned; the parent, if any, only shapes its
    // layout params, and attaching is done below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_secondary_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondarySearchLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // With both msl_status_layout and select_list absent, the third lookup breaks first, so the
      // error names only msl_status_layout.
      id = R.id.clv_second_list;
      CommonSearchListView clvSecondList = ViewBindings.findChildViewById(rootView, id);
      if (clvSecondList == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.msl_status_layout;
      MultipleStatusLayout mslStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (mslStatusLayout == null) {
        break missingId;
      }

      id = R.id.select_list;
      // Assigned to CourseSelectView, so a view of another class under select_list fails with
      // ClassCastException rather than the missing-view error.
      CourseSelectView selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all four children are found.
      return new FragmentSecondarySearchLayoutBinding((LinearLayout) rootView, clvSecondList, line,
          mslStatusLayout, selectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
