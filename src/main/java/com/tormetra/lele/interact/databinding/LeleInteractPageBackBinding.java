/*
 * Binds the back control layout, an icon and a text view. inflate adds these views directly under
 * the caller's parent and binds against it, so getRoot returns that parent rather than a separate
 * inflated root.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

import java.util.Objects;

public final class LeleInteractPageBackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView noteSealDetailBackIcon;

  @NonNull
  public final TextView noteSealDetailBackText;

  private LeleInteractPageBackBinding(@NonNull View rootView,
      @NonNull ImageView noteSealDetailBackIcon, @NonNull TextView noteSealDetailBackText) {
    this.rootView = rootView;
    this.noteSealDetailBackIcon = noteSealDetailBackIcon;
    this.noteSealDetailBackText = noteSealDetailBackText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractPageBackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" rather than somewhere deeper inside the
    // inflater.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_interact_page_back, parent);
    // bind must receive parent because the inflated views now live under it. findViewById searches
    // parent and all its descendants.
    return bind(parent);
  }

  @NonNull
  public static LeleInteractPageBackBinding bind(@NonNull View rootView) {
    // The icon is checked first, so when both views are missing the message names
    // note_seal_detail_back_icon and the text lookup never runs.
    int id;
    missingId: {
      id = R.id.note_seal_detail_back_icon;
      ImageView noteSealDetailBackIcon = (ImageView) rootView.findViewById(id);
      if (noteSealDetailBackIcon == null) {
        break missingId;
      }

      id = R.id.note_seal_detail_back_text;
      TextView noteSealDetailBackText = (TextView) rootView.findViewById(id);
      if (noteSealDetailBackText == null) {
        break missingId;
      }

      return new LeleInteractPageBackBinding(rootView, noteSealDetailBackIcon,
          noteSealDetailBackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
