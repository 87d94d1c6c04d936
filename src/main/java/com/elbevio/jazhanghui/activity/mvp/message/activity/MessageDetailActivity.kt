/*
 * Shows the message cards of one message group in a paged XRecyclerView, with
 * MessageDetailPresenter loading the data and MessageDetailAdapter drawing it. initEventAndData
 * reads the group and title from the intent and asks for the first page. The presenter answers
 * through getMessageDetailListSuccess or getMessageDetailListFail, which end the list's refresh
 * and load-more states. A tap on a card button is routed by its action_type and action_url to an
 * ARouter route, a web page, a server action or schemePage. A server action, a finished diagnose
 * page or a pull-to-refresh reloads the list through refreshMsgDetailList. Card views and button
 * clicks are reported through TrackUtil, and an EventBus evaluation event updates the matching
 * card in place.
 */
package com.elbevio.jazhanghui.activity.mvp.message.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.utils.DateUtil
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.message.session.model.CardNotices
import com.garrora.xes.app.message.utils.MessageValueMap
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.base.MvpActivity
import com.elbevio.jazhanghui.activity.common.widget.calendar.utils.CalendarDateUtils
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.RuXueUtils
import com.elbevio.jazhanghui.activity.mvp.message.adapter.MessageDetailAdapter
import com.elbevio.jazhanghui.activity.mvp.message.model.Cards
import com.elbevio.jazhanghui.activity.mvp.message.presenter.MessageDetailContract
import com.elbevio.jazhanghui.activity.mvp.message.presenter.MessageDetailPresenter
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.ClassAppraiseActivity
import com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog.ScoreDialog
import com.elbevio.jazhanghui.activity.mvp.navigator.view.fragment.FnishAppRaiseEvent
import com.elbevio.jazhanghui.activity.mvp.order.activity.OrderPayActivity
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseVenueListBean
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.TransferClassEntity
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity
import com.elbevio.jazhanghui.activity.mvp.web.helper.HomeWorkURL
import com.elbevio.jazhanghui.activity.mvp.web.model.FileHandout
import com.elbevio.jazhanghui.activity.utils.IntentUtil
import com.elbevio.jazhanghui.activity.utils.TrackUtil
import org.greenrobot.eventbus.Subscribe

/**
 * @desc: 消息详情页 列表页
 */
class MessageDetailActivity : MvpActivity<MessageDetailPresenter>(), MessageDetailContract.View, ICidTracker {
    /**
     * Assigned in initEventAndData, so setListener and every presenter callback that touches it
     * depend on that method having run first.
     */
    lateinit var mAdapter: MessageDetailAdapter
    var mRvList: XRecyclerView?=null
    /**
     * Group id sent with every presenter request and written as group_id into both tracking maps.
     */
    lateinit var mGroupCard : String;
    lateinit var msgTitle: String
    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout() = R.layout.activity_message_detail_layout

