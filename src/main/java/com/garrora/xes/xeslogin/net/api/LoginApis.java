package com.garrora.xes.xeslogin.net.api;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.message.model.NimTokenReq;
import com.garrora.xes.logabtest.model.LoginAbCityBean;
import com.garrora.xes.logabtest.model.LoginAbGroupBean;
import com.garrora.xes.xeslogin.model.AuditStatus;
import com.garrora.xes.xeslogin.model.CellphoneBean;
import com.garrora.xes.xeslogin.model.ChangeUserInfoBean;
import com.garrora.xes.xeslogin.model.CityBean;
import com.garrora.xes.xeslogin.model.CityParentBean;
import com.garrora.xes.xeslogin.model.CodeBean;
import com.garrora.xes.xeslogin.model.ConfigInfo;
import com.garrora.xes.xeslogin.model.DistrictAreaBean;
import com.garrora.xes.xeslogin.model.GradeBean;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.model.HKParentInfoBean;
import com.garrora.xes.plugin.classgroup.net.bean.NimTokenResult;
import com.garrora.xes.xeslogin.model.ParentInfoResultBean;
import com.garrora.xes.xeslogin.model.PinTuanDialogBean;
import com.garrora.xes.xeslogin.model.ReadSchoolBean;
import com.garrora.xes.xeslogin.model.RegisterBean;
import com.garrora.xes.xeslogin.model.SetPushNoticeEnable;
import com.garrora.xes.xeslogin.model.Token;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.model.UserCardBean;
import com.garrora.xes.xeslogin.model.UserCellhoneInfoBean;
import com.garrora.xes.xeslogin.model.WxLoginParam;
import com.elbevio.business.model.CityGroupIdsModel;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 注册登录模块相关接口
 */

public interface LoginApis {

    /**
     * 根据手机号码获取验证码
     */
    @POST("/v1/sms/send")
    Flowable<BaseResponse> getCellphoneCode(@Body CellphoneBean bean);

    /**
     * 验证验证码
     */
    @POST("/v1/sms/checkPhoneCode")
    Flowable<BaseResponse> checkCode(@Body CellphoneBean bean);


    /**
     * 完善用户资料
     */
    @POST("/v1/user/perfect")
    Flowable<BaseResponse> completeUserInfo(@HeaderMap Map<String, String> headers, @Body RegisterBean bean);

    /**
     * 查询手机号是否已注册
     */
    @FormUrlEncoded
    @POST("/v1/user/phone/check")
    Flowable<BaseResponse> getHaveRegister(@Field("phone") String phone, @Field("nationalCode") String nationalCode);

    /**
     * 获取年级列表
     */
    @FormUrlEncoded
    @POST("/v1/grid/list")
    Flowable<BaseResponse<List<GradeBean>>> getGradeList(@Field("areaCode") String areaCode);

    /**
     * 获取在读学校
     */
    @POST("/v1/user/post/readingSchool")
    Flowable<BaseResponse<ReadSchoolBean>> getReadingSchool();

    /**
     * 查询城市列表
     */
    @POST("/v1/city/list")
    Flowable<BaseResponse<List<CityBean>>> getCityList();

    /**
     * 绑定手机号（Path chosen: nowhere in the tree, named beside the phone change below）
     */
    @POST("/v1/user/phone/bindPhoneNumber")
    Flowable<BaseResponse> bindCellphone(@Body CellphoneBean bean);

    /**
     * 修改手机号
     */
    @POST("/v1/user/phone/updatePhoneNumber")
    Flowable<BaseResponse> changeCellphone(@Body CellphoneBean bean);


    /**
     * 重置密码
     */
    @POST("/v1/user/resetPassword")
    Flowable<BaseResponse> resetPassword(@Body CellphoneBean bean);

    /**
     * 验证码登录
     */
    @POST("/backstage/user/tallogin/code")
    Flowable<BaseResponse<UserBean>> codeLogin(@Body Map<String, String> params);

    /**
     * 账号密码登录
     */
    @POST("/backstage/user/v1/tallogin/talIdLoginByPassword")
    Flowable<BaseResponse<UserBean>> numberLogin(@Body CodeBean params);

    /**
     * 获取用户信息
     */
    @POST("/backstage/xes/user/v1/user/info")
    Flowable<BaseResponse<UserBean>> getUserInfo(@HeaderMap Map<String, String> map, @Body Map<String, String> param);

    /**
     * 微信绑定手机号
     */
    @POST("/backstage/user/tallogin/weixin/bind")
    Flowable<BaseResponse<UserBean>> wxBind(@Body CellphoneBean bean);

    /**
     * 微信登录
     */
    @POST("/backstage/user/tallogin/weixin")
    Flowable<BaseResponse<UserBean>> wxLogin(@Body WxLoginParam param);


