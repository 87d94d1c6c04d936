/*
 * Declares how a recommendation screen and its presenter talk to each other. The presenter fetches
 * a recommendation list and a single top item for a user and city. It reports back through the
 * view's success, failure and top callbacks, and the cache flag passed in comes back unchanged.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import android.content.Context;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.RecommendationDataBean;

import java.util.List;

public interface RecommendationContract {
    interface View extends BaseView {
        void onRecommendationSuccess(List<RecommendationDataBean> dataList);

        void onRecommendationFailed(int failCode, String msg);

        void getRecommendationData(boolean needCacheData);

        void onRecommendationTopCallBack(RecommendationDataBean data, boolean needCacheData);

        Context getContext();
    }

    interface Presenter extends BasePresenter<View> {
        void getRecommendationData(String userId, String cityCode);

        void getRecommendationTopData(String userId, String cityCode, boolean needCacheData, boolean showRefreshTag);

        RecommendationDataBean getRefreshItemData();
    }
}
