/*
 * Fetches recommendation data through the injected API and turns each response into one view
 * callback. Both requests run through the shared scheduler helper and are registered with
 * addSubscribe. Their subscribers read mView when a result arrives, so a view must be attached
 * before either call. The list request reports success or failure. The top request answers with
 * onRecommendationTopCallBack on both its success and failure paths, passing null when there is
 * nothing to show, and can also log a view event. getRefreshItemData builds a local placeholder
 * item without any network call.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.RecommendationDataBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 *
 *  获取推荐位接口数据
 *
 */

public class RecommendationPresenter extends RxPresenter<RecommendationContract.View> implements RecommendationContract.Presenter {
    private API api;

    @Inject
    public RecommendationPresenter(API api) {
        this.api = api;
    }

    @Override
    public void getRecommendationData(String uses_id, String cityCode) {
        addSubscribe(api.getRecommendationData(uses_id, cityCode)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<RecommendationDataBean>>>(mView, NetSubscriber.ACTION_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<RecommendationDataBean>> response) {
                        List<RecommendationDataBean> list = response.getData();
                        // A null or empty list counts as a failure rather than an empty success,
                        // and is reported with the code -100 and an empty message.
                        if(list != null && list.size() > 0) {
                            mView.onRecommendationSuccess(list);
                        } else {
                            mView.onRecommendationFailed(-100, "");
                        }
                    }

                    @Override
                    public void onFailed(int failCode, String msg) {
                        // The base handling runs first, then the view gets the same code and
                        // message.
                        super.onFailed(failCode, msg);
                        mView.onRecommendationFailed(failCode, msg);
                    }
                }));
    }

    @Override
    public void getRecommendationTopData(String uses_id, String cityCode, boolean needCacheData, boolean showRefreshTag) {
        addSubscribe(api.getRecommendationTopData(uses_id, cityCode)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<RecommendationDataBean>>(mView, NetSubscriber.ACTION_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<RecommendationDataBean> response) {
                        RecommendationDataBean data = response.getData();
                        // needCacheData is captured from the call and handed back unchanged in
                        // every branch, so the view decides what to do with caching; the presenter
                        // stores nothing.
                        if(data != null) {
                            mView.onRecommendationTopCallBack(data, needCacheData);
                            // The event is sent only when showRefreshTag is true and an item came
                            // back; a null item or a failed request logs nothing.
                            if(showRefreshTag) {
                                // The event parameters carry the item's message id plus fixed
                                // values for location, page name and a content type marking a
                                // pinned item; the event id string is passed as it stands.
                                HashMap<String, String> map = new HashMap<>();
                                map.put("concrete_id", data.getMsg_id());
                                map.put("location_id", "0");
                                map.put("page", "RecommendationFragment");
                                map.put("content_type", "置顶");
                                // HashMap accepts null values, so these two keys are present in
                                // the map with null values rather than absent.
                                map.put("method", null);
                                map.put("detail_type", null);
                                TrackUtil.track("view",
                                        "11-001-039$0.0.6", map);
                            }
                        } else {
                            mView.onRecommendationTopCallBack(null, needCacheData);
                        }
                    }

                    @Override
                    public void onFailed(int failCode, String msg) {
                        super.onFailed(failCode, msg);
                        // A failed request is reported the same way as an empty response, with a
                        // null item, so the view handles both through one callback.
                        mView.onRecommendationTopCallBack(null, needCacheData);
                    }
                }));
    }

    @Override
    public RecommendationDataBean getRefreshItemData() {
        // Builds a fresh placeholder on each call, titled with the prompt to tap to refresh and
        // return to the top, with message type "0"; no request is made and only these two fields
        // are set.
        RecommendationDataBean dataBean = new RecommendationDataBean();
        dataBean.setMsg_title("点击刷新回到顶部");
        dataBean.setMsg_type("0");
        return dataBean;
    }

}