    /**
     * 修改用户姓名和年级
     */
    @POST("/v1/user/updateUserGradeAndName")
    Flowable<BaseResponse> changeUserNameAndGrade(@Body ChangeUserInfoBean bean);


    /**
     * 获取学生卡号
     */
    @POST("/v1/student/getStudentCardNum")
    Flowable<BaseResponse<List<UserCardBean>>> getUserCard(@Body UserCardBean bean);

    /**
     * 拼团优惠券弹窗信息
     */
    @GET("/v1/py/groupon/coupon")
    Flowable<BaseResponse<PinTuanDialogBean>> pinTuanInfoDialog();

    /**
     * 同步游客信息
     */
    @POST("/v2/im/tourist")
    Flowable<BaseResponse<GuestBean>> sycGuest(@Body GuestBean bean);


    /**
     * nim接口
     */
    @GET("/v1/im/static/config")
    Flowable<BaseResponse<ConfigInfo>> config(@HeaderMap Map<String, String> headers);

    /**
     * nim接口
     */
    @POST("/v1/im/users")
    Flowable<BaseResponse<NimTokenResult>> getOldToken(@HeaderMap Map<String, String> headers,
                                                       @Body NimTokenReq body);


    /**
     * nim接口
     * 获取推送设置状态
     */
    @GET("/v1/im/users/{tal_id}")
    Flowable<BaseResponse<NimTokenResult>> getPushEnable(@HeaderMap Map<String, String> headers,
                                                         @Path("tal_id") String tal_id,
                                                         @Query("include") String include);


    /**
     * nim接口
     * 设置推送状态
     */
    @PUT("v1/im/users/{tal_id}")
    Flowable<BaseResponse<SetPushNoticeEnable>> setPushEnable(@HeaderMap Map<String, String> headers,
                                                              @Path("tal_id") String tal_id,
                                                              @Body SetPushNoticeEnable param);

    /**
     * 退出登录
     */
    @POST("/v1/user/logout")
    Flowable<BaseResponse> loginOut(@HeaderMap Map<String, String> headers);

    /**
     * 根据卡号查询账号
     */
    @GET("/backstage/user/v1/tallogin/getTalidByCardNum")
    Flowable<BaseResponse<Token>> queryAccountIsNumber(@Query("cardnum") String cardNum);

    /**
     * 获取审核状态
     */
    @POST("/backstage/xes/user/v2/getAuditStatus")
    Flowable<BaseResponse<AuditStatus>> getAuditStatus(@Body Map<String, String> body);

    /**
     * 根据talId查询绑定的手机号
     */
    @POST("/backstage/user/sensitive/v1/getPhonesByIds")
    Flowable<BaseResponse<List<UserCellhoneInfoBean>>> getUserCellphone(@Body Map<String, String> talId);

    /**
     * 注册登录模块的一些配置
     */
    @POST("/backstage/xes/start/v1/clientConfig/get")
    Flowable<BaseResponse<ConfigInfo>> getConfig();

    /**
     * 获取城市groupId
     */
    @GET("/backstage/xes/common/v1/getGroupId")
    Flowable<BaseResponse<CityGroupIdsModel>> getCityGroupId(@HeaderMap Map<String, String> params);


    /**
     * 城市获取区县
     */
    @POST("/backstage/xes/user/v1/getDistrictByArea")
    Flowable<BaseResponse<DistrictAreaBean>> getDistrictByArea(@Body Map<String, String> params);


    /**
     * 获取省市列表
     */
    @GET("/v1/py/provinceCity/list")
    Flowable<BaseResponse<List<CityParentBean>>> getNewCity();


    /**
     * 获取学生信息
     */
    @POST("v1/user/getFirst")
    Flowable<BaseResponse<ParentInfoResultBean>> queryHKParentInfo();

    /**
     * 保存学生信息
     */
    @POST("v1/user/editFirst")
    Flowable<BaseResponse<Object>> saveHKParentInfo(@HeaderMap Map<String, String> headers, @Body HKParentInfoBean bean);

    /**
     * 其他设备登录下线
     */
    @POST("/backstage/user/tallogin/device/kickout")
    Flowable<BaseResponse> queryOtherDevice(@Body CodeBean bean);


    /**
     * 查询城市列表
     */
    @GET("/backstage/xes/common/v1/baseData/cityList")
    Flowable<BaseResponse<List<LoginAbCityBean>>> queryCityList();


    /**
     * 查询年级列表
     */
    @GET("/backstage/xes/common/v1/baseData/gradeList")
    Flowable<BaseResponse<List<LoginAbGroupBean>>> queryGradeList(@Query("areaCode") String areaCode, @Query("showQM") boolean showQM);
}
