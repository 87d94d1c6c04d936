/*
 * Runs the climb game loading screen while resources download. It shows a looping Lottie animation
 * and a progress bar with a caption, and can switch to a failure panel with back and retry
 * buttons. The host drives it by calling updateProgress, showFailurePage, onDownloadEnd and
 * onLoadSuccess. It hears back through IDownloadFragmentListener, which must be set before
 * initEventAndData runs to receive onInitComplete. The tip used in the caption comes from
 * setClimbGameTips.
 */
package com.garrora.saas.climbgame.fragment

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.garrora.saas.base.utils.LottieManager
import com.garrora.saas.base.view.HorizontalSeekBar
import com.garrora.saas.climbgame.R
import com.garrora.xes.app.message.utils.TrackUtil
import com.garrora.xes.app.resource.base.BaseFragment

import java.util.Random

import org.json.JSONObject

class ClimbGameDownloadFragment : BaseFragment() {

    private lateinit var mSeekBar: HorizontalSeekBar
    private lateinit var mLottieView: LottieAnimationView
    private lateinit var mRootView: ConstraintLayout
    private lateinit var mBackImage: ImageView
    private lateinit var mConsBottomFailView: ConstraintLayout
    private lateinit var mBtnFailButton: Button
    private lateinit var mTextFailTitle: TextView

    private var iDownloadFragmentListener: IDownloadFragmentListener? = null

    private var climbGameTips = ""

    override fun getLayoutId(): Int {
        return R.layout.common_business_climb_game_fragment_download
    }

    override fun initEventAndData() {
        // Views are looked up in the host activity's layout, not the fragment's own view, and the
        // lateinit fields used after this block are only assigned when an activity is attached.
        activity?.let { activity ->
            mSeekBar = activity.findViewById(R.id.download_progress_view)
            mLottieView = activity.findViewById(R.id.lottie_view)
            mRootView = activity.findViewById(R.id.class_root_view)
            mBackImage = activity.findViewById(R.id.iv_back)
            mBackImage.setOnClickListener {
                TrackUtil.track("click_EQ47ZpXP")
                getActivity()?.finish()
            }

            mConsBottomFailView = activity.findViewById(R.id.bottom_cons_fail_root)
            mBtnFailButton = activity.findViewById(R.id.btn_download_fail_button)
            // Retry hides the back button and the failure panel, restarts the loading animation,
            // then asks the host to download again.
            mBtnFailButton.setOnClickListener {
                TrackUtil.track("click_hmLa7sD3")
                mBackImage.visibility = View.GONE
                mConsBottomFailView.visibility = View.GONE
                mSeekBar.visibility = View.VISIBLE
                showLoadingPage()
                iDownloadFragmentListener?.refreshRequest()
            }
            mTextFailTitle = activity.findViewById(R.id.tv_download_fail_title)
            mTextFailTitle.text = mContext.getString(R.string.common_business_climb_game_load_fail_left_title)
        }
        val energyLottieRes = LottieManager.getEnergyLottieRes()
        mLottieView.imageAssetsFolder = energyLottieRes.lottieImageFolder
        mLottieView.setAnimation(energyLottieRes.lottieJson)
        mLottieView.repeatCount = Int.MAX_VALUE

        updateProgress(0)
        showLoadingPage()

        // Called last, so the host can safely call the update methods once it receives this.
        iDownloadFragmentListener?.onInitComplete()
    }

    /**
     * A negative progress hides the bar. Otherwise the caption is the percentage, with the chosen
     * tip appended after a comma when one exists; for example, 45 with a tip shows 45% followed by
     * that tip.
     */
    fun updateProgress(progress: Int) {
        if (progress < 0) {
            mSeekBar.visibility = View.GONE
        } else {
            mSeekBar.visibility = View.VISIBLE
            if (TextUtils.isEmpty(climbGameTips)) {
                mSeekBar.setProgress(progress, "已下载 ${progress}%")
            } else {
                mSeekBar.setProgress(progress, "已下载 ${progress}% , $climbGameTips")
            }
        }
    }

    private fun showLoadingPage() {
        mSeekBar.visibility = View.VISIBLE
        mLottieView.visibility = View.VISIBLE
        // Cancelling a running animation first lets the retry path restart it from a stopped
        // state.
        if (mLottieView.isAnimating) {
            mLottieView.cancelAnimation()
        }
        mLottieView.playAnimation()
    }

    fun onDownloadEnd() {
        mConsBottomFailView.visibility = View.GONE
        mBackImage.visibility = View.GONE
    }

    /**
     * Drops listeners and image asset references and hides the view; it runs on both load success
     * and onDestroy, so it may run twice.
     */
    private fun cancelAllAnim() {
        mLottieView.run {
            cancelAnimation()
            clearAnimation()
            removeAllAnimatorListeners()
            imageAssetsFolder = null
            setImageAssetDelegate(null)
            visibility = View.GONE
        }
    }

    fun showFailurePage() {
        mBackImage.visibility = View.VISIBLE
        mConsBottomFailView.visibility = View.VISIBLE
        mSeekBar.visibility = View.GONE
    }

    fun setOnDownloadStatus(listener: IDownloadFragmentListener?) {
        this.iDownloadFragmentListener = listener
    }

    /**
     * A missing or empty tipsList leaves any earlier tip unchanged. Random().nextInt(length) picks
     * an index from 0 to length-1, so three tips give index 0, 1 or 2.
     */
    fun setClimbGameTips(climb: Map<*, *>) {
        val climbObject = JSONObject(climb)
        val tipsList = climbObject.optJSONArray("tipsList")
        if (tipsList != null && tipsList.length() > 0) {
            // Pick one tip at random to show beside the progress
            val tip = tipsList.optString(Random().nextInt(tipsList.length()))
            climbGameTips = tip
        }
    }

    /**
     * Hides the whole loading root once the game is ready.
     */
    fun onLoadSuccess() {
        mSeekBar.visibility = View.GONE
        cancelAllAnim()

        mRootView.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelAllAnim()
    }

    interface IDownloadFragmentListener {
        fun onInitComplete()
        fun refreshRequest()
    }
}
