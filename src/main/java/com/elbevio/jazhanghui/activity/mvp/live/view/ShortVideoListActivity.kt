/*
 * Hosts the short-video list screen. On setup it places the title bar below the status bar and
 * reads the businessType and from extras, defaulting them to "1" and "". It then adds a
 * ShortVideoListFragment that receives both values. Other code drives the live entrance through
 * setChannelID, setLiveEntranceVisible and showLiveBob. Tapping the entrance opens the live detail
 * route when the bubble is visible and the live notice route otherwise, and logs a click event
 * with the channel id.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrora.xes.app.common.utils.StringUtil
import com.elbevio.cloudlearning.bcmpt.route.RouteManager
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.base.MvpActivity
import com.elbevio.jazhanghui.activity.mvp.live.presenter.ShortVideoListPresenter
import com.elbevio.jazhanghui.activity.utils.TrackUtil

class ShortVideoListActivity : MvpActivity<ShortVideoListPresenter>() {

    companion object {
        /**
         * Looks up the system "status_bar_height" dimen and returns it in pixels, or 0 when the
         * activity is null or the id is not found (id <= 0).
         */
        fun getStatusBarHeight(activity: Activity?): Int {
            activity?.let {
                val resourceId = it.resources.getIdentifier("status_bar_height", "dimen", "android")
                return if (resourceId > 0) {
                    it.resources.getDimensionPixelSize(resourceId)
                } else 0
            }
            return 0
        }
    }

    lateinit var shortVideoFragment: ShortVideoListFragment

    /**
     * Replaced by each showLiveBob call that passes its visibility check.
     */
    var mAnimation: Animation?=null

    override fun setListener() {
        findViewById<ImageView>(R.id.short_video_list_back_iv).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.short_video_btn_tv).setOnClickListener {
            // The bubble only becomes VISIBLE when a showLiveBob animation starts, so that call
            // decides the route.
            if(findViewById<TextView>(R.id.short_video_menu_bub_tv).visibility==View.VISIBLE){
                RouteManager.build("/liveStudio_c/livedetail").navigation(this)
            }else{
                RouteManager.build("/liveStudio_c/liveNotice").navigation(this)
            }
            val trackMap = mutableMapOf<String, String>()
            // mChannelID stays -1 until setChannelID is called, so early events carry "-1".
            trackMap["channel_id"] = mChannelID.toString()
            //构建打点事件
            TrackUtil.track("click", "129-2888", trackMap)
        }
    }

    override fun initEventAndData() {
        setTitle(resources.getString(R.string.short_video_list_produce))
        setFullScreen(true)
        // Full-screen mode draws under the status bar, so the title bar's top margin is set to the
        // status bar height.
        setHasToolBar(false)
        (findViewById<ConstraintLayout>(R.id.short_video_list_title_rl).layoutParams as ViewGroup.MarginLayoutParams)
            .topMargin = getStatusBarHeight(this@ShortVideoListActivity)

        // Any exception while reading extras is swallowed, leaving businessType as "1" and mFrom
        // as "".
        try {
            intent?.let {
                businessType = it.getStringExtra("businessType")
                mFrom = it.getStringExtra("from") ?: ""
                if(StringUtil.isEmpty(mFrom)){
                    mFrom=""
                }
                // A null or blank extra falls back to "1".
                if(businessType.isNullOrBlank()){
                    businessType=businessTypeXes
                }
            }
        }catch (e:Throwable){

        }

        supportFragmentManager.beginTransaction().run {
            shortVideoFragment = ShortVideoListFragment.newInstance(false)
            // Jump params are set before the fragment is added and committed.
            shortVideoFragment.setJumpParams(mFrom, businessType)
            add(R.id.short_video_list_fl, shortVideoFragment)
            commit()
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_short_video_layout
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    private val businessTypeXes = "1"//xes专属类型

    /**
     * Nullable because getStringExtra can return null before the fallback above.
     */
    private var businessType: String ?= businessTypeXes

    private var mFrom = ""

    /**
     * 展示直播入口
     */
    fun showLiveBob() {
        // Runs only while the bubble is INVISIBLE and the entrance is VISIBLE, so repeated calls
        // after the bubble appears do nothing.
        if(findViewById<TextView>(R.id.short_video_menu_bub_tv).visibility==View.INVISIBLE &&
            findViewById<ImageView>(R.id.short_video_btn_tv).visibility==View.VISIBLE){
            // Scales both axes from 0 to 1 around the view's bottom-right corner (1f relative to
            // self).
            var animation = ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 1f)
            animation.duration = 1000
            mAnimation=animation
            //添加动画到布局 凸出的动画效果。
            mAnimation?.fillAfter=true
            mAnimation?.repeatCount=0
            mAnimation?.setAnimationListener(object :Animation.AnimationListener{
                override fun onAnimationRepeat(p0: Animation?) {
                }
                override fun onAnimationEnd(p0: Animation?) {
                }

                // The bubble is made visible only as the animation starts, so it grows in from
                // zero size instead of flashing in at full size.
                override fun onAnimationStart(p0: Animation?) {
                    findViewById<TextView>(R.id.short_video_menu_bub_tv).visibility=View.VISIBLE
                }
            })
            findViewById<TextView>(R.id.short_video_menu_bub_tv).startAnimation(mAnimation)
            mAnimation?.start()
        }
    }

    private var mChannelID=-1

    fun setChannelID(channelID:Int){
        mChannelID=channelID
    }

    override fun onDestroy() {
        super.onDestroy()
        if(findViewById<TextView>(R.id.short_video_menu_bub_tv)!=null){
            findViewById<TextView>(R.id.short_video_menu_bub_tv).clearAnimation()
        }
    }

    fun setLiveEntranceVisible(visibility : Int){
        // The view event fires only on a change from GONE to VISIBLE, so INVISIBLE-to-VISIBLE
        // changes and repeated VISIBLE calls are not logged.
        if(findViewById<ImageView>(R.id.short_video_btn_tv).visibility==View.GONE && visibility==View.VISIBLE){
            val trackMap = mutableMapOf<String, String>()
            trackMap["channel_id"] = mChannelID.toString()
            //构建打点事件
            TrackUtil.track("view", "129-2889", trackMap)
        }
        findViewById<ImageView>(R.id.short_video_btn_tv).visibility = visibility
    }


}
