/*
 * Runs the live-room screen's network requests through the injected API and hands each result back
 * to the attached view. Almost every method first asks the view for its business type, defaulting
 * to "1" when no view is attached. A value equal to businessTypeZK selects the ZK endpoint; any
 * other value selects the plain one. Each request is composed with RxUtil's scheduler helper,
 * subscribed with a NetSubscriber bound to mView, and handed to addSubscribe. Results are
 * forwarded to view callbacks only if mView is still non-null when the response arrives. Some
 * calls stop early when no "student_id" is stored, or when the user is a guest.
 */
package com.elbevio.jazhanghui.activity.mvp.live.presenter;

import android.text.TextUtils;

import com.garrora.saas.corebusiness.utils.CheckLoginUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.plugin.classgroup.net.bean.NimTokenResult;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.live.contract.LiveMainContract;
import com.elbevio.jazhanghui.activity.mvp.live.model.IconListBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAddPreferRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAddPreferResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttenionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttentionResponse;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveChatRoomUrlRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveChatRoomUrlResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveCouponResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveLuckyDrawRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRecommendListBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRecommendListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRemainRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LuckyDrawResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.PrizeBean;
import com.garrora.xes.app.message.model.NimTokenReq;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class LiveMainPresenter extends RxPresenter<LiveMainContract.IView> implements LiveMainContract.IPresenter {
    /**
     * Business-type value that routes a request to the ZK endpoint. A type of "2" takes the ZK
     * path, while "1", "3" or the no-view default take the other path.
     */
    private final String businessTypeZK = "2";
    private API mAPI;

    /**
     * Constructor injection. LiveMainPresenter_Factory calls this with the API from its provider
     * before running member injection.
     */
    @Inject
    LiveMainPresenter(API api) {
        this.mAPI = api;
    }

    /**
     * Adds a prefer through addPreferZK or addPrefer, chosen by business type. The callback
     * receives the response data, or null when the whole response is null.
     */
    @Override
    public void addPrefer(LiveAddPreferRequestBean requestBean) {
        String businessType = "1";
        // Without a view the request still goes out, with type "1" on the non-ZK path. With a
        // view, its own type is sent to whichever endpoint is picked.
        if (mView != null) {
            businessType = mView.getBusinessType();
        }
        if (businessTypeZK.equals(businessType)) {
            addSubscribe(mAPI.addPreferZK(businessType, requestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<LiveAddPreferResponseBean>>(mView) {
                        @Override
                        public void onDataSuccess(BaseResponse<LiveAddPreferResponseBean> response) {
                            // The response can come back after the view has detached. Returning
                            // here avoids calling a null view.
                            if (mView == null) return;
                            if (response == null) {
                                mView.addPreferCallback(null);
                            } else {
                                mView.addPreferCallback(response.getData());
                            }
                        }

                    })
            );
        } else {
            addSubscribe(mAPI.addPrefer(businessType, requestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<LiveAddPreferResponseBean>>(mView) {
                        @Override
                        public void onDataSuccess(BaseResponse<LiveAddPreferResponseBean> response) {
                            if (mView == null) return;
                            if (response == null) {
                                mView.addPreferCallback(null);
                            } else {
                                mView.addPreferCallback(response.getData());
                            }
                        }

                    })
            );
        }
    }

    /**
     * Fetches the prefer and view counts. type is not sent to the server; it is passed back
     * unchanged to getPreferNumAndViewNumCallback with the data, so the view can tell which
     * request the reply belongs to.
     */
    @Override
    public void getPreferNumAndViewNum(LiveAddPreferRequestBean requestBean, final int type) {
        String businessType = "1";
        if (mView != null) {
            businessType = mView.getBusinessType();
        }
        if (businessTypeZK.equals(businessType)) {          //转课接口
            addSubscribe(mAPI.getPreferNumAndViewNumZK(businessType, requestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<LiveAddPreferResponseBean>>(mView) {
                        @Override
                        public void onDataSuccess(BaseResponse<LiveAddPreferResponseBean> response) {
                            if (mView == null) return;
                            if (response == null) {
                                mView.getPreferNumAndViewNumCallback(null, type);
                            } else {
                                mView.getPreferNumAndViewNumCallback(response.getData(), type);
                            }
                        }

                    })
            );
        } else {
            addSubscribe(mAPI.getPreferNumAndViewNum(businessType, requestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<LiveAddPreferResponseBean>>(mView) {
                        @Override
                        public void onDataSuccess(BaseResponse<LiveAddPreferResponseBean> response) {
                            if (mView == null) return;
                            if (response == null) {
                                mView.getPreferNumAndViewNumCallback(null, type);
                            } else {
                                mView.getPreferNumAndViewNumCallback(response.getData(), type);
                            }
                        }

                    })
            );
        }

    }

    @Override
    public void getLiveRoomDetail(String studentId, String liveId) {

    }

    /**
     * Requests the chat-room URL on the ZK or plain endpoint. The callback gets the data, or null
     * when the response itself is null.
     */
    @Override
    public void getChatRoomUrl(LiveChatRoomUrlRequestBean liveChatRoomUrlRequestBean) {
        String businessType = "1";
        if (mView != null) {
            businessType = mView.getBusinessType();
        }
        if (businessTypeZK.equals(businessType)) {
            addSubscribe(mAPI.getChatRoomUrlZK(businessType, liveChatRoomUrlRequestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<LiveChatRoomUrlResponseBean>>(mView) {
                        @Override
                        public void onDataSuccess(BaseResponse<LiveChatRoomUrlResponseBean> response) {
                            if (mView == null) return;
                            if (response == null) {
                                mView.getChatRoomUrlCallback(null);
                            } else {
                                mView.getChatRoomUrlCallback(response.getData());
                            }
                        }

                    })
            );
        } else {
            addSubscribe(mAPI.getChatRoomUrl(businessType, liveChatRoomUrlRequestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<LiveChatRoomUrlResponseBean>>(mView) {
                        @Override
                        public void onDataSuccess(BaseResponse<LiveChatRoomUrlResponseBean> response) {
                            if (mView == null) return;
                            if (response == null) {
                                mView.getChatRoomUrlCallback(null);
                            } else {
                                mView.getChatRoomUrlCallback(response.getData());
                            }
                        }

                    })
            );
        }
    }

    /**
     * Unlike the other methods, this subscribes through NetHelper.request rather than
     * compose/subscribeWith. It uses ERROR_NONE, so the base subscriber is asked to show no error
     * for this call.
     */
    @Override
    public void getLiveStatus(String liveId) {
        String businessType = "1";
        if (mView != null) {
            businessType = mView.getBusinessType();
        }
        if (businessTypeZK.equals(businessType)) {
            addSubscribe(NetHelper.getInstance().request(
                    mAPI.getLiveZKStatus(businessType, liveId), new NetSubscriber<BaseResponse<Integer>>(mView, NetSubscriber.ERROR_NONE) {

                        @Override
                        public void onDataSuccess(BaseResponse<Integer> response) {
                            // The base success handling runs first, before any early return.
                            super.onDataSuccess(response);
                            // getData() is an Integer. Unboxing a null into status would throw, so
                            // a null status is dropped and the view gets no callback at all.
                            if (mView == null || response == null || response.getData() == null) return;
                            int status = response.getData();
                            mView.getLiveStatusCallback(status);
                        }
                    })
            );
        } else {
            addSubscribe(NetHelper.getInstance().request(
                    mAPI.getLiveStatus(businessType, liveId), new NetSubscriber<BaseResponse<Integer>>(mView, NetSubscriber.ERROR_NONE) {

                        @Override
                        public void onDataSuccess(BaseResponse<Integer> response) {
                            super.onDataSuccess(response);
                            if (mView == null || response == null || response.getData() == null) return;
                            int status = response.getData();
                            mView.getLiveStatusCallback(status);
                        }
                    })
            );
        }
    }

    /**
     * Fetches the old token only when a "student_id" is stored. Otherwise it returns without a
     * request or a callback. The header map is sent empty.
     */
    @Override
    public void getOldToken(NimTokenReq nimTokenReq) {
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            return;
        }
        HashMap headerMap = new HashMap<>();
        addSubscribe((Disposable) mAPI.getOldToken(headerMap,nimTokenReq).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<NimTokenResult>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
            @Override
            public void onDataSuccess(BaseResponse<NimTokenResult> response) {
                if (mView == null) return;
                // The whole BaseResponse is passed on, not just its data, so the view reads the
                // token result from it.
                mView.getOldTokenInfo(response);
            }
        }));
    }

    /**
     * Loads the recommend list with ERROR_NONE. The data list is handed to the view as-is, so the
     * view must accept a null or empty list.
     */
    @Override
    public void getRecommeneList(LiveRecommendListRequestBean liveRecommendListRequestBean) {
        String businessType = "1";
        if (mView != null) {
            businessType = mView.getBusinessType();
        }
        if (businessTypeZK.equals(businessType)) {
            addSubscribe(mAPI.getLiveRecommendListZK(businessType, liveRecommendListRequestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<List<LiveRecommendListBean>>>(mView, NetSubscriber.ERROR_NONE) {
                        @Override
                        public void onDataSuccess(BaseResponse<List<LiveRecommendListBean>> response) {
                            if (mView == null) return;
                            List<LiveRecommendListBean> list = response.getData();
                            mView.getRecommeneListSucc(list);
                        }
                    })
            );
        } else {
            addSubscribe(mAPI.getLiveRecommendList(businessType, liveRecommendListRequestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<List<LiveRecommendListBean>>>(mView, NetSubscriber.ERROR_NONE) {
                        @Override
                        public void onDataSuccess(BaseResponse<List<LiveRecommendListBean>> response) {
                            if (mView == null) return;
                            List<LiveRecommendListBean> list = response.getData();
                            mView.getRecommeneListSucc(list);
                        }
                    })
            );
        }
    }

    /**
     * Sends the remain time and discards the result. The subscriber overrides nothing, so no view
     * callback follows.
     */
    @Override
    public void saveRemainTime(LiveRemainRequestBean liveRemainRequestBean) {
        String businessType = "1";
        if (mView != null) {
            businessType = mView.getBusinessType();
        }
        if (businessTypeZK.equals(businessType)) {
            addSubscribe(mAPI.saveRemainTimeZK(businessType, liveRemainRequestBean).compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse>(mView) {
                    })
            );
        } else {
            addSubscribe(mAPI.saveRemainTime(businessType, liveRemainRequestBean).compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse>(mView) {
                    })
            );
        }
    }

    /**
     * Loads the icon list on the ZK or plain endpoint. The IconListBean from getData() goes
     * straight to getIconListSucc.
     */
    @Override
    public void getIconList(LiveRecommendListRequestBean liveRecommendListRequestBean) {
        String businessType = "1";
        if (mView != null) {
            businessType = mView.getBusinessType();
        }
        if (businessTypeZK.equals(businessType)) {
            addSubscribe(mAPI.getIconListZK(businessType, liveRecommendListRequestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<IconListBean>>(mView, NetSubscriber.ERROR_NONE) {
                        @Override
                        public void onDataSuccess(BaseResponse<IconListBean> response) {
                            if (mView == null) return;
                            IconListBean list = response.getData();
                            mView.getIconListSucc(list);
                        }
                    })
            );
        } else {
            addSubscribe(mAPI.getIconList(businessType, liveRecommendListRequestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<IconListBean>>(mView, NetSubscriber.ERROR_NONE) {
                        @Override
                        public void onDataSuccess(BaseResponse<IconListBean> response) {
                            if (mView == null) return;
                            IconListBean list = response.getData();
                            mView.getIconListSucc(list);
                        }
                    })
            );
        }
    }

    /**
     * Claims a coupon for roomId and code. The business type only picks the endpoint and is not
     * sent. luckyCode is never sent either; it is echoed to both the success and the failure
     * callback.
     */
    @Override
    public void getCoupon(String roomId, String code, final String luckyCode) {
        String businessType = "1";
        if (mView != null) {
            businessType = mView.getBusinessType();
        }
        if (businessTypeZK.equals(businessType)) {
            // The ZK branch makes no login check, so it calls getLiveCouponZK even when no
            // "student_id" is stored.
            addSubscribe(mAPI.getLiveCouponZK(roomId, code)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<LiveCouponResponseBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                        @Override
                        public void onDataSuccess(BaseResponse<LiveCouponResponseBean> response) {
                            if (mView == null) return;
                            mView.onGetCouponSucc(response.getData(), luckyCode);
                        }

                        // On failure the raw BaseResponse goes to the view together with
                        // luckyCode, so the view can read the server's reply.
                        @Override
                        public void onDataFailed(BaseResponse response) {
                            if (mView == null) return;
                            mView.onGetCouponFail(response, luckyCode);
                        }
                    })
            );
        } else {
            //未登录就不添加抽到的优惠券
            if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
                return;
            }
            addSubscribe(mAPI.getLiveCoupon(roomId, code)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<LiveCouponResponseBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                        @Override
                        public void onDataSuccess(BaseResponse<LiveCouponResponseBean> response) {
                            if (mView == null) return;
                            mView.onGetCouponSucc(response.getData(), luckyCode);
                        }

                        @Override
                        public void onDataFailed(BaseResponse response) {
                            if (mView == null) return;
                            mView.onGetCouponFail(response, luckyCode);
                        }
                    })
            );
        }
    }

    /**
     * Triggers a coupon check for non-guest users. Guests return before any request.
     */
    @Override
    public void checkCoupon() {
        if (CheckLoginUtils.isGuest()) {
            return;
        }
        // The id sent is read from "uid", not from the "student_id" key used elsewhere in this
        // presenter.
        String studentId = PreferenceUtil.getStr("uid");
        String businessType = "1";
        if (mView != null) {
            businessType = mView.getBusinessType();
        }
        if (businessTypeZK.equals(businessType)) {
            // The result is ignored. The subscriber is empty and the view is not notified.
            addSubscribe(mAPI.checkLiveCouponZK(studentId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse>(mView) {

                    })
            );
        } else {
            addSubscribe(mAPI.checkLiveCoupon(studentId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse>(mView) {

                    })
            );
        }
    }

    /**
     * Sends an attention request. The ZK path calls getLiveAttentionZK and the other path calls
     * setLiveAttention. operationType is not sent; it is returned with the data to
     * getAttentionSucc.
     */
    @Override
    public void getAttention(LiveAttenionRequestBean bean, final int operationType) {
        String businessType = "1";
        if (mView != null) {
            businessType = mView.getBusinessType();
        }
        if (businessTypeZK.equals(businessType)) {
            addSubscribe(mAPI.getLiveAttentionZK(businessType, bean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<LiveAttentionResponse>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                        @Override
                        public void onDataSuccess(BaseResponse<LiveAttentionResponse> response) {
                            if (mView == null) return;
                            mView.getAttentionSucc(response.getData(), operationType);
                        }
                    })
            );
        } else {
            addSubscribe(mAPI.setLiveAttention(businessType, bean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<LiveAttentionResponse>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                        @Override
                        public void onDataSuccess(BaseResponse<LiveAttentionResponse> response) {
                            if (mView == null) return;
                            mView.getAttentionSucc(response.getData(), operationType);
                        }
                    })
            );
        }
    }

    /**
     * Reports a view of courseId to the ZK or plain endpoint. The response is not passed on.
     */
    @Override
    public void updateViewNum(String courseId) {
        String businessType = "1";
        if (mView != null) {
            businessType = mView.getBusinessType();
        }
        if (businessTypeZK.equals(businessType)) {
            addSubscribe(mAPI.updateViewNumZK(businessType, courseId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse>(mView) {
                    })
            );
        } else {
            addSubscribe(mAPI.updateViewNum(businessType, courseId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse>(mView) {
                    })
            );
        }
    }

    /**
     * Loads lucky-draw details only for non-ZK business types. For the ZK type it returns with no
     * request and no callback.
     */
    @Override
    public void getLiveLuckyDrawDetailInfo(LiveLuckyDrawRequestBean liveLuckyDrawRequestBean) {
        String businessType = "1";
        if (mView != null) {
            businessType = mView.getBusinessType();
        }
        if (businessTypeZK.equals(businessType)) {         //转课
            return;
        }
        addSubscribe(mAPI.getLiveLuckyDrawDetailInfo(liveLuckyDrawRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<LuckyDrawResponseBean>>(mView, NetSubscriber.ERROR_NONE) {
                    // Failure reports null through the same callback as success, so the view
                    // handles both outcomes in one place.
                    @Override
                    public void onFailed(int code, String message) {
                        // Base failure handling runs before the view is told. Because of
                        // ERROR_NONE, that handling is set to show no error.
                        super.onFailed(code, message);
                        if (mView == null) return;
                        mView.getLuckyDrawDetailCallback(null);
                    }

                    @Override
                    public void onDataSuccess(BaseResponse<LuckyDrawResponseBean> response) {
                        if (mView == null) return;
                        // A null response is mapped to null, so the view gets null both here and
                        // on failure.
                        mView.getLuckyDrawDetailCallback(response == null? null : response.getData());
                    }
                })
        );
    }

    /**
     * Submits a lucky draw. With no stored "student_id", the view is told at once with null. The
     * ZK type then returns silently, and only other types send the request.
     */
    @Override
    public void postLiveLuckyDraw(LiveLuckyDrawRequestBean liveLuckyDrawRequestBean) {
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            if (mView != null) {
                mView.postLuckyDrawCallback(null);
            }
            return;
        }
        String businessType = "1";
        if (mView != null) {
            businessType = mView.getBusinessType();
        }
        if (businessTypeZK.equals(businessType)) {          //转课
            return;
        }
        addSubscribe(mAPI.postLiveLuckyDraw(liveLuckyDrawRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<PrizeBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    // On failure the view gets null. An empty success gets a PrizeBean instead
                    // (see below), so null here means the request failed.
                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        if (mView == null) return;
                        mView.postLuckyDrawCallback(null);
                    }

                    @Override
                    public void onDataSuccess(BaseResponse<PrizeBean> response) {
                        if (mView == null) return;
                        // Fallback result with win set to 0. It is sent only when the response or
                        // its data is null, so an empty success reads as a prize of win 0 rather
                        // than a failure.
                        PrizeBean bean = new PrizeBean();
                        bean.setWin(0);
                        if(response != null && response.getData() != null){
                            mView.postLuckyDrawCallback(response == null ? null : response.getData());
                        }else {
                            mView.postLuckyDrawCallback(bean);
                        }
                    }
                })
        );
    }
}
