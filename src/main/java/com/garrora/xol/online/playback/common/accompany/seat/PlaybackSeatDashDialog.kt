/*
 * Shows a full-screen dialog with a dashboard result, filled from a DashBoardInfoBean. The caller
 * passes the bean with setData. onViewCreated then binds the views, scales them with setSize and,
 * if data was stored, fills them with showData. Every size is a design value for a 1024-wide
 * reference, multiplied by the ratio of the courseware rect's width to 1024. The up flag picks the
 * panel background. totalWin fills the left row and the head view, and coin fills the right row.
 */
package com.garrora.xol.online.playback.common.accompany.seat

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.global.DeviceType
import com.garrora.xol.base.business.utility.ComponentsSizeAdapterUtil
import com.garrora.xol.base.business.utility.RandomUtil
import com.garrora.xol.newclass.interact.R
import com.garrora.xol.newclass.online.img.ImageManager
import com.garrora.xol.newclass.online.ui.widget.IncentiveGradientTextView
import com.garrora.xol.newclass.online.ui.widget.IncentiveHeadTitleView
import com.garrora.xol.newclass.online.utility.TiredOutResUtils
import com.garrora.xol.online.playback.common.model.DashBoardInfoBean
import com.garrora.xol.online.playback.R as PlaybackR

/**
 * showData touches the lateinit view fields, so it may only run after onViewCreated has bound
 * them; before that it throws UninitializedPropertyAccessException.
 */
class PlaybackSeatDashDialog : DialogFragment() {
    lateinit var iv_playback_seat_close: ImageView
    lateinit var cl_rest_settlement_center: View
    lateinit var iv_playback_seat_title: IncentiveGradientTextView
    lateinit var iv_rest_settlement_head: IncentiveHeadTitleView
    lateinit var cl_rest_settlement_up_left: ConstraintLayout
    lateinit var tv_rest_settlement_up_left_name: TextView
    lateinit var tv_rest_settlement_up_left_num: TextView
    lateinit var tv_rest_settlement_up_left_icon: ImageView
    lateinit var cl_rest_settlement_up_right: ConstraintLayout
    lateinit var tv_rest_settlement_up_right_name: TextView
    lateinit var tv_rest_settlement_up_right_num: TextView
    lateinit var tv_rest_settlement_up_right_point: TextView

    /**
     * Reading this before setData throws, which is why onViewCreated checks isInitialized first.
     */
    lateinit var datas: DashBoardInfoBean

    /**
     * getTitle passes 4 and 3 to RandomUtil.randomInt for these two arrays, matching their sizes,
     * so a change to either array needs the matching count changed there too.
     */
    private val upIcon = arrayOf(
        R.drawable.online_xolsc_rest_js_up_1,
        R.drawable.online_xolsc_rest_js_up_2,
        R.drawable.online_xolsc_rest_js_up_3,
        R.drawable.online_xolsc_rest_js_up_4
    )
    private val downIcon = arrayOf(
        R.drawable.online_xolsc_rest_js_down_1,
        R.drawable.online_xolsc_rest_js_down_2,
        R.drawable.online_xolsc_rest_js_down_3,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, so the full-screen theme
        // without a title bar takes effect.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            PlaybackR.layout.online_fragment_dialog_playback_seat_dask_medal,
            container, false
        )
        // Matching the parent in both directions with zero decor padding lets the translucent
        // background colour cover the whole screen behind the centred panel.
        val window = dialog?.window
        window?.setBackgroundDrawableResource(PlaybackR.color.online_color_60000000)
        window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp

