/*
 * Presenter for the classroom course screen: it turns view actions into network calls and hands
 * each outcome back to the attached view. Each public method builds a request bean or JSON body,
 * sends it through NetHelper with a NetSubscriber, and calls a matching view callback on success
 * or failure, usually hiding the loading dialog first. The three list loaders each keep their own
 * Disposable, so a repeat call cancels the earlier request. Other requests collect in a
 * CompositeDisposable that is created on first use. attachView should run before any request so
 * results have somewhere to go, and detachView drops the view and cancels pending work.
 */
package com.elbevio.classroom.mvp.room.presenter

import android.text.TextUtils
import com.google.gson.JsonObject
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.resource.base.BasePresenter
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.saas.corebusiness.network.NetSubscriber
import com.elbevio.classroom.mvp.room.model.ClassBean
import com.elbevio.classroom.mvp.room.model.ClassInfo
import com.elbevio.classroom.mvp.room.model.ClassListRequestBean
import com.elbevio.classroom.mvp.room.model.ClassRoomCollectRequestBean
import com.elbevio.classroom.mvp.room.model.ClassRoomCourseBean
import com.elbevio.classroom.mvp.room.model.ClassRoomPageCourseBean
import com.elbevio.classroom.mvp.room.model.ExperienceClassBean
import com.elbevio.classroom.mvp.room.model.NotStartedClassListRequestBean
import com.elbevio.classroom.mvp.room.model.OperationTopRequestBean
import com.elbevio.classroom.mvp.room.util.ExperienceClassOrderUtil
import com.elbevio.classroom.mvp.schedule.model.UnfinishedTaskBean
import com.elbevio.classroom.mvp.schedule.model.UnfinishedTaskRequestBean
import com.elbevio.classroom.net.RoomApis
import com.elbevio.classroom.net.RoomNetManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap

class ClassRoomCoursePresenter : BasePresenter<ClassRoomCourseContract.View>, ClassRoomCourseContract.Presenter {

    /**
     * Shared API handle for every request below; the cast to RoomApis throws at construction if
     * the manager returns another type.
     */
    private val netApi = RoomNetManager.getInstance().api as RoomApis
    private var mCompositeDisposable: CompositeDisposable? = null
    private var courseListDisposable: Disposable? = null
    private var endedCourseListDisposable: Disposable? = null
    private var experienceClassDisposable: Disposable? = null
    /**
     * Null before attachView and after detachView; every callback uses a safe call, so responses
     * that arrive in those windows are silently dropped.
     */
    var mView: ClassRoomCourseContract.View? = null

    override fun getCourseListByPage(page: Int, subjectId: String?, courseTermType: String?, year: String?, classStatus:Int, needLoadCache:Boolean) {
        // Cancelling the previous page request first keeps a slow, stale response from reaching
        // the view after a newer request has started.
        disposeDisposable(courseListDisposable)
        courseListDisposable = null
        // Page size is fixed at 10; the bean is also returned to the view so it can tell which
        // filter and page the result belongs to.
        val bean = ClassListRequestBean(classStatus, subjectId, page,10, year, courseTermType)
        courseListDisposable = NetHelper.getInstance().request(netApi.getClassList(bean), object : NetSubscriber<BaseResponse<ClassRoomCourseBean>>(mView, NetSubscriber.ACTION_NONE) {
            override fun onDataSuccess(response: BaseResponse<ClassRoomCourseBean>?) {
                mView?.hideLoadingDialog()
                // A cached response reaches the view only when the caller asked for cache and page
                // is 0 or 1, flagged true; for page 2 it is ignored. The dialog is hidden either
                // way.
                if(response?.isNetCache == true) {
                    //读取了缓存数据
                    if(needLoadCache && page < 2){
                        mView?.onCourseListResultSuccess(bean ,response.data, true)
                    }
                }else{
                    mView?.onCourseListResultSuccess(bean ,response?.data, false)
                }
            }

            // The failure callback gets the request bean and page so the view can decide what to
            // restore.
            override fun onFailed(code: Int, message: String?) {
                mView?.hideLoadingDialog()
                mView?.onCourseListResultError(bean, page, true)
            }
        })
    }

