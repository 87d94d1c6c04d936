package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.message.model.Cards;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MessageDetailPresenter extends RxPresenter<MessageDetailContract.View>
        implements MessageDetailContract.Presenter {
    /**
     * Cursor sent with each list request. It starts at -1 and changes only through addPageNum or a
     * refresh, never on a successful load.
     */
    private int pageNum = -1;
    private API api;

    @Inject
    public MessageDetailPresenter(API api) {
        this.api = api;
    }

    @Override
    public void addPageNum() {
        // The caller must call this before fetching the next page, because getMessageDetailList
        // never advances the cursor itself.
        pageNum++;
    }

    @Override
    public void refreshMsgDetailList(String cardGroupType) {
        // A refresh always restarts at cursor 0. For example, after three addPageNum calls from -1
        // the cursor is 2, and a refresh sets it back to 0.
        pageNum = 0;
        getMessageDetailList(cardGroupType);
    }

    @Override
    public void getMessageDetailList(String cardGroupType) {
        // The cursor goes out as text, so a fetch before any refresh or addPageNum sends "-1".
        Map<String, String> map = new HashMap<>();
        map.put("cardGroupType", cardGroupType);
        map.put("cursor", String.valueOf(pageNum));

        addSubscribe(api.getCardList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<Cards>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<Cards> data) {
                        // The view may be detached before the response arrives; this check skips
                        // the callback in that case.
                        if (mView != null) {
                            mView.getMessageDetailListSuccess(data);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (mView != null) {
                            mView.getMessageDetailListFail(msg);
                        }
                    }
                }));
    }

    @Override
    public void sendAction(Map<String, String> data, String uuid, String cardGroupAccid, CardNotices.Actions action) {
        addSubscribe(api.sendAction(data, uuid, cardGroupAccid, action)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<CardNotices>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<CardNotices> data) {
                        mView.sendActionSuccess();
                    }

                }));
    }


    @Override
    public void getEvaluationInfo() {
        addSubscribe(api.getEvaluationInfo().compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<EvauationInfo>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<EvauationInfo> evauationInfoBaseResponse) {
                        // Only the payload is passed on, and unlike the list calls there is no
                        // check for a detached view.
                        mView.onGetEvaluationSucc(evauationInfoBaseResponse.getData());
                    }
                }));

    }

    @Override
    public void clearUnReadCount(String chatId, String cardGroupAccid){
        // Returns early only when chatId is empty and cardGroupAccid is not. Every other
        // combination, both empty included, still sends the request.
        if (TextUtils.isEmpty(chatId) && !TextUtils.isEmpty(cardGroupAccid)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("chatid", chatId);
        map.put("card_group_accid", cardGroupAccid);
        map.put("userid", PreferenceUtil.getStr("student_id"));
        // Subscribes with no callbacks, so the result is ignored and the view hears nothing.
        addSubscribe(api.clearUnReadCount(map).compose(RxUtil.rxSchedulerHelper())
                .subscribe());
    }
}
