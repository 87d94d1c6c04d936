/*
 * Wraps the view_paysuccess_parentmeet_label layout, whose root is a ConstraintLayout, and holds
 * direct references to an ImageView, a RecyclerView and a TextView inside it. Both inflate
 * overloads build the view tree and hand its root to bind, and bind can also be called on a root
 * that already exists. bind looks up the three children by id in a fixed order and throws on the
 * first one it cannot find, so a binding is only ever built with every field set.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ViewPaysuccessParentmeetLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RecyclerView recycleContent;

  @NonNull
  public final TextView tvTitle;

  private ViewPaysuccessParentmeetLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull RecyclerView recycleContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.recycleContent = recycleContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the inflater does not apply the root's layout_
   * attributes, and the caller has to add getRoot() to a container itself.
   */
  @NonNull
  public static ViewPaysuccessParentmeetLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaysuccessParentmeetLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached until the check below. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_paysuccess_parentmeet_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaysuccessParentmeetLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.recycle_content;
      RecyclerView recycleContent = ViewBindings.findChildViewById(rootView, id);
      if (recycleContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewPaysuccessParentmeetLabelBinding((ConstraintLayout) rootView, imgIcon,
          recycleContent, tvTitle);
    }
    // Example: if img_icon is found but recycle_content is not, id still holds
    // R.id.recycle_content at the break, and the message ends with its name in package:type/entry
    // form, id/recycle_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
