/*
 * Binds the classgroup_activity_teacher_msg layout: a RelativeLayout root holding a RecyclerView
 * and a TextView. The inflate overloads build the tree and delegate to bind. bind resolves both
 * children by ID and throws with the resource name of the first one it cannot find.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupActivityTeacherMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView messageListView;

  @NonNull
  public final TextView titleTopTv;

  private ClassgroupActivityTeacherMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView messageListView, @NonNull TextView titleTopTv) {
    this.rootView = rootView;
    this.messageListView = messageListView;
    this.titleTopTv = titleTopTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupActivityTeacherMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupActivityTeacherMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.classgroup_activity_teacher_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupActivityTeacherMsgBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // Two lookups run in order, messageListView then titleTopTv. A break from either one leaves id
    // on that view's ID for the message below.
    missingId: {
      id = R.id.messageListView;
      RecyclerView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.titleTopTv;
      TextView titleTopTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTopTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ClassgroupActivityTeacherMsgBinding((RelativeLayout) rootView, messageListView,
          titleTopTv);
    }
    // Example: if only titleTopTv is absent, id is R.id.titleTopTv here, and the message ends with
    // its "package:id/titleTopTv" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
