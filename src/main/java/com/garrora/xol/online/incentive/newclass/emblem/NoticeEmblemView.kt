/*
 * Shows an emblem notice: a title plus either a Lottie animation or, when degraded, a static image
 * taken from the Lottie resource cache. setupView binds the three child views, setData picks the
 * mode and fills them, and onAnimInStart plays the animation (unless degraded) and an emblem
 * sound. setData must run before the entrance animation starts, because the isDegrade value it
 * stores decides whether playAnimation runs; if setupView has not bound the views, the safe calls
 * simply do nothing. Detaching cancels the animation, drops the Lottie view reference and releases
 * the shared media player.
 */
package com.garrora.xol.online.incentive.newclass.emblem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garrora.xol.base.business.utility.MediaPlayerHelper
import com.garrora.xol.base.business.view.TALLottieAnimationView
import com.garrora.xol.newclass.online.img.ImageManager
import com.garrora.xol.newclass.online.notice.lottie.Identity
import com.garrora.xol.newclass.online.notice.lottie.LottieManager
import com.garrora.xol.newclass.online.notice.lottie.model.LottieData
import com.garrora.xol.newclass.online.notice.lottie.model.LottieResource
import com.garrora.xol.online.incentive.R
import com.garrora.xol.online.incentive.newclass.base.BaseNoticeView

import java.io.File

class NoticeEmblemView : BaseNoticeView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle : Int) : super(context, attrs, defStyle)

    var tvTitle : TextView? = null
    var lottieView : TALLottieAnimationView? = null
    var imageView : ImageView? = null
    /**
     * Copied from the model in setData and read later by onAnimInStart to skip playAnimation.
     */
    var isDegrade : Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.online_xolsc_business_layout_notice_emblem
    }

    override fun setupView() {
        tvTitle = findViewById(R.id.tv_title)
        lottieView = findViewById(R.id.animation_view)
        imageView = findViewById(R.id.image_view)
    }

    override fun onAnimInStart() {
        super.onAnimInStart()
        if (!isDegrade){
            lottieView?.playAnimation()
        }

        // Stops whatever the shared player is already playing so the emblem sound does not overlap
        // it.
        if(MediaPlayerHelper.get().isPlaying()) {
            MediaPlayerHelper.get().stop();
        }
        MediaPlayerHelper.get().play(context, R.raw.online_sounds_emblem);
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lottieView?.run {
            cancelAnimation()
            clearAnimation()
        }
        // Once this is null, later calls through lottieView on this instance do nothing.
        lottieView = null
        MediaPlayerHelper.get().release()
    }

    fun setData(emblemModel : EmblemModel) {
        this.isDegrade = emblemModel.isDegrade
        tvTitle?.text = emblemModel.name
        // The same LottieData serves as the key for both the cached-image lookup and the animation
        // load below.
        var data = LottieData(emblemModel.type, emblemModel.level, emblemModel.emblemUrl, Identity.emblem)
        if(isDegrade) {
            // Degraded mode: show the cached static image instead of the animation
            imageView?.visibility = View.VISIBLE
            lottieView?.visibility = View.INVISIBLE

            // Null when nothing is cached for this data; the image view is then hidden, so only
            // the title is shown.
            var resource: LottieResource? = LottieManager.instance.getResource(data)
            if (resource != null) {
                imageView?.visibility = View.VISIBLE
                // The path joins the resource's images directory with its cacheKey, e.g. images
                // "/a/b" and cacheKey "k" give "/a/b/k".
                var imgName = resource.images + File.separator + resource.cacheKey
                ImageManager.getInstance(context).showImage(imageView,File(imgName))
            } else {
                imageView?.visibility = View.INVISIBLE
            }
        } else {
            imageView?.visibility = View.INVISIBLE
            lottieView?.visibility = View.VISIBLE
            // Only hands the view to the manager; playback itself starts later in onAnimInStart.
            LottieManager.instance.setResource(lottieView, data);
        }
    }
}
