/*
 * Wraps one inflated lele_enlighten_settlement_ability_item_view row and exposes its two text
 * views and its root as typed fields. An inflate overload builds the row and passes it to bind.
 * bind can also wrap a row inflated by other code. bind looks up ability_text and then score_text;
 * the first one missing ends the lookups and raises an exception.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;

public final class LeleEnlightenSettlementAbilityItemViewBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot. It must be a LinearLayout, because bind casts to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abilityText;

  /**
   * This is the root LinearLayout itself, stored a second time under this name. bind does no
   * separate lookup for it.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView scoreText;

  private LeleEnlightenSettlementAbilityItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView abilityText, @NonNull LinearLayout content, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.abilityText = abilityText;
    this.content = content;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleEnlightenSettlementAbilityItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleEnlightenSettlementAbilityItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The row is added to it just below, and only when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_enlighten_settlement_ability_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleEnlightenSettlementAbilityItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the id goes into id. A null result breaks out of the block, leaving id
    // set to the view that could not be found.
    missingId: {
      id = R.id.ability_text;
      TextView abilityText = (TextView) rootView.findViewById(id);
      if (abilityText == null) {
        break missingId;
      }

      // This cast comes after ability_text is found. A non-LinearLayout root therefore still
      // passes the first lookup and then fails here with ClassCastException.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.score_text;
      TextView scoreText = (TextView) rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      return new LeleEnlightenSettlementAbilityItemViewBinding((LinearLayout) rootView, abilityText,
          content, scoreText);
    }
    // getResourceName converts the failed id into a readable resource name, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
