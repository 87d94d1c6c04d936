/*
 * Binds fragment_emotion, whose root is itself an EmotionView and the only bound view, so
 * emotionView and getRoot refer to one object. With no child lookups, bind can fail only on a null
 * root or on a root of another type.
 */
package com.garrora.xol.base.nim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.nim.R;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.view.EmotionView;

public final class FragmentEmotionBinding implements ViewBinding {
  @NonNull
  private final EmotionView rootView;

  @NonNull
  public final EmotionView emotionView;

  private FragmentEmotionBinding(@NonNull EmotionView rootView, @NonNull EmotionView emotionView) {
    this.rootView = rootView;
    this.emotionView = emotionView;
  }

  @Override
  @NonNull
  public EmotionView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only on request; attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmotionBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so this guard makes a null root fail at once with a
    // named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than looked up, and throws ClassCastException if the layout's root
    // is not an EmotionView.
    EmotionView emotionView = (EmotionView) rootView;

    return new FragmentEmotionBinding((EmotionView) rootView, emotionView);
  }
}
