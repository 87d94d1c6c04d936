/*
 * Provides the camera screen's transparent top and bottom control layer, inflating a phone or pad
 * layout by device type. Taps on the four buttons pass through a tracking hook, and each is
 * forwarded as one method call on an AIControllerCallBack. setStatus switches which capture
 * controls and hint texts are visible. Clicks do nothing until setCallback is called, and again
 * after release.
 */
package com.garrora.xes.aicamera.aicorrect.ui.weight

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrora.saas.corebusiness.config.CoreBusiness
import com.garrora.xes.aicamera.R
import com.garrora.xes.aicamera.common.AIControllerCallBack
import com.garrora.xes.aicamera.common.constant.AIConstants
import com.elbevio.basedatasupport.asm.MethodAgent

/**
 * ================================================
 * Description:
 * AI搜题顶部操作栏
 * ================================================
 */
class AiTakePhotoController @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var callback: AIControllerCallBack? = null

    /**
     * The lazy lookups resolve on first use, and that first use comes in initView after the
     * inflate in init, so both layouts must define all six ids.
     */
    private val imgClose: ImageView by lazy {
        findViewById(R.id.img_close)
    }

    private val imgHelp: ImageView by lazy {
        findViewById(R.id.img_help)
    }

    private val imgSelectPicture: ImageView by lazy {
        findViewById(R.id.img_select_picture)
    }

    private val imgTakePhoto: ImageView by lazy {
        findViewById(R.id.img_take_photo)
    }

    private val tvLoading: TextView by lazy {
        findViewById(R.id.tv_loading)
    }

    private val tip: TextView by lazy {
        findViewById(R.id.tip)
    }

    init {
        if (CoreBusiness.isPhone()) {
            inflate(context, R.layout.ai_correct_view_ai_take_photo_controller_phone, this)
        } else {
            inflate(context, R.layout.ai_correct_view_ai_take_photo_controller_pad, this)
        }

        // The fully transparent background lets the camera preview show through the bar.
        setBackgroundColor(Color.parseColor("#00000000"))
        initView()
    }

    override fun onClick(v: View) {
        MethodAgent.onViewClicked(v)
        MethodAgent.visualizedOnViewClicked(v)
        // When the tracking switch is on, the click is only recorded and never reaches the
        // callback.
        if (MethodAgent.trackSwitch) {
            return
        }
        // A null callback makes every branch a no-op, and ids not listed are ignored.
        when (v.id) {
            R.id.img_take_photo -> {
                callback?.onTake()
            }
            R.id.img_select_picture -> {
                callback?.onSelectPicture()
            }
            R.id.img_close -> {
                callback?.onClose()
            }
            R.id.img_help -> {
                callback?.onHelp()
            }
        }
    }

    private fun initView() {
        // The bar starts in PREPARE, with the capture and album buttons and the tip showing.
        setStatus(AIConstants.TakePhotoStatus.PREPARE)
        imgSelectPicture.setOnClickListener(this)
        imgTakePhoto.setOnClickListener(this)
        imgClose.setOnClickListener(this)
        imgHelp.setOnClickListener(this)
    }

    /**
     * 拍照状态
     */
    fun setStatus(status: AIConstants.TakePhotoStatus) {
        // Only the capture, album, loading and tip views are toggled; close and help stay visible
        // in every state. FINISH shows just the loading text, and any other status hides all four.
        when (status) {
            AIConstants.TakePhotoStatus.PREPARE -> {
                // 准备状态
                imgTakePhoto.visibility = View.VISIBLE
                imgSelectPicture.visibility = View.VISIBLE
                tvLoading.visibility = View.GONE
                tip.visibility = View.VISIBLE
            }
            AIConstants.TakePhotoStatus.FINISH -> {
                // 拍照完成
                tvLoading.visibility = View.VISIBLE
                imgTakePhoto.visibility = View.GONE
                imgSelectPicture.visibility = View.GONE
                tip.visibility = View.GONE
            }
            else -> {
                imgTakePhoto.visibility = View.GONE
                imgSelectPicture.visibility = View.GONE
                tvLoading.visibility = View.GONE
                tip.visibility = View.GONE
            }
        }
    }

    fun setCallback(callback: AIControllerCallBack?) {
        this.callback = callback
    }

    fun release() {
        // Clearing the callback drops the reference to the host and stops later taps from reaching
        // it.
        callback = null
    }
}
