/*
 * A camera control overlay that inflates a tablet or phone layout into itself, then wires four
 * image buttons to a replaceable callback. The click lambdas read the callback at click time, so
 * setCallBack may be called before or after the view is built, and null silences all buttons.
 */
package com.garrora.xes.aicamera.ai.weight

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garrora.xes.aicamera.R
import com.garrora.xes.aicamera.common.AIControllerCallBack
import com.garrora.xes.app.common.utils.AppConfigManager

class NewAIControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy lookups resolve on first use, which is initView, after inflate has added the children.
     */
    private val imgClose by lazy { findViewById<ImageView>(R.id.img_close) }
    private val imgHelp by lazy { findViewById<ImageView>(R.id.img_help) }
    private val imgSelectPicture by lazy { findViewById<ImageView>(R.id.img_select_picture) }
    private val imgTakePhoto by lazy { findViewById<ImageView>(R.id.img_take_photo) }

    init {
        inflate(
            context,
            if (AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.TABLET) R.layout.item_new_ai_controller_view_pad else R.layout.item_new_ai_controller_view_phone,
            this
        )
        setBackgroundColor(Color.parseColor("#00000000"))
        initView()
    }

    /**
     * Its null initializer runs after init, which is harmless because no callback can be set
     * before construction ends.
     */
    private var iCallBack: AIControllerCallBack? = null

    private fun initView() {
        imgClose.setOnClickListener { iCallBack?.onClose() }
        imgHelp.setOnClickListener { iCallBack?.onHelp() }
        imgTakePhoto.setOnClickListener { iCallBack?.onTake() }
        imgSelectPicture.setOnClickListener { iCallBack?.onSelectPicture() }
    }

    fun setCallBack(iCallBack: AIControllerCallBack?) {
        this.iCallBack = iCallBack
    }

}
