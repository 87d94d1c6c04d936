/*
 * Binds a row layout with a RelativeLayout root that holds a title text, a SwitchButton toggle and
 * a plain view named line. The inflate overloads create the row and pass its root to bind, which
 * resolves the three children in order and stores them in final fields. The first absent id stops
 * binding with an exception that names it.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.common.ui.widget.SwitchButton;
import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupUserProfileToggleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so the layout's line element may be any view class without breaking bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView userProfileTitle;

  /**
   * SwitchButton comes from the shared message widget package; the user_profile_toggle view must
   * be of that class or bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton userProfileToggle;

  private ClassgroupUserProfileToggleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View line, @NonNull TextView userProfileTitle,
      @NonNull SwitchButton userProfileToggle) {
    this.rootView = rootView;
    this.line = line;
    this.userProfileTitle = userProfileTitle;
    this.userProfileToggle = userProfileToggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupUserProfileToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupUserProfileToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent set to true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.classgroup_user_profile_toggle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupUserProfileToggleItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.user_profile_title;
      TextView userProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (userProfileTitle == null) {
        break missingId;
      }

      // This is the last lookup; if it fails, id holds R.id.user_profile_toggle and the message
      // names that view.
      id = R.id.user_profile_toggle;
      SwitchButton userProfileToggle = ViewBindings.findChildViewById(rootView, id);
      if (userProfileToggle == null) {
        break missingId;
      }

      return new ClassgroupUserProfileToggleItemBinding((RelativeLayout) rootView, line,
          userProfileTitle, userProfileToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
