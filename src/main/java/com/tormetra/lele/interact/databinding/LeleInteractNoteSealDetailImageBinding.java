/*
 * Inflates the note-seal image item layout directly into a caller-supplied container and binds the
 * views found there: a NoteSealImageIndicator and two ImageViews, an item and its placeholder. The
 * container serves as the binding's root, so there is no single-argument inflate and no attach
 * flag.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.noteseal.view.sub.NoteSealImageIndicator;

public final class LeleInteractNoteSealDetailImageBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was passed to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NoteSealImageIndicator noteSealImageIndicator;

  @NonNull
  public final ImageView noteSealImageItem;

  @NonNull
  public final ImageView noteSealImageItemPlaceholder;

  private LeleInteractNoteSealDetailImageBinding(@NonNull View rootView,
      @NonNull NoteSealImageIndicator noteSealImageIndicator,
      @NonNull ImageView noteSealImageItem, @NonNull ImageView noteSealImageItemPlaceholder) {
    this.rootView = rootView;
    this.noteSealImageIndicator = noteSealImageIndicator;
    this.noteSealImageItem = noteSealImageItem;
    this.noteSealImageItemPlaceholder = noteSealImageItemPlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractNoteSealDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException naming the argument, before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's content under parent without detaching or replacing anything, so calling
    // this twice on the same parent adds the content twice.
    inflater.inflate(R.layout.lele_interact_note_seal_detail_image, parent);
    // Parent is both the search root and the binding root, so the children found are the ones now
    // inside it.
    return bind(parent);
  }

  @NonNull
  public static LeleInteractNoteSealDetailImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.note_seal_image_indicator;
      NoteSealImageIndicator noteSealImageIndicator = rootView.findViewById(id);
      if (noteSealImageIndicator == null) {
        break missingId;
      }

      id = R.id.note_seal_image_item;
      ImageView noteSealImageItem = rootView.findViewById(id);
      if (noteSealImageItem == null) {
        break missingId;
      }

      id = R.id.note_seal_image_item_placeholder;
      ImageView noteSealImageItemPlaceholder = rootView.findViewById(id);
      if (noteSealImageItemPlaceholder == null) {
        break missingId;
      }

      return new LeleInteractNoteSealDetailImageBinding(rootView, noteSealImageIndicator,
          noteSealImageItem, noteSealImageItemPlaceholder);
    }
    // If only note_seal_image_item_placeholder is absent, the first two lookups pass, id ends as
    // that placeholder id, and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
