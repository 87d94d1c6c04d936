/*
 * Binds the dilaog_lucky_draw_layout layout, a ConstraintLayout holding an ImageView and a
 * sub-layout found by id. bind finds both views, then hands the sub-layout's root view to
 * LiveLuckyDrawContentLayoutBinding.bind. As a result, contentLayout exposes that binding rather
 * than a bare View, giving callers one object for both levels of the tree.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DilaogLuckyDrawLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LiveLuckyDrawContentLayoutBinding contentLayout;

  private DilaogLuckyDrawLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull LiveLuckyDrawContentLayoutBinding contentLayout) {
    this.rootView = rootView;
    this.close = close;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DilaogLuckyDrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DilaogLuckyDrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dilaog_lucky_draw_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DilaogLuckyDrawLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // Looked up as a plain View because only its id is needed here; the nested bind call
      // receives it as is.
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets a non-null view;
      // anything it throws propagates from this method unchanged.
      LiveLuckyDrawContentLayoutBinding binding_contentLayout = LiveLuckyDrawContentLayoutBinding.bind(contentLayout);

      return new DilaogLuckyDrawLayoutBinding((ConstraintLayout) rootView, close,
          binding_contentLayout);
    }
    // Only reachable when close or contentLayout is absent; id then names whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
