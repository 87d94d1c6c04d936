/*
 * Binds a small label item: a ConstraintLayout root with one tip image and one name text. bind
 * reuses the root as consTeacherLabelRoot and finds the other two by id; the inflate overloads
 * produce the root and pass it to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * A view binding class for the layout file <code>R.layout.py_item_teacher_label_view</code>.
 */
public final class PyItemTeacherLabelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root; bind makes no lookup for it.
   */
  @NonNull
  public final ConstraintLayout consTeacherLabelRoot;

  @NonNull
  public final ImageView imgTeacherLabelTips;

  @NonNull
  public final TextView tvTeacherLabelName;

  private PyItemTeacherLabelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTeacherLabelRoot, @NonNull ImageView imgTeacherLabelTips,
      @NonNull TextView tvTeacherLabelName) {
    this.rootView = rootView;
    this.consTeacherLabelRoot = consTeacherLabelRoot;
    this.imgTeacherLabelTips = imgTeacherLabelTips;
    this.tvTeacherLabelName = tvTeacherLabelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PyItemTeacherLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PyItemTeacherLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null only while attachToParent is false, since attaching calls
    // parent.addView.
    View root = inflater.inflate(R.layout.py_item_teacher_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PyItemTeacherLabelViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root of the wrong class fails with ClassCastException before
      // either id is checked.
      ConstraintLayout consTeacherLabelRoot = (ConstraintLayout) rootView;

      // If both children are missing, only img_teacher_label_tips is reported, because its lookup
      // comes first.
      id = R.id.img_teacher_label_tips;
      ImageView imgTeacherLabelTips = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTeacherLabelTips == null) {
        break missingId;
      }

      id = R.id.tv_teacher_label_name;
      TextView tvTeacherLabelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherLabelName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root fills both the private root and
      // consTeacherLabelRoot.
      return new PyItemTeacherLabelViewBinding((ConstraintLayout) rootView, consTeacherLabelRoot,
          imgTeacherLabelTips, tvTeacherLabelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
