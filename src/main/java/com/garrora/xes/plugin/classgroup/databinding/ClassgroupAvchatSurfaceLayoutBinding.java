/*
 * Binds a video surface layout that has a large preview container, a small preview container with
 * a cover image and a frame around it, a notification text and a touch zone. The activity binding
 * passes its included surface view to bind here, and this layout can also be inflated alone. bind
 * checks six required ids in a fixed order and returns a binding whose final fields never change
 * afterwards, or it throws a NullPointerException naming the first id it could not find.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupAvchatSurfaceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout largeSizePreview;

  /**
   * This field is typed as TextView even though its name ends in Layout, so the view under that id
   * must be a TextView or its subclass, or the lookup's cast fails.
   */
  @NonNull
  public final TextView notificationLayout;

  @NonNull
  public final LinearLayout smallSizePreview;

  @NonNull
  public final ImageView smallSizePreviewCoverImg;

  /**
   * This field is the FrameLayout found under its own id, separate from the small preview
   * LinearLayout and the cover ImageView.
   */
  @NonNull
  public final FrameLayout smallSizePreviewLayout;

  /**
   * This field is typed as plain View, so any view class under the touch_zone id is accepted.
   */
  @NonNull
  public final View touchZone;

  private ClassgroupAvchatSurfaceLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout largeSizePreview, @NonNull TextView notificationLayout,
      @NonNull LinearLayout smallSizePreview, @NonNull ImageView smallSizePreviewCoverImg,
      @NonNull FrameLayout smallSizePreviewLayout, @NonNull View touchZone) {
    this.rootView = rootView;
    this.largeSizePreview = largeSizePreview;
    this.notificationLayout = notificationLayout;
    this.smallSizePreview = smallSizePreview;
    this.smallSizePreviewCoverImg = smallSizePreviewCoverImg;
    this.smallSizePreviewLayout = smallSizePreviewLayout;
    this.touchZone = touchZone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupAvchatSurfaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupAvchatSurfaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the value passed to bind is always this
    // layout's FrameLayout root.
    View root = inflater.inflate(R.layout.classgroup_avchat_surface_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupAvchatSurfaceLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    // The ids checked here mix snake case and camel case, and each one has to match the layout
    // exactly as written for the lookup to succeed.
    missingId: {
      id = R.id.large_size_preview;
      LinearLayout largeSizePreview = ViewBindings.findChildViewById(rootView, id);
      if (largeSizePreview == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      TextView notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.small_size_preview;
      LinearLayout smallSizePreview = ViewBindings.findChildViewById(rootView, id);
      if (smallSizePreview == null) {
        break missingId;
      }

      // This id is in camel case, while the small preview ids around it use snake case. If it were
      // renamed in the layout alone, this lookup would break out with it as the missing id.
      id = R.id.smallSizePreviewCoverImg;
      ImageView smallSizePreviewCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (smallSizePreviewCoverImg == null) {
        break missingId;
      }

      id = R.id.small_size_preview_layout;
      FrameLayout smallSizePreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallSizePreviewLayout == null) {
        break missingId;
      }

      id = R.id.touch_zone;
      View touchZone = ViewBindings.findChildViewById(rootView, id);
      if (touchZone == null) {
        break missingId;
      }

      // Execution reaches this line only after all six lookups have succeeded, and rootView is
      // then cast to FrameLayout, which must be the layout's root element type.
      return new ClassgroupAvchatSurfaceLayoutBinding((FrameLayout) rootView, largeSizePreview,
          notificationLayout, smallSizePreview, smallSizePreviewCoverImg, smallSizePreviewLayout,
          touchZone);
    }
    // The id here is whichever of the six was checked last before the break, since each step sets
    // it before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
