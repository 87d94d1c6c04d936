/*
 * Binds the item_shopping_recommend_tips layout, whose root LinearLayout holds a
 * ChangeTextViewSpace title and a nested LinearLayout. inflate creates the tree, then bind
 * resolves the two children and casts the root. If either child is missing, bind throws an
 * exception that names the absent resource.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.ChangeTextViewSpace;

public final class ItemShoppingRecommendTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChangeTextViewSpace expandTitle;

  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final LinearLayout layoutRecommendAll;

  private ItemShoppingRecommendTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ChangeTextViewSpace expandTitle, @NonNull LinearLayout layoutRecommend,
      @NonNull LinearLayout layoutRecommendAll) {
    this.rootView = rootView;
    this.expandTitle = expandTitle;
    this.layoutRecommend = layoutRecommend;
    this.layoutRecommendAll = layoutRecommendAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingRecommendTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingRecommendTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added to parent afterwards,
    // which requires parent to be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.item_shopping_recommend_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingRecommendTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id first, so breaking out of this block reports exactly the view whose
    // lookup returned null.
    missingId: {
      id = R.id.expand_title;
      // The search covers only views below the root. The result is cast to ChangeTextViewSpace, so
      // a view of another class under this ID throws ClassCastException.
      ChangeTextViewSpace expandTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandTitle == null) {
        break missingId;
      }

      id = R.id.layout_recommend;
      LinearLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      // This view is taken from the root by cast. layoutRecommendAll and getRoot() are therefore
      // the same object, and a root of another class fails here with ClassCastException.
      LinearLayout layoutRecommendAll = (LinearLayout) rootView;

      return new ItemShoppingRecommendTipsBinding((LinearLayout) rootView, expandTitle,
          layoutRecommend, layoutRecommendAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
