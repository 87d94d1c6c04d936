/*
 * Binds the have-student layout, whose root is a ConstraintLayout, to typed references for nine
 * required child views: a button, two plain views, two guidelines, two XesEditText fields and two
 * labels. inflate creates the layout, attaches it to a parent on request, and passes it to bind.
 * bind looks the nine views up in a fixed order and builds the binding only if all are found;
 * otherwise it throws naming the first missing ID. All fields are final, so a binding never
 * changes after creation.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.xeslogin.widget.XesEditText;
import com.elbevio.jazhanghui.activity.R;

public final class FragmentHaveStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addHaveBtn;

  @NonNull
  public final View horView1;

  @NonNull
  public final View horView2;

  @NonNull
  public final Guideline leftGuideLine;

  @NonNull
  public final Guideline rightGuideLine;

  @NonNull
  public final XesEditText xesAccountEdittext;

  @NonNull
  public final TextView xesCompleteCityLabel;

  @NonNull
  public final TextView xesCompleteUsernameLabel;

  @NonNull
  public final XesEditText xesPwdEdittext;

  /**
   * Private, with bind as the only caller, and bind passes only views it has already checked for
   * null.
   */
  private FragmentHaveStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addHaveBtn, @NonNull View horView1, @NonNull View horView2,
      @NonNull Guideline leftGuideLine, @NonNull Guideline rightGuideLine,
      @NonNull XesEditText xesAccountEdittext, @NonNull TextView xesCompleteCityLabel,
      @NonNull TextView xesCompleteUsernameLabel, @NonNull XesEditText xesPwdEdittext) {
    this.rootView = rootView;
    this.addHaveBtn = addHaveBtn;
    this.horView1 = horView1;
    this.horView2 = horView2;
    this.leftGuideLine = leftGuideLine;
    this.rightGuideLine = rightGuideLine;
    this.xesAccountEdittext = xesAccountEdittext;
    this.xesCompleteCityLabel = xesCompleteCityLabel;
    this.xesCompleteUsernameLabel = xesCompleteUsernameLabel;
    this.xesPwdEdittext = xesPwdEdittext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given parent layout
   * parameters.
   */
  @NonNull
  public static FragmentHaveStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHaveStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when attachToParent is true. The addView below
    // does the attach, and a null parent with a true flag fails there.
    View root = inflater.inflate(R.layout.fragment_have_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHaveStudentBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first required view that is missing.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id pointing at the failed
      // view. For example, if horView2 is missing, the first two lookups succeed and the message
      // names R.id.horView2's resource name.
      id = R.id.add_have_btn;
      Button addHaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (addHaveBtn == null) {
        break missingId;
      }

      id = R.id.horView1;
      View horView1 = ViewBindings.findChildViewById(rootView, id);
      if (horView1 == null) {
        break missingId;
      }

      id = R.id.horView2;
      View horView2 = ViewBindings.findChildViewById(rootView, id);
      if (horView2 == null) {
        break missingId;
      }

      id = R.id.leftGuideLine;
      Guideline leftGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideLine == null) {
        break missingId;
      }

      id = R.id.rightGuideLine;
      Guideline rightGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideLine == null) {
        break missingId;
      }

      id = R.id.xes_account_edittext;
      XesEditText xesAccountEdittext = ViewBindings.findChildViewById(rootView, id);
      if (xesAccountEdittext == null) {
        break missingId;
      }

      id = R.id.xes_complete_city_label;
      TextView xesCompleteCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (xesCompleteCityLabel == null) {
        break missingId;
      }

      id = R.id.xes_complete_username_label;
      TextView xesCompleteUsernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (xesCompleteUsernameLabel == null) {
        break missingId;
      }

      id = R.id.xes_pwd_edittext;
      XesEditText xesPwdEdittext = ViewBindings.findChildViewById(rootView, id);
      if (xesPwdEdittext == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, and the cast to ConstraintLayout fails for a
      // root of another type.
      return new FragmentHaveStudentBinding((ConstraintLayout) rootView, addHaveBtn, horView1,
          horView2, leftGuideLine, rightGuideLine, xesAccountEdittext, xesCompleteCityLabel,
          xesCompleteUsernameLabel, xesPwdEdittext);
    }
    // The numeric ID is turned back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
