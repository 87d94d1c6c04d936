/*
 * Exercises three SelectResultHelper steps on the dialog's chosen list. viewSelectChange merges
 * one dimension's new choice into the whole list, removeItemListSelect drops items from it, and
 * dealEnsureCallback splits the final list into the real-select listener's per-dimension
 * arguments. Each item's order is its tab position, and the positions from 3 up belong to the more
 * page.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.helper

import com.garrora.xes.app.common.ktx.entity.adjustcourse.Teacher
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DiffConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeConditionRequestBean
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import org.junit.Assert.assertEquals
import org.junit.Test

/** The dialog's chosen conditions: kept per dimension in tab order, removed from the result row, handed on on OK. */
class SelectResultHelperTest {
    /**
     * Items carry an order and a default parent "p". The name is the id prefixed with "n-", which
     * the difficulty names checked below rely on.
     */
    private fun item(id: String, type: DataType, order: Int, parentId: String = "p", parentName: String = parentId) =
        DataTypeChildBean(id, "n-$id", parentId, parentName, 1, type, order = order)

    @Test
    fun aDimensionsNewChoiceReplacesItsOldOneInTabOrder() {
        // The input list is not sorted: t1 has order 0 yet sits second.
        val all = mutableListOf(item("s1", DataType.TYPE_SUBJECT, 1), item("t1", DataType.TYPE_TERM, 0),
            item("b1", DataType.TYPE_BOOK, 3))

        // Replacing the subject choice drops s1 and adds s2. The result is sorted by order, giving
        // t1 (0), s2 (1), b1 (3).
        var result = SelectResultHelper.viewSelectChange(all, listOf(item("s2", DataType.TYPE_SUBJECT, 1)), DataType.TYPE_SUBJECT)
        assertEquals(listOf("t1", "s2", "b1"), result.map { it.id })
        // a change on the "more" page replaces every choice made there (order 3 and on)
        result = SelectResultHelper.viewSelectChange(result, listOf(item("sc1", DataType.TYPE_SCHOOL, 4)), DataType.TYPE_MORE)
        // TYPE_MORE removes b1 (order 3) and adds sc1 (order 4), even though a book and a school
        // are different dimensions.
        assertEquals(listOf("t1", "s2", "sc1"), result.map { it.id })
    }

    @Test
    fun removingASiteRemovesItUnderEveryAreaAndOtherItemsOnlyUnderTheirOwnParent() {
        // The same site v1 sits under two areas and the same time sits under two days, so only the
        // parent id tells the copies apart.
        val chosen = mutableListOf(item("v1", DataType.TYPE_SITE, 0, "north"), item("v1", DataType.TYPE_SITE, 0, "south"),
            item("08:00", DataType.TYPE_TIME, 1, "sat"), item("08:00", DataType.TYPE_TIME, 1, "sun"))

        // Both flags are false and both listeners are null, so only the returned list is checked.
        val left = SelectResultHelper.removeItemListSelect(
            listOf(item("v1", DataType.TYPE_SITE, 0, "north"), item("08:00", DataType.TYPE_TIME, 1, "sat")),
            chosen, isRequest = false, isCallback = false, onSelectChangeListener = null, onRealSelectChangeListener = null)

        // v1 goes from both areas though only north was named, while 08:00 goes only from sat.
        assertEquals(listOf("08:00@sun"), left.map { "${it.id}@${it.parentId}" })
        // the caller's list is left as it was
        assertEquals(4, chosen.size)
    }

    @Test
    fun okHandsOnTimesPerDayAndDifficultiesWithTheirNames() {
        var times: MutableList<TimeConditionRequestBean>? = null
        var diffs: MutableList<DiffConditionRequestBean>? = null
        var subjects: MutableList<String>? = null
        // The listener receives one list per dimension plus the whole selection, and the test
        // keeps three of them.
        val listener = object : CourseSelectDialog.OnRealSelectChangeListener {
            override fun onChange(classFormList: MutableList<String>?, timeList: MutableList<TimeConditionRequestBean>?,
                                  siteList: MutableList<String>?, diffList: MutableList<DiffConditionRequestBean>?,
                                  subjectList: MutableList<String>?, teacherList: MutableList<String>?,
                                  bookList: MutableList<String>?, schoolList: MutableList<String>?,
                                  termList: MutableList<String>?, adjustTeachers: MutableList<Teacher>?,
                                  adjustDiffList: MutableList<DiffConditionRequestBean>?,
                                  classCapacityLabelModel: MutableList<String>?, allSelect: MutableList<DataTypeChildBean>) {
                times = timeList; diffs = diffList; subjects = subjectList
            }
        }

        // Two times on the same day, plus one difficulty whose parent is maths.
        SelectResultHelper.dealEnsureCallback(mutableListOf(
            item("08:00", DataType.TYPE_TIME, 0, "sat", "Saturday"), item("14:00", DataType.TYPE_TIME, 0, "sat", "Saturday"),
            item("d2", DataType.TYPE_DIFFICULT, 1, "maths")), listener)

        // Times on one day merge into a single bean keyed by the parent id, with the parent name
        // as its third field.
        assertEquals(listOf(TimeConditionRequestBean("sat", listOf("08:00", "14:00"), "Saturday")), times)
        // A difficulty bean is grouped by parent id and carries ids and names in parallel lists,
        // here d2 and n-d2.
        assertEquals(listOf(DiffConditionRequestBean("maths", listOf("d2"), listOf("n-d2"))), diffs)
        // A dimension with nothing chosen comes through as an empty list, not null.
        assertEquals(emptyList<String>(), subjects)
    }
}
