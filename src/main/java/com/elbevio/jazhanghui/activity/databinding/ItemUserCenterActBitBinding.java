/*
 * Resolves the views of the item_user_center_act_bit layout into typed fields: a rounded card
 * container, an icon, a lines view, and title and subtitle text. The inflate overloads build the
 * tree and pass its root to bind. bind finds the five children in order and throws on the first
 * one it cannot find. The root must be a ConstraintLayout, and the card is a
 * GeneralRoundConstraintLayout found beneath it.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.roundlayout.GeneralRoundConstraintLayout;
import com.elbevio.jazhanghui.activity.R;

public final class ItemUserCenterActBitBinding implements ViewBinding {
  /**
   * The ConstraintLayout root returned by getRoot; it is separate from clCard, which is a child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child card of type GeneralRoundConstraintLayout; the lookup in bind returns it typed as
   * such.
   */
  @NonNull
  public final GeneralRoundConstraintLayout clCard;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final View lines;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemUserCenterActBitBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralRoundConstraintLayout clCard, @NonNull ImageView imgIcon,
      @NonNull View lines, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.imgIcon = imgIcon;
    this.lines = lines;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCenterActBitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container-based layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCenterActBitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; attaching happens below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.item_user_center_act_bit, parent, false);
    // Passing true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCenterActBitBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so it names the missing view when the block is left early.
    int id;
    missingId: {
      // The IDs here are camelCase, such as clCard and tvTitle, so the error text uses those
      // names, for example package:id/clCard.
      id = R.id.clCard;
      GeneralRoundConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lines;
      View lines = ViewBindings.findChildViewById(rootView, id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemUserCenterActBitBinding((ConstraintLayout) rootView, clCard, imgIcon, lines,
          tvSubTitle, tvTitle);
    }
    // Reached only from a break; the resource name of the last tried id is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
