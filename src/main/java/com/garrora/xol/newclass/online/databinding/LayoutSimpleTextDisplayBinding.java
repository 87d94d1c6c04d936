/*
 * Inflates or wraps the simple text display layout and holds its FrameLayout root together with
 * the one TextView found under it. Both inflate overloads end in bind, which does the lookup, so
 * an instance exists only once the required view has been found.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;

public final class LayoutSimpleTextDisplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textDisplay;

  private LayoutSimpleTextDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textDisplay) {
    this.rootView = rootView;
    this.textDisplay = textDisplay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleTextDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleTextDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent only supplies the layout
    // params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_simple_text_display, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleTextDisplayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report the id that was not found.
    int id;
    missingId: {
      id = R.id.text_display;
      TextView textDisplay = rootView.findViewById(id);
      if (textDisplay == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a FrameLayout.
      return new LayoutSimpleTextDisplayBinding((FrameLayout) rootView, textDisplay);
    }
    // Turns the numeric id into its full resource name in the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
