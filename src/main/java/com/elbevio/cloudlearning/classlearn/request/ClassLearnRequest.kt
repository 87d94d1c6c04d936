/*
 * Wraps endpoints of ClassLearnApi in one-call helpers that return nothing. Each method builds a
 * service proxy through APIObj for the current base URL and calls one endpoint. The endpoint
 * receives the caller's arguments and, in some methods, the uid and studentId of the current user
 * read from ClUserInfo. The resulting call goes to NetHelper together with a LoadingNetSubscriber
 * built around the caller's callback, typed to the payload carried inside BaseResponse. No state
 * is kept between calls, so the methods have no required order.
 */
package com.elbevio.cloudlearning.classlearn.request

import com.google.gson.JsonObject
import com.garrora.xes.app.net.NetHelper
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.net.APIObj
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse
import com.elbevio.cloudlearning.bcmpt.net.LoadingNetSubscriber
import com.elbevio.cloudlearning.bcmpt.net.NetCallback
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback
import com.elbevio.cloudlearning.classlearn.bean.ClassIdBean
import com.elbevio.cloudlearning.classlearn.bean.ClassInfoBean
import com.elbevio.cloudlearning.classlearn.bean.ClassResourceDataBean
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.CourseLessonDetailBean
import com.elbevio.cloudlearning.classlearn.bean.CourseResourceItemBeanV0303
import com.elbevio.cloudlearning.classlearn.bean.CurriculumSegmentBean
import com.elbevio.cloudlearning.classlearn.bean.EnterpriseWechatBean
import com.elbevio.cloudlearning.classlearn.bean.GuideBarBean
import com.elbevio.cloudlearning.classlearn.bean.OnlineParam

/**
 * A Kotlin object, so there is one shared instance with no fields of its own; Kotlin callers use
 * ClassLearnRequest.queryX(...) directly.
 */
object ClassLearnRequest {

    /**
     * A getter rather than a stored value, so ClConfig.NEW_BASE_URL is read again on every request
     * and a changed base URL takes effect on the next call.
     */
    private val baseUrl: String get() = ClConfig.NEW_BASE_URL

    /**
     * 查询班级信息
     * @param classId 班级id
     */
    fun queryClassInfo(classId: String, registType: String, netCallback: NetCallback<ClassInfoBean>?) {
        // uid and studentId are read from ClUserInfo at call time, not captured earlier, and are
        // passed uid first, then studentId; this order must match the parameter order of
        // queryClassInfoById.
        NetHelper.getInstance().request(
            APIObj.getInstance(ClassLearnApi::class.java, baseUrl)
                .queryClassInfoById(classId, ClUserInfo.getInstance().uid, ClUserInfo.getInstance().studentId, registType),
            object : LoadingNetSubscriber<BaseResponse<ClassInfoBean>, ClassInfoBean>(netCallback) {})
    }

    /**
     * 查询课程列表
     * @param classId 班级id
     */
    fun queryLessons(classId: String, registType: String, netCallback: NetCallback<ArrayList<CourseCardBean>>?) {
        // Same argument order as queryClassInfo: classId, uid, studentId, registType. The callback
        // receives the lesson cards as an ArrayList.
        NetHelper.getInstance().request(
            APIObj.getInstance(ClassLearnApi::class.java, baseUrl)
                .queryLessons(classId, ClUserInfo.getInstance().uid, ClUserInfo.getInstance().studentId, registType),
            object : LoadingNetSubscriber<BaseResponse<ArrayList<CourseCardBean>>, ArrayList<CourseCardBean>>(netCallback) {})
    }

    /**
     * 查询课程详情信息
     * @param studentId 学生id
     * @param curriculumId 课程id
     */
    fun queryLessonDetail(
        studentId: String,
        curriculumId: String,
        curriculumNo: String,
        registId: String,
        source: Int,
        studentUid: String,
        classId: String,
        registClassId: String,
        lessonType: String,
        registType: String,
        netCallback: NetDialogCallback<ArrayList<CourseLessonDetailBean>>
    ) {
        // Unlike queryClassInfo, this method does not read ClUserInfo; studentId and studentUid
        // come from the caller. The ten values are forwarded positionally in declaration order, so
        // reordering parameters here or in ClassLearnApi silently swaps values.
        NetHelper.getInstance().request(
            APIObj.getInstance(ClassLearnApi::class.java, baseUrl)
                .queryLessonDetail(studentId, curriculumId, curriculumNo, registId, source, studentUid, classId, registClassId, lessonType, registType),
            object : LoadingNetSubscriber<BaseResponse<ArrayList<CourseLessonDetailBean>>, ArrayList<CourseLessonDetailBean>>(netCallback) {})
    }

    /**
     * 报名ID查询虚线班ID接口
     * @param registId 报名id
     */
    fun queryClassIdByRegistId(registId: String, netCallback: NetDialogCallback<ClassIdBean>) {
        // The callback is non-null here, unlike the nullable NetCallback taken by most other
        // methods.
        NetHelper.getInstance().request(
            APIObj.getInstance(ClassLearnApi::class.java, baseUrl)
                .queryClassIdByRegistId(registId),
            object : LoadingNetSubscriber<BaseResponse<ClassIdBean>, ClassIdBean>(netCallback) {})
    }

