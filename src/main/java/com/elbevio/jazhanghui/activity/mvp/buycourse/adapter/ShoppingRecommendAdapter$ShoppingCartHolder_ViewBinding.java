/*
 * Looks up each view field of a shopping-cart holder by resource id in the item's root view, then
 * clears them again on unbind. Most lookups cast to a specific widget class. Separator and
 * decoration views are fetched as plain View with no cast. The constructor must run before the
 * holder uses any field. After unbind the holder's view fields are null and the binding keeps no
 * holder, so unbind can succeed only once.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.ExpandedRecyclerView;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoView;

public class ShoppingRecommendAdapter$ShoppingCartHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private ShoppingRecommendAdapter.ShoppingCartHolder target;

  /**
   * Each lookup searches source by id and throws through ButterKnife if the view is absent or of
   * the wrong class. Bind order matters only in that fields set before a failing lookup stay
   * assigned.
   */
  public ShoppingRecommendAdapter$ShoppingCartHolder_ViewBinding(
      ShoppingRecommendAdapter.ShoppingCartHolder target, View source) {
    this.target = target;

    target.layout_lianbao = Utils.findRequiredViewAsType(source, R.id.layout_lianbao, "field 'layout_lianbao'", RelativeLayout.class);
    target.promotion_desc = Utils.findRequiredViewAsType(source, R.id.promotion_desc, "field 'promotion_desc'", TextView.class);
    target.promotion_name = Utils.findRequiredViewAsType(source, R.id.promotion_name, "field 'promotion_name'", TextView.class);
    target.mPyClassinfo = Utils.findRequiredViewAsType(source, R.id.py_class_info, "field 'mPyClassinfo'", PYClassInfoView.class);
    target.mLayoutXubao = Utils.findRequiredViewAsType(source, R.id.layout_xubao, "field 'mLayoutXubao'", LinearLayout.class);
    // No type check here: any view class works for this separator, since the field only needs
    // View.
    target.mSeplineForCart = Utils.findRequiredView(source, R.id.sepline_for_cart, "field 'mSeplineForCart'");
    target.mMainContentview = Utils.findRequiredViewAsType(source, R.id.main_contentview, "field 'mMainContentview'", RelativeLayout.class);
    target.mSwipeBtnDelete = Utils.findRequiredViewAsType(source, R.id.img_swipe_delete, "field 'mSwipeBtnDelete'", ImageView.class);
    // The swipe container must be this exact library layout class or a subclass, or the checked
    // cast fails.
    target.mXesSwipeLayout = Utils.findRequiredViewAsType(source, R.id.xes_swipe_layout, "field 'mXesSwipeLayout'", SwipeMenuLayout.class);
    target.xubao_text = Utils.findRequiredViewAsType(source, R.id.xubao_text, "field 'xubao_text'", TextView.class);
    target.img_icon_xubao = Utils.findRequiredViewAsType(source, R.id.img_icon_xubao, "field 'img_icon_xubao'", ImageView.class);
    target.xubao_more = Utils.findRequiredViewAsType(source, R.id.xubao_more, "field 'xubao_more'", TextView.class);
    target.ivXubaoLine = Utils.findRequiredView(source, R.id.iv_xubao_line, "field 'ivXubaoLine'");
    // The id and field name differ; the view under this id must be the custom
    // ExpandedRecyclerView, not a plain RecyclerView.
    target.rvStages = Utils.findRequiredViewAsType(source, R.id.erv_stages, "field 'rvStages'", ExpandedRecyclerView.class);
    target.stagesLine = Utils.findRequiredView(source, R.id.sepline_for_stages, "field 'stagesLine'");
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // The field is filled from the select-course id, so the layout must keep that id for this text
    // view.
    target.tvGoto = Utils.findRequiredViewAsType(source, R.id.tv_goto_select_course, "field 'tvGoto'", TextView.class);
    target.imgClassCheck = Utils.findRequiredViewAsType(source, R.id.img_cart_class_check, "field 'imgClassCheck'", ImageView.class);
    target.layoutClassCheck = Utils.findRequiredViewAsType(source, R.id.layout_cart_class_check, "field 'layoutClassCheck'", LinearLayout.class);
    // Fetched untyped like the other divider views, so its layout element can be any View.
    target.itemDecoration = Utils.findRequiredView(source, R.id.view_decoration, "field 'itemDecoration'");
    target.llShoppingCartBg = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart_bg, "field 'llShoppingCartBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable after the field is cleared on the next line.
    ShoppingRecommendAdapter.ShoppingCartHolder target = this.target;
    // Reached on any second call, since the first call leaves the field null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here; a field added to one list without the
    // other would stay set or stay unbound.
    target.layout_lianbao = null;
    target.promotion_desc = null;
    target.promotion_name = null;
    target.mPyClassinfo = null;
    target.mLayoutXubao = null;
    target.mSeplineForCart = null;
    target.mMainContentview = null;
    target.mSwipeBtnDelete = null;
    target.mXesSwipeLayout = null;
    target.xubao_text = null;
    target.img_icon_xubao = null;
    target.xubao_more = null;
    target.ivXubaoLine = null;
    target.rvStages = null;
    target.stagesLine = null;
    target.tvPoint = null;
    target.tvGoto = null;
    target.imgClassCheck = null;
    target.layoutClassCheck = null;
    target.itemDecoration = null;
    target.llShoppingCartBg = null;
  }
}
