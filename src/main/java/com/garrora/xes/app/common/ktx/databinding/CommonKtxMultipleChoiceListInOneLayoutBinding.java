/*
 * Binds the two-pane multiple choice layout to a holder. The holder exposes a left and a right
 * RecyclerView, a SelectEmptyView and an inner FrameLayout held as rightFrame. inflate builds the
 * layout and hands its root to bind. bind looks up the four children in order, and a FrameLayout
 * root is required. The first missing child stops the bind with a NullPointerException that
 * carries its resource name.
 */
package com.garrora.xes.app.common.ktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.R;
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.SelectEmptyView;

public final class CommonKtxMultipleChoiceListInOneLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listLeft;

  @NonNull
  public final RecyclerView listRight;

  @NonNull
  public final SelectEmptyView rightEmptyView;

  /**
   * This is a child FrameLayout, separate from the root, which is also a FrameLayout.
   */
  @NonNull
  public final FrameLayout rightFrame;

  /**
   * Private; reached only from bind once every child is non-null.
   */
  private CommonKtxMultipleChoiceListInOneLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listLeft, @NonNull RecyclerView listRight,
      @NonNull SelectEmptyView rightEmptyView, @NonNull FrameLayout rightFrame) {
    this.rootView = rootView;
    this.listLeft = listLeft;
    this.listRight = listRight;
    this.rightEmptyView = rightEmptyView;
    this.rightFrame = rightFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKtxMultipleChoiceListInOneLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKtxMultipleChoiceListInOneLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView below does the attaching.
    View root = inflater.inflate(R.layout.common_ktx_multiple_choice_list_in_one_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKtxMultipleChoiceListInOneLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search reaches nested descendants as well as direct children, so views inside
      // rightFrame can be found from the root.
      id = R.id.list_left;
      RecyclerView listLeft = ViewBindings.findChildViewById(rootView, id);
      if (listLeft == null) {
        break missingId;
      }

      id = R.id.list_right;
      RecyclerView listRight = ViewBindings.findChildViewById(rootView, id);
      if (listRight == null) {
        break missingId;
      }

      id = R.id.rightEmptyView;
      // The typed lookup casts to SelectEmptyView, so a view of another type under this id throws
      // ClassCastException instead of returning null.
      SelectEmptyView rightEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rightEmptyView == null) {
        break missingId;
      }

      id = R.id.rightFrame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new CommonKtxMultipleChoiceListInOneLayoutBinding((FrameLayout) rootView, listLeft,
          listRight, rightEmptyView, rightFrame);
    }
    // id still holds the failed lookup, for example R.id.rightFrame when the first three were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