    override fun getCourseEnded(subjectId: String?, courseTermType: String?, year: String?,emptyViewType:Int) {
        disposeDisposable(endedCourseListDisposable)
        endedCourseListDisposable = null
        // Ended courses use classStatus 1 and always request page 1 with size 10, so at most the
        // first page of ended classes is loaded.
        val bean = ClassListRequestBean(1, subjectId, 1,10, year, courseTermType)
        endedCourseListDisposable = NetHelper.getInstance().request(netApi.getClassList(bean), object : NetSubscriber<BaseResponse<ClassRoomCourseBean>>(mView, NetSubscriber.ACTION_NONE) {
            override fun onDataSuccess(response: BaseResponse<ClassRoomCourseBean>?) {
                // cached data is ignored here
                if(response != null && !response.isNetCache) {
                    mView?.hideLoadingDialog()
                    mView?.onEndCourseListSuccess(bean ,response.data, emptyViewType)
                }
            }

            override fun onFailed(code: Int, message: String?) {
                mView?.hideLoadingDialog()
                mView?.onEndCourseListFail(bean, emptyViewType)
            }
        })
    }

    override fun getExperienceClassList(emptyViewType: Int) {

        // The previous experience-list request is cancelled before the new one replaces the
        // handle.
        disposeDisposable(experienceClassDisposable)
        experienceClassDisposable = NetHelper.getInstance().request(netApi.experienceClassList, object : NetSubscriber<BaseResponse<ExperienceClassBean>>(mView, NetSubscriber.ACTION_NONE) {
            override fun onDataSuccess(response: BaseResponse<ExperienceClassBean>?) {
                mView?.hideLoadingDialog()
                mView?.onGetExperienceClassListSuccess(response?.data, emptyViewType)
            }
            override fun onFailed(code: Int, message: String?) {
                mView?.hideLoadingDialog()
                mView?.onGetExperienceClassListFail(emptyViewType)
            }
        })
    }

    override fun orderExperienceClass(classInfo: ClassInfo, onPaySuccess: (orderNo: String, classId: String) -> Unit, onPayError: (msg: String?) -> Unit) {

        mView?.showLoadingDialog()
        // A null classId or classType is sent as an empty string. Both callbacks close the dialog
        // opened above before forwarding to the caller's lambda.
        ExperienceClassOrderUtil.order(this@ClassRoomCoursePresenter,mView, classInfo.classId?:"", classInfo.classType?:"", { orderNo, classId ->
            mView?.hideLoadingDialog()
            onPaySuccess(orderNo, classId)
        }, {
            mView?.hideLoadingDialog()
            onPayError(it)
        })
    }