    /**
     * 获取播放信息 实体类使用通用的播放参数实体类
     * @param classId 班级id
     */
    fun queryVideoPlayInfo(
        classId: String?,
        videoStatus: Int?,
        curriculumNo: String?,
        classAreaCode: String?,
        netCallback: NetCallback<OnlineParam>?
    ) {
        // All four arguments are nullable and are forwarded without checks, so a null reaches the
        // API call as is.
        NetHelper.getInstance().request(
            APIObj.getInstance(ClassLearnApi::class.java, baseUrl)
                .queryVideoPlayInfo(classId, videoStatus, curriculumNo, classAreaCode),
            object : LoadingNetSubscriber<BaseResponse<OnlineParam>, OnlineParam>(netCallback) {})
    }

    /**
     * 课程资源
     */
    fun queryClassResources(classId: String, netCallback: NetCallback<ClassResourceDataBean>?) {
        // Takes only classId; no user identifiers are added to this request.
        NetHelper.getInstance().request(
            APIObj.getInstance(ClassLearnApi::class.java, baseUrl)
                .queryClassResources(classId),
            object : LoadingNetSubscriber<BaseResponse<ClassResourceDataBean>, ClassResourceDataBean>(netCallback) {})
    }

    /**
     * 查询微信二维码
     * @param classId 班级id
     */
    fun queryEnterpriseWechat(classId: String, netCallback: NetCallback<EnterpriseWechatBean>?) {
        // Only classId is sent; the result is delivered as an EnterpriseWechatBean.
        NetHelper.getInstance().request(
            APIObj.getInstance(ClassLearnApi::class.java, baseUrl)
                .queryEnterpriseWechat(classId),
            object : LoadingNetSubscriber<BaseResponse<EnterpriseWechatBean>, EnterpriseWechatBean>(netCallback) {})
    }

    /**
     * 课程分段
     */
    fun queryCurriculumSegment(curriculumId: String, netCallback: NetCallback<CurriculumSegmentBean>?) {
        // Keyed by curriculumId alone, with no class or user identifiers.
        NetHelper.getInstance().request(
            APIObj.getInstance(ClassLearnApi::class.java, baseUrl)
                .queryCurriculumSegment(curriculumId),
            object : LoadingNetSubscriber<BaseResponse<CurriculumSegmentBean>, CurriculumSegmentBean>(netCallback) {})
    }

    /**
     * The payload is a read-only List rather than the ArrayList used by queryLessons and
     * queryLessonDetail.
     */
    fun queryCourseResourcesV0303(
        classId: String?,
        curriculumId: String?,
        registId: String?,
        netCallback: NetCallback<List<CourseResourceItemBeanV0303>>?
    ) {
        // Here studentId is passed before uid, the reverse of queryClassInfo and queryLessons; the
        // order must match queryCourseResourcesV0303 in ClassLearnApi.
        NetHelper.getInstance().request(
            APIObj.getInstance(ClassLearnApi::class.java, baseUrl)
                .queryCourseResourcesV0303(
                    classId,
                    ClUserInfo.getInstance().studentId,
                    ClUserInfo.getInstance().uid,
                    curriculumId,
                    registId
                ),
            object : LoadingNetSubscriber<BaseResponse<List<CourseResourceItemBeanV0303>>, List<CourseResourceItemBeanV0303>>(netCallback) {})
    }

    /**
     * 查询新手引导配置
     */
    fun queryGuideBar(classId: String?, studentUid: String?, netCallback: NetCallback<GuideBarBean>?) {
        // studentUid comes from the caller rather than from ClUserInfo.
        NetHelper.getInstance().request(
            APIObj.getInstance(ClassLearnApi::class.java, baseUrl)
                .queryGuideBar(classId, studentUid),
            object : LoadingNetSubscriber<BaseResponse<GuideBarBean>, GuideBarBean>(netCallback) {})
    }

    /**
     * 已读资源数据统计
     */
    fun readDataRequest(classId: String?, curriculumId: String?, dataUniqueId: String?, netCallback: NetCallback<Any>?) {
        // studentId precedes uid, as in queryCourseResourcesV0303. The payload type is Any, so no
        // response fields are typed for the callback.
        NetHelper.getInstance().request(
            APIObj.getInstance(ClassLearnApi::class.java, baseUrl)
                .readDataRequest(
                    classId,
                    curriculumId,
                    ClUserInfo.getInstance().studentId,
                    ClUserInfo.getInstance().uid,
                    dataUniqueId
                ),
            object : LoadingNetSubscriber<BaseResponse<Any>, Any>(netCallback) {})
    }

    /**
     * The callback type is written fully qualified, but it names the same NetCallback class as the
     * import.
     */
    fun convertPdfShare(pagerId: String?, netCallback: com.elbevio.cloudlearning.bcmpt.net.NetCallback<JsonObject>?) {
        // The payload is a raw Gson JsonObject, so the caller reads the fields itself. As in every
        // method here, the anonymous subclass records both type arguments in its superclass
        // signature, where runtime reflection can read them.
        NetHelper.getInstance().request(
            APIObj.getInstance(ClassLearnApi::class.java, baseUrl).convertPdfShare(ClUserInfo.getInstance().studentId, pagerId),
            object : LoadingNetSubscriber<BaseResponse<JsonObject>, JsonObject>(netCallback) {})
    }

}
