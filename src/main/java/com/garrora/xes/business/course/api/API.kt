/*
 * Declares the Retrofit HTTP contract used by the course business layer for course detail, cart
 * and order, coupon, home-page and course-package requests. Each method maps one endpoint to a
 * request shape (JSON body, form fields, query parameters or headers) and a response wrapped in
 * BaseResponse. Most methods are suspend functions that run the call when invoked from a
 * coroutine. The three that return RxJava Flowable send the request only once subscribed, so the
 * Retrofit instance needs an RxJava call adapter for them. Several endpoints are declared twice
 * with different parameter types, cache headers or return styles, and callers pick the variant
 * that fits how they call it.
 */
package com.garrora.xes.business.course.api

import com.google.gson.JsonObject
import com.garrora.xes.app.common.ktx.entity.course.CoursePkgHeaderBean
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.business.course.entity.CourseClassGroupListBean
import com.garrora.xes.business.course.entity.CoursePkgCardListBean
import com.garrora.xes.business.course.entity.CoursePkgCardListReqBean
import com.garrora.xes.business.course.entity.MsgCodeMode
import com.garrora.xes.business.course.entity.StudentListBean
import com.garrora.xes.business.course.entity.StudyRoomBean
import com.garrora.xes.business.course.entity.SubjectBean
import com.garrora.xes.business.course.entity.SubjectListBean
import com.garrora.xes.business.course.mvvm.cart.entity.AddCartRemindRequestBean
import com.garrora.xes.business.course.mvvm.cart.entity.AddCartRemindResponseBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartAmountRequestBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartAmountResultBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartOldClassBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderRequestBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartOriginClassBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartPrepareOrderRequestBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartPrepareOrderResponseBean
import com.garrora.xes.business.course.mvvm.cart.entity.ChangeClassCountTipsBean
import com.garrora.xes.business.course.mvvm.cart.entity.ClassActivityRequestBean
import com.garrora.xes.business.course.mvvm.cart.entity.ClassActivityResponseBean
import com.garrora.xes.business.course.mvvm.cart.entity.ClassConflictBean
import com.garrora.xes.business.course.mvvm.cart.entity.ClassConflictRequestBean
import com.garrora.xes.business.course.mvvm.cart.entity.OrderSelectCouponBean
import com.garrora.xes.business.course.mvvm.cart.entity.OrderSelectCouponRequestBean
import com.garrora.xes.business.course.mvvm.cart.entity.WelfareClassBean
import com.garrora.xes.business.course.mvvm.coursepattern.entity.ShortListResultBean
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailRequestBean
import com.garrora.xes.business.course.mvvm.detail.entity.CountBean
import com.garrora.xes.business.course.mvvm.detail.entity.CouponReleaseBean
import com.garrora.xes.business.course.mvvm.detail.entity.CreateOrderResult
import com.garrora.xes.business.course.mvvm.detail.entity.DetailAttentionRequestBean
import com.garrora.xes.business.course.mvvm.detail.entity.DetailBottomButtonBean
import com.garrora.xes.business.course.mvvm.detail.entity.DetailShareRequestBean
import com.garrora.xes.business.course.mvvm.detail.entity.DetailShareResultBean
import com.garrora.xes.business.course.mvvm.detail.entity.EntranceSchoolAssessResultBean
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateBean
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateListRequestBean
import com.garrora.xes.business.course.mvvm.detail.entity.EvauationUrl
import com.garrora.xes.business.course.mvvm.detail.entity.GetOrderDetailRequest
import com.garrora.xes.business.course.mvvm.detail.entity.PayTradeParams
import com.garrora.xes.business.course.mvvm.detail.entity.PayTradeResult
import com.garrora.xes.business.course.mvvm.detail.entity.PrepareOrderBean
import com.garrora.xes.business.course.mvvm.detail.entity.PurchaseOrderBean
import com.garrora.xes.business.course.mvvm.detail.entity.QuestionnaireDisplayBean
import com.garrora.xes.business.course.mvvm.detail.entity.SendCouponRelease
import com.garrora.xes.business.course.mvvm.detail.entity.SendCouponReleaseResponse
import com.garrora.xes.business.course.mvvm.detail.entity.SubmitOrderBean
import com.garrora.xes.business.course.mvvm.home.entity.BannerBean
import com.garrora.xes.business.course.mvvm.home.entity.BannerNewBean
import com.garrora.xes.business.course.mvvm.home.entity.CityBean
import com.garrora.xes.business.course.mvvm.home.entity.GradeGroupBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeActivityBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseDifficultBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeEntranceBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeEntranceItemBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectContactConsultantBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectModeBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectModelCityBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectParamBean
import com.garrora.xes.business.course.mvvm.home.entity.LiveBean
import com.garrora.xes.business.course.mvvm.home.entity.SubjectDataParamBean
import com.garrora.xes.business.course.widget.screening.ClassFilterModel
import com.elbevio.business.abstraction.home.TabConfigBean

