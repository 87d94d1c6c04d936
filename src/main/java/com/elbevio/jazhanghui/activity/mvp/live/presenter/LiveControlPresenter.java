/*
 * Fetches live-room details, short videos, upcoming-lesson notices and live configuration through
 * the injected API, and reports each result to the attached view. The business type read from the
 * view (or "1" when no view is attached) picks the endpoints: when it equals businessTypeZK, short
 * videos are skipped and a single-room endpoint is used; otherwise a list endpoint taking area and
 * grade is used. The combined method zips the short-video and room-detail streams and puts a
 * live-room entry of multimedia type 1 at the front of the media list. Every request is registered
 * through addSubscribe, and two request-bean fields are reused across calls.
 */
package com.elbevio.jazhanghui.activity.mvp.live.presenter;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.GsonHelper;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.live.contract.LiveControlContract;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAndShortVideoBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveConfigBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveNoticeRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveNoticeResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRoomDetailListResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRoomDetailRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveRoomDetailResponseBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveShortVideoRequestBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter for the live screen; mView comes from RxPresenter and may be null, which is why most
 * calls fall back to business type "1".
 */
public class LiveControlPresenter extends RxPresenter<LiveControlContract.IView> implements LiveControlContract.IPresenter {

    /**
     * Set once by the constructor; every request in this class goes through it.
     */
    private API mAPI;
    /**
     * Created lazily in getLiveRoomDetails and reused afterwards; each call overwrites areaCode
     * and gradeId, so it always holds the most recently requested values.
     */
    private LiveRoomDetailRequestBean mRoomDetailRequestBean;
    /**
     * Compared against the view's business type; a match suppresses short-video requests and
     * switches room details to the single-room endpoint.
     */
    private final String businessTypeZK = "2";  //直课后课 type
    /**
     * Reused for every notice request, with area and grade overwritten on each call.
     */
    private LiveNoticeRequestBean mLiveNoticeRequestBean = new LiveNoticeRequestBean();

    /**
     * Called by LiveControlPresenter_Factory, which supplies the API from its provider.
     */
    @Inject
    LiveControlPresenter(API api) {
        this.mAPI = api;
    }


    /**
     * 查询短视
     *
     */
    @Override
    public void getShortVideo(LiveShortVideoRequestBean liveShortVideoRequestBean) {
        // When the business type equals businessTypeZK nothing is requested and no view callback
        // fires. With no view the fallback "1" differs from "2", so the request still goes out.
        if (!(mView != null ? mView.getBusinessType() : "1").equals(businessTypeZK)) {
            addSubscribe(mAPI.getShortVideo(mView != null ? mView.getBusinessType() : "1", liveShortVideoRequestBean).compose(RxUtil.<BaseResponse<LiveAndShortVideoBean>>rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<LiveAndShortVideoBean>>(mView) {
                @Override
                public void onDataSuccess(BaseResponse<LiveAndShortVideoBean> result) {
                    if (mView == null) {
                        return;
                    }
                    // A missing body or missing data is reported as a successful null result
                    // rather than as a failure.
                    if (result == null || result.getData() == null) {
                        mView.getShortVideoSucceed(null);
                    } else {
                        mView.getShortVideoSucceed(result.getData());
                    }
                }

                @Override
                public void onFailed(int statusCode, String errStr) {
                    // The base class handles the failure first, then the view receives the error
                    // text.
                    super.onFailed(statusCode, errStr);
                    mView.getShortVideoFailed(errStr);
                }
            }));

        }
    }