    override fun initEventAndData() {
        // Both this value and cardType below are read from the same extra key, so clearUnReadCount
        // gets the same string twice; a missing extra becomes an empty string.
        mGroupCard = intent.getStringExtra(MessageValueMap.MSG_GROUP_CARD_TYPE) ?: ""
        val cardType = intent.getStringExtra(MessageValueMap.MSG_GROUP_CARD_TYPE) ?: ""
        msgTitle = intent.getStringExtra(MessageValueMap.MSG_TITLE_NAME) ?: ""
        // The server-side unread count is cleared only when the caller passed a non-zero unread
        // count.
        if (intent.getIntExtra(MessageValueMap.MSG_UNREAD_COUNT, 0) != 0) {
            mPresenter.clearUnReadCount(mGroupCard, cardType)
        }
        setToolbarLineVisibly(View.GONE)
        setTitle(msgTitle)
        // The first page is requested before the adapter exists, so the response must not arrive
        // before mAdapter is assigned below.
        mPresenter.getMessageDetailList(mGroupCard)

        mRvList = findViewById(R.id.message_detail_list_rv)
        mRvList?.layoutManager = LinearLayoutManager(this)
        mAdapter = MessageDetailAdapter()
        mRvList?.adapter = mAdapter
        mRvList?.addLoadingListener(object : XRecyclerView.LoadingListener {
            // The list is emptied and redrawn before the refresh request, so it stays blank until
            // the new first page arrives or the request fails.
            override fun onRefresh() {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                mPresenter.refreshMsgDetailList(mGroupCard)
            }

            override fun onLoadMore() {
                // Load-more reuses getMessageDetailList; the page it asks for comes from the
                // presenter's page counter, which addPageNum advances after each page with a
                // cursor.
                mPresenter.getMessageDetailList(mGroupCard)
            }
        })
        // For each position reported visible, sends one view event built from that card. The loop
        // stops at the first position past the end of the adapter data, and all positions are
        // skipped when the data is empty.
        RecyclerTrackHelper.addRecyclerShowListener(mRvList as RecyclerView?, object : RecyclerTrackHelper.OnShowListener {
            override fun onShow(list: List<Int?>?) {
                if (list != null) {
                    for (i in list) {
                        if (mAdapter != null && !ListUtils.isEmpty(mAdapter.data) && i!! < mAdapter.data.size) {
                            var notices = mAdapter.data[i!!]
                            try {
                                var actions = notices.actions

                                var map = hashMapOf<String?, String?>()
                                var title = notices.title
                                if (TextUtils.isEmpty(title)) {
                                    title = ""
                                }
                                map.put("title", title)
                                // The card_id is sent under the key "type", and empty values
                                // become "" so every key is always present.
                                map.put("type", (if (TextUtils.isEmpty(notices.card_id)) "" else {
                                    notices.card_id
                                }))
                                map.put("content", (if (TextUtils.isEmpty(notices.content)) "" else {
                                    notices.content
                                }))
                                map.put("push_id", (if (notices.ext == null || notices.ext.push_id == null) "" else {
                                    notices.ext.push_id
                                }))
                                // Expired cards are reported as "yes" and all others as "no".
                                map.put("status", if (notices.msg_expire) "yes" else "no")
                                map.put("group_id", mGroupCard)
                                // Each button adds a numbered pair of keys; a card with two
                                // actions adds button_name_0, repage_0, button_name_1 and
                                // repage_1. A null action gives empty strings for its pair.
                                if (!ListUtils.isEmpty(actions)) {
                                    var len = actions.size
                                    for (i in 0 until len) {
                                        var action = actions.get(i)
                                        map.put("button_name_$i", if (action == null) "" else action.action_name)
                                        map.put("repage_$i", if (action == null) "" else action.action_url)
                                    }
                                }
                                TrackUtil.track("view", "129-1924", map)

                            } catch (e: Exception) {
                                // A failure while building one card's event is printed and the
                                // loop moves on to the next visible position.
                                e.printStackTrace()
                            }

                        } else {
                            break
                        }
                    }
                }
            }

        })
    }

