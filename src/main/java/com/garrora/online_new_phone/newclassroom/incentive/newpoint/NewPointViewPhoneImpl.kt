package com.garrora.online_new_phone.newclassroom.incentive.newpoint

import android.content.Context
import android.util.AttributeSet
import com.garrora.online_new_phone.R
import com.garrora.xol.online.incentive.newclass.newpoint.view.AbstractNewPointView
import com.garrora.xol.online.incentive.newclass.newpoint.view.AbstractPointHeadView

/**
 * 新点评 View PHONE
 */
class NewPointViewPhoneImpl : AbstractNewPointView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 创建点评头部 PHONE实现类
     */
    override fun createPointHeadView(): AbstractPointHeadView {
        // The head view is also the phone implementation, built with this view's context.
        return PointHeadViewPhoneImpl(context)
    }

    /**
     * 新点评 布局
     */
    override fun getLayoutId(): Int {
        return R.layout.online_xolsc_phone_view_new_point
    }

    /**
     * 初始化View
     */
    override fun setupView() {
        // Ids run one ahead of the field names: txt1 goes to txt0, and so on through txt4 to
        // txt3. A mismatched id leaves that field null.
        txt0 = findViewById(R.id.txt1)
        txt1 = findViewById(R.id.txt2)
        group1 = findViewById(R.id.group1)
        group2 = findViewById(R.id.group2)
        ll_head = findViewById(R.id.ll_head)
        txt2 = findViewById(R.id.txt3)
        txt3 = findViewById(R.id.txt4)
        lottie_point = findViewById(R.id.lottie_point)
    }

}
