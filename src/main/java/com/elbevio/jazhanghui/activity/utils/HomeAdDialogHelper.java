/*
 * Keeps one shared holder for two home-page ad popups, one per home tab, and the single dialog
 * that shows them. requestHomeActivity starts both fetches. Each fetch dismisses any open dialog,
 * clears its own slot and cancels its earlier request. On a successful reply it stores the ad and
 * posts it on the default EventBus. showActivityDialog takes an ad, shows at most one dialog at a
 * time and clears whichever slot held that ad. Dialog closes are reported to the server through
 * requestPopupClick, and views and closes are also sent to TrackUtil.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.HomeActivityInfo;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog.HomeDialog;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告位帮助类
 */
public class HomeAdDialogHelper {

    private static final HomeAdDialogHelper INSTANCE = new HomeAdDialogHelper();

    public static HomeAdDialogHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Pending specific-city request, kept so a new request can dispose it and a late reply is
     * dropped.
     */
    private Disposable mDisposable;
    /**
     * Plays the same role for the nationwide ad request.
     */
    private Disposable mDisposable1;

    private HomeDialog mHomeActivityDialog;
    private HomeActivityInfo mHomeActivityInfo_Specific; //9城广告
    private HomeActivityInfo mHomeActivityInfo_Nationwide; //全国班广告

    private HomeAdDialogHelper() {

    }

    public HomeActivityInfo getHomeActivityInfoSpecific() {
        return mHomeActivityInfo_Specific;
    }

    public void setHomeActivityInfoSpecific(HomeActivityInfo activityInfo) {
        this.mHomeActivityInfo_Specific = activityInfo;
    }

    public HomeActivityInfo getHomeActivityInfoNationwide() {
        return mHomeActivityInfo_Nationwide;
    }

    public void setHomeActivityInfoNationwide(HomeActivityInfo activityInfo) {
        this.mHomeActivityInfo_Nationwide = activityInfo;
    }

    public enum ClickType {
        /**
         * value is the string sent as the click type by requestPopupClick.
         */
        CLICK_PIC("1"), CLICK_CLOSE("2"), CLICK_VIEW("3");

        private String value;

        ClickType(String value) {
            this.value = value;
        }
    }

    public void requestPopupClick(String id, ClickType clickType) {
        // The anonymous subscriber overrides nothing, so the reply is left to NetSubscriber's own
        // handling.
        NetHelper.getInstance().request(
                XesAPPComponent.appComponent.retrofitHelper().requestPopupClick(id, clickType.value),
                new NetSubscriber<BaseResponse>(null) {
                }
        );

    }

    public void requestHomeActivity() {
        requestHomeSpecificActivity();
        requestHomeNationwideActivity();
    }

    public void requestHomeSpecificActivity() {

        // A failing dismiss is swallowed so the reset below still runs.
        try {
            if (mHomeActivityDialog != null && mHomeActivityDialog.isShowing()) {
                mHomeActivityDialog.dismiss();
            }
        } catch (Exception e) {

        }
        // Clearing the dialog reference lets showActivityDialog build a new one; clearing the slot
        // keeps an old ad from being shown while the new reply is pending.
        mHomeActivityDialog = null;
        mHomeActivityInfo_Specific = null;
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = NetHelper.getInstance().request(
                XesAPPComponent.appComponent.retrofitHelper().requestHomeActivityInfo("1",
                        IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND.getId() + ""),
                new NetSubscriber<BaseResponse<HomeActivityInfo>>(null) {
                    @Override
                    public void onDataWithoutView(BaseResponse<HomeActivityInfo> homeActivityInfoBaseResponse) {
                        // Only a reply with status code 0 and non-null data is stored; any other
                        // reply leaves the slot null from the reset above.
                        if (homeActivityInfoBaseResponse != null
                                && homeActivityInfoBaseResponse.getStatusCode() == 0 && homeActivityInfoBaseResponse.getData() != null) {
                            Log.d("隐私后续流程", "requestHomeActivity: 9城广告" + System.currentTimeMillis());
                            mHomeActivityInfo_Specific = homeActivityInfoBaseResponse.getData();
                            // The posted object is the same instance kept in the slot, so
                            // showActivityDialog can match it with equals and clear the slot.
                            EventBus.getDefault().post(mHomeActivityInfo_Specific);
                        }
                    }
                });
    }

