/*
 * Binds the activity_checksigndialog layout. The inflate methods build its view tree and pass the
 * root to bind, which looks up the message text, the single button and the title text by id and
 * stores them in a new binding. A missing view makes bind throw a NullPointerException naming the
 * first absent id. The root must be a LinearLayout for the final cast.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityChecksigndialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCommonMsg;

  @NonNull
  public final Button dialogCommonNutual;

  @NonNull
  public final TextView dialogCommonTitle;

  private ActivityChecksigndialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCommonMsg, @NonNull Button dialogCommonNutual,
      @NonNull TextView dialogCommonTitle) {
    this.rootView = rootView;
    this.dialogCommonMsg = dialogCommonMsg;
    this.dialogCommonNutual = dialogCommonNutual;
    this.dialogCommonTitle = dialogCommonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChecksigndialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChecksigndialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding, parent only supplies layout params here. The explicit addView does
    // the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_checksigndialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChecksigndialogBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id that was not found.
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. Lookups stop
    // at the first failure, so a missing dialog_common_msg hides any later gap.
    missingId: {
      id = R.id.dialog_common_msg;
      TextView dialogCommonMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonMsg == null) {
        break missingId;
      }

      id = R.id.dialog_common_nutual;
      Button dialogCommonNutual = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonNutual == null) {
        break missingId;
      }

      id = R.id.dialog_common_title;
      TextView dialogCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonTitle == null) {
        break missingId;
      }

      return new ActivityChecksigndialogBinding((LinearLayout) rootView, dialogCommonMsg,
          dialogCommonNutual, dialogCommonTitle);
    }
    // Reached only by break; the full resource name makes the message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
