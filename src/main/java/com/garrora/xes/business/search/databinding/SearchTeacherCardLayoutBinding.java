/*
 * Binds search_teacher_card_layout, which is inflated straight into a caller-supplied parent
 * rather than into its own root. The parent then serves as the root: bind searches its descendants
 * for a FlowLayout, an image and two text views, and getRoot returns that same parent.
 */
package com.garrora.xes.business.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.FlowLayout;
import com.garrora.xes.business.search.R;

public final class SearchTeacherCardLayoutBinding implements ViewBinding {
  /**
   * Typed View, not a concrete layout, because it holds whatever ViewGroup was passed as parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivTeacherPic;

  @NonNull
  public final TextView tvSellingClass;

  @NonNull
  public final TextView tvTeacherName;

  private SearchTeacherCardLayoutBinding(@NonNull View rootView,
      @NonNull FlowLayout flowLayout, @NonNull ImageView ivTeacherPic,
      @NonNull TextView tvSellingClass, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.ivTeacherPic = ivTeacherPic;
    this.tvSellingClass = tvSellingClass;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTeacherCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // No overload here works without a parent; null is rejected with the message "parent" before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the views are already
    // in the hierarchy when bind runs.
    inflater.inflate(R.layout.search_teacher_card_layout, parent);
    // Binding parent rather than the returned view makes getRoot the parent; children are searched
    // one by one from the first, so if parent already held views with these ids, the earliest
    // child containing a match wins.
    return bind(parent);
  }

  @NonNull
  public static SearchTeacherCardLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ivTeacherPic;
      ImageView ivTeacherPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherPic == null) {
        break missingId;
      }

      id = R.id.tvSellingClass;
      TextView tvSellingClass = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingClass == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      return new SearchTeacherCardLayoutBinding(rootView, flowLayout, ivTeacherPic, tvSellingClass,
          tvTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
