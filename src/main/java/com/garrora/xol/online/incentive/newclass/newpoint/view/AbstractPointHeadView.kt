/*
 * Draws a circular avatar for the points notice. Every constructor inflates the subclass's layout
 * into this view and then calls initView, where subclasses must bind img_head and img_more before
 * show is called. show loads the image and switches the "more" look on or off.
 */
package com.garrora.xol.online.incentive.newclass.newpoint.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.garrora.xol.newclass.online.img.ImageManager
import com.garrora.xol.online.incentive.R

abstract class AbstractPointHeadView : RelativeLayout {

    protected lateinit var img_head: ImageView
    protected lateinit var img_more: ImageView

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // With attachToRoot set to true, the inflated layout becomes children of this
        // RelativeLayout; initView runs afterwards so that the child views exist when they are
        // bound.
        LayoutInflater.from(context).inflate(setLayoutRes(), this, true)
        initView()
    }

    protected abstract fun initView()

    protected abstract fun setLayoutRes(): Int


    fun show(url: String, isMore: Boolean) {
        ImageManager.getInstance(context).showCicleImage(
            img_head,
            url,
            R.drawable.online_image_head_icon_default_circle
        )
        // The "more" look halves the avatar's alpha and shows img_more. The else branch restores
        // both, which matters when a view is shown again with a different flag.
        if (isMore) {
            img_head.alpha = 0.5f
            img_more.visibility = View.VISIBLE
        } else {
            img_head.alpha = 1f
            img_more.visibility = View.GONE
        }
    }
}
