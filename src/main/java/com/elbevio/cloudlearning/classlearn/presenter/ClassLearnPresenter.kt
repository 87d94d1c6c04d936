/*
 * Connects the class-learning screen to its data: each request method builds an API call, sends it
 * through NetHelper, and forwards the result or failure to mView through a NetSubscriber. The API
 * objects come from APIObj using ClassLearnApi on NEW_BASE_URL, except that the customer-service
 * switch uses AppClassLearnApi on APP_MAIN_BASE_URL. Several methods get a response that may be
 * flagged isNetCache. A useCache argument decides whether that cached response reaches the view,
 * and each delivery tells the view whether it was cached. Only getClassId goes through
 * ClassLearnDataSource and checks connectivity first. getCourseList also starts the follow-up
 * course request.
 */
package com.elbevio.cloudlearning.classlearn.presenter

import com.google.gson.JsonObject
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.xesapm.TalApm
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.net.APIObj
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException
import com.elbevio.cloudlearning.bcmpt.net.NetSubscriber
import com.elbevio.cloudlearning.classlearn.bean.ClassIdBean
import com.elbevio.cloudlearning.classlearn.bean.ClassInfoBean
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.CourseLessonDetailBean
import com.elbevio.cloudlearning.classlearn.bean.FollowupCourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.GuideBarBean
import com.elbevio.cloudlearning.classlearn.model.ClassLearnDataCallback
import com.elbevio.cloudlearning.classlearn.model.ClassLearnDataSource
import com.elbevio.cloudlearning.classlearn.request.AppClassLearnApi
import com.elbevio.cloudlearning.classlearn.request.ClassLearnApi
import com.elbevio.cloudlearning.classlearn.util.ClassLearnDataContract

/**
 * Holds the view and the data source for its whole life. Every callback writes to mView, so
 * replacing it redirects any response still in flight.
 */
