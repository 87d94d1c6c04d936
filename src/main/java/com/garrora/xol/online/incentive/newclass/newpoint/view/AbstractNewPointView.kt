/*
 * Shows a points-reward notice in one of two layouts. The show overloads taking a number fill
 * group1 with a scene label and a coin count, while the overload taking a PointMessageBean fills
 * group2 with a sentence about who earned points and up to three overlapping avatars. The isClient
 * flag is set by whichever show ran last, and onAnimInStart reads it to decide whether the Lottie
 * animation plays; the sound plays in both cases. Subclasses supply the avatar view through
 * createPointHeadView.
 */
package com.garrora.xol.online.incentive.newclass.newpoint.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.utility.DensityUtil
import com.garrora.xol.base.business.utility.MediaPlayUtil
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView
import com.garrora.xol.online.incentive.R
import com.garrora.xol.online.incentive.newclass.base.BaseNoticeView
import com.garrora.xol.online.incentive.newclass.messagebean.BaseStuBean
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageBean
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageType
import com.garrora.xol.online.incentive.newclass.messagebean.PointStuBean

abstract class AbstractNewPointView : BaseNoticeView {

    protected lateinit var lottie_point: LottieParentView
    protected lateinit var group1: ConstraintLayout
    protected lateinit var group2: ConstraintLayout
    protected lateinit var txt0: TextView
    protected lateinit var txt1: TextView
    protected lateinit var txt2: TextView
    protected lateinit var ll_head: LinearLayout
    protected lateinit var txt3: TextView

    /**
     * Set to true by the numeric show overloads and to false by the bean overload, then read in
     * onAnimInStart, so show must run before the enter animation starts.
     */
    private var isClient: Boolean = false

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    /**
     * 客户端展示（老师奖励）
     */
    fun show(pointNum: Int) {
        isClient = true
        group1.visibility = View.VISIBLE
        group2.visibility = View.GONE
        txt0.text = "老师奖励"
        txt1.text = pointNum.toString() + " 金币"
    }

    /**
     * 客户端展示
     * @param scene 场景
     */
    fun show(pointNum: Int, scene: PointMessageType) {
        isClient = true
        group1.visibility = View.VISIBLE
        group2.visibility = View.GONE

        // Each scene maps to a fixed label. SERVER and ACCOMPANY share the label used by
        // show(pointNum), and COMPLETE, ERROR and any type not listed all fall back to the same
        // label.
        when (scene) {
            PointMessageType.POINT_MSG_TYPE_ACCOMPANY_ARRIVE -> //伴学签到
                txt0.text = "伴学签到"
            PointMessageType.POINT_MSG_TYPE_LIVE_ARRIVE -> //早到大礼
                txt0.text = "早到大礼"
            PointMessageType.POINT_MSG_TYPE_SERVER, PointMessageType.POINT_MSG_TYPE_ACCOMPANY -> txt0.text = "老师奖励"
            PointMessageType.POINT_MSG_TYPE_CORRECT -> txt0.text = "答对啦"
            PointMessageType.POINT_MSG_TYPE_COMPLETE, PointMessageType.POINT_MSG_TYPE_ERROR -> txt0.text = "积极互动"
            PointMessageType.POINT_MSG_TYPE_RED_COIN -> txt0.text = "手气大礼"
            PointMessageType.POINT_MSG_TYPE_WATCH_PLAYBACK -> txt0.text = "观看回放"
            PointMessageType.POINT_MSG_TYPE_CLASS_PHOTO -> //合照奖励
                txt0.text = "合影奖励"
            PointMessageType.POINT_MSG_TYPE_ALL_MICROPHONE -> //开口大礼
                txt0.text = "开口大礼"
            PointMessageType.POINT_MSG_TYPE_NOTE_SEAL -> //笔记认真
                txt0.text = "笔记认真"
            else -> txt0.text = "积极互动"
        }
        txt1.text = pointNum.toString() + " 金币"
    }

    override fun onAnimInStart() {
        super.onAnimInStart()
        if (isClient) {
            dealLottie()
        }
        MediaPlayUtil.getInstance().playMedia(context, R.raw.point)
    }

