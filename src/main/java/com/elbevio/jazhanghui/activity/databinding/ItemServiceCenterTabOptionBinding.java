/*
 * Binds item_service_center_tab_option, whose LinearLayout root is exposed twice, as getRoot and
 * as layoutall, alongside the one looked-up child SCenterOptionItemName. inflate creates the tree
 * and hands it to bind. bind searches for that child, throws naming its id when it is absent, and
 * otherwise builds the binding.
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

public final class ItemServiceCenterTabOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView SCenterOptionItemName;

  @NonNull
  public final LinearLayout layoutall;

  private ItemServiceCenterTabOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView SCenterOptionItemName, @NonNull LinearLayout layoutall) {
    this.rootView = rootView;
    this.SCenterOptionItemName = SCenterOptionItemName;
    this.layoutall = layoutall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCenterTabOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCenterTabOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_center_tab_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCenterTabOptionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.SCenterOptionItem_Name;
      TextView SCenterOptionItemName = ViewBindings.findChildViewById(rootView, id);
      if (SCenterOptionItemName == null) {
        break missingId;
      }

      // layoutall needs no search because it is the root itself, so it cannot be missing. The only
      // failure possible here is a ClassCastException when the root is not a LinearLayout.
      LinearLayout layoutall = (LinearLayout) rootView;

      return new ItemServiceCenterTabOptionBinding((LinearLayout) rootView, SCenterOptionItemName,
          layoutall);
    }
    // Only SCenterOptionItem_Name can lead here, since it is the sole id this block looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
