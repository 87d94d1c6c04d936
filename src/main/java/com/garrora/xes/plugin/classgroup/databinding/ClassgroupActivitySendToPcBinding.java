/*
 * Holds typed references to the views of the classgroup_activity_send_to_pc layout: a
 * RelativeLayout root, an ImCommonTitleView and a TextView. Either inflate the layout through a
 * LayoutInflater, which passes the result to bind, or call bind on a root that is already built.
 * bind looks up each required child by ID and throws if one is absent, so every returned instance
 * holds all of its views.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;

public final class ClassgroupActivitySendToPcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImCommonTitleView parentGroupSendpcTitleview;

  @NonNull
  public final TextView tvFileName;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ClassgroupActivitySendToPcBinding(@NonNull RelativeLayout rootView,
      @NonNull ImCommonTitleView parentGroupSendpcTitleview, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.parentGroupSendpcTitleview = parentGroupSendpcTitleview;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupActivitySendToPcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupActivitySendToPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // done separately below. attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.classgroup_activity_send_to_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupActivitySendToPcBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and reaches the throw below, with id
    // still set to the ID that failed. Lookups run in order, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.parent_group_sendpc_titleview;
      ImCommonTitleView parentGroupSendpcTitleview = ViewBindings.findChildViewById(rootView, id);
      if (parentGroupSendpcTitleview == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      return new ClassgroupActivitySendToPcBinding((RelativeLayout) rootView,
          parentGroupSendpcTitleview, tvFileName);
    }
    // Example: if tv_file_name is absent, getResourceName returns the "package:id/tv_file_name"
    // form, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
