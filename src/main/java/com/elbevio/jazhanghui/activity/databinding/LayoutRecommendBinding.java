/*
 * Binds layout_recommend to two LinearLayout references: an inner child found by id, and the root
 * itself. inflate builds the tree and passes it to bind, which throws if the child is absent.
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

public final class LayoutRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final LinearLayout layoutRecommendAll;

  private LayoutRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRecommend, @NonNull LinearLayout layoutRecommendAll) {
    this.rootView = rootView;
    this.layoutRecommend = layoutRecommend;
    this.layoutRecommendAll = layoutRecommendAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; attaching, if asked for,
    // happens through addView.
    View root = inflater.inflate(R.layout.layout_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendBinding bind(@NonNull View rootView) {
    // Only layout_recommend is looked up; if it is missing, the NullPointerException carries its
    // resource name.
    int id = R.id.layout_recommend;
    LinearLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
    if (layoutRecommend == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Taken by casting the root, because the descendant lookup never returns rootView itself; this
    // field and getRoot() are the same object.
    LinearLayout layoutRecommendAll = (LinearLayout) rootView;

    return new LayoutRecommendBinding((LinearLayout) rootView, layoutRecommend,
        layoutRecommendAll);
  }
}
