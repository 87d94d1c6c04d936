/*
 * Base activity for course list screens that sets up a collapsing app bar and an optional animated
 * prompt view pinned to the bottom. initView sets up the layout's toolbar and registers an app bar
 * offset listener, which passes each vertical offset to checkBottomViewShowOrGone. A subclass
 * calls setBottomView(true) to create the prompt and its animations, and the isShowBottomView
 * field must also be true before scrolling shows or hides it. Two preference flags record which
 * prompt types were finished, so they stay hidden later.
 */
package com.garrora.xes.business.course.mvvm.basecourse

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.widget.courseview.CourseIntroduceBottomView
import com.garrora.xes.business.course.widget.listener.AppBarStateChangeListener
import com.elbevio.business.widget.LabelTextView

abstract class BaseCourseListActivity<VB : ViewBinding, VM : BaseViewModel> :
    BaseMvvmActivity<VB, VM>() {

    /**
     * Tracks whether the prompt is currently visible, so the show or hide animation runs only when
     * crossing the threshold, not on every offset event.
     */
    var isShowing = false // 显示评课或测验的按钮
    /**
     * Gate for checkBottomViewShowOrGone and not assigned here; the setBottomView parameter of the
     * same name shadows it and does not set it.
     */
    var isShowBottomView = false // 开关
    var classIntroduceBottomView: CourseIntroduceBottomView? = null

    /**
     * Loaded only in setBottomView and null before that call.
     */
    var showAnim: Animation? = null
    var hideAnim: Animation? = null

    /***滑动隐藏显示评课相关 */
    var mVerticalOffsetLine = -115

    override fun initView() {
        // The screen's own toolbar replaces the base toolbar, so the steps below assume the layout
        // contains tbCourseList and appBarLayout.
        setHasToolBar(false)
        setSupportActionBar(findViewById(R.id.tbCourseList))
        setActionBarHeight()
        setSelectCoueseHeader()
        setAppbarLayout()
        findViewById<ImageView>(R.id.ivToolBarBack).setOnClickListener { finish() }
    }


    /**
     * 设置ActionBar位置和样式，使其高度适配
     */
    open fun setActionBarHeight() {
        val tabbarHeight = ScreenUtil.dip2px(mContext, 44f)
        // Adds a status bar term computed from 0 dp to the 44 dp bar height.
        val statusBarHeight = ScreenUtil.dip2px(mContext, 0f)
        if (tabbarHeight > 0) {
            val mLayoutParams: ViewGroup.LayoutParams = findViewById<Toolbar>(R.id.tbCourseList).layoutParams
            mLayoutParams.height = tabbarHeight + statusBarHeight
            findViewById<Toolbar>(R.id.tbCourseList).setBackgroundColor(ContextCompat.getColor(mContext,R.color.COLOR_WHITE))
            // The height is changed in place on the existing params, so a new layout pass is
            // requested to apply it.
            findViewById<Toolbar>(R.id.tbCourseList).requestLayout()
        }
    }

    /**
     * Empty hook that subclasses override to build their header during initView.
     */
    open fun setSelectCoueseHeader() {

    }

    private fun setAppbarLayout() {
        findViewById<LabelTextView>(R.id.tvCourseList).alpha = 1f
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(appBarStateChangeListener)
    }

    /**
     * 监听AppBar的状态改变
     */
    val appBarStateChangeListener: AppBarStateChangeListener = object : AppBarStateChangeListener() {
        // Called on each app bar offset change; only the offset is used.
        override fun onOffsetChanged(
            state: State,
            offsetPrecent: Float,
            verticalOffset: Int
        ) {
            checkBottomViewShowOrGone(verticalOffset)
        }

        override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
        }
    }

    /**
     * 做设置和首先动画滑动出现
     * @param isShowBottomView
     */
    fun setBottomView(isShowBottomView: Boolean=false) {
        // If both flags are true, both prompt types were finished before and nothing is created.
        val isClose = PreferenceUtil.getBoolFalse("course_if_introduce_bottom_show")
        val noTest = PreferenceUtil.getBoolFalse("course_if_test_bottom_show")
        // Reads as (isClose && noTest) || !isShowBottomView. With isClose true, noTest false and
        // the argument true, setup continues.
        if (isClose && noTest || !isShowBottomView) {
            return
        }
        showAnim = AnimationUtils.loadAnimation(mContext, R.anim.common_ktx_anim_bottom_in)
        hideAnim = AnimationUtils.loadAnimation(mContext, R.anim.common_ktx_anim_bottom_out)
        // Each call creates and adds a new view and replaces the stored reference.
        classIntroduceBottomView = CourseIntroduceBottomView(mContext)
        findViewById<CoordinatorLayout>(R.id.coordinator).addView(classIntroduceBottomView)
        // The cast relies on the view having been added to a CoordinatorLayout just above.
        val classIntroduceBottomViewLayoutParams =
            classIntroduceBottomView?.getLayoutParams() as CoordinatorLayout.LayoutParams
        classIntroduceBottomViewLayoutParams.bottomMargin =
            ScreenUtil.dip2px(mContext, 36f)
        classIntroduceBottomViewLayoutParams.gravity = Gravity.BOTTOM
        classIntroduceBottomView?.setLayoutParams(classIntroduceBottomViewLayoutParams)
        // Starts hidden; only checkBottomViewShowOrGone makes it visible.
        classIntroduceBottomView?.setVisibility(View.GONE)
        classIntroduceBottomView?.setListener(object : CourseIntroduceBottomView.OnCourseBottomListener {
            // Type 2 stores the introduce flag and type 3 stores the test flag; any type starts
            // the hide animation and removes the view.
            override fun onFinish(type: Int) {
                //给测试，上完课，解锁评课和测试 状态 存储起来 不再显示 且要退场
                if (2 == type) {
                    PreferenceUtil.put("course_if_introduce_bottom_show", true)
                } else if (3 == type) {
                    PreferenceUtil.put("course_if_test_bottom_show", true)
                }
                classIntroduceBottomView?.startAnimation(hideAnim)
                // The view is removed while the stored reference stays set, so later offset checks
                // still act on it.
                findViewById<CoordinatorLayout>(R.id.coordinator).removeView(classIntroduceBottomView)
            }
        })
    }

    /**
     * 根据状态改变显示时机
     * @param verticalOffset
     */
    fun checkBottomViewShowOrGone(verticalOffset: Int) {
        val isClose = PreferenceUtil.getBoolFalse("course_if_introduce_bottom_show")
        val noTest = PreferenceUtil.getBoolFalse("course_if_test_bottom_show")
        // Example: an offset of -200 is below -115 and, while hidden, shows a type 2 prompt if its
        // flag is unset. A later offset of -50 hides it again.
        if (isShowBottomView) {
            if (verticalOffset < mVerticalOffsetLine && !isShowing) {
                if (classIntroduceBottomView?.getIntroduceViewType() == 2 && !isClose) {
                    classIntroduceBottomView?.startAnimation(showAnim)
                    classIntroduceBottomView?.setVisibility(View.VISIBLE)
                    classIntroduceBottomView?.trackShow()
                    isShowing = true
                } else if (classIntroduceBottomView?.getIntroduceViewType() == 3 && !noTest) {
                    classIntroduceBottomView?.startAnimation(showAnim)
                    classIntroduceBottomView?.setVisibility(View.VISIBLE)
                    classIntroduceBottomView?.trackShow()
                    isShowing = true
                }
            } else if (verticalOffset >= mVerticalOffsetLine && isShowing) {
                classIntroduceBottomView?.startAnimation(hideAnim)
                classIntroduceBottomView?.setVisibility(View.GONE)
                isShowing = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The lookup is nullable, so removal is skipped if the app bar is not found.
        val appbarLayout = findViewById<AppBarLayout?>(R.id.appBarLayout)
        appbarLayout?.removeOnOffsetChangedListener(appBarStateChangeListener)
    }


}
