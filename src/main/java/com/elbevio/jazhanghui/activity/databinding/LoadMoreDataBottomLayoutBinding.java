/*
 * Inflates load_more_data_bottom_layout and keeps typed references to its FrameLayout root, a
 * message TextView and a ProgressBar. The inflate overloads create the tree and pass it to bind,
 * which looks up both children by id. If either child is missing, bind throws a
 * NullPointerException instead of returning a partly filled instance.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class LoadMoreDataBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadMoreBottomMsgTv;

  @NonNull
  public final ProgressBar loadMoreBottomProgress;

  private LoadMoreDataBottomLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView loadMoreBottomMsgTv, @NonNull ProgressBar loadMoreBottomProgress) {
    this.rootView = rootView;
    this.loadMoreBottomMsgTv = loadMoreBottomMsgTv;
    this.loadMoreBottomProgress = loadMoreBottomProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreDataBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreDataBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.load_more_data_bottom_layout, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreDataBottomLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // The message view is searched first, so if both views are missing the error names
    // load_more_bottom_msg_tv.
    missingId: {
      id = R.id.load_more_bottom_msg_tv;
      TextView loadMoreBottomMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreBottomMsgTv == null) {
        break missingId;
      }

      id = R.id.load_more_bottom_progress;
      ProgressBar loadMoreBottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreBottomProgress == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root view is not a FrameLayout.
      return new LoadMoreDataBottomLayoutBinding((FrameLayout) rootView, loadMoreBottomMsgTv,
          loadMoreBottomProgress);
    }
    // getResourceName turns the numeric id into the resource's full name, so the message names the
    // view rather than giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
