/*
 * Shows one live broadcast's details and lets a logged-in user follow its channel or book the
 * broadcast. initEventAndData reads liveId from the intent and asks the presenter to load it.
 * onGetLiveInfoSucceed caches the result in liveSubscribeInfo, fills the views and sets both
 * buttons. Each button tap checks login, passes through check2CompleteInfo, then builds its
 * request from that cached bean. The presenter's success callbacks then redraw the buttons, and
 * taps do nothing until a load has succeeded.
 */
package com.elbevio.jazhanghui.activity.mvp.live.activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garrora.saas.corebusiness.utils.CheckLoginUtils
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.base.MvpActivity
import com.elbevio.jazhanghui.activity.mvp.live.contract.LiveSubscribeContract
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttenionRequestBean
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttentionResponse
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveSubscribeBean
import com.elbevio.jazhanghui.activity.mvp.live.presenter.LiveSubscribePresenter
import com.elbevio.jazhanghui.activity.utils.TrackUtil
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteInfo as ToCompleteInfoAnno

class LiveSubscribeActivity : MvpActivity<LiveSubscribePresenter>(), LiveSubscribeContract.IView {

    /**
     * Taken from the "liveId" intent extra, and a load is requested only when it is non-empty.
     */
    var liveId: String? = null
    /**
     * Stays null until onGetLiveInfoSucceed, and both tap handlers skip their request while it is
     * null.
     */
    var liveSubscribeInfo: LiveSubscribeBean? = null

    override fun setListener() {
        findViewById<TextView>(R.id.tvLiveLiveFollow).setOnClickListener {
            attentionLive()
        }
        findViewById<TextView>(R.id.tvLiveLiveSubscribe).setOnClickListener {
            subscribeLive()
        }
    }

    private fun attentionLive() {
        if (!CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            return
        }
        // The request is built inside the task, so it is sent only if check2CompleteInfo actually
        // runs the task.
        check2CompleteInfo(Runnable {
            liveSubscribeInfo?.let {
                // Only a flag of exactly 1 sends operationType 2. Both 0 and null send 1.
                val operationType = if (it.configData?.attentionFlag == 1) 2 else 1
                val bean = LiveAttenionRequestBean()
                bean.operationType = operationType
                // The request sends the cached channel and the uid stored under "uid" in
                // preferences.
                bean.channelId = it.channelId.toString()
                bean.uId = PreferenceUtil.getStr("uid")
                mPresenter.getAttention(bean)
            }
        })
    }

