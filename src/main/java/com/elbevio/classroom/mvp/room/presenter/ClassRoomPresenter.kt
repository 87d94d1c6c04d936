/*
 * Drives the class-room screen by sending network requests through RoomApis and passing each
 * result to the attached ClassRoomContract.View. The timetable, curriculum and filter requests
 * each keep their own Disposable slot, so a new call cancels the request of that kind that is
 * still running. The other four requests go into a shared CompositeDisposable, and later calls do
 * not cancel them. Timetable and curriculum results can arrive twice, once from cache and once
 * from the network, and a boolean tells the view which one it got. attachView has to be called
 * before any result can reach a view, and detachView drops the view and disposes the shared set
 * and the single-slot requests.
 */
package com.elbevio.classroom.mvp.room.presenter

import android.text.TextUtils
import com.garrora.saas.corebusiness.network.NetSubscriber
import com.garrora.saas.corebusiness.network.exception.RxUtil
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.resource.base.BasePresenter
import com.garrora.xes.app.resource.base.BaseView
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation
import com.elbevio.classroom.mvp.room.model.ClassRoomParentsAttendingModel
import com.elbevio.classroom.mvp.room.model.ClassRoomWorkBoxNoticeBean
import com.elbevio.classroom.mvp.room.model.EvaluateResultBean
import com.elbevio.classroom.mvp.room.model.InviteNewBean
import com.elbevio.classroom.mvp.schedule.model.TimetableListRequestBean
import com.elbevio.classroom.net.RoomApis
import com.elbevio.classroom.net.RoomNetManager
import com.elbevio.classroom.view.model.ClassFilterModel
import com.elbevio.classroom.view.model.ClassSimpleModel
import com.elbevio.classroom.view.model.ClassStatusModel
import com.elbevio.classroom.view.model.ClassSubjectModel
import com.elbevio.classroom.view.model.ClassTermModel
import com.elbevio.classroom.view.model.ClassYearModel
import com.elbevio.classroom.view.model.FilterItem
import com.elbevio.classroom.view.model.FilterRequestBean
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ClassRoomPresenter : BasePresenter<ClassRoomContract.View>,
    ClassRoomContract.Presenter {
    /**
     * Set once in the constructor by casting the manager's api, so a value that is not a RoomApis
     * throws ClassCastException when the presenter is constructed.
     */
    private val netApi: RoomApis

    companion object{
        const val CLASS_PAGE_SIZE = 10
    }

    constructor(){
        netApi = RoomNetManager.getInstance().api as RoomApis
    }

    /**
     * These fields hold the latest requests of each kind. Each one is disposed before its method
     * starts a replacement, so a slow earlier response cannot reach the view after a newer one.
     */
    private var timeTableDisposable: Disposable? = null
    private var curriculumListDisposable: Disposable? = null
    private var endedCourseListDisposable: Disposable? =
        null
    private var courseListDisposable: Disposable? =
        null
    private var filterDataDisposable: Disposable? = null


    /**
     * Fetches the timetable between time[0] and time[1], so time needs at least two elements. With
     * no stored student_id nothing is requested and only the loading dialog is hidden. Cached
     * responses reach the view only when needLoadCache is true, flagged true; network responses
     * always reach it flagged false.
     */
    override fun getTimetableList(time: LongArray, needLoadCache: Boolean) {
        disposeDisposable(timeTableDisposable)
        timeTableDisposable = null
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            mView?.hideLoadingDialog()
            return
        }
        var mSelectStudentId:List<String>? =null
        var stringValue: String? = null

        stringValue = PreferenceUtil.getStr("schedule_student_item")
        // A stored value such as "a,b" becomes ["a", "b"]. If getStr yields null, the list stays
        // null and studentUidList is left unset on the request.
        mSelectStudentId = stringValue?.split(",")

        val timetableListRequestBean =
            TimetableListRequestBean()
        timetableListRequestBean.startTime = time[0]
        timetableListRequestBean.endTime = time[1]
        if(mSelectStudentId!=null){
            timetableListRequestBean.studentUidList = java.util.ArrayList(mSelectStudentId)
        }
        // The subscriber is built with the view cast to BaseView, and it closes the loading dialog
        // on both success and failure.
        timeTableDisposable = NetHelper.getInstance().request(netApi.getTimetableList(timetableListRequestBean)

            , object : NetSubscriber<BaseResponse<ArrayList<String>>>(
                mView as BaseView?
            ) {
                override fun onDataSuccess(response: BaseResponse<ArrayList<String>>?) {
                    mView?.hideLoadingDialog()

                    // A null response counts as non-cache, so the view receives (null, false).
                    if (response?.isNetCache ?: false) {
                        if (needLoadCache) {
                            mView?.onCalendarTimeTableResult(response?.data, true)
                        }
                    } else {
                        mView?.onCalendarTimeTableResult(response?.data, false)
                    }
                }
                override fun onFailed(
                    code: Int,
                    message: String?
                ) {
                    mView?.hideLoadingDialog()
                }
            })


    }
    /**
     * Unlike getTimetableList, this writes the selected students into the caller's requestBean
     * before checking student_id, so even the early (requestBean, null, false) reply carries the
     * updated list. The same bean object is handed back with every result.
     */
    override fun getCurriculumList(requestBean: TimetableListRequestBean, needLoadCache: Boolean) {
        disposeDisposable(curriculumListDisposable)
        curriculumListDisposable = null
        var mSelectStudentId:List<String>? =null
        var stringValue: String? = null

        stringValue = PreferenceUtil.getStr("schedule_student_item")
        mSelectStudentId = stringValue?.split(",")?.map { it }
        if(mSelectStudentId!=null){
            requestBean.studentUidList = java.util.ArrayList(mSelectStudentId)
        }
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            mView?.onCurriculumListResult(requestBean,null, false)
            return
        }

        curriculumListDisposable = NetHelper.getInstance().request(netApi.getCurriculumList(requestBean)

            , object : NetSubscriber<BaseResponse<ArrayList<ClassSimpleModel>?>>(
                mView as BaseView?
            ) {
                override fun onDataSuccess(response: BaseResponse<ArrayList<ClassSimpleModel>?>?) {
                    super.onDataSuccess(response)
                    // Same cache rule as the timetable: network data is always delivered flagged
                    // false, and cached data only when needLoadCache is true, flagged true.
                    if(!(response?.isNetCache ?: false)){
                        mView?.onCurriculumListResult(requestBean,response?.data, false)
                    }else if (needLoadCache) {
                        mView?.onCurriculumListResult(requestBean,response?.data, true)
                    }
                }

                override fun onFailed(
                    code: Int,
                    message: String?
                ) {
                    super.onFailed(code, message)
                    // After super.onFailed the failure is only logged, and the view gets no
                    // curriculum callback.
                    LogUtil.e("ClassRoomPresenter getCurriculumList() fail , code = " + code + " , message = " + message)
                }
            })


    }


    /**
     * Tracked in the shared set, so repeated calls run side by side and only detachView cancels
     * them. Cached responses are ignored, and a null data field produces no callback.
     */
    override fun getEvaluateInfo() {
        addSubscribe(NetHelper.getInstance()
            .request(netApi.getEvaluateInfo("classRedesign")
                , object : NetSubscriber<BaseResponse<EvaluateResultBean?>?>(
                    mView as BaseView?
                ) {
                    override fun onDataSuccess(response: BaseResponse<EvaluateResultBean?>?) {
                        super.onDataSuccess(response)
                        if (response != null && !response.isNetCache) {
                            response.data?.let { mView?.onEvaluateInfoResult(it) }
                        }
                    }

                    override fun onFailed(code: Int, message: String?) {
                        super.onFailed(code, message)
                        LogUtil.e("ClassRoomPresenter getEvaluateInfo() fail , code = " + code + " , message = " + message)
                    }
                })
        )
    }

    /**
     * The tabType parameter is the id of homeTab4Request from the registered IHomeBaseInfoManager.
     * The !! throws NullPointerException before any request is made if no implementation is
     * registered. The view receives the data field even when it is null.
     */
    override fun inviteNew() {
        addSubscribe(NetHelper.getInstance()
            .request(netApi.inviteNew(mapOf("tabType" to (getImplementation(IHomeBaseInfoManager::class.java)!!.homeTab4Request.id.toString()))),
                object : NetSubscriber<BaseResponse<InviteNewBean?>?>(
                    mView as BaseView?
                ) {
                    override fun onDataSuccess(response: BaseResponse<InviteNewBean?>?) {
                        mView?.hideLoadingDialog()
                        mView?.onInviteNewSuccess(response?.data);
                    }

                    override fun onFailed(code: Int, message: String?) {
                        mView?.hideLoadingDialog()
                    }
                })
        )
    }

    /**
     * 获取学生作业盒子提醒数据
     */
    override fun getWorkBoxNotice() {
        addSubscribe(NetHelper.getInstance()
            .request(netApi.getClassRoomWorkBoxNotice("last_seven_days"),
                object : NetSubscriber<BaseResponse<ClassRoomWorkBoxNoticeBean?>?>(
                    mView as BaseView?
                ) {
                    // The loading dialog is hidden on every outcome, but onGetWorkBoxNoticeSuccess
                    // fires only for non-null data.
                    override fun onDataSuccess(response: BaseResponse<ClassRoomWorkBoxNoticeBean?>?) {
                        mView?.hideLoadingDialog()
                        response?.data?.let { mView?.onGetWorkBoxNoticeSuccess(it) };
                    }

                    override fun onFailed(code: Int, message: String?) {
                        mView?.hideLoadingDialog()
                    }
                })
        )
    }

    /**
     * Like inviteNew, this forwards the data field as is, null included, and hides the loading
     * dialog on both success and failure.
     */
    override fun getParentParentsAttending() {
        addSubscribe(NetHelper.getInstance()
            .request(netApi.getParentParentsAttending(),
                object : NetSubscriber<BaseResponse<ClassRoomParentsAttendingModel?>?>(
                    mView as BaseView?
                ) {
                    override fun onDataSuccess(response: BaseResponse<ClassRoomParentsAttendingModel?>?) {
                        mView?.hideLoadingDialog()
                        mView?.onGetParentsAttendingResult(response?.data);
                    }
                    override fun onFailed(code: Int, message: String?) {
                        mView?.hideLoadingDialog()
                    }
                })
        )
    }

    /**
     * Picks each filter by its class key. A null map or a missing key gives null for that
     * dimension, while a value stored under a key but of another type throws ClassCastException at
     * the cast.
     */
    override fun requestDimensionData(filters: Map<Class<out FilterItem>, FilterItem>?) {
        requestDimensionData(
            filters?.get(ClassStatusModel::class.java) as ClassStatusModel?
            ,filters?.get(ClassSubjectModel::class.java) as ClassSubjectModel?
            ,filters?.get(ClassTermModel::class.java) as ClassTermModel?
            ,filters?.get(ClassYearModel::class.java) as ClassYearModel?)
    }


    /**
     * Builds a FilterRequestBean from the chosen filters. For status, "3" gives 3. A null model,
     * an empty status, or "abc" (toInt fails) fall back to 0x7 and end up as 0. "7" parses to 7,
     * equals 0x7, and is also sent as 0. Subject, term and year are copied only when their model
     * is present; otherwise the bean keeps its defaults.
     */
    fun requestDimensionData(
        filterClassStatusModel: ClassStatusModel?,
        filterClassSubjectModel: ClassSubjectModel?,
        filterClassTermModel: ClassTermModel?,
        filterClassYearModel: ClassYearModel?) {
        val filterRequestBean =
            FilterRequestBean()
        if (filterClassStatusModel != null && !TextUtils.isEmpty(
                filterClassStatusModel.status
            )
        ) {
            try {
                filterRequestBean.classStatus =
                filterClassStatusModel.status.toInt()
            } catch (nfe: Exception) {
                filterRequestBean.classStatus =
                0x7
            }
        } else {
            filterRequestBean.classStatus =
            0x7
        }
        // 0x7 is sent to the server as 0
        if (filterRequestBean.classStatus == 0x7) {
            filterRequestBean.classStatus =
            0
        }
        if (filterClassSubjectModel != null) {
            filterRequestBean.subjectId = filterClassSubjectModel.filterItemId
        }
        if (filterClassTermModel != null) {
            filterRequestBean.courseTermType = filterClassTermModel.filterItemId
        }
        if (filterClassYearModel != null) {
            filterRequestBean.year = filterClassYearModel.filterItemId
        }
        // Cancels any filter request still running before starting a new one. This call goes
        // straight to RoomNetManager's api with RxUtil's scheduler transformer instead of
        // NetHelper. Its subscriber is built with no view, and its result handling is written in
        // onDataWithoutView.
        disposeDisposable(filterDataDisposable)
        filterDataDisposable =
            (RoomNetManager.getInstance().api as RoomApis).getCurriculumConditionList(
                filterRequestBean
            )
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(object :
                    NetSubscriber<BaseResponse<ClassFilterModel?>?>(
                        null as BaseView?
                    ) {
                    override fun onDataWithoutView(response: BaseResponse<ClassFilterModel?>?) {
                        super.onDataWithoutView(response)
                        // Only a successful response is forwarded, and hiddenFlag defaults to
                        // false when data is null.
                        if (response != null && response.isSuccess) {
                            mView?.onGetClassFilterModelSuccess(
                                response.getData(), response.getData()?.hiddenFlag ?: false
                            )
                        }
                    }

                    override fun onFailed(
                        code: Int,
                        message: String?
                    ) {
                        // Failures reach the view with a null model alongside the code and
                        // message.
                        mView?.onGetClassFilterModelFail(null, code, message)
                    }
                })

    }


    /**
     * Created on the first addSubscribe call, and holds the requests that have no slot of their
     * own.
     */
    private var mCompositeDisposable: CompositeDisposable? = null
    var mView: ClassRoomContract.View? = null


    /**
     * clear() disposes every held request but leaves the set usable, so requests added after a
     * later attachView are still tracked. Calling dispose() instead would make the set dispose
     * anything added afterwards.
     */
    private fun unSubscribe() {
        if (null != mCompositeDisposable) {
            mCompositeDisposable!!.clear()
        }
    }

    private fun addSubscribe(subscription: Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(subscription)
    }

    override fun attachView(view: ClassRoomContract.View) {
        mView = view
    }

    /**
     * The view is dropped first. Every callback reaches it through mView?, so anything that
     * completes afterwards is ignored. Errors from the single-slot disposals are caught and
     * printed.
     */
    override fun detachView() {
        mView = null
        unSubscribe()
        try {
            filterDataDisposable?.dispose()
            filterDataDisposable = null
            timeTableDisposable?.dispose()
            timeTableDisposable = null
            curriculumListDisposable?.dispose()
            curriculumListDisposable = null
            courseListDisposable?.dispose()
            courseListDisposable = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Disposes one request slot, catching and printing any exception. Callers reset or reassign
     * the field themselves.
     */
    private fun disposeDisposable(disposable: Disposable?) {
        if(disposable != null){
            try {
                disposable?.dispose()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
