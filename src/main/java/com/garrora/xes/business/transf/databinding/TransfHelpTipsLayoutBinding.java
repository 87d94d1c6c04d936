/*
 * Binds the help-tips layout, a ConstraintLayout root with one required TextView. The root is
 * exposed twice, through getRoot and as cslHelpTips, so code using either one works on the same
 * view.
 */
package com.garrora.xes.business.transf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.transf.R;

public final class TransfHelpTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslHelpTips;

  @NonNull
  public final TextView tvHelpTips;

  private TransfHelpTipsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslHelpTips, @NonNull TextView tvHelpTips) {
    this.rootView = rootView;
    this.cslHelpTips = cslHelpTips;
    this.tvHelpTips = tvHelpTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransfHelpTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfHelpTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true the root is added by hand, and parent
    // must not be null.
    View root = inflater.inflate(R.layout.transf_help_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfHelpTipsLayoutBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException at once; the result becomes cslHelpTips.
    ConstraintLayout view = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvHelpTips;
      TextView tvHelpTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTips == null) {
        break missingId;
      }

      return new TransfHelpTipsLayoutBinding((ConstraintLayout) rootView, view, tvHelpTips);
    }
    // Only tvHelpTips can reach here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
