/*
 * Binds the item_teacher_team layout, whose root is a RelativeLayout, to typed fields for an icon,
 * two text views and a LinearLayout container. inflate creates the tree and passes its root to
 * bind. bind finds the children by id in a fixed order, then either constructs the binding or
 * throws naming the first missing id. teacherRoot and getRoot() both give the root.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemTeacherTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView teacherIcon;

  @NonNull
  public final TextView teacherLable;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final RelativeLayout teacherRoot;

  /**
   * Typed as LinearLayout, so the view under teacher_viedo must be a LinearLayout or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayout teacherViedo;

  private ItemTeacherTeamBinding(@NonNull RelativeLayout rootView, @NonNull ImageView teacherIcon,
      @NonNull TextView teacherLable, @NonNull TextView teacherName,
      @NonNull RelativeLayout teacherRoot, @NonNull LinearLayout teacherViedo) {
    this.rootView = rootView;
    this.teacherIcon = teacherIcon;
    this.teacherLable = teacherLable;
    this.teacherName = teacherName;
    this.teacherRoot = teacherRoot;
    this.teacherViedo = teacherViedo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's root. Adding it to the
    // parent, if asked, happens just below.
    View root = inflater.inflate(R.layout.item_teacher_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherTeamBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.teacher_icon;
      ImageView teacherIcon = ViewBindings.findChildViewById(rootView, id);
      if (teacherIcon == null) {
        break missingId;
      }

      id = R.id.teacher_lable;
      TextView teacherLable = ViewBindings.findChildViewById(rootView, id);
      if (teacherLable == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      // The root doubles as teacherRoot. The cast throws ClassCastException for a root that is not
      // a RelativeLayout.
      RelativeLayout teacherRoot = (RelativeLayout) rootView;

      id = R.id.teacher_viedo;
      LinearLayout teacherViedo = ViewBindings.findChildViewById(rootView, id);
      if (teacherViedo == null) {
        break missingId;
      }

      return new ItemTeacherTeamBinding((RelativeLayout) rootView, teacherIcon, teacherLable,
          teacherName, teacherRoot, teacherViedo);
    }
    // If only teacher_viedo is absent, the three earlier lookups succeed and the message names
    // teacher_viedo, since id still holds it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
