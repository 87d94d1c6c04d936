/*
 * Phone variant of the comment head view: it names the phone head layout and binds the img_head
 * and img_more fields from it.
 */
package com.garrora.online_new_phone.newclassroom.incentive.newpoint

import android.content.Context
import android.util.AttributeSet
import com.garrora.online_new_phone.R
import com.garrora.xol.online.incentive.newclass.newpoint.view.AbstractPointHeadView

class PointHeadViewPhoneImpl : AbstractPointHeadView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 点评头部 布局
     */
    override fun setLayoutRes(): Int {
        return R.layout.online_xolsc_phone_view_new_point_head
    }

    /**
     * 初始化View
     */
    override fun initView() {
        // Both lookups run on this view, so the ids head and more must be present in the layout
        // from setLayoutRes; a missing id leaves its field null.
        img_head = findViewById(R.id.head)
        img_more = findViewById(R.id.more)
    }
}
