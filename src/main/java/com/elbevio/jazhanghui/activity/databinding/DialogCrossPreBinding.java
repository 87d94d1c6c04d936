/*
 * Binds the dialog_cross_pre layout to three typed children below a RelativeLayout root. inflate
 * creates the tree and passes its root to bind, which returns the holder only when all three
 * lookups succeed and otherwise throws, naming the first missing id.
 */
package com.elbevio.jazhanghui.activity.databinding;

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

import com.elbevio.jazhanghui.activity.R;

public final class DialogCrossPreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout found below the root by id; the root itself is the RelativeLayout returned by
   * getRoot().
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textSure;

  private DialogCrossPreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextView textContent,
      @NonNull TextView textSure) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.textContent = textContent;
    this.textSure = textSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrossPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrossPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the root is attached by the addView below, and only
    // on request.
    View root = inflater.inflate(R.layout.dialog_cross_pre, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrossPreBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_sure;
      TextView textSure = ViewBindings.findChildViewById(rootView, id);
      if (textSure == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and is checked only after the three children are
      // found.
      return new DialogCrossPreBinding((RelativeLayout) rootView, contentView, textContent,
          textSure);
    }
    // For example, if text_content is absent, id is R.id.text_content and text_sure is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
