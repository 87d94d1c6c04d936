/*
 * Binds the activity_ex_change_code layout, whose root is a RelativeLayout rather than a
 * MultipleStatusLayout; the status layout is a child with id search_status_layout beside a
 * HeadSearchView and a plain View with id line. inflate creates the tree and bind finds the three
 * children in order, returning the binding only when all are present.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.HeadSearchView;

public final class ActivityExChangeCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final HeadSearchView searchBar;

  @NonNull
  public final MultipleStatusLayout searchStatusLayout;

  private ActivityExChangeCodeBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull HeadSearchView searchBar, @NonNull MultipleStatusLayout searchStatusLayout) {
    this.rootView = rootView;
    this.line = line;
    this.searchBar = searchBar;
    this.searchStatusLayout = searchStatusLayout;
  }

  /**
   * Returns the RelativeLayout root; unlike the other bindings here, the MultipleStatusLayout is
   * not the root and is reached through searchStatusLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExChangeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExChangeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ex_change_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExChangeCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // line is declared as a plain View, so any view class with this id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.search_bar;
      HeadSearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // Checked last, so if search_bar is also missing the error names search_bar instead.
      id = R.id.search_status_layout;
      MultipleStatusLayout searchStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchStatusLayout == null) {
        break missingId;
      }

      // A root other than RelativeLayout throws ClassCastException at this cast.
      return new ActivityExChangeCodeBinding((RelativeLayout) rootView, line, searchBar,
          searchStatusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
