/*
 * Sends the radio channel page's requests through the shared network helper. loadRoleInfo sends
 * the learner's id and gives the view no callback. loadChanel posts the channel id, the page
 * numbers, the learner's id and their class list, then reports the answer or the error message to
 * the view. It also hands back the caller's type so the view can tell which load finished.
 */
package com.elbevio.english.enpassivelisten.presenter;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.net.APIObj;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.LoadingNetSubscriber;
import com.elbevio.cloudlearning.bcmpt.net.NetCallback;
import com.elbevio.cloudlearning.englishtools.utills.bean.EnglishClassBean;
import com.elbevio.cloudlearning.englishtools.utills.constant.EnglishConfig;
import com.elbevio.english.enpassivelisten.bean.ChanelListBean;
import com.elbevio.english.enpassivelisten.contract.PassiveListenChanelContract;
import com.elbevio.english.enpassivelisten.request.PassiveListenApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the radio channel page: the learner's role, then the channel's listening lists a page at a time.
 */
public class PassiveListenChannelPresenter {
    /**
     * The page that receives the results. The answer callbacks use it, and it is never replaced.
     */
    private final PassiveListenChanelContract.View mView;

    public PassiveListenChannelPresenter(PassiveListenChanelContract.View view) {
        this.mView = view;
    }

    /**
     * The API object is fetched for each request, always against the English passive base address.
     */
    private PassiveListenApi api() {
        return APIObj.getInstance(PassiveListenApi.class, EnglishConfig.ENGLISH_PASSIVE_BASE_URL);
    }

    /**
     * Passes a null callback, so the view learns nothing of this call's outcome.
     */
    public void loadRoleInfo() {
        NetHelper.getInstance().request(api().loadRoleInfo(ClUserInfo.getInstance().getStudentId()),
                new LoadingNetSubscriber<BaseResponse<Object>, Object>(null) {
                });
    }

    /** A page (pageNo from 1) of the channel's lists for the learner's English classes; type goes back with it. */
    public void loadChanel(final int type, String channelId, int pageNo, int pageSize, List<EnglishClassBean> classBeanList) {
        Map<String, Object> body = new HashMap<>();
        body.put("channelId", channelId);
        body.put("pageNo", pageNo);
        body.put("pageSize", pageSize);
        body.put("studentId", ClUserInfo.getInstance().getStudentId());
        // A null class list is sent as an empty list, so the field is always present in the body.
        body.put("classList", classBeanList == null ? new ArrayList<EnglishClassBean>() : classBeanList);
        NetHelper.getInstance().request(api().loadChanel(body),
                new LoadingNetSubscriber<BaseResponse<ChanelListBean>, ChanelListBean>(new NetCallback<ChanelListBean>() {
                    @Override
                    public void onSuccess(ChanelListBean data) {
                        // type is captured as final and returned unchanged beside the data.
                        mView.onChanelSuccess(type, data);
                    }

                    @Override
                    public void onError(ClHttpException e, String msg) {
                        // Only the message reaches the view. The exception object is dropped.
                        mView.onChanelError(msg);
                    }
                }) {
                });
    }
}
