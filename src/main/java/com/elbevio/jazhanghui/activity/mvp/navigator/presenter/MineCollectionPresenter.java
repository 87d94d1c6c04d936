/*
 * Loads the student's collected articles and deletes chosen ones through the injected API, passing
 * each request through RxUtil's scheduler helper and handing the outcome to the bound view. Every
 * subscription goes to addSubscribe, so the RxPresenter base holds it. Listing errors go to
 * NetSubscriber in its error-view mode. Deletion uses its toast mode and also tells the view of a
 * failure, both for a business failure in the answer and for a network failure.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.web.model.CollectionBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 我的收藏：列表和删除都走 API，结果交给界面；删除失败（业务或网络）告诉界面。
 */
public class MineCollectionPresenter extends RxPresenter<MineCollectionContract.View>
        implements MineCollectionContract.Presenter {

    /**
     * The field shares its name with the API type; inside this class Java resolves API in the
     * calls below to this field, not to the type.
     */
    private API API;

    @Inject
    public MineCollectionPresenter(API api) {
        this.API = api;
    }

    @Override
    public void getCollectionList(Map<String, String> params) {
        addSubscribe(API.getCollectionList(params)
                .compose(RxUtil.<BaseResponse<List<CollectionBean.DataEntity>>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<CollectionBean.DataEntity>>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<CollectionBean.DataEntity>> response) {
                        mView.getCollectionSuccess(response.getData());
                    }
                }));
    }

    @Override
    public void deleteCollections(Map<String, String> params) {
        Map<String, String> headers = new HashMap<>();
        // Only the delete request sends a JSON content type header; the list request passes its
        // params alone.
        headers.put("Content-Type", "application/json");
        addSubscribe(API.deleteCollections(headers, params)
                .compose(RxUtil.<BaseResponse<Boolean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<Boolean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<Boolean> response) {
                        mView.deleteCollectionsSuccess();
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        // Calling super keeps NetSubscriber's own failure handling (toast mode)
                        // before the view is told; the same order holds in onNetFailed.
                        super.onDataFailed(response);
                        mView.deleteCollectionsFail();
                    }

                    @Override
                    public void onNetFailed(int code, String s) {
                        super.onNetFailed(code, s);
                        mView.deleteCollectionsFail();
                    }
                }));
    }
}
