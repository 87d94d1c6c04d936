/*
 * Opens the class-form sheet through its static showDialog with two forms and three plain string
 * arguments. It then checks the listed rows and the preference flag the sheet sets.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.entity.course.CourseStyle
import com.garrora.xes.app.common.utils.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The class-form sheet lists each form with its introduction and notes that the introduction was seen. */
@RunWith(RobolectricTestRunner::class)
class ClassFormIntroduceDialogTest {
    @Test
    fun listsTheFormsAndMarksTheIntroductionSeen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Two forms give two rows: the first row's introduction and the second row's title are
        // checked below.
        val forms = arrayListOf(CourseStyle(name = "Small class", introduce = "Six pupils"), CourseStyle(name = "Online", introduce = "From home"))

        val dialog = ClassFormIntroduceDialog.showDialog(activity.supportFragmentManager, forms, "r-1", "card", "select")
        // showDialog returns the dialog; idling lets its transaction and first layout finish, so
        // the list has children to read.
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.list)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Six pupils", list.getChildAt(0).findViewById<TextView>(R.id.introduce1).text.toString())
        assertEquals("Online", list.getChildAt(1).findViewById<TextView>(R.id.title).text.toString())
        // The flag must read true once the sheet has been shown.
        assertTrue(PreferenceUtil.getBoolFalse("course_if_introduce_show"))
    }
}