import io.reactivex.Flowable

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Only Retrofit.create can produce an instance; it builds every request from these annotations.
 * Paths starting with a slash resolve from the host root of the base URL. Paths without one, such
 * as the class detail and attention cancel paths, are appended to the base URL's own path, so the
 * two forms reach different URLs when the base URL has a path segment.
 */
interface API {

    /**
     * getButton
     */
    @GET("/backstage/xes/regist/v1/button/signUpButton")
    suspend fun getDetailButton(
        @Query("cityCode") cityCode: String?,
        @Query("classId") classId: String?
    ): BaseResponse<DetailBottomButtonBean?>?

    /**
     * postOrderCartSettlement
     */
    @POST("/backstage/xes/order/v1/regist/currentAmount")
    suspend fun postOrderCartSettle(@Body requestBean: CartAmountRequestBean?): BaseResponse<CartAmountResultBean>

    /**
     * postClassDetail
     */
    @POST("backend-service/m/backstage/xes/course/class/detail")
    suspend fun postClassDetail(@Body body: ClassDetailRequestBean?): BaseResponse<ClassDetailBean>

    /**
     * The share request is sent as a JSON body serialized by the configured converter, and the
     * result type is nullable inside BaseResponse, so callers must handle an empty data field.
     */
    @POST("/v2/course/bale/class_share")
    suspend fun postClassShare(@Body body: DetailShareRequestBean?): BaseResponse<DetailShareResultBean?>

    /**
     * The paging and filter values travel in EvaluateListRequestBean rather than as query
     * parameters.
     */
    @POST("/backstage/xes/common/teacher/v1/evaluations")
    suspend fun postEvaluateList(@Body body: EvaluateListRequestBean?): BaseResponse<EvaluateBean>

    /**
     * The method is a POST with no body even though its name starts with get, so the server reads
     * nothing from the request but the path and headers.
     */
    @POST("/v1/py/student/pres")
    suspend fun getMyYuxuanNumber(): BaseResponse<CountBean?>?

    @POST("/v1/py/futurePay/doTrade")
    suspend fun postDoTrade(@Body body: PayTradeParams?): BaseResponse<PayTradeResult?>?

    @POST("/backstage/xes/course/v1/attention/add")
    suspend fun postAttentionAdd(@Body body: DetailAttentionRequestBean?): BaseResponse<MsgCodeMode>

    /**
     * The form field is named classId here, while postRegistCancel sends claId. Keep each name as
     * declared because the endpoints read different keys. A null claId makes Retrofit drop the
     * field, leaving an empty form body.
     */
    @FormUrlEncoded
    @POST("v1/py/attention/cancel")
    suspend fun postAttentionCancel(@Field("classId") claId: String?): BaseResponse<MsgCodeMode>

    /**
     * Counts registrations from the backstage service and returns a non-null wrapper, unlike
     * getShoppingNum, whose wrapper and data may both be null.
     */
    @GET("/backstage/xes/regist/v1/regist/num")
    suspend fun getRegistNum(): BaseResponse<CountBean>

    /**
     * Both the BaseResponse and its CountBean are nullable, so callers need safe calls at two
     * levels.
     */
    @GET("/v1/py/policy/regist/num")
    suspend fun getShoppingNum(): BaseResponse<CountBean?>?

    @FormUrlEncoded
    @POST("/v1/coupon/virtual/cancel")
    suspend fun postCouponVirtualCancel(@Field("classId") claId: String?): BaseResponse<String>

    /**
     * The form key is claId, not classId. A null argument omits the field rather than sending an
     * empty value.
     */
    @FormUrlEncoded
    @POST("/v1/py/regist/cancel")
    suspend fun postRegistCancel(@Field("claId") claId: String?): BaseResponse<String>

    /**
     * 获取注册下单token
     */
    @POST("/backstage/xes/order/v1/order/prepareOrder")
    suspend fun postOrderPrepareOrder(@Body createOrderRequest: CartPrepareOrderRequestBean?): BaseResponse<CartPrepareOrderResponseBean>

