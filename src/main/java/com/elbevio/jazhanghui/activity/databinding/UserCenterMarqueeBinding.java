/*
 * Binds the user_center_marquee layout, whose root is a RelativeLayout with one TextView child.
 * Inflation and explicit binding share bind. Both either yield an instance holding both views or
 * throw when the title view is absent.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class UserCenterMarqueeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView userCenterMarqueeTitle;

  private UserCenterMarqueeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView userCenterMarqueeTitle) {
    this.rootView = rootView;
    this.userCenterMarqueeTitle = userCenterMarqueeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type rather than plain View, so callers can use it without a
    // cast.
    return rootView;
  }

  @NonNull
  public static UserCenterMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the view handed to bind is the layout root. Attaching follows only when
    // requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_center_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterMarqueeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.user_center_marquee_title;
      TextView userCenterMarqueeTitle = ViewBindings.findChildViewById(rootView, id);
      if (userCenterMarqueeTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind is given some other
      // view type.
      return new UserCenterMarqueeBinding((RelativeLayout) rootView, userCenterMarqueeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
