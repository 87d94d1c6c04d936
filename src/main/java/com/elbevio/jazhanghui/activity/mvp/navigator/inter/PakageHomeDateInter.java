/*
 * Callback contract for receiving a recommendation list; PakageHomeDateUtil forwards lists to one
 * registered implementation.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.inter;

import com.elbevio.jazhanghui.activity.mvp.navigator.model.RecommendationDataBean;

import java.util.List;

public interface PakageHomeDateInter {
    void setPakageHomeDate(List<RecommendationDataBean> list);
}
