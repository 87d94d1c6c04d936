/*
 * Groups cart classes, as ClassInfoBean items, under one promotion with its id, name and
 * description; ShoppingRecommendBean holds a list of these groups.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import com.elbevio.jazhanghui.activity.common.BaseBean;

import java.util.List;

public class CartYouhuiBean extends BaseBean {
    public String promotionId;
    public String promotionName;
    public String promotionDescription;
    public boolean isSplitStage=false;
    public boolean isDefaultChange=false;
    public boolean havePromotion;
    public List<ClassInfoBean> items;
    public String showPayTime;
}
