/*
 * Binds the item_course_feature layout. inflate builds a tree with a LinearLayout root, and bind
 * looks up the icon ImageView and the text TextView by id and pairs them with that root.
 * featureRoot and getRoot return the same object, the root itself, so either one reaches the row.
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

public final class ItemCourseFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView featureIcon;

  /**
   * This view is not looked up by id; bind fills it with the root view cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout featureRoot;

  @NonNull
  public final TextView featureText;

  private ItemCourseFeatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView featureIcon,
      @NonNull LinearLayout featureRoot, @NonNull TextView featureText) {
    this.rootView = rootView;
    this.featureIcon = featureIcon;
    this.featureRoot = featureRoot;
    this.featureText = featureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseFeatureBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break reports the exact view that was missing.
    missingId: {
      id = R.id.feature_icon;
      ImageView featureIcon = ViewBindings.findChildViewById(rootView, id);
      if (featureIcon == null) {
        break missingId;
      }

      // There is no lookup here and so no null check: the root view itself is reused, and a
      // non-LinearLayout root fails at this cast.
      LinearLayout featureRoot = (LinearLayout) rootView;

      id = R.id.feature_text;
      TextView featureText = ViewBindings.findChildViewById(rootView, id);
      if (featureText == null) {
        break missingId;
      }

      return new ItemCourseFeatureBinding((LinearLayout) rootView, featureIcon, featureRoot,
          featureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
