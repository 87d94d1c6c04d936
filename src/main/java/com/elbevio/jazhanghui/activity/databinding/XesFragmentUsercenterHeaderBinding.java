/*
 * Wraps the inflated xes_fragment_usercenter_header layout in an object that holds a final, typed
 * reference to each of its twenty required child views and to its RelativeLayout root. Callers
 * either inflate the layout through one of the two inflate overloads, which both end in bind, or
 * pass an already inflated view straight to bind. bind looks up every child by id in a fixed order
 * and calls the private constructor only once all twenty are found, so a built binding never holds
 * a null view. If any child is absent, no binding is created and a NullPointerException naming the
 * missing resource is thrown.
 */
package com.elbevio.jazhanghui.activity.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.CircleImageView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.ucenter.widget.UserCenterActivityView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances cannot
 * change after construction and are only created by bind.
 */
public final class XesFragmentUsercenterHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgUserCenterSex;

  /**
   * Typed as CircleImageView so callers can use that class's own methods without casting.
   */
  @NonNull
  public final CircleImageView ivUserCenterTopAvatar;

  @NonNull
  public final LinearLayout layoutCityGrade;

  @NonNull
  public final LinearLayout layoutMineUserName;

  @NonNull
  public final ImageView menuZcodeIcon;

  @NonNull
  public final RelativeLayout rlTopUserCenter;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvCompleteUserName;

  @NonNull
  public final TextView tvEmptyGrade;

  @NonNull
  public final ImageView tvUserCenterBadge;

  @NonNull
  public final ImageView tvUserCenterCertificate;

  @NonNull
  public final TextView tvUserCenterTopCity;

  @NonNull
  public final TextView tvUserCenterTopGrade;

  @NonNull
  public final TextView tvUserCenterTopName;

  @NonNull
  public final UserCenterActivityView userCenterActBit;

  @NonNull
  public final TextView userCenterDiscountDescTv;

  @NonNull
  public final TextView userCenterDiscountTv;

  @NonNull
  public final TextView userCenterExpriseTv;

  @NonNull
  public final RelativeLayout userCenterShRl;

  @NonNull
  public final View viewCityGradeCuttingline;

  /**
   * Private so that bind is the only way to build a binding, and bind has already checked every
   * argument for null; the constructor only stores them.
   */
  private XesFragmentUsercenterHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgUserCenterSex, @NonNull CircleImageView ivUserCenterTopAvatar,
      @NonNull LinearLayout layoutCityGrade, @NonNull LinearLayout layoutMineUserName,
      @NonNull ImageView menuZcodeIcon, @NonNull RelativeLayout rlTopUserCenter,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvCompleteUserName,
      @NonNull TextView tvEmptyGrade, @NonNull ImageView tvUserCenterBadge,
      @NonNull ImageView tvUserCenterCertificate, @NonNull TextView tvUserCenterTopCity,
      @NonNull TextView tvUserCenterTopGrade, @NonNull TextView tvUserCenterTopName,
      @NonNull UserCenterActivityView userCenterActBit, @NonNull TextView userCenterDiscountDescTv,
      @NonNull TextView userCenterDiscountTv, @NonNull TextView userCenterExpriseTv,
      @NonNull RelativeLayout userCenterShRl, @NonNull View viewCityGradeCuttingline) {
    this.rootView = rootView;
    this.imgUserCenterSex = imgUserCenterSex;
    this.ivUserCenterTopAvatar = ivUserCenterTopAvatar;
    this.layoutCityGrade = layoutCityGrade;
    this.layoutMineUserName = layoutMineUserName;
    this.menuZcodeIcon = menuZcodeIcon;
    this.rlTopUserCenter = rlTopUserCenter;
    this.topLayout = topLayout;
    this.tvCompleteUserName = tvCompleteUserName;
    this.tvEmptyGrade = tvEmptyGrade;
    this.tvUserCenterBadge = tvUserCenterBadge;
    this.tvUserCenterCertificate = tvUserCenterCertificate;
    this.tvUserCenterTopCity = tvUserCenterTopCity;
    this.tvUserCenterTopGrade = tvUserCenterTopGrade;
    this.tvUserCenterTopName = tvUserCenterTopName;
    this.userCenterActBit = userCenterActBit;
    this.userCenterDiscountDescTv = userCenterDiscountDescTv;
    this.userCenterDiscountTv = userCenterDiscountTv;
    this.userCenterExpriseTv = userCenterExpriseTv;
    this.userCenterShRl = userCenterShRl;
    this.viewCityGradeCuttingline = viewCityGradeCuttingline;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to RelativeLayout through a covariant
   * return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesFragmentUsercenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesFragmentUsercenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build LayoutParams from the parent while
    // still returning the layout's own root; with true it would return the parent, which bind
    // could not use.
    View root = inflater.inflate(R.layout.xes_fragment_usercenter_header, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent to
    // call addView on.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated views get the same checks as views passed
    // to bind directly.
    return bind(root);
  }

  @NonNull
  public static XesFragmentUsercenterHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field declaration order, and the first null stops the rest; for example, if
      // menu_zcode_icon is absent, the four earlier lookups succeed, the fifth breaks out with id
      // still set to R.id.menu_zcode_icon, and no later id is tried.
      id = R.id.img_user_center_sex;
      ImageView imgUserCenterSex = ViewBindings.findChildViewById(rootView, id);
      if (imgUserCenterSex == null) {
        break missingId;
      }

      id = R.id.iv_user_center_top_avatar;
      // The generic lookup takes its type from this declaration, so a view of another class under
      // this id throws ClassCastException here instead of returning null.
      CircleImageView ivUserCenterTopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCenterTopAvatar == null) {
        break missingId;
      }

      id = R.id.layout_city_grade;
      LinearLayout layoutCityGrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutCityGrade == null) {
        break missingId;
      }

      id = R.id.layout_mine_user_name;
      LinearLayout layoutMineUserName = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineUserName == null) {
        break missingId;
      }

      id = R.id.menu_zcode_icon;
      ImageView menuZcodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuZcodeIcon == null) {
        break missingId;
      }

      id = R.id.rl_top_user_center;
      RelativeLayout rlTopUserCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlTopUserCenter == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvCompleteUserName;
      TextView tvCompleteUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteUserName == null) {
        break missingId;
      }

      id = R.id.tv_empty_grade;
      TextView tvEmptyGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyGrade == null) {
        break missingId;
      }

      id = R.id.tv_user_center_badge;
      ImageView tvUserCenterBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCenterBadge == null) {
        break missingId;
      }

      id = R.id.tv_user_center_certificate;
      ImageView tvUserCenterCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCenterCertificate == null) {
        break missingId;
      }

      id = R.id.tv_user_center_top_city;
      TextView tvUserCenterTopCity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCenterTopCity == null) {
        break missingId;
      }

      id = R.id.tv_user_center_top_grade;
      TextView tvUserCenterTopGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCenterTopGrade == null) {
        break missingId;
      }

      id = R.id.tv_user_center_top_name;
      TextView tvUserCenterTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCenterTopName == null) {
        break missingId;
      }

      id = R.id.user_center_act_bit;
      // The same implicit cast applies to the app's UserCenterActivityView: the layout must
      // declare this id with that class or a subclass.
      UserCenterActivityView userCenterActBit = ViewBindings.findChildViewById(rootView, id);
      if (userCenterActBit == null) {
        break missingId;
      }

      id = R.id.user_center_discount_desc_tv;
      TextView userCenterDiscountDescTv = ViewBindings.findChildViewById(rootView, id);
      if (userCenterDiscountDescTv == null) {
        break missingId;
      }

      id = R.id.user_center_discount_tv;
      TextView userCenterDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (userCenterDiscountTv == null) {
        break missingId;
      }

      id = R.id.user_center_exprise_tv;
      TextView userCenterExpriseTv = ViewBindings.findChildViewById(rootView, id);
      if (userCenterExpriseTv == null) {
        break missingId;
      }

      id = R.id.user_center_sh_rl;
      RelativeLayout userCenterShRl = ViewBindings.findChildViewById(rootView, id);
      if (userCenterShRl == null) {
        break missingId;
      }

      id = R.id.view_city_grade_cuttingline;
      // Declared as View, so this lookup accepts whatever widget carries the id and fails only
      // when the id is missing.
      View viewCityGradeCuttingline = ViewBindings.findChildViewById(rootView, id);
      if (viewCityGradeCuttingline == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast still throws ClassCastException
      // if the root is not a RelativeLayout.
      return new XesFragmentUsercenterHeaderBinding((RelativeLayout) rootView, imgUserCenterSex,
          ivUserCenterTopAvatar, layoutCityGrade, layoutMineUserName, menuZcodeIcon, rlTopUserCenter,
          topLayout, tvCompleteUserName, tvEmptyGrade, tvUserCenterBadge, tvUserCenterCertificate,
          tvUserCenterTopCity, tvUserCenterTopGrade, tvUserCenterTopName, userCenterActBit,
          userCenterDiscountDescTv, userCenterDiscountTv, userCenterExpriseTv, userCenterShRl,
          viewCityGradeCuttingline);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // With the earlier example, the message ends in the resource name for menu_zcode_icon; nothing
    // is returned and no partial binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
