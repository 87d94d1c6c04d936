/*
 * Binds the teacher list fragment layout, whose root is a MultipleStatusLayout holding a title
 * bar, a "more" button, a recycler list, a nested status layout and a bottom-line text. inflate
 * creates the view tree and passes its root to bind. bind then looks up all six children in order
 * and fails fast on the first missing one. The resulting object holds only final references, so it
 * reflects exactly one inflated tree.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public final class TeacherListFragmentBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * This is a separate, nested status layout found by id, not the root; the child lookup never
   * returns the root itself.
   */
  @NonNull
  public final MultipleStatusLayout multipleLayoutMoreclass;

  @NonNull
  public final XRecyclerView recylerView;

  @NonNull
  public final TextView tvBottomLineAll;

  private TeacherListFragmentBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull TextView btnMore, @NonNull LinearLayout layoutAll,
      @NonNull RelativeLayout layoutTitle, @NonNull MultipleStatusLayout multipleLayoutMoreclass,
      @NonNull XRecyclerView recylerView, @NonNull TextView tvBottomLineAll) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.layoutAll = layoutAll;
    this.layoutTitle = layoutTitle;
    this.multipleLayoutMoreclass = multipleLayoutMoreclass;
    this.recylerView = recylerView;
    this.tvBottomLineAll = tvBottomLineAll;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes are not applied until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only contributes layout params and the returned
    // view is always this layout's own root.
    View root = inflater.inflate(R.layout.teacher_list_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in a fixed order and each one sets id first, so an early exit leaves id on the
      // first missing child.
      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.layout_all;
      LinearLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.multiple_layout_moreclass;
      // The lookup searches only below the root, so this must be a MultipleStatusLayout nested
      // inside the layout.
      MultipleStatusLayout multipleLayoutMoreclass = ViewBindings.findChildViewById(rootView, id);
      if (multipleLayoutMoreclass == null) {
        break missingId;
      }

      id = R.id.recylerView;
      XRecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_line_all;
      TextView tvBottomLineAll = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLineAll == null) {
        break missingId;
      }

      // The root must itself be a MultipleStatusLayout, otherwise this cast throws
      // ClassCastException.
      return new TeacherListFragmentBinding((MultipleStatusLayout) rootView, btnMore, layoutAll,
          layoutTitle, multipleLayoutMoreclass, recylerView, tvBottomLineAll);
    }
    // Example: a layout without recylerView leaves id on that value, skips the tv_bottom_line_all
    // lookup, and reports a name ending in id/recylerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
