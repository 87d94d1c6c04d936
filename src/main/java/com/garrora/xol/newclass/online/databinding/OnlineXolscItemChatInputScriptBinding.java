/*
 * Binds the online_xolsc_item_chat_input_script layout, whose tree is a single TextView. bind
 * looks nothing up: it casts the root to TextView and keeps that one view as both the root and
 * tvContent. inflate builds the layout, optionally adds it to a parent, and returns what bind
 * makes of its root.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;

public final class OnlineXolscItemChatInputScriptBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, because the layout has only one view.
   */
  @NonNull
  public final TextView tvContent;

  private OnlineXolscItemChatInputScriptBinding(@NonNull TextView rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscItemChatInputScriptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscItemChatInputScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_item_chat_input_script, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscItemChatInputScriptBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds, so without this a null would be stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout's root is not a TextView.
    TextView tvContent = (TextView) rootView;

    return new OnlineXolscItemChatInputScriptBinding((TextView) rootView, tvContent);
  }
}