    private fun subscribeLive() {
        if (!CheckLoginUtils.checkAndNavigateToLogin("", "")) {
            return
        }
        check2CompleteInfo(Runnable {
            liveSubscribeInfo?.let {
                // Booking is sent only when isAppointment is exactly 0 and liveId is non-empty, so
                // a null flag sends nothing. The emptiness check comes before the !! on the next
                // line.
                if (it.configData?.isAppointment == 0 && TextUtils.isEmpty(it.liveId).not()) {
                    mPresenter.liveSubscribe(it.liveId!!)
                    // The booking request has already gone out, so an exception from tracking is
                    // only printed and does not undo it.
                    try {
                        val map = HashMap<String, String>()
                        map["channel_id"] = liveSubscribeInfo?.channelId.toString()
                        map["live_id"] = liveSubscribeInfo?.liveId.toString()
                        TrackUtil.track("129-3107", map)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    // Woven by ToCompleteInfoAspect, which decides whether the task runs
    @ToCompleteInfoAnno
    private fun check2CompleteInfo(task: Runnable?) {
        // Runs the task at once when the call is reached, and does nothing for a null task.
        task?.run()
    }

    override fun initEventAndData() {
        title = getString(R.string.live_subscribe)
        liveId = intent.getStringExtra("liveId")
        // A missing or empty extra skips the load, so neither callback runs and the buttons keep
        // their layout state.
        if (!TextUtils.isEmpty(liveId)) {
            mPresenter.getLiveInfoById(liveId!!)
        }
        try {
            val map = HashMap<String, String>()
            map["channel_id"] = liveSubscribeInfo?.channelId.toString()
            map["live_id"] = liveSubscribeInfo?.liveId.toString()
            TrackUtil.track("view", "129-3106", map)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_live_subscribe
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun onGetLiveInfoSucceed(info: LiveSubscribeBean) {
        liveSubscribeInfo = info
        findViewById<TextView>(R.id.tvLiveSubscribeTitle).text = info.liveName
        findViewById<TextView>(R.id.tvLiveLiveSubscribeDate).text = info.startTimeDisplay
        // The popularity number is joined directly to the subscribes string, for example 42
        // followed by that text.
        findViewById<TextView>(R.id.tvLiveLiveSubscribePers).text = "${info.configData?.popularity}${getString(R.string.subscribes)}"
        ImageLoaderManager.getInstance().loadImage(info.configData?.imageUrl, findViewById<ImageView>(R.id.ivLiveLiveSubscribeInfo))
        findViewById<TextView>(R.id.tvLiveLiveSubscribeLabel).text = info.channelName
        findViewById<TextView>(R.id.tvLiveInfo).text = info.configData?.courseDesc ?: ""
        // Elvis binds tighter than ==, so this reads as (attentionFlag ?: 2) == 1. A null flag
        // becomes 2, which gives false and shows the not-followed style.
        val isAttention = info.configData?.attentionFlag ?: 2 == 1
        showAttentionBtn(isAttention)
        // Read as (isAppointment ?: 0) == 1, so a null flag counts as not booked and leaves the
        // button enabled.
        val isSubscribe = info.configData?.isAppointment ?: 0 == 1
        showSubscribeBtn(isSubscribe)
        // Hides the vDefault view once real data is in place, and the failure path hides it the
        // same way.
        findViewById<View>(R.id.vDefault).visibility = View.GONE
    }

    private fun showAttentionBtn(isAttention: Boolean) {
        if (isAttention) {
            findViewById<TextView>(R.id.tvLiveLiveFollow).text = getString(R.string.have_attention)
            findViewById<TextView>(R.id.tvLiveLiveFollow).background = ContextCompat.getDrawable(this, R.drawable.bg_radius_90_60ffaa0a)
        } else {
            findViewById<TextView>(R.id.tvLiveLiveFollow).text = getString(R.string.xes_attion_class)
            findViewById<TextView>(R.id.tvLiveLiveFollow).background = ContextCompat.getDrawable(this, R.drawable.bg_radius_90_ffaa0a)
        }
    }

    /**
     * Only the booked branch changes isEnabled. It disables the button so it cannot be tapped
     * again, and the else branch does not enable it.
     */
    private fun showSubscribeBtn(isSub: Boolean) {
        if (isSub) {
            findViewById<TextView>(R.id.tvLiveLiveSubscribe).text = getString(R.string.subscribe)
            findViewById<TextView>(R.id.tvLiveLiveSubscribe).background = ContextCompat.getDrawable(this, R.drawable.bg_radius_90_60ff7925)
            findViewById<TextView>(R.id.tvLiveLiveSubscribe).isEnabled = false
        } else {
            findViewById<TextView>(R.id.tvLiveLiveSubscribe).text = getString(R.string.live_subscribe_notice)
            findViewById<TextView>(R.id.tvLiveLiveSubscribe).background = ContextCompat.getDrawable(this, R.drawable.bg_radius_90_ff7925)
        }
    }

    /**
     * Shows an error state with a refresh label in the EmptyView instead of the details.
     */
    override fun onGetLiveInfoFailed() {
        findViewById<EmptyView>(R.id.emptyViewLiveSub).setSystemErrorView(getString(R.string.hk_system_error), getString(R.string.refresh))
        findViewById<View>(R.id.vDefault).visibility = View.GONE
    }

    override fun liveSubscribeSucceed() {
        showSubscribeBtn(true)
        // Raises the shown count by one on screen only, and the cached popularity is not changed.
        // A null popularity falls back to 18, so the text shows 19.
        findViewById<TextView>(R.id.tvLiveLiveSubscribePers).text = "${(liveSubscribeInfo?.configData?.popularity ?: 18) + 1}${getString(R.string.subscribes)}"
    }

    override fun liveAttentionSucceed(response: LiveAttentionResponse?) {
        // Stores the returned flag so the next tap on the follow button picks the opposite
        // operationType. A null response clears the flag, so the button shows not-followed and the
        // next tap sends 1.
        liveSubscribeInfo?.configData?.attentionFlag = response?.isAttention
        showAttentionBtn(response?.isAttention == 1)
        // The toast follows the same flag as the button: 1 shows the followed message, and
        // anything else, null included, shows the cancelled message.
        ToastUtil.show(this, if (response?.isAttention == 1) getString(R.string.hk_guanzhu_succ) else getString(R.string.hk_cancel_guanzhui_succ))
    }
}