    /**
     * The body is a raw Gson JsonObject, so the caller assembles the keys itself and no type check
     * covers them.
     */
    @POST("/v1/py/pre/add")
    suspend fun postPreAdd(@Body body: JsonObject?): BaseResponse<MsgCodeMode?>?

    @GET("/v1/exchangeCode/orderRes")
    suspend fun getOrderRes(
        @Query("orderToken") orderToken: String?,
        @Query("isPromptlyApply") isPromptlyApply: String?
    ): BaseResponse<PurchaseOrderBean?>?

    @POST("/v1/exchangeCode/prepareOrder")
    suspend fun postPrepareOrder(@Body body: PrepareOrderBean?): BaseResponse<CreateOrderResult?>?

    @POST("/v1/exchangeCode/submitOrder")
    suspend fun postSubmitOrder(@Body body: SubmitOrderBean?): BaseResponse<GetOrderDetailRequest?>?

    @GET("/backstage/xes/common/v1/couponRegion/timeLimitActivity/getRemainPrice")
    suspend fun getRemainPrice(@Query("classId") classId: String?): BaseResponse<String?>?

    @GET("/backstage/xes/common/v1/questionnaire/display")
    suspend fun getQuestionnaireDisplay(@Query("type") type: String?): BaseResponse<QuestionnaireDisplayBean?>

    /**
     * 获取banner 信息
     */
    @POST("/backstage/xes/homepage/v1/banner/getBannerList")
    @Headers("Xes-Net-Cache:CACHE_NO_PARAMS", "Xes-Cache-Ext:gradeId,area")
    suspend fun queryBanner(@Body body: JsonObject?): BaseResponse<List<BannerBean>>

    /**
     * The v2 banner call sends only the CACHE_NO_PARAMS header, without the Xes-Cache-Ext list
     * used by the v1 call, and returns a single BannerNewBean instead of a list.
     */
    @POST("/backstage/xes/homepage/v2/banner/getBannerList")
    @Headers("Xes-Net-Cache:CACHE_NO_PARAMS")
    suspend fun queryBanner2(@Body body: JsonObject?): BaseResponse<BannerNewBean>

    /**
     * Takes no arguments, so every call sends an identical request; the static cache header is
     * attached each time.
     */
    @GET("/backstage/xes/common/v1/baseData/cityList")
    @Headers("Xes-Net-Cache:CACHE_NO_PARAMS")
    suspend fun queryCityList(): BaseResponse<List<CityBean>>

    /**
     * Shares its endpoint with querySubjectList but returns a Flowable and carries the
     * Xes-Local-Cache header instead of Xes-Net-Cache. Nothing is sent until subscription. A null
     * scene_source omits the header.
     */
    @POST("/backstage/xes/homepage/v1/subjectList")
    @Headers("Xes-Local-Cache:CACHE_ALL_PARAMS")
    fun queryLocalSubjectList(
        @Body body: HomeSubjectParamBean?,
        @Header("scene_source") scene_source: String?
    ): Flowable<BaseResponse<List<SubjectBean?>?>>

    /**
     * Same endpoint and body as queryLocalSubjectList, but it suspends and returns non-null list
     * elements. Passing null for scene_source drops that header entirely.
     */
    @POST("/backstage/xes/homepage/v1/subjectList")
    @Headers("Xes-Net-Cache:CACHE_ALL_PARAMS")
    suspend fun querySubjectList(
        @Body body: HomeSubjectParamBean?,
        @Header("scene_source") scene_source: String?
    ): BaseResponse<List<SubjectBean>>

    /**
     * The v2 list fixes scene_source to 1 through a static header, so callers cannot vary it as
     * they can with querySubjectList.
     */
    @POST("/backstage/xes/homepage/v2/subjectList")
    @Headers("Xes-Net-Cache:CACHE_ALL_PARAMS", "scene_source:1")
    suspend fun querySubjectListNew(@Body body: HomeSubjectParamBean?): BaseResponse<List<SubjectBean>>

    /**
     * Flowable 获取tab 配置
     */
    @POST("/backstage/xes/start/v1/tabConfig/get")
    fun getTabConfig(): Flowable<BaseResponse<TabConfigBean>>


    /**
     * A null areaCode omits the query parameter, so the request goes out as a bare gradeList call.
     */
    @GET("/backstage/xes/common/v1/baseData/gradeList")
    suspend fun queryGradeList(@Query("areaCode") areaCode: String?): BaseResponse<List<GradeGroupBean>>

