/*
 * Hosts an overlay shown when climb game content fails to load. It inflates a layout into itself,
 * shows the back image and the failure panel, and hides the progress bar and the animation. Clicks
 * on the back image and the retry button go to loadingFailListener, and retry also passes on the
 * flag from the last showLoadingFailView call. showLoadingFailView sets the animation's asset
 * folder again, shows the animation and restarts it. hideLoadingFailView and destroy both stop the
 * animation, detach its assets and hide it.
 */
package com.garrora.saas.climbgame.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.garrora.saas.base.utils.LottieManager
import com.garrora.saas.base.view.HorizontalSeekBar
import com.garrora.saas.climbgame.R

class ClimbGameFailLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var mRootView: View
    private lateinit var mSeekBar: HorizontalSeekBar
    private lateinit var mLottieView: LottieAnimationView
    private lateinit var mConsBottomFailView: ConstraintLayout
    private lateinit var mBtnFailButton: Button
    private lateinit var mBackImage: ImageView


    /**
     * Holds the isReset value from the most recent showLoadingFailView call, and is false before
     * the first call; a retry click passes it to onClickRetry.
     */
    private var mIsReset = false


    /**
     * Both click handlers call it with ?., so clicks do nothing while it is null.
     */
    var loadingFailListener: LoadingFailListener? = null

    init {
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Because attachToRoot is true, inflate returns this view itself, and the findViewById
        // calls below search the inflated children.
        mRootView = LayoutInflater.from(context).inflate(
            R.layout.common_business_climb_game_fragment_download,
            this, true
        )

        mSeekBar = mRootView.findViewById(R.id.download_progress_view)
        mSeekBar.visibility = View.GONE

        mLottieView = mRootView.findViewById(R.id.lottie_view)
        mLottieView.visibility = View.GONE


        mBackImage = mRootView.findViewById(R.id.iv_back)
        mBackImage.visibility = View.VISIBLE
        mBackImage.setOnClickListener {
            loadingFailListener?.onFinish()
        }

        mConsBottomFailView = mRootView.findViewById(R.id.bottom_cons_fail_root)
        mConsBottomFailView.visibility = View.VISIBLE

        mBtnFailButton = mRootView.findViewById(R.id.btn_download_fail_button)
        mBtnFailButton.setOnClickListener {//点击重试
            loadingFailListener?.onClickRetry(mIsReset)
        }

        // The animation source is set only here, once per instance, and later calls only replay
        // it.
        val energyLottieRes = LottieManager.getEnergyLottieRes()
        mLottieView.setImageAssetsFolder(energyLottieRes.lottieImageFolder)
        mLottieView.setAnimation(energyLottieRes.lottieJson)
        // A repeat count of Int.MAX_VALUE keeps the animation looping until cancelAllAnim stops
        // it.
        mLottieView.repeatCount = Int.MAX_VALUE

    }


    fun showLoadingFailView(isReset: Boolean) {
        mIsReset = isReset
        // cancelAllAnim sets the asset folder to null, so it is set again here so that a show
        // after a hide can still load the animation's images.
        mLottieView.setImageAssetsFolder(LottieManager.getEnergyLottieRes().lottieImageFolder)
        mLottieView.visibility = View.VISIBLE
        // Cancelling a running animation before playAnimation makes every call restart it from the
        // beginning.
        if (mLottieView.isAnimating) {
            mLottieView.cancelAnimation()
        }
        mLottieView.playAnimation()
    }

    fun hideLoadingFailView() {
        cancelAllAnim()
    }

    private fun cancelAllAnim() {
        mLottieView.cancelAnimation()
        mLottieView.clearAnimation()
        mLottieView.removeAllAnimatorListeners()
        mLottieView.setImageAssetsFolder(null)
        // The image delegate cleared here is never set again in this class; only the asset folder
        // is restored on the next show.
        mLottieView.setImageAssetDelegate(null)
        mLottieView.visibility = View.GONE
    }

    /**
     * Does the same cleanup as hideLoadingFailView and can also be called after it.
     */
    fun destroy() {
        cancelAllAnim()
    }

    interface LoadingFailListener {
        fun onFinish()
        fun onClickRetry(isReset: Boolean)
    }
}
