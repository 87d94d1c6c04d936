/*
 * Binds a city-selection item: one text view inside a LinearLayout root, which is also exposed as
 * rootLayout. bind finds grade_text by ID and throws, naming that ID, when it is absent. Otherwise
 * it reuses the cast root for both root fields.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemSelectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final LinearLayout rootLayout;

  private ItemSelectCityBinding(@NonNull LinearLayout rootView, @NonNull TextView gradeText,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.gradeText = gradeText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCityBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the ID of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.grade_text;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      // Aliases the root rather than looking up a child, so this step cannot reach the
      // missing-view path. A root of another type throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // rootView and rootLayout are the same object, so changes made through either field affect
      // one view.
      return new ItemSelectCityBinding((LinearLayout) rootView, gradeText, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
