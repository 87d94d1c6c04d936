/*
 * Binds the phone variant of the team settlement screen, built from
 * R.layout.online_xolsc_business_fragment_team_settlement_phone, to 31 typed fields. It uses the
 * same R.id constants and the same field names as
 * OnlineXolscBusinessFragmentTeamSettlementBinding, so screen logic can fill either layout the
 * same way. Apart from ViewBinding, the two classes share no supertype, so code that serves both
 * must handle each type on its own. The flow is inflate, then bind, then the private constructor,
 * and bind refuses any tree that lacks one of the ids.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

/**
 * An immutable holder: every reference is final and is set once in the constructor, so a binding
 * always points at the tree it was created for.
 */
public final class OnlineXolscBusinessFragmentTeamSettlementPhoneBinding implements ViewBinding {
  /**
   * Stored privately and reached through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field that follows is guaranteed non-null by bind, which throws before
   * construction if any lookup returns null.
   */
  @NonNull
  public final LottieParentView animationZudui;

  /**
   * The Me field and the Other1 to Other4 fields of the imgHead group use the same suffixes as the
   * imgPartner, rlHead and txtName groups, so one suffix identifies a slot across all four groups.
   */
  @NonNull
  public final ImageView imgHeadMe;

  @NonNull
  public final ImageView imgHeadOther1;

  @NonNull
  public final ImageView imgHeadOther2;

  @NonNull
  public final ImageView imgHeadOther3;

  @NonNull
  public final ImageView imgHeadOther4;

  @NonNull
  public final ImageView imgPartnerMe;

  @NonNull
  public final ImageView imgPartnerOther1;

  @NonNull
  public final ImageView imgPartnerOther2;

  @NonNull
  public final ImageView imgPartnerOther3;

  @NonNull
  public final ImageView imgPartnerOther4;

  @NonNull
  public final ImageView imgRank;

  @NonNull
  public final ImageView imgTeamFlag;

  @NonNull
  public final LinearLayout llStudent;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Held as RelativeLayout because that is the type the lookup in bind assigns to; a view of
   * another type under this id fails with ClassCastException during bind.
   */
  @NonNull
  public final RelativeLayout rlHeadMe;

  @NonNull
  public final RelativeLayout rlHeadOther1;

  @NonNull
  public final RelativeLayout rlHeadOther2;

  @NonNull
  public final RelativeLayout rlHeadOther3;

  @NonNull
  public final RelativeLayout rlHeadOther4;

  @NonNull
  public final TextView txtCountDown;

  @NonNull
  public final TextView txtMedalNum;

  @NonNull
  public final TextView txtNameMe;

  @NonNull
  public final TextView txtNameOther1;

  @NonNull
  public final TextView txtNameOther2;

  @NonNull
  public final TextView txtNameOther3;

  @NonNull
  public final TextView txtNameOther4;

  @NonNull
  public final TextView txtPartner;

  @NonNull
  public final TextView txtPartnerTimer;

  @NonNull
  public final TextView txtRank;

  @NonNull
  public final TextView txtTeamName;

