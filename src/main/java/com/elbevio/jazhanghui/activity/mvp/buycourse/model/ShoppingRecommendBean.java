/*
 * Plain holder with no logic for two lists: CartYouhuiBean promotion groups and
 * ExpandRecommendBean.ClassesBean recommended classes.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import java.util.List;

public class ShoppingRecommendBean {
    //---------多学生课程还没变，假色购物车班级优惠信息
    public List<CartYouhuiBean> cartYouhuiBeanList;
    //---------多学生课程有变化，假色购物车没有优惠信息
    //拓展推荐班级
    public List<ExpandRecommendBean.ClassesBean> expandInfoList;
}
