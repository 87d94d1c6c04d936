/*
 * Binds a list of ClassLearnFirstLevelBean rows to a RecyclerView, picking a layout for each row
 * type and handing each row to its own view holder or converter. The footer and follow-up title
 * rows both read the second-to-last row to decide how they look. Tapping the follow-up title
 * either requests a prepared order and opens the confirm-order page, or opens the cart. While that
 * request runs, followupJumpRequest blocks further taps. A scroll listener, added when the adapter
 * attaches to its RecyclerView, reports an exposure event once each time the follow-up title comes
 * into view with a payment button.
 */
package com.elbevio.cloudlearning.classlearn.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.app.trackersdk.TrackAgent
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.net.APIObj
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException
import com.elbevio.cloudlearning.bcmpt.net.NetSubscriber
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.CartPrepareOrderRequestBean
import com.elbevio.cloudlearning.classlearn.bean.CartPrepareOrderResponseBean
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnFirstLevelBean
import com.elbevio.cloudlearning.classlearn.bean.FollowupCourseCardBean
import com.elbevio.cloudlearning.classlearn.model.CourseCardClickCallBack
import com.elbevio.cloudlearning.classlearn.request.ClassLearnApi
import com.elbevio.cloudlearning.classlearn.util.EnterpriseWechatClickCallback
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback
import com.elbevio.cloudlearning.classlearn.viewholder.ClassInfoViewHolder
import com.elbevio.cloudlearning.classlearn.viewholder.CourseBottomViewConverter
import com.elbevio.cloudlearning.classlearn.viewholder.CourseCardViewHolder
import com.elbevio.cloudlearning.classlearn.viewholder.CourseFollowupCardViewConverter
import com.elbevio.cloudlearning.classlearn.viewholder.CourseFollowupTitleViewConverter
import io.reactivex.disposables.Disposable

/**
 * classId is used only as the course_id of the exposure event, and the three callbacks are passed
 * unchanged to CourseCardViewHolder.
 */
