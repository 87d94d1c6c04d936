/*
 * Shows a subject filter bar for a course list: tapping the subject row opens a drop-down popup
 * with a grid of choices, led by an "all" entry. A pick closes the popup, updates the row's label,
 * color, icon and tag, and forwards a copy of the choice to the FilterImpl set through
 * setmIFilter. The caller feeds the choices and request id through setSourceData, and each open
 * and each pick sends a tracking event. A class-mode popup follows the same build, fill and
 * dispatch pattern in a two-column grid.
 */
package com.garrora.xes.business.course.widget.screening

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.resource.eyes.EyeProtection
import com.garrora.xes.business.course.R
import com.elbevio.business.widget.popwindow.CommonPopupWindow

/**
 * @Description 课程列表筛选组件(下拉列表)
 */

class ClassFilterView : ConstraintLayout {
    /**
     * Sent as page_name in every tracking event and stays empty until the host assigns it.
     */
    var pageName: String = ""
    /**
     * Replaced on each setSourceData call and sent with popup and selection tracking.
     */
    var requestId: String = ""//请求id

    private var typeRecyclerView: RecyclerView? = null
    private var typeAdapter: ClassFilterAdapter? = null
    private var subjectRecyclerView: RecyclerView? = null
    private var subjectAdapter: ClassFilterAdapter? = null
    /**
     * Each popup is built on its first show and reused after that, so its grid is only rebuilt
     * through the builder callback or setSourceData.
     */
    private var typePopupWindow: CommonPopupWindow? = null
    private var subjectPopupWindow: CommonPopupWindow? = null
    private var mIvSubject: ImageView? = null
    private var mTvSubject: TextView? = null
    private var mLlSubject: LinearLayout? = null

    private var mRootView : ConstraintLayout?=null
    /**
     * Receives the chosen filters; while it is null, a pick only changes this view.
     */
    private var mIFilter: FilterImpl? = null

    private lateinit var mContext: Context

    private var mSubject: Subject? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * All three constructors end here. The layout is inflated with this view as its parent, and an
     * empty model is set so a popup can open before any setSourceData call.
     */
    private fun init(context: Context, attributeSet: AttributeSet?) {
        mContext = context

        val inflate = LayoutInflater.from(getContext()).inflate(R.layout.course_view_class_filter, this)
        mLlSubject = inflate.findViewById(R.id.subject_layout)
        mTvSubject = inflate.findViewById(R.id.subject_text)
        mIvSubject = inflate.findViewById(R.id.subject_img)
        mRootView = inflate.findViewById(R.id.root_filter_view)
        classFilterModel = ClassFilterModel()
        mSubject = Subject()
        onclick()
    }

    /**
     * Although lateinit, init always assigns it, so click handlers never read it uninitialised.
     */
    private lateinit var classFilterModel: ClassFilterModel

    /**
     * If the subject popup already has a content view, its grid is rebuilt at once from the new
     * model; otherwise the grid is built from this model when the popup's view callback runs.
     */
    fun setSourceData(data: ClassFilterModel, requestId: String) {
        this.requestId = requestId
        this.classFilterModel = data
        subjectPopupWindow?.getContentView()?.let { initSubjectAdapter(it) }
    }

    /**
     * The empty id is what setSelectedTextViewText treats as "no subject", which resets the row to
     * its placeholder title.
     */
    private fun getSubjectAllData(): Subject {
        val allText = mContext.resources.getString(R.string.course_class_room_all)
        return Subject("", allText, true)
    }

    private fun getTypeAllData(): ClassMode {
        val allText = mContext.resources.getString(R.string.course_class_room_all)
        return ClassMode("", allText, true)
    }

    /**
     * 功能/组件点击事件
     */
    private fun onclick() {
        //筛选科目
        mLlSubject?.setOnClickListener {
            // A disabled view ignores taps, so no popup opens and no event is tracked.
            if (!isEnabled) return@setOnClickListener
            // The highlight and pull icon last only while the popup is open; the dismiss listener
            // then redraws the row from its tag.
            mTvSubject?.setTextColor(mContext.resources.getColor(R.color.COURSE_COLOR_FF4B4B))
            mIvSubject?.setBackgroundResource(R.mipmap.course_icon_pull)
            showSubjectPopWindow()
            CommonTrackUtil.track("129-3374", mapOf("filter_type" to "学科","page_name" to pageName))
        }
    }

