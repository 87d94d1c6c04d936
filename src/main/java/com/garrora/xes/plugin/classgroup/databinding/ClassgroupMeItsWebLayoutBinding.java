/*
 * Wraps the inflated classgroup_me_its_web_layout, whose LinearLayout root is the only view it
 * exposes. Both inflate overloads end in bind, which makes no child lookups and so has no
 * missing-view path. Its only failures are a null root or a root that is not a LinearLayout.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;

import java.util.Objects;

public final class ClassgroupMeItsWebLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  private ClassgroupMeItsWebLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupMeItsWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupMeItsWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classgroup_me_its_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupMeItsWebLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is rootView, before the cast
    // below runs.
    Objects.requireNonNull(rootView, "rootView");

    // ll is the root itself, not a child, so ll and getRoot refer to the same LinearLayout; a root
    // of another class throws ClassCastException here.
    LinearLayout ll = (LinearLayout) rootView;

    return new ClassgroupMeItsWebLayoutBinding((LinearLayout) rootView, ll);
  }
}
