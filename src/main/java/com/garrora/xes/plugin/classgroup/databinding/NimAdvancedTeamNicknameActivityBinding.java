/*
 * Binds the nim_advanced_team_nickname_activity view tree, whose LinearLayout root holds an
 * EditText. bind takes the root itself as the background field and looks up only the text field
 * below it. So the one missing id and a root of the wrong type are the only failure cases.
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

public final class NimAdvancedTeamNicknameActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; both fields hold the one root LinearLayout.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final EditText regularTeamNickname;

  private NimAdvancedTeamNicknameActivityBinding(@NonNull LinearLayout rootView,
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
  public static NimAdvancedTeamNicknameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimAdvancedTeamNicknameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the root and not the parent. A true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.nim_advanced_team_nickname_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimAdvancedTeamNicknameActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Taken by cast rather than by lookup. A root that is not a LinearLayout throws
      // ClassCastException here, before any id is checked.
      LinearLayout background = (LinearLayout) rootView;

      // id is assigned before the only break, so the error path always has an id to name.
      id = R.id.regular_team_nickname;
      EditText regularTeamNickname = ViewBindings.findChildViewById(rootView, id);
      if (regularTeamNickname == null) {
        break missingId;
      }

      return new NimAdvancedTeamNicknameActivityBinding((LinearLayout) rootView, background,
          regularTeamNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
