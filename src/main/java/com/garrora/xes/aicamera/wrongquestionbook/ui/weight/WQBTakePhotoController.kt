/*
 * Camera control overlay that inflates a phone or pad layout and passes clicks on its close, help,
 * gallery, shutter and thumbnail views to an AIControllerCallBack. setStatus swaps the shutter and
 * gallery buttons against a loading label. After a capture, setCenterImage shows the photo in the
 * middle, flies it onto the thumbnail view, then loads it there and raises a counter. reset clears
 * the counter and hides the thumbnail area. Child views are looked up lazily against the layout
 * that init inflates.
 */
package com.garrora.xes.aicamera.wrongquestionbook.ui.weight

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.garrora.saas.corebusiness.config.CoreBusiness
import com.garrora.xes.aicamera.R
import com.garrora.xes.aicamera.common.AIControllerCallBack
import com.garrora.xes.aicamera.common.constant.AIConstants
import com.elbevio.basedatasupport.asm.MethodAgent
import java.io.File

class WQBTakePhotoController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Null until setCallBack is called; every click uses a safe call, so earlier clicks do
     * nothing.
     */
    private var iCallBack: AIControllerCallBack? = null
    private val imgClose: ImageView by lazy { findViewById(R.id.wqb_img_close) }
    private val imgHelp: ImageView by lazy { findViewById(R.id.wqb_img_help) }
    private val imgSelectPicture: ImageView by lazy { findViewById(R.id.wqb_img_select_picture) }
    private val imgTakePhoto: ImageView by lazy { findViewById(R.id.wqb_img_take_photo) }
    private val tvLoading: TextView by lazy { findViewById(R.id.wqb_tv_loading) }
    internal val imgCenter: ImageView by lazy { findViewById(R.id.wqb_img_center) }
    internal val clThumbnail: ConstraintLayout by lazy { findViewById(R.id.wqb_cl_thumbnail) }
    private val tvThumbnailCount: TextView by lazy { findViewById(R.id.wqb_tv_thumbnail_count) }
    private val imgThumbnail: ImageView by lazy { findViewById(R.id.wqb_img_thumbnail) }

    init {
        inflate(context, if (CoreBusiness.isPhone()) R.layout.wqb_view_ai_take_photo_controller_phone else R.layout.wqb_view_ai_take_photo_controller_pad, this)
        // Fully transparent ARGB background.
        setBackgroundColor(Color.parseColor("#00000000"))
        // Must follow inflate, because the lazy view lookups used in initView resolve against the
        // inflated children.
        initView()
    }

    override fun onClick(v: View) {
        MethodAgent.onViewClicked(v)
        MethodAgent.visualizedOnViewClicked(v)
        // While the tracking switch is set, the click is still reported to MethodAgent but is not
        // passed to the callback.
        if (MethodAgent.trackSwitch) return

        when (v.id) {
            R.id.wqb_img_take_photo -> {
                iCallBack?.onTake()
            }
            R.id.wqb_img_select_picture -> {
                iCallBack?.onSelectPicture()
            }
            R.id.wqb_img_close -> {
                iCallBack?.onClose()
            }
            R.id.wqb_img_help -> {
                iCallBack?.onHelp()
            }
            R.id.wqb_cl_thumbnail -> {
                iCallBack?.onNext()
            }
        }
    }

    private fun initView() {
        // Starts in PREPARE: shutter and gallery are visible and the loading label is hidden.
        setStatus(AIConstants.TakePhotoStatus.PREPARE)
        imgSelectPicture.setOnClickListener(this)
        imgTakePhoto.setOnClickListener(this)
        imgClose.setOnClickListener(this)
        imgHelp.setOnClickListener(this)
        clThumbnail.setOnClickListener(this)
    }

    fun getImgHelpView():View{
        return imgHelp
    }

    /**
     * Photos added since the last reset; after three captures the label reads "3".
     */
    private var thumCount = 0
    fun incrementThumbnailCount(){
        thumCount++
        tvThumbnailCount.text = thumCount.toString()
    }

    fun setThumbnailSrc(imageFile: File){
        // Nothing happens when the context is not an Activity, the activity is finishing or
        // destroyed, or the file is missing. In those cases the thumbnail container keeps its
        // current visibility.
        if(context is Activity){
            if(!(context as Activity).isFinishing && !(context as Activity).isDestroyed){
                if (imageFile.exists()){
                    Glide.with(context)
                            .load(imageFile)
                            .into(imgThumbnail)
                    clThumbnail.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Identity comparison is equivalent to equality for enum constants. Any status other than
     * PREPARE or FINISH hides all three views.
     */
    fun setStatus(takePhotoStatus: AIConstants.TakePhotoStatus) {
        if(takePhotoStatus === AIConstants.TakePhotoStatus.PREPARE) {
            imgTakePhoto.visibility = VISIBLE
            imgSelectPicture.visibility = VISIBLE
            tvLoading.visibility = GONE
        }else if(takePhotoStatus === AIConstants.TakePhotoStatus.FINISH){
            imgTakePhoto.visibility = GONE
            imgSelectPicture.visibility = GONE
            tvLoading.visibility = VISIBLE
        }else{
            imgTakePhoto.visibility = GONE
            imgSelectPicture.visibility = GONE
            tvLoading.visibility = GONE
        }
    }

    /**
     * 可以设置回调
     */
    fun setCallBack(iCallBack: AIControllerCallBack?) {
        this.iCallBack = iCallBack
    }

    fun setCenterImage(imageFile: File){
        // Unlike setThumbnailSrc, this load runs without checking the activity's state.
        Glide.with(context)
                .load(imageFile)
                .into(imgCenter)
        imgCenter.visibility = VISIBLE
        // Posted so the measurements below run after layout, when widths and window positions are
        // set.
        imgCenter.post {
            try {
                val centerLocation = IntArray(2)
                imgCenter.getLocationInWindow(centerLocation)
                // Centre in window coordinates, e.g. left 100 and width 400 give 300.
                val centerX = centerLocation[0] + imgCenter.width/2
                val centerY = centerLocation[1] + imgCenter.height/2

                val thumbLocation = IntArray(2)
                imgThumbnail.getLocationInWindow(thumbLocation)
                val thumbX = thumbLocation[0] + imgThumbnail.width/2
                val thumbY = thumbLocation[1] + imgThumbnail.height/2

                // Offset between the two centres, later applied as a relative translation.
                val dx = thumbX - centerX
                val dy = thumbY - centerY

                // Shrink factor, e.g. a thumbnail 80 wide over a centre image 400 wide gives 0.2.
                // A zero centre width yields Infinity or NaN rather than an exception.
                val scaleX = imgThumbnail.width.toFloat()/imgCenter.width
                val scaleY = imgThumbnail.height.toFloat()/imgCenter.height

                // Keeps the photo visible for 500 ms, then runs a 500 ms move, shrink and fade
                // onto the thumbnail. The no-arg Handler binds to the current thread's looper.
                Handler().postDelayed({
                    imgCenter.animate()
                            .translationXBy(dx.toFloat())
                            .translationYBy(dy.toFloat())
                            .scaleX(scaleX.toFloat())
                            .scaleY(scaleY.toFloat())
                            .alpha(0f)
                            .setDuration(500)
                            .setListener(object :Animator.AnimatorListener{
                                // Only runs while the activity is alive. It hides the flown image,
                                // shows the same file as the thumbnail, bumps the count and
                                // restores the transforms for the next capture.
                                override fun onAnimationEnd(animation: Animator) {
                                    if(context is Activity){
                                        if(!(context as Activity).isFinishing && !(context as Activity).isDestroyed){
                                            imgCenter.visibility = GONE
                                            setThumbnailSrc(imageFile)
                                            incrementThumbnailCount()
                                            clThumbnail.visibility = VISIBLE
                                            resetAnimation()
                                        }
                                    }
                                }

                                // Cancellation does nothing, so imgCenter keeps its partial
                                // transform until resetAnimation or reset runs.
                                override fun onAnimationCancel(animation: Animator) {

                                }

                                override fun onAnimationStart(animation: Animator) {

                                }

                                override fun onAnimationRepeat(animation: Animator) {

                                }

                            })
                            .start()
                },500)
            }catch (e:Exception){
                // If measuring or starting the animation throws, the flight is skipped and the
                // same end state is applied directly.
                if(context is Activity){
                    if(!(context as Activity).isFinishing && !(context as Activity).isDestroyed){
                        imgCenter.visibility = GONE
                        setThumbnailSrc(imageFile)
                        incrementThumbnailCount()
                        clThumbnail.visibility = VISIBLE
                        resetAnimation()
                    }
                }
            }
        }
    }

    /**
     * Translation must return to 0 because setCenterImage uses translationXBy and translationYBy,
     * which add to the current offset. INVISIBLE keeps the view's layout space.
     */
    fun resetAnimation(){
        imgCenter.visibility = View.INVISIBLE
        imgCenter.setTranslationX(0f)
        imgCenter.setTranslationY(0f)
        imgCenter.setScaleX(1f)
        imgCenter.setScaleY(1f)
        imgCenter.setAlpha(1f)
    }

    /**
     * Blanks the label instead of showing "0"; the next incrementThumbnailCount shows "1".
     */
    fun reset(){
        clThumbnail.visibility = View.INVISIBLE
        tvThumbnailCount.text = ""
        thumCount = 0
        resetAnimation()
    }
}
