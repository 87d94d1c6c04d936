/*
 * Fetches a rating-prompt payload for the logged-in, non-guest user and later shows it once as a
 * centered dialog. requestGuidanceInfo fills the shared `info` cache, and
 * tryShowAPPEvaluationGuidance consumes and clears it. Closing the dialog posts a popup record to
 * the server and then requests fresh info. The singleton's fields (`info`, `prepareData`,
 * `lastUid`, `dialogShowing`) are shared by every caller. requestGuidanceInfo must succeed before
 * tryShowAPPEvaluationGuidance can show anything, because it returns early while `info` is null.
 */
package com.elbevio.jazhanghui.activity.mvp.evaluation

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.garrora.saas.corebusiness.network.NetSubscriber
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.resource.dialog.BaseDialog
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.xeslogin.model.GuestBean
import com.elbevio.business.abstraction.feedback.EvaluationGuidanceInfo
import com.elbevio.business.abstraction.feedback.IAPPEvaluationGuidanceManager
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.app.XesAPPComponent
import com.elbevio.jazhanghui.activity.utils.MarketCommentUtils
import com.elbevio.jazhanghui.activity.utils.RxUtil

object AppEvaluationGuidanceManager : IAPPEvaluationGuidanceManager {
    private var info: EvaluationGuidanceInfo? = null
    /**
     * True while a guidance request is pending; it blocks duplicate requests and is reset only in
     * onComplete.
     */
    private var prepareData = false
    /**
     * Uid that the cached `info` belongs to; when the stored uid changes, the cache and pending
     * flag are discarded.
     */
    private var lastUid = ""
    /**
     * Taken when the singleton is first touched, so the 30-second delay counts from that moment.
     */
    private var startTime = System.currentTimeMillis()

    override fun init(context: Context?) {
    }


    override fun tryShowAPPEvaluationGuidance(activity: Activity?) {
        if (GuestBean.isGuest()) return
        // Only offer the prompt once at least 30 seconds have passed since startup
        if (System.currentTimeMillis() - startTime <= 30 * 1000) return
        // Shows only when the server reports popupStatus exactly 1; a null `info` also fails here.
        if (info?.popupStatus != 1) return
        if (info == null || activity == null || dialogShowing) {
            return
        }
        dialogShowing = true
        if (activity.isFinishing) return
        if (activity.isDestroyed) return
        GuideDialog(activity, info!!).apply {
            setOnDismissListener {
                dialogShowing = false
            }
        }.show()
        // Clearing the cache means one payload yields at most one dialog; another needs a new
        // request.
        info = null
    }

    private var dialogShowing = false

    override fun requestGuidanceInfo() {
        if (GuestBean.isGuest()) return
        // On a user switch the pending flag is cleared as well, so the new user's request is not
        // blocked by the old user's call.
        if (PreferenceUtil.getStr("uid") != lastUid) {
            lastUid = PreferenceUtil.getStr("uid")
            info = null
            prepareData = false
        }
        // Captured so the callback can tell whether the user changed while the request was
        // running.
        val uid = lastUid
        if (prepareData) return
        if (info != null) return
        prepareData = true
        // The server is queried with the device brand, so the payload can differ per manufacturer.
        XesAPPComponent.appComponent.retrofitHelper().getEvaluationGuidanceInfo(Build.BRAND)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(object : NetSubscriber<BaseResponse<EvaluationGuidanceInfo>>(null) {
                    override fun onDataWithoutView(t: BaseResponse<EvaluationGuidanceInfo>?) {
                        if (t != null && t.isSuccess) {
                            // Ignore responses for a user that is no longer logged in
                            if (uid == lastUid)
                                info = t.data
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        prepareData = false
                    }
                })


    }

    /**
     * The prompt dialog has a message and three exits: the negative button opens the feedback web
     * page, the positive button opens the app market, and the close icon only dismisses. Each exit
     * sends the same click event with option_value 2, 1 or 3.
     */
    class GuideDialog(val activity: Activity?, val info: EvaluationGuidanceInfo) : BaseDialog(activity, com.garrora.xes.app.resource.R.style.dialogStyle) {
        override fun getLayoutPosition() = Gravity.CENTER
        override fun getLayoutHeight() = 0

        override fun getLayoutWidth() = 1

        override fun getLayoutId() = R.layout.dialog_app_evaluation_guide

        override fun getAnimations() = 0

        override fun getEyeProtectionView(): MutableList<View> {
            return ArrayList()
        }

        override fun initView() {
            // Combined with the empty onBackPressed, only the three buttons can close the dialog.
            setCanceledOnTouchOutside(false)
            findViewById<TextView>(R.id.tv_message).text = info.propContent?.subtitle ?: ""
            findViewById<TextView>(R.id.btn_diss).text = info.propContent?.badCommentEntrance
                    ?: "去吐槽一下"
            findViewById<TextView>(R.id.btn_good).text = info.propContent?.goodCommentEntrance
                    ?: "去鼓励一下"
            findViewById<View>(R.id.btn_diss).onNoDoubleClick {
                dismiss()
                TrackAgent.getInstance().track("click_WQrVglbR", mapOf("option_value" to "2"))
                ARouter.getInstance()
                        .build("/xes/app/AppWebViewActivity")
                        .withString("url", info.propContent?.feedbackUrl)
                        .withString("title", "意见反馈")
                        .withBoolean("isReadH5Title", true)
                        .navigation(activity)
            }

            // The same drawable is used as placeholder and error image, so the icon stays if the
            // load fails.
            ImageLoaderManager.display(activity, info.propContent?.feedbackUrl, findViewById<ImageView>(R.id.bgImage), R.drawable.xesapp_icon_evaluate_app, R.drawable.xesapp_icon_evaluate_app)
            findViewById<View>(R.id.btn_good).onNoDoubleClick {
                dismiss()
                TrackAgent.getInstance().track("click_WQrVglbR", mapOf("option_value" to "1"))
                MarketCommentUtils.OpenMarket(activity)
            }
            findViewById<View>(R.id.img_close).onNoDoubleClick {
                TrackAgent.getInstance().track("click_WQrVglbR", mapOf("option_value" to "3"))
                dismiss()
            }
        }

        /**
         * Left empty so the back key does not dismiss the dialog.
         */
        override fun onBackPressed() {
        }

        /**
         * Every close path runs through here: after the popup record is saved, onComplete calls
         * requestGuidanceInfo to refill the manager's cache for the next prompt.
         */
        override fun dismiss() {
            super.dismiss()
            XesAPPComponent.appComponent.retrofitHelper().savePopupRecord()
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(object : NetSubscriber<BaseResponse<JSONObject>>(null) {
                        override fun onComplete() {
                            requestGuidanceInfo()
                        }

                        override fun onDataWithoutView(t: BaseResponse<JSONObject>?) {
                        }
                    })

        }

        /**
         * The view event is sent only after the dialog has been shown.
         */
        override fun show() {
            super.show()
            TrackAgent.getInstance().track("view", "view_5CrBnlhP", null)
        }
    }
}
