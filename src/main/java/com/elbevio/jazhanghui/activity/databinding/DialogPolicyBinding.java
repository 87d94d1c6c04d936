/*
 * Binds the dialog_policy layout, whose RelativeLayout root contains the contentView
 * ConstraintLayout, the title and content texts, the two texts exitPolicy and surePolicy, and the
 * two plain views viLineTwo and viewLine. Both inflate overloads route through bind, the only
 * caller of the private constructor. All seven fields are therefore filled together, or an
 * exception is thrown. getRoot returns the outer RelativeLayout, not contentView.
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

public final class DialogPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Separate from the root returned by getRoot; it is looked up by R.id.contentView.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView exitPolicy;

  @NonNull
  public final TextView policyContent;

  @NonNull
  public final TextView policyTitle;

  @NonNull
  public final TextView surePolicy;

  /**
   * Typed as View, so these two fields offer only View methods such as setVisibility.
   */
  @NonNull
  public final View viLineTwo;

  @NonNull
  public final View viewLine;

  private DialogPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView exitPolicy,
      @NonNull TextView policyContent, @NonNull TextView policyTitle, @NonNull TextView surePolicy,
      @NonNull View viLineTwo, @NonNull View viewLine) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.exitPolicy = exitPolicy;
    this.policyContent = policyContent;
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
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the flag check below, so inflation never attaches the root
    // by itself.
    View root = inflater.inflate(R.layout.dialog_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in order: contentView, exit_policy, policy_content, policy_title,
    // sure_policy, vi_line_two, view_line.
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

      // All seven children were found, so the constructor receives only non-null views.
      return new DialogPolicyBinding((RelativeLayout) rootView, contentView, exitPolicy,
          policyContent, policyTitle, surePolicy, viLineTwo, viewLine);
    }
    // For example, if every view except view_line is present, six lookups succeed, the seventh
    // breaks out, and the message names the view_line resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