        dialog?.setCanceledOnTouchOutside(true)
        return view
    }

    private fun setSize() {
        // width() of a RectF is a Float, so this is float division; for example, a 2048-wide rect
        // gives 2.0, and the centre panel becomes 1440 by 640 with a 30 px top margin.
        val scalRatio =
            ComponentsSizeAdapterUtil.getInstance().getCouesewareRectF().width() / 1024

        var clLayoutParams = cl_rest_settlement_center.layoutParams as ConstraintLayout.LayoutParams
        clLayoutParams.width = 720.times(scalRatio).toInt()
        clLayoutParams.height = 320.times(scalRatio).toInt()
        clLayoutParams.topMargin = 15.times(scalRatio).toInt()
        cl_rest_settlement_center.layoutParams = clLayoutParams

        clLayoutParams =
            iv_playback_seat_title.layoutParams as ConstraintLayout.LayoutParams
        // Phones get a 120 design-unit top margin and other devices 160; with a ratio of 2.0 that
        // is 240 or 320 px.
        clLayoutParams.topMargin =
            (if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) 120 else 160).times(
                scalRatio
            ).toInt()
        iv_playback_seat_title.layoutParams = clLayoutParams
        // COMPLEX_UNIT_PX stops the already scaled value from being scaled again by screen
        // density.
        iv_playback_seat_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40.times(scalRatio))

        clLayoutParams =
            iv_rest_settlement_head.layoutParams as ConstraintLayout.LayoutParams
        clLayoutParams.width = 200.times(scalRatio).toInt()
        // Reusing the width keeps the head view square.
        clLayoutParams.height = clLayoutParams.width
        clLayoutParams.marginStart = 45.times(scalRatio).toInt()
        iv_rest_settlement_head.layoutParams = clLayoutParams

        clLayoutParams = cl_rest_settlement_up_left.layoutParams as ConstraintLayout.LayoutParams
        clLayoutParams.width = 380.times(scalRatio).toInt()
        clLayoutParams.height = 70.times(scalRatio).toInt()
        clLayoutParams.topMargin = 10.times(scalRatio).toInt()
        clLayoutParams.marginStart = 40.times(scalRatio).toInt()
        cl_rest_settlement_up_left.layoutParams = clLayoutParams
        // Only horizontal padding is scaled; the vertical padding stays 0.
        cl_rest_settlement_up_left.setPadding(
            35.times(scalRatio).toInt(),
            0,
            35.times(scalRatio).toInt(),
            0
        )
        tv_rest_settlement_up_left_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16.times(scalRatio))
        tv_rest_settlement_up_left_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14.times(scalRatio))

        clLayoutParams =
            tv_rest_settlement_up_left_icon.layoutParams as ConstraintLayout.LayoutParams
        clLayoutParams.width = 48.times(scalRatio).toInt()
        clLayoutParams.height = clLayoutParams.width
        tv_rest_settlement_up_left_icon.layoutParams = clLayoutParams

        clLayoutParams =
            cl_rest_settlement_up_right.layoutParams as ConstraintLayout.LayoutParams
        clLayoutParams.width = 380.times(scalRatio).toInt()
        clLayoutParams.height = 70.times(scalRatio).toInt()
        // The right row takes a bottom margin where the left row takes a top margin, so the two
        // rows keep 10 design units from the opposite edges.
        clLayoutParams.bottomMargin = 10.times(scalRatio).toInt()
        clLayoutParams.marginStart = 40.times(scalRatio).toInt()
        cl_rest_settlement_up_right.layoutParams = clLayoutParams
        cl_rest_settlement_up_right.setPadding(
            35.times(scalRatio).toInt(),
            0,
            35.times(scalRatio).toInt(),
            0
        )
        tv_rest_settlement_up_right_name.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            16.times(scalRatio)
        )
        tv_rest_settlement_up_right_num.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            14.times(scalRatio)
        )
        tv_rest_settlement_up_right_point.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            18.times(scalRatio)
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        iv_playback_seat_close = view.findViewById(PlaybackR.id.iv_playback_seat_close)
        cl_rest_settlement_center = view.findViewById(PlaybackR.id.cl_rest_settlement_center)
        iv_playback_seat_title = view.findViewById(PlaybackR.id.iv_playback_seat_title)
        iv_rest_settlement_head = view.findViewById(PlaybackR.id.iv_rest_settlement_head)
        cl_rest_settlement_up_left = view.findViewById(PlaybackR.id.cl_rest_settlement_up_left)
        tv_rest_settlement_up_left_name = view.findViewById(PlaybackR.id.tv_rest_settlement_up_left_name)
        tv_rest_settlement_up_left_num = view.findViewById(PlaybackR.id.tv_rest_settlement_up_left_num)
        tv_rest_settlement_up_left_icon = view.findViewById(PlaybackR.id.tv_rest_settlement_up_left_icon)
        cl_rest_settlement_up_right = view.findViewById(PlaybackR.id.cl_rest_settlement_up_right)
        tv_rest_settlement_up_right_name = view.findViewById(PlaybackR.id.tv_rest_settlement_up_right_name)
        tv_rest_settlement_up_right_num = view.findViewById(PlaybackR.id.tv_rest_settlement_up_right_num)
        tv_rest_settlement_up_right_point =
            view.findViewById(PlaybackR.id.tv_rest_settlement_up_right_point)

        // The close button dismisses the dialog directly; touching outside also cancels it, as set
        // in onCreateView.
        iv_playback_seat_close.setOnClickListener {
            dismiss()
        }
        // Must run after every findViewById above, because it reads and resizes those fields.
        setSize()
        // setData is normally called before the view is created; when the system recreates the
        // dialog without it, the data is left unfilled.
        if (::datas.isInitialized) showData(datas)
    }

    /**
     * Only stores the bean. If the view already exists, nothing is redrawn until showData is
     * called.
     */
    fun setData(data: DashBoardInfoBean) {
        datas = data
    }

    /**
     * A null bean leaves the views exactly as inflated.
     */
    fun showData(datas: DashBoardInfoBean?) {
        if (datas == null) {
            return
        }
        // Both number texts are forced to white before any data is applied.
        tv_rest_settlement_up_left_num.setTextColor(Color.parseColor("#ffffff"))
        tv_rest_settlement_up_right_num.setTextColor(Color.parseColor("#ffffff"))
        if (datas.up) {
            cl_rest_settlement_center.setBackgroundResource(R.drawable.online_xolsc_dialog_up_bg)
        } else {
            cl_rest_settlement_center.setBackgroundResource(R.drawable.online_xolsc_dialog_down_bg)
        }
        getTitle(datas.up)
        val gradulentColorsTitle =
            intArrayOf(Color.parseColor("#FFEB54"), Color.parseColor("#B4FFF6"))
        iv_playback_seat_title.setGradientColor(gradulentColorsTitle)
        iv_playback_seat_title.text = datas.mainTitle
        // When totalWin is null, the head view, icon and left texts keep their inflated content.
        datas.totalWin?.let {
            iv_rest_settlement_head
                .setTitle(it.pinYin)
                .setHeadUrl(
                    AppGlobal.getInstance().userInfo.avatar
                )
                .show()
            // The icon is looked up from the same pinYin value used as the head title, with type
            // 2.
            ImageManager.getInstance(context).showImage(
                tv_rest_settlement_up_left_icon,
                TiredOutResUtils.getTireResByType(it.pinYin, 2)
            )
            tv_rest_settlement_up_left_num.text = it.subWord
            // The name is set through textColor, which applies it later on the view's message
            // queue, not right away.
            textColor(it.word, tv_rest_settlement_up_left_name)
        }
        datas.coin?.let {
            textColor(it.word, tv_rest_settlement_up_right_name)
            tv_rest_settlement_up_right_num.text = it.subWord
            // coinCount is shown with a leading plus sign, so 5 becomes "+5".
            tv_rest_settlement_up_right_point.text = "+" + it.coinCount
        }
    }

    /**
     * Returns a random drawable id, taken from upIcon when the flag is true and from downIcon
     * otherwise.
     */
    private fun getTitle(titleUpHalfArea: Boolean): Int {
        return if (titleUpHalfArea) upIcon[RandomUtil.randomInt(4)] else downIcon[RandomUtil.randomInt(
            3
        )]
    }

    private fun textColor(text: String?, tv: TextView?) {
        // A null view or text leaves the view unchanged.
        if (tv == null || text == null) {
            return
        }

        // Posting defers the work to the view's message queue, so the shader is built from the
        // paint's text size at that later moment.
        tv.post {
            val gradientColor = intArrayOf(
                Color.parseColor("#FFFF8E"), Color.parseColor("#9FFFFF"),
                Color.parseColor("#FFA3F6")
            )
            // The gradient is estimated as text size times character count; a 32 px size and 4
            // characters give a 128 px span, and CLAMP repeats the end colour beyond it.
            val mLinearGradient = LinearGradient(
                0f, 0f, tv.getPaint().getTextSize() * text.length, 0f,
                gradientColor, null, Shader.TileMode.CLAMP
            )
            // The shader stays on this TextView's paint, so any text set on the view later is
            // drawn with the same gradient.
            tv.getPaint().setShader(mLinearGradient)
            tv.text = text
        }
    }
}