    /**
     * 显示学科筛选弹窗
     */
    private  fun showSubjectPopWindow(){
        if (subjectPopupWindow==null){
            subjectPopupWindow = CommonPopupWindow.Builder(mContext)
                    .setView(R.layout.course_pop_view)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(1f)
                    .setViewOnclickListener { view , layoutResId -> initSubjectAdapter(view) }
                    .setOutsideTouchable(true)
                    .create()
        }


        // Reassigned on every show. A null tag (nothing picked yet) counts as unselected, as does
        // tag 0 written for the "all" entry.
        subjectPopupWindow?.setOnDismissListener {
            // 标签为1表示已选中某个学科
            val selectedSubject = mTvSubject?.tag != null && mTvSubject?.tag as Int == 1
            mTvSubject?.setTextColor(mContext.resources.getColor(if (selectedSubject) R.color.COURSE_COLOR_FF4B4B else R.color.COLOR_0F1114))
            mIvSubject?.setBackgroundResource(if (selectedSubject) R.mipmap.course_icon_down else R.mipmap.course_filter_triangle_down)
        }

        subjectPopupWindow?.showAsDropDown(mRootView)

        // Applied after showing, to the grid inside the popup's content view.
        EyeProtection.trySetEyeProtectionColor(subjectPopupWindow?.getContentView()?.findViewById<View>(R.id.recyclerView_filter))

        CommonTrackUtil.track("129-3385", mapOf("from" to "学科","page_name" to pageName,"request_id" to requestId,"strategy_info" to classFilterModel.strategyInfo))
    }

    /**
     * 初始化学科筛选列表数据
     */
    private fun initSubjectAdapter(view: View) {
        // A new layout manager and adapter are created on each call, so a rebuild drops the
        // previous adapter and its click filter.
        subjectRecyclerView = view.findViewById(R.id.recyclerView_filter)
        // Tapping this part of the popup closes it without changing the selection.
        view.findViewById<TextView>(R.id.view_layout).setOnClickListener {
            subjectPopupWindow?.dismiss()
        }
        val gridLayoutManager = GridLayoutManager(mContext, 3)
        subjectRecyclerView?.layoutManager = gridLayoutManager
        subjectAdapter = ClassFilterAdapter(mContext, 3)
        subjectRecyclerView?.adapter = subjectAdapter
        subjectAdapter?.clear()
        // The "all" entry is handed to the adapter first, then the model's subjects, in that
        // order.
        val mutableListOf = mutableListOf<Any>()
        mutableListOf.add(getSubjectAllData())

        subjectAdapter?.setList(mutableListOf)
        subjectAdapter?.setList(classFilterModel.subjectList.toMutableList())
        subjectAdapter?.setFilter(object : FilterImpl() {
            override fun subjectClick(subjectModel: Subject) {
                // Dismissing first lets the dismiss listener redraw from the old tag;
                // setSelectedTextViewText then sets text, color, icon and tag for the new pick, so
                // the row ends up matching the choice.
                subjectPopupWindow?.dismiss()
                mSubject = subjectModel
                setSelectedTextViewText(subjectModel)
                if (mIFilter != null) {
                    // Only the id and name are copied, so the listener gets a fresh Subject and
                    // not the adapter's instance.
                    val subject = Subject()
                    subject.subjectId = subjectModel.subjectId
                    subject.subjectName = subjectModel.subjectName
                    mIFilter?.subjectClick(subject)
                }
                CommonTrackUtil.track("129-3386", mapOf("filter_type" to subjectModel.subjectName, "page_name" to pageName,"request_id" to requestId,"strategy_info" to classFilterModel.strategyInfo))
            }
        })
        subjectAdapter?.notifyDataSetChanged()
    }

