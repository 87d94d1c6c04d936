/*
 * Presenter for the dynamic card feed. getCardData loads one page of cards, sendAction reports a
 * click on a card's first action, and getAppVersionInfo fetches version data. Each method passes
 * whole BaseResponse objects to the view and registers its subscription with addSubscribe.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.message.model.Cards;
import com.elbevio.jazhanghui.activity.mvp.update.model.AppVersionModel;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DynamicPresenter extends RxPresenter<DynamicContract.View>
        implements DynamicContract.Presenter {

    private API API;

    @Inject
    public DynamicPresenter(com.elbevio.jazhanghui.activity.common.http.api.API api) {
        API = api;
    }

    @Override
    public void getCardData(int type, String studentId, int page) {

        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json");

        // Page size is fixed at 10, and type is turned into text by concatenation, so type 3 is
        // sent as "3".
        Disposable disposable = API.getCardData(map, studentId
                , page, 10, type + "")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<Cards>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<Cards> response) {
                        mView.getCardDataSuccess(response);
                    }

                    // Both overrides skip the superclass handling. They route server failures
                    // (status code and message) and network failures (error code and text) to the
                    // same view callback.
                    @Override
                    public void onDataFailed(BaseResponse response) {
                        mView.onGetCardDataFailed(response.getStatusCode(), response.getMsg());
                    }

                    @Override
                    public void onNetFailed(int errCode, String err) {
                        mView.onGetCardDataFailed(errCode, err);
                    }
                });

        addSubscribe(disposable);
    }

    @Override
    public void sendAction(CardNotices notices) {
        // A null notice, or one without actions, is dropped silently, and the view receives no
        // callback.
        if (null == notices || ListUtils.isEmpty(notices.getActions())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json");

        String student_id = PreferenceUtil.getStr("student_id");
        final String card_id = notices.getCard_id();

        // Only the first action is sent, and it is changed in place: the user's city code, index
        // 0, platform "android" and type "click" overwrite whatever values the notice held.
        CardNotices.Actions action = (CardNotices.Actions) notices.getActions().get(0);
        action.area = XesCityUtils.getUserCity().getCityCode();
        action.index = 0;
        action.plat = "android";
        action.type = "click";

        // This request goes through NetHelper.request instead of compose and subscribeWith; the
        // returned Disposable is still registered.
        addSubscribe(NetHelper.getInstance().request(API.sendAction(map, student_id, card_id, action),
                new NetSubscriber<BaseResponse<CardNotices>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<CardNotices> response) {
                        mView.sendActionSuccess(response);
                    }
                }));
    }

    @Override
    public void getAppVersionInfo(String versionName,String platform) {
        // Without a stored token the method returns at once, with no view callback.
        if (TextUtils.isEmpty(PrefKey.getToken())) {
            return;
        }
        addSubscribe(API.getAppVersion(platform).compose(RxUtil.rxSchedulerHelper()).subscribeWith(
                new NetSubscriber<BaseResponse<AppVersionModel>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<AppVersionModel> response) {
                        mView.OnGetAppVersionInfoSucc(response);
                    }
                }
        ));
    }

}
