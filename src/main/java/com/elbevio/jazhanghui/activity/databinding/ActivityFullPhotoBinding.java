/*
 * Binds the activity_full_photo layout, whose RelativeLayout root holds a finish ImageView, a top
 * RelativeLayout bar, an index TextView and a MultiTouchViewPager. Both inflate overloads build
 * the view tree and end in bind. bind looks up each required child by ID and returns a binding
 * with every field filled, or throws. Fields are final and set only in the private constructor, so
 * an instance stays tied to one view tree.
 */
package com.elbevio.jazhanghui.activity.databinding;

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

import com.elbevio.jazhanghui.activity.R;
import com.garrora.photo.logic.widget.MultiTouchViewPager;

public final class ActivityFullPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final RelativeLayout toolbarTop;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final MultiTouchViewPager viewpager;

  private ActivityFullPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnFinish,
      @NonNull RelativeLayout toolbarTop, @NonNull TextView tvIndex,
      @NonNull MultiTouchViewPager viewpager) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.toolbarTop = toolbarTop;
    this.tvIndex = tvIndex;
    this.viewpager = viewpager;
  }

  /**
   * Returns the exact view bind received, typed as RelativeLayout because bind cast it to that
   * type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityFullPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params and
    // still return the layout root for bind. The attach is then done by hand, so attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_full_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullPhotoBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view is missing; id holds its ID.
    int id;
    missingId: {
      id = R.id.btn_finish;
      ImageView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.toolbar_top;
      RelativeLayout toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MultiTouchViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, for example
      // when bind is handed a view from another layout.
      return new ActivityFullPhotoBinding((RelativeLayout) rootView, btnFinish, toolbarTop,
          tvIndex, viewpager);
    }
    // getResourceName turns the numeric ID of the first missing view into its resource name for
    // the message. Lookups stop at the first failure, so a second missing view is never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
