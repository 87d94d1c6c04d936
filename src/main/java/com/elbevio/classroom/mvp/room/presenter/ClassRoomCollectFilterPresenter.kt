/*
 * Drives a two-part filter bar for subject and course term, where each item opens a reused
 * drop-down popup holding a three-column grid of options. initClassRoomFilter prepares empty lists
 * and click handling. setSourceData then fills the shared model lists, marks each first entry
 * selected, and falls back to a single "all" entry with id "null" when a list is empty; it also
 * resets the labels and the stored selection. A click in a popup grid updates the label, stores a
 * copy of the choice with "null" turned into "", and forwards that copy to the host FilterImpl,
 * whose values the getters expose.
 */
package com.elbevio.classroom.mvp.room.presenter

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import com.garrora.xes.app.common.utils.ListUtils
import com.elbevio.business.widget.popwindow.CommonPopupWindow
import com.elbevio.classroom.R
import com.elbevio.classroom.mvp.room.model.ClassRoomCollectConditionBean
import com.elbevio.classroom.mvp.room.model.ClassRoomCollectFilterModel
import com.elbevio.classroom.mvp.room.model.ClassRoomCourseFilterBean
import com.elbevio.classroom.mvp.room.model.ClassRoomSubjectFilterBean
import com.elbevio.classroom.view.adapter.ClassFilterAdapter
import com.elbevio.classroom.view.inter.FilterImpl
import java.util.concurrent.TimeUnit

/**
 * 课堂筛选逻辑
 *
 */
class ClassRoomCollectFilterPresenter {

    private val mContext: Context
    private var courseTypePopupWindow: CommonPopupWindow? = null
    private var subjectPopupWindow: CommonPopupWindow? = null
    private var classFilterModel = ClassRoomCollectFilterModel()
    private var mIFilter: FilterImpl
    /**
     * Raw id of the last subject clicked, used only to ignore a repeat click on the same entry. It
     * may hold "null" for the all entry, and dataListEmpty resets it to "".
     */
    private var mSubjectId = ""
    private var courseType = ""
    /**
     * Copies of the current selection with the "null" sentinel mapped to "". They are null until
     * setSourceData or a popup click sets them, and the getters return them.
     */
    private var selectCourseTypeModel: ClassRoomCourseFilterBean? = null
    private var selectSubjectModel: ClassRoomSubjectFilterBean? = null

    private val iView: ClassRoomCollectFilterIView

    /**
     * mIFilter receives the user's choices, and iView supplies every view this presenter reads or
     * restyles.
     */
    constructor(mContext: Context, iView: ClassRoomCollectFilterIView, mIFilter: FilterImpl) {
        this.mContext = mContext
        this.iView = iView
        this.mIFilter = mIFilter
    }

    /**
     * Must run before setSourceData or any popup opens. It gives the model the empty lists that
     * both adapters later display, shows the bar and subscribes to the two item clicks.
     */
    fun initClassRoomFilter() {
        classFilterModel.courseTermList = ArrayList()
        classFilterModel.subjectList = ArrayList()

        iView.getRootView().visibility = View.VISIBLE

        setClick()
    }

    /**
     * A null argument leaves the lists, labels and selection as they were. Otherwise each list is
     * rebuilt in place, so an adapter already bound to it shows the new items after
     * notifyDataSetChanged. An adapter is null until its popup is built, and it then takes the
     * list itself.
     */
    fun setSourceData(data: ClassRoomCollectConditionBean?) {
        if (data == null) {
            return
        }
        if (!ListUtils.isEmpty(data.subjectList)) {
            classFilterModel.subjectList.clear()
            // Sets the selected flag on the caller's first bean, matching the entry that
            // dataListEmpty then uses as the default.
            data.subjectList[0].selected = true
            classFilterModel.subjectList.addAll(data.subjectList)

            subjectAdapter?.setList(classFilterModel.subjectList)
            subjectAdapter?.notifyDataSetChanged()
        } else {
            // With no subjects, the list holds only the synthesized all entry; for example, an
            // empty subjectList becomes one item with id "null" and the all-subjects title.
            classFilterModel.subjectList.clear()
            classFilterModel.subjectList.add(getSubjectAllData())

            subjectAdapter?.setList(classFilterModel.subjectList)
            subjectAdapter?.notifyDataSetChanged()
        }

        if (!ListUtils.isEmpty(data.courseTermList)) {
            classFilterModel.courseTermList.clear()
            data.courseTermList[0].selected = true
            classFilterModel.courseTermList.addAll(data.courseTermList)

            courseTypeAdapter?.setList(classFilterModel.courseTermList)
            courseTypeAdapter?.notifyDataSetChanged()
        } else {
            classFilterModel.courseTermList.clear()
            classFilterModel.courseTermList.add(getCourseTermAllData())

            courseTypeAdapter?.setList(classFilterModel.courseTermList)
            courseTypeAdapter?.notifyDataSetChanged()
        }

        // Runs after both lists are filled, so their first items can be read as defaults.
        dataListEmpty()
    }

