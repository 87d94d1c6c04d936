/*
 * Shows a row of placeholder seat hints whose visibility reflects a student count. setInitSize
 * stores the hint size and spacing and then builds the row; setStudentSize hides the first stuSize
 * hints from the left.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.list

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.newclass.newclassroom.seat.R

/**
 * description 主要用来展示气泡剩余学生
 */
class SeatsHintListView : LinearLayout {

    private var itemWidth = 0

    private var itemHeight = 0

    private var spaceWidth = 0

    val seatsList = mutableListOf<LinearLayout>()

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Sizes are read as each hint is built in initView, so changing them afterwards does not
     * resize hints already added.
     */
    fun setInitSize(itemWidth:Int, itemHeight:Int, spaceWidth:Int){
        this.itemWidth = itemWidth
        this.itemHeight = itemHeight
        this.spaceWidth = spaceWidth
        initView()
    }

    /**
     * Example: with 7 hints and stuSize 2, hints 0 and 1 become INVISIBLE and hints 2 to 6
     * VISIBLE. INVISIBLE keeps their space, so the visible hints do not shift.
     */
    fun setStudentSize(stuSize:Int){
        seatsList.forEachIndexed { i,v ->
            if (i < stuSize){
                v.visibility = INVISIBLE
            }else{
                v.visibility = VISIBLE
            }
        }
    }

    fun initView(){
        val count = if (AppGlobal.getInstance().isGroupClass) 3 else 6
        // The range 0..count is inclusive, so a group class builds 4 hints and other classes build
        // 7.
        for (i in 0..count){
            val seatItem = getSeatHintView(i)
            seatsList.add(seatItem)
            addView(seatItem)
        }
    }

    fun getSeatHintView(position:Int) : LinearLayout{
        // Only the first hint has no left margin, so spaceWidth appears between hints but not
        // before the row.
        var spaceW = if (position == 0) 0 else spaceWidth
        val view0 = LinearLayout(context)
        val view = ImageView(context)
        view0.setBackgroundResource(R.drawable.online_seat_stage_bg)
        view.setImageResource(R.drawable.online_business_image_small_seat_sf_pad_bg)
       	val params = LayoutParams(itemWidth, itemHeight)
        params.setMargins(spaceW, 0, 0, 0)
        view0.layoutParams = params
        view0.gravity = Gravity.CENTER
        view0.addView(view)
        return view0
    }
}
