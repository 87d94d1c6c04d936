/*
 * Shows a two-column paged grid of short videos and, outside drawer mode, polls a live-notice
 * endpoint to drive the host activity's live entrance. initEventAndData wires the views, adapter,
 * click routing and exposure tracking, then requests page one through the presenter. The presenter
 * reports back through getShortVideoListSuccess or getShortVideoFailed, which update the grid, the
 * footer and mPage. Each loaded page is also appended to the shared ShortVideoManager singleton,
 * whose list the click and exposure handlers index by position and which onDestroy clears.
 * Live-notice replies either update the host or schedule another request a minute later through
 * mHandler.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper
import com.garrora.xes.app.resource.widget.MultipleStatusLayout
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.garrora.xes.xeslogin.util.SelectCouesePrefUtils
import com.elbevio.cloudlearning.bcmpt.route.RouteManager
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.base.MvpFragment
import com.elbevio.jazhanghui.activity.mvp.live.activity.LiveMainActivity
import com.elbevio.jazhanghui.activity.mvp.live.adapter.ShortVideoListAdapter
import com.elbevio.jazhanghui.activity.mvp.live.contract.ShortVideoListContract
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAndShortVideoBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveNoticeResponseBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveShortVideoRequestBean
import com.elbevio.jazhanghui.activity.mvp.live.model.ShortVideoManager
import com.elbevio.jazhanghui.activity.mvp.live.presenter.ShortVideoListPresenter
import com.elbevio.jazhanghui.activity.utils.TrackUtil
import com.garrora.xes.business.course.widget.AppLoadMoreFooter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import kotlin.jvm.JvmStatic

class ShortVideoListFragment : MvpFragment<ShortVideoListPresenter>(), ShortVideoListContract.IView {

    lateinit var recyclerView : XRecyclerView

    lateinit var statusLayout : MultipleStatusLayout
    private var footer : AppLoadMoreFooter ?= null
    var videoListAdapter: ShortVideoListAdapter ?= null
    /**
     * Grade and area are read once in initEventAndData and reused for every list and live-notice
     * request.
     */
    private lateinit var mGradeId : String
    private lateinit var mAreaId : String
    /**
     * Next page to request; starts at 1 and advances only after a full page arrives.
     */
    var mPage = 1

    /**
     * Stays null in drawer mode, so the delayed re-polling in getLiveNoticeDataSucceed does
     * nothing there.
     */
    var mHandler : Handler?=null
    var isDrawerPage = false
    // 频道ID，-1 表示尚未记录
    var mChannleID = -1
    /**
     * Default business type, sent as a route parameter on click and returned by getBusinessType.
     */
    private var mBusinessType = "1"

    private var mFrom = ""

    /**
     * A null or blank businessType keeps the current value, so only a real value overrides the
     * default "1".
     */
    fun setJumpParams(from: String, businessType: String?) {
        mFrom = from
        if (!businessType.isNullOrBlank()) {
            mBusinessType = businessType
        }
    }

    override fun initEventAndData() {
            mView?.let {
                statusLayout = it.findViewById(R.id.activity_live_short_video_multiplestatus)
                recyclerView = it.findViewById(R.id.activity_live_short_video_rv)
            }
            statusLayout = mView.findViewById(R.id.activity_live_short_video_multiplestatus)
            recyclerView = mView.findViewById(R.id.activity_live_short_video_rv)
            mGradeId = SelectCouesePrefUtils.getPYSelectcourceGradeid()
            mAreaId = XesCityUtils.getUserCity().cityCode

            // The drawer flag comes from the arguments set by newInstance; with no arguments it
            // stays false.
            if (arguments != null) {
                this.isDrawerPage =
                    arguments!!.getBoolean(ShortVideoListFragment.IS_DRAWERPAGE)
            }
            mView?.let { rootView ->
                rootView.background = activity?.resources?.getDrawable(R.drawable.shape_gradient_live_bg)
                if (isDrawerPage) {
                    rootView.setPadding(
                        0,
                        ShortVideoListActivity.getStatusBarHeight(activity),
                        0,
                        0
                    )
                } else {
                    // Non-drawer pages fetch the live notice at once; the reply may then schedule
                    // message 1 for the next poll.
                    loopLiveNotice()
                    mHandler = object : android.os.Handler() {
                        override fun handleMessage(msg: Message) {
                            // Messages delivered after the fragment is detached are dropped, so no
                            // polling or host update happens then.
                            if (isDetached) return
                            if (msg.what == 1) {
                                loopLiveNotice()
                            } else {
                                // Any message code other than 1 shows the live badge on the host.
                                showLiveBob()
                            }
                        }
                    }
                }
            }
            footer = AppLoadMoreFooter(mContext);
            videoListAdapter = ShortVideoListAdapter(activity, null)
            videoListAdapter?.isDrawer = isDrawerPage
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
            recyclerView.setPullRefreshEnabled(false)
            recyclerView.setFootView(footer!!)
            recyclerView.adapter = videoListAdapter
            // The listener receives the tapped position, used both as an index into the manager's
            // list and as mCurrPosition for the target screen.
            videoListAdapter?.setClickListener {
                // Tracking runs inside try/catch, so a bad index or missing data skips only the
                // report and navigation still happens.
                try {
                    if (ShortVideoManager.getInstance().shortVideoList[it]?.channelInfo != null) {
                        val map: MutableMap<String, String> = LinkedHashMap()
                        map["channel_id"] = ShortVideoManager.getInstance().shortVideoList[it]?.channelInfo?.channelId.toString()
                        map["video_id"] = ShortVideoManager.getInstance().shortVideoList[it]?.multimediaId.toString()
                        TrackUtil.track("click", "129-2890", map)
                    }
                    // 上报结束
                } catch (e: Exception) {

                }

                val router = "/liveStudio_c/shortvideo"
                val param: MutableMap<String, String> = LinkedHashMap()
                param["from"] = mFrom
                param["businessType"] = mBusinessType
                param["mCurrPosition"] = "$it"
                val builder = RouteManager.build(router)
                // Every entry is non-null here, so each key becomes a string extra on the route.
                for (key in param.keys) {
                    param[key]?.let { value ->
                        builder.withString(key, value)
                    }
                }
                builder.navigation(mContext)
            }
            recyclerView.setLoadingListener(object : XRecyclerView.LoadingListener{
                override fun onRefresh() {
                    mPage = 1
                }

                override fun onLoadMore() {
                    loadListData()
                }
            })

            // First load uses mPage = 1, which makes the success callback replace the adapter data
            // instead of appending.
            loadListData()

            // Reports a view event for each visible position that exists in the manager's list and
            // has channel info; other positions are skipped.
            RecyclerTrackHelper.addRecyclerShowListener(recyclerView) { showList ->
                for (index:Int in showList) {
                    try {
                        // 上报埋点
                        if (ShortVideoManager.getInstance().shortVideoList.isNullOrEmpty()){
                            continue
                        }

                        if (index in ShortVideoManager.getInstance().shortVideoList.indices &&
                            ShortVideoManager.getInstance().shortVideoList[index]?.channelInfo != null
                        ){
                            val map: MutableMap<String, String> = LinkedHashMap()
                            map["channel_id"] = ShortVideoManager.getInstance().shortVideoList[index]?.channelInfo?.channelId.toString()
                            map["video_id"] = ShortVideoManager.getInstance().shortVideoList[index]?.multimediaId.toString()
                            TrackUtil.track("view", "129-2891", map)
                        }

                        // 上报结束
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.live_short_video_layout;
    }

    override fun initInject() {
        fragmentComponent.injectF(this)
    }

    override fun getShortVideoListSuccess(videoBean: LiveAndShortVideoBean?) {
        // In drawer mode the host is assumed to be LiveMainActivity and receives every reply,
        // including empty ones.
        if (isDrawerPage){
            (mActivity as LiveMainActivity).getShortVideoSucceed(videoBean)
        }
        recyclerView?.loadMoreComplete()
        recyclerView?.refreshComplete()
        // An empty page ends paging: the empty state shows only if nothing was loaded before,
        // otherwise the existing list stays visible.
        if (videoBean?.multiMediaList.isNullOrEmpty()){
            if (videoListAdapter?.getmList().isNullOrEmpty()){
                stateEmpty()
            }else{
                stateMain()
            }
            recyclerView?.loadMoreComplete()
            recyclerView?.setNoMore(true)
            footer?.setState(2)
            return
        }
            stateMain()
            // Page 1 replaces the grid and later pages append. Every non-empty page is added to
            // the shared manager, which the click and exposure handlers index.
            if (mPage == 1) {
                videoListAdapter?.reSetData(videoBean?.multiMediaList)
            } else {
                videoListAdapter?.addAll(videoBean?.multiMediaList)
            }
            ShortVideoManager.getInstance().addShortVideoList(videoBean?.multiMediaList)
            ShortVideoManager.getInstance().currPage = mPage

            // A short page means no more data. For example, with PAGE_SIZE 10, 10 items on page 1
            // move mPage to 2; then 4 items on page 2 stop paging with footer state 2, while 7
            // items on page 1 would give state 1.
            if (videoBean?.multiMediaList?.size!! < PAGE_SIZE) {
                recyclerView?.setNoMore(true)
                if (mPage == 1){
                    footer?.setState(1)
                }else{
                    footer?.setState(2)
                }
            } else {
                mPage++
            }
    }

    override fun getShortVideoFailed(msg: String?) {
        // With nothing shown, the full-screen error state appears; otherwise only a message, so
        // loaded items stay visible.
        if (ListUtils.isEmpty(videoListAdapter?.getmList())){
            stateError()
        }else{
            showErrorMsg(msg)
        }
        recyclerView?.refreshComplete()
        recyclerView?.loadMoreComplete()
    }

    override fun doRetry() {
        loadListData()
    }
    /**
     * Requests mPage for the stored area and grade; mPage is advanced only in the success
     * callback, so a failed load retries the same page.
     */
    private fun loadListData(){
        val shortVideoRequestBean = LiveShortVideoRequestBean()
        shortVideoRequestBean.areaCode = mAreaId
        shortVideoRequestBean.gradeId = mGradeId
        shortVideoRequestBean.pageSize = PAGE_SIZE
        shortVideoRequestBean.page = mPage
        mPresenter.getShortVideoList(shortVideoRequestBean)
    }

    override fun getBusinessType(): String {
        return mBusinessType
    }

    override fun getLiveNoticeDataSucceed(liveNoticeResponseBean: LiveNoticeResponseBean?) {
        // Only the first live entry and its first broadcast are examined.
        liveNoticeResponseBean?.let {
            if (!ListUtils.isEmpty(it.liveList)){
                val live = it.liveList[0]
                if (!live.date.isNullOrEmpty()){
                    val time = getCurrentTime()
                    // Compares the entry's date string with today's date. Today is the
                    // server-corrected seconds turned back into milliseconds and formatted as
                    // yyyy-MM-dd in the device time zone.
                    if (live.date != stampToTime((time * 1000).toString())){
                        if (!ListUtils.isEmpty(live.list)){
                            live.list[0]?.let { broadcastBean ->
                                setChannelID(broadcastBean.channelId)
                                activity?.apply {
                                    (this@apply as ShortVideoListActivity).setLiveEntranceVisible(View.VISIBLE)
                                }
                            }

                        }
                        // A different day returns without scheduling, so polling stops after
                        // showing the entrance.
                        return
                    }
                    if (!ListUtils.isEmpty(live.list)){
                        live.list[0]?.let { bean ->
                            setChannelID(bean.channelId)
                            activity?.apply { (this@apply as ShortVideoListActivity).setLiveEntranceVisible(View.VISIBLE) }

                            // A broadcast with status 1 whose start time is already past shows the
                            // badge and ends polling; any other case falls through to the next
                            // poll.
                            if (bean.liveStatus == 1 && time > bean.startTime){
                                showLiveBob()
                                return
                            }
                        }
                    }
                }

            }else{
                // An empty live list hides the entrance and returns without rescheduling. The
                // return runs only when an activity is attached; otherwise the code falls through
                // to the poll.
                activity?.apply {
                    (this@apply as ShortVideoListActivity).setLiveEntranceVisible(View.GONE)
                    return
                }
            }
        }
        // Reached on a null reply, an empty date, or a same-day broadcast that isn't live yet; the
        // next request runs 60 seconds later.
        val message = Message.obtain()
        message.what = 1
        mHandler?.sendMessageDelayed(message, 60 * 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
            // The manager is a shared singleton, so its list is emptied with this fragment;
            // pending polls are removed too.
            ShortVideoManager.getInstance().clearData()
            mHandler?.removeCallbacksAndMessages(null);
    }

    /**
     * Expects epoch milliseconds as text.
     */
    private fun stampToTime(time: String): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(Date(time.toLong()));
    }

    private fun showLiveBob(){
        activity?.apply { (this@apply as ShortVideoListActivity).showLiveBob() }
    }

    /**
     * Only the first channel id is stored and passed to the host; later calls are ignored once
     * mChannleID is no longer -1.
     */
    private fun setChannelID(channelID:Int){
        if (mChannleID == -1){
            mChannleID = channelID
            activity?.apply { (this@apply as ShortVideoListActivity).setChannelID(mChannleID) }
        }
    }

    /**
     * Adds the stored server-minus-local gap to the device clock and returns seconds. For example,
     * 1,000,000,500 ms with a gap of 2,000 gives 1,000,002.
     */
    private fun getCurrentTime():Long{
        val currentTimeMillis = System.currentTimeMillis()
        val tempGap = PreferenceUtil.getLong("server_local_time_gap")
        return (currentTimeMillis + tempGap)/1000;
    }

    private fun loopLiveNotice(){
        mPresenter.getLiveNoticeData(mAreaId, mGradeId)
    }

    companion object {
        private const val PAGE_SIZE = 10

        const val IS_DRAWERPAGE = "isDrawerPage"

        @JvmStatic
        fun newInstance (isDrawerPage:Boolean):ShortVideoListFragment{
            val args = Bundle()
            args.putBoolean(ShortVideoListFragment.IS_DRAWERPAGE, isDrawerPage)
            val fragment = ShortVideoListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
