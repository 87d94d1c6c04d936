/*
 * Binds the left, right and text views of the image indicator layout. inflate puts the layout into
 * the supplied parent and binds with that parent as root, so getRoot returns the caller's own view
 * group. bind can also be called directly on any tree holding the three ids. A missing view makes
 * bind throw with that view's resource name, so no half-filled binding is returned.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

import java.util.Objects;

public final class LeleInteractNoteSealImageIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout imageIndicatorLeft;

  @NonNull
  public final ConstraintLayout imageIndicatorRight;

  @NonNull
  public final TextView imageIndicatorText;

  private LeleInteractNoteSealImageIndicatorBinding(@NonNull View rootView,
      @NonNull ConstraintLayout imageIndicatorLeft,
      @NonNull ConstraintLayout imageIndicatorRight, @NonNull TextView imageIndicatorText) {
    this.rootView = rootView;
    this.imageIndicatorLeft = imageIndicatorLeft;
    this.imageIndicatorRight = imageIndicatorRight;
    this.imageIndicatorText = imageIndicatorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractNoteSealImageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front because the layout has to be attached to it, and the parent
    // is then used as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_interact_note_seal_image_indicator, parent);
    // Binds from parent rather than from the inflate result; the three ids are found among
    // parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static LeleInteractNoteSealImageIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run left, right, then text; the first null jumps out with id still set to that
    // view's id.
    missingId: {
      id = R.id.image_indicator_left;
      ConstraintLayout imageIndicatorLeft = rootView.findViewById(id);
      if (imageIndicatorLeft == null) {
        break missingId;
      }

      id = R.id.image_indicator_right;
      ConstraintLayout imageIndicatorRight = rootView.findViewById(id);
      if (imageIndicatorRight == null) {
        break missingId;
      }

      id = R.id.image_indicator_text;
      TextView imageIndicatorText = rootView.findViewById(id);
      if (imageIndicatorText == null) {
        break missingId;
      }

      return new LeleInteractNoteSealImageIndicatorBinding(rootView, imageIndicatorLeft,
          imageIndicatorRight, imageIndicatorText);
    }
    // Reports the resource name of the first missing id instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
