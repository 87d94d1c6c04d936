/*
 * Binds lele_preview_class_system_nav_layout, a ConstraintLayout root that contains one
 * PreviewClassNavBarView. inflate creates the layout, and bind finds that view by nav_bar_view or
 * throws, naming the id.
 */
package com.tormetra.lele.preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.preview.R;
import com.tormetra.lele.preview.nav.view.PreviewClassNavBarView;

public final class LelePreviewClassSystemNavLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewClassNavBarView navBarView;

  private LelePreviewClassSystemNavLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewClassNavBarView navBarView) {
    this.rootView = rootView;
    this.navBarView = navBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind was given, not the nav bar view.
    return rootView;
  }

  @NonNull
  public static LelePreviewClassSystemNavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePreviewClassSystemNavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout root, which bind needs. parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.lele_preview_class_system_nav_layout, parent, false);
    // Passing attachToParent as true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePreviewClassSystemNavLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // With a single lookup, nav_bar_view is the only id that can be reported below.
    missingId: {
      id = R.id.nav_bar_view;
      PreviewClassNavBarView navBarView = rootView.findViewById(id);
      if (navBarView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LelePreviewClassSystemNavLayoutBinding((ConstraintLayout) rootView, navBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