    override fun setListener() {
        // Dispatches a tapped card button by action_type: "1" opens the URL through the scheme
        // route, "2" posts the action to the server, and "3" opens a native page chosen by
        // action_url. Any other type is tried through schemePage, with a toast if schemePage does
        // not know the URL.
        mAdapter.setOnActionClickListener(object : MessageDetailAdapter.MsgDetailActionClickListener{
            override fun onClick(notices: CardNotices, index: Int) {
                var actions: List<CardNotices.Actions> = notices.actions
                var action = actions[index]

                // A button with no URL does nothing, and no click event is tracked for it.
                if (TextUtils.isEmpty(action.action_url)) {
                    return
                }

                if (action.action_type == "1") {
                    ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", action.action_url).navigation()
                } else if (action.action_type == "2") {
                    // Server action: the request carries a JSON content-type header, the student
                    // id stored in preferences, the card id and an Actions body with the user's
                    // city code, the tapped button index, the platform and the card type. On
                    // success, sendActionSuccess reloads the list.
                    var map: MutableMap<String, String> = mutableMapOf()
                    map.put("Content-Type", "application/json")
                    val cardsActionInfo = CardNotices.Actions()
                    cardsActionInfo.area = XesCityUtils.getUserCity().cityCode
                    cardsActionInfo.index = index
                    cardsActionInfo.plat = "android"
                    cardsActionInfo.type = notices.card_type
                    mPresenter.sendAction(map, PreferenceUtil.getStr("student_id"), notices.card_id, cardsActionInfo)
                } else if (action.action_type == "3") {
                    if (("native://class_detail") == action.action_url) { //拼课详情页
                        var ext = action.ext
                        var type = ext.type
                        var classId = ext.classId
                        // A missing or non-numeric ext.type falls back to type 1.
                        IntentUtil.toPYDetial(mContext, classId, "", type?.toIntOrNull() ?: 1, "", false , "")
                    } else if (("native://buy_list") == action.action_url) {//推荐的课程列表
                        IntentUtil.toShoppingRecommend(mContext)
                    } else if (("native://paid_page") == action.action_url) {
                        // Opens the order payment screen with pay type 1 in its extras.
                        var intent = Intent(mContext, OrderPayActivity::class.java)
                        var bundle = Bundle()
                        bundle.putInt(OrderPayActivity.PAYTYPE, 1)
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                    } else if (("native://school_day_test") == action.action_url) {//入学测评报告
                        // The answer arrives in onGetEvaluationSucc, which opens the report page.
                        mPresenter.getEvaluationInfo()
                    } else if (("native://admission_diagnose") == action.action_url && action.ext != null) { //跳入入学检题页面
                        // Started for a result with REQUESTCODE, so onActivityResult reloads the
                        // list when this page returns RESULT_OK. The branch is taken only when ext
                        // is non-null; otherwise the URL falls through to the final else.
                        AppWebViewActivity.startWebViewForResult(this@MessageDetailActivity,"",action.ext.diagnose_url,notices.level,REQUESTCODE)
                    } else {
                        // A type "3" URL that matches no native page here is offered to
                        // schemePage, and only unknown URLs go to the generic scheme handler.
                        if (!schemePage(action, notices!!)) {
                            SchemeManagerActivity.startScheme(this@MessageDetailActivity, action.action_url)
                        }
                    }
                } else {
                    if (!schemePage(action, notices!!)) {
                        ToastUtil.show(this@MessageDetailActivity, resources.getString(R.string.unknown_msg_tip))
                    }
                }

                // The click event is sent after navigation has started; any exception while
                // building it, such as a stale index, is swallowed without logging.
                try {
                    var map = LinkedHashMap<String?, String?>()
                    map.put("group_id", mGroupCard)
                    map.put("card_id", notices.card_id)
                    map.put("card_type", notices.card_type)
                    map.put("button_name", notices.actions[index].action_name)
                    map.put("url", notices.actions[index].action_url)
                    TrackUtil.track("click", "click_5OxcC7In", map)
                } catch (e: Exception) {
                }
            }
        })

    }

