/*
 * Runs a bar of four dropdown filters: time, work status, subject and course term. Each filter's
 * options live in a ClassRoomWorkTaskFilterModel list and are shown in a lazily built popup with a
 * three-column grid. A new choice is reported through the FilterImpl given to the constructor.
 * initClassRoomFilter must run first, so the lists exist and the header clicks are wired.
 * setSourceData then fills each list from the condition data, or with one placeholder whose key is
 * the literal string "null", and resets labels, keys and stored selections to each list's first
 * item. A pick closes its popup and is dropped if its key equals the current one; otherwise it
 * updates the header, stores a copy with "null" turned into "", and forwards that copy.
 */
package com.elbevio.classroom.mvp.room.presenter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import com.garrora.xes.app.common.utils.ListUtils
import com.elbevio.business.widget.popwindow.CommonPopupWindow
import com.elbevio.classroom.R
import com.elbevio.classroom.mvp.room.model.ClassRoomCourseFilterBean
import com.elbevio.classroom.mvp.room.model.ClassRoomSubjectFilterBean
import com.elbevio.classroom.mvp.room.model.ClassRoomTimeFilterBean
import com.elbevio.classroom.mvp.room.model.ClassRoomWorkStatusConditionBean
import com.elbevio.classroom.mvp.room.model.ClassRoomWorkStatusFilterBean
import com.elbevio.classroom.mvp.room.model.ClassRoomWorkTaskFilterModel
import com.elbevio.classroom.view.adapter.ClassFilterAdapter
import com.elbevio.classroom.view.inter.FilterImpl
import java.util.concurrent.TimeUnit

/**
 * @包名: com.elbevio.classroom.mvp.room.presenter
 * @描述: 任务筛选逻辑
 */
class ClassRoomWorkTaskFilterPresenter(private val mContext: Context, private val iView: ClassRoomWorkListFilterIView, private var mIFilter: FilterImpl) {

    /** model */
    private var classFilterModel: ClassRoomWorkTaskFilterModel = ClassRoomWorkTaskFilterModel()
    /** 筛选列表*/
    private var timePopWindow : CommonPopupWindow? = null
    /**
     * Each popup is built on its first open and then reused, so its grid and adapter are set up
     * only once per popup instance.
     */
    private var workStatusPopWindow : CommonPopupWindow? = null
    private var subjectPopupWindow: CommonPopupWindow? = null
    private var courseTypePopupWindow: CommonPopupWindow? = null
    /**
     * These stay null until the matching popup has been opened. Until then setSourceData only
     * fills the model lists, and the adapter gets the list when it is created.
     */
    private var timeAdapter : ClassFilterAdapter? = null
    private var workStatusAdapter : ClassFilterAdapter? = null
    private var subjectAdapter : ClassFilterAdapter? = null
    private var courseTypeAdapter : ClassFilterAdapter? = null

    /**
     * Keys of the current choice per filter, compared with a tapped item's key so that a repeated
     * pick does nothing. dataListEmpty seeds them from each list's first item, which may be the
     * "null" placeholder.
     */
    private var mSubjectId = ""
    private var mCourseType = ""
    private var mTimeType = ""
    private var mWorkStatus = ""

    /** 选中时的参数*/
    private var selectTimeModel : ClassRoomTimeFilterBean? = null
    /**
     * Read by the getters. Click callbacks store a fresh bean, while dataListEmpty stores the list
     * item itself.
     */
    private var selectWorkStatus : ClassRoomWorkStatusFilterBean? = null
    private var selectSubjectModel : ClassRoomSubjectFilterBean? = null
    private var selectCourseTypeModel : ClassRoomCourseFilterBean? = null

    /** 初始化数据*/
    fun initClassRoomFilter() {
        // Fresh empty lists replace whatever the model held. setSourceData later clears and fills
        // these same list objects in place, which open adapters keep pointing at.
        classFilterModel.timeList = ArrayList()
        classFilterModel.workStatus = ArrayList()
        classFilterModel.courseTermList = ArrayList()
        classFilterModel.subjectList = ArrayList()
        iView.rootView.visibility = View.VISIBLE
        // Each call subscribes another set of click handlers on the same header views.
        setClick()
    }