    public void requestHomeNationwideActivity() {

        try {
            if (mHomeActivityDialog != null && mHomeActivityDialog.isShowing()) {
                mHomeActivityDialog.dismiss();
            }
        } catch (Exception e) {

        }
        // When called from requestHomeActivity, the dialog reference has already been nulled by
        // the specific-city request.
        mHomeActivityDialog = null;
        mHomeActivityInfo_Nationwide = null;
        if (mDisposable1 != null) {
            mDisposable1.dispose();
        }
        mDisposable1 = NetHelper.getInstance().request(
                XesAPPComponent.appComponent.retrofitHelper().requestHomeActivityInfo("1",
                        IHomeBaseInfoManager.HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND.getId() + ""),
                new NetSubscriber<BaseResponse<HomeActivityInfo>>(null) {
                    @Override
                    public void onDataWithoutView(BaseResponse<HomeActivityInfo> homeActivityInfoBaseResponse) {
                        if (homeActivityInfoBaseResponse != null
                                && homeActivityInfoBaseResponse.getStatusCode() == 0 && homeActivityInfoBaseResponse.getData() != null) {
                            Log.d("隐私后续流程", "requestHomeActivity: 全国班广告" + System.currentTimeMillis());
                            mHomeActivityInfo_Nationwide = homeActivityInfoBaseResponse.getData();
                            EventBus.getDefault().post(mHomeActivityInfo_Nationwide);
                        }
                    }
                });
    }

    public void showActivityDialog(final Activity activity, final HomeActivityInfo homeActivityInfo) {
        // Does nothing for a null ad or while a dialog is open, so a second ad waits in its slot
        // until onDismiss clears the dialog reference.
        if (homeActivityInfo != null && mHomeActivityDialog == null) {
            final Map<String, String> map = new HashMap<>();
            map.put("adver_id", homeActivityInfo.id);

            HomeDialog.Builder builder = new HomeDialog.Builder();
            builder.setTitleText(homeActivityInfo.title)
                    .setBtn(homeActivityInfo.button_text)
                    .setImg(homeActivityInfo.image_url)
                    .setImgType(homeActivityInfo.type)
                    .setDetailText(homeActivityInfo.introduce)
                    .setCallBack(new HomeDialog.HomeDialogCallback() {
                        @Override
                        public void onDismiss(boolean isClick) {
                            // isClick true reports CLICK_CLOSE ("2") with the first track id;
                            // false reports CLICK_PIC ("1") with the second.
                            requestPopupClick(homeActivityInfo.id, isClick ? ClickType.CLICK_CLOSE : ClickType.CLICK_PIC);
                            // Clearing here is what lets the next showActivityDialog call show a
                            // dialog again.
                            mHomeActivityDialog = null;
                            TrackUtil.track("click", isClick ? "11-001-087$0.0.6" : "11-001-086$0.0.6", map);
                        }

                        @Override
                        public void onDetailClick() {
                            if (!TextUtils.isEmpty(homeActivityInfo.material_url)) {
                                SchemeManagerActivity.startWithUri(activity, Uri.parse(homeActivityInfo.material_url));
                            }
                        }
                    });
            // The dialog is built only for an activity that is not finishing, but the slots are
            // cleared and the view event is tracked either way.
            if (!activity.isFinishing()) {
                mHomeActivityDialog = builder.build(activity);
                mHomeActivityDialog.show();
            }

            //展示后清空内存数据
            if (homeActivityInfo.equals(mHomeActivityInfo_Specific)) {
                // Both slots are checked with equals, so an ad from either request is dropped once
                // handed in here and is not offered again until a new fetch.
                mHomeActivityInfo_Specific = null;
            }
            if (homeActivityInfo.equals(mHomeActivityInfo_Nationwide)) {
                mHomeActivityInfo_Nationwide = null;
            }
            TrackUtil.track("view", "11-001-085$0.0.6", map);
        }
    }

    public void dismissAdDialog() {
        // Only dismisses; the field itself is not cleared here.
        if (mHomeActivityDialog != null) {
            mHomeActivityDialog.dismiss();
        }
    }
}