    private fun schemePage(action: CardNotices.Actions, card: CardNotices): Boolean {
        var schemePage = true
        when (action.action_url) {
            "native://amend_answer" //小班课
            -> {
                var ext = action.ext
                if (ext != null) {
                    var courseName = ext.courseName
                    if (TextUtils.isEmpty(courseName)) {
                        // An empty course name falls back to a string resource, but the page opens
                        // only if ext.courseId is non-empty.
                        courseName = resources.getString(R.string.app_online_task_class_name)
                    }
                    if (!TextUtils.isEmpty(ext.courseId)) {
                        AppWebViewActivity.startWebView(this@MessageDetailActivity, courseName, ext.courseId, 1)
                    }
                }
            }
            "native://work_answer" //答案
            -> {
                var ext = action.ext
                if (ext != null) {
                    var className = ext.className
                    if (TextUtils.isEmpty(className)) {
                        className = resources.getString(R.string.app_online_task_class_name)
                    }
                    if (!TextUtils.isEmpty(ext.classId)) {
                        AppWebViewActivity.startWebView(this@MessageDetailActivity, className, ext.classId, 2)
                    }
                }
            }
            "native://answer_result" //大班课 答案
            -> {
                var ext = action.ext
                if (ext != null) {
                    var className = ext.className
                    if (TextUtils.isEmpty(className)) {
                        className = resources.getString(R.string.double_teacher_task_class_name)
                    }
                    if (!TextUtils.isEmpty(ext.classId)) {
                        AppWebViewActivity.startWebView(this@MessageDetailActivity, className, ext.classId, 2)
                    }
                }
            }
            "native://teaching_materials" //讲义
            -> {
                // Copies the file fields from ext into a FileHandout and opens the file details
                // route, flagged as coming from a handout.
                var ext = action.ext
                if (ext != null) {
                    val fileHandout = FileHandout()
                    fileHandout.fileName = ext.fileName
                    fileHandout.fileSize = ext.fileSize
                    fileHandout.fileType = ext.fileType
                    fileHandout.fileURL = ext.fileUrl
                    ARouter.getInstance().build("/app/FileDetailsActivity").withSerializable("FILE_HANDOUT", fileHandout)?.withBoolean(
                            "IS_FROM_HANDOUT", true)?.navigation(this@MessageDetailActivity)
                }
            }
            "native://evaluate" //班课评价
            -> {
                // Builds a TransferClassEntity from ext for the class evaluation screen. Nothing
                // opens when ext is null.
                var curCardInfo :CardNotices = card
                var classInfo = TransferClassEntity()
                classInfo!!.classTimeName = ""
                var ext = action.ext
                if (ext != null) {
                    classInfo!!.classId = ext.class_id
                    classInfo!!.courseId = ext.course_id
                    classInfo!!.className = ext.class_name
                    var classTime: String? = ""
                    // classTime joins the formatted start date-time and the end's hour-minute with
                    // "-". If the start fails to format, classTime is empty and the end time is
                    // ignored. If only the end fails to format, the start is kept alone.
                    if (!TextUtils.isEmpty(ext.class_time)) {
                        classTime = CalendarDateUtils.formateTime(ext.class_time, DateUtil.dateTimeShortformat, CalendarDateUtils.dateTimeFormat)
                        if (!TextUtils.isEmpty(classTime)) {
                            if (!TextUtils.isEmpty(ext.class_end_time)) {
                                var endTime = CalendarDateUtils.formateTime(ext.class_end_time, DateUtil.dateTimeShortformat, DateUtil.hourMinuteFormat)
                                if (!TextUtils.isEmpty(endTime)) {
                                    classTime = classTime + "-" + endTime
                                }
                            }
                        } else {
                            classTime = ""
                        }
                    }
                    classInfo.classTimeName = classTime
                    classInfo.classType = ext.class_type
                    var classArea = ext.class_address
                    if (!TextUtils.isEmpty(classArea)) {
                        classArea = "" + classArea
                    }
                    classInfo.setArea(classArea)
                    classInfo.teacherName = ext.teacher_name
                    classInfo.tutorName = ext.tutor_teacher
                    // evaluate_type 0 or 1 opens the shared class-and-venue route, and 2 opens
                    // ClassAppraiseActivity. Any other value opens nothing, yet the method still
                    // returns true.
                    when (ext.evaluate_type) {
                        0, 1 -> {
                            ARouter.getInstance().build("/evaluate/classAndVenueAppraise")
                                    .withSerializable("classInfo", classInfo)
                                    .withSerializable("cardInfo", curCardInfo)
                                    .navigation()
                        }
                        2 -> {
                            ClassAppraiseActivity.startItsSeft(this@MessageDetailActivity, classInfo, curCardInfo)
                        }
                    }
                }
            }
            "native://teaching_venue_appraise" //中心评价
            -> {
                var curCardInfo :CardNotices = card
                var ext = action.ext
                if (ext != null) {
                    var venueInfo : AppraiseVenueListBean? = AppraiseVenueListBean()
                    venueInfo?.let {
                        it.venue_id = ext.venue_id
                        it.venue_name = ext.venue_name
                        // Venue evaluation uses the same route as class evaluation; the value 2
                        // under CLASS_VENUE_APPRAISE_TYPE_KEY selects venue mode, and the service
                        // center, msg id and card id travel as extras.
                        ARouter.getInstance().build("/evaluate/classAndVenueAppraise")
                                .withInt("CLASS_VENUE_APPRAISE_TYPE_KEY", 2)
                                .withString("CLASS_VENUE_APPRAISE_SERVICEID", ext.service_center_id)
                                .withString("CLASS_VENUE_APPRAISE_SERVICENAME", ext.service_center_name)
                                .withString("msg_id", ext.msg_id)
                                .withString("cardID", curCardInfo.card_id)
                                .withParcelable("CLASS_VENUE_APPRAISE_VENUEINFO", it)
                                .navigation()
                    }
                }
            }
            else -> schemePage = false
        }
        return schemePage
    }

