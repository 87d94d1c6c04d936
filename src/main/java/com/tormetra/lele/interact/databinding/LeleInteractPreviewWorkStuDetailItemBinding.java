/*
 * Binds the student detail item layout, a ConstraintLayout root holding one required ImageView.
 * Both inflate overloads end in bind, which looks the image up by ID and throws a
 * NullPointerException naming that ID if it is absent.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

public final class LeleInteractPreviewWorkStuDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView stuDetailImageBg;

  private LeleInteractPreviewWorkStuDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stuDetailImageBg) {
    this.rootView = rootView;
    this.stuDetailImageBg = stuDetailImageBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractPreviewWorkStuDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout parameters; attaching it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractPreviewWorkStuDetailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters for that parent without
    // adding it. addView follows only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lele_interact_preview_work_stu_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractPreviewWorkStuDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // When the single lookup fails, id still holds stu_detail_image_bg for the message after the
    // block.
    missingId: {
      id = R.id.stu_detail_image_bg;
      ImageView stuDetailImageBg = rootView.findViewById(id);
      if (stuDetailImageBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new LeleInteractPreviewWorkStuDetailItemBinding((ConstraintLayout) rootView,
          stuDetailImageBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
