/*
 * A tappable strip that shows the text from a TextAndUrlBean and, when the bean carries a jump
 * URL, opens it through the app's web view route on tap. The constructors inflate the layout.
 * setViewText may be called again, and each call replaces both the text and the click behaviour.
 */
package com.garrora.xes.business.course.widget.courseview

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.widget.courseview.entity.TextAndUrlBean

class CourseSelectGoTestView : RelativeLayout {

    private val mContext: Context

    constructor(context: Context) : super(context) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initView()
    }

    fun initView() {
        inflate(mContext, R.layout.course_view_course_go_to_test, this)
    }

    fun setViewText(bean : TextAndUrlBean) {
        findViewById<TextView>(R.id.tvTestDes).text = bean.text
        // A null jumpUrl clears any listener set by an earlier call.
        if(bean.jumpUrl != null) {
            // isReadH5Title is passed as true, as gotoTest in CourseIntroduceBottomView does.
            findViewById<RelativeLayout>(R.id.rlGoToTest).setOnClickListener {
                ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                    .withString("url", bean.jumpUrl)
                    .withBoolean("isReadH5Title", true)
                    .navigation(mContext)
            }
        } else {
            findViewById<RelativeLayout>(R.id.rlGoToTest).setOnClickListener(null)
        }

    }
}