    /**
     * Xes-Net-Cache here names the body fields subjectId and gradeId instead of a CACHE_ constant.
     * querySecondDifficultFirstList posts to the same path with a free-form map and no cache
     * header.
     */
    @POST("/backstage/xes/course/v2/difficultyFirstGroupList")
    @Headers("Xes-Net-Cache:subjectId,gradeId")
    suspend fun queryHomeDifficultFirstList(@Body body: SubjectDataParamBean?): BaseResponse<HomeCourseDifficultBean>

    /**
     * Both icon-list versions share these two static headers; only the response shape differs.
     */
    @POST("/backstage/xes/homepage/v1/icon/list")
    @Headers(
        "Xes-Net-Cache:CACHE_NO_PARAMS",
        "Xes-Cache-Ext:gradeId,area"
    )
    suspend fun queryHomeEntrance(@Body map: Map<String, String>?): BaseResponse<List<HomeEntranceItemBean>>

    /**
     * The v2 icon list returns one HomeEntranceBean wrapper, where v1 returns a bare list of
     * items.
     */
    @POST("/backstage/xes/homepage/v2/icon/list")
    @Headers(
        "Xes-Net-Cache:CACHE_NO_PARAMS",
        "Xes-Cache-Ext:gradeId,area"
    )
    /**
     * The body map is serialized as a flat JSON object of string pairs.
     */
    suspend fun queryHomeEntrance2(@Body map: Map<String, String>?): BaseResponse<HomeEntranceBean>

    /**
     * The cache header lists four body fields: subjectId, gradeId, selectCity and tabType. A null
     * scene_source leaves that header out.
     */
    @POST("/backstage/xes/course/v2/modeFirstGroupList")
    @Headers("Xes-Net-Cache:subjectId,gradeId,selectCity,tabType")
    suspend fun queryHomeModeFirstList(
        @Body body: SubjectDataParamBean?,
        @Header("scene_source") scene_source: String?
    ): BaseResponse<HomeSubjectModeBean>

    /**
     * The full backend-service path is used here, and the body is an untyped JsonObject built by
     * the caller.
     */
    @POST("/backend-service/m/backstage/xes/curriculum/v2/class/condition/diagnoseRecommendList")
    suspend fun queryEntranceSchool(@Body body: JsonObject?): BaseResponse<EntranceSchoolAssessResultBean>

    @POST("/backstage/xes/course/v2/difficultyFirstGroupList")
    suspend fun querySecondDifficultFirstList(@Body map: Map<String?, @JvmSuppressWildcards Any?>?): BaseResponse<HomeCourseDifficultBean>

    /**
     * scene_source is a non-null String here, so this variant always sends the header, unlike
     * queryHomeModeFirstList.
     */
    @POST("/backstage/xes/course/v2/modeFirstGroupList")
    suspend fun querySecondModeFirstList(@Body map: Map<String?, @JvmSuppressWildcards Any?>?, @Header("scene_source") scene_source: String): BaseResponse<HomeSubjectModeBean>

    /**
     * Returns the filter model for short-term courses; the map keys and values are passed through
     * as the JSON body unchanged.
     */
    @POST("/backstage/xes/course/v2/shortTermNavigation")
    suspend fun queryFilterList(@Body map: Map<String?, @JvmSuppressWildcards Any?>?): BaseResponse<ClassFilterModel>

    /**
     * Takes the same free-form map style as queryFilterList and returns the card results as a
     * ShortListResultBean.
     */
    @POST("/backstage/xes/course/v2/shortTermCards")
    suspend fun queryShortClassList(@Body map: Map<String?, @JvmSuppressWildcards Any?>?): BaseResponse<ShortListResultBean>

    /**
     * Shares its endpoint with postCouponReleaseList but returns a Flowable whose BaseResponse,
     * list and elements are all nullable. The body maps each key to a list of string ids.
     */
    @POST("/backstage/xes/coupon/v1/queryBuyClassGetCouponReleaseList")
    fun queryGetCouponReleaseList(@Body params: HashMap<String?, ArrayList<String?>?>?): Flowable<BaseResponse<List<CouponReleaseBean?>?>?>

    /**
     * This suspending twin of queryGetCouponReleaseList declares non-null list elements, so a null
     * entry in the response is not expected by callers.
     */
    @POST("/backstage/xes/coupon/v1/queryBuyClassGetCouponReleaseList")
    suspend fun postCouponReleaseList(@Body params: HashMap<String?, ArrayList<String?>?>?): BaseResponse<List<CouponReleaseBean>>

