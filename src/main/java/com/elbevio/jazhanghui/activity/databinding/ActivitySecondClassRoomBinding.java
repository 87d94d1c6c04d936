/*
 * Gives typed access to the activity_second_class_room layout, whose root is a
 * MultipleStatusLayout holding one list view. inflate builds the tree and passes the root to bind,
 * which looks up the list by id and throws naming it if absent. statusLayout is the root itself,
 * so getRoot and statusLayout return the same object.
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

public final class ActivitySecondClassRoomBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final XRecyclerView recylerViewClassInfo;

  @NonNull
  public final MultipleStatusLayout statusLayout;

  private ActivitySecondClassRoomBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull XRecyclerView recylerViewClassInfo, @NonNull MultipleStatusLayout statusLayout) {
    this.rootView = rootView;
    this.recylerViewClassInfo = recylerViewClassInfo;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondClassRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondClassRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the optional
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_second_class_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondClassRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recylerView_class_info;
      XRecyclerView recylerViewClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewClassInfo == null) {
        break missingId;
      }

      // The root doubles as the status layout. A cast instead of a lookup means this step can fail
      // only with ClassCastException, never the missing-view error.
      MultipleStatusLayout statusLayout = (MultipleStatusLayout) rootView;

      return new ActivitySecondClassRoomBinding((MultipleStatusLayout) rootView,
          recylerViewClassInfo, statusLayout);
    }
    // The only break leads here, so the message always names recylerView_class_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
