/*
 * Binds the item_class_parents layout: a LinearLayout root holding an icon, two nested
 * LinearLayouts and a name TextView. bind checks the four children in the order iv_parent_icon,
 * ll_bottom, ll_top, tv_parents_name and passes them to the private constructor. Each final field
 * is therefore set once and never null.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemClassParentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivParentIcon;

  /**
   * A LinearLayout found below the root, not the root itself. The view with id ll_bottom must be
   * that class or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvParentsName;

  private ItemClassParentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivParentIcon,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTop,
      @NonNull TextView tvParentsName) {
    this.rootView = rootView;
    this.ivParentIcon = ivParentIcon;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.tvParentsName = tvParentsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassParentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassParentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. addView attaches the view once when asked, so a true
    // flag with a null parent fails.
    View root = inflater.inflate(R.layout.item_class_parents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassParentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup. For example, if the icon and ll_bottom exist but ll_top does
      // not, the break carries ll_top to the message and tv_parents_name is never checked.
      id = R.id.iv_parent_icon;
      ImageView ivParentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivParentIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_parents_name;
      TextView tvParentsName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentsName == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; otherwise ClassCastException follows
      // the successful lookups.
      return new ItemClassParentsBinding((LinearLayout) rootView, ivParentIcon, llBottom, llTop,
          tvParentsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