    /**
     * Both refresh and load-more indicators are stopped, because either kind of request may have
     * failed.
     */
    override fun getMessageDetailListFail(errorMsg: String?) {
        mRvList?.refreshComplete()
        mRvList?.loadMoreComplete()
        // The error view appears only when no cards are shown, so a failed later page leaves the
        // loaded cards on screen. A null message is replaced with the generic network error
        // string.
        if (mAdapter.isEmptyData) {
            var msg = errorMsg ?: resources.getString(R.string.network_service_error)
            showError(msg)
        }
    }

    /**
     * Retry repeats the paged request rather than a refresh.
     */
    override fun doRetry() {
        mPresenter.getMessageDetailList(mGroupCard)
    }

    override fun getMessageDetailListSuccess(cards: BaseResponse<Cards>?) {
        mRvList?.refreshComplete()
        mRvList?.loadMoreComplete()
        // An empty or null response stops the indicators but leaves the load-more and no-more
        // flags as they were.
        if (cards == null || cards.data == null || cards.data.cardNotices.isEmpty()) return
        // A cursor of "1" marks a first page, so the old cards are dropped before the new ones are
        // set.
        if ("1" == cards.data.cursor) {
            mAdapter.data.clear()
        }
        // A non-empty cursor means more pages exist: the presenter's page count advances and
        // load-more stays on. An empty cursor turns load-more off and shows the no-more footer.
        if (!TextUtils.isEmpty(cards.data.cursor)) {
            mPresenter.addPageNum()
            mRvList?.setLoadingMoreEnabled(true)
            mRvList?.setNoMore(false)
        } else {
            mRvList?.setLoadingMoreEnabled(false)
            mRvList?.setNoMore(true)
        }
        mAdapter.setData(cards.data.cardNotices)
    }

    override fun sendActionSuccess() {
        mPresenter.refreshMsgDetailList(mGroupCard)
    }

    /**
     * Turns the evaluation info into request parameters with RuXueUtils and opens the admission
     * test web page with them.
     */
    override fun onGetEvaluationSucc(data: EvauationInfo?) {
        var params = RuXueUtils.getParamsMap(data)
        AppWebViewActivity.startRuXueCePingActivity(mContext, HomeWorkURL.URL_CEPING, params)
    }

    /**
     * Receives the event sent when an evaluation is finished. The card whose card_id matches has
     * its first action renamed to "已评价" and its type set to "0", so a later tap no longer matches
     * types "1" to "3".
     */
    @Subscribe
    fun onGetLessonRaiseSuccMessage(messageEvent: FnishAppRaiseEvent?) {
        if (messageEvent != null) {
            if (!TextUtils.isEmpty(messageEvent.cardId) && !ListUtils.isEmpty(mAdapter.data)) {
                var cardId = messageEvent.cardId
                var data: List<CardNotices> = mAdapter.data
                for (i in data) {
                    if (cardId == i.card_id) {
                        var actions = i.actions
                        if (!ListUtils.isEmpty(actions)) {
                            var action = actions[0]
                            action.action_type = "0"
                            action.action_name = "已评价"
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            // 分数达到阈值且开启评价横幅时显示评分弹窗
            var score = messageEvent.score * 10
            // The threshold is an int from preferences. A score of 5 becomes 50 and shows the
            // dialog when the stored threshold is 50 or less and show_comment_banner is true.
            var banner = PreferenceUtil.getInt("class_banner_score")
            if (score >= banner && PreferenceUtil.getBoolFalse("show_comment_banner")) {
                ScoreDialog(this@MessageDetailActivity).show()
                TrackUtil.track("12-007-003\$0.0.5")
            }
        }
    }

    /**
     * Request code used only for the admission diagnose web page; onActivityResult checks it.
     */
    private var REQUESTCODE = 11001

    /**
     * Reloads the list only when the diagnose page returns RESULT_OK; other results and request
     * codes leave the list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == REQUESTCODE && resultCode == Activity.RESULT_OK){
            mPresenter.refreshMsgDetailList(mGroupCard)
        }
    }

    /**
     * Fixed page id returned to the tracker through ICidTracker.
     */
    override fun getCid(): String {
        return "61_093"
    }
}
