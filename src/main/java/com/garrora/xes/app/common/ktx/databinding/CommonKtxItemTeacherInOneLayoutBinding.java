/*
 * Holds the views of the teacher row that shows an image and a name. The view under the checkBox
 * id is exposed as a TextView. inflate builds the layout and delegates to bind. bind looks up
 * checkBox, img and name in that order and throws for the first one that is missing.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;

public final class CommonKtxItemTeacherInOneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so only TextView methods are reachable without a cast.
   */
  @NonNull
  public final TextView checkBox;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  /**
   * Private; instances exist only after bind has found all three children.
   */
  private CommonKtxItemTeacherInOneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkBox, @NonNull ImageView img, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxItemTeacherInOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxItemTeacherInOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is attached separately below when asked.
    View root = inflater.inflate(R.layout.common_ktx_item_teacher_in_one_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxItemTeacherInOneLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so the error path below can name the view that was not found.
      id = R.id.checkBox;
      TextView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for a layout with another
      // root type.
      return new CommonKtxItemTeacherInOneLayoutBinding((ConstraintLayout) rootView, checkBox, img,
          name);
    }
    // For example, a missing img yields a message ending in the resource name for img, such as
    // package:id/img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
