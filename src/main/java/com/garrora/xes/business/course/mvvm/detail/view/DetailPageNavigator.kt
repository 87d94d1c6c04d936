/*
 * Keeps a row of four radio tabs in sync with a NestedScrollView. Picking a tab scrolls to its
 * section view, and scroll updates passed to onNestScrollChange check the tab whose section is
 * visible. registerPageNavi must supply the scroll view and the section views first, and setData
 * supplies the bean used for click tracking. Two flags stop each path from triggering the other:
 * the scroll flag is raised while a tab click scrolls, and the checked flag is raised while a
 * scroll update checks a tab.
 */
package com.garrora.xes.business.course.mvvm.detail.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewDetailPageNaviBinding
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean

/**
 * @description 课程详情页导航栏
 */
class DetailPageNavigator @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {

    private val mBinding: CourseViewDetailPageNaviBinding by ViewCustomizeBinding(CourseViewDetailPageNaviBinding::class.java)

    /**
     * Maps each radio button id to its section view; a null or missing entry makes picking that
     * tab scroll nowhere.
     */
    private val pageNaviViews = HashMap<Int,View?>()

    /**
     * Id of the last tab picked, starting at the course tab.
     */
    private var checkedId = 0

    private var nestedScrollView: NestedScrollView? = null

    // 是否屏蔽滚动和选中监听
    private var isInterruptCheckedChangeListener = false

    /**
     * Raised only around the scrollTo calls in the checked listener, so scroll updates caused by a
     * tab click are ignored.
     */
    private var isInterruptScrollListener = false

    private var detailBean: ClassDetailBean? = null

    init {
        inflate(context, R.layout.course_view_detail_page_navi, this)
        orientation = VERTICAL
        // Each tab recolours its own text when its state changes: highlight colour when checked,
        // minor text colour otherwise.
        val arrayListOf = arrayListOf<RadioButton>(mBinding.rbCourse,mBinding.rbOutline,mBinding.rbEvaluate,mBinding.rbDetail)
        for (rb in arrayListOf){
            rb.setOnCheckedChangeListener { buttonView, isChecked ->
                buttonView.setTextColor(if (isChecked) ContextCompat.getColor(context, R.color.COURSE_COLOR_FF4B4B) else ContextCompat.getColor(context, R.color.COLOR_TEXT_MINOR))
            }
        }
        checkedId = R.id.rbCourse
        // The first check happens before the group listener is set below, so startup sends no
        // tracking event and does no scroll.
        mBinding.rgNavi.check(checkedId)
        mBinding.rgNavi.setOnCheckedChangeListener { _, checkedId ->
            if (isInterruptCheckedChangeListener) return@setOnCheckedChangeListener
            // Tracking is sent only once setData has given a non-null bean; a missing request id
            // becomes an empty string and missing strategy info becomes an empty map.
            detailBean?.let {
                val map = HashMap<String, Any?>()
                map["cla_id"] = it.claId
                map["content_type"] = findViewById<RadioButton>(checkedId)?.text
                map["request_id"] = it.requestId ?: ""
                map["strategy_info"] = it.strategyInfo ?: LinkedHashMap<String, Any>()
                TrackAgent.getInstance().track("click", "129-3318", map)
            }
            this.checkedId = checkedId
            // The course tab scrolls to the very top instead of to its view's top.
            if (checkedId == R.id.rbCourse){
                isInterruptScrollListener = true
                nestedScrollView?.scrollTo(0,0)
                isInterruptScrollListener = false
            }else pageNaviViews[checkedId]?.run {
                isInterruptScrollListener = true
                // Target y is the section's top minus this bar's height minus 44dp in pixels, e.g.
                // top 1200, height 100 and 132px for 44dp at density 3 gives 968.
                nestedScrollView?.scrollTo(0,(this.top - this@DetailPageNavigator.height - ScreenUtil.dip2px(context,44f)))
                isInterruptScrollListener = false
            }
        }
    }

    /**
     * Each call replaces the scroll view and all four section entries.
     */
    fun registerPageNavi(
        nestedScrollView: NestedScrollView?,
        course: View?,
        outline: View?,
        evaluate: View?,
        detail: View?
    ){
        this.nestedScrollView = nestedScrollView
        pageNaviViews[R.id.rbCourse] = course
        pageNaviViews[R.id.rbOutline] = outline
        pageNaviViews[R.id.rbEvaluate] = evaluate
        pageNaviViews[R.id.rbDetail] = detail
    }

    fun setIfSuperviseHited(ifSuperviseHited: Boolean?) {
        if (ifSuperviseHited == true) {
            mBinding.rbEvaluate.visibility = View.GONE
            mBinding.rbDetail.visibility = View.GONE
            mBinding.rbOutline.setText(R.string.course_class_outline_2_navi)
        } else {
            mBinding.rbEvaluate.visibility = View.VISIBLE
            mBinding.rbDetail.visibility = View.VISIBLE
            mBinding.rbOutline.setText(R.string.course_navi_outline)
        }
    }

    fun refreshEvaluate(show: Boolean) {
        mBinding.rbEvaluate.visibility = if(show) View.VISIBLE else View.GONE
    }

    /**
     * Priority runs course, outline, evaluate, detail, and the first match wins. A section matches
     * when getLocalVisibleRect is true, the bottom is positive and the visible height is more than
     * twice the radio group's bottom. For example, with a group bottom of 120, a rect from 0 to
     * 300 passes (300 - 240 = 60). getLocalVisibleRect writes into scrollBounds, so each test
     * overwrites the rect. If nothing matches, the checked tab stays.
     */
    fun onNestScrollChange(scrollBounds: Rect){
        if (isInterruptScrollListener){
            return
        }
        isInterruptCheckedChangeListener = true
        if (pageNaviViews[R.id.rbCourse]?.getLocalVisibleRect(scrollBounds) == true && scrollBounds.bottom > 0 && (scrollBounds.bottom - scrollBounds.top - mBinding.rgNavi.bottom * 2)> 0){
            mBinding.rgNavi.check(R.id.rbCourse)
        } else if (pageNaviViews[R.id.rbOutline]?.getLocalVisibleRect(scrollBounds) == true && scrollBounds.bottom > 0 && (scrollBounds.bottom - scrollBounds.top - mBinding.rgNavi.bottom * 2)> 0){
            mBinding.rgNavi.check(R.id.rbOutline)
        } else if(pageNaviViews[R.id.rbEvaluate]?.getLocalVisibleRect(scrollBounds) == true && pageNaviViews[R.id.rbEvaluate]?.visibility == visibility && scrollBounds.bottom > 0 && (scrollBounds.bottom - scrollBounds.top - mBinding.rgNavi.bottom * 2)> 0){
            mBinding.rgNavi.check(R.id.rbEvaluate)
        } else if(pageNaviViews[R.id.rbDetail]?.getLocalVisibleRect(scrollBounds) == true && scrollBounds.bottom > 0 && (scrollBounds.bottom - scrollBounds.top - mBinding.rgNavi.bottom * 2)> 0){
            mBinding.rgNavi.check(R.id.rbDetail)
        }
        isInterruptCheckedChangeListener = false
    }

    fun setData(detailBean: ClassDetailBean?) {
        this.detailBean = detailBean
    }

}