  /**
   * Only bind calls this, after confirming all 31 views exist; the constructor just copies each
   * argument into its matching field.
   */
  private OnlineXolscBusinessFragmentTeamSettlementPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieParentView animationZudui, @NonNull ImageView imgHeadMe,
      @NonNull ImageView imgHeadOther1, @NonNull ImageView imgHeadOther2,
      @NonNull ImageView imgHeadOther3, @NonNull ImageView imgHeadOther4,
      @NonNull ImageView imgPartnerMe, @NonNull ImageView imgPartnerOther1,
      @NonNull ImageView imgPartnerOther2, @NonNull ImageView imgPartnerOther3,
      @NonNull ImageView imgPartnerOther4, @NonNull ImageView imgRank,
      @NonNull ImageView imgTeamFlag, @NonNull LinearLayout llStudent,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlHeadMe,
      @NonNull RelativeLayout rlHeadOther1, @NonNull RelativeLayout rlHeadOther2,
      @NonNull RelativeLayout rlHeadOther3, @NonNull RelativeLayout rlHeadOther4,
      @NonNull TextView txtCountDown, @NonNull TextView txtMedalNum, @NonNull TextView txtNameMe,
      @NonNull TextView txtNameOther1, @NonNull TextView txtNameOther2,
      @NonNull TextView txtNameOther3, @NonNull TextView txtNameOther4,
      @NonNull TextView txtPartner, @NonNull TextView txtPartnerTimer, @NonNull TextView txtRank,
      @NonNull TextView txtTeamName) {
    this.rootView = rootView;
    this.animationZudui = animationZudui;
    this.imgHeadMe = imgHeadMe;
    this.imgHeadOther1 = imgHeadOther1;
    this.imgHeadOther2 = imgHeadOther2;
    this.imgHeadOther3 = imgHeadOther3;
    this.imgHeadOther4 = imgHeadOther4;
    this.imgPartnerMe = imgPartnerMe;
    this.imgPartnerOther1 = imgPartnerOther1;
    this.imgPartnerOther2 = imgPartnerOther2;
    this.imgPartnerOther3 = imgPartnerOther3;
    this.imgPartnerOther4 = imgPartnerOther4;
    this.imgRank = imgRank;
    this.imgTeamFlag = imgTeamFlag;
    this.llStudent = llStudent;
    this.llTitle = llTitle;
    this.rlHeadMe = rlHeadMe;
    this.rlHeadOther1 = rlHeadOther1;
    this.rlHeadOther2 = rlHeadOther2;
    this.rlHeadOther3 = rlHeadOther3;
    this.rlHeadOther4 = rlHeadOther4;
    this.txtCountDown = txtCountDown;
    this.txtMedalNum = txtMedalNum;
    this.txtNameMe = txtNameMe;
    this.txtNameOther1 = txtNameOther1;
    this.txtNameOther2 = txtNameOther2;
    this.txtNameOther3 = txtNameOther3;
    this.txtNameOther4 = txtNameOther4;
    this.txtPartner = txtPartner;
    this.txtPartnerTimer = txtPartnerTimer;
    this.txtRank = txtRank;
    this.txtTeamName = txtTeamName;
  }

  /**
   * Hands back the root as a RelativeLayout, the concrete type that bind casts to, rather than as
   * a plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root view gets no LayoutParams built from a container
   * until it is added somewhere.
   */
  @NonNull
  public static OnlineXolscBusinessFragmentTeamSettlementPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is invoked on it without a
   * check.
   */
  @NonNull
  public static OnlineXolscBusinessFragmentTeamSettlementPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root element's
    // attributes; attachToRoot false keeps root equal to the layout's own root view.
    View root = inflater.inflate(R.layout.online_xolsc_business_fragment_team_settlement_phone, parent, false);
    // Attaching by hand gives the same tree as attachToRoot true, but root still refers to the
    // inflated view that bind needs rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind is given the inflated root in both cases, so attaching has no effect on which views it
    // finds.
    return bind(root);
  }

  /**
   * Resolves every child id beneath rootView in a fixed order and builds the binding only if none
   * is missing. rootView must be the layout's RelativeLayout root, otherwise the cast at
   * construction throws ClassCastException.
   */
  @NonNull
  public static OnlineXolscBusinessFragmentTeamSettlementPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and reaches the error path, with id still
    // set to the lookup that just failed.
    missingId: {
      // Setting id before each findViewById means that after a break it names exactly the missing
      // view.
      id = R.id.animation_zudui;
      LottieParentView animationZudui = rootView.findViewById(id);
      if (animationZudui == null) {
        break missingId;
      }

      id = R.id.img_head_me;
      ImageView imgHeadMe = rootView.findViewById(id);
      if (imgHeadMe == null) {
        break missingId;
      }

      id = R.id.img_head_other1;
      ImageView imgHeadOther1 = rootView.findViewById(id);
      if (imgHeadOther1 == null) {
        break missingId;
      }

      id = R.id.img_head_other2;
      ImageView imgHeadOther2 = rootView.findViewById(id);
      if (imgHeadOther2 == null) {
        break missingId;
      }

      id = R.id.img_head_other3;
      ImageView imgHeadOther3 = rootView.findViewById(id);
      if (imgHeadOther3 == null) {
        break missingId;
      }

      id = R.id.img_head_other4;
      ImageView imgHeadOther4 = rootView.findViewById(id);
      if (imgHeadOther4 == null) {
        break missingId;
      }

      id = R.id.img_partner_me;
      ImageView imgPartnerMe = rootView.findViewById(id);
      if (imgPartnerMe == null) {
        break missingId;
      }

      id = R.id.img_partner_other1;
      ImageView imgPartnerOther1 = rootView.findViewById(id);
      if (imgPartnerOther1 == null) {
        break missingId;
      }

      id = R.id.img_partner_other2;
      ImageView imgPartnerOther2 = rootView.findViewById(id);
      if (imgPartnerOther2 == null) {
        break missingId;
      }

      id = R.id.img_partner_other3;
      ImageView imgPartnerOther3 = rootView.findViewById(id);
      if (imgPartnerOther3 == null) {
        break missingId;
      }

      id = R.id.img_partner_other4;
      ImageView imgPartnerOther4 = rootView.findViewById(id);
      if (imgPartnerOther4 == null) {
        break missingId;
      }

      // Lookups run in field order, so the first absent id wins. For example, if img_rank and
      // txt_team_name were both absent, the exception would name img_rank.
      id = R.id.img_rank;
      ImageView imgRank = rootView.findViewById(id);
      if (imgRank == null) {
        break missingId;
      }

      id = R.id.img_team_flag;
      ImageView imgTeamFlag = rootView.findViewById(id);
      if (imgTeamFlag == null) {
        break missingId;
      }

      id = R.id.ll_student;
      LinearLayout llStudent = rootView.findViewById(id);
      if (llStudent == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_head_me;
      RelativeLayout rlHeadMe = rootView.findViewById(id);
      if (rlHeadMe == null) {
        break missingId;
      }

      id = R.id.rl_head_other1;
      RelativeLayout rlHeadOther1 = rootView.findViewById(id);
      if (rlHeadOther1 == null) {
        break missingId;
      }

      id = R.id.rl_head_other2;
      RelativeLayout rlHeadOther2 = rootView.findViewById(id);
      if (rlHeadOther2 == null) {
        break missingId;
      }

      id = R.id.rl_head_other3;
      RelativeLayout rlHeadOther3 = rootView.findViewById(id);
      if (rlHeadOther3 == null) {
        break missingId;
      }

      id = R.id.rl_head_other4;
      RelativeLayout rlHeadOther4 = rootView.findViewById(id);
      if (rlHeadOther4 == null) {
        break missingId;
      }

      id = R.id.txt_count_down;
      TextView txtCountDown = rootView.findViewById(id);
      if (txtCountDown == null) {
        break missingId;
      }

      id = R.id.txt_medal_num;
      TextView txtMedalNum = rootView.findViewById(id);
      if (txtMedalNum == null) {
        break missingId;
      }

      id = R.id.txt_name_me;
      TextView txtNameMe = rootView.findViewById(id);
      if (txtNameMe == null) {
        break missingId;
      }

      id = R.id.txt_name_other1;
      TextView txtNameOther1 = rootView.findViewById(id);
      if (txtNameOther1 == null) {
        break missingId;
      }

      id = R.id.txt_name_other2;
      TextView txtNameOther2 = rootView.findViewById(id);
      if (txtNameOther2 == null) {
        break missingId;
      }

      id = R.id.txt_name_other3;
      TextView txtNameOther3 = rootView.findViewById(id);
      if (txtNameOther3 == null) {
        break missingId;
      }

      id = R.id.txt_name_other4;
      TextView txtNameOther4 = rootView.findViewById(id);
      if (txtNameOther4 == null) {
        break missingId;
      }

      id = R.id.txt_partner;
      TextView txtPartner = rootView.findViewById(id);
      if (txtPartner == null) {
        break missingId;
      }

      id = R.id.txt_partner_timer;
      TextView txtPartnerTimer = rootView.findViewById(id);
      if (txtPartnerTimer == null) {
        break missingId;
      }

      id = R.id.txt_rank;
      TextView txtRank = rootView.findViewById(id);
      if (txtRank == null) {
        break missingId;
      }

      // This is the final lookup; once it passes, all 31 required views are known to be present.
      id = R.id.txt_team_name;
      TextView txtTeamName = rootView.findViewById(id);
      if (txtTeamName == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after every id check, so a root of the wrong type
      // surfaces only when all views were found.
      return new OnlineXolscBusinessFragmentTeamSettlementPhoneBinding((RelativeLayout) rootView,
          animationZudui, imgHeadMe, imgHeadOther1, imgHeadOther2, imgHeadOther3, imgHeadOther4,
          imgPartnerMe, imgPartnerOther1, imgPartnerOther2, imgPartnerOther3, imgPartnerOther4,
          imgRank, imgTeamFlag, llStudent, llTitle, rlHeadMe, rlHeadOther1, rlHeadOther2,
          rlHeadOther3, rlHeadOther4, txtCountDown, txtMedalNum, txtNameMe, txtNameOther1,
          txtNameOther2, txtNameOther3, txtNameOther4, txtPartner, txtPartnerTimer, txtRank,
          txtTeamName);
    }
    // Converts the failing numeric id into its full package:type/entry resource name; this call
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException naming the id, so a caller gets
    // either a complete binding or no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
