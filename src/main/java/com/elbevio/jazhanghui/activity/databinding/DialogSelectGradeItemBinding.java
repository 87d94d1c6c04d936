/*
 * Binds the dialog_select_grade_item layout, whose LinearLayout root is exposed both through
 * getRoot and as llFullView, plus one TextView found by id. The inflate overloads build the tree
 * and pass it to bind, which either returns a binding or throws.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DialogSelectGradeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView and is never looked up by id.
   */
  @NonNull
  public final LinearLayout llFullView;

  @NonNull
  public final TextView tvTitleItem;

  private DialogSelectGradeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFullView, @NonNull TextView tvTitleItem) {
    this.rootView = rootView;
    this.llFullView = llFullView;
    this.tvTitleItem = tvTitleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_grade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGradeItemBinding bind(@NonNull View rootView) {
    // The root layout itself serves as llFullView.
    LinearLayout llFullView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_title_item;
      TextView tvTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItem == null) {
        break missingId;
      }

      return new DialogSelectGradeItemBinding((LinearLayout) rootView, llFullView, tvTitleItem);
    }
    // Reached only when tv_title_item is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
