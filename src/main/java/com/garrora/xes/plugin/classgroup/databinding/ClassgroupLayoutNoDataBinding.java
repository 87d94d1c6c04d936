/*
 * Binds the no-data placeholder layout, a RelativeLayout root holding an image and a text view.
 * The root is also exposed as rlNoData, so rlNoData and getRoot() are the same view. Both inflate
 * overloads end in bind. bind looks up the image and the text by ID and throws a
 * NullPointerException naming the first one missing.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupLayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvNoData;

  private ClassgroupLayoutNoDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoData, @NonNull RelativeLayout rlNoData,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.rlNoData = rlNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupLayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupLayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only. Attaching happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.classgroup_layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupLayoutNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // rlNoData is the root itself, not a looked-up child, so it needs no null check. It sits
      // between the two lookups without changing id.
      RelativeLayout rlNoData = (RelativeLayout) rootView;

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. ivNoData and tvNoData are then non-null, and
      // rlNoData is the same object as the root.
      return new ClassgroupLayoutNoDataBinding((RelativeLayout) rootView, ivNoData, rlNoData,
          tvNoData);
    }
    // id still holds the ID whose lookup returned null, either iv_no_data or tv_no_data, and is
    // resolved to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
