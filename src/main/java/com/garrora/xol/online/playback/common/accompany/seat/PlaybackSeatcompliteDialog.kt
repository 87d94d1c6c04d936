/*
 * Shows two percentage readings, the answer-right ratio and the finished rate, in a centered
 * dialog with gradient-filled text. The seat record travels as JSON in the fragment arguments: the
 * secondary constructor writes it and the datas getter parses it back. onCreate picks the style,
 * onCreateView sizes the window by device type, and onViewCreated binds views, toggles the group,
 * wires the close button and then calls showData, which sends each string through textColor.
 */
package com.garrora.xol.online.playback.common.accompany.seat

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment

import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.global.DeviceType
import com.garrora.xol.base.business.global.PlaybackSeatInfo
import com.garrora.xol.base.business.utility.DensityUtil
import com.garrora.xol.base.business.utility.GsonUtils
import com.garrora.xol.online.playback.R

/**
 * The seat data comes in through the constructor and is shown once the view exists. It is kept
 * in the arguments, so a dialog the system re-creates shows it again.
 */
class PlaybackSeatcompliteDialog (): DialogFragment() {
    constructor(datas: PlaybackSeatInfo) : this() {
        // Nulls are written out too, and the key must match the one the datas getter reads.
        arguments = Bundle().apply { putString("datas", GsonUtils.toJsonWithSerializeNulls(datas)) }
    }

    val datas: PlaybackSeatInfo?
        get() = GsonUtils.parseJsonWithGson(arguments?.getString("datas"), PlaybackSeatInfo::class.java)

    /**
     * Assigned only in onViewCreated; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var iv_playback_seat_close: ImageView
    lateinit var view_playback_seat: View
    lateinit var tv_left_content: TextView
    lateinit var tv_right_content: TextView
    lateinit var tv_left_content_flag: TextView
    lateinit var tv_right_content_flag: TextView
    lateinit var ll_left: RelativeLayout
    lateinit var ll_right: RelativeLayout
    lateinit var all_groupgroup: Group

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for the no-title flag and
        // theme to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialog)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.online_fragment_dialog_playback_seat_complite, container, false)
        // Window calls are null-safe, so without a dialog the view is still returned, just with no
        // sizing applied.
        val window = dialog?.window
        window?.setBackgroundDrawableResource(R.color.online_transparent)
        window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        //给窗口设置宽高
        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD) {
            lp?.width = DensityUtil.dip2px(context, 640f)
            lp?.height = DensityUtil.dip2px(context, 400f)
        } else {
            lp?.width = DensityUtil.dip2px(context, 400f)
            lp?.height = DensityUtil.dip2px(context, 240f)
        }
        window?.attributes = lp
        //触摸外面能不能关闭
        dialog?.setCanceledOnTouchOutside(true)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iv_playback_seat_close = view.findViewById(R.id.iv_playback_seat_close)
        view_playback_seat = view.findViewById(R.id.view_playback_seat)
        tv_left_content = view.findViewById(R.id.tv_left_content)
        tv_right_content = view.findViewById(R.id.tv_right_content)
        tv_left_content_flag = view.findViewById(R.id.tv_left_content_flag)
        tv_right_content_flag = view.findViewById(R.id.tv_right_content_flag)
        ll_left = view.findViewById(R.id.ll_left)
        ll_right = view.findViewById(R.id.ll_right)
        all_groupgroup = view.findViewById(R.id.all_group)
        val correct = AppGlobal.getInstance().serverConfig.mClassConfig.showCorrect.showAnswerRate
        // GONE on the group also takes its referenced views out of the layout.
        all_groupgroup.visibility = if (correct) View.VISIBLE else View.GONE
        iv_playback_seat_close.setOnClickListener {
            dismiss()
        }
        showData(datas)
    }

    fun showData(data: PlaybackSeatInfo?) {
        // With null data the text views keep what the layout gave them.
        if(data!=null){
            // Any percent sign is stripped, so "85%" shows as "85" and a null value shows empty;
            // the sign goes in the separate flag view.
            textColor("${data.answerRightRatio?.replace("%","")?:""}",tv_left_content)

            textColor("${data.finishedRate?.replace("%","")?:""}",tv_right_content)

            textColor( "%", tv_left_content_flag)
            textColor( "%", tv_right_content_flag)

        }
    }

    fun textColor(text: String, tv: TextView) {
        // Runs later on the view's UI thread, so the paint change and the text land together after
        // this call returns.
        tv.post {
            val textPaint = tv.paint
            val color_left = Color.parseColor("#FFE46B")
            val color_right = Color.parseColor("#FFA600")
            //设置不同的color值
            textPaint.shader = LinearGradient(0f, 0f, 0f, tv.paint.textSize, color_left, color_right, Shader.TileMode.CLAMP)
            tv.text = text

        }
    }
}