    /**
     * 查询直播间和短视频
     *
     * @param areaCode
     * @param gradeId
     * @param liveShortVideoRequestBean
     */
    @Override
    public void getLiveDetailAndShortVideo(String areaCode, String gradeId, LiveShortVideoRequestBean liveShortVideoRequestBean) {
        // Read once so that the short-video source and the room-detail endpoint are chosen from
        // the same value.
        String tempBusinessType = mView != null ? mView.getBusinessType() : "1";
        LiveRoomDetailRequestBean liveRoomDetailRequestBean = new LiveRoomDetailRequestBean();
        liveRoomDetailRequestBean.areaCode = areaCode;
        liveRoomDetailRequestBean.gradeId = gradeId;
        Flowable<BaseResponse<LiveAndShortVideoBean>> shortVideo;
        if (!tempBusinessType.equals(businessTypeZK)) {
            shortVideo = mAPI.getShortVideo(mView != null ? mView.getBusinessType() : "1", liveShortVideoRequestBean);
        } else {
            // An empty placeholder stands in for the short-video call so zipWith still gets one
            // item to pair with the room detail; its data is null, so the merge starts from an
            // empty bean.
            shortVideo = Flowable.just(new BaseResponse<LiveAndShortVideoBean>());
        }
        if (businessTypeZK.equals(tempBusinessType)) {
            // The single-room endpoint takes only the business type, not the area/grade request
            // bean.
            Flowable<BaseResponse<LiveRoomDetailResponseBean>> liveRoomDetail = mAPI.getLiveZKRoomDetail(tempBusinessType);
            // zipWith waits for one response from each stream and merges them; in RxJava an error
            // from either stream ends the zip with that error, so the subscriber's onFailed runs
            // instead.
            addSubscribe(NetHelper.getInstance().request(shortVideo.zipWith(liveRoomDetail, new BiFunction<BaseResponse<LiveAndShortVideoBean>, BaseResponse<LiveRoomDetailResponseBean>, BaseResponse<LiveAndShortVideoBean>>() {
                @Override
                public BaseResponse<LiveAndShortVideoBean> apply(BaseResponse<LiveAndShortVideoBean> response1, BaseResponse<LiveRoomDetailResponseBean> response2) throws Exception {
                    BaseResponse<LiveAndShortVideoBean> response = new BaseResponse<>();
                    LiveAndShortVideoBean combinedData = new LiveAndShortVideoBean();
                    // Short-video data is kept only when its media list is non-null; otherwise the
                    // merge starts from a fresh empty bean.
                    if (response1 != null && response1.getData() != null && response1.getData().getMultiMediaList() != null) {
                        combinedData = response1.getData();
                    }
                    // The live entry is added only when a current broadcast exists; otherwise
                    // response1 is returned unchanged, and for the placeholder its null data
                    // reaches the view as a null success.
                    if (response2 != null && response2.getData() != null && response2.getData().currentBroadcast != null) {
                        LiveAndShortVideoBean.MultiMediaListBean mediaListBean = new LiveAndShortVideoBean.MultiMediaListBean();
                        mediaListBean.setMultimediaType(1);
                        if (combinedData.getMultiMediaList() == null) {
                            combinedData.setMultiMediaList(new ArrayList<LiveAndShortVideoBean.MultiMediaListBean>());
                        }
                        // Inserted at index 0 so the live room comes before the videos: a list
                        // [v1, v2] becomes [live, v1, v2].
                        combinedData.getMultiMediaList().add(0, mediaListBean);
                        LiveRoomDetailResponseBean responseBean2 = response2.getData();
                        // Repackages the single-room response into the list shape used by the
                        // other branch, with exactly one BroadcastLive, so the view reads the same
                        // model in both cases.
                        LiveRoomDetailListResponseBean responseBean = new LiveRoomDetailListResponseBean();
                        responseBean.diagnoseUrl = responseBean2.diagnoseUrl;
                        responseBean.courseUrl = responseBean2.courseUrl;
                        responseBean.liveDetailList = responseBean2.liveDetailList;
                        responseBean.broadcastLiveList = new ArrayList<>();
                        LiveRoomDetailListResponseBean.BroadcastLive broadcastLive = new LiveRoomDetailListResponseBean.BroadcastLive();
                        broadcastLive.currentBroadcast = responseBean2.currentBroadcast;
                        broadcastLive.nextBroadcast = responseBean2.nextBroadcast;
                        responseBean.broadcastLiveList.add(broadcastLive);
                        mediaListBean.mLiveRoomDetailResponseBean = responseBean;
                        // The newly built response carries status "0" explicitly; when response1
                        // is returned instead, it keeps whatever status it already had.
                        response.setStatus("0");
                        response.setData(combinedData);
                        return response;
                    }
                    return response1;
                }
            }), new NetSubscriber<BaseResponse<LiveAndShortVideoBean>>(mView, NetSubscriber.ACTION_NONE) {
                @Override
                public void onDataSuccess(BaseResponse<LiveAndShortVideoBean> result) {
                    // The loading dialog is hidden on both success and failure.
                    if (result == null || result.getData() == null) {
                        mView.geLiveAndShortVideoSucceed(null);
                    } else {
                        mView.geLiveAndShortVideoSucceed(result.getData());
                    }
                    mView.hideLoadingDialog();
                }

                @Override
                public void onFailed(int statusCode, String errStr) {
                    mView.geLiveAndShortFailed(errStr);
                    mView.hideLoadingDialog();
                }
            }));

        } else {
            // The list endpoint receives a new request bean carrying this call's area and grade;
            // the shared mRoomDetailRequestBean is not touched here.
            Flowable<BaseResponse<LiveRoomDetailListResponseBean>> liveRoomDetail = mAPI.getLiveRoomDetail(mView != null ? mView.getBusinessType() : "1", liveRoomDetailRequestBean);
            addSubscribe(NetHelper.getInstance().request(shortVideo.zipWith(liveRoomDetail, new BiFunction<BaseResponse<LiveAndShortVideoBean>, BaseResponse<LiveRoomDetailListResponseBean>, BaseResponse<LiveAndShortVideoBean>>() {
                @Override
                public BaseResponse<LiveAndShortVideoBean> apply(BaseResponse<LiveAndShortVideoBean> response1, BaseResponse<LiveRoomDetailListResponseBean> response2) throws Exception {
                    BaseResponse<LiveAndShortVideoBean> response = new BaseResponse<>();
                    LiveAndShortVideoBean combinedData = new LiveAndShortVideoBean();
                    if (response1 != null && response1.getData() != null && response1.getData().getMultiMediaList() != null) {
                        combinedData = response1.getData();
                    }
                    // Only non-null is checked, so an empty broadcastLiveList still prepends a
                    // live entry; for example, an empty list plus videos [v1] gives [live, v1].
                    if (response2 != null && response2.getData() != null && response2.getData().broadcastLiveList != null) {
                        LiveAndShortVideoBean.MultiMediaListBean mediaListBean = new LiveAndShortVideoBean.MultiMediaListBean();
                        mediaListBean.setMultimediaType(1);
                        if (combinedData.getMultiMediaList() == null) {
                            combinedData.setMultiMediaList(new ArrayList<LiveAndShortVideoBean.MultiMediaListBean>());
                        }
                        combinedData.getMultiMediaList().add(0, mediaListBean);
                        // The list-shaped response is attached as-is, with no conversion, unlike
                        // the single-room branch.
                        mediaListBean.mLiveRoomDetailResponseBean = response2.getData();
                        response.setStatus("0");
                        response.setData(combinedData);
                        return response;
                    }
                    return response1;
                }
            }), new NetSubscriber<BaseResponse<LiveAndShortVideoBean>>(mView, NetSubscriber.ACTION_NONE) {
                @Override
                public void onDataSuccess(BaseResponse<LiveAndShortVideoBean> result) {
                    if (result == null || result.getData() == null) {
                        mView.geLiveAndShortVideoSucceed(null);
                    } else {
                        mView.geLiveAndShortVideoSucceed(result.getData());
                    }
                    mView.hideLoadingDialog();
                }

                @Override
                public void onFailed(int statusCode, String errStr) {
                    mView.geLiveAndShortFailed(errStr);
                    mView.hideLoadingDialog();
                }
            }));
        }
    }

