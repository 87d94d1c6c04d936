/*
 * Binds the share-image screen. inflate builds the layout's view tree, and bind pulls out its
 * single required child, a subsampling image view under a MultipleStatusLayout root, throwing when
 * that child is absent.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;

public final class ActivityPurchaseShareimgBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView imageView;

  private ActivityPurchaseShareimgBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull SubsamplingScaleImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseShareimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseShareimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attaching is decided below; parent is dereferenced only
    // when attachToParent is true, so it must then be non-null.
    View root = inflater.inflate(R.layout.activity_purchase_shareimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseShareimgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView;
      SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is some other type fails here
      // with ClassCastException.
      return new ActivityPurchaseShareimgBinding((MultipleStatusLayout) rootView, imageView);
    }
    // Only one id is looked up, so this branch is reached only when imageView is missing, and the
    // message names R.id.imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
