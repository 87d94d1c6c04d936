/*
 * Gives typed access to the thirteen children of one layout, so callers do not repeat
 * findViewById. The children include nested ConstraintLayouts, a UserTitleView and an animation
 * view. Either inflate overload creates the tree from the layout resource and passes its root to
 * bind. bind resolves each id once, in the order of the checks, and constructs the object only
 * when every one is present. The instance then just holds references, with getRoot returning the
 * ConstraintLayout root.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.view.UserTitleView;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LeleInteractCalculateSkillsRankItemLayoutBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, as are divMidBottom and holdTopUser, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View divMid;

  @NonNull
  public final View divMidBottom;

  @NonNull
  public final View holdTopUser;

  @NonNull
  public final ConstraintLayout nameContain;

  @NonNull
  public final UserTitleView starUserTitle;

  @NonNull
  public final InteractLottieAnimationView startStreakLottie;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as ImageView, so only ImageView methods apply to it, not TextView ones.
   */
  @NonNull
  public final ImageView tvNameTag;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final ConstraintLayout useTimeContain;

  @NonNull
  public final ConstraintLayout userCardContain;

  @NonNull
  public final ConstraintLayout userCardContainParent;

  /**
   * Private, so every instance comes from bind after all thirteen lookups have passed.
   */
  private LeleInteractCalculateSkillsRankItemLayoutBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divMid, @NonNull View divMidBottom, @NonNull View holdTopUser,
      @NonNull ConstraintLayout nameContain, @NonNull UserTitleView starUserTitle,
      @NonNull InteractLottieAnimationView startStreakLottie, @NonNull ImageView timeIcon,
      @NonNull TextView tvName, @NonNull ImageView tvNameTag, @NonNull TextView tvUseTime,
      @NonNull ConstraintLayout useTimeContain, @NonNull ConstraintLayout userCardContain,
      @NonNull ConstraintLayout userCardContainParent) {
    this.rootView = rootView;
    this.divMid = divMid;
    this.divMidBottom = divMidBottom;
    this.holdTopUser = holdTopUser;
    this.nameContain = nameContain;
    this.starUserTitle = starUserTitle;
    this.startStreakLottie = startStreakLottie;
    this.timeIcon = timeIcon;
    this.tvName = tvName;
    this.tvNameTag = tvNameTag;
    this.tvUseTime = tvUseTime;
    this.useTimeContain = useTimeContain;
    this.userCardContain = userCardContain;
    this.userCardContainParent = userCardContainParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractCalculateSkillsRankItemLayoutBaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractCalculateSkillsRankItemLayoutBaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attach stays false so inflate returns the layout's
    // root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.lele_interact_calculate_skills_rank_item_layout_base, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractCalculateSkillsRankItemLayoutBaseBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error can name the missing view.
    int id;
    // Each step stores the id, searches the tree under rootView, and leaves on the first null. For
    // example, with tv_name and tv_use_time both absent, tv_name is reported because it is checked
    // first.
    missingId: {
      id = R.id.div_mid;
      View divMid = rootView.findViewById(id);
      if (divMid == null) {
        break missingId;
      }

      id = R.id.div_mid_bottom;
      View divMidBottom = rootView.findViewById(id);
      if (divMidBottom == null) {
        break missingId;
      }

      id = R.id.hold_top_user;
      View holdTopUser = rootView.findViewById(id);
      if (holdTopUser == null) {
        break missingId;
      }

      id = R.id.name_contain;
      ConstraintLayout nameContain = rootView.findViewById(id);
      if (nameContain == null) {
        break missingId;
      }

      id = R.id.star_user_title;
      // A view of a different class under this id fails at this assignment with ClassCastException
      // rather than reaching the null check.
      UserTitleView starUserTitle = rootView.findViewById(id);
      if (starUserTitle == null) {
        break missingId;
      }

      id = R.id.start_streak_lottie;
      InteractLottieAnimationView startStreakLottie = rootView.findViewById(id);
      if (startStreakLottie == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = rootView.findViewById(id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_tag;
      ImageView tvNameTag = rootView.findViewById(id);
      if (tvNameTag == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = rootView.findViewById(id);
      if (tvUseTime == null) {
        break missingId;
      }

      id = R.id.use_time_contain;
      ConstraintLayout useTimeContain = rootView.findViewById(id);
      if (useTimeContain == null) {
        break missingId;
      }

      id = R.id.user_card_contain;
      ConstraintLayout userCardContain = rootView.findViewById(id);
      if (userCardContain == null) {
        break missingId;
      }

      id = R.id.user_card_contain_parent;
      ConstraintLayout userCardContainParent = rootView.findViewById(id);
      if (userCardContainParent == null) {
        break missingId;
      }

      // Every child was found. The cast requires the layout root to be a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new LeleInteractCalculateSkillsRankItemLayoutBaseBinding((ConstraintLayout) rootView,
          divMid, divMidBottom, holdTopUser, nameContain, starUserTitle, startStreakLottie,
          timeIcon, tvName, tvNameTag, tvUseTime, useTimeContain, userCardContain,
          userCardContainParent);
    }
    // Converts the id of the failed lookup into its full resource name so the NullPointerException
    // message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
