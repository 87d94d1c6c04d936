/*
 * Binds the dialog_extend_class_adapter layout: title and content text views, a ConstraintLayout
 * contentView and a RecyclerView for buttons, all under a LinearLayout root. The static inflate
 * overloads create the layout and delegate to bind. bind fetches each child by ID in a fixed order
 * and stops at the first one absent, throwing a NullPointerException that names it. Nothing here
 * sets an adapter or layout manager on the RecyclerView.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DialogExtendClassAdapterBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView content;
  public final ConstraintLayout contentView;
  /**
   * Only located here; nothing in this binding gives it an adapter or layout manager.
   */
  public final RecyclerView rvButton;
  public final TextView title;

  private DialogExtendClassAdapterBinding(LinearLayout rootView, TextView content,
      ConstraintLayout contentView, RecyclerView rvButton, TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.contentView = contentView;
    this.rvButton = rvButton;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogExtendClassAdapterBinding bind(
      View rootView) {
    int id;
    // The label marks the block that every failed lookup breaks out of; falling through to the end
    // of the block means success.
    missingId: {
      id = R.id.content;
      android.widget.TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentView;
      androidx.constraintlayout.widget.ConstraintLayout contentView =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.rv_button;
      androidx.recyclerview.widget.RecyclerView rvButton =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvButton == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when content, contentView, rv_button and title were all found; the cast
      // requires the layout root to be a LinearLayout.
      return new com.elbevio.jazhanghui.activity.databinding.DialogExtendClassAdapterBinding((LinearLayout) rootView,
          content, contentView, rvButton, title);
    }
    // getResourceName turns the numeric ID left in id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogExtendClassAdapterBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static com.elbevio.jazhanghui.activity.databinding.DialogExtendClassAdapterBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the returned binding wraps this layout rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_extend_class_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
