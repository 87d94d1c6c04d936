/*
 * Binds the already_critique_layout layout, rooted at a RelativeLayout, to its single ImageView.
 * inflate builds the tree and passes it to bind. bind throws a NullPointerException naming the id
 * if that view is absent.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class AlreadyCritiqueLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alreadyCritiqueImageview;

  private AlreadyCritiqueLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alreadyCritiqueImageview) {
    this.rootView = rootView;
    this.alreadyCritiqueImageview = alreadyCritiqueImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlreadyCritiqueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlreadyCritiqueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; if attachToParent is true the root is added to parent next, so parent
    // must be non-null then.
    View root = inflater.inflate(R.layout.already_critique_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlreadyCritiqueLayoutBinding bind(@NonNull View rootView) {
    // Only one view is required, so the check throws directly instead of breaking out of a labeled
    // block.
    int id = R.id.already_critique_imageview;
    ImageView alreadyCritiqueImageview = ViewBindings.findChildViewById(rootView, id);
    if (alreadyCritiqueImageview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if rootView is not a RelativeLayout.
    return new AlreadyCritiqueLayoutBinding((RelativeLayout) rootView, alreadyCritiqueImageview);
  }
}
