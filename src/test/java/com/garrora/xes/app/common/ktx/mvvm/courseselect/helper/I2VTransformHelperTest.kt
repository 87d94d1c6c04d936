/*
 * Builds the view map for the course-select tabs from a fixed response and a request, then checks
 * which dimensions get tabs and which choices start marked. The response's order list decides the
 * tabs: its first three keys become tabs of their own, and the fourth is folded into TYPE_MORE.
 * The request's filterItem supplies the items in each tab that count as already selected.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.helper

import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ClassCapacityLabelModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ConditionFilterItem
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ConditionOrderModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseConditionRequestModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseSelectResponseDataInterface
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ViewFragmentModel
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.ParentBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The course-select tabs: the first three conditions get tabs, later ones go to "more"; the request's choice is marked. */
@RunWith(RobolectricTestRunner::class)
class I2VTransformHelperTest {
    /**
     * Plain items whose id and name are the same, with no parent.
     */
    private fun items(vararg ids: String) = ids.map { DataTypeChildBean(it, it) }.toMutableList()

    /**
     * Only the dimensions named in order carry items, and every other list is left empty.
     */
    private val response = object : CourseSelectResponseDataInterface {
        override val classCapactity = mutableListOf<ClassCapacityLabelModel>()
        override val timeData = mutableListOf<ParentBean<DataTypeChildBean>>()
        override val siteData = mutableListOf<ParentBean<DataTypeChildBean>>()
        override val classFormData = mutableListOf<DataTypeChildBean>()
        override val schoolData = items("sc1")
        override val levelData = mutableListOf<ParentBean<DataTypeChildBean>>()
        override val adjustLevelData = mutableListOf<ParentBean<DataTypeChildBean>>()
        override val teacherData = mutableListOf<DataTypeChildBean>()
        override val termData = items("t1", "t2")
        // The order keys match the filterItem field names. This sequence puts teacherMaterials
        // fourth and so under more.
        override val order = mutableListOf(
            ConditionOrderModel("subjects", "Subject"), ConditionOrderModel("terms", "Term"),
            ConditionOrderModel("schools", "School"), ConditionOrderModel("teacherMaterials", "Book")
        )
        override val subjectData = items("math", "physics")
        override val bookData = items("b1")
    }

    @Test
    fun fourthConditionGoesToMoreAndRequestedSubjectIsMarked() {
        val request = CourseConditionRequestModel(filterItem = ConditionFilterItem(subjects = mutableListOf("physics")), tabType = "1")
        // No previous view (null) and an empty map are passed, so the result comes only from this
        // request and response.
        val view = I2VTransformHelper.getViewData(null, mutableMapOf<DataType, ViewFragmentModel>(), request, response)

        assertEquals(setOf(DataType.TYPE_SUBJECT, DataType.TYPE_TERM, DataType.TYPE_SCHOOL, DataType.TYPE_MORE), view.keys)
        val more = view.getValue(DataType.TYPE_MORE)
        // With one condition under more, the more tab takes that condition's name as its title.
        assertEquals("Book", more.title)
        assertEquals(listOf(DataType.TYPE_BOOK), more.data?.map { it.dataType })
        assertFalse(more.data!![0].isAddParentToChild)
        // requestSelect holds only physics, the subject named in the request's filterItem, even
        // though math is also offered.
        assertEquals(listOf("physics"), view.getValue(DataType.TYPE_SUBJECT).requestSelect?.map { it.id })
    }
}
