/*
 * Binds a RelativeLayout root to its single required TextView, with the root obtained either
 * through inflate, which builds the tree detached and attaches it only on request, or through bind
 * on a tree built elsewhere.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ClassWithMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id under the root; bind guarantees it is non-null.
   */
  @NonNull
  public final TextView settingTitle;

  private ClassWithMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView settingTitle) {
    this.rootView = rootView;
    this.settingTitle = settingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassWithMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassWithMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; the parent only supplies
    // layout params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.class_with_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassWithMoneyBinding bind(@NonNull View rootView) {
    // With only one id to resolve, a single direct check replaces the labeled block used for
    // multi-view layouts.
    int id = R.id.setting_title;
    TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
    if (settingTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast after the lookup, so a missing setting_title is reported before a root of
    // the wrong type would be.
    return new ClassWithMoneyBinding((RelativeLayout) rootView, settingTitle);
  }
}
