/*
 * Inflates or wraps the classgroup_im_common_title_layout view tree and holds typed references to
 * its RelativeLayout root and four views found by id. Both inflate overloads end in bind. bind
 * resolves each child id in a fixed order and builds the immutable holder only when every one is
 * found. The first id that cannot be found is reported by resource name in a NullPointerException.
 * The title field is the root itself, not a separate child.
 */
package com.garrora.xes.plugin.classgroup.databinding;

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

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupImCommonTitleLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in title as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goBackIv;

  @NonNull
  public final ImageView ivRightbutton;

  @NonNull
  public final RelativeLayout rlImBack;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvMiddleTitle;

  private ClassgroupImCommonTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView goBackIv, @NonNull ImageView ivRightbutton,
      @NonNull RelativeLayout rlImBack, @NonNull RelativeLayout title,
      @NonNull TextView tvMiddleTitle) {
    this.rootView = rootView;
    this.goBackIv = goBackIv;
    this.ivRightbutton = ivRightbutton;
    this.rlImBack = rlImBack;
    this.title = title;
    this.tvMiddleTitle = tvMiddleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImCommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImCommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so the root receives layout params suited to it. Attaching
    // is always off here, so the inflater returns the layout's own root rather than the parent,
    // and bind works on that root. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.classgroup_im_common_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImCommonTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break out of this labelled block
    // leaves id naming the view that was not found.
    missingId: {
      id = R.id.goBackIv;
      ImageView goBackIv = ViewBindings.findChildViewById(rootView, id);
      if (goBackIv == null) {
        break missingId;
      }

      id = R.id.iv_rightbutton;
      ImageView ivRightbutton = ViewBindings.findChildViewById(rootView, id);
      if (ivRightbutton == null) {
        break missingId;
      }

      id = R.id.rl_im_back;
      RelativeLayout rlImBack = ViewBindings.findChildViewById(rootView, id);
      if (rlImBack == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup, so it cannot be absent and id keeps its previous
      // value. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout title = (RelativeLayout) rootView;

      id = R.id.tv_middle_title;
      TextView tvMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root is passed twice, once as
      // the root and once as title.
      return new ClassgroupImCommonTitleLayoutBinding((RelativeLayout) rootView, goBackIv,
          ivRightbutton, rlImBack, title, tvMiddleTitle);
    }
    // Example: if iv_rightbutton is absent, id still holds R.id.iv_rightbutton and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
