/*
 * Gives typed access to an item layout with a ConstraintLayout root and 28 required children.
 * These are five numbered sets of dividers, head images, partner images, RelativeLayouts and
 * choosable texts, plus a pennant image, a title container and a team name text. inflate builds
 * the views from the layout resource and hands the root to bind, which resolves every child by id
 * in a fixed order and only then calls the private constructor. The first id that is not found
 * aborts the whole bind with an exception, so callers get either a fully filled binding or none.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

/**
 * Instances hold no state beyond these final references, so every display change is made on the
 * views themselves.
 */
public final class OnlineXolscPhoneItemSigninGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so only View methods such as setVisibility are available; divider2 to
   * divider5 have the same type.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  /**
   * The five head images and five partner images are separate fields, not an array, so code that
   * loops over the slots has to gather them into its own list first.
   */
  @NonNull
  public final ImageView imgHead1;

  @NonNull
  public final ImageView imgHead2;

  @NonNull
  public final ImageView imgHead3;

  @NonNull
  public final ImageView imgHead4;

  @NonNull
  public final ImageView imgHead5;

  @NonNull
  public final ImageView imgPartner1;

  @NonNull
  public final ImageView imgPartner2;

  @NonNull
  public final ImageView imgPartner3;

  @NonNull
  public final ImageView imgPartner4;

  @NonNull
  public final ImageView imgPartner5;

  @NonNull
  public final ImageView imgTeamPennant;

  /**
   * Held with their RelativeLayout type, so layout params set on their children must be
   * RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl5;

  /**
   * Unlike the root, this container is a LinearLayout, so views added to it at runtime need
   * LinearLayout.LayoutParams.
   */
  @NonNull
  public final LinearLayout teamTitleContainer;

  @NonNull
  public final TextView txtChoosable1;

  @NonNull
  public final TextView txtChoosable2;

  @NonNull
  public final TextView txtChoosable3;

  @NonNull
  public final TextView txtChoosable4;

  @NonNull
  public final TextView txtChoosable5;

  @NonNull
  public final TextView txtTeamName;

  private OnlineXolscPhoneItemSigninGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull ImageView imgHead1, @NonNull ImageView imgHead2,
      @NonNull ImageView imgHead3, @NonNull ImageView imgHead4, @NonNull ImageView imgHead5,
      @NonNull ImageView imgPartner1, @NonNull ImageView imgPartner2,
      @NonNull ImageView imgPartner3, @NonNull ImageView imgPartner4,
      @NonNull ImageView imgPartner5, @NonNull ImageView imgTeamPennant,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5,
      @NonNull LinearLayout teamTitleContainer, @NonNull TextView txtChoosable1,
      @NonNull TextView txtChoosable2, @NonNull TextView txtChoosable3,
      @NonNull TextView txtChoosable4, @NonNull TextView txtChoosable5,
      @NonNull TextView txtTeamName) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.imgHead1 = imgHead1;
    this.imgHead2 = imgHead2;
    this.imgHead3 = imgHead3;
    this.imgHead4 = imgHead4;
    this.imgHead5 = imgHead5;
    this.imgPartner1 = imgPartner1;
    this.imgPartner2 = imgPartner2;
    this.imgPartner3 = imgPartner3;
    this.imgPartner4 = imgPartner4;
    this.imgPartner5 = imgPartner5;
    this.imgTeamPennant = imgTeamPennant;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.teamTitleContainer = teamTitleContainer;
    this.txtChoosable1 = txtChoosable1;
    this.txtChoosable2 = txtChoosable2;
    this.txtChoosable3 = txtChoosable3;
    this.txtChoosable4 = txtChoosable4;
    this.txtChoosable5 = txtChoosable5;
    this.txtTeamName = txtTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneItemSigninGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes from the XML have no parent to
    // resolve against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneItemSigninGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false applies its layout params without
    // attaching; addView then attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_item_signin_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneItemSigninGroupBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups follow declaration order, so if several ids are absent the message names the
      // earliest, for example divider1 before img_head1.
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.img_head1;
      // findViewById infers ImageView from the assignment, so a view with this id of an unrelated
      // class fails with ClassCastException here instead of breaking out.
      ImageView imgHead1 = rootView.findViewById(id);
      if (imgHead1 == null) {
        break missingId;
      }

      id = R.id.img_head2;
      ImageView imgHead2 = rootView.findViewById(id);
      if (imgHead2 == null) {
        break missingId;
      }

      id = R.id.img_head3;
      ImageView imgHead3 = rootView.findViewById(id);
      if (imgHead3 == null) {
        break missingId;
      }

      id = R.id.img_head4;
      ImageView imgHead4 = rootView.findViewById(id);
      if (imgHead4 == null) {
        break missingId;
      }

      id = R.id.img_head5;
      ImageView imgHead5 = rootView.findViewById(id);
      if (imgHead5 == null) {
        break missingId;
      }

      id = R.id.img_partner1;
      ImageView imgPartner1 = rootView.findViewById(id);
      if (imgPartner1 == null) {
        break missingId;
      }

      id = R.id.img_partner2;
      ImageView imgPartner2 = rootView.findViewById(id);
      if (imgPartner2 == null) {
        break missingId;
      }

      id = R.id.img_partner3;
      ImageView imgPartner3 = rootView.findViewById(id);
      if (imgPartner3 == null) {
        break missingId;
      }

      id = R.id.img_partner4;
      ImageView imgPartner4 = rootView.findViewById(id);
      if (imgPartner4 == null) {
        break missingId;
      }

      id = R.id.img_partner5;
      ImageView imgPartner5 = rootView.findViewById(id);
      if (imgPartner5 == null) {
        break missingId;
      }

      id = R.id.img_team_pennant;
      ImageView imgTeamPennant = rootView.findViewById(id);
      if (imgTeamPennant == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = rootView.findViewById(id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = rootView.findViewById(id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl5;
      RelativeLayout rl5 = rootView.findViewById(id);
      if (rl5 == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the ids, so this check falls between rl5 and
      // txt_choosable1.
      id = R.id.team_title_container;
      LinearLayout teamTitleContainer = rootView.findViewById(id);
      if (teamTitleContainer == null) {
        break missingId;
      }

      id = R.id.txt_choosable1;
      TextView txtChoosable1 = rootView.findViewById(id);
      if (txtChoosable1 == null) {
        break missingId;
      }

      id = R.id.txt_choosable2;
      TextView txtChoosable2 = rootView.findViewById(id);
      if (txtChoosable2 == null) {
        break missingId;
      }

      id = R.id.txt_choosable3;
      TextView txtChoosable3 = rootView.findViewById(id);
      if (txtChoosable3 == null) {
        break missingId;
      }

      id = R.id.txt_choosable4;
      TextView txtChoosable4 = rootView.findViewById(id);
      if (txtChoosable4 == null) {
        break missingId;
      }

      id = R.id.txt_choosable5;
      TextView txtChoosable5 = rootView.findViewById(id);
      if (txtChoosable5 == null) {
        break missingId;
      }

      // This is the last lookup: reaching the return below means all 28 children were found.
      id = R.id.txt_team_name;
      TextView txtTeamName = rootView.findViewById(id);
      if (txtTeamName == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; another root type fails with
      // ClassCastException, not with the missing-view error.
      return new OnlineXolscPhoneItemSigninGroupBinding((ConstraintLayout) rootView, divider1,
          divider2, divider3, divider4, divider5, imgHead1, imgHead2, imgHead3, imgHead4, imgHead5,
          imgPartner1, imgPartner2, imgPartner3, imgPartner4, imgPartner5, imgTeamPennant, rl1, rl2,
          rl3, rl4, rl5, teamTitleContainer, txtChoosable1, txtChoosable2, txtChoosable3,
          txtChoosable4, txtChoosable5, txtTeamName);
    }
    // Only reachable through a break. id still holds the failed lookup, and getResourceName gives
    // its full package:type/entry name, ending in id/txt_team_name when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