    override fun getUnfinishedTasks(body: UnfinishedTaskRequestBean) {
        // Without a stored student id no request is made and the view receives null straight away.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            mView?.onUnfinishedTasksResult(null)
            return
        }
        val disposable = NetHelper.getInstance().request(netApi.getUnfinishedTasks(body), object : NetSubscriber<BaseResponse<ArrayList<UnfinishedTaskBean>>>(mView, NetSubscriber.ACTION_NONE) {
            override fun onDataSuccess(response: BaseResponse<ArrayList<UnfinishedTaskBean>>?) {
                super.onDataSuccess(response)
                // Cached task lists are skipped; a network response with null data produces no
                // view callback at all.
                if (response?.isNetCache == true) return
                response?.data?.let { mView?.onUnfinishedTasksResult(it) }
            }

            override fun onFailed(code: Int, message: String?) {
                super.onFailed(code, message)
                mView?.onUnfinishedTasksError(body)
                LogUtil.e("ClassRoomPresenter getUnfinishedTasks() fail , code = $code , message = $message")
            }
        })
        // Tracked in the composite so detachView can cancel it; repeated calls are not
        // deduplicated.
        addSubscribe(disposable)
    }

    override fun operationTop(requestBean: OperationTopRequestBean) {
        val disposable = NetHelper.getInstance().request(netApi.operationTop(requestBean), object : NetSubscriber<BaseResponse<String>>(mView, NetSubscriber.ACTION_NONE) {
            override fun onDataSuccess(response: BaseResponse<String>?) {
                super.onDataSuccess(response)
                if (response?.isNetCache == true) return
                // Success is reported only for the network response; the operation type is echoed
                // so the view knows which action finished.
                mView?.onOperationTopResult(requestBean.operationType, true)
            }

            override fun onFailed(code: Int, message: String?) {
                super.onFailed(code, message)
                LogUtil.e("ClassRoomPresenter operationTop() fail , code = $code , message = $message")
                mView?.onOperationTopResult(requestBean.operationType, false)
            }
        })
        addSubscribe(disposable)
    }

    override fun markClassComplete(completeClass: ClassBean) {
        val json = JsonObject().apply {
            addProperty("classId", completeClass.classId)
            // operateType is 0 when classStatus is 7 and 1 for any other status; e.g. status 7
            // sends 0, status 3 sends 1.
            addProperty("operateType", if (completeClass.classStatus == 7) 0 else 1)
        }
        val disposable = NetHelper.getInstance().request(netApi.operateFinishFlg(json), object : NetSubscriber<BaseResponse<JsonObject>>(mView, NetSubscriber.ACTION_NONE) {
            override fun onDataSuccess(response: BaseResponse<JsonObject>?) {
                mView?.hideLoadingDialog()
                val isSuccess = response?.isSuccess ?: false
                // The message comes from the data object's "message" field; if reading it as a
                // string throws, an empty string is used instead.
                val msg = response?.data?.let {
                    try {
                        it.get("message")?.asString
                    } catch (e: Exception) {
                        ""
                    }
                }
                // The message is passed only when isSuccess is true, otherwise an empty string; a
                // null classId throws here.
                mView?.onMarkClassComplete(completeClass.classId!!, isSuccess, if (isSuccess) msg else "")
            }

            override fun onFailed(code: Int, message: String?) {
                mView?.hideLoadingDialog()
                mView?.onMarkClassComplete(completeClass.classId!!, false, message)
            }
        })
        addSubscribe(disposable)
    }

    override fun updateClassRoomCourseCollect(classBean: ClassBean) {
        // collectFlag 1 gives operType 2; any other value, including null, gives 1. The tracking
        // label and request use the same operType.
        val operType = if (classBean.collectFlag?.toInt() == 1) 2 else 1

        val params = HashMap<String, String>()
        params["action"] = if (operType == 1) "收藏课程" else "取消收藏"
        params["from"] = "列表课程收藏"
        TrackAgent.getInstance().track("click", "click_bVaWyadg", params)

        val bean = ClassRoomCollectRequestBean().apply {
            this.operType = operType
            this.registIdList = classBean.registIdList
        }
        val disposable = NetHelper.getInstance().request(netApi.updateClassRoomCourseCollect(bean), object : NetSubscriber<BaseResponse<String>>(mView, NetSubscriber.ACTION_NONE) {
            override fun onDataSuccess(response: BaseResponse<String>?) {
                mView?.hideLoadingDialog()
                val isSuccess = response?.isSuccess ?: false
                // The message comes from the response's own msg field, unlike the fold and
                // complete calls, which read it from data.
                val msg = response?.msg?.let {
                    try {
                        response.msg
                    } catch (e: Exception) {
                        ""
                    }
                }
                // Both outcomes pass the operType that was sent, so the view can apply or revert
                // the collect state.
                mView?.onUpdateClassCollect(classBean.classId!!, operType, isSuccess, msg)
            }

            override fun onFailed(code: Int, message: String?) {
                mView?.hideLoadingDialog()
                mView?.onUpdateClassCollect(classBean.classId!!, operType, false, message)
            }
        })
        addSubscribe(disposable)
    }

    override fun updateClassRoomCourseFold(classBean: ClassBean) {
        // foldStatus 1 gives operType 2; anything else gives 0, and a different tracking event is
        // sent for each.
        val operType = if (classBean.foldStatus == 1) 2 else 0

        if (operType == 2) TrackAgent.getInstance().track("click", "click_1XskqZx2", null)
        else TrackAgent.getInstance().track("click", "click_17u7R9q2", null)

        val json = JsonObject().apply {
            addProperty("operateType", operType)
            addProperty("foldStatus", classBean.foldStatus)
            addProperty("classId", classBean.classId)
        }
        // Uses the same endpoint as markClassComplete, with the current foldStatus added to the
        // body alongside operateType and classId.
        val disposable = NetHelper.getInstance().request(netApi.operateFinishFlg(json), object : NetSubscriber<BaseResponse<JsonObject>>(mView, NetSubscriber.ACTION_NONE) {
            override fun onDataSuccess(response: BaseResponse<JsonObject>?) {
                mView?.hideLoadingDialog()
                val isSuccess = response?.isSuccess ?: false
                val msg = response?.data?.let {
                    try {
                        it.get("message")?.asString
                    } catch (e: Exception) {
                        ""
                    }
                }
                mView?.onUpdateClassFold(classBean.classId!!, operType, isSuccess, msg)
            }

            override fun onFailed(code: Int, message: String?) {
                mView?.hideLoadingDialog()
                mView?.onUpdateClassFold(classBean.classId!!, operType, false, message)
            }
        })
        addSubscribe(disposable)
    }

    override fun getNotStartedClassList(emptyViewType: Int, subjectId: String?, courseTermType: String?, year: String?) {

        val bean = NotStartedClassListRequestBean(subjectId, courseTermType, year)
        // Unlike the other list loaders, this request has no dedicated handle, so earlier calls
        // are not cancelled when a new one starts.
        val disposable = NetHelper.getInstance().request(netApi.getNotStartedClassList(bean), object : NetSubscriber<BaseResponse<List<ClassRoomPageCourseBean.ClassRoomPageClassBeanNotStartGroup>>>(mView, NetSubscriber.ACTION_NONE) {
            override fun onDataSuccess(response: BaseResponse<List<ClassRoomPageCourseBean.ClassRoomPageClassBeanNotStartGroup>>?) {
                mView?.hideLoadingDialog()
                mView?.onGetNoStartCourseListSuccess(bean, response?.data, emptyViewType)
            }

            override fun onFailed(code: Int, message: String?) {
                mView?.hideLoadingDialog()
                mView?.onGetNoStartCourseListFail(bean, code, message, emptyViewType)
            }
        })
        addSubscribe(disposable)
    }

    override fun attachView(view: ClassRoomCourseContract.View) {
        this.mView = view
    }

    /**
     * The view is cleared before the disposals, so any callback racing with cancellation finds no
     * view.
     */
    override fun detachView() {
        this.mView = null
        disposeDisposable(courseListDisposable)
        courseListDisposable = null
        disposeDisposable(endedCourseListDisposable)
        endedCourseListDisposable = null
        disposeDisposable(experienceClassDisposable)
        experienceClassDisposable = null
        // clear() disposes the tracked requests but leaves the composite usable, so requests made
        // after a later attach can still be added.
        mCompositeDisposable?.clear()
    }

    /**
     * 先停掉未结束的网络请求
     */
    private fun disposeDisposable(disposable: Disposable?) {
        // Null handles are ignored, and an exception from dispose is printed rather than allowed
        // to break detach or a reload.
        if (disposable != null) {
            try {
                disposable.dispose()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun addSubscribe(subscription: Disposable) {
        // The composite is created on the first tracked request and reused from then on.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable?.add(subscription)
    }
}