    /** 设置筛选内容数据*/
    fun setSourceData(data: ClassRoomWorkStatusConditionBean?) {
        // Null data leaves the lists, labels, keys and selections exactly as they were.
        if (data == null) return
        // The first incoming entry is marked selected, via a cast to the concrete bean type,
        // before the copy, so the grid highlights it. This changes the caller's object.
        if (!ListUtils.isEmpty(data.timeList)) {
            classFilterModel.timeList.clear()
            (data.timeList[0] as ClassRoomTimeFilterBean).selected = true
            classFilterModel.timeList.addAll(data.timeList)
            // The safe calls do nothing until the time popup has been opened once; after that the
            // open grid is given the refilled list and redrawn.
            timeAdapter?.setList(classFilterModel.timeList)
            timeAdapter?.notifyDataSetChanged()
        } else {
            // A missing or empty list becomes one placeholder entry, so every filter always has at
            // least one option and index 0 is always valid.
            classFilterModel.timeList.clear()
            classFilterModel.timeList.add(getTimeDefaultData())
            timeAdapter?.setList(classFilterModel.timeList)
            timeAdapter?.notifyDataSetChanged()
        }
        // Work status, subject and course term below follow the same fill-or-placeholder pattern,
        // each with its own adapter and default builder.
        if (!ListUtils.isEmpty(data.workStatus)) {
            classFilterModel.workStatus.clear()
            (data.workStatus[0] as ClassRoomWorkStatusFilterBean).selected = true
            classFilterModel.workStatus.addAll(data.workStatus)
            workStatusAdapter?.setList(classFilterModel.workStatus)
            workStatusAdapter?.notifyDataSetChanged()
        } else {
            classFilterModel.workStatus.clear()
            classFilterModel.workStatus.add(getWorkStatusDefaultData())
            workStatusAdapter?.setList(classFilterModel.workStatus)
            workStatusAdapter?.notifyDataSetChanged()
        }
        if (!ListUtils.isEmpty(data.subjectList)) {
            classFilterModel.subjectList.clear()
            (data.subjectList[0] as ClassRoomSubjectFilterBean).selected = true
            classFilterModel.subjectList.addAll(data.subjectList)
            subjectAdapter?.setList(classFilterModel.subjectList)
            subjectAdapter?.notifyDataSetChanged()
        } else {
            classFilterModel.subjectList.clear()
            classFilterModel.subjectList.add(getSubjectAllData())
            subjectAdapter?.setList(classFilterModel.subjectList)
            subjectAdapter?.notifyDataSetChanged()
        }
        if (!ListUtils.isEmpty(data.courseTermList)) {
            classFilterModel.courseTermList.clear()
            (data.courseTermList[0] as ClassRoomCourseFilterBean).selected = true
            classFilterModel.courseTermList.addAll(data.courseTermList)
            courseTypeAdapter?.setList(classFilterModel.courseTermList)
            courseTypeAdapter?.notifyDataSetChanged()
        } else {
            classFilterModel.courseTermList.clear()
            classFilterModel.courseTermList.add(getCourseTermAllData())
            courseTypeAdapter?.setList(classFilterModel.courseTermList)
            courseTypeAdapter?.notifyDataSetChanged()
        }
        // Every call resets labels, keys and stored selections to the first item of each list, so
        // any earlier user choice is dropped when new data arrives.
        dataListEmpty()
    }