    /**
     * Acts only on a Subject while the text view exists. For example, the "all" entry with id ""
     * restores the placeholder title and tag 0, while a subject with id "12" shows its own name in
     * the highlight color and sets tag 1.
     */
    private fun setSelectedTextViewText(obj: Any?) {
        if (obj is Subject && mTvSubject != null) {
            val subject = obj
            if (subject.subjectId == "") {
                mTvSubject?.text = mContext.resources.getString(R.string.course_subject)
                mTvSubject?.setTextColor(mContext.resources.getColor(R.color.COLOR_0F1114))
                mIvSubject?.setBackgroundResource(R.mipmap.course_filter_triangle_down)
                mTvSubject?.tag = 0
            } else {
                mTvSubject?.text = subject.subjectName
                mTvSubject?.setTextColor(mContext.resources.getColor(R.color.COURSE_COLOR_FF4B4B))
                mIvSubject?.setBackgroundResource(R.mipmap.course_icon_down)
                mTvSubject?.tag = 1
            }
        }
    }


    /**
     * 显示上课形式筛选弹窗
     */

    private fun showTypePopWindow() {
        // Uses its own popup instance, built once like the subject popup, but from a two-column
        // class-mode grid.
        if (typePopupWindow == null) {
            typePopupWindow = CommonPopupWindow.Builder(mContext)
                    .setView(R.layout.course_pop_view)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(1f)
                    .setViewOnclickListener { view: View?, layoutResId: Int -> initTypeAdapter(view!!) }
                    .setOutsideTouchable(true)
                    .create()
        }

        typePopupWindow?.showAsDropDown(mRootView)

        EyeProtection.trySetEyeProtectionColor(typePopupWindow?.getContentView()?.findViewById<View>(R.id.recyclerView_filter))

        CommonTrackUtil.track("129-3385", mapOf("from" to "上课形式","page_name" to pageName,"request_id" to requestId,"strategy_info" to classFilterModel.strategyInfo))
    }

    /**
     * Only the top padding is applied; the other three sides are set to zero.
     */
    fun setRootViewTopPadding(topPadding:Int){
        mRootView?.setPadding(0, topPadding, 0, 0)
    }
    /**
     * 初始化上课形式筛选列表数据
     */
    private fun initTypeAdapter(view: View) {
        typeRecyclerView = view.findViewById(R.id.recyclerView_filter)
        view.findViewById<TextView>(R.id.view_layout).setOnClickListener {
            if (typePopupWindow != null && typePopupWindow != null) {
                typePopupWindow?.dismiss()
            }
        }
        // Two columns here, against three in the subject grid; the leading "all" entry is a
        // ClassMode with an empty id.
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        typeRecyclerView?.layoutManager = gridLayoutManager
        typeAdapter = ClassFilterAdapter(mContext, 2)
        typeRecyclerView?.adapter = typeAdapter
        typeAdapter?.clear()

        val mutableListOf = mutableListOf<Any>()
        mutableListOf.add(getTypeAllData())
        typeAdapter?.setList(mutableListOf)
        typeAdapter?.setList(classFilterModel.classModeList.toMutableList())
        typeAdapter?.setFilter(object : FilterImpl() {
            override fun typeClick(productTypeModel: ClassMode) {
                typePopupWindow?.dismiss()
                setSelectedTextViewText(productTypeModel)
                // As with subjects, only the id and name are copied into a new ClassMode before
                // forwarding.
                if (mIFilter != null) {
                    val classMode = ClassMode()
                    classMode.classModeId = productTypeModel.classModeId
                    classMode.classModeName = productTypeModel.classModeName
                    mIFilter?.typeClick(classMode)
                }
                CommonTrackUtil.track("129-3386", mapOf("filter_type" to productTypeModel.classModeName, "page_name" to pageName,"request_id" to requestId,"strategy_info" to classFilterModel.strategyInfo))
            }

        })
        typeAdapter?.notifyDataSetChanged()
    }


    /**
     * Passing null stops selections from being forwarded.
     */
    fun setmIFilter(mIFilter: FilterImpl?) {
        this.mIFilter = mIFilter
    }

}