    /**
     * Posts with no parameters and no body. The response data type is org.json's JSONObject, not
     * the Gson JsonObject used by other methods here.
     */
    @POST("/backstage/xes/order/v1/receiveCoupon")
    suspend fun receiveCoupon(): BaseResponse<JSONObject>

    /**
     * Each map entry becomes a query parameter. Retrofit throws IllegalArgumentException if the
     * map itself, any key or any value is null, despite the nullable types.
     */
    @GET("/backend-service/m/backend/order/promotion/prompt")
    suspend fun promotionPrompt(@QueryMap params: HashMap<String?, String?>?): BaseResponse<JsonObject?>

    /**
     * The body is a non-null JsonObject, so the caller must always build one, even an empty one.
     */
    @POST("/backend-service/m/teacher/diagnosis/classNotFind/consultantTeacherQRCodeAndShortLink")
    suspend fun consultantTeacherQRCodeAndShortLink(@Body jsonObject: JsonObject): BaseResponse<HomeSubjectContactConsultantBean>

    /**
     * Sends a caller-built JsonObject and returns the area data as a HomeSubjectModelCityBean.
     */
    @POST("/backstage/xes/diagnosis/v1/getDiagnosisArea")
    suspend fun getDiagnosisArea(@Body jsonObject: JsonObject): BaseResponse<HomeSubjectModelCityBean>

    /**
     * Unlike queryBanner2, this subject banner call carries no cache header, though it returns the
     * same BannerNewBean type.
     */
    @POST("/backstage/xes/homepage/subject/banner/getBannerList")
    suspend fun getBannerList(@Body jsonObject: JsonObject): BaseResponse<BannerNewBean>

    /**
     * scene_source is non-null, so the header is sent on every call together with the typed
     * request bean.
     */
    @POST("/backstage/xes/curriculum/v1/class/group/list")
    suspend fun getCourseClassGroupList(@Body body: CoursePkgCardListReqBean, @Header("scene_source") scene_source: String): BaseResponse<CourseClassGroupListBean>

    /**
     * Reuses CoursePkgCardListReqBean for the promotion list but sends no scene_source header.
     */
    @POST("/backstage/xes/curriculum/v2/class/promotion/list")
    suspend fun getPkgDiscountCourseList(@Body body: CoursePkgCardListReqBean): BaseResponse<CoursePkgCardListBean>

    /**
     * The condition list has the same body and return type as getPkgDiscountCourseList, and it
     * also always sends scene_source.
     */
    @POST("/backstage/xes/curriculum/v2/class/condition/list")
    suspend fun getPkgCourseList(@Body body: CoursePkgCardListReqBean, @Header("scene_source") scene_source: String): BaseResponse<CoursePkgCardListBean>

    /**
     * Uses the same request bean as the card lists but returns the subject tabs as a
     * SubjectListBean.
     */
    @POST("/backstage/xes/curriculum/v1/search/promotion/subjectList")
    suspend fun getPkgDiscountTabList(@Body body: CoursePkgCardListReqBean): BaseResponse<SubjectListBean>

    /**
     * 查询该课程是否存在老带新活动
     */
    @POST("/backstage/xes/promotion-config/class-activity")
    suspend fun classActivity(@Body classActivityRequestBean: ClassActivityRequestBean?): BaseResponse<ClassActivityResponseBean>

    /**
     * A null classId omits the query parameter. Both the wrapper and its StudentListBean may be
     * null.
     */
    @GET("/backstage/xes/user/v1/multi/queryByCityOrder")
    suspend fun getMultAccount(@Query("classId") classId: String?): BaseResponse<StudentListBean?>?


    @GET("/v1/py/diagnose/state")
    suspend fun getEvaluationUrl(@QueryMap params: Map<String?, String?>?): BaseResponse<EvauationUrl?>?

    @POST("/backstage/xes/remind/add")
    suspend fun addRemind(@Body params: AddCartRemindRequestBean?): BaseResponse<AddCartRemindResponseBean?>

    /**
     * The body is a non-null ClassConflictRequestBean, and the conflict result comes back as a
     * ClassConflictBean.
     */
    @POST("/backstage/xes/study/v1/conflict/remind")
    suspend fun getClassConflictInfo(@Body classInfo: ClassConflictRequestBean): BaseResponse<ClassConflictBean>

