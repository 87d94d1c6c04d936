/*
 * Binds the recommend list item layout, a LinearLayout with two ImageViews and two TextViews, to
 * final fields so callers skip repeated view lookups. inflate creates the tree and delegates to
 * bind. bind also works on a view already inflated from this layout; it checks the four child IDs
 * in a fixed order and builds the holder only when all of them exist.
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

public final class ItemLiveRecommendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLiveArrow;

  @NonNull
  public final ImageView ivLiveRecommend;

  @NonNull
  public final TextView tvLiveRecommend;

  @NonNull
  public final TextView tvLiveRecommendSort;

  private ItemLiveRecommendListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLiveArrow, @NonNull ImageView ivLiveRecommend,
      @NonNull TextView tvLiveRecommend, @NonNull TextView tvLiveRecommendSort) {
    this.rootView = rootView;
    this.ivLiveArrow = ivLiveArrow;
    this.ivLiveRecommend = ivLiveRecommend;
    this.tvLiveRecommend = tvLiveRecommend;
    this.tvLiveRecommendSort = tvLiveRecommendSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only to derive the root's layout params; the root is not
    // attached during inflation.
    View root = inflater.inflate(R.layout.item_live_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRecommendListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single error exit: when all four views are found, the return
    // inside it is reached and the code after the block never runs.
    missingId: {
      id = R.id.iv_live_arrow;
      ImageView ivLiveArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveArrow == null) {
        break missingId;
      }

      id = R.id.iv_live_recommend;
      ImageView ivLiveRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveRecommend == null) {
        break missingId;
      }

      id = R.id.tv_live_recommend;
      TextView tvLiveRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRecommend == null) {
        break missingId;
      }

      id = R.id.tv_live_recommend_sort;
      TextView tvLiveRecommendSort = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRecommendSort == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; binding a view of another type
      // throws ClassCastException before any holder exists.
      return new ItemLiveRecommendListBinding((LinearLayout) rootView, ivLiveArrow, ivLiveRecommend,
          tvLiveRecommend, tvLiveRecommendSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
