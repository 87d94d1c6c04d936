/*
 * Binds the fragment_web layout, whose root LinearLayout holds one required web view of type
 * XesSecurityWebView. Both inflate overloads create the tree and pass it to bind. bind either
 * returns a fully populated instance or throws a NullPointerException naming
 * FragmentWeb_XesWebView.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.web.XesSecurityWebView;
import com.elbevio.jazhanghui.activity.R;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XesSecurityWebView FragmentWebXesWebView;

  private FragmentWebBinding(@NonNull LinearLayout rootView,
      @NonNull XesSecurityWebView FragmentWebXesWebView) {
    this.rootView = rootView;
    this.FragmentWebXesWebView = FragmentWebXesWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params for the root; it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // With a single required child, one null check is enough and no labeled block is needed.
    int id = R.id.FragmentWeb_XesWebView;
    XesSecurityWebView FragmentWebXesWebView = ViewBindings.findChildViewById(rootView, id);
    if (FragmentWebXesWebView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException unless the layout's root is a LinearLayout.
    return new FragmentWebBinding((LinearLayout) rootView, FragmentWebXesWebView);
  }
}
