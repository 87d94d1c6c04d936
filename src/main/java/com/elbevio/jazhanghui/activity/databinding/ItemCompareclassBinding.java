/*
 * Holds typed references into the item_compareclass layout: a FrameLayout root containing a
 * selection image, a PYClassInfoView and a plain View. Inflation ends in bind, which finds the
 * three children by id in a fixed order. It returns a holder only when all three are found;
 * otherwise it throws with the resource name of the first one missing.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoView;

public final class ItemCompareclassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final PYClassInfoView pyClassInfo;

  @NonNull
  public final View viewAlpha;

  private ItemCompareclassBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgSelected,
      @NonNull PYClassInfoView pyClassInfo, @NonNull View viewAlpha) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.pyClassInfo = pyClassInfo;
    this.viewAlpha = viewAlpha;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompareclassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached against parent so that parent's layout params apply. The optional addView
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_compareclass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareclassBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still held in "id".
    int id;
    missingId: {
      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.py_class_info;
      // The generic lookup is cast to PYClassInfoView by this assignment, so a view with this id
      // of another class fails with ClassCastException rather than the missing-view error.
      PYClassInfoView pyClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (pyClassInfo == null) {
        break missingId;
      }

      id = R.id.view_alpha;
      View viewAlpha = ViewBindings.findChildViewById(rootView, id);
      if (viewAlpha == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, or this cast throws ClassCastException after all
      // three lookups have succeeded.
      return new ItemCompareclassBinding((FrameLayout) rootView, imgSelected, pyClassInfo,
          viewAlpha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
