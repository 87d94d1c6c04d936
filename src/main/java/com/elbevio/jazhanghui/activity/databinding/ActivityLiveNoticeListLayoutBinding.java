/*
 * Binds the activity_live_notice_list_layout layout: a MultipleStatusLayout root wrapping one
 * RecyclerView. inflate creates the tree and hands it to bind. bind resolves rvNoticeLiveList and
 * throws with its resource name if it is absent.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;

public final class ActivityLiveNoticeListLayoutBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  /**
   * Found among the root's children, so it is never the same view as getRoot().
   */
  @NonNull
  public final RecyclerView rvNoticeLiveList;

  private ActivityLiveNoticeListLayoutBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull RecyclerView rvNoticeLiveList) {
    this.rootView = rootView;
    this.rvNoticeLiveList = rvNoticeLiveList;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveNoticeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveNoticeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root rather than the parent, which bind must cast.
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_notice_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveNoticeListLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view is missing; id holds its ID.
    int id;
    missingId: {
      id = R.id.rvNoticeLiveList;
      // A view under this ID that is not a RecyclerView throws ClassCastException at this
      // assignment instead of reaching the missing-ID path.
      RecyclerView rvNoticeLiveList = ViewBindings.findChildViewById(rootView, id);
      if (rvNoticeLiveList == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a MultipleStatusLayout.
      return new ActivityLiveNoticeListLayoutBinding((MultipleStatusLayout) rootView,
          rvNoticeLiveList);
    }
    // With a single lookup, the message can only ever name rvNoticeLiveList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
