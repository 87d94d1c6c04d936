/*
 * Checks setOldDataToNew, which a new condition response calls with the previous response and the
 * request that produced it. The request's type names the dimension just changed, and its
 * filterItem tells whether anything is chosen there. The checks use assertSame, so they test which
 * list object is kept, not what it contains.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The condition filter's update rule: the dimension just chosen keeps the options it showed (so the
 * learner can change the choice), every other dimension takes the narrowed answer.
 */
class CourseConditionResponseModelTest {
    private fun sites(vararg codes: String) = codes.map { SiteInOneModel(it, it) }.toMutableList()
    /**
     * The request's type is the changed dimension, and its only choice is venues. Passing null
     * leaves venues unset.
     */
    private fun request(type: DataType, venues: List<String>?) =
        CourseConditionRequestModel(tabType = "1", type = type.type, filterItem = ConditionFilterItem(venues = venues?.toMutableList()))

    @Test
    fun theChosenDimensionKeepsItsOldOptions() {
        val old = CourseConditionResponseModel(venues = sites("a", "b", "c"), subjects = mutableListOf())
        val narrowed = CourseConditionResponseModel(venues = sites("a"), subjects = mutableListOf())
        val narrowedSubjects = narrowed.subjects

        // Site changed with a venue chosen, so venues comes back as the old three-area list
        // object.
        narrowed.setOldDataToNew(old, request(DataType.TYPE_SITE, listOf("a")))

        assertSame(old.venues, narrowed.venues)
        // Subjects is not the changed dimension, so it keeps the narrowed response's own list.
        assertSame(narrowedSubjects, narrowed.subjects)
    }

    @Test
    fun aDimensionWithNothingChosenTakesTheNewAnswer() {
        val old = CourseConditionResponseModel(venues = sites("a", "b"))
        val narrowed = CourseConditionResponseModel(venues = sites("b"))
        val narrowedVenues = narrowed.venues

        // An empty venues choice counts as nothing chosen, so the narrowed list stays.
        narrowed.setOldDataToNew(old, request(DataType.TYPE_SITE, emptyList()))
        assertSame(narrowedVenues, narrowed.venues)

        // "more" never keeps old options
        narrowed.setOldDataToNew(old, request(DataType.TYPE_MORE, listOf("a")))
        assertSame(narrowedVenues, narrowed.venues)
    }

    @Test
    fun anAreaKeepsWhereItsVenuesAre() {
        val venue = SiteChildInOneModel("v1", "Venue", "31.2", "121.5", "1 Main St", 800)
        // Initialising an area with the venue leaves the venue's latitude, longitude, address and
        // distance as they were built.
        SiteInOneModel(null, null).initData("a", "Area", listOf(venue))
        assertEquals(listOf("31.2", "121.5", "1 Main St", 800), listOf(venue.latitude, venue.longitude, venue.address, venue.distance))
    }
}
