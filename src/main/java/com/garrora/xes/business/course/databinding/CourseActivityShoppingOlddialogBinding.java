/*
 * Binds the old-class shopping dialog layout, rooted at a RelativeLayout that also serves as
 * contentView, and exposes its empty view, Lottie loading animation, account text, close icon and
 * class list. Both inflate overloads inflate without attaching, optionally add the root to a
 * parent, and call bind. bind casts the root and then looks up five children by id, throwing a
 * NullPointerException that names the first one missing.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.business.course.R;

public final class CourseActivityShoppingOlddialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final TextView shoppingAccount;

  @NonNull
  public final ImageView shoppingAccountClose;

  @NonNull
  public final RecyclerView shoppingOldclass;

  private CourseActivityShoppingOlddialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull EmptyView emptyView,
      @NonNull LottieAnimationView lottieLoading, @NonNull TextView shoppingAccount,
      @NonNull ImageView shoppingAccountClose, @NonNull RecyclerView shoppingOldclass) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.lottieLoading = lottieLoading;
    this.shoppingAccount = shoppingAccount;
    this.shoppingAccountClose = shoppingAccountClose;
    this.shoppingOldclass = shoppingOldclass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActivityShoppingOlddialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent-derived layout params until it is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityShoppingOlddialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.course_activity_shopping_olddialog, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityShoppingOlddialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout contentView = (RelativeLayout) rootView;

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      // The ids use underscores (shopping_account, shopping_oldclass) while the fields are camel
      // case, so search the layout by the id spelling.
      id = R.id.shopping_account;
      TextView shoppingAccount = ViewBindings.findChildViewById(rootView, id);
      if (shoppingAccount == null) {
        break missingId;
      }

      id = R.id.shopping_account_close;
      ImageView shoppingAccountClose = ViewBindings.findChildViewById(rootView, id);
      if (shoppingAccountClose == null) {
        break missingId;
      }

      id = R.id.shopping_oldclass;
      RecyclerView shoppingOldclass = ViewBindings.findChildViewById(rootView, id);
      if (shoppingOldclass == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new CourseActivityShoppingOlddialogBinding((RelativeLayout) rootView, contentView,
          emptyView, lottieLoading, shoppingAccount, shoppingAccountClose, shoppingOldclass);
    }
    // For example, if lottieLoading is missing, id is left at R.id.lottieLoading, and its full
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
