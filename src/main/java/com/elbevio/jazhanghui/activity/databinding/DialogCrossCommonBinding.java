/*
 * Binds the dialog_cross_common layout, with a RelativeLayout root, to six typed child fields.
 * inflate builds the tree and delegates to bind, which can also be given an existing root. bind
 * looks up each child in a fixed order and either returns a complete holder or throws with the
 * resource name of the first id it could not find.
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

public final class DialogCrossCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  /**
   * viewLine and viewLineTwo are typed as plain View, so a view of any class with these ids passes
   * the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineTwo;

  private DialogCrossCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull ConstraintLayout contentView,
      @NonNull TextView leftText, @NonNull TextView rightText, @NonNull View viewLine,
      @NonNull View viewLineTwo) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.contentView = contentView;
    this.leftText = leftText;
    this.rightText = rightText;
    this.viewLine = viewLine;
    this.viewLineTwo = viewLineTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrossCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrossCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters only; attaching happens below when requested.
    View root = inflater.inflate(R.layout.dialog_cross_common, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true leads straight to this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrossCommonBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.contentView;
      // Here contentView is a child found by id, not the root itself, so a missing contentView
      // takes the missing-id exit.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_two;
      View viewLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTwo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast happens only after all six lookups succeed.
      return new DialogCrossCommonBinding((RelativeLayout) rootView, contentText, contentView,
          leftText, rightText, viewLine, viewLineTwo);
    }
    // For example, with only right_text absent, content_text, contentView and left_text pass, id
    // is R.id.right_text, and neither divider view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
