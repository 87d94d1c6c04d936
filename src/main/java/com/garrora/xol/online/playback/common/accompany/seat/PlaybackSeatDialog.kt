/*
 * Displays a seat summary in a centered dialog. The constructor stores a PlaybackSeatInfo as JSON
 * in the fragment arguments, and datas parses it back on every read. onCreate sets the style, and
 * onCreateView sizes the window by device type. onViewCreated binds the views and then calls
 * showData, which picks one of three badge layouts; for two or more badges it passes the list to
 * initAdapter, which feeds PlaybackSeatMedalAdapter through a grid.
 */
package com.garrora.xol.online.playback.common.accompany.seat

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.global.DeviceType
import com.garrora.xol.base.business.global.PlaybackSeatInfo
import com.garrora.xol.base.business.utility.DensityUtil
import com.garrora.xol.base.business.utility.GsonUtils
import com.garrora.xol.newclass.online.img.ImageManager
import com.garrora.xol.newclass.online.utility.TiredOutResUtils
import com.garrora.xol.online.playback.R

/**
 * Shows the point text, an optional left medal and the badges, either as one image or as a grid.
 * Data comes from the constructor argument, kept in the arguments so that a dialog the system
 * re-creates shows it again.
 */
class PlaybackSeatDialog() : DialogFragment() {
    constructor(datas: PlaybackSeatInfo) : this() {
        // Null fields are written into the JSON as well, so the stored text always carries every
        // field of PlaybackSeatInfo.
        arguments = Bundle().apply { putString("datas", GsonUtils.toJsonWithSerializeNulls(datas)) }
    }

    /**
     * Parsed again on each access, so every read returns a new object; onViewCreated reads it once
     * and passes it to showData.
     */
    val datas: PlaybackSeatInfo?
        get() = GsonUtils.parseJsonWithGson(arguments?.getString("datas"), PlaybackSeatInfo::class.java)

    lateinit var iv_playback_seat_close: ImageView

    /**
     * These views are bound in onViewCreated, so calling showData before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view_playback_seat: View
    lateinit var rc_playback_seat: RecyclerView
    lateinit var iv_right_medal: ImageView
    lateinit var iiv_playback_seat_left_medal: ImageView
    lateinit var tv_point: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.BaseDialog
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(
            R.layout.online_fragment_dialog_playback_seat_medal,
            container,
            false
        )
        // DialogFragment creates its dialog before onCreateView, so the window can be styled here;
        // if the window is null, all sizing is skipped.
        val window: Window? = dialog?.window
        window?.setBackgroundDrawableResource(R.color.online_transparent)
        window?.decorView?.setPadding(0, 0, 0, 0)
        val wl: WindowManager.LayoutParams? = window?.attributes
        wl?.gravity = Gravity.CENTER
        // Tablets get a 640 by 400 dp window and other devices 400 by 240 dp, both a 5:3 ratio;
        // DensityUtil.dip2px converts each value to pixels.
        if (AppGlobal.getInstance().getmDeviceType() === DeviceType.PAD) {
            wl?.width = DensityUtil.dip2px(context, 640f)
            wl?.height = DensityUtil.dip2px(context, 400f)
        } else {
            wl?.width = DensityUtil.dip2px(context, 400f)
            wl?.height = DensityUtil.dip2px(context, 240f)
        }
        // Assigning the attributes back is what applies the new gravity and size to the window.
        window?.attributes = wl
        dialog?.setCanceledOnTouchOutside(true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iv_playback_seat_close = view.findViewById(R.id.iv_playback_seat_close)
        view_playback_seat = view.findViewById(R.id.view_playback_seat)
        rc_playback_seat = view.findViewById(R.id.rc_playback_seat)
        iv_right_medal = view.findViewById(R.id.iv_right_medal)
        iiv_playback_seat_left_medal = view.findViewById(R.id.iiv_playback_seat_left_medal)
        tv_point = view.findViewById(R.id.tv_point)
        iv_playback_seat_close.setOnClickListener { dismiss() }
        showData(datas)
    }

    fun showData(data: PlaybackSeatInfo?) {
        if (data != null) {
            tv_point.text = data.point

            // The left medal appears only when totalWinPinYin is non-empty, and TiredOutResUtils
            // maps that value to the image resource; otherwise the medal is removed from layout.
            if (data.statistics != null && !TextUtils.isEmpty(data.statistics!!.totalWinPinYin)) {
                val currentTireRes = TiredOutResUtils.getCurrentTireRes(data.statistics?.totalWinPinYin)
                iiv_playback_seat_left_medal.visibility = View.VISIBLE
                ImageManager.getInstance(context).showImage(iiv_playback_seat_left_medal, currentTireRes)
            } else {
                iiv_playback_seat_left_medal.visibility = View.GONE
            }
            // When there are badges, the divider becomes a 0.5 dp semi-transparent white line;
            // with a null or empty list it shrinks to zero width, turns transparent and both badge
            // views are hidden.
            if (data.badges != null && data.badges!!.size > 0) {
                view_playback_seat.layoutParams.width = DensityUtil.dip2px(context, 0.5f)
                view_playback_seat.setBackgroundColor(Color.parseColor("#29ffffff"))

                // Two or more badges go to the grid, while a single badge is shown in
                // iv_right_medal with an error drawable as fallback.
                if (data.badges!!.size > 1) {
                    rc_playback_seat.visibility = View.VISIBLE
                    iv_right_medal.visibility = View.GONE
                    initAdapter(data.badges!!)
                    // Above four badges the grid uses three columns, so the divider gets an end
                    // margin of 25 dp on tablets or 14 dp otherwise. With two to four badges the
                    // margin is reset to 0, which clears a margin left by an earlier showData call
                    // on the same views.
                    if(data.badges!!.size>4){
                        val layoutParams =
                            view_playback_seat.layoutParams as ConstraintLayout.LayoutParams
                        val endToStart: Int
                        if (AppGlobal.getInstance().getmDeviceType() === DeviceType.PAD) {
                            endToStart = DensityUtil.dip2px(context, 25f)
                        } else {
                            endToStart = DensityUtil.dip2px(context, 14f)
                        }
                        layoutParams.marginEnd = endToStart
                        view_playback_seat.layoutParams=layoutParams
                    }else{
                        val layoutParams =
                            view_playback_seat.layoutParams as ConstraintLayout.LayoutParams
                        val endToStart = DensityUtil.dip2px(context, 0f)
                        layoutParams.marginEnd = endToStart
                        view_playback_seat.layoutParams=layoutParams
                    }

                } else {
                    rc_playback_seat.visibility = View.GONE
                    iv_right_medal.visibility = View.VISIBLE
                    ImageManager.getInstance(context).showImage(iv_right_medal, data.badges!![0],R.drawable.online_phone_madel_error)
                }
            } else {
                view_playback_seat.setBackgroundColor(Color.parseColor("#00000000"))
                view_playback_seat.layoutParams.width = DensityUtil.dip2px(context, 0f)
                rc_playback_seat.visibility = View.GONE
                iv_right_medal.visibility = View.GONE
            }

        }

    }

    /**
     * Uses two columns, or three when there are more than four items. For example, five badges lay
     * out as rows of 3 and 2, and four badges as two rows of 2.
     */
    private fun initAdapter(itemslist: List<String>) {
        val manager = GridLayoutManager(activity, 2)
        if(itemslist.size>4){
            manager.spanCount = 3
        }
        rc_playback_seat.layoutManager = manager
        rc_playback_seat.adapter = PlaybackSeatMedalAdapter(itemslist)
    }
}
