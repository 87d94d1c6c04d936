/*
 * Runs the profile-completion step: it saves a user's nickname, school year and chosen city,
 * reloads the user record and tells the view whether saving worked. submitInfo first turns a
 * chosen city into province, city and district ids through the district lookup. It then edits the
 * account, fetches the user info with the returned modify time, and ends in checkTALUserSafeInfo.
 * Each network step shows the loading dialog, and most failures hide it and call onSaveFail.
 * Separately, requestCityInfo loads the city list, and after the location callback a shared
 * Handler matches the stored location city against that list.
 */
package com.garrora.xes.xeslogin.view.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.saas.corebusiness.network.exception.RxUtil;
import com.garrora.user.fusion.entity.TalAccErrorMsg;
import com.garrora.user.fusion.entity.TalAccReq;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.user.fusion.http.TalAccApiCallBack;
import com.garrora.user.fusion.manager.ITalAccRequestApi;
import com.garrora.user.fusion.manager.TalAccApiFactory;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.RxPresenter;
import com.garrora.xes.app.talaccsdk.api.TalAccRequestsApi;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.XesLogin;
import com.garrora.xes.xeslogin.model.AuditStatus;
import com.garrora.xes.xeslogin.model.CityBean;
import com.garrora.xes.xeslogin.model.CityParentBean;
import com.garrora.xes.xeslogin.model.DistrictAreaBean;
import com.garrora.xes.xeslogin.model.HKParentInfoBean;
import com.garrora.xes.xeslogin.model.LoginBean;
import com.garrora.xes.xeslogin.model.ParentInfoResultBean;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.net.LoginNetManager;
import com.garrora.xes.xeslogin.net.api.LoginApis;
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager;
import com.elbevio.business.spi.ISPIExtKt;
import com.elbevio.business.spi.login.ILoginMonitor;
import com.elbevio.business.spi.login.LoginSpiManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CompletePresenter<T extends CompleteContract.View> extends RxPresenter<T> implements CompleteContract.Presenter<T> {
    //头像审核状态
    private boolean isChecking = true;

    private final LoginApis mApi;
    /**
     * Province list from requestCityInfo, where each entry holds its cities in cityDtoList; it
     * stays null until that request returns a non-empty list, and handLocationPermission treats
     * null or empty as no match.
     */
    private List<CityParentBean> mCityList;

    public CompletePresenter(T view) {
        super(view);
        mApi = LoginNetManager.getInstance().getApi();
    }


    @Override
    public void submitInfo(CompleteData info) {
        if (mView != null) {
            mView.showLoadingDialog();
        }

        // A null payload ends the flow at once, with the select-city prompt as the error, and
        // hides the dialog shown just above.
        if (info == null) {
            if (mView != null) {
                mView.hideLoadingDialog();
                mView.onSaveFail(mView.getActivity().getResources().getString(R.string.login_select_city_sub_title));
            }
            return;
        }

        // Without a city the edit goes straight out; with one, the district lookup must first fill
        // the bean's province, city and district ids, and it then calls saveInfo itself.
        if (info.cityBean == null) {
            saveInfo(info);
        } else {
            requestDistrictByArea(info);
        }
    }

    private void saveInfo(CompleteData info) {
        saveOtherInfoWithoutAvatar(info);
    }

    //保存信息(不包括头像)
    private void saveOtherInfoWithoutAvatar(CompleteData info) {
        // Only non-empty values are set on the request, so a blank nick, school year or city field
        // leaves that request field unset.
        TalAccReq.EditUserInfoReq req = new TalAccReq.EditUserInfoReq();

        if (info.cityBean != null) {
            if (!TextUtils.isEmpty(info.cityBean.county)) {
                req.county = info.cityBean.county;
            }

            if (!TextUtils.isEmpty(info.cityBean.provence)) {
                req.province = info.cityBean.provence;
            }

            // By this point the city id is the one requestDistrictByArea copied from the lookup
            // response, not the picked local city id.
            if (!TextUtils.isEmpty(info.cityBean.getCity_id())) {
                req.city = info.cityBean.getCity_id();
            }
        }

        if (!TextUtils.isEmpty(info.nick)) {
            req.realname = info.nick;
        }

        if (!TextUtils.isEmpty(info.schoolYear)) {
            req.school_year = info.schoolYear;
        }

        if (mView != null) {
            mView.showLoadingDialog();
        }


        TalUserCenterManger.getInstance().getTalAccRequestsApi().editUserInfo(req, new TalAccApiCallBack<TalAccResp.StringResp>() {
            @Override
            public void onSuccess(TalAccResp.StringResp resp) {
                //用户信息调整
                HashMap<String, Object> track = new HashMap<>();
                track.put("value", "完善信息成功");
                XesLogin.getInstance().getiTracker().track("click", "129-2042", track);
                // The modify time returned by the edit goes to the user-info fetch as its
                // talModifyTime key.
                requestUserInfo(info, resp.modify_time + "");
            }

            @Override
            public void onError(TalAccErrorMsg msg) {
                super.onError(msg);
                //用户信息调整
                HashMap<String, Object> track = new HashMap<>();
                track.put("value", "完善信息失败");
                XesLogin.getInstance().getiTracker().track("click", "129-2042", track);
                if (mView != null) {
                    mView.hideLoadingDialog();
                    mView.onSaveFail(msg.getMsg());
                }
            }
        });
    }

    //上传头像
    private void uploadAvatar(CompleteData info) {
        // Uploads the image at headerImage with request version 2; on success it marks the avatar
        // as under review and only then sends the other fields, so the avatar always goes before
        // the profile edit.
        ITalAccRequestApi api = TalAccApiFactory.getTalAccRequestApi();
        TalAccReq.UploadAvatar req = new TalAccReq.UploadAvatar();
        req.version = 2;
        req.filePath = info.headerImage;
        api.uploadAvatar(req, new TalAccApiCallBack<TalAccResp.UploadAvatarResp>() {
            @Override
            public void onSuccess(TalAccResp.UploadAvatarResp data) {
                isChecking = true;
                saveOtherInfoWithoutAvatar(info);
            }

            @Override
            public void onError(TalAccErrorMsg msg) {
                super.onError(msg);
                if (mView != null) {
                    mView.hideLoadingDialog();
                    mView.onSaveFail(msg.getMsg());
                }
            }
        });
    }

    private void requestDistrictByArea(CompleteData info) {
        Map<String, String> params = new HashMap<>();
        // Asks the server which province, city and district the picked local city id belongs to;
        // NetSubscriber is given a null view here, and the WithoutView callbacks hide the dialog
        // and report errors themselves.
        params.put("areaCode", info.cityBean.localCityId);

        addSubscribe(mApi.getDistrictByArea(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<DistrictAreaBean>>(null) {

                    @Override
                    public void onDataWithoutView(BaseResponse<DistrictAreaBean> baseResponse) {
                        super.onDataSuccess(baseResponse);
                        if (baseResponse == null) {
                            if (mView != null) {
                                mView.hideLoadingDialog();
                                mView.onSaveFail(mView.getActivity().getResources().getString(R.string.network_connect_error));
                            }
                            return;
                        }
                        DistrictAreaBean data = baseResponse.getData();
                        if (data == null) {
                            if (mView != null) {
                                mView.hideLoadingDialog();
                                mView.onSaveFail(baseResponse.getMsg());
                            }
                            return;
                        }
                        // Stores the picked local city and area in preferences, clears the home
                        // module's specific-type city choice, then overwrites the bean's city id,
                        // county and province with the lookup's ids, which
                        // saveOtherInfoWithoutAvatar sends next.
                        if (info.cityBean != null) {
                            Map<String, Object> saveMap = new HashMap<>();
                            saveMap.put("local_city", info.cityBean.localCityId);
                            saveMap.put("local_city_name", info.cityBean.localCity);
                            saveMap.put("user_city_code", info.cityBean.areaId);
                            saveMap.put("user_city_name", info.cityBean.areaName);
                            ISPIExtKt.getImplementation(IHomeBaseInfoManager.class).setUserSelectedSpecificTypeCity(null);
                            PreferenceUtil.put(saveMap, false);
                            info.cityBean.setCity_id(data.cityId);
                            info.cityBean.county = data.districtId;
                            info.cityBean.provence = data.provinceId;
                        }
                        saveInfo(info);
                    }

                    @Override
                    public void onDataFailWithoutView(BaseResponse<DistrictAreaBean> baseResponse) {
                        super.onDataFailed(baseResponse);
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.onSaveFail(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onNetFailed(int code, String Msg) {
                        super.onNetFailed(code, Msg);
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // A network failure passes null as the message, leaving the error text
                            // to the view.
                            mView.onSaveFail(null);
                        }
                    }
                }));
    }

    /**
     * Fetches the user record with the account token as a Bearer header; ignoreAndNextStep calls
     * this with an empty modify time.
     */
    private void requestUserInfo(CompleteData info, String time) {
        Map<String, String> header = new HashMap<>();
        header.put("Custom-Authorization", "Bearer " + info.token);
        Map<String, String> keys = new HashMap<>();
        keys.put("talModifyTime", time);

        if (mView != null) {
            mView.showLoadingDialog();
        }

        addSubscribe(mApi.getUserInfo(header, keys)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<UserBean>>(null, NetSubscriber.SHOW_ERROR_TOAST) {

                    @Override
                    public void onDataWithoutView(BaseResponse<UserBean> baseResponse) {
                        // LoginBean is posted before the body is checked, so subscribers get it
                        // even when the response carries no user.
                        EventBus.getDefault().post(new LoginBean());
                        UserBean userBean = baseResponse.getData();
                        if (userBean != null) {
                            // If the server lacks either the grade id or the grade name, both are
                            // taken from the submitted data instead.
                            if (TextUtils.isEmpty(userBean.getGradeID()) || TextUtils.isEmpty(userBean.getGrd_name())) {
                                userBean.setGradeID(info.gradeId);
                                userBean.setGrd_name(info.gradeName);
                            }
                        }
                        // userBean may be null here; it is passed on unchanged and reaches the
                        // view's onSaveSuccess as is.
                        checkTALUserSafeInfo(userBean);
                    }

                    @Override
                    public void onDataFailWithoutView(BaseResponse baseResponse) {
                        super.onDataFailed(baseResponse);
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.onSaveFail(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onNetFailed(int code, String Msg) {
                        super.onNetFailed(code, Msg);
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.onSaveFail(Msg);
                        }
                    }
                }));
    }

    /**
     * Saves the parent contact name and email with the stored uid and the token as Bearer header;
     * success continues to the safety-info step with the user already fetched, while failure hands
     * that user to saveParentInfoFailed and then reports the error.
     */
    private void saveHKParentsInfo(CompleteData info, UserBean data) {
        HKParentInfoBean bean = new HKParentInfoBean();
        bean.uid = PreferenceUtil.getStr("uid");
        bean.contact_name = info.parentName;
        bean.contact_email = info.parentEmail;
        bean.setToken(info.token);
        Map<String, String> header = new HashMap<>();
        header.put("Custom-Authorization", "Bearer " + bean.getToken());
        if (mView != null) {
            mView.showLoadingDialog();
        }

        addSubscribe(mApi.saveHKParentInfo(header, bean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<Object>>(null) {

                    @Override
                    public void onDataWithoutView(BaseResponse<Object> response) {
                        super.onDataSuccess(response);
                        checkTALUserSafeInfo(data);
                    }

                    @Override
                    public void onDataFailWithoutView(BaseResponse<Object> response) {
                        super.onDataFailed(response);
                        if (mView != null) {
                            mView.saveParentInfoFailed(data);
                            mView.onSaveFail(response.getMsg());
                        }
                    }

                    @Override
                    public void onNetFailed(int code, String Msg) {
                        super.onNetFailed(code, Msg);
                        if (mView != null) {
                            mView.saveParentInfoFailed(data);
                            mView.onSaveFail(Msg);
                        }
                    }
                }));
    }

    @Override
    public void checkTALUserSafeInfo(UserBean data) {
        // Safety info is only fetched when the view says it came from login; otherwise success is
        // reported at once with null safety info.
        if (mView != null && mView.isFromLogin()) {
            if (mView != null) {
                mView.showLoadingDialog();
            }

            TalAccRequestsApi api = new TalAccRequestsApi();
            api.getUserSafeInfo(new TalAccApiCallBack<TalAccResp.SafeInfoResp>() {
                @Override
                public void onSuccess(TalAccResp.SafeInfoResp safeInfoResp) {
                    if (mView != null) {
                        mView.hideLoadingDialog();
                        mView.onSaveSuccess(data, safeInfoResp);
                    }
                }

                @Override
                public void onError(TalAccErrorMsg msg) {
                    super.onError(msg);
                    if (mView != null) {
                        mView.hideLoadingDialog();
                        mView.onSaveFail(msg.getMsg());
                    }
                }
            });
        } else {
            if (mView != null) {
                mView.hideLoadingDialog();
                mView.onSaveSuccess(data, null);
            }
        }
    }

    /**
     * 跳过
     */
    @Override
    public void ignoreAndNextStep(String token, String nick) {
        // Skipping keeps only the token: a non-empty nick still goes through submitInfo with no
        // city, so only the nickname is edited; an empty nick skips the edit and fetches the user
        // info with an empty modify time.
        CompleteData data = new CompleteData();
        data.token = token;
        if (mView != null) {
            mView.showLoadingDialog();
        }
        if (!TextUtils.isEmpty(nick)) {
            data.nick = nick;
            submitInfo(data);
        } else {
            requestUserInfo(data, "");
        }
    }

    //========请求城市列表========
    @Override
    public void requestCityInfo() {
        addSubscribe(mApi.getNewCity()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<CityParentBean>>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<CityParentBean>> response) {
                        // A null response or empty list leaves mCityList unchanged and asks for no
                        // location.
                        if (response != null && !ListUtils.isEmpty(response.getData())) {
                            mCityList = response.getData();
                            requestLocationPermission();
                        }
                    }
                }));
    }

    //========审核状态========
    @Override
    public void requestAuditStatus() {
        Map<String, String> params = new HashMap<>();

        // The audit query sends the stored app version as v and a fixed client type of 2.
        String version = PreferenceUtil.getStr("app_version");
        params.put("v", version);
        params.put("client_type", "2");
        addSubscribe(mApi.getAuditStatus(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<AuditStatus>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<AuditStatus> response) {
                        if (mView != null) {
                            final AuditStatus data = response.getData();
                            if (data != null) {
                                mView.onAvatarStatusSuccess(data.getAvatar().getReviewData());
                                // Review status 1 means the avatar is still under review; any
                                // other value clears the flag.
                                isChecking = data.getAvatar().getReviewStatus() == 1;
                            }
                        }
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        if (mView != null) {
                            mView.onAvatarStatusFail(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        if (mView != null) {
                            mView.onAvatarStatusFail(msg);
                        }
                    }
                }));
    }

    @Override
    public boolean isHeadImageChecking() {
        return isChecking;
    }


    /**
     * 请求港澳家长信息
     */
    @Override
    public void queryHKParentInfo() {
        addSubscribe(mApi.queryHKParentInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<ParentInfoResultBean>>(this.mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<ParentInfoResultBean> response) {
                        super.onDataSuccess(response);
                        mView.queryHKParentInfoSucceed(response.getData());
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.queryHKParentInfoFailed();
                    }


                }));
    }


    //======处理位置权限逻辑========
    private static final Handler HANDLER = new Handler(message -> {
        // One static Handler serves every instance; each message carries its presenter in obj, and
        // that presenter's handLocationPermission is the one that runs.
        if (message.obj instanceof CompletePresenter) {
            ((CompletePresenter) message.obj).handLocationPermission();
        }
        return true;
    });

    private void handLocationPermission() {
        // Reads the location city code and name kept in preferences; with no city list or no code
        // the view gets a null city.
        String userLocalCityId = PreferenceUtil.getStr("user_location_city_code");
        String userLocalCityName = PreferenceUtil.getStr("user_location_city_name");
        try {
            if (ListUtils.isEmpty(mCityList) || TextUtils.isEmpty(userLocalCityId)) {
                mView.refreshCityInfo(null, false);
                return;
            }
            // Scans every province's cities for one whose local_city equals the stored code. break
            // leaves only the inner loop, so later provinces are still scanned, and with no match
            // the view is not refreshed. Example: a match in the second city of the first province
            // gives provence as that province's id, with city_code and areaId taken from that
            // city.
            for (int index = 0; index < mCityList.size(); index++) {
                for (int jIndex = 0; jIndex < mCityList.get(index).cityDtoList.size(); jIndex++) {
                    if (userLocalCityId.equals(mCityList.get(index).cityDtoList.get(jIndex).local_city)) {
                        CityBean cityBean = new CityBean();
                        cityBean.localCityId = userLocalCityId;
                        cityBean.localCity = userLocalCityName;
                        cityBean.provence = mCityList.get(index).id;
                        cityBean.provenceName = mCityList.get(index).name;
                        cityBean.city_code = mCityList.get(index).cityDtoList.get(jIndex).id;
                        cityBean.areaId = mCityList.get(index).cityDtoList.get(jIndex).area;
                        mView.refreshCityInfo(cityBean, false);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestLocationPermission() {
        // Asks the login SPI for the location operation; the first runnable posts message 0
        // carrying this presenter, so handLocationPermission runs on the Handler's thread; the
        // second runnable does nothing.
        LoginSpiManager.Companion.getInstance().notifyOtherOpe(ILoginMonitor.OpeType.TYPE_GET_LOCATION,
                mView.getActivity(),
                (Runnable) () -> {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = this;
                    HANDLER.sendMessage(message);
                },
                (Runnable) () -> {
                });
    }

    @Override
    public void detachView() {
        // removeMessages(0) drops every pending what-0 message on the shared Handler, whichever
        // presenter it carries, so no city refresh reaches a detached view.
        HANDLER.removeMessages(0);
        super.detachView();
    }
}