class ClassLearnPresenter(
        var mView: ClassLearnDataContract.View,
        var classLearnDataSource: ClassLearnDataSource
) : ClassLearnDataContract.Presenter {

    init {
        // Registers with the view during construction, so the view holds this presenter before any
        // request method can run.
        mView.setPresenter(this)
    }

    override fun getClassId(registId: String) {
        // With no network the view gets the no-network page and the data source is never called.
        // No other method in this class makes this check.
        if (!NetworkUtil.isNetAvailable(BcmptInitor.context)) {
            mView.showNoNetPage()
            return
        }

        // Maps the data source outcome onto the view: success passes the ClassIdBean on, and any
        // failure shows the generic load-failed page.
        classLearnDataSource.getClassId(registId, object : ClassLearnDataCallback<ClassIdBean>() {
            override fun onDataGetSuccess(data: ClassIdBean) {
                mView.classIdGetSuccess(data)
            }

            override fun onDataGetFailed() {
                mView.showLoadFailedPage()
            }
        })
    }

    override fun getClassInfo(classId: String, useCache: Boolean, registType: String) {
        val api = APIObj.getInstance(ClassLearnApi::class.java, ClConfig.NEW_BASE_URL)
        // The uid and studentId are read from the ClUserInfo singleton when the call is made, not
        // when the presenter is built.
        val uid = ClUserInfo.getInstance().uid
        val studentId = ClUserInfo.getInstance().studentId
        val observable = api.queryClassInfoById(classId, uid, studentId, registType)
        NetHelper.getInstance().request(observable, object : NetSubscriber<BaseResponse<ClassInfoBean>>() {
            override fun onSuccess(response: BaseResponse<ClassInfoBean>) {
                // A cached response is delivered only when useCache is true, and then with flag
                // true. A non-cached response is always delivered with flag false. For example,
                // with useCache false a cached response is dropped, and the view sees only the
                // network result.
                if (response.isNetCache) {
                    if (useCache) {
                        mView?.classInfoGetSuccess(response.data, true)
                    }
                } else {
                    mView?.classInfoGetSuccess(response.data, false)
                }
            }

            override fun onFailed(exception: ClHttpException?, msg: String?) {
                mView?.classInfoGetFail()
            }
        })
    }

    override fun getCourseList(classId: String, useCache: Boolean, registType: String) {
        val api = APIObj.getInstance(ClassLearnApi::class.java, ClConfig.NEW_BASE_URL)
        val uid = ClUserInfo.getInstance().uid
        val studentId = ClUserInfo.getInstance().studentId
        val observable = api.queryLessons(classId, uid, studentId, registType)
        NetHelper.getInstance().request(observable, object : NetSubscriber<BaseResponse<ArrayList<CourseCardBean>>>() {
            override fun onSuccess(response: BaseResponse<ArrayList<CourseCardBean>>?) {
                // A null response counts as non-cached here, and the inner null check then drops
                // it. A null response or null data reaches neither success nor failure.
                if (response?.isNetCache != true) {
                    if (response != null && response.data != null) {
                        mView?.courseListGetSuccess(response.data, false)
                    }
                } else if (useCache && response != null && response.data != null) {
                    mView?.courseListGetSuccess(response.data, true)
                }
            }

            override fun onFailed(clHttpException: ClHttpException?, message: String?) {
                mView?.courseListGetFail()
            }
        })
        //查询回看课程列表
        getFollowupCourseList(classId, registType)
    }

    override fun getFollowupCourseList(classId: String, registType: String) {
        val api = APIObj.getInstance(ClassLearnApi::class.java, ClConfig.NEW_BASE_URL)
        val uid = ClUserInfo.getInstance().uid
        val studentId = ClUserInfo.getInstance().studentId
        val observable = api.getFollowupCourseList(classId,uid,studentId,registType)
        NetHelper.getInstance().request(observable, object : NetSubscriber<BaseResponse<FollowupCourseCardBean>>() {
            override fun onSuccess(response: BaseResponse<FollowupCourseCardBean>?) {
                // The follow-up list ignores cached responses whatever the caller wants. Its data
                // is passed on without a null check.
                if (response != null && !response.isNetCache) {
                    mView.followupCourseListGetSuccess(response.data)
                }
            }

            override fun onFailed(clHttpException: ClHttpException?, message: String?) {
                mView.followupCourseListGetFail()
            }
        })
    }

    override fun getTaskCategoryList(studentId: String, curriculumId: String, curriculumNo: String, registId: String, source: Int,
                                     studentUid: String, classId: String, registClassId: String, lessonType: String,
                                     index: Int, useCache: Boolean, registType: String) {
        val api = APIObj.getInstance(ClassLearnApi::class.java, ClConfig.NEW_BASE_URL)
        // Unlike the class and course queries, this one takes the student id and uid from the
        // arguments rather than from ClUserInfo.
        val observable = api.queryLessonDetail(studentId, curriculumId, curriculumNo, registId, source,
                studentUid, classId, registClassId, lessonType, registType)
        NetHelper.getInstance().request(observable, object : NetSubscriber<BaseResponse<ArrayList<CourseLessonDetailBean>>>() {
            override fun onSuccess(response: BaseResponse<ArrayList<CourseLessonDetailBean>>?) {
                if (response?.isNetCache != true) {
                    if (response != null && response.data != null) {
                        // curriculumId, lessonType and index are echoed back so the view can match
                        // the detail list to the lesson that asked for it. Index is also the only
                        // value passed on failure.
                        mView?.taskCategoryListGetSuccess(curriculumId, lessonType.toString(), response.data, index, false)
                    }
                } else if (useCache && response != null && response.data != null) {
                    mView?.taskCategoryListGetSuccess(curriculumId, lessonType.toString(), response.data, index, true)
                }
            }

            override fun onFailed(clHttpException: ClHttpException?, message: String?) {
                mView?.taskCategoryListGetFail(index)
            }
        })
    }

    override fun getGuideBarData(classId: String, studentUid: String) {
        val api = APIObj.getInstance(ClassLearnApi::class.java, ClConfig.NEW_BASE_URL)
        val observable = api.queryGuideBar(classId, studentUid)
        NetHelper.getInstance().request(observable, object : NetSubscriber<BaseResponse<GuideBarBean>>() {
            override fun onSuccess(response: BaseResponse<GuideBarBean>?) {
                // Guide-bar data has no cache handling. Any response with non-null data, cached or
                // not, goes to the view.
                if (response != null && response.data != null) {
                    mView?.guideBarDataSuccess(response.data)
                }
            }

            override fun onFailed(clHttpException: ClHttpException?, message: String?) {
                mView?.guideBarDataFail()
            }
        })
    }

    //获取在线客服功能开关
    override fun getCustomServiceSwitch(pageId: String) {
        val api = APIObj.getInstance(AppClassLearnApi::class.java, ClConfig.APP_MAIN_BASE_URL)
        val observable = api.getCustomServiceSwitch(pageId)
        NetHelper.getInstance().request(observable, object : NetSubscriber<BaseResponse<JsonObject>>() {
            override fun onSuccess(response: BaseResponse<JsonObject>?) {
                if (response != null && response.data != null) {
                    // The switch value is the isShow member of the returned JSON object.
                    mView.getCustomSwitchSuccess(response.data!!.get("isShow").asBoolean)
                }
            }

            override fun onFailed(clHttpException: ClHttpException?, message: String?) {
                // A failure is not reported to the view. Instead, a real-time log is sent to
                // TalApm with fixed title, page and description fields, and the error text goes
                // into the error field.
                val map = HashMap<String, String>()
                map["title"] = "接口请求"
                map["page"] = "ClassLearnPresenter"
                map["error"] = "onFailed---->$message"
                map["desc"] = "在线客服控制开关接口报错"
                TalApm.reportRealTimeLog(map)
            }
        })
    }

    //获取切换班级按钮显隐
    override fun getAdjustClassEntrance(isCheck: Boolean, registType: String, classId: String) {
        val api = APIObj.getInstance(ClassLearnApi::class.java, ClConfig.NEW_BASE_URL)
        val observable = api.adjustClassEntrance(ClUserInfo.getInstance().uid, registType,
                ClUserInfo.getInstance().studentId, classId)
        NetHelper.getInstance().request(observable, object : NetSubscriber<BaseResponse<JsonObject>>() {
            override fun onSuccess(response: BaseResponse<JsonObject>?) {
                if (response != null && response.data != null) {
                    // havEntrance sets the button's visibility. promptText and promptUrl are read
                    // only when it is true, and a missing member becomes an empty string.
                    val isShow = response.data!!.get("havEntrance").asBoolean
                    var text = ""
                    var url = ""
                    if (isShow) {
                        text = response.data!!.get("promptText")?.asString ?: ""
                        url = response.data!!.get("promptUrl")?.asString ?: ""
                    }
                    // isCheck chooses the callback. The check path also gets the prompt text, the
                    // URL and a failure flag of false, while the other path gets visibility alone.
                    if (isCheck) {
                        mView.adjustClassEntranceButtonCheck(isShow, text, url, false)
                    } else {
                        mView.showAdjustClassEntranceButton(isShow)
                    }
                }
            }

            override fun onFailed(clHttpException: ClHttpException?, message: String?) {
                // On failure the check path reports hidden, an empty text and URL, and a failure
                // flag of true. The other path simply hides the button.
                if (isCheck) {
                    mView.adjustClassEntranceButtonCheck(false, "", "", true)
                } else {
                    mView.showAdjustClassEntranceButton(false)
                }
            }
        })
    }
}