    /**
     * 服务端展示
     */
    fun show(pointMessageBean: PointMessageBean) {
        isClient = false
        group1.visibility = View.GONE
        group2.visibility = View.VISIBLE
        // dealStuList reorders the message's own list in place so that the current user, if
        // present, comes first. The branches below rely on this, reading index 0 as me and index 1
        // as another student. The list must not be empty, because index 0 is read without a check.
        val stuList = dealStuList(pointMessageBean.stuList as MutableList<PointStuBean>)
        // For example, four students including me give 我和其他3人获得, and three students without me
        // give 3人获得.
        txt2.text = if (isContainMe(stuList)) {
            if (stuList.size == 1) {//只加我自己
                stuList[0].stuName + "获得"
            } else if (stuList.size == 2) {//加了我和另外一个人
                "我和" + stuList[1].stuName + "各获得"
            } else {
                "我和其他" + (stuList.size - 1) + "人获得"
            }
        } else {//都不是我加的
            if (stuList.size == 1) {
                stuList[0].stuName + "获得"
            } else {
                stuList.size.toString() + "人获得"
            }
        }
        // Shows the first student's pointNum, which is the current user's amount when they are
        // present; the other students' amounts are not shown.
        txt3.text = "+" + stuList[0].pointNum
        dealHead(stuList)
    }

    //头像，最多显示3个
    private fun dealHead(list: List<PointStuBean>) {
        var list = list
        if (list.isEmpty()) {
            return
        }
        // Only the first three avatars are kept, and because the current user was moved to index
        // 0, their avatar is always among them.
        if (list.size > 3) {
            list = list.subList(0, 3)
        }
        // Clearing first stops avatars from piling up when show is called again on the same view.
        ll_head.removeAllViews()
        for (i in list.indices) {
            val headView = createPointHeadView()
            // The third avatar (i == 2) is drawn in the "more" style whenever it exists, even when
            // exactly three students are listed.
            headView.show(list[i].stuAvatar, i == 2)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (i != 0) {
                // A negative start margin of 5dp makes each avatar overlap the one before it.
                layoutParams.marginStart = -DensityUtil.dip2px(
                    context, 5f
                )
                ll_head.addView(headView, layoutParams)
            } else {
                // The first avatar is inserted at index 0, which after removeAllViews has the same
                // effect as appending.
                ll_head.addView(headView, i, layoutParams)
            }
        }
    }

    //把自己换到第一个，并使用本地的头像
    private fun dealStuList(list: MutableList<PointStuBean>): MutableList<PointStuBean> {
        // Compares the logged-in stuId, as a string, with each entry and stops at the first match.
        // For example, [A, Me, B] becomes [Me, A, B]; if there is no match, the list is returned
        // unchanged.
        for (i in list.indices) {
            if (TextUtils.equals(
                    AppGlobal.getInstance().userInfo.stuId.toString(),
                    list[i].stuId
                )
            ) {
                val tempStu = list[i]
                // The matched bean's avatar is overwritten with the one from local student info,
                // so the bean itself is changed, not only its position.
                tempStu.stuAvatar = AppGlobal.getInstance().getStudentInfo(list[i].stuId).avatar
                list[i] = list[0]
                list[0] = tempStu
                break
            }
        }
        return list
    }

    private fun dealLottie() {
        // Builds a new Lottie sub-view from the point assets each time a client layout animates
        // in.
        val view = LottieParentView.SubViewBuilder.create(context).setLottieImageAssetsFolder("point/images")
            .setLottieFileName("point/point.json").build()
        lottie_point.addAndPlay(view)
    }

    /**
     * Uses the same stuId comparison as dealStuList, and returns false for an empty list.
     */
    private fun isContainMe(list: List<BaseStuBean>): Boolean {
        if (list.isEmpty()) {
            return false
        }
        for (i in list.indices) {
            if (TextUtils.equals(AppGlobal.getInstance().userInfo.stuId.toString(), list[i].stuId)) {
                return true
            }
        }
        return false
    }

    /**
     * 创建头像view
     */
    protected abstract fun createPointHeadView(): AbstractPointHeadView

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the Lottie sub-views added by dealLottie when this view leaves the window.
        lottie_point.removeAllSubViews()
    }
}