    /**
     * 获取前课预告数据
     *
     * @param areaCode
     * @param gradeId
     */
    @Override
    public void getLiveNoticeData(String areaCode, String gradeId) {
        // Recreated only if it was cleared; area and grade are then overwritten on the shared bean
        // before each request.
        if (mLiveNoticeRequestBean == null) {
            mLiveNoticeRequestBean = new LiveNoticeRequestBean();
        }
        mLiveNoticeRequestBean.setAreaCode(areaCode);
        mLiveNoticeRequestBean.setGradeId(gradeId);

        addSubscribe(mAPI.getLiveNotice(mView.getBusinessType(), mLiveNoticeRequestBean)
                .compose(RxUtil.<BaseResponse<LiveNoticeResponseBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<LiveNoticeResponseBean>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<LiveNoticeResponseBean> liveNoticeResponseBean) {
                        super.onDataSuccess(liveNoticeResponseBean);
                        if (mView == null) return;
                        mView.getLiveNoticeDataSucceed(liveNoticeResponseBean.getData());
                    }

                    // A data failure is passed to the view as a successful null notice, so the
                    // view handles failure and absence the same way.
                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        if (mView == null) return;
                        mView.getLiveNoticeDataSucceed(null);
                    }
                })
        );

    }


    /**
     * 获取配置
     */
    @Override
    public void getLiveConfig() {
        // Shows the loading dialog before the request; getConfigFinish is called on both success
        // and failure, so the view is always told the fetch has ended.
        mView.showLoadingDialog();
        addSubscribe(mAPI.getLiveConfig(mView.getBusinessType()).compose(RxUtil.<BaseResponse<LiveConfigBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<LiveConfigBean>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<LiveConfigBean> result) {
                        super.onDataSuccess(result);
                        if (result != null && result.getData() != null) {
                            // The config is serialised to JSON with GsonHelper and stored under
                            // "live_config"; when data is missing, any earlier stored value is
                            // left as it was.
                            PreferenceUtil.put("live_config", GsonHelper.getGson().toJson(result.getData()));
                        }
                        mView.getConfigFinish();
                    }

                    @Override
                    public void onFailed(int statusCode, String errStr) {
                        super.onFailed(statusCode, errStr);
                        mView.getConfigFinish();
                    }

                }));
    }


    /**
     * 获取直播间详情
     *
     * @param areaCode 城市id
     * @param gradeId  年级id
     */
    @Override
    public void getLiveRoomDetails(String areaCode, String gradeId) {
        // Uses the same "1" fallback as the other methods when no view is attached.
        String businessType = mView != null ? mView.getBusinessType() : "1";
        if (mRoomDetailRequestBean == null) {
            mRoomDetailRequestBean = new LiveRoomDetailRequestBean();
        }
        mRoomDetailRequestBean.areaCode = areaCode;
        mRoomDetailRequestBean.gradeId = gradeId;
        // The single-room branch produces a list of at most one element.
        if (businessTypeZK.equals(businessType)) {
            Flowable<BaseResponse<LiveRoomDetailResponseBean>> liveZKRoomDetail = mAPI.getLiveZKRoomDetail(businessType);
            addSubscribe(liveZKRoomDetail.compose(RxUtil.<BaseResponse<LiveRoomDetailResponseBean>>rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<LiveRoomDetailResponseBean>>(mView) {
                        @Override
                        public void onDataSuccess(BaseResponse<LiveRoomDetailResponseBean> response) {
                            if (mView == null) {
                                return;
                            }
                            ArrayList<LiveRoomDetailResponseBean> result = new ArrayList<>();
                            // The room is included only when it has a current broadcast; otherwise
                            // an empty list is delivered, so the view always gets a non-null list.
                            if (response != null && response.getData() != null && response.getData().currentBroadcast != null) {
                                result.add(response.getData());
                                mView.getLiveRoomDetailsCallback(result);
                            } else {
                                mView.getLiveRoomDetailsCallback(result);
                            }
                        }

                        @Override
                        public void onFailed(int statusCode, String errStr) {
                            super.onFailed(statusCode, errStr);
                            // Failure also yields an empty list, giving the view the same result
                            // as when no live room exists.
                            mView.getLiveRoomDetailsCallback(new ArrayList<LiveRoomDetailResponseBean>());
                        }
                    }));
        } else {
            Flowable<BaseResponse<LiveRoomDetailListResponseBean>> liveRoomDetail = mAPI.getLiveRoomDetail(mView != null ? mView.getBusinessType() : "1", mRoomDetailRequestBean);
            addSubscribe(liveRoomDetail.compose(RxUtil.<BaseResponse<LiveRoomDetailListResponseBean>>rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<LiveRoomDetailListResponseBean>>(mView) {
                        @Override
                        public void onDataSuccess(BaseResponse<LiveRoomDetailListResponseBean> response) {
                            if (mView == null) {
                                return;
                            }
                            ArrayList<LiveRoomDetailResponseBean> result = new ArrayList<>();
                            // Flattens the response into one bean per BroadcastLive, copying the
                            // shared URLs and detail list into each; three broadcast entries give
                            // three beans that all share the same liveDetailList reference.
                            if (response != null && response.getData() != null && response.getData().broadcastLiveList != null) {
                                LiveRoomDetailListResponseBean responseBean = response.getData();
                                int size = responseBean.broadcastLiveList.size();
                                for (int i = 0; i < size; i++) {
                                    LiveRoomDetailListResponseBean.BroadcastLive broadcastLive = responseBean.broadcastLiveList.get(i);
                                    LiveRoomDetailResponseBean bean = new LiveRoomDetailResponseBean();
                                    bean.courseUrl = responseBean.courseUrl;
                                    bean.diagnoseUrl = responseBean.diagnoseUrl;
                                    bean.currentBroadcast = broadcastLive.currentBroadcast;
                                    bean.nextBroadcast = broadcastLive.nextBroadcast;
                                    bean.liveDetailList = responseBean.liveDetailList;
                                    result.add(bean);
                                }
                                mView.getLiveRoomDetailsCallback(result);
                            } else {
                                mView.getLiveRoomDetailsCallback(result);
                            }
                        }

                        @Override
                        public void onFailed(int statusCode, String errStr) {
                            super.onFailed(statusCode, errStr);
                            // Failure delivers an empty list, matching the no-data case above.
                            mView.getLiveRoomDetailsCallback(new ArrayList<LiveRoomDetailResponseBean>());
                        }
                    }));
        }
    }
}
