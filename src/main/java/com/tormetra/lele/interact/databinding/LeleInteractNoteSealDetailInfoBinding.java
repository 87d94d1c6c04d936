/*
 * Holds direct references to the six views of the note seal detail info layout so callers can
 * reach them without repeated lookups. inflate adds that layout into a given parent and then binds
 * against the parent, so the parent itself becomes the root. bind alone can attach the same fields
 * to any existing view tree that contains the required ids. Every lookup must succeed, otherwise
 * bind throws before a binding object exists, so a returned instance has every field set.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.widget.IncentiveHeadTitleView;
import com.tormetra.lele.interact.R;

import java.util.Objects;

public final class LeleInteractNoteSealDetailInfoBinding implements ViewBinding {
  /**
   * The root is whatever view bind was given; after inflate it is the parent passed in, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView noteSealName;

  @NonNull
  public final ConstraintLayout noteSealNameRoot;

  @NonNull
  public final IncentiveHeadTitleView noteSealTitleImage;

  @NonNull
  public final ImageView noteSealVisibilityImage;

  @NonNull
  public final ConstraintLayout noteSealVisibilityRoot;

  @NonNull
  public final TextView noteSealVisibilityText;

  private LeleInteractNoteSealDetailInfoBinding(@NonNull View rootView,
      @NonNull TextView noteSealName, @NonNull ConstraintLayout noteSealNameRoot,
      @NonNull IncentiveHeadTitleView noteSealTitleImage, @NonNull ImageView noteSealVisibilityImage,
      @NonNull ConstraintLayout noteSealVisibilityRoot, @NonNull TextView noteSealVisibilityText) {
    this.rootView = rootView;
    this.noteSealName = noteSealName;
    this.noteSealNameRoot = noteSealNameRoot;
    this.noteSealTitleImage = noteSealTitleImage;
    this.noteSealVisibilityImage = noteSealVisibilityImage;
    this.noteSealVisibilityRoot = noteSealVisibilityRoot;
    this.noteSealVisibilityText = noteSealVisibilityText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractNoteSealDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming the parameter, because the layout is inflated straight into
    // the parent and the parent is then used as the root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent; its return value is ignored
    // because bind searches from parent instead.
    inflater.inflate(R.layout.lele_interact_note_seal_detail_info, parent);
    return bind(parent);
  }

  /**
   * Looks up each required id with findViewById, which searches rootView and its descendants; if a
   * view with the id is of another class, the assignment throws ClassCastException.
   */
  @NonNull
  public static LeleInteractNoteSealDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so only the first missing view is reported and the lookups after it are not
    // attempted.
    missingId: {
      id = R.id.note_seal_name;
      TextView noteSealName = rootView.findViewById(id);
      if (noteSealName == null) {
        break missingId;
      }

      id = R.id.note_seal_name_root;
      ConstraintLayout noteSealNameRoot = rootView.findViewById(id);
      if (noteSealNameRoot == null) {
        break missingId;
      }

      id = R.id.note_seal_title_image;
      IncentiveHeadTitleView noteSealTitleImage = rootView.findViewById(id);
      if (noteSealTitleImage == null) {
        break missingId;
      }

      id = R.id.note_seal_visibility_image;
      ImageView noteSealVisibilityImage = rootView.findViewById(id);
      if (noteSealVisibilityImage == null) {
        break missingId;
      }

      id = R.id.note_seal_visibility_root;
      ConstraintLayout noteSealVisibilityRoot = rootView.findViewById(id);
      if (noteSealVisibilityRoot == null) {
        break missingId;
      }

      id = R.id.note_seal_visibility_text;
      TextView noteSealVisibilityText = rootView.findViewById(id);
      if (noteSealVisibilityText == null) {
        break missingId;
      }

      return new LeleInteractNoteSealDetailInfoBinding(rootView, noteSealName, noteSealNameRoot,
          noteSealTitleImage, noteSealVisibilityImage, noteSealVisibilityRoot, noteSealVisibilityText);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, so the message
    // names the view in the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
