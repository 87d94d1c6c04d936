/*
 * Binds the online_xolsc_item_chat_emotion layout, whose whole tree is one EditText. bind performs
 * no lookups; it casts the root to EditText and stores that same view both as the root and as
 * tvContent. inflate builds the layout and hands its root to bind, attaching it to the parent only
 * on request.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;

public final class OnlineXolscItemChatEmotionBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  /**
   * Refers to the same view as rootView, since the layout has no children to bind.
   */
  @NonNull
  public final EditText tvContent;

  private OnlineXolscItemChatEmotionBinding(@NonNull EditText rootView,
      @NonNull EditText tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscItemChatEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the inflated root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscItemChatEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_item_chat_emotion, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscItemChatEmotionBinding bind(@NonNull View rootView) {
    // Nothing here would fail on a null root without this check, because the casts below accept
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be an EditText, or this cast throws ClassCastException.
    EditText tvContent = (EditText) rootView;

    return new OnlineXolscItemChatEmotionBinding((EditText) rootView, tvContent);
  }
}
