/*
 * Binds the dialog_policy_second layout, which has the same parts as dialog_policy plus a second
 * content text, policyContentTwo. The root is a RelativeLayout holding the contentView
 * ConstraintLayout, a title text, two content texts, the exitPolicy and surePolicy texts, and the
 * viLineTwo and viewLine views. Both inflate paths end in bind. bind must find all eight children
 * before calling the private constructor; otherwise it throws with the name of the missing ID.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DialogPolicySecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView exitPolicy;

  @NonNull
  public final TextView policyContent;

  /**
   * Looked up by policy_content_two, which comes between policy_content and policy_title in bind's
   * order.
   */
  @NonNull
  public final TextView policyContentTwo;

  @NonNull
  public final TextView policyTitle;

  @NonNull
  public final TextView surePolicy;

  @NonNull
  public final View viLineTwo;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to build an instance; the argument order matches the field
   * order.
   */
  private DialogPolicySecondBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView exitPolicy,
      @NonNull TextView policyContent, @NonNull TextView policyContentTwo,
      @NonNull TextView policyTitle, @NonNull TextView surePolicy, @NonNull View viLineTwo,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.exitPolicy = exitPolicy;
    this.policyContent = policyContent;
    this.policyContentTwo = policyContentTwo;
    this.policyTitle = policyTitle;
    this.surePolicy = surePolicy;
    this.viLineTwo = viLineTwo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolicySecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.dialog_policy_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPolicySecondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are eight lookups; the first that returns null leaves its ID in id and skips the rest,
    // including the constructor call.
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.exit_policy;
      TextView exitPolicy = ViewBindings.findChildViewById(rootView, id);
      if (exitPolicy == null) {
        break missingId;
      }

      id = R.id.policy_content;
      TextView policyContent = ViewBindings.findChildViewById(rootView, id);
      if (policyContent == null) {
        break missingId;
      }

      id = R.id.policy_content_two;
      TextView policyContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (policyContentTwo == null) {
        break missingId;
      }

      id = R.id.policy_title;
      TextView policyTitle = ViewBindings.findChildViewById(rootView, id);
      if (policyTitle == null) {
        break missingId;
      }

      id = R.id.sure_policy;
      TextView surePolicy = ViewBindings.findChildViewById(rootView, id);
      if (surePolicy == null) {
        break missingId;
      }

      id = R.id.vi_line_two;
      View viLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (viLineTwo == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails if bind was handed a tree with a different root type.
      return new DialogPolicySecondBinding((RelativeLayout) rootView, contentView, exitPolicy,
          policyContent, policyContentTwo, policyTitle, surePolicy, viLineTwo, viewLine);
    }
    // For example, if a tree has contentView, exit_policy and policy_content but no
    // policy_content_two, the fourth lookup breaks and the message names policy_content_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
