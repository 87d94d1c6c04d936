/*
 * Binds the dialog_exit layout, a LinearLayout root holding cancel, change-student and
 * exit-confirm text views plus an inner contentView container. inflate builds the view tree and
 * passes it to bind. bind checks the four children in a fixed order and either returns a binding
 * with all of them set or throws naming the first ID it could not find.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DialogExitBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the layout's outer LinearLayout; contentView is a separate child,
   * not this view.
   */
  private final LinearLayout rootView;
  public final TextView cancel;
  public final TextView changeStudent;
  public final LinearLayout contentView;
  public final TextView exitSure;

  private DialogExitBinding(LinearLayout rootView, TextView cancel, TextView changeStudent,
      LinearLayout contentView, TextView exitSure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.changeStudent = changeStudent;
    this.contentView = contentView;
    this.exitSure = exitSure;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogExitBinding bind(View rootView) {
    int id;
    // Lookups run cancel, change_student, contentView, exit_sure; a break skips the rest, so only
    // the first missing ID is reported even if several are absent.
    missingId: {
      id = R.id.cancel;
      android.widget.TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.change_student;
      android.widget.TextView changeStudent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeStudent == null) {
        break missingId;
      }

      id = R.id.contentView;
      android.widget.LinearLayout contentView =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.exit_sure;
      android.widget.TextView exitSure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exitSure == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrong root type would be.
      return new com.elbevio.jazhanghui.activity.databinding.DialogExitBinding((LinearLayout) rootView,
          cancel, changeStudent, contentView, exitSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogExitBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogExitBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only so layout params can be resolved; the view is attached
    // separately so that bind receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
