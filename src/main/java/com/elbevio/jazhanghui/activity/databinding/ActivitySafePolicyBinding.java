/*
 * Binds the activity_safe_policy layout, a LinearLayout root holding the TextViews btnRefuse,
 * btnSure and tvContent, to public final fields. Either inflate overload feeds the new root to
 * bind, which searches for the three ids in that order. It builds the binding only when all three
 * are found, and otherwise throws NullPointerException with the first missing id's resource name.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivitySafePolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRefuse;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView tvContent;

  /**
   * Only stores the views; instances come only from bind, after every lookup has succeeded.
   */
  private ActivitySafePolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRefuse,
      @NonNull TextView btnSure, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnRefuse = btnRefuse;
    this.btnSure = btnSure;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and its layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; any attaching is done by addView next, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_safe_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafePolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, a layout with btn_refuse and tv_content but no btn_sure leaves id at
    // R.id.btn_sure, and tv_content is not looked up.
    missingId: {
      id = R.id.btn_refuse;
      TextView btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySafePolicyBinding((LinearLayout) rootView, btnRefuse, btnSure, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