    //学科
    private fun onSubjectFilterClick() {
        // Highlights the label and swaps the arrow icon while the popup is open; the dismiss
        // listener restores both.
        iView.getSubjectTvView().setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_ff4b4b))
        iView.getSubjectIvView().setImageResource(R.mipmap.classroom_icon_pull)

        showSubjectPopWindow()
    }

    //学期
    private fun onTermFilterClick() {
        iView.getCourseTermTvView().setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_ff4b4b))
        iView.getCourseTermIvView().setImageResource(R.mipmap.classroom_icon_pull)

        showCourseTypePopWindow()
    }

    /**
     * Builds the popup once and reuses it afterwards; the builder's view callback is where the
     * subject grid and its adapter are set up.
     */
    private fun showSubjectPopWindow() {
        if (subjectPopupWindow == null) {
            subjectPopupWindow = CommonPopupWindow.Builder(mContext)
                    .setView(R.layout.classroom_pop_view)
                    .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(1f)
                    .setViewOnclickListener { view, _ -> initSubjectAdapter(view) }
                    .setOutsideTouchable(true)
                    .create()
        }

        // Set on every show, replacing the previous listener. On dismiss, the label color and down
        // arrow are restored whether or not a choice was made.
        subjectPopupWindow?.setOnDismissListener {
            val tag: Int? = if (iView.getSubjectTvView().tag != null) {
                iView.getSubjectTvView().tag as? Int ?: 0
            } else {
                0
            }
            iView.getSubjectTvView().setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_0F1114))
            iView.getSubjectIvView().setImageResource(R.mipmap.classroom_filter_triangle_down)
        }
        // Anchors the popup under the whole filter bar rather than the tapped item, so both popups
        // open in the same place.
        subjectPopupWindow?.showAsDropDown(iView.getRootView())
    }

    /**
     * Mirrors showSubjectPopWindow for the course-term popup, with its own cached window and
     * dismiss listener.
     */
    private fun showCourseTypePopWindow() {
        if (courseTypePopupWindow == null) {
            courseTypePopupWindow = CommonPopupWindow.Builder(mContext)
                    .setView(R.layout.classroom_pop_view)
                    .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(1f)
                    .setViewOnclickListener { view, _ -> initCourseTypeAdapter(view) }
                    .setOutsideTouchable(true)
                    .create()
        }

        courseTypePopupWindow?.setOnDismissListener {
            val tag: Int? = if (iView.getCourseTermTvView().tag != null) {
                iView.getCourseTermTvView().tag as Int
            } else {
                0
            }
            iView.getCourseTermTvView().setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_0F1114))
            iView.getCourseTermIvView().setImageResource(R.mipmap.classroom_filter_triangle_down)
        }
        courseTypePopupWindow?.showAsDropDown(iView.getRootView())
    }

    //学科adapter
    private fun initSubjectAdapter(view: View?) {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView_filter)
        val viewLayout = view?.findViewById<View>(R.id.view_layout)
        // Tapping the view_layout area closes the popup without a choice.
        viewLayout?.setOnClickListener { subjectPopupWindow?.dismiss() }

        val layoutManager = GridLayoutManager(mContext, 3)
        recyclerView?.layoutManager = layoutManager

        // A new adapter replaces the field each time this callback runs. It is bound to the
        // model's subjectList itself, so later setSourceData calls refresh it in place.
        subjectAdapter = ClassFilterAdapter(mContext, 3)
        recyclerView?.adapter = subjectAdapter

        subjectAdapter?.setList(classFilterModel.subjectList)
        subjectAdapter?.setiFilter(object : FilterImpl() {
            override fun onClassRoomSubjectClick(subjectModel: ClassRoomSubjectFilterBean) {
                // Dismissing comes first, so even a repeated choice closes the popup.
                subjectPopupWindow?.dismiss()
                // A click on the entry already chosen returns here without restyling or notifying
                // the host.
                if (mSubjectId == subjectModel.subjectId) {
                    return
                }
                mSubjectId = subjectModel.subjectId
                //显示学科
                setSelectedTextViewText(subjectModel)

                //存储选中项
                val classRoomSubjectBean = ClassRoomSubjectFilterBean()
                // The host gets a fresh bean rather than the list item, with the all entry's
                // sentinel turned into ""; for example, id "null" becomes "" and id "7" stays "7".
                classRoomSubjectBean.subjectId = if ("null" == subjectModel.subjectId) {
                    ""
                } else {
                    subjectModel.subjectId
                }
                classRoomSubjectBean.subjectName = subjectModel.subjectName
                selectSubjectModel = classRoomSubjectBean

                //接口点击事件
                mIFilter.onClassRoomSubjectClick(classRoomSubjectBean)
            }

        })

        subjectAdapter?.notifyDataSetChanged()
    }

    /**
     * Same setup as initSubjectAdapter, but for the course-term grid; it binds to courseTermList
     * and reports through onClassRoomCourseTypeClick.
     */
    private fun initCourseTypeAdapter(view: View?) {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView_filter)
        val viewLayout = view?.findViewById<View>(R.id.view_layout)
        viewLayout?.setOnClickListener { courseTypePopupWindow?.dismiss() }

        val layoutManager = GridLayoutManager(mContext, 3)
        recyclerView?.layoutManager = layoutManager

        courseTypeAdapter = ClassFilterAdapter(mContext, 3)
        recyclerView?.adapter = courseTypeAdapter

        courseTypeAdapter?.setList(classFilterModel.courseTermList)
        courseTypeAdapter?.setiFilter(object : FilterImpl() {
            override fun onClassRoomCourseTypeClick(productTypeModel: ClassRoomCourseFilterBean) {
                courseTypePopupWindow?.dismiss()
                // courseType holds the raw term type, so picking the same term again only closes
                // the popup.
                if (courseType == productTypeModel.courseTermType) {
                    return
                }
                courseType = productTypeModel.courseTermType

                //显示学期
                setSelectedTextViewText(productTypeModel)

                //存储选中项
                val classRoomCourseTypeBean = ClassRoomCourseFilterBean()
                classRoomCourseTypeBean.courseTermType = if ("null" == productTypeModel.courseTermType) {
                    ""
                } else {
                    productTypeModel.courseTermType
                }
                classRoomCourseTypeBean.courseTermName = productTypeModel.courseTermName
                selectCourseTypeModel = classRoomCourseTypeBean

                //接口点击事件
                mIFilter.onClassRoomCourseTypeClick(classRoomCourseTypeBean)
            }
        })

        courseTypeAdapter?.notifyDataSetChanged()
    }

    /**
     * Accepts either bean type and updates the matching label. The all entry (id or type "null")
     * shows the fixed all title with tag 0, while a real entry shows its own name with tag 1,
     * which the dismiss listeners read back.
     */
    private fun setSelectedTextViewText(any: Any) {
        if (any is ClassRoomSubjectFilterBean) {
            val subjectModel = any as ClassRoomSubjectFilterBean
            val subjectTvView = iView.getSubjectTvView()
            if ("null" == subjectModel.subjectId) {
                subjectTvView.text = mContext.resources.getString(R.string.classroom_all_subject_title)
                subjectTvView.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_0F1114))
                subjectTvView.tag = 0
            } else {
                subjectTvView.text = subjectModel.subjectName
                subjectTvView.setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_0F1114))
                subjectTvView.tag = 1
            }
        }
        if (any is ClassRoomCourseFilterBean) {
            val courseFilterBean = any as ClassRoomCourseFilterBean
            val courseTermTvView = iView.getCourseTermTvView()
            if ("null" == courseFilterBean.courseTermType) {
                courseTermTvView.text = mContext.resources.getString(R.string.classroom_long_class_title)
                courseTermTvView.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_0F1114))
                courseTermTvView.tag = 0
            } else {
                courseTermTvView.text = courseFilterBean.courseTermName
                courseTermTvView.setTextColor(ContextCompat.getColor(mContext, R.color.CLASSROOM_COLOR_0F1114))
                courseTermTvView.tag = 1
            }
        }
    }

    private fun setClick() {
        // throttleFirst passes the first click and drops any others within one second. For
        // example, taps at 0 ms and 400 ms open the popup once, and a tap at 1200 ms opens it
        // again.
        RxView.clicks(iView.getSubjectFilterItemView()).throttleFirst(1, TimeUnit.SECONDS).subscribe { onSubjectFilterClick() }
        RxView.clicks(iView.getCourseTermFilterItemView()).throttleFirst(1, TimeUnit.SECONDS).subscribe { onTermFilterClick() }
    }


    /**
     * Null until the matching popup's view callback creates them, which is why setSourceData
     * reaches them through ?. calls.
     */
    private var subjectAdapter: ClassFilterAdapter? = null
    private var courseTypeAdapter: ClassFilterAdapter? = null

    /**获取选中的学科id*/
    fun getSelectSubjectId(): String? {
        // Returns "" for the all subject, and null before any default or click has been stored.
        return selectSubjectModel?.subjectId
    }

    fun getSelectSubjectName(): String? {
        return selectSubjectModel?.subjectName
    }

    /**获取选中的学期类型*/
    fun getSelectCourseId(): String? {
        // Same mapping as the subject id: "" for the all term, and null before setSourceData has
        // run.
        return selectCourseTypeModel?.courseTermType
    }

    fun getSelectCourseName(): String? {
        return selectCourseTypeModel?.courseTermName
    }

    /**
     * Builds the fallback entry, already selected, with the literal string "null" as id, which
     * setSelectedTextViewText and the click handlers treat as the all choice.
     */
    private fun getSubjectAllData(): ClassRoomSubjectFilterBean {
        val classRoomSubjectBean = ClassRoomSubjectFilterBean()
        classRoomSubjectBean.selected = true
        classRoomSubjectBean.subjectId = "null"
        classRoomSubjectBean.subjectName = mContext.resources.getString(R.string.classroom_all_subject_title)
        return classRoomSubjectBean
    }

    private fun getCourseTermAllData(): ClassRoomCourseFilterBean {
        val classRoomCourseTypeBean = ClassRoomCourseFilterBean()
        classRoomCourseTypeBean.selected = true
        classRoomCourseTypeBean.courseTermType = "null"
        classRoomCourseTypeBean.courseTermName = mContext.resources.getString(R.string.classroom_long_class_title)
        return classRoomCourseTypeBean
    }

    /**
     * Makes sure each list has an item at index 0, then treats those first items as the current
     * choice. The labels, the stored selection and the host's default callback all follow them.
     */
    private fun dataListEmpty() {
        if (ListUtils.isEmpty(classFilterModel.courseTermList)) {
            classFilterModel.courseTermList.clear()
            classFilterModel.courseTermList.add(getCourseTermAllData())
        }
        if (ListUtils.isEmpty(classFilterModel.subjectList)) {
            classFilterModel.subjectList.clear()
            classFilterModel.subjectList.add(getSubjectAllData())
        }

        // Both labels are set before the selection copies are built, so the views match what the
        // getters return.
        val gradeData = classFilterModel.courseTermList[0]
        setSelectedTextViewText(gradeData)
        val subjectData = classFilterModel.subjectList[0]
        setSelectedTextViewText(subjectData)

        // Stored with the same "null"-to-"" mapping that clicks apply.
        selectSubjectModel = ClassRoomSubjectFilterBean().apply {
            subjectId = if ("null" == subjectData.subjectId) "" else subjectData.subjectId
            subjectName = subjectData.subjectName
        }
        selectCourseTypeModel = ClassRoomCourseFilterBean().apply {
            courseTermType = if ("null" == gradeData.courseTermType) "" else gradeData.courseTermType
            courseTermName = gradeData.courseTermName
        }
        // Clearing the raw ids lets the first click on any entry whose id isn't "", including the
        // default first one, reach the host.
        mSubjectId = ""
        courseType = ""

        // Called last, when the labels and getters already reflect the defaults.
        iView.initDefaultConditionData()
    }
}
