/*
 * Tests the city picker dialog with a hand-built list of two provinces. It shows the dialog over a
 * bare activity and checks both lists once the main looper settles. It then clicks the second
 * province and its second city. The LiveData the dialog is given is also observed, so the test
 * sees each city posted back.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CityBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ProvinceBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.SearchCityResponseBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The city picker: it opens on the current city's province, a province shows its cities, a city becomes the current one. */
@RunWith(RobolectricTestRunner::class)
class SelectCityDialogFragmentTest {
    /**
     * Reads the rows' texts in order; every row in both lists is cast to a TextView, and only
     * laid-out children are seen.
     */
    private fun texts(list: RecyclerView) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    @Test
    fun choosingACityMakesItTheCurrentOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The current city is 010, so the dialog opens on p1, the province whose list holds that
        // code.
        val cities = SearchCityResponseBean(listOf(
            ProvinceBean(listOf(CityBean("010", "Beijing")), "p1", "Beijing"),
            ProvinceBean(listOf(CityBean("0571", "Hangzhou"), CityBean("0574", "Ningbo")), "p2", "Zhejiang")),
            null, "010", "Beijing")
        val cityInfo = MutableLiveData(BaseMvvmUiState(true, "0", cities))
        val seen = mutableListOf<String?>()
        // The initial value is delivered on subscribing, so seen starts with 010; picking a city
        // later adds 0574.
        cityInfo.observeForever { seen.add(it.data?.currentSelectedCity) }

        val dialog = SelectCityDialogFragment(cityInfo)
        dialog.show(activity.supportFragmentManager, "SelectCityDialogFragment")
        shadowOf(Looper.getMainLooper()).idle()
        val provinces = dialog.requireView().findViewById<RecyclerView>(R.id.rvCityLeft)
        val right = dialog.requireView().findViewById<RecyclerView>(R.id.rvCityRight)
        assertEquals(listOf("Beijing", "Zhejiang"), texts(provinces))
        assertEquals(listOf("Beijing"), texts(right))
        // The dialog writes the province it opened on back into the bean.
        assertEquals("p1", cities.currentSelectedProvince)

        provinces.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Hangzhou", "Ningbo"), texts(right))

        right.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0574", cities.currentSelectedCity)
        assertEquals("Ningbo", cities.currentSelectedCityName)
        assertEquals(listOf("010", "0574"), seen)
        // Picking a city also dismisses the dialog.
        assertFalse(dialog.isAdded)
    }
}
