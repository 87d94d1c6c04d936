/*
 * Checks HomeBaseInfoManager's shared tab state. setHomeTabs replaces the tab list and notifies
 * listeners, setHomeSelectedTab marks one tab, and getHomeTab4Request picks the tab that requests
 * carry. The manager outlives each test, so setUp resets it to the four-tab list that has the city
 * recommend tab first.
 */
package com.garrora.xes.business.course

import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager.HomeTab
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.xeslaunchstarter.StartTaskPool
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tabs: which tab's id requests send, and how a new tab list is taken and kept. */
@RunWith(RobolectricTestRunner::class)
class HomeBaseInfoManagerTest {
    /**
     * The two four-tab lists differ only in which recommend tab comes first; fiveTabs holds both
     * recommend tabs.
     */
    private val specificFirst = arrayOf(HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND, HomeTab.TAB_CLASSROOM, HomeTab.TAB_AI, HomeTab.TAB_MINE)
    private val nationwideFirst = arrayOf(HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND, HomeTab.TAB_CLASSROOM, HomeTab.TAB_AI, HomeTab.TAB_MINE)
    private val fiveTabs = arrayOf(HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND, HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND,
        HomeTab.TAB_CLASSROOM, HomeTab.TAB_AI, HomeTab.TAB_MINE)

    @Before
    fun setUp() {
        StartTaskPool.await()   // the start's BusinessTask gives the business layer its Application on its pool
        // Resets the shared list so that each test starts from the same tabs.
        HomeBaseInfoManager.setHomeTabs(specificFirst)
    }

    @Test
    fun requestsSendTheSelectedCourseTabElseTheFirstTab() {
        HomeBaseInfoManager.setHomeTabs(fiveTabs)
        // A selected recommend tab is itself sent with requests.
        HomeBaseInfoManager.setHomeSelectedTab(HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND)
        assertEquals(HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND, HomeBaseInfoManager.getHomeTab4Request())

        HomeBaseInfoManager.setHomeSelectedTab(HomeTab.TAB_MINE)
        // The Mine tab is not a course tab, so the request falls back to the list's first tab, the
        // city recommend tab.
        assertEquals(HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND, HomeBaseInfoManager.getHomeTab4Request())
    }

    @Test
    fun aNewTabListIsKeptAndHeardOnceTheSameListIsNot() {
        var heard = 0
        val listener = object : IHomeBaseInfoManager.OnHomeTabTypeChangedListener {
            override fun onHomeTabTypeChanged() { heard++ }
        }
        HomeBaseInfoManager.addOnHomeTabTypeChangedListener(listener)
        // finally removes the listener even when an assert fails, so it doesn't count changes in
        // later tests.
        try {
            // Each clone is a separate array with the same contents, so the second call must be
            // recognised as an unchanged list by its contents rather than by its reference.
            HomeBaseInfoManager.setHomeTabs(nationwideFirst.clone())
            HomeBaseInfoManager.setHomeTabs(nationwideFirst.clone())
        } finally {
            HomeBaseInfoManager.removeOnHomeTabTypeChangedListener(listener)
        }

        // One notification: the first call changed the list and the second did not.
        assertEquals(1, heard)
        assertEquals(nationwideFirst.toList(), HomeBaseInfoManager.getHomeTabs().toList())
        // the first tab's id is kept for the next start's tab layout
        assertEquals(HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND.id, PreferenceUtil.get("LAST_SHOW_TYPE", -1))
    }
}