class ClassLearnMainAdapter(val classId: String,
                            data: List<ClassLearnFirstLevelBean>?,
                            private val callback: CourseCardClickCallBack,
                            private val setNeedRefreshedCourseCardCallback: SetNeedRefreshedCourseCardCallback,
                            private val enterpriseWechatClickCallback: EnterpriseWechatClickCallback) : BaseMultiItemQuickAdapter<ClassLearnFirstLevelBean, BaseViewHolder>(data) {

    /**
     * Each view type needs its layout registered before any row is bound; the class info row uses
     * the phone layout when ClConfig.isXesPhone is true and the pad layout otherwise.
     */
    init {
        if (ClConfig.isXesPhone) {
            addItemType(ClassLearnFirstLevelBean.TYPE_CLASS_INFO, R.layout.classlearn_item_classinfo)
        } else {
            addItemType(ClassLearnFirstLevelBean.TYPE_CLASS_INFO, R.layout.classlearn_item_classinfo_pad)
        }
        addItemType(ClassLearnFirstLevelBean.TYPE_COURSE_CARD, R.layout.classlearn_item_course_list)
        addItemType(ClassLearnFirstLevelBean.TYPE_NO_MORE_DATA, R.layout.classlearn_item_no_more_data)
        addItemType(ClassLearnFirstLevelBean.TYPE_FOLLOWUP_TITLE, R.layout.classlearn_item_followup_course_list_title)
        addItemType(ClassLearnFirstLevelBean.TYPE_FOLLOWUP_DATA, R.layout.classlearn_item_followup_course_list)
    }

    /**
     * Its value is read each time the footer is bound, so a listener assigned later reaches the
     * footer only on its next bind.
     */
    var onExpandClickListener: View.OnClickListener? = null
    /**
     * Dispatches on the holder's view type, so a null holder matches no branch and nothing is
     * bound. The adapter keeps none of the holder or converter objects it creates here.
     */
    override fun convert(helper: BaseViewHolder?, item: ClassLearnFirstLevelBean?) {
        when (helper?.itemViewType) {
            ClassLearnFirstLevelBean.TYPE_CLASS_INFO -> {
                //班级相关信息
                ClassInfoViewHolder(mContext, helper, item)
            }
            ClassLearnFirstLevelBean.TYPE_COURSE_CARD -> {
                // indexOf scans for the first row equal to item, so the value is this row's
                // position only when no earlier row equals it.
                CourseCardViewHolder(mContext, helper, item, callback, setNeedRefreshedCourseCardCallback, enterpriseWechatClickCallback, data.indexOf(item))
            }
            ClassLearnFirstLevelBean.TYPE_NO_MORE_DATA -> {
                // isExpanded becomes true only when the second-to-last row is a follow-up title
                // whose card has lessons. For example, three entries in lessonInfo give
                // TYPE_SHOW_LEFT, while a null or empty lessonInfo gives TYPE_NO_MORE.
                var isExpanded = false
                // The size check guards the size - 2 index, so a list with fewer than two rows
                // leaves isExpanded false.
                if (data.size >= 2
                        && data[data.size - 2].type == ClassLearnFirstLevelBean.TYPE_FOLLOWUP_TITLE) {
                    val followupCourseCardBean = data[data.size - 2].followupCourseCardBean
                    val size = followupCourseCardBean?.lessonInfo?.size ?: 0
                    if (size > 0) {
                        isExpanded = true
                    }
                }
                CourseBottomViewConverter(helper, if (isExpanded) CourseBottomViewConverter.TYPE_SHOW_LEFT else CourseBottomViewConverter.TYPE_NO_MORE, onExpandClickListener)
            }
            ClassLearnFirstLevelBean.TYPE_FOLLOWUP_DATA -> {
                CourseFollowupCardViewConverter(helper, item)
            }
            ClassLearnFirstLevelBean.TYPE_FOLLOWUP_TITLE -> {
                // The title gets 12dp when it is second to last, meaning it sits directly above
                // the footer, and 16dp otherwise.
                val titleBottomPadding = if (data.size >= 2 &&
                        data[data.size - 2].type == ClassLearnFirstLevelBean.TYPE_FOLLOWUP_TITLE) {
                    ScreenUtil.dip2px(helper.itemView.context, 12f)
                } else {
                    ScreenUtil.dip2px(helper.itemView.context, 16f)
                }
                // Copies the class info of the first row onto this title row, so the click handler
                // below can read classId and registId from the item itself.
                item?.classInfo = getItem(0)?.classInfo
                CourseFollowupTitleViewConverter(helper, item, titleBottomPadding)
                // The listener is replaced on every bind, so it always captures the item from the
                // latest bind.
                helper.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // A non-null followupJumpRequest means a prepare-order request is still
                        // running. Taps are ignored until onSuccess or onFailed clears it, or
                        // until the adapter is detached.
                        if (followupJumpRequest != null) {
                            return
                        }

                        // A missing nextStep is sent as the text null and a missing classId as an
                        // empty string, so the click is tracked even when the card leads nowhere.
                        TrackAgent.getInstance().track("click_VaLydum4", mapOf("course_id" to (item?.classInfo?.classId
                                ?: ""), "nextstep" to item?.followupCourseCardBean?.nextStep.toString()))


                        if (item?.followupCourseCardBean?.nextStep != null
                                && item?.followupCourseCardBean?.nextStep != null) {
                            // Only nextStep values 1 and 2 navigate; any other value produces
                            // nothing beyond the click event.
                            when (item.followupCourseCardBean?.nextStep) {
                                1 -> {//跳转到确认订单页
                                    // classId and registId come from the class info copied onto
                                    // this row above, and a missing stockId is sent as an empty
                                    // string.
                                    val requestBean = CartPrepareOrderRequestBean.ClassPromotionsItem(
                                            item.classInfo?.classId,
                                            item.followupCourseCardBean?.goodsType,
                                            item.classInfo?.registId,
                                            item.followupCourseCardBean?.stockId ?: "")
                                    val flowable = APIObj.getInstance(ClassLearnApi::class.java, ClConfig.NEW_BASE_URL)
                                            .prepareOrder(requestBean)
                                    // Storing the Disposable turns on the tap guard and lets
                                    // onDetachedFromRecyclerView cancel the request.
                                    followupJumpRequest = NetHelper.getInstance().request(flowable,
                                            object : NetSubscriber<BaseResponse<CartPrepareOrderResponseBean>>() {
                                                override fun onSuccess(cartPrepareOrderResponseBeanBaseResponse: BaseResponse<CartPrepareOrderResponseBean>?) {
                                                    // The field is cleared first so the title accepts
                                                    // taps again even when the response is dropped
                                                    // below.
                                                    followupJumpRequest = null
                                                    // Responses served from the network cache are
                                                    // ignored, so navigation happens only on a fresh
                                                    // server result.
                                                    if (cartPrepareOrderResponseBeanBaseResponse == null
                                                            || cartPrepareOrderResponseBeanBaseResponse.isNetCache) {
                                                        return
                                                    }
                                                    val responseBean = cartPrepareOrderResponseBeanBaseResponse.data
                                                            ?: return

                                                    //补全缺失的库存id和商品类型
                                                    val promotGroups = responseBean.promotGroups
                                                    // Any class returned without a stock id or goods
                                                    // type gets the tapped card's values. stockId
                                                    // becomes a one-element list holding the card's
                                                    // stockId, or an empty string, and goodsType becomes
                                                    // the card's goodsType. This runs before the
                                                    // response is serialized, so the confirm-order page
                                                    // receives the filled-in values.
                                                    if (promotGroups != null) {
                                                        for (promotionGroupResponseItem in promotGroups) {
                                                            val classes = promotionGroupResponseItem.classes
                                                            if (classes != null) {
                                                                for (classesItemResponseItem in classes) {
                                                                    if (classesItemResponseItem.stockId.isNullOrEmpty()) {
                                                                        val stockList: MutableList<String> = mutableListOf()
                                                                        stockList.add(item.followupCourseCardBean?.stockId
                                                                                ?: "")
                                                                        classesItemResponseItem.stockId = stockList
                                                                    }
                                                                    if (classesItemResponseItem.goodsType.isNullOrEmpty()) {
                                                                        classesItemResponseItem.goodsType = item.followupCourseCardBean?.goodsType
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // The filled-in response travels as a JSON string
                                                    // under beanStr, while the serializable bean extras
                                                    // are sent as null.
                                                    val postcard = ARouter.getInstance().build("/xes/app/PYConfirmOrderActivity")
                                                            .withString("fromWhereType", "confirmOrder").withString("fromPage", "ClassLearnDetailActivity")
                                                            .withSerializable("payChannleList", null)
                                                            .withSerializable("selectScholarshipList", null).withSerializable("bean", null)
                                                            .withString("beanStr", GsonUtil.gson().toJson(responseBean))
                                                    val registerPromotGroups = responseBean.promotGroups
                                                    if (registerPromotGroups != null) {
                                                        // registerIds holds one entry per class across all
                                                        // promotion groups, in order, with an empty string
                                                        // for each class that lacks a registerId. For
                                                        // example, groups with 2 and 1 classes give three
                                                        // ids. The list is attached only when promotGroups
                                                        // is non-null.
                                                        val registerIds = ArrayList<String>()
                                                        for (promotionGroupResponseItem in registerPromotGroups) {
                                                            val promotionGroupResponseItems: List<CartPrepareOrderResponseBean.ClassesItem> = promotionGroupResponseItem.classes
                                                                    ?: ArrayList()
                                                            for (classesItemResponseItem in promotionGroupResponseItems) {
                                                                val register: String = classesItemResponseItem.registerId ?: ""
                                                                registerIds.add(register)
                                                            }
                                                        }
                                                        postcard.withStringArrayList("registerIds", registerIds)
                                                    }
                                                    postcard.navigation(mContext)
                                                    go2Pay = true
                                                }

                                                override fun onFailed(e: ClHttpException?, msg: String?) {
                                                    followupJumpRequest = null
                                                    // Error code 60100010 sends the user to the order
                                                    // pay page with paytype 0 instead of showing the
                                                    // error; every other failure shows msg as a toast.
                                                    if ("60100010" == e?.code) {
                                                        ARouter.getInstance()
                                                                .build("/xes/app/OrderPayActivity")
                                                                .withSerializable("paytype", "0")
                                                                .navigation(mContext)
                                                        go2Pay = true
                                                    } else {
                                                        ToastUtil.show(mContext, msg)
                                                    }
                                                }
                                            })
                                }
                                2 -> {//2.跳转到购物车页
                                    // The cart route is opened without a context, unlike the two
                                    // routes above, and carries the card's extInfo or an empty
                                    // string.
                                    val postcard: Postcard = ARouter.getInstance()
                                            .build("/course/CourseCartActivity")
                                            .withString("JumpSource", "classLearnDetail")
                                    postcard
                                            .withString("extInfo", item.followupCourseCardBean?.extInfo
                                                    ?: "")
                                            .navigation()
                                    go2Pay = true
                                }
                            }
                        }
                    }
                })

            }
        }
    }

    /**
     * Set to true after each navigation toward payment or the cart started from the follow-up
     * title; nothing in this adapter resets it.
     */
    var go2Pay = false
    /**
     * Non-null while a prepare-order request started from the follow-up title is running.
     */
    private var followupJumpRequest: Disposable? = null
    /**
     * The delayed track call covers a follow-up title that is already on screen when the list
     * appears, since no scroll-idle event would report it.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.postDelayed({ scrollListener.track() }, 100)
    }

    /**
     * Disposing the pending request stops its callbacks from navigating after the list is gone.
     * Resetting the field re-enables taps if the adapter is attached again.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
        followupJumpRequest?.dispose()
        followupJumpRequest = null
    }

    /**
     * Dropping the holder makes the next track call treat the title as hidden and reset tracked,
     * so the exposure can be reported again when the title returns.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        if (holder.itemViewType == ClassLearnFirstLevelBean.TYPE_FOLLOWUP_TITLE) {
            scrollListener.followupHolder = null
        }
    }

    /**
     * Only the follow-up title row is watched, and its visibility is measured 100 ms after it
     * attaches.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.itemViewType == ClassLearnFirstLevelBean.TYPE_FOLLOWUP_TITLE) {
            scrollListener.followupHolder = holder
            holder.itemView.postDelayed({ scrollListener.track() }, 100)
        }
    }

    /**
     * Exposure tracker shared by the adapter callbacks. followupHolder is the title row currently
     * attached, rect is reused for every visibility check, and tracked stops repeat events while
     * the title stays visible.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        var tracked = false
        var followupHolder: BaseViewHolder? = null
        val rect = Rect()

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Checking only when scrolling stops avoids measuring the view on every scrolled
            // frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                track()
            }
        }

        // getGlobalVisibleRect is true when any part of the view is on screen, and a null holder
        // counts as hidden. For example, scrolling the title into view and stopping sends the view
        // event once; scrolling it away resets tracked, so scrolling back sends the event again. A
        // visible title whose associatedObject is not a FollowupCourseCardBean with
        // showPaymentButton true sends nothing and leaves tracked false.
        fun track() {
            if (followupHolder?.itemView?.getGlobalVisibleRect(rect) == true) {
                if (!tracked && followupHolder?.associatedObject is FollowupCourseCardBean
                        && (followupHolder?.associatedObject as? FollowupCourseCardBean)?.showPaymentButton == true) {
                    TrackAgent.getInstance().track("view", "view_DZwgAJE3",
                            mapOf("course_id" to classId))
                    tracked = true
                }
            } else {
                tracked = false
            }
        }
    }

}
