/*
 * Binds the views of the dialog_common_adapter layout to typed fields so callers skip repeated id
 * lookups. Callers either inflate the layout, which hands the new root to bind, or pass an already
 * inflated root straight to bind. bind looks up four children by id in a fixed order and builds
 * the holder only when all are found; otherwise it throws, naming the first id it could not find.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * Every field is set once in the private constructor, so bind is the only way to obtain an
 * instance.
 */
public final class DialogCommonAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RecyclerView rvButton;

  @NonNull
  public final TextView title;

  private DialogCommonAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ConstraintLayout contentView, @NonNull RecyclerView rvButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.contentView = contentView;
    this.rvButton = rvButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout parameters derived from
    // parent without adding it; adding happens next, and only when asked.
    View root = inflater.inflate(R.layout.dialog_common_adapter, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonAdapterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.rv_button;
      RecyclerView rvButton = ViewBindings.findChildViewById(rootView, id);
      if (rvButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, and this cast is checked only after all four
      // children were found.
      return new DialogCommonAdapterBinding((LinearLayout) rootView, content, contentView,
          rvButton, title);
    }
    // id holds the first failed lookup; for example, if content is present but contentView is
    // absent, id is still R.id.contentView, so the message names that resource and title is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
