/*
 * Binds the classgroup_advanced_team_nickname_activity layout: a LinearLayout root, which is also
 * exposed as the background field, and one EditText. inflate builds the tree and delegates to
 * bind. bind casts the root and looks up only the EditText by ID, throwing with its resource name
 * if that view is absent.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupAdvancedTeamNicknameActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object that getRoot returns, so a change made through either one shows on
   * both.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final EditText regularTeamNickname;

  private ClassgroupAdvancedTeamNicknameActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull EditText regularTeamNickname) {
    this.rootView = rootView;
    this.background = background;
    this.regularTeamNickname = regularTeamNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupAdvancedTeamNicknameActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupAdvancedTeamNicknameActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens afterwards and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.classgroup_advanced_team_nickname_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupAdvancedTeamNicknameActivityBinding bind(@NonNull View rootView) {
    // The root layout doubles as the background view.
    LinearLayout background = (LinearLayout) rootView;

    // The lookup helper searches the root's children, not the root itself, which is why background
    // is taken by a cast above rather than found by ID.
    int id;
    // Only one child is looked up, but a break still lands on the throw below with id set to
    // regular_team_nickname.
    missingId: {
      id = R.id.regular_team_nickname;
      EditText regularTeamNickname = ViewBindings.findChildViewById(rootView, id);
      if (regularTeamNickname == null) {
        break missingId;
      }

      // A root that is not a LinearLayout has already thrown ClassCastException at the earlier
      // background cast, so this second cast cannot fail.
      return new ClassgroupAdvancedTeamNicknameActivityBinding((LinearLayout) rootView, background,
          regularTeamNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
