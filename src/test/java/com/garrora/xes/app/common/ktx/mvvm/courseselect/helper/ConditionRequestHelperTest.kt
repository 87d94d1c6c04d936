/*
 * Drives ConditionRequestHelper.onChange with dialog selections and reads back the filterItem it
 * writes into the helper's conditionRequestModel. Each test sets that model first, because
 * onChange writes into whatever model the helper holds. The first two tests pass isNeedRequest =
 * false. The clearing test passes true, with isClearAllSelect and a null list.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.helper

import com.garrora.xes.app.common.ktx.entity.adjustcourse.Teacher
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ConditionFilterItem
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseConditionRequestModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeConditionRequestBean
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How a change in the select dialog is written into the condition the next request sends. */
@RunWith(RobolectricTestRunner::class)
class ConditionRequestHelperTest {
    /**
     * Builds a chosen item whose id and name are the same string and whose parent id and parent
     * name are both parentId. For times, that parent id is the day the time is grouped under.
     * expendData carries extra fields, such as a teacher's number and kind.
     */
    private fun item(id: String, parentId: String, type: DataType, expend: Map<String, String?>? = null) =
        DataTypeChildBean(id, id, parentId, parentId, 1, type, expendData = expend)

    @Test
    fun timesAreGroupedByTheirDayAndTeachersCarryTheirNumberAndKind() {
        val helper = ConditionRequestHelper()
        helper.conditionRequestModel = CourseConditionRequestModel(tabType = "1")

        // Two times go under "sat" and one under "sun". The assertion below expects one
        // TimeConditionRequestBean per parent id, with times in the order given: sat → [08:00,
        // 14:00] and sun → [09:00].
        helper.onChange(mutableListOf(item("08:00", "sat", DataType.TYPE_TIME), item("14:00", "sat", DataType.TYPE_TIME),
            item("09:00", "sun", DataType.TYPE_TIME)), DataType.TYPE_TIME, isNeedRequest = false)
        // A second onChange for another dimension adds to the same filterItem, which is why the
        // time lists are still there after this call.
        helper.onChange(mutableListOf(item("t1", "g", DataType.TYPE_TEACHER, mapOf("teacherEmpNo" to "e1", "teacherType" to "2"))),
            DataType.TYPE_TEACHER, isNeedRequest = false)

        val filter = helper.conditionRequestModel!!.filterItem!!
        assertEquals(listOf(TimeConditionRequestBean("sat", listOf("08:00", "14:00")), TimeConditionRequestBean("sun", listOf("09:00"))), filter.classTimes)
        assertEquals(listOf("t1"), filter.teachers)
        // adjustTeachers is built from the expendData entries teacherEmpNo and teacherType, while
        // teachers takes the item ids.
        assertEquals(listOf(Teacher("e1", "2")), filter.adjustTeachers)
        // the condition says which dimension changed last
        assertEquals(DataType.TYPE_TEACHER.type, helper.conditionRequestModel!!.type)
    }

    @Test
    fun aChangeUnderMoreSetsEachDimensionItHolds() {
        val helper = ConditionRequestHelper()
        helper.conditionRequestModel = CourseConditionRequestModel(tabType = "1")

        // The change is filed under TYPE_MORE, yet each item's own dataType decides its field: the
        // book id lands in teacherMaterials and both school ids land in schools, in order.
        helper.onChange(mutableListOf(item("b1", "books", DataType.TYPE_BOOK), item("sc1", "schools", DataType.TYPE_SCHOOL),
            item("sc2", "schools", DataType.TYPE_SCHOOL)), DataType.TYPE_MORE, isNeedRequest = false)

        val filter = helper.conditionRequestModel!!.filterItem!!
        assertEquals(listOf("b1"), filter.teacherMaterials)
        assertEquals(listOf("sc1", "sc2"), filter.schools)
    }

    @Test
    fun clearingADimensionEmptiesOnlyItsChoiceAndLeavesThePagesOwnCondition() {
        val helper = ConditionRequestHelper()
        val own = mutableListOf("s-default")
        // defaultScene and filterItem both hold subjects, and only filterItem is expected to
        // change.
        helper.conditionRequestModel = CourseConditionRequestModel(tabType = "1",
            defaultScene = ConditionFilterItem(subjects = own),
            filterItem = ConditionFilterItem(subjects = mutableListOf("s1"), terms = mutableListOf("t1")))

        // A null list with isClearAllSelect empties the subject choice, while terms, a different
        // dimension, stays as it was.
        helper.onChange(null, DataType.TYPE_SUBJECT, isNeedRequest = true, isClearAllSelect = true)

        val model = helper.conditionRequestModel!!
        assertTrue(model.filterItem!!.subjects!!.isEmpty())
        assertEquals(listOf("t1"), model.filterItem!!.terms)
        // The page's own defaultScene subjects stay untouched by the clear.
        assertEquals(listOf("s-default"), model.defaultScene!!.subjects)
    }
}