    /**
     * A GET that passes bannerId as a query parameter; it returns the same HomeActivityBean type
     * as getRegionalList.
     */
    @GET("/backend-service/m/backstage/xes/homepage/region/addReceiveCount")
    suspend fun addReceiveCount(@Query("bannerId") bannerId: String): BaseResponse<HomeActivityBean>

    /**
     * The Boolean is converted with toString, so regionTitleType becomes the text true or false in
     * the URL. A null tabType is dropped.
     */
    @GET("/backend-service/m/backstage/xes/homepage/region/getRegionList")
    suspend fun getRegionalList(
        @Query("regionTitleType") regionTitleType: Boolean,
        @Query("tabType") tabType: String?
    ): BaseResponse<HomeActivityBean>

    /**
     * The response data is a JSON object deserialized into a map from string keys to
     * OrderSelectCouponBean values.
     */
    @POST("/backstage/xes/order/v1/order/selectCoupon")
    suspend fun getConfirmOrderSelectCouponList(@Body requestBean: OrderSelectCouponRequestBean): BaseResponse<Map<String, OrderSelectCouponBean>>

    /**
     * Posts a CartOriginClassBean and returns the prior class data as a CartOldClassBean.
     */
    @POST("/backstage/xes/order/v1/class/originClass")
    suspend fun getClassOldClassinfo(@Body bean: CartOriginClassBean): BaseResponse<CartOldClassBean>

    /**
     * classId is non-null, so the query parameter is always present.
     */
    @GET("/backend-service/m/backstage/studyRoom/list")
    suspend fun getClassRoomList(@Query("classId") classId: String): BaseResponse<StudyRoomBean>

    /**
     * The response list is declared MutableList, so callers may edit the returned items in place.
     */
    @POST("/backstage/xes/order/v1/order/list")
    suspend fun postOrderList(@Body extInfo: CartOrderRequestBean): BaseResponse<MutableList<CartOrderListItemBean>>

    /**
     * Takes no input beyond the request itself, and the city id comes back as a plain String in
     * the data field.
     */
    @GET("/backstage/config/getCityIdByIp")
    suspend fun getCityIdByIp(): BaseResponse<String>

    /**联报价格明细接口*/
    @POST("/backstage/xes/order/v1/order/jointReportDetails")
    suspend fun getClassUniteInfo(): BaseResponse<List<CartOrderListItemBean.OrderGroupDataItem>>

    /**
     * A no-body POST that returns the floating live window data.
     */
    @POST("/backstage/xes/homepage/v1/broadcast/liveFloatWindow")
    suspend fun getLiveFloat(): BaseResponse<LiveBean>

    @POST("/backend-service/m/welfare/welfareNameList")
    suspend fun getCourseWelfareByCart(@Body jsonObject: JsonObject?): BaseResponse<List<WelfareClassBean>>

    /**
     * The data type is Any, so callers can rely only on the BaseResponse fields, not on a typed
     * payload.
     */
    @POST("/backend-service/m/backend/order/changeClassCount")
    suspend fun changeClassCount(@Body body: JsonObject?): BaseResponse<Any>

    /**
     * Sends a JsonObject body to the tips path next to changeClassCount and returns the text as a
     * ChangeClassCountTipsBean.
     */
    @POST("/backend-service/m/backend/order/changeClassCount/tips")
    suspend fun changeClassCountTips(@Body body: JsonObject?): BaseResponse<ChangeClassCountTipsBean>

    /**
     * Returns one SendCouponReleaseResponse per item in the list; the request is a typed
     * SendCouponRelease bean.
     */
    @POST("/backstage/xes/coupon/v1/sendCoupon")
    suspend fun sendCoupon(@Body sendCouponRelease: SendCouponRelease?): BaseResponse<List<SendCouponReleaseResponse>>

    /**
     * Three static headers are attached, so scene_source is fixed to 1 and cannot be overridden by
     * a parameter on this method.
     */
    @Headers("Xes-Net-Cache:CACHE_NO_PARAMS", "Xes-Cache-Ext:gradeId,area", "scene_source:1")
    @POST("/backstage/xes/homepage/v2/courseGroupList")
    suspend fun queryHomeCourseGroup(@Body body: JsonObject?): BaseResponse<HomeCourseBean>

    @POST("/backstage/xes/course/v1/diagnosis/levelDegrees")
    suspend fun getPkgHeaderInfo(@Body map: Map<String, @JvmSuppressWildcards Any?>, @Header("scene_source") scene_source: String?): BaseResponse<CoursePkgHeaderBean>


}