    /**
     * Highlights the time header text and swaps its arrow icon while the popup is open; the
     * popup's dismiss listener puts both back.
     */
    private fun onTimeFilterClick() {
        iView.timeTvView.setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_ff4b4b))
        iView.timeIvIVew.setImageResource(R.mipmap.classroom_icon_pull)
        showTimePopWindow()
    }

    /** 作业状态筛选*/
    private fun onWorkTaskFilterClick() {
        // Same open-state styling as the time filter, applied to the work status header.
        iView.workStateTvView.setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_ff4b4b))
        iView.workStateIvView.setImageResource(R.mipmap.classroom_icon_pull)
        showWorkStatusPopWindow()
    }

    /** 科目筛选*/
    private fun onSubjectFilterClick() {
        iView.subjectTvView.setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_ff4b4b))
        iView.subjectIvView.setImageResource(R.mipmap.classroom_icon_pull)
        showSubjectPopWindow()
    }

    /** 课程模块*/
    private fun onCourseTermFilterClick() {
        iView.courseTermTvView.setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_ff4b4b))
        iView.courseTermIvView.setImageResource(R.mipmap.classroom_icon_pull)
        showCourseTypePopWindow()
    }

    /** 展示时间类型筛选*/
    private fun showTimePopWindow() {
        // The callback passed to setViewOnclickListener is handed a view, and initTimeAdapter
        // looks up the grid and backdrop inside it. This wiring happens only when the popup is
        // first created.
        if (timePopWindow == null) {
            timePopWindow = CommonPopupWindow.Builder(mContext)
                    .setView(R.layout.classroom_pop_view)
                    .setWidthAndHeight(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(1.0f)
                    .setViewOnclickListener(CommonPopupWindow.ViewClickListener(fun(view, _) {
                        initTimeAdapter(view)
                    }))
                    .setOutsideTouchable(true)
                    .create()
        }

        // Set again on every open. On any dismissal, whether by a pick, the backdrop or an outside
        // touch, the header colour and down-arrow icon are restored.
        timePopWindow?.setOnDismissListener({
            iView.timeTvView.tag?.let {
                val flag = it as? Int
                if (flag != null && flag > 0) {
                }
            }
            iView.timeTvView.setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_0F1114))
            iView.timeIvIVew.setImageResource(R.mipmap.classroom_filter_triangle_down)
        })

        // Anchored below the filter bar's root view, so every popup drops down from the same place
        // whichever header was tapped.
        timePopWindow?.showAsDropDown(iView.rootView)
    }

    /** 作业状态筛选*/
    private fun showWorkStatusPopWindow() {
        // Built once like the time popup, with initWorkStatusAdapter filling the grid.
        if (workStatusPopWindow == null) {
            workStatusPopWindow = CommonPopupWindow.Builder(mContext)
                    .setView(R.layout.classroom_pop_view)
                    .setWidthAndHeight(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(1.0f)
                    .setViewOnclickListener(CommonPopupWindow.ViewClickListener(fun(view, _) {
                        initWorkStatusAdapter(view)
                    }))
                    .setOutsideTouchable(true)
                    .create()
        }

        // Restores the work status header's normal colour and icon however the popup closes.
        workStatusPopWindow?.setOnDismissListener({
            iView.workStateTvView.tag?.let {
                val flag = it as? Int
                if (flag != null && flag > 0) {
                }
            }
            iView.workStateTvView.setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_0F1114))
            iView.workStateIvView.setImageResource(R.mipmap.classroom_filter_triangle_down)
        })

        workStatusPopWindow?.showAsDropDown(iView.rootView)
    }

    /** 显示科目选择*/
    private fun showSubjectPopWindow() {
        // Built once, with initSubjectAdapter wiring the subject grid into the popup's view.
        if (subjectPopupWindow == null) {
            subjectPopupWindow = CommonPopupWindow.Builder(mContext)
                    .setView(R.layout.classroom_pop_view)
                    .setWidthAndHeight(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(1.0f)
                    .setViewOnclickListener(CommonPopupWindow.ViewClickListener(fun(view, _) {
                        initSubjectAdapter(view)
                    }))
                    .setOutsideTouchable(true)
                    .create()
        }

        // Restores the subject header's normal colour and icon on dismissal.
        subjectPopupWindow?.setOnDismissListener({
            iView.subjectTvView.tag?.let {
                val flag = it as? Int
                if (flag != null && flag > 0) {
                }
            }
            iView.subjectTvView.setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_0F1114))
            iView.subjectIvView.setImageResource(R.mipmap.classroom_filter_triangle_down)
        })

        subjectPopupWindow?.showAsDropDown(iView.rootView)
    }

    /** 显示课程模块选择*/
    private fun showCourseTypePopWindow() {
        // Built once, with initCourseTypeAdapter wiring the course term grid.
        if (courseTypePopupWindow == null) {
            courseTypePopupWindow = CommonPopupWindow.Builder(mContext)
                    .setView(R.layout.classroom_pop_view)
                    .setWidthAndHeight(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(1.0f)
                    .setViewOnclickListener(CommonPopupWindow.ViewClickListener(fun(view, _) {
                        initCourseTypeAdapter(view)
                    }))
                    .setOutsideTouchable(true)
                    .create()
        }

        courseTypePopupWindow?.setOnDismissListener({
            iView.courseTermTvView.tag?.let {
                val flag = it as Int?
                if (flag!! > 0) {
                }
            }
            // Restores the course term header's normal colour and icon on dismissal.
            iView.courseTermTvView.setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_0F1114))
            iView.courseTermIvView.setImageResource(R.mipmap.classroom_filter_triangle_down)
        })

        courseTypePopupWindow?.showAsDropDown(iView.rootView)
    }

    /** 初始化时间筛选*/
    private fun initTimeAdapter(view : View?) {
        // If the view is null, every following safe call is skipped and the popup shows no grid.
        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView_filter)
        val layout = view?.findViewById<View>(R.id.view_layout)
        // Tapping the backdrop layout around the grid closes the popup without changing the
        // selection.
        layout?.setOnClickListener({
            timePopWindow?.dismiss()
        })

        // Options are laid out three per row.
        val manager = GridLayoutManager(mContext, 3)
        recyclerView?.setLayoutManager(manager)
        // The new adapter replaces the field, so later setSourceData calls refresh this grid
        // instance.
        timeAdapter = ClassFilterAdapter(mContext, 3)
        recyclerView?.setAdapter(timeAdapter)
        timeAdapter?.setList(classFilterModel.timeList)
        // Only the time callback is overridden; the adapter calls it with the tapped bean.
        timeAdapter?.setiFilter(object : FilterImpl() {
            override fun onClassRoomTimeClick(timeModel: ClassRoomTimeFilterBean) {
                // Dismissed before the key check, so tapping the already chosen option still
                // closes the popup.
                timePopWindow?.dismiss()
                // A repeated key stops here: no label change, no stored selection, no callback.
                // For example, after defaults the key is "null", so tapping the placeholder again
                // is ignored.
                if(mTimeType == timeModel.timeType) return
                mTimeType = timeModel.timeType
                // The raw bean is used for the label so that the "null" placeholder check in
                // setSelectedTextViewText still matches.
                setSelectedTextViewText(timeModel)
                // A copy is sent instead of the list item, so the list keeps its "null" key.
                // Tapping the placeholder yields timeType "" with the placeholder's name.
                val timeBean = ClassRoomTimeFilterBean()
                timeBean.timeType = if(timeModel.timeType == "null") "" else timeModel.timeType
                timeBean.timeName = timeModel.timeName
                selectTimeModel = timeBean
                // Forwards the cleaned copy to the FilterImpl supplied to the constructor, not to
                // the adapter's listener.
                mIFilter.onClassRoomTimeClick(timeBean)
            }
        })
        timeAdapter?.notifyDataSetChanged()
    }

    /** 初始化作业筛选列表*/
    private fun initWorkStatusAdapter(view: View?) {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView_filter)
        val layout = view?.findViewById<View>(R.id.view_layout)
        layout?.setOnClickListener({
            workStatusPopWindow?.dismiss()
        })

        val manager = GridLayoutManager(mContext, 3)
        recyclerView?.setLayoutManager(manager)
        workStatusAdapter = ClassFilterAdapter(mContext, 3)
        recyclerView?.setAdapter(workStatusAdapter)
        workStatusAdapter?.setList(classFilterModel.workStatus)
        workStatusAdapter?.setiFilter(object : FilterImpl() {
            // Same flow as the time callback: dismiss, skip a repeated statusType, update the
            // header, then store and forward a copy with "null" turned into "".
            override fun onClassRoomWorkStatusClick(workModel: ClassRoomWorkStatusFilterBean) {
                workStatusPopWindow?.dismiss()
                if(mWorkStatus == workModel.statusType) return
                mWorkStatus = workModel.statusType
                setSelectedTextViewText(workModel)
                val workBean = ClassRoomWorkStatusFilterBean()
                // A placeholder statusType of "null" is sent on as "", and any other value passes
                // through unchanged.
                workBean.statusType = if(workModel.statusType == "null") "" else workModel.statusType
                workBean.statusName = workModel.statusName
                selectWorkStatus = workBean
                mIFilter.onClassRoomWorkStatusClick(workBean)
            }
        })
        workStatusAdapter?.notifyDataSetChanged()
    }

    /** 初始化科目筛选列表*/
    private fun initSubjectAdapter(view: View?) {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView_filter)
        val layout = view?.findViewById<View>(R.id.view_layout)
        layout?.setOnClickListener({
            subjectPopupWindow?.dismiss()
        })

        val manager = GridLayoutManager(mContext, 3)
        recyclerView?.setLayoutManager(manager)
        subjectAdapter = ClassFilterAdapter(mContext, 3)
        recyclerView?.setAdapter(subjectAdapter)
        subjectAdapter?.setList(classFilterModel.subjectList)
        subjectAdapter?.setiFilter(object : FilterImpl() {

            /** 选择科目的回调*/
            override fun onClassRoomSubjectClick(subjectModel: ClassRoomSubjectFilterBean) {
                subjectPopupWindow?.dismiss()
                // Subject picks are compared by subjectId, so two entries with the same id count
                // as the same choice.
                if (mSubjectId == subjectModel.subjectId) return
                mSubjectId = subjectModel.subjectId
                setSelectedTextViewText(subjectModel)
                val subjectBean = ClassRoomSubjectFilterBean()
                // TextUtils.equals also tolerates a null id; the result matches the plain
                // comparison used by the other filters.
                subjectBean.subjectId = if(TextUtils.equals(subjectModel.subjectId, "null")) "" else subjectModel.subjectId
                subjectBean.subjectName = subjectModel.subjectName
                selectSubjectModel = subjectBean
                mIFilter.onClassRoomSubjectClick(subjectBean)
            }
        })
        subjectAdapter?.notifyDataSetChanged()
    }

    /** 设置课程模块*/
    private fun initCourseTypeAdapter(view: View?) {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView_filter)
        val layout = view?.findViewById<View>(R.id.view_layout)
        layout?.setOnClickListener({
            courseTypePopupWindow?.dismiss()
        })

        val manager = GridLayoutManager(mContext, 3)
        recyclerView?.setLayoutManager(manager)
        courseTypeAdapter = ClassFilterAdapter(mContext, 3)
        recyclerView?.setAdapter(courseTypeAdapter)
        courseTypeAdapter?.setList(classFilterModel.courseTermList)
        courseTypeAdapter?.setiFilter(object : FilterImpl() {

            /** 选择课程模块的回调*/
            override fun onClassRoomCourseTypeClick(productTypeModel: ClassRoomCourseFilterBean) {
                courseTypePopupWindow?.dismiss()
                // Course term picks are compared by courseTermType, in the same way as the other
                // filters.
                if (mCourseType == productTypeModel.courseTermType) return
                mCourseType = productTypeModel.courseTermType
                setSelectedTextViewText(productTypeModel)
                val courseBean = ClassRoomCourseFilterBean()
                // A placeholder "null" course term is forwarded as "" and named by the
                // placeholder's resource title.
                courseBean.courseTermType = if(productTypeModel.courseTermType == "null") "" else productTypeModel.courseTermType
                courseBean.courseTermName = productTypeModel.courseTermName
                selectCourseTypeModel = courseBean
                mIFilter.onClassRoomCourseTypeClick(courseBean)
            }
        })
        courseTypeAdapter?.notifyDataSetChanged()
    }

    /** 设置选中状态下的文字名称颜色*/
    private fun setSelectedTextViewText(any: Any) {
        // Tags mark a header as showing the default (0) or a real choice (1); the popup dismiss
        // listeners read them back.
        val defaultTag = 0
        val selectedTag = 1
        // The four checks are independent, and the runtime type of the argument selects at most
        // one. Any other type leaves every header untouched.
        if (any is ClassRoomTimeFilterBean) {
            val timeTvView = iView.timeTvView
            // The placeholder shows a fixed string resource rather than the bean's name, with the
            // COLOR_0F1114 colour resource.
            if(any.timeType == "null") {
                timeTvView.text = mContext.resources.getString((R.string.classroom_time_past_week))
                timeTvView.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_0F1114))
                timeTvView.tag = defaultTag
            } else {
                // A real option shows its own name, with the CLASSROOM_COLOR_0F1114 colour
                // resource.
                timeTvView.text = any.timeName
                timeTvView.setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_0F1114))
                timeTvView.tag = selectedTag
            }
        }
        if (any is ClassRoomWorkStatusFilterBean) {
            val workStateTvView = iView.workStateTvView
            if(any.statusType == "null") {
                // The default label for work status comes from a string resource, independent of
                // the bean's statusName.
                workStateTvView.text = mContext.resources.getString(R.string.classroom_work_not_submit)
                workStateTvView.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_0F1114))
                workStateTvView.tag = defaultTag
            } else {
                workStateTvView.text = any.statusName
                workStateTvView.setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_0F1114))
                workStateTvView.tag = selectedTag
            }
        }
        if (any is ClassRoomSubjectFilterBean) {
            val subjectTvView = iView.subjectTvView
            if(any.subjectId == "null") {
                // The default subject label is the all-subjects string resource.
                subjectTvView.text = mContext.resources.getString(R.string.classroom_all_subject_title)
                subjectTvView.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_0F1114))
                subjectTvView.tag = defaultTag
            } else {
                subjectTvView.text = any.subjectName
                subjectTvView.setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_0F1114))
                subjectTvView.tag = selectedTag
            }
        }
        if (any is ClassRoomCourseFilterBean) {
            val courseTermTvView = iView.courseTermTvView
            if(any.courseTermType == "null") {
                // The default course term label is the classroom_long_class_title resource.
                courseTermTvView.text = mContext.resources.getString(R.string.classroom_long_class_title)
                courseTermTvView.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_0F1114))
                courseTermTvView.tag = defaultTag
            } else {
                courseTermTvView.text = any.courseTermName
                courseTermTvView.setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_0F1114))
                courseTermTvView.tag = selectedTag
            }
        }
    }

    /** 设置点击事件*/
    private fun setClick() {
        // throttleFirst passes the first tap and drops further taps on the same header for one
        // second, so a quick double tap does not run the click handler twice.
        RxView.clicks(iView.timeFilterItemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({ onTimeFilterClick() })
        RxView.clicks(iView.workStateItemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({ onWorkTaskFilterClick() })
        RxView.clicks(iView.subjectFilterItemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({ onSubjectFilterClick() })
        RxView.clicks(iView.courseTermFilterItemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({ onCourseTermFilterClick() })
    }

    /**
     * Placeholder used when a list is empty. It is pre-selected, carries the "null" key, and takes
     * its name from a string resource.
     */
    private fun getTimeDefaultData(): ClassRoomTimeFilterBean {
        val timeModel = ClassRoomTimeFilterBean()
        timeModel.selected = true
        timeModel.timeName = mContext.resources.getString(R.string.classroom_time_past_week)
        // The literal "null" is the sentinel that the click handlers, setSelectedTextViewText and
        // the getters all compare against.
        timeModel.timeType = "null"
        return timeModel
    }

    private fun getWorkStatusDefaultData(): ClassRoomWorkStatusFilterBean {
        val workModel = ClassRoomWorkStatusFilterBean()
        workModel.selected = true
        workModel.statusName = mContext.resources.getString(R.string.classroom_work_not_submit)
        workModel.statusType = "null"
        return workModel
    }

    /**
     * Subject placeholder, whose subjectId "null" the getter reports as "".
     */
    private fun getSubjectAllData(): ClassRoomSubjectFilterBean {
        val subjectModel = ClassRoomSubjectFilterBean()
        subjectModel.selected = true
        subjectModel.subjectId = "null"
        subjectModel.subjectName = mContext.resources.getString(R.string.classroom_all_subject_title)
        return subjectModel
    }

    /**
     * Course term placeholder, whose courseTermType "null" the getter reports as "".
     */
    private fun getCourseTermAllData(): ClassRoomCourseFilterBean {
        val courseModel = ClassRoomCourseFilterBean()
        courseModel.selected = true
        courseModel.courseTermType = "null"
        courseModel.courseTermName = mContext.resources.getString(R.string.classroom_long_class_title)
        return courseModel
    }

    /** 初始化数据列表*/
    private fun dataListEmpty() {
        // If a list is still empty here, it gets its placeholder so the index-0 reads below cannot
        // fail.
        if (ListUtils.isEmpty(classFilterModel.timeList)) {
            classFilterModel.timeList.clear()
            classFilterModel.timeList.add(getTimeDefaultData())
        }

        if (ListUtils.isEmpty(classFilterModel.workStatus)) {
            classFilterModel.workStatus.clear()
            classFilterModel.workStatus.add(getWorkStatusDefaultData())
        }

        if (ListUtils.isEmpty(classFilterModel.courseTermList)) {
            classFilterModel.courseTermList.clear()
            classFilterModel.courseTermList.add(getCourseTermAllData())
        }

        if (ListUtils.isEmpty(classFilterModel.subjectList)) {
            classFilterModel.subjectList.clear()
            classFilterModel.subjectList.add(getSubjectAllData())
        }

        // Headers show each list's first entry, which setSourceData marked selected, or the
        // default text when that entry is a placeholder.
        setSelectedTextViewText(classFilterModel.timeList[0])
        setSelectedTextViewText(classFilterModel.workStatus[0])
        setSelectedTextViewText(classFilterModel.courseTermList[0])
        setSelectedTextViewText(classFilterModel.subjectList[0])

        // Keys are seeded from the first entries, so picking the first option again right after a
        // data load is treated as no change.
        mTimeType = classFilterModel.timeList[0].timeType
        mWorkStatus = classFilterModel.workStatus[0].statusType
        mSubjectId = classFilterModel.subjectList[0].subjectId
        mCourseType = classFilterModel.courseTermList[0].courseTermType
        // The stored selection is the list item itself, not a converted copy, so until the user
        // picks something it holds the raw key. The getters pass a placeholder "null" on as "",
        // as the click callbacks do.
        selectTimeModel = classFilterModel.timeList[0]
        selectWorkStatus = classFilterModel.workStatus[0]
        selectSubjectModel = classFilterModel.subjectList[0]
        selectCourseTypeModel = classFilterModel.courseTermList[0]
        // Signals the view that default conditions are in place, only after labels, keys and
        // selections have all been set.
        iView.initDefaultConditionData()
    }

    /** 获取筛选条件*/
    fun getTimeType(): String? {
        // Null until setSourceData has run with data. A "null" key becomes "", and other keys,
        // such as a real time type, are returned as is.
        return selectTimeModel?.timeType?.let { if (it == "null") "" else it }
    }

    fun getTimeName(): String? {
        // Returned unchanged. For the placeholder this is the string resource text, not an empty
        // string.
        return selectTimeModel?.timeName
    }

    fun getWorkStatusType(): String? {
        // Null before any data; the placeholder status "null" comes back as "".
        return selectWorkStatus?.statusType?.let { if (it == "null") "" else it }
    }

    fun getWorkStatusName(): String? {
        return selectWorkStatus?.statusName
    }

    /**
     * Null before any data; the placeholder subject "null" comes back as "", and real ids are
     * returned untouched.
     */
    fun getSelectSubjectId(): String? {
        return selectSubjectModel?.subjectId?.let { if (it == "null") "" else it }
    }

    fun getSelectSubjectName(): String? {
        return selectSubjectModel?.subjectName
    }

    /**
     * Returns the stored courseTermType, not an id field, with "null" mapped to "".
     */
    fun getSelectCourseId(): String? {
        return selectCourseTypeModel?.courseTermType?.let { if (it == "null") "" else it }
    }

    /**
     * Returns the course term name of the stored selection, or null before any data.
     */
    fun getSelectCourseName(): String? {
        return selectCourseTypeModel?.courseTermName
    }
}
