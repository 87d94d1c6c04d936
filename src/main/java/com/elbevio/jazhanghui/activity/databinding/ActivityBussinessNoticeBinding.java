/*
 * Binds R.layout.activity_bussiness_notice to typed fields: the MultipleStatusLayout root, exposed
 * both through getRoot and as businessNoticeMultiple, and a required XRecyclerView. inflate
 * creates the tree and passes its root to bind. bind throws if the list view cannot be found.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public final class ActivityBussinessNoticeBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  /**
   * Same instance as rootView; bind fills both from the same root view.
   */
  @NonNull
  public final MultipleStatusLayout businessNoticeMultiple;

  @NonNull
  public final XRecyclerView rvNotice;

  private ActivityBussinessNoticeBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull MultipleStatusLayout businessNoticeMultiple, @NonNull XRecyclerView rvNotice) {
    this.rootView = rootView;
    this.businessNoticeMultiple = businessNoticeMultiple;
    this.rvNotice = rvNotice;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBussinessNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view stays detached and the root's layout attributes go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBussinessNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; a non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bussiness_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBussinessNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup because findChildViewById searches only below it. A
      // root of another type throws ClassCastException here, before the list view is checked.
      MultipleStatusLayout businessNoticeMultiple = (MultipleStatusLayout) rootView;

      id = R.id.rv_notice;
      XRecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
      // Only rv_notice can cause the break, so id always holds it when the exception below is
      // built.
      if (rvNotice == null) {
        break missingId;
      }

      return new ActivityBussinessNoticeBinding((MultipleStatusLayout) rootView,
          businessNoticeMultiple, rvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
