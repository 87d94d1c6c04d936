package com.garrora.xes.app.common.ktx.mvvm.courseselect.helper

import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.SiteChildInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.SiteInOneModel
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the select list flattens its groups: a header first, the group's choices, a closing line; never twice. */
class ChildBeanAddHeaderHelperTest {
    private fun area(code: String, vararg venues: String) = SiteInOneModel(code, "Area $code",
        venues.map { SiteChildInOneModel(it, "Venue $it") }.toMutableList()).apply { dataType = DataType.TYPE_SITE }

    @Test
    fun eachGroupGetsAHeaderItsChoicesAndABottomLine() {
        val groups = listOf(area("a1", "v1", "v2"), area("a2", "v3"))

        // headers and lines are plain DataTypeChildBeans among the choices
        val flat: List<DataTypeChildBean> = ChildBeanAddHeaderHelper.addHeaderToChildList<SiteInOneModel, SiteChildInOneModel>(groups)

        assertEquals(listOf(0, 1, 1, 5, 0, 1, 5), flat.map { it.type })
        assertEquals(listOf("Area a1", "Venue v1", "Venue v2", "", "Area a2", "Venue v3", ""), flat.map { it.name })
        // the choices know their group and dimension
        assertEquals("a1", flat[2].parentId)
        assertEquals(DataType.TYPE_SITE, flat[5].dataType)
        // flattening again adds no second header or line
        assertEquals(7, ChildBeanAddHeaderHelper.addHeaderToChildList<SiteInOneModel, SiteChildInOneModel>(groups).size)
    }
}
