/*
 * Adds the settlement mine-info layout's views to a caller-supplied parent and resolves six of
 * them: a background image, two SkewTextView texts, a LinearLayout container, a
 * SkewDancingTextView and an icon. inflate attaches into the parent and binds the parent itself,
 * so the root is the caller's view. bind checks each ID in turn and throws with the resource name
 * of the first one that is absent.
 */
package com.tormetra.lele.classafter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.widget.SkewTextView;
import com.tormetra.lele.classafter.R;
import com.tormetra.lele.classafter.settlement.view.widget.SkewDancingTextView;

import java.util.Objects;

public final class LeleClassafterSettlementMineInfoBinding implements ViewBinding {
  /**
   * The view passed to bind. Through inflate this is the parent itself, so no cast to a layout
   * type is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView settlementMineInfoBg;

  @NonNull
  public final SkewTextView settlementMineInfoName;

  /**
   * settlementMineInfoPreDescribe and its container are looked up separately from the root, and
   * bind does not check that the text lies inside the container.
   */
  @NonNull
  public final SkewTextView settlementMineInfoPreDescribe;

  @NonNull
  public final LinearLayout settlementMineInfoPreDescribeContainer;

  /**
   * settlementMineInfoStarBean and its icon are likewise independent lookups under distinct IDs.
   */
  @NonNull
  public final SkewDancingTextView settlementMineInfoStarBean;

  @NonNull
  public final ImageView settlementMineInfoStarBeanIcon;

  /**
   * Parameters follow the field order. A new view needs a field, a parameter, a lookup, and the
   * argument in the same position of bind's return.
   */
  private LeleClassafterSettlementMineInfoBinding(@NonNull View rootView,
      @NonNull ImageView settlementMineInfoBg, @NonNull SkewTextView settlementMineInfoName,
      @NonNull SkewTextView settlementMineInfoPreDescribe,
      @NonNull LinearLayout settlementMineInfoPreDescribeContainer,
      @NonNull SkewDancingTextView settlementMineInfoStarBean,
      @NonNull ImageView settlementMineInfoStarBeanIcon) {
    this.rootView = rootView;
    this.settlementMineInfoBg = settlementMineInfoBg;
    this.settlementMineInfoName = settlementMineInfoName;
    this.settlementMineInfoPreDescribe = settlementMineInfoPreDescribe;
    this.settlementMineInfoPreDescribeContainer = settlementMineInfoPreDescribeContainer;
    this.settlementMineInfoStarBean = settlementMineInfoStarBean;
    this.settlementMineInfoStarBeanIcon = settlementMineInfoStarBeanIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleClassafterSettlementMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException carrying the message parent before inflation when parent
    // is null.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent. bind then searches the whole parent, so views placed
    // there earlier are searched first and could shadow a matching ID.
    inflater.inflate(R.layout.lele_classafter_settlement_mine_info, parent);
    return bind(parent);
  }

  @NonNull
  public static LeleClassafterSettlementMineInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it holds the missing view's ID for the
    // message.
    int id;
    missingId: {
      id = R.id.settlement_mine_info_bg;
      ImageView settlementMineInfoBg = rootView.findViewById(id);
      if (settlementMineInfoBg == null) {
        break missingId;
      }

      id = R.id.settlement_mine_info_name;
      SkewTextView settlementMineInfoName = rootView.findViewById(id);
      if (settlementMineInfoName == null) {
        break missingId;
      }

      id = R.id.settlement_mine_info_pre_describe;
      SkewTextView settlementMineInfoPreDescribe = rootView.findViewById(id);
      if (settlementMineInfoPreDescribe == null) {
        break missingId;
      }

      id = R.id.settlement_mine_info_pre_describe_container;
      LinearLayout settlementMineInfoPreDescribeContainer = rootView.findViewById(id);
      if (settlementMineInfoPreDescribeContainer == null) {
        break missingId;
      }

      id = R.id.settlement_mine_info_star_bean;
      SkewDancingTextView settlementMineInfoStarBean = rootView.findViewById(id);
      if (settlementMineInfoStarBean == null) {
        break missingId;
      }

      id = R.id.settlement_mine_info_star_bean_icon;
      ImageView settlementMineInfoStarBeanIcon = rootView.findViewById(id);
      if (settlementMineInfoStarBeanIcon == null) {
        break missingId;
      }

      return new LeleClassafterSettlementMineInfoBinding(rootView, settlementMineInfoBg,
          settlementMineInfoName, settlementMineInfoPreDescribe,
          settlementMineInfoPreDescribeContainer, settlementMineInfoStarBean,
          settlementMineInfoStarBeanIcon);
    }
    // Example: with every view present except settlement_mine_info_star_bean_icon, all five
    // earlier checks pass, the last one breaks, and the message names that icon's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
