/*
 * Binds a layout whose LinearLayout root also serves as the background field and holds one
 * required EditText, discussionName. Inflate builds the tree, and bind casts the root and finds
 * the edit text, throwing when discussion_name is absent.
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

public final class ClassgroupTeamNameActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root instead of looking it up, so it can never
   * cause the missing-view exit.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final EditText discussionName;

  private ClassgroupTeamNameActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull EditText discussionName) {
    this.rootView = rootView;
    this.background = background;
    this.discussionName = discussionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupTeamNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupTeamNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachToParent set to true requires a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.classgroup_team_name_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupTeamNameActivityBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when discussion_name exists.
      LinearLayout background = (LinearLayout) rootView;

      id = R.id.discussion_name;
      EditText discussionName = ViewBindings.findChildViewById(rootView, id);
      if (discussionName == null) {
        break missingId;
      }

      return new ClassgroupTeamNameActivityBinding((LinearLayout) rootView, background,
          discussionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
