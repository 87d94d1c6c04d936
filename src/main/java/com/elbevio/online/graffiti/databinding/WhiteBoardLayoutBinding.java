/*
 * Typed view binding for the white_board_layout resource. inflate creates the view tree, and bind
 * looks up the required child by id and wraps the root, which must be a FrameLayout. The root view
 * is exposed both as getRoot() and as layoutContent.
 */
package com.elbevio.online.graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.online.graffiti.R;

public final class WhiteBoardLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout boardViewContainer;

  @NonNull
  public final FrameLayout layoutContent;

  private WhiteBoardLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout boardViewContainer, @NonNull FrameLayout layoutContent) {
    this.rootView = rootView;
    this.boardViewContainer = boardViewContainer;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteBoardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteBoardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then adds it by hand.
    // Calling this with attachToParent true and a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.white_board_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteBoardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path below, which turns the id
    // into its resource name for the exception text.
    missingId: {
      id = R.id.board_view_container;
      FrameLayout boardViewContainer = rootView.findViewById(id);
      if (boardViewContainer == null) {
        break missingId;
      }

      // layoutContent is the root itself, not a separate child. A root that is not a FrameLayout
      // fails here with ClassCastException.
      FrameLayout layoutContent = (FrameLayout) rootView;

      return new WhiteBoardLayoutBinding((FrameLayout) rootView, boardViewContainer,
          layoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
