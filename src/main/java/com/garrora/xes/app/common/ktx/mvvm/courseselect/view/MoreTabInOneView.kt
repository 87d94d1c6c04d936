/*
 * Builds and refreshes the right-hand filter list from viewDataList, whose entries each carry a
 * dataType and a childList of options. On the first run, every non-empty option list is wrapped in
 * a type-specific adapter. These are joined into one RightListAdapter2 and passed to
 * setNewRightAdapter. Later runs keep that set and order of sections and only swap each section's
 * data before a redraw.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.view

import android.content.Context
import android.util.AttributeSet

import com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter.AdjustDifficultAdapter
import com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter.ClassCapacityAdapter
import com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter.ClassFormAdapter
import com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter.DifficultAdapter
import com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter.SiteAdapter
import com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter.TeacherAdapter
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.MoreInOneModel
import com.garrora.xes.app.common.ktx.widget.leftrightlist.baseadapter.RightBaseAdapter
import com.garrora.xes.app.common.ktx.widget.leftrightlist.baseadapter.RightListAdapter2
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean

class MoreTabInOneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseInOneView<MoreInOneModel<DataTypeChildBean>, DataTypeChildBean>(context, attrs, defStyleAttr) {


    /**
     * Null until the first initViewAfterSetData run. Once set, it fixes which type sections exist,
     * so a type that first appears in later data gets no section.
     */
    private var rightAdapter2: RightListAdapter2<DataTypeChildBean>? = null


    override fun initViewAfterSetData() {
        // Grouping lets the next check count distinct types. For data holding only teacher
        // entries, the keys are just TYPE_TEACHER, so isTeacherModel is true and TeacherAdapter
        // below gets false as its last argument. A null viewDataList gives false.
        val groupBy = viewDataList?.groupBy { it.dataType }
        // 只有教师这一种筛选类型
        val isTeacherModel = groupBy?.keys?.size == 1 && groupBy.keys.contains(DataType.TYPE_TEACHER)

        // Each lookup takes only the first entry of its type and copies its children into a new
        // mutable list. A missing type or a null childList gives null, which the checks below
        // treat like an empty list.
        val classFormSubList = viewDataList?.find { it.dataType == DataType.TYPE_CLASS_FORM }?.childList?.toMutableList()
        val siteSubList = viewDataList?.find { it.dataType == DataType.TYPE_SITE }?.childList?.toMutableList()
        val timeSubList = viewDataList?.find { it.dataType == DataType.TYPE_TIME }?.childList?.toMutableList()
        val difficultSubList = viewDataList?.find { it.dataType == DataType.TYPE_DIFFICULT }?.childList?.toMutableList()
        val subjectSubList = viewDataList?.find { it.dataType == DataType.TYPE_SUBJECT }?.childList?.toMutableList()
        val termSubList = viewDataList?.find { it.dataType == DataType.TYPE_TERM }?.childList?.toMutableList()
        val teacherSubList = viewDataList?.find { it.dataType == DataType.TYPE_TEACHER }?.childList?.toMutableList()
        val bookSubList = viewDataList?.find { it.dataType == DataType.TYPE_BOOK }?.childList?.toMutableList()
        val schoolSubList = viewDataList?.find { it.dataType == DataType.TYPE_SCHOOL }?.childList?.toMutableList()
        val adjustDifficultSubList = viewDataList?.find { it.dataType == DataType.TYPE_ADJUST_DIFFICULT }?.childList?.toMutableList()
        val classCapacitySubList = viewDataList?.find { it.dataType == DataType.TYPE_CLASS_CAPACTITY_LABEL }?.childList?.toMutableList()

        if (rightAdapter2 == null) {
            // The add order below sets the order of sections on screen. A type whose list is null
            // or empty gets no section at all.
            val adapterList: ArrayList<Pair<DataType, RightBaseAdapter<DataTypeChildBean>>> = arrayListOf()
            if (classFormSubList?.isNotEmpty() == true)
                adapterList.add(DataType.TYPE_CLASS_FORM to ClassFormAdapter(classFormSubList))
            if (siteSubList?.isNotEmpty() == true)
                adapterList.add(DataType.TYPE_SITE to SiteAdapter(siteSubList))
            if (timeSubList?.isNotEmpty() == true)
                adapterList.add(DataType.TYPE_TIME to RightBaseAdapter(data = timeSubList))
            if (difficultSubList?.isNotEmpty() == true)
                adapterList.add(DataType.TYPE_DIFFICULT to DifficultAdapter(difficultSubList))
            if (adjustDifficultSubList?.isNotEmpty() == true)
                adapterList.add(DataType.TYPE_ADJUST_DIFFICULT to AdjustDifficultAdapter(adjustDifficultSubList))
            if (subjectSubList?.isNotEmpty() == true)
                adapterList.add(DataType.TYPE_SUBJECT to RightBaseAdapter(data = subjectSubList))
            if (termSubList?.isNotEmpty() == true)
                adapterList.add(DataType.TYPE_TERM to RightBaseAdapter(data = termSubList))
            if (teacherSubList?.isNotEmpty() == true)
                // Only the teacher adapter receives the base view's item-click listener.
                adapterList.add(DataType.TYPE_TEACHER to TeacherAdapter(teacherSubList, onSelectItemClickListener, !isTeacherModel))
            if (bookSubList?.isNotEmpty() == true)
                adapterList.add(DataType.TYPE_BOOK to RightBaseAdapter(data = bookSubList))
            if (schoolSubList?.isNotEmpty() == true)
                adapterList.add(DataType.TYPE_SCHOOL to RightBaseAdapter(data = schoolSubList))
            if (classCapacitySubList?.isNotEmpty() == true)
                adapterList.add(DataType.TYPE_CLASS_CAPACTITY_LABEL to ClassCapacityAdapter(classCapacitySubList))
            rightAdapter2 = RightListAdapter2(adapterList)
            // This runs even when adapterList is empty, for example when every type's list is
            // empty.
            setNewRightAdapter(rightAdapter2!!)
        } else {
            // 已有适配器时只刷新各类型的数据
            rightAdapter2?.adapterList?.forEach {
                // Each cached section takes the first matching entry's childList itself, not a
                // copy. If the type is now absent, listData becomes null.
                it.second.listData = viewDataList?.find { filterIts -> filterIts.dataType ==  it.first}?.childList
            }
            // One notify on the composite redraws every section.
            rightAdapter2?.notifyDataSetChanged()
        }
    }
}
