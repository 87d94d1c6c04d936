/*
 * Binds a layout with a LinearLayout root that contains a message fragment container and an
 * invalid-team tip area with its own text view. The inflate overloads create the tree and hand the
 * root to bind, which looks up the three children by id in declaration order and stores them in
 * final fields. If any of the three is absent, binding stops with an exception that names it.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupTeamMessageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invalidTeamText;

  /**
   * invalidTeamTip is typed RelativeLayout, so invalid_team_tip must be a RelativeLayout in the
   * layout or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout invalidTeamTip;

  @NonNull
  public final LinearLayout messageFragmentContainer;

  private ClassgroupTeamMessageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invalidTeamText, @NonNull RelativeLayout invalidTeamTip,
      @NonNull LinearLayout messageFragmentContainer) {
    this.rootView = rootView;
    this.invalidTeamText = invalidTeamText;
    this.invalidTeamTip = invalidTeamTip;
    this.messageFragmentContainer = messageFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupTeamMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupTeamMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching depends on attachToParent, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.classgroup_team_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupTeamMessageActivityBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.invalid_team_text;
      TextView invalidTeamText = ViewBindings.findChildViewById(rootView, id);
      if (invalidTeamText == null) {
        break missingId;
      }

      // Reached only when invalid_team_text was found; if this lookup fails, id now names
      // invalid_team_tip instead.
      id = R.id.invalid_team_tip;
      RelativeLayout invalidTeamTip = ViewBindings.findChildViewById(rootView, id);
      if (invalidTeamTip == null) {
        break missingId;
      }

      id = R.id.message_fragment_container;
      LinearLayout messageFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageFragmentContainer == null) {
        break missingId;
      }

      // All three children were found at this point; the root must be a LinearLayout for this cast
      // to succeed.
      return new ClassgroupTeamMessageActivityBinding((LinearLayout) rootView, invalidTeamText,
          invalidTeamTip, messageFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
