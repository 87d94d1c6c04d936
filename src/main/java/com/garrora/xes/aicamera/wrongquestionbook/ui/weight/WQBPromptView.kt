/*
 * Shows an AI prompt panel. Its layout is inflated once during construction, picking the tablet or
 * phone variant by device type, and callers can start or stop the Lottie animation inside it.
 */
package com.garrora.xes.aicamera.wrongquestionbook.ui.weight

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.garrora.xes.app.common.utils.AppConfigManager
import com.garrora.xes.aicamera.R

class WQBPromptView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily on first use, after init has inflated the layout that holds this child.
     */
    private val lottie: LottieAnimationView by lazy { findViewById(R.id.lottie) }
    init {
        inflate(context, if (AppConfigManager.getDeviceType() === AppConfigManager.DeviceType.TABLET) R.layout.wqb_fragment_ai_prompt_pad else R.layout.wqb_fragment_ai_prompt_phone, this)
    }


    fun playAnimation() {
        lottie.playAnimation()
    }

    fun cancelAnimation() {
        lottie.cancelAnimation()
    }
}
