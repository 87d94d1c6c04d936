/*
 * Wraps a layout whose root is itself a TextView, so there are no children to look up and rootView
 * and textViewName refer to the same view. inflate builds the layout and passes it to bind, which
 * only checks for null and casts.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupMessageItemNameLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewName;

  private ClassgroupMessageItemNameLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupMessageItemNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupMessageItemNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classgroup_message_item_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupMessageItemNameLayoutBinding bind(@NonNull View rootView) {
    // No child lookup runs here that would fail on a null root, so this explicit check is what
    // turns a null rootView into a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cast, so a root of any other view type throws ClassCastException here.
    TextView textViewName = (TextView) rootView;

    return new ClassgroupMessageItemNameLayoutBinding((TextView) rootView, textViewName);
  }
}
