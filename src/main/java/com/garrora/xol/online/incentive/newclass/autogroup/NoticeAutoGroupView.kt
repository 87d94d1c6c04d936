/*
 * Shows an auto-group point notice: the label gets the first group's name, the title gets the icon
 * name and that group's increment, and the icon is loaded through LottieManager. setData sets
 * isDegrade, which decides whether the icon shows as a Lottie animation or as a static image file,
 * and whether onAnimInStart plays that animation. The icon is placed only after a download
 * watcher, registered before the load starts, reports success for this notice's url. Detaching
 * from the window cancels the animation, releases the media player helper and drops the watcher.
 */
package com.garrora.xol.online.incentive.newclass.autogroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrora.xol.base.business.utility.MediaPlayerHelper
import com.garrora.xol.base.business.view.TALLottieAnimationView
import com.garrora.xol.newclass.online.img.ImageManager
import com.garrora.xol.newclass.online.notice.log.DownloadWatcher
import com.garrora.xol.newclass.online.notice.lottie.Identity
import com.garrora.xol.newclass.online.notice.lottie.LottieManager
import com.garrora.xol.newclass.online.notice.lottie.model.LottieData
import com.garrora.xol.online.incentive.R
import com.garrora.xol.online.incentive.newclass.base.BaseNoticeView
import com.garrora.xol.online.incentive.newclass.messagebean.AutoGroupPointModel
import com.garrora.xol.online.incentive.newclass.messagebean.GroupExcitationModel
import java.io.File

class NoticeAutoGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : BaseNoticeView(context, attrs, defStyleAttr) {

    var tv_label: TextView? = null
    var tv_title: TextView? = null
    var lottieView: TALLottieAnimationView? = null
    var imageView: ImageView? = null

    /**
     * Written by setData and read both in onAnimInStart and in the posted success block; before
     * setData it is false, so the Lottie path is the default.
     */
    var isDegrade = false

    override fun getLayoutId(): Int {
        return R.layout.online_xolsc_business_layout_notice_auto_group
    }

    override fun setupView() {
        tv_label = findViewById(R.id.tv_label)
        tv_title = findViewById(R.id.tv_title)
        imageView = findViewById(R.id.image_view)
        lottieView = findViewById(R.id.animation_view)
    }

    override fun onAnimInStart() {
        super.onAnimInStart()
        if (!isDegrade) {
            lottieView?.playAnimation()
        }

        // Any sound still playing is stopped first, so the point sound is not started over it.
        if (MediaPlayerHelper.get().isPlaying) {
            MediaPlayerHelper.get().stop()
        }
        MediaPlayerHelper.get().play(context, R.raw.point)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lottieView?.cancelAnimation()
        lottieView?.clearAnimation()
        // After this the ?. calls on lottieView in a success block posted later do nothing.
        lottieView = null

        MediaPlayerHelper.get().release()
        // Setting null removes this view's watcher, as the watcher itself does once its url
        // succeeds or fails.
        LottieManager.instance.setDownloadWatcher(null)
    }

    fun setData(pointModel: AutoGroupPointModel) {
        isDegrade = pointModel.isDegrade

        // With no groups, no text or icon is set and no download starts, but isDegrade is still
        // updated.
        if (pointModel.groups.isEmpty()) return
        // Only the first group is shown; the cast throws ClassCastException if that element is not
        // a GroupExcitationModel.
        val groupExcitationModel = pointModel.groups[0] as GroupExcitationModel
        tv_label?.text = resources.getString(R.string.online_xolsc_business_auto_group_get,
                groupExcitationModel.groupName)
        // For example, iconName "Star" and an increment of 5 give the title "Star+5".
        tv_title?.text = "${pointModel.iconName}+${groupExcitationModel.excitationIncrement}"

        // The url, type and level of this object are passed to toLoadResource below, and its url
        // is compared in each callback.
        val data = LottieData("auto_group", 1, pointModel.icon, Identity.autoGroup)
        // The watcher clears itself on the success or failure of this notice's icon.
        LottieManager.instance.setDownloadWatcher(object : DownloadWatcher {
            override fun onSucceed(url: String) {
                // Callbacks for other urls are ignored and leave the watcher registered.
                if (data.url == url) {
                    LottieManager.instance.setDownloadWatcher(null)
                    // View.post moves the visibility and resource changes onto the UI thread,
                    // whatever thread reports the download.
                    post {
                        // Degraded: the image shows the file at images plus a separator plus
                        // cacheKey, for example "/cache/a" and "k" give "/cache/a/k"; with no
                        // resource the image is hidden too, so no icon shows.
                        if (isDegrade) {
                            imageView?.visibility = View.VISIBLE
                            lottieView?.visibility = View.INVISIBLE
                            val lottieResource = LottieManager.instance.getResource(data)
                            if (lottieResource != null) {
                                imageView?.visibility = View.VISIBLE
                                ImageManager.getInstance(context).showImage(imageView,
                                        File(lottieResource.images + File.separator + lottieResource.cacheKey))
                            } else {
                                imageView?.visibility = View.INVISIBLE
                            }
                        } else {
                            imageView?.visibility = View.INVISIBLE
                            lottieView?.visibility = View.VISIBLE
                            LottieManager.instance.setResource(lottieView, data)
                        }
                    }
                }
            }

            override fun onFail(url: String) {
                // Failure only unregisters the watcher; the two icon views keep the visibility
                // they already had.
                if (data.url == url) LottieManager.instance.setDownloadWatcher(null)
            }
        })
        // The load starts only after the watcher is set, so a result reported at once still
        // reaches it.
        LottieManager.instance.toLoadResource(data.url, data.type, data.level)
    }
}
