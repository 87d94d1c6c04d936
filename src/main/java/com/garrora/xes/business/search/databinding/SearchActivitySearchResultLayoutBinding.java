/*
 * Binds search_activity_search_result_layout to a holder with one field per required child view.
 * This includes several widget types from other app modules. inflate creates the view tree and
 * delegates to bind. bind looks up ten child ids in a fixed order and throws a
 * NullPointerException naming the first one it does not find. When every lookup succeeds, it
 * builds the holder through the private constructor, with the root as a ConstraintLayout.
 */
package com.garrora.xes.business.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.CourseSelectItemList;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.business.search.R;

public final class SearchActivitySearchResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchResultInput;

  @NonNull
  public final CourseSelectItemList csilSift;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivResultBack;

  @NonNull
  public final ImageView ivSearchPlaceholder;

  @NonNull
  public final RecyclerView rvQueryTagList;

  @NonNull
  public final RecyclerView rvRecommendQuery;

  @NonNull
  public final Guideline searchResultGlTop;

  /**
   * Declared as a plain View, so a view of any class carrying this id satisfies bind.
   */
  @NonNull
  public final View vDividerSiftAndRecQuery;

  @NonNull
  public final XRecyclerView xrvSearchResultList;

  /**
   * Only bind calls this, after every argument has passed its null check. Argument order in bind
   * must track this parameter list. Pairs of the same type, such as the two ImageViews or the two
   * RecyclerViews, would compile even if swapped.
   */
  private SearchActivitySearchResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchResultInput, @NonNull CourseSelectItemList csilSift,
      @NonNull EmptyView emptyView, @NonNull ImageView ivResultBack,
      @NonNull ImageView ivSearchPlaceholder, @NonNull RecyclerView rvQueryTagList,
      @NonNull RecyclerView rvRecommendQuery, @NonNull Guideline searchResultGlTop,
      @NonNull View vDividerSiftAndRecQuery, @NonNull XRecyclerView xrvSearchResultList) {
    this.rootView = rootView;
    this.clSearchResultInput = clSearchResultInput;
    this.csilSift = csilSift;
    this.emptyView = emptyView;
    this.ivResultBack = ivResultBack;
    this.ivSearchPlaceholder = ivSearchPlaceholder;
    this.rvQueryTagList = rvQueryTagList;
    this.rvRecommendQuery = rvRecommendQuery;
    this.searchResultGlTop = searchResultGlTop;
    this.vDividerSiftAndRecQuery = vDividerSiftAndRecQuery;
    this.xrvSearchResultList = xrvSearchResultList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivitySearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivitySearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching is left to the addView below. That call
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_activity_search_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivitySearchResultLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the missing view for the
    // message.
    int id;
    missingId: {
      // Order decides which missing view is reported. If both csilSift and xrvSearchResultList are
      // absent, only csilSift is named, because the search stops at the second lookup.
      id = R.id.clSearchResultInput;
      ConstraintLayout clSearchResultInput = ViewBindings.findChildViewById(rootView, id);
      if (clSearchResultInput == null) {
        break missingId;
      }

      id = R.id.csilSift;
      CourseSelectItemList csilSift = ViewBindings.findChildViewById(rootView, id);
      if (csilSift == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivResultBack;
      ImageView ivResultBack = ViewBindings.findChildViewById(rootView, id);
      if (ivResultBack == null) {
        break missingId;
      }

      id = R.id.ivSearchPlaceholder;
      ImageView ivSearchPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchPlaceholder == null) {
        break missingId;
      }

      id = R.id.rvQueryTagList;
      RecyclerView rvQueryTagList = ViewBindings.findChildViewById(rootView, id);
      if (rvQueryTagList == null) {
        break missingId;
      }

      id = R.id.rvRecommendQuery;
      RecyclerView rvRecommendQuery = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendQuery == null) {
        break missingId;
      }

      // This id uses underscores while the field is camelCase. The layout must keep the
      // search_result_gl_top spelling for the lookup to succeed.
      id = R.id.search_result_gl_top;
      Guideline searchResultGlTop = ViewBindings.findChildViewById(rootView, id);
      if (searchResultGlTop == null) {
        break missingId;
      }

      id = R.id.vDividerSiftAndRecQuery;
      View vDividerSiftAndRecQuery = ViewBindings.findChildViewById(rootView, id);
      if (vDividerSiftAndRecQuery == null) {
        break missingId;
      }

      id = R.id.xrvSearchResultList;
      XRecyclerView xrvSearchResultList = ViewBindings.findChildViewById(rootView, id);
      if (xrvSearchResultList == null) {
        break missingId;
      }

      // The only cast of the root happens here, after all ten lookups. A missing child is
      // therefore reported before a root that is not a ConstraintLayout causes ClassCastException.
      return new SearchActivitySearchResultLayoutBinding((ConstraintLayout) rootView,
          clSearchResultInput, csilSift, emptyView, ivResultBack, ivSearchPlaceholder,
          rvQueryTagList, rvRecommendQuery, searchResultGlTop, vDividerSiftAndRecQuery,
          xrvSearchResultList);
    }
    // Converts the int id to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
