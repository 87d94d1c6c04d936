/*
 * Binds the live_icon_group_layout layout, a LinearLayout root containing one RecyclerView, so
 * callers can reach the list through a field. The inflate methods create the root and pass it to
 * bind. bind requires the RecyclerView with ID iconListView and throws when it is missing.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class LiveIconGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView iconListView;

  private LiveIconGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView iconListView) {
    this.rootView = rootView;
    this.iconListView = iconListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveIconGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveIconGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's own root and not the
    // parent; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.live_icon_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveIconGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required child; if it is absent, control leaves the block and the exception
      // names this ID.
      id = R.id.iconListView;
      RecyclerView iconListView = ViewBindings.findChildViewById(rootView, id);
      if (iconListView == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-LinearLayout root throws ClassCastException
      // here.
      return new LiveIconGroupLayoutBinding((LinearLayout) rootView, iconListView);
    }
    // The only break sets id to iconListView first, so the message always carries that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
