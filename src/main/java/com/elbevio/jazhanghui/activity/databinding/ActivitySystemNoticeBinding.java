/*
 * Gives typed access to the activity_system_notice layout, whose root is a MultipleStatusLayout
 * holding an XRecyclerView child. inflate creates the tree and forwards the root to bind, which
 * finds rv_notice by id and builds the instance. If that child is missing, bind throws a
 * NullPointerException naming its id.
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

public final class ActivitySystemNoticeBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  /**
   * The notice list; bind throws rather than leave this null.
   */
  @NonNull
  public final XRecyclerView rvNotice;

  private ActivitySystemNoticeBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull XRecyclerView rvNotice) {
    this.rootView = rootView;
    this.rvNotice = rvNotice;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root is returned for bind while a given
    // parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemNoticeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_notice;
      XRecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      // The root must be a MultipleStatusLayout, otherwise this cast throws ClassCastException.
      return new ActivitySystemNoticeBinding((MultipleStatusLayout) rootView, rvNotice);
    }
    // Reached only through the break above, with id still holding R.id.rv_notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
